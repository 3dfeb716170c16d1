/*
 * Abstract base for overlay fragments that show a warning message above a locate-me button.
 * Subclasses set the message text and then call onViewCreated here. It attaches a
 * ServiceNotSupportedClickListener to the button and makes the button visible. When the presenter
 * calls showLocation, the location is forwarded to the map supplied by the parent fragment.
 */
package com.gartebex.ui.common.serviceNotSupported

import android.location.Location
import android.os.Bundle
import android.view.View

import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.common.map.radiusOverlay.LocationMapProvider
import com.gartebex.util.show

import kotlinx.android.synthetic.main.view_service_not_supported.*

import moxy.presenter.InjectPresenter

abstract class BaseServiceNotSupportedOverlayFragment : BaseFragment(), ServiceNotSupportedView {

    companion object {
        const val DEFAULT_VALUE = 0
    }
    override val layoutResId: Int = R.layout.view_service_not_supported

    @InjectPresenter
    lateinit var presenter: ServiceNotSupportedPresenter

    /**
     * Subclasses set their text before calling this; the listener and visibility are applied
     * before the base onViewCreated runs.
     */
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        locateMeImageView.run {
            setOnClickListener(ServiceNotSupportedClickListener(this@BaseServiceNotSupportedOverlayFragment))
            show()
        }

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Does nothing unless the parent fragment implements LocationMapProvider and
     * provideLocationMap returns non-null.
     */
    override fun showLocation(location: Location) {
        (parentFragment as? LocationMapProvider)?.provideLocationMap()?.showLocation(location)
    }

}
