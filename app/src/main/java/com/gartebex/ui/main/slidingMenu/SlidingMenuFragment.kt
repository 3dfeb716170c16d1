/*
 * Renders the drawer menu as a Moxy view: the injected presenter calls the SlidingMenuView
 * methods, and the fragment either toggles views directly or hands a runnable built around itself
 * to the activity's UI thread. onViewCreated gives each clickable row its own ViewClickHandler,
 * indexed 0 to 9, and that handler routes the click to the presenter or to a delayed action.
 * Methods that use view!! need a live view. The others do nothing when the view or activity is
 * null.
 */
package com.gartebex.ui.main.slidingMenu

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.model.AppModels
import com.gartebex.models.ui.ClientInfo
import com.gartebex.models.ui.LoyaltyProgram
import com.gartebex.models.ui.MenuItem
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.ViewUtils
import moxy.presenter.InjectPresenter

class SlidingMenuFragment : BaseFragment(), SlidingMenuView {
    override val layoutResId = R.layout.fragment_sliding_menu

    /**
     * The generated binder's bind() sets this field, so it must not be read before Moxy has bound
     * the fragment.
     */
    @InjectPresenter
    lateinit var presenter: SlidingMenuPresenter

    override fun getBackEnabled() = false

    /**
     * Because of activity?., nothing is posted while the fragment is detached. runOnUiThread runs
     * the runnable at once when already on the main thread and queues it otherwise.
     */
    override fun showContent() {
        activity?.runOnUiThread(ShowBonusViewsRunnable(this))
    }

    /**
     * The icon and the label are hidden together. findViewById with ?.let makes this a no-op when
     * there is no view.
     */
    override fun hideHitchhiking() {
        view?.findViewById<ImageView>(R.id.slidingMenuHitchhikingImageView)?.let { ViewUtils.hide(it) }
        view?.findViewById<TextView>(R.id.slidingMenuHitchhikingTextView)?.let { ViewUtils.hide(it) }
    }

    /**
     * Unlike the show/hide methods, this uses view!! and throws if there is no view. Assigning
     * paintFlags replaces every existing flag with the underline flag alone. The version text is
     * the localized label, a space, then appVersion.
     */
    override fun showAppVersion(appVersion: String) {
        val aboutAppTextView = view!!.findViewById<TextView>(R.id.slidingMenuAboutAppTextView)
        aboutAppTextView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        val versionTextView = view!!.findViewById<TextView>(R.id.slidingMenuVersionTextView)
        versionTextView.text = "${getString(R.string.version)} $appVersion"
    }

    override fun showClientInfo(clientInfo: ClientInfo) {
        activity?.runOnUiThread(UpdateClientInfoRunnable(clientInfo, this))
    }

    override fun showEmptyState() {
        activity?.runOnUiThread(HideBonusViewsRunnable(this))
    }

    override fun showHitchhiking() {
        view?.findViewById<ImageView>(R.id.slidingMenuHitchhikingImageView)?.let { ViewUtils.show(it) }
        view?.findViewById<TextView>(R.id.slidingMenuHitchhikingTextView)?.let { ViewUtils.show(it) }
    }

    override fun showPaymentMethod(typePaymentMethod: AppModels.PaymentMethod) {
        activity?.runOnUiThread(UpdatePaymentIconRunnable(this,typePaymentMethod))
    }

    /**
     * Picks one of two string resources for the same TextView. Like showAppVersion, it needs a
     * live view.
     */
    override fun showBonusText(shareAndEarn: Boolean) {
        if (shareAndEarn)
            view!!.findViewById<TextView>(R.id.slidingMenuClientBonusTextView).setText(R.string.share_and_earn)
        else
            view!!.findViewById<TextView>(R.id.slidingMenuClientBonusTextView).setText(R.string.bonus_for_client)

    }

    /**
     * showLoading posts the runnable named for hiding the call-dispatcher row, and hideLoading
     * posts the one named for showing it, so the two pair in the opposite sense.
     */
    override fun showLoading() {
        activity?.runOnUiThread(HideCallDispatcherRunnable(this))
    }

    override fun hideLoading() {
        activity?.runOnUiThread(ShowCallDispatcherRunnable(this))
    }

