/*
 * Sends every point in a list to the map view. On run, each element is cast to GeoPoint and passed
 * to showAddressPosition together with its list index.
 */
package com.gartebex.ui.common.map;

import com.gartebex.domain.model.GeoPoint;

import java.util.List;

public final class AddressPositionRunnable implements io.reactivex.rxjava3.functions.Action
{
	//region Fields

	public final List addressPositionList;
	public final MapPresenter presenter;

	//endregion

	//region Life cycle

	public AddressPositionRunnable(List addressPositionList, MapPresenter presenter)
	{
		this.addressPositionList = addressPositionList;
		this.presenter = presenter;
	}

	//endregion

	@Override
	public final void run()
	{
		int index = 0;
		for (Object item : addressPositionList)
		{
			GeoPoint position = (GeoPoint) item;
			((MapMvpView) presenter.getViewState()).showAddressPosition(index, position);
			// The index counts from 0 in iteration order, so a list of three points gives indices
			// 0, 1 and 2.
			index++;
		}
	}
}
