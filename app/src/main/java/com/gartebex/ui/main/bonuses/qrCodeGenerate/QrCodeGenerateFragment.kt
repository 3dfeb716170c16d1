/*
 * Shows a referral code as a QR image. The code arrives as the "referralCode" argument, onCreate
 * forwards it through the presenter's view state, and showQrCode renders it into the image view
 * once the view exists. onViewCreated styles the toolbar, and its back action asks the presenter
 * to leave the screen.
 */
package com.gartebex.ui.main.bonuses.qrCodeGenerate

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.show
import net.glxn.qrgen.android.QRCode
import kotlinx.android.synthetic.main.fragment_generate_qr_code.*
import moxy.presenter.InjectPresenter

class QrCodeGenerateFragment : BaseFragment(), QrCodeGenerateView{
    @InjectPresenter
    lateinit var presenter: QrCodeGeneratePresenter

    override val layoutResId = R.layout.fragment_generate_qr_code

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("referralCode")?.let {
                // Without a "referralCode" argument nothing is queued and the image stays empty.
                // Going through viewState lets Moxy deliver the call after the layout is built
                // instead of touching the image view in onCreate.
                presenter.viewState.showQrCode(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(toolbar) {
            presenter.navigateBack()
        }

        toolbarTitleTextView.run {
            show()
            context?.let {
                setTextColor(ContextCompat.getColor(it, R.color.colorGrey))
            }
            setText(R.string.qr_code_title)
        }
    }

    override fun showQrCode(referralCode: String) {
        val qrCodeBitmap: Bitmap = QRCode.from(referralCode).bitmap()
        generateQrCodeImageView.setImageBitmap(qrCodeBitmap)
    }
}
