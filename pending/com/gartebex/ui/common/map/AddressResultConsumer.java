package com.gartebex.ui.common.map;

import com.gartebex.domain.model.MapMarker;

import d.b.a.d.f_2;

/**
 * Shows a received map marker on the map view.
 */
public final class AddressResultConsumer implements f_2
{
	//region Fields

	public final MapPresenter presenter;

	//endregion

	//region Life cycle

	public AddressResultConsumer(MapPresenter presenter)
	{
		this.presenter = presenter;
	}

	//endregion

	@Override
	public final void accept(Object object)
	{
		MapMarker marker = (MapMarker) object;
		// A null marker is ignored rather than shown.
		if (marker != null)
		{
			((MapMvpView) presenter.getViewState()).showMapMarker(marker);
		}
	}
}
