package com.gartebex.countries

import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.tilesource.TileSourceFactory

/**
 * The OpenStreetMap tiles the map shows.
 */
object TileSourceHelper {

    @JvmStatic
    fun defaultTileSource(): ITileSource? = TileSourceFactory.DEFAULT_TILE_SOURCE

    /** Following the user keeps the standard tiles too. */
    @JvmStatic
    fun tileSourceFor(followEnabled: Boolean?): ITileSource? =
        if (followEnabled == true) TileSourceFactory.MAPNIK else defaultTileSource()
}
