/*
 * Implements the one-screen order view as a map fragment. It forwards clicks on the pickup,
 * destination, options, payment, order, retry and locate-me controls to the presenter. It renders
 * what the presenter sends: the tariff list, route, nearby cars, payment method, pin state, hints
 * and messages. The fragment keeps two pieces of state: a map of car markers keyed by driver id,
 * and at most one cancel dialog.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.countries.AlertDialogBuilder
import com.gartebex.countries.DialogController
import com.gartebex.domain.model.DriverInfo
import com.gartebex.domain.model.DriverMarker
import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.model.MapMarker
import com.gartebex.model.AppModels.CardPaymentMethod
import com.gartebex.model.AppModels.PaymentMethod
import com.gartebex.model.AppModels.PersonalAccountModel
import com.gartebex.model.AppModels.ResourcePaymentMethod
import com.gartebex.model.AppModels.TextPaymentMethod
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.ServiceOption
import com.gartebex.ui.common.map.BaseMapFragment
import com.gartebex.ui.common.map.MapPresenter
import com.gartebex.ui.customView.MapPinView
import com.gartebex.ui.customView.PagingState
import com.gartebex.ui.customView.tariffDescription.TariffDescriptionView
import com.gartebex.ui.customView.tariffsRecycler.TariffPresenter
import com.gartebex.ui.customView.tariffsRecycler.TariffRecycler
import moxy.presenter.InjectPresenter

/** The one-screen order form: map with the pickup pin, tariffs and the order button. */
class OneScreenOrderCreationFragment :
    BaseMapFragment<OneScreenOrderCreationView, OneScreenOrderCreationPresenter>(), OneScreenOrderCreationView {

    /**
     * Filled in by Moxy through OneScreenOrderCreationFragment$$PresentersBinder. createPresenter
     * hands the same instance to BaseMapFragment.
     */
    @InjectPresenter
    lateinit var presenter: OneScreenOrderCreationPresenter
    /**
     * Must be assigned before onViewCreated, which passes it to the tariff list. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tariffPresenter: TariffPresenter

    override val layoutResId: Int = R.layout.fragment_one_screen_order_creation

    override fun createPresenter(): OneScreenOrderCreationPresenter = presenter

    /**
     * Holds the current cancel dialog so that a second showCancelDialog, hideCancelDialog or
     * onDestroyView can dismiss it.
     */
    private var cancelDialog: DialogController? = null
    /**
     * Keyed by the driver id as a string. highlightOrder looks markers up with
     * instanceId.toString() using the same key.
     */
    private val driverMarkers: MutableMap<String, DriverMarker> = mutableMapOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The as? cast makes the menu icon do nothing when the host activity is not MainActivity.
        setupToolbar(view.findViewById<Toolbar>(R.id.toolbar), R.drawable.ic_menu) { openSlidingMenu() }
        view.findViewById<View>(R.id.fragmentOneScreenOrderCreationPickupTextView).setOnClickListener { presenter.onPickupClick() }
        view.findViewById<View>(R.id.fragmentOneScreenOrderCreationDestinationTextView).setOnClickListener { presenter.onDestinationClick() }
        view.findViewById<View>(R.id.fragmentOneScreenOrderCreationCommentTextView).setOnClickListener { presenter.onOptionsClick() }
        view.findViewById<View>(R.id.fragmentOneScreenOrderCreationPaymentLinearLayout).setOnClickListener { presenter.onPaymentClick() }
        view.findViewById<View>(R.id.fragmentOneScreenOrderCreationOrderTextView).setOnClickListener { presenter.onOrderClick() }
        // Retry and order share one handler, so retrying repeats the whole order request.
        view.findViewById<View>(R.id.fragmentOneScreenOrderCreationRetryTextView).setOnClickListener { presenter.onOrderClick() }
        view.findViewById<View>(R.id.locateMeImageView).setOnClickListener { presenter.onLocateMeClick() }
        view.findViewById<TariffRecycler>(R.id.fragmentOneScreenOrderCreationTariffsRecyclerView).apply {
            setPresenter(tariffPresenter)
            setSelectionListener(OneScreenTariffListener(this@OneScreenOrderCreationFragment))
            setPositionListener(TariffIndexListener(this@OneScreenOrderCreationFragment))
        }
        view.findViewById<TariffDescriptionView>(R.id.fragmentOneScreenOrderCreationTariffDescriptionView).apply {
            setChoiceListener(TariffSelectedAction(this@OneScreenOrderCreationFragment))
            setSelectionListener(ScrollToTariffAction(this@OneScreenOrderCreationFragment))
        }
        // The pin starts as loading and stays so until the presenter reports an address, an error
        // or the drivers result.
        view.findViewById<MapPinView>(R.id.stateablePin).setPinState(PagingState.LoadingState)
    }

    override fun onResume() {
        super.onResume()
        // Every resume makes the presenter reread the session's destinations, comment, payment
        // method, card summary and bonuses.
        presenter.onScreenResumed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps the cancel dialog from outliving the view it belongs to.
        cancelDialog?.dismiss()
    }

    /**
     * Always returns true. An open tariff description is collapsed first, and only when it is
     * hidden does back reach the presenter, which exits through the router.
     */
    override fun consumesBackPress(): Boolean {
        val description = requireView().findViewById<TariffDescriptionView>(R.id.fragmentOneScreenOrderCreationTariffDescriptionView)
        if (description.visibility == View.VISIBLE) {
            description.collapseSheet()
        } else {
            presenter.onBackPressed()
        }
        return true
    }

    private fun openSlidingMenu() {
        (activity as? com.gartebex.ui.main.MainActivity)?.openSlidingMenu()
    }

    /**
     * Uses requireView, so it throws once the view is destroyed. setShown below instead skips
     * silently when view is null.
     */
    private fun text(id: Int): TextView = requireView().findViewById(id)

    private fun setShown(id: Int, isShown: Boolean) {
        view?.findViewById<View>(id)?.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    override fun showTitle(titleString: String) {
        text(R.id.fragmentOneScreenOrderCreationTitleTextView).text = titleString
    }

    override fun setTitleRes(resId: Int) = showTitle(getString(resId))

    /**
     * An empty price hides the text view. hideFareInfo relies on this by passing "".
     */
    override fun showPrice(priceString: String) {
        text(R.id.fragmentOneScreenOrderCreationPriceTextView).text = priceString
        setShown(R.id.fragmentOneScreenOrderCreationPriceTextView, priceString.isNotEmpty())
    }

    override fun hideFareInfo() = showPrice("")

    override fun clearRoute2() = clearRoute()

    override fun showRouteError() = showMessage(getString(R.string.one_screen_no_route))

    /**
     * The old route is cleared first. The estimated route is drawn as a line of ROUTE_WIDTH. Each
     * stop gets a marker whose id is its index, 0, 1, 2 and so on. The presenter passes the stops
     * as points and the route line as estimateRoute.
     */
    override fun showRoutePoints(points: List<GeoPoint>, estimateRoute: List<GeoPoint>) {
        clearRoute()
        showPositions(estimateRoute, MapPresenter.ROUTE_WIDTH)
        points.forEachIndexed { index, point -> showMarker(MapMarker(index.toLong(), point, R.drawable.ic_route_point)) }
        // The route and stops are passed together so that all of them are included.
        showDriversRoute(estimateRoute + points, 0f)
    }

    override fun showTariffsList(tariffs: List<ServiceOption>, selectedTariffIndex: Int) {
        setShown(R.id.fragmentOneScreenOrderCreationTariffsProgressBar, false)
        setShown(R.id.fragmentOneScreenOrderCreationTariffsRecyclerView, true)
        requireView().findViewById<TariffRecycler>(R.id.fragmentOneScreenOrderCreationTariffsRecyclerView).apply {
            // The selected position is set before setTariffs so the list is built with the right
            // item already selected.
            selectedPosition = selectedTariffIndex
            setTariffs(tariffs)
        }
    }

    override fun updateTariffs(tariffs: List<ServiceOption>, selectedTariffIndex: Int) {
        // Moves the selection in the list that is already shown and does not rebind it.
        requireView().findViewById<TariffRecycler>(R.id.fragmentOneScreenOrderCreationTariffsRecyclerView)
            .selectPosition(selectedTariffIndex)
    }

    override fun showTariffsLoading() {
        setShown(R.id.fragmentOneScreenOrderCreationTariffsProgressBar, true)
    }

    override fun scrollTariffsTo(position: Int) {
        requireView().findViewById<TariffRecycler>(R.id.fragmentOneScreenOrderCreationTariffsRecyclerView).scrollToTariff(position)
    }

    override fun hideTariffs() {
        setShown(R.id.fragmentOneScreenOrderCreationTariffsProgressBar, false)
        setShown(R.id.fragmentOneScreenOrderCreationTariffsRecyclerView, false)
    }

    /**
     * The error flag only ever moves the pin to ErrorState. A false flag leaves the pin as it was.
     */
    override fun showTariffCard(address: ClientAddress, isErrorState: Boolean) {
        showPickupAddress(address.address.name)
        if (isErrorState) updatePinState(PagingState.ErrorState)
    }

    override fun showTariffHint() {
        showMessage(getString(R.string.one_screen_tariff_hint))
    }

    override fun showPromoError(errorMessage: String, selectedTariffIndex: Int) {
        showMessage(errorMessage)
        // Scrolls back to the selected tariff after the error.
        scrollTariffsTo(selectedTariffIndex)
    }

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun hideSearchButton() = setShown(R.id.fragmentOneScreenOrderCreationOrderTextView, false)

    /**
     * Both empty-state calls show RefreshingState on the pin, the same state the presenter uses
     * when no cars are near.
     */
    override fun showEmptyState() = updatePinState(PagingState.RefreshingState)

    override fun showEmptyOrders() = showEmptyState()

    /** The cars near the pickup: */
    override fun showDrivers(drivers: List<DriverInfo>) {
        // Earlier markers are removed before new ones are added, so the map and the map field only
        // ever hold the latest list.
        driverMarkers.values.forEach { removeDriverMarker(it) }
        driverMarkers.clear()
        // If the icon cannot be decoded, the method returns after the clearing above, which leaves
        // the map with no cars.
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.car_icon) ?: return
        drivers.forEach { driver ->
            val matrix = Matrix().apply { postRotate(driver.angle.toFloat()) }
            val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            DriverMarker(rotated, 0.5f, 0.5f, driver.id.toString(), driver.position, driver.angle).also {
                addMarker(it)
                // Markers are only added here. showCarsOnMap later makes them visible once the
                // presenter knows there are drivers and a tariff.
                driverMarkers[it.id] = it
            }
        }
    }

    override fun showCarsOnMap() {
        driverMarkers.values.forEach { showDriverMarker(it) }
    }

    override fun highlightOrder(instanceId: Long) {
        // An id with no marker is ignored.
        driverMarkers[instanceId.toString()]?.let { moveDriverMarker(it) }
    }

    override fun showPaymentMethod(paymentMethod: PaymentMethod) {
        val name = text(R.id.fragmentOneScreenOrderCreationPaymentTextView)
        val icon = requireView().findViewById<ImageView>(R.id.fragmentOneScreenOrderCreationPaymentImageView)
        // Each payment type keeps its name and icon in different fields. Any other type leaves the
        // previous text and icon in place.
        when (paymentMethod) {
            is CardPaymentMethod -> { name.text = paymentMethod.displayName; icon.setImageResource(paymentMethod.cardIconResId) }
            is TextPaymentMethod -> { name.text = paymentMethod.text; icon.setImageResource(paymentMethod.iconRes) }
            is ResourcePaymentMethod -> {
                // The title resource and name are joined by one space. For example, a title "Card"
                // and a name "1234" give "Card 1234".
                name.text = String.format("%s %s", resources.getText(paymentMethod.titleResId), paymentMethod.name)
                icon.setImageResource(paymentMethod.iconRes)
            }
            is PersonalAccountModel -> { name.text = paymentMethod.title; icon.setImageResource(paymentMethod.iconRes) }
            else -> Unit
        }
    }

    override fun showMapPadding(titleHeight: Int, bottomInset: Int) {
        // Only bottomInset is applied, as bottom padding on the bottom sheet.
        requireView().findViewById<View>(R.id.fragmentOneScreenOrderCreationBottomSheetLinearLayout)
            .setPadding(0, 0, 0, bottomInset)
    }

    override fun showCancelDialog() {
        // After the fragment is detached there is no context, and no dialog is shown.
        val context = context ?: return
        // The old dialog is dismissed first so that repeated calls never stack dialogs.
        cancelDialog?.dismiss()
        cancelDialog = AlertDialogBuilder(context)
            .setMessage(getString(R.string.one_screen_cancel_search))
            .setPositiveButtonText(getString(R.string.ok))
            .create()
        cancelDialog?.show()
    }

    override fun hideCancelDialog() {
        cancelDialog?.dismiss()
    }

    override fun showSearching() = setShown(R.id.fragmentOneScreenOrderCreationSearchingTextView, true)

    override fun hideSearching() = setShown(R.id.fragmentOneScreenOrderCreationSearchingTextView, false)

    override fun showWaitingForDriver() = showSearching()

    override fun setHintRes(resId: Int) = showDestinationHint(getString(resId))

    override fun showDestinationHint(hint: String) {
        // '#' between the stops is drawn as an arrow.
        val spannable = SpannableString(hint)
        // Each '#' gets its own one-character span. The presenter joins stops with " # ", so "Home
        // # Work" has its arrow at index 5. A '#' inside a stop name is drawn as an arrow too.
        hint.forEachIndexed { index, char ->
            if (char == '#') spannable.setSpan(ArrowImageSpan(requireContext()), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text(R.id.fragmentOneScreenOrderCreationDestinationTextView).text = spannable
    }

    override fun showCommentHint(hint: String) {
        // The presenter sends "" when the session has no comment, and this shows the default
        // options label instead.
        text(R.id.fragmentOneScreenOrderCreationCommentTextView).text =
            if (hint.isEmpty()) getString(R.string.order_creation_options) else hint
    }

    override fun showPickupAddress(address: String) {
        // An empty address shows the point-on-map prompt. The presenter sends "" when geocoding
        // fails or returns nothing.
        text(R.id.fragmentOneScreenOrderCreationPickupTextView).text = if (address.isEmpty()) getString(R.string.point_to_maps) else address
    }

    override fun setButtonColor(colorRes: Int) {
        // colorRes is a color resource that is resolved against the current context.
        text(R.id.fragmentOneScreenOrderCreationOrderTextView).setBackgroundColor(ContextCompat.getColor(requireContext(), colorRes))
    }

    override fun setOrderButtonEnabled(isEnabled: Boolean) {
        text(R.id.fragmentOneScreenOrderCreationOrderTextView).isEnabled = isEnabled
    }

    /**
     * Goes back through the presenter, which opens PaymentSelectionScreen.
     */
    override fun showPaymentSelector() = presenter.onPaymentClick()

    override fun showTutorial() = showTariffHint()

    override fun updatePinState(pinState: PagingState) {
        requireView().findViewById<MapPinView>(R.id.stateablePin).setPinState(pinState)
    }

    /**
     * The call button visibility controls the retry view.
     */
    override fun setCallButtonVisible(isVisible: Boolean) = setShown(R.id.fragmentOneScreenOrderCreationRetryTextView, isVisible)

    override fun showNoInternet() = showMessage(getString(R.string.error_network))

    override fun setProgressVisible(inProgress: Boolean) = setShown(R.id.fragmentOneScreenOrderCreationProgressBar, inProgress)

    override fun hideProgress() = setProgressVisible(false)

    override fun showRetryButton() = setShown(R.id.fragmentOneScreenOrderCreationRetryTextView, true)

    override fun hideBottomSheet() = setShown(R.id.fragmentOneScreenOrderCreationBottomSheetLinearLayout, false)

    override fun hideContent() = hideBottomSheet()

    override fun showBalanceWarning() = showMessage(getString(R.string.not_enough_money))

    override fun showMessage(message: String) {
        text(R.id.fragmentOneScreenOrderCreationMessageTextView).text = message
        // An empty message hides the message view. The presenter passes "" when an error carries
        // no message.
        setShown(R.id.fragmentOneScreenOrderCreationMessageTextView, message.isNotEmpty())
    }
}
