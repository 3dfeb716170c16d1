/*
 * Shows a map screen where a pin marks a spot and its address, as the passive view driven by
 * SearchOnMapPresenter. onCreate passes the navigation arguments to the presenter. onViewCreated
 * sets the title from the presenter's source screen and sends the back, locate-me and done taps to
 * the presenter, which then drives the UI through the show/hide, positionPin and showAddress
 * callbacks. Each callback looks up its view again through requireView(), so it may only run while
 * the fragment's view exists. Visibility changes are short ViewPropertyAnimator fades and slides,
 * each cancelled before the new target is set.
 */
package com.gartebex.ui.main.searchOnMapScreen

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.common.map.BaseMapFragment
import com.gartebex.ui.customView.SimpleMapPinView
import com.gartebex.ui.navigation.SearchOnMapScreenData
import com.gartebex.util.ViewUtils
import moxy.presenter.InjectPresenter

class SearchOnMapFragment : BaseMapFragment<SearchOnMapView, SearchOnMapPresenter>(), SearchOnMapView {

    /**
     * Moxy sets this through SearchPresenterField.bind. Reading it before that throws
     * UninitializedPropertyAccessException, so onCreate relies on the binding having happened in
     * super.onCreate.
     */
    @InjectPresenter
    lateinit var presenter: SearchOnMapPresenter

