/*
 * A marker click listener that passes each click, with its marker and map, to the fragment's
 * static long-tap handler.
 */
package com.gartebex.ui.common.map;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public final class OverlayLongTapListener implements Marker.OnMarkerClickListener
{
	//region Fields

	public final OsmMapFragment fragment;

	//endregion

	//region Life cycle

	public OverlayLongTapListener(OsmMapFragment fragment)
	{
		this.fragment = fragment;
	}

	//endregion

	@Override
	public final boolean onMarkerClick(Marker marker, MapView mapView)
	{
		OsmMapFragment.handleOverlayLongTap(fragment, marker, mapView);
		// Returning true marks the click as consumed once the fragment has handled it, so no other
		// listener acts on it.
		return true;
	}
}
