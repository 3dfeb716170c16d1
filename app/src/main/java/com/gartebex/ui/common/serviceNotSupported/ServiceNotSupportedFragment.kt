/*
 * Overlay variant that shows the service_not_supported string. The text is set before
 * super.onViewCreated, so it is in place before the base class sets up the button.
 */
package com.gartebex.ui.common.serviceNotSupported

import android.os.Bundle
import android.view.View

import com.gartebex.client.milleniumtashkent.R

import kotlinx.android.synthetic.main.view_service_not_supported.*

class ServiceNotSupportedFragment : BaseServiceNotSupportedOverlayFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        messageWarningTextView.text = getString(R.string.service_not_supported)

        super.onViewCreated(view, savedInstanceState)
    }
}
