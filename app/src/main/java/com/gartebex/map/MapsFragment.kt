/*
 * Hosts a Google map inside a screen and reports its events to MapLifecycleBinder.listener. The
 * view is a FrameLayout that a SupportMapFragment is placed into. Once getMapAsync delivers the
 * map, onMapReady wires click and camera listeners, replays the stored center and markers, and
 * announces readiness. Markers are kept by id twice: the requested models survive view recreation,
 * while the drawn Google markers are rebuilt for each new map, so calls made before the map exists
 * are stored rather than lost.
 */
package com.gartebex.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import com.gartebex.map.core.MarkerStyle
import com.gartebex.map.core.api.MapLifecycleBinder
import com.gartebex.map.core.api.MapType
import com.gartebex.map.model.LatLng2
import com.gartebex.map.model.Marker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/** A map hosted by a screen: */
class MapsFragment : Fragment(), LifecycleObserver {

    private var map: GoogleMap? = null
    private var mapType = MapType.GOOGLE
    private var markerStyle = MarkerStyle.DEFAULT
    private var bottomOffset = 0f
    /**
     * Last setCenter position, kept so that a map made for a new view opens there; moveCamera and
     * gestures do not change it.
     */
    private var pendingCenter: LatLng2? = null
    /**
     * Markers requested by id; mapMarkers holds only those drawn on the current map.
     */
    private val markers = HashMap<String, Marker>()
    private val mapMarkers = HashMap<String, com.google.android.gms.maps.model.Marker>()

    /** One id for the fragment's life: a recreated view takes back the map restored into it. */
    private val containerId = View.generateViewId()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = containerId }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = SupportMapFragment.newInstance()
        childFragmentManager.beginTransaction().replace(view.id, mapFragment).commitNow()
        mapFragment.getMapAsync { onMapReady(it) }
    }

    override fun onDestroyView() {
        // The drawn markers belong to the old map and go; markers and pendingCenter stay for the
        // next onMapReady.
        map = null
        mapMarkers.clear()
        super.onDestroyView()
    }

    private fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.setOnMarkerClickListener { marker ->
            (marker.tag as? String)?.let { MapLifecycleBinder.listener?.onMarkerClick(it) }
            // True consumes the click, so the map neither centres on the marker nor opens an info
            // window.
            true
        }
        googleMap.setOnCameraMoveListener { reportCamera() }
        googleMap.setOnCameraIdleListener {
            reportCamera()
            MapLifecycleBinder.listener?.onMapIdle()
        }
        pendingCenter?.let { setCenter(it) }
        markers.values.forEach { addToMap(it) }
        MapLifecycleBinder.listener?.onMapReady()
    }

    private fun reportCamera() {
        val googleMap = map ?: return
        val camera = googleMap.cameraPosition
        val center = LatLng2(camera.target.latitude, camera.target.longitude)
        // Both arguments get the same target; no padding is applied.
        MapLifecycleBinder.listener?.onCameraChanged(center, center)
        MapLifecycleBinder.listener?.onZoomChanged(camera.zoom.toDouble())
        val point = googleMap.projection.toScreenLocation(camera.target)
        // Example: a target drawn at y 900 with bottomOffset 150.5 gives 749.5, truncated to 749.
        MapLifecycleBinder.listener?.positionMarkerView(point.x, (point.y - bottomOffset).toInt())
    }

    fun setMapType(mapType: MapType) {
        if (this.mapType == mapType) return
        this.mapType = mapType
        MapLifecycleBinder.listener?.onMapTypeChanged(mapType)
    }

    fun setMarkerStyle(markerStyle: MarkerStyle) {
        this.markerStyle = markerStyle
    }

    fun setBottomOffset(offset: Float) {
        bottomOffset = offset
        // Reports at once so the pin view follows the new offset; nothing happens before the map
        // is ready.
        reportCamera()
    }

    fun setCenter(position: LatLng2) {
        pendingCenter = position
        map?.moveCamera(CameraUpdateFactory.newLatLng(position.toLatLng()))
    }

    fun moveCamera(position: LatLng2) {
        map?.animateCamera(CameraUpdateFactory.newLatLng(position.toLatLng()))
    }

    fun addMarker(marker: Marker) {
        // Removing first makes a repeated id replace its old marker instead of leaving a stray one
        // on the map.
        removeMarker(marker.id)
        markers[marker.id] = marker
        addToMap(marker)
    }

    fun updateMarker(marker: Marker) {
        val old = markers[marker.id] ?: return
        markers[marker.id] = marker
        // The same Bitmap instance (===, not equal pixels) and the same anchors only move the
        // drawn marker; otherwise it is redrawn, which also undoes hideMarker.
        if (old.icon === marker.icon && old.anchorX == marker.anchorX && old.anchorY == marker.anchorY) {
            mapMarkers[marker.id]?.position = marker.position.toLatLng()
        } else {
            mapMarkers.remove(marker.id)?.remove()
            addToMap(marker)
        }
    }

    fun removeMarker(id: String) {
        markers.remove(id)
        mapMarkers.remove(id)?.remove()
    }

    fun showMarker(id: String) {
        // Visibility lives on the drawn marker only, so any redraw shows it again; undrawn ids are
        // ignored.
        mapMarkers[id]?.isVisible = true
    }

    fun hideMarker(id: String) {
        mapMarkers[id]?.isVisible = false
    }

    private fun addToMap(marker: Marker) {
        // Without a map the marker waits in markers until onMapReady draws it.
        val googleMap = map ?: return
        val added = googleMap.addMarker(
            MarkerOptions()
                .position(marker.position.toLatLng())
                .icon(BitmapDescriptorFactory.fromBitmap(marker.icon))
                .anchor(marker.anchorX, marker.anchorY)
        ) ?: return
        // The tag carries the id back to the click listener.
        added.tag = marker.id
        mapMarkers[marker.id] = added
    }

    private fun LatLng2.toLatLng() = LatLng(lat, lng)
}
