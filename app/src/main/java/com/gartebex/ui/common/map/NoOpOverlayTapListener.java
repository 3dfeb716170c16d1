/*
 * A marker click listener that takes no action and returns true, so the click counts as handled.
 */
package com.gartebex.ui.common.map;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public final class NoOpOverlayTapListener implements Marker.OnMarkerClickListener
{
	/**
	 * This one stateless instance is reused, since the constructor is private.
	 */
	public static final NoOpOverlayTapListener INSTANCE = new NoOpOverlayTapListener();

	private NoOpOverlayTapListener()
	{

	}

	@Override
	public final boolean onMarkerClick(Marker marker, MapView mapView)
	{
		// Consume the click without any action
		return true;
	}
}
