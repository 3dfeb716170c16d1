package com.gartebex.ui.common.map;

import android.view.MotionEvent;
import android.view.View;

import org.osmdroid.views.MapView;

/**
 * Passes every touch on the map to the fragment's handler, which runs before the map's own touch
 * handling.
 */
public final class MapTouchListener implements View.OnTouchListener
{
	//region Fields

	public final OsmMapFragment fragment;
	public final MapView mapView;

	//endregion

	//region Life cycle

	public MapTouchListener(OsmMapFragment fragment, MapView mapView)
	{
		this.fragment = fragment;
		this.mapView = mapView;
	}

	//endregion

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent)
	{
		OsmMapFragment.handleMapTouch(fragment, mapView, view, motionEvent);
		// The touch is never consumed so the map keeps handling it
		return false;
	}
}
