/*
 * An RxJava consumer that casts each emitted item to MapMarker and hands it to the presenter's
 * view to be shown.
 */
package com.gartebex.ui.common.map;

import com.gartebex.domain.model.MapMarker;

import io.reactivex.rxjava3.functions.Consumer;

public final class AddressResultConsumer implements Consumer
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
		// If the item is null, nothing happens: no marker is shown and no error is raised.
		if (marker != null)
		{
			((MapMvpView) presenter.getViewState()).showMapMarker(marker);
		}
	}
}
