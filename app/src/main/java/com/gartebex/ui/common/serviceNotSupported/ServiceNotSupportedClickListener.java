/*
 * A click listener that, on any click, asks the presenter held by the given fragment to show the
 * current location.
 */
package com.gartebex.ui.common.serviceNotSupported;

import android.view.View;

public final class ServiceNotSupportedClickListener implements View.OnClickListener
{

	public final BaseServiceNotSupportedOverlayFragment fragment;

	public ServiceNotSupportedClickListener(BaseServiceNotSupportedOverlayFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		// The presenter is read from the fragment when the click happens, not when the listener is
		// built.
		ServiceNotSupportedPresenter presenter = fragment.presenter;
		presenter.showCurrentLocation();
	}
}
