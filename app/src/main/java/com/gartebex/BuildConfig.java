package com.gartebex;

/** The build's constants, in the form Android's build writes them. */
public final class BuildConfig {
    /** The default map center, AppConstants.defaultCoordinates. */
    public static final double[] defaultLatLon = {41.300, 69.26667};
    public static final double DEFAULT_OSM_MAP_ZOOM = 15.0;
    public static final int MIN_ZOOM_LEVEL_OSM = 4;
    public static final int MAX_ZOOM_LEVEL_OSM = 19;
}