    private val layoutId = R.layout.fragment_search_on_map
    override val layoutResId: Int = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments may be missing, so null can reach setScreenData. The key has to match the one
        // used when the arguments are written.
        presenter.setScreenData(arguments?.getParcelable<SearchOnMapScreenData>("searchOnMapScreen"))
    }

    override fun createPresenter() = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the two listed source-screen tags get their own titles. Any other value falls
        // through to the destination title.
        view.findViewById<Toolbar>(R.id.toolbar).findViewById<TextView>(R.id.fragmentDestinationAddressTitleTextView).text =
                when (presenter.getSourceScreen()) {
                    "addressDepartureFragment" -> getString(R.string.departure_address_title)
                    "myAddressGeocodingFragment" -> getString(R.string.my_address_geocoding_title)
                    else -> getString(R.string.destination_address_title)
                }

        setupToolbar(view.findViewById(R.id.toolbar), getBackIconWhiteRes(), { presenter.onBackPressed() })

        ViewUtils.setOnClickListener(view.findViewById(R.id.locateMeImageView)) {
            presenter.onLocateMeClicked()
        }

        ViewUtils.setOnClickListener(view.findViewById(R.id.fragmentDestinationAddressDoneTextView)) {
            // Proceed only when a network connection is available
            val isConnected = context?.let {
                // The tap counts as online if the active network reports connected, or if Wi-Fi's
                // supplicant state is COMPLETED even when activeNetworkInfo is null. With no
                // context, as when the fragment is detached, it counts as offline.
                val conManager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = conManager.activeNetworkInfo
                val wifi = it.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wInfo = wifi.connectionInfo
                (activeNetwork != null && activeNetwork.isConnected) || wInfo.supplicantState == SupplicantState.COMPLETED
            } ?: false

            // When offline the tap is ignored and no message is shown.
            if(isConnected) presenter.onDoneClicked()
        }
    }

    override fun showDepartureMessage(message: String) {
        // The text is set before the view is shown, so the message never appears briefly with old
        // text.
        requireView().findViewById<TextView>(R.id.departureMapFragmentOverMessageInfoTextView).apply {
            text = message
            ViewUtils.show(this)
        }
    }

    override fun hideDepartureMessage() {
        ViewUtils.hide(requireView().findViewById(R.id.departureMapFragmentOverMessageInfoTextView))
    }

    override fun showDestinationAddress() {
        // Only alpha changes, so at 0 the address text keeps its place in the layout.
        fadeDestinationAddress(1f)
    }

    override fun hideDestinationAddress() {
        fadeDestinationAddress(0f)
    }

    private fun fadeDestinationAddress(alpha: Float) {
        requireView().findViewById<TextView>(R.id.fragmentMapDestinationAddressTextView).apply {
            with(animate()) {
                // Cancelling first stops a fade still in progress from fighting the new target
                // alpha.
                cancel()
                alpha(alpha)
                setDuration(100)
                start()
            }
        }
    }

    override fun showDestinationDone() {
        ViewUtils.show(requireView().findViewById(R.id.fragmentDestinationAddressDoneTextView))
    }

    override fun hideDestinationDone() {
        ViewUtils.hide(requireView().findViewById(R.id.fragmentDestinationAddressDoneTextView))
    }

    override fun showServiceNotSupported() {

    }

    override fun hideToolbar() {
        // Moving up by the full height slides the toolbar out of view. showToolbar moves it back
        // to 0.
        slideToolbar(-requireView().findViewById<Toolbar>(R.id.toolbar).height.toFloat())
    }

    override fun positionPin(x: Int, y: Int) {
        // Fresh WRAP_CONTENT params replace the pin's old ones. Only leftMargin is set, so any
        // other margin or gravity from the layout file is dropped.
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // Centres the pin on x. For x=300 and a width of 40, the left margin is 280. Before layout
        // the width is 0, so the pin is not centred.
        val widthCorrection = requireView().findViewById<SimpleMapPinView>(R.id.simpleMapPin).width.div(2)
        // The horizontal position changes at once through the margin, while the vertical position
        // below is animated. A diagonal move therefore shows motion only along y.
        layoutParams.leftMargin = x - widthCorrection
        requireView().findViewById<SimpleMapPinView>(R.id.simpleMapPin).layoutParams = layoutParams
        // Subtracting the height puts the pin's bottom tip on y. For y=500 and a height of 60,
        // translationY is 440.
        requireView().findViewById<SimpleMapPinView>(R.id.simpleMapPin).animate().translationY(y.toFloat() - requireView().findViewById<SimpleMapPinView>(R.id.simpleMapPin).height)
    }

    override fun showToolbar() {
        slideToolbar(0f)
    }

    override fun showAddress(addressName: String) {
        // An empty name shows the point-to-map prompt instead of a blank line.
        requireView().findViewById<TextView>(R.id.fragmentMapDestinationAddressTextView).text =
                if (addressName.isEmpty()) getString(R.string.point_to_maps) else addressName
    }

    /**
     * Moves only the drawn position through translationY over 200 ms. The toolbar keeps its layout
     * space, and a toolbar with height 0 before layout does not move when hidden.
     */
    private fun slideToolbar(y: Float) {
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            with(animate()) {
                cancel()
                translationY(y)
                setDuration(200)
                start()
            }

        }
    }

    override fun hideLocateMe() {
        fadeLocateMe(0f)
    }

    override fun showLocateMe() {
        fadeLocateMe(1f)
    }

    private fun fadeLocateMe(alpha: Float) {
        // At alpha 0 the frame stays in place, and its locateMeImageView keeps its click listener,
        // because only alpha changes.
        requireView().findViewById<FrameLayout>(R.id.viewLocateMe).apply {
            with(animate()) {
                cancel()
                alpha(alpha)
                setDuration(100)
                start()
            }
        }
    }

    override fun showSmallPin() {
        // The small and large pins cross-fade over 200 ms. showLargePin runs the exact opposite
        // animations.
        requireView().findViewById<SimpleMapPinView>(R.id.simpleMapPin).apply {
            // The small pin ends fully opaque at scale 1 whichever state it started from, because
            // the targets are absolute values.
            with(findViewById<ImageView>(R.id.smallPinImageView)) {
                clearAnimation()
                animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(200)
                        .start()
            }

            // Scaling to 0 as well as fading makes the large pin shrink into its centre while it
            // disappears.
            with(findViewById<ImageView>(R.id.largePinImageView)) {
                clearAnimation()
                animate()
                        .alpha(0f)
                        .scaleX(0f)
                        .scaleY(0f)
                        .setDuration(200)
                        .start()
            }
        }
    }

    override fun showLargePin() {
        requireView().findViewById<SimpleMapPinView>(R.id.simpleMapPin).apply {
            with(findViewById<ImageView>(R.id.smallPinImageView)) {
                clearAnimation()
                animate()
                        .alpha(0f)
                        .scaleX(0f)
                        .scaleY(0f)
                        .setDuration(200)
                        .start()
            }

            // These end values equal the small pin's end values in showSmallPin. Either method
            // therefore fully undoes the other, however often the two alternate.
            with(findViewById<ImageView>(R.id.largePinImageView)) {
                clearAnimation()
                animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(200)
                        .start()
            }
        }
    }

}
