/*
 * An RxJava consumer that draws one polyline point for each emitted item. It casts the item to
 * GeoPoint and asks the presenter's view to draw it.
 */
package com.gartebex.ui.common.map;

import com.gartebex.domain.model.GpsPolyline;
import com.gartebex.domain.model.GeoPoint;

import io.reactivex.rxjava3.functions.Consumer;

public final class PolylinePositionConsumer implements Consumer
{
	//region Fields

	public final MapPresenter presenter;
	public final GpsPolyline polyline;

	//endregion

	//region Life cycle

	public PolylinePositionConsumer(MapPresenter presenter, GpsPolyline polyline)
	{
		this.presenter = presenter;
		this.polyline = polyline;
	}

	//endregion

	@Override
	public final void accept(Object object)
	{
		GeoPoint position = (GeoPoint) object;
		MapMvpView viewState = (MapMvpView) presenter.getViewState();
		// The colour and width are read from the stored polyline on every call, so every point of
		// one consumer uses that polyline's style.
		viewState.drawPolylinePoint(polyline.getColor(), polyline.getWidth(), position);
	}
}