    override fun showLoyaltyProgram(loyaltyProgram: LoyaltyProgram) {
        activity?.runOnUiThread(UpdateLoyaltyRunnable(loyaltyProgram, this))
    }

    override fun showPromo() {
        view?.findViewById<ImageView>(R.id.slidingMenuPromoImageView)?.let { ViewUtils.show(it) }
        view?.findViewById<TextView>(R.id.slidingMenuPromoTextView)?.let { ViewUtils.show(it) }
    }

    override fun hidePromo() {
        view?.findViewById<ImageView>(R.id.slidingMenuPromoImageView)?.let { ViewUtils.hide(it) }
        view?.findViewById<TextView>(R.id.slidingMenuPromoTextView)?.let { ViewUtils.hide(it) }
    }

    /**
     * Wraps a plain-text ACTION_SEND intent in a system chooser titled with R.string.send_to, so
     * the user picks the target app each time. startActivity needs the fragment to be attached.
     */
    override fun shareText(shareMessage: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        sendIntent.type = "text/plain"

        startActivity(Intent.createChooser(sendIntent, resources.getText(R.string.send_to)))
    }

    /**
     * Each call installs a new MenuAdapter in place of any previous one. If the view or
     * RecyclerView is missing, the list is dropped.
     */
    override fun showMenuItems(menuItems: List<MenuItem>) {
        val recyclerView = view?.findViewById<RecyclerView>(R.id.slidingMenuRecyclerView)
        recyclerView?.let { it.adapter = MenuAdapter(menuItems) }
    }

    companion object {
        const val DEFAULT_MODE = 0

        // Runs the action shortly after the click, if the fragment still has a view.
        @JvmStatic
        fun postAfterDelay(fragment: SlidingMenuFragment, action: () -> Unit) {
            // The delay is in milliseconds.
            fragment.view?.postDelayed({ action() }, 130L)
        }
    }

    /**
     * ViewClickHandler maps the index numbers given here to actions, so a changed index must be
     * matched there. For example, the promo label gets 0, which the handler routes to
     * presenter.onPromoClicked().
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val clientNameTextView = view!!.findViewById<View>(R.id.slidingMenuClientNameTextView)
        ViewUtils.setOnClickListener(clientNameTextView, ViewClickHandler(1, this))
        val clientAddressTextView = view!!.findViewById<View>(R.id.slidingMenuClientAddressTextView)
        ViewUtils.setOnClickListener(clientAddressTextView, ViewClickHandler(2, this))
        val clientHistoryTextView = view!!.findViewById<View>(R.id.slidingMenuClientHistoryTextView)
        ViewUtils.setOnClickListener(clientHistoryTextView, ViewClickHandler(3, this))
        val paymentMethodLayout = view!!.findViewById<View>(R.id.slidingMenuClientPayPreferDefaultLinerLayout)
        ViewUtils.setOnClickListener(paymentMethodLayout, ViewClickHandler(4, this))
        val hitchhikingTextView = view!!.findViewById<View>(R.id.slidingMenuHitchhikingTextView)
        ViewUtils.setOnClickListener(hitchhikingTextView, ViewClickHandler(5, this))
        val clientBonusLinerLayout = view!!.findViewById<View>(R.id.slidingMenuClientBonusLinerLayout)
        ViewUtils.setOnClickListener(clientBonusLinerLayout, ViewClickHandler(6, this))
        val callDispatcherTextView = view!!.findViewById<View>(R.id.slidingMenuCallDispatcherTextView)
        ViewUtils.setOnClickListener(callDispatcherTextView, ViewClickHandler(7, this))
        val settingsTextView = view!!.findViewById<View>(R.id.slidingMenuSettingsTextView)
        ViewUtils.setOnClickListener(settingsTextView, ViewClickHandler(8, this))
        val aboutAppView = view!!.findViewById<View>(R.id.slidingMenuAboutAppView)
        ViewUtils.setOnClickListener(aboutAppView, ViewClickHandler(9, this))
        val promoTextView = view!!.findViewById<View>(R.id.slidingMenuPromoTextView)
        ViewUtils.setOnClickListener(promoTextView, ViewClickHandler(0, this))
    }

}
