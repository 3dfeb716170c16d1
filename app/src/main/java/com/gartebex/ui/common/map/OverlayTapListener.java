/*
 * A marker click listener that passes each click, with its marker and map, to the fragment's
 * static tap handler.
 */
package com.gartebex.ui.common.map;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public final class OverlayTapListener implements Marker.OnMarkerClickListener
{
	//region Fields

	public final OsmMapFragment fragment;

	//endregion

	//region Life cycle

	public OverlayTapListener(OsmMapFragment fragment)
	{
		this.fragment = fragment;
	}

	//endregion

	@Override
	public final boolean onMarkerClick(Marker marker, MapView mapView)
	{
		OsmMapFragment.handleOverlayTap(fragment, marker, mapView);
		// Returning true consumes the click after the handler runs, so nothing else on the map
		// acts on it.
		return true;
	}
}
