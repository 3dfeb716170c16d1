/*
 * Embeds a map fragment in a test screen and, once the map reports ready, wires six buttons to
 * camera and marker calls on one fixed marker. The map fragment is created with this fragment and
 * registered as a lifecycle observer. onViewCreated then places it in the container and inflates a
 * pin view. positionMarkerView adds that pin hidden, waits one layout pass to learn its size, then
 * shifts it so its bottom centre sits on the given point. The other listener callbacks do nothing.
 */
package com.gartebex.ui.main.testMap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.FrameLayout
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.map.MapsFragment
import com.gartebex.map.core.MarkerStyle
import com.gartebex.map.core.api.MapEventsListener
import com.gartebex.map.core.api.MapLifecycleBinder
import com.gartebex.map.core.api.MapType
import com.gartebex.map.model.LatLng2
import com.gartebex.map.model.Marker
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.show
import com.gartebex.util.hide
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class TestMapFragment : BaseFragment(), TestMapView, MapEventsListener {

    @InjectPresenter
    lateinit var presenter: TestMapPresenter

    override val layoutResId: Int = R.layout.fragment_test_map

    /**
     * Set only in onViewCreated, so a positionMarkerView call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var markerView: View

    /**
     * The also block runs while this fragment is being constructed; onResume repeats both calls,
     * and LifecycleRegistry ignores an observer that is already registered.
     */
    private val mapFragment = MapsFragment().also {
        MapLifecycleBinder.bind(this)
        lifecycle.addObserver(it)
    }

    @ProvidePresenter
    fun providePresenter(): TestMapPresenter = presenter

    override fun onResume() {
        super.onResume()
        MapLifecycleBinder.bind(this)
        lifecycle.addObserver(mapFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.beginTransaction()
                .replace(R.id.testMapFragmentContainer, mapFragment)
                .commit()

        mapFragment.setMapType(MapType.GOOGLE)

        val inflater = LayoutInflater.from(context)
        // The container is passed only to build the pin's layout params; attachToRoot is false, so
        // the pin stays off screen until positionMarkerView adds it.
        markerView = inflater.inflate(R.layout.view_simple_pin, this.view?.findViewById<ViewGroup>(R.id.testMapFragmentContainer), false)
    }

    override fun onMapReady() {
        val markerIcon: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.car_icon)
        // All six buttons act on this one instance; remove, show and hide address it by its id
        // "23".
        val marker = Marker("23",
                markerIcon,
                0.5f,
                0.5f,
                LatLng2(54.967779, 73.371165),
                0.0
        )
        mapFragment.setMarkerStyle(MarkerStyle.DEFAULT)
        mapFragment.setCenter(LatLng2(54.972315, 73.38233))
        (view?.findViewById<Button>(R.id.button) as Button).setOnClickListener {
            mapFragment.moveCamera(LatLng2(54.977779, 73.381165))
        }

        (view?.findViewById<Button>(R.id.button2) as Button).setOnClickListener {
            mapFragment.addMarker(marker)
        }
        (view?.findViewById<Button>(R.id.button3) as Button).setOnClickListener {
            mapFragment.removeMarker(marker.id)
        }
        (view?.findViewById<Button>(R.id.button4) as Button).setOnClickListener {
            mapFragment.showMarker(marker.id)
        }

        (view?.findViewById<Button>(R.id.button5) as Button).setOnClickListener {
            mapFragment.hideMarker(marker.id)
        }

        (view?.findViewById<Button>(R.id.button6) as Button).setOnClickListener {
            // copy keeps the id, so the same marker is matched, while the local marker keeps its
            // first position, so repeated taps send the same new position.
            mapFragment.updateMarker(marker.copy(position = LatLng2(54.957779, 73.361165)))
        }

        mapFragment.setBottomOffset(254f)
    }

    /**
     * The presenter calls this on every run of its repeating action, and each call does nothing
     * here.
     */
    override fun onPinsReady() {}

    override fun onMapTypeChanged(newMapType: MapType) {}

    override fun onCameraChanged(center: LatLng2, centerWithCopyrightPadding: LatLng2) {}

    override fun onMapIdle() {}

    override fun onZoomChanged(zoom: Double) {}

    override fun onMarkerClick(markerId: String) {}

    override fun positionMarkerView(x: Int, y: Int) {
        // Skips the call once the fragment's view is gone, since the view lookups below need a live
        // view.
        if (view != null) {
            // Hidden first so the pin is never seen at the uncorrected top-left position while its
            // size is still unknown.
            markerView.hide()
            val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // These first margins put the pin's top-left corner on the point and are only needed
            // for the measuring pass.
            params.leftMargin = x
            params.topMargin = y

            (view?.findViewById<FrameLayout>(R.id.testMapFragmentContainer) as FrameLayout).removeView(markerView)
            (view?.findViewById<FrameLayout>(R.id.testMapFragmentContainer) as FrameLayout).addView(markerView, params)
            (view?.findViewById<FrameLayout>(R.id.testMapFragmentContainer) as FrameLayout).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // The listener removes itself first, so the correction runs once per
                // positionMarkerView call.
                override fun onGlobalLayout() {
                    (view?.findViewById<FrameLayout>(R.id.testMapFragmentContainer) as FrameLayout).viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Once the pin is measured, anchor its bottom centre at the given point
                    params.leftMargin = x - markerView.width / 2
                    // For example, x = 300 and y = 500 with a 40 by 60 pin give margins of 280 and
                    // 440.
                    params.topMargin = y - markerView.height
                    // Reassigning the params makes the pin lay out again with the corrected
                    // margins.
                    markerView.layoutParams = params

                    markerView.show()
                }
            })

        }
    }
}
