/*
 * A marker click listener that takes no action but returns true, so the map treats the click as
 * consumed.
 */
package com.gartebex.ui.common.map;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public final class NoOpOverlayLongTapListener implements Marker.OnMarkerClickListener
{
	/**
	 * There is one shared instance. It holds no state, and the private constructor stops others
	 * being made.
	 */
	public static final NoOpOverlayLongTapListener INSTANCE = new NoOpOverlayLongTapListener();

	private NoOpOverlayLongTapListener()
	{

	}

	@Override
	public final boolean onMarkerClick(Marker marker, MapView mapView)
	{
		// Consume the click without any action
		return true;
	}
}
