/*
 * Order-creation map screen that sends taps on its address, tariff, payment, timer and options
 * views to OrderCreationMapPresenter. It also implements the OrderCreationView callbacks through
 * which the presenter pushes addresses, tariffs, prices, route info and dialogs back into the
 * layout. Every presenter call goes through createPresenter, which returns the injected presenter
 * field. Most callbacks that change the height of the bottom panels end by calling
 * updateMapPadding. That method caches the last measured height in mapHeight and only pushes new
 * map padding when the height changes. tariffPresenter must be assigned before onViewCreated, and
 * each resume first notifies the presenter and then asks it to reload the order data.
 */
package com.gartebex.ui.main.orderCreation

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.countries.AlertDialogBuilder
import com.gartebex.countries.DialogController
import com.gartebex.models.ui.ClientAddress
import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.model.GpsPolyline
import com.gartebex.models.ui.ServiceOption
import com.gartebex.model.AppModels.CardPaymentMethod
import com.gartebex.model.AppModels.PaymentMethod
import com.gartebex.model.AppModels.PersonalAccountModel
import com.gartebex.model.AppModels.ResourcePaymentMethod
import com.gartebex.model.AppModels.TextPaymentMethod
import com.gartebex.ui.common.map.BaseMapFragment
import com.gartebex.ui.customView.tariffDescription.TariffDescriptionView
import com.gartebex.ui.customView.tariffsRecycler.TariffPresenter
import com.gartebex.ui.customView.tariffsRecycler.TariffRecycler
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.bonuspayment.BonusPaymentFragment
import com.gartebex.util.dpToPx
import com.gartebex.util.formatDate
import com.gartebex.util.formatTime
import com.gartebex.util.hide
import com.gartebex.util.isVisible
import com.gartebex.util.onClick
import com.gartebex.util.pxToDp
import com.gartebex.util.show
import moxy.presenter.InjectPresenter

class OrderCreationMapFragment : BaseMapFragment<OrderCreationView, OrderCreationMapPresenter>(), OrderCreationView {

    companion object {
        /**
         * Starting value of mapHeight, so a first measured panel height of 0 produces no padding
         * update.
         */
        const val ZERO = 0
    }

    override val layoutResId: Int = R.layout.fragment_order_creation

    @field:InjectPresenter
    lateinit var presenter: OrderCreationMapPresenter
    /**
     * Read in onViewCreated; if it has not been assigned by then, the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tariffPresenter: TariffPresenter

    /**
     * Returns the property Moxy injects, so it must not be called before injection has run.
     */
    override fun createPresenter(): OrderCreationMapPresenter = presenter

    /**
     * Kept so a repeat call can dismiss the earlier dialog before showing a new one.
     */
    private var priceChangeDialog: DialogController? = null
    private var notEnoughMoneyDialog: DialogController? = null
    /**
     * Also checked in showDebtDialog, so a debt dialog that is still open is not stacked with a
     * second one.
     */
    private var debtDialog: DialogController? = null
    /**
     * Last panel height in pixels that was turned into map padding; updateMapPadding compares
     * against it to skip map refreshes when nothing changed.
     */
    private var mapHeight = ZERO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when arguments exist; the "previousScreenKey" entry may still be absent, in
        // which case getString passes null.
        arguments?.let {
            createPresenter().setPreviousScreen(it.getString("previousScreenKey"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(requireView().findViewById<Toolbar>(R.id.toolbar)) { createPresenter().onBackPressed() }

        requireView().findViewById<View>(R.id.locateMeImageView).onClick {
            createPresenter().onLocateMe()
        }

        requireView().findViewById<View>(R.id.fragmentOrderCreationAddDestinationAddressImageView).onClick {
            createPresenter().onAddDestinationClick()
        }

        requireView().findViewById<View>(R.id.fragmentOrderCreationAddressDestinationLinerLayout).onClick {
            createPresenter().onDestinationAddressClick()
        }

        requireView().findViewById<View>(R.id.fragmentOrderCreationButtonLinearLayout).onClick {
            createPresenter().onOrderButtonClick()
        }

        requireView().findViewById<View>(R.id.optionsLinearLayout).onClick {
            createPresenter().onOptionsClick()
        }

        requireView().findViewById<View>(R.id.fragmentOrderCreationDepartureAddressLinerLayout).onClick {
            // The departure name is read when the tap happens, so the presenter gets whatever text
            // the view shows at that moment.
            createPresenter().onDepartureNameClick(
                requireView().findViewById<TextView>(R.id.fragmentOrderCreationAddressNameTextView).text.toString()
            )
        }

        // Raised above overlapping siblings so the entrance label is drawn on top and receives the
        // taps set up below.
        requireView().findViewById<TextView>(R.id.fragmentOrderCreationEntranceTextView).bringToFront()

        requireView().findViewById<View>(R.id.fragmentOrderCreationEntranceTextView).onClick {
            createPresenter().onEntranceClick()
        }

        requireView().findViewById<View>(R.id.fragmentOrderCreationPaymentMethodLinearLayout).onClick {
            createPresenter().onPaymentMethodClick()
        }

        // The timer icon and the timer row below both open the same presenter action.
        requireView().findViewById<View>(R.id.fragmentOrderCreationTimeOrderImageView).onClick {
            createPresenter().onTimerClick()
        }

        // Raised above overlapping siblings so the close icon stays drawn over the timer block and
        // gets its own taps.
        requireView().findViewById<ImageView>(R.id.fragmentOrderCreationTimerCloseImageView).bringToFront()

        requireView().findViewById<View>(R.id.fragmentOrderCreationTimerCloseImageView).onClick {
            createPresenter().onTimerCloseClick()
        }

        requireView().findViewById<View>(R.id.fragmentOrderCreationTimerLinerLayout).onClick {
            createPresenter().onTimerClick()
        }

        requireView().findViewById<TariffRecycler>(R.id.fragmentOrderCreationTariffsRecyclerView).apply {
            // The recycler gets its presenter before the screen presenter subscribes to that
            // presenter's estimations, and both listeners keep a reference to this fragment.
            setPresenter(tariffPresenter)
            createPresenter().observeEstimations(tariffPresenter.estimations)
            setSelectionListener(OrderCreationTariffListener(this@OrderCreationMapFragment))
            setPositionListener(OrderCreationTariffPositionListener(this@OrderCreationMapFragment))
        }
        requireView().findViewById<TariffDescriptionView>(R.id.fragmentOrderCreationTariffDescriptionView).apply {
            setChoiceListener(TariffSelectedLambda(this@OrderCreationMapFragment))
            setSelectionListener(ScrollToTariffLambda(this@OrderCreationMapFragment))
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, with the screen notified before the order data is reloaded.
        createPresenter().onScreenResumed()
        createPresenter().loadOrderData()
    }

    override fun onPause() {
        super.onPause()
        createPresenter().onScreenPaused()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the open debt and price-change dialogs when the view is torn down.
        debtDialog?.dismiss()
        priceChangeDialog?.dismiss()
    }

    // Recomputes the map padding once the bottom panels have been laid out
    private fun updateMapPadding() {
        view?.findViewById<ConstraintLayout>(R.id.fragmentOrderCreationMainViewConstraintLayout)?.let {
            // Gives up quietly if the layout has no observer.
            val vto = it.viewTreeObserver ?: return
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view?.findViewById<ConstraintLayout>(R.id.fragmentOrderCreationMainViewConstraintLayout)
                        ?.let {
                            // The listener removes itself on its first pass, so each
                            // updateMapPadding call measures exactly once, after the next layout.
                            it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // The padding covers the main panel plus the details panel (0 if it is
                            // missing). For example, 300 px + 120 px gives 420 px, which is sent
                            // as pxToDp(420) + 8.
                            val height = it.height +
                                    (view?.findViewById<ConstraintLayout>(R.id.fragmentOrderCreationDetailsConstraintLayout)?.height
                                        ?: 0)
                            // An unchanged height returns without touching the map, so repeated
                            // layout passes do not trigger refreshes.
                            if (mapHeight != height) {
                                mapHeight = height
                                createPresenter().setMapPadding(resources.pxToDp(height) + 8f)
                                createPresenter().refreshMap()
                            }
                        }
                }
            })
        }
    }

    override fun showProgress() {
        requireView().findViewById<View>(R.id.fragmentOrderCreationAddDestinationAddressImageView).show()
    }

    override fun consumesBackPress(): Boolean {
        // Always returns true: a visible tariff description sheet is collapsed first, and only
        // otherwise does the presenter handle going back.
        if (requireView().findViewById<View>(R.id.fragmentOrderCreationTariffDescriptionView).isVisible) {
            requireView().findViewById<TariffDescriptionView>(R.id.fragmentOrderCreationTariffDescriptionView)
                .collapseSheet()
            return true
        }
        createPresenter().onBackPressed()
        return true
    }

    /**
     * An empty message becomes null, which makes showWarning hide the warning line instead of
     * showing a blank one.
     */
    override fun showMessage(message: String) = showWarning(message.ifEmpty { null })

    override fun updateView() = updateMapPadding()

    override fun hideProgress() {
        requireView().findViewById<View>(R.id.fragmentOrderCreationAddDestinationAddressImageView).hide()
    }

    override fun setCurrency(currencySign: String) {
        // The recycler shows the currency together with the "price from" label, while the
        // description view gets only the sign.
        requireView().findViewById<TariffRecycler>(R.id.fragmentOrderCreationTariffsRecyclerView)
            .setCurrencyLabel(currencySign, getString(R.string.price_from))
        requireView().findViewById<TariffDescriptionView>(R.id.fragmentOrderCreationTariffDescriptionView)
            .setCurrency(currencySign)
    }

    override fun setDestinationNameResource(resId: Int) {
        // When detached, -1 is used, which as an ARGB int is opaque white.
        val colorId = context?.let { ContextCompat.getColor(it, R.color.text_white) } ?: -1
        requireView().findViewById<TextView>(R.id.fragmentOrderCreationAddressDestinationNameTextView).apply {
            text = getString(resId)
            setTextColor(colorId)
        }
    }

    override fun setCityDestinationText(text: String) {
        requireView().findViewById<TextView>(R.id.fragmentOrderCreationCityDestinationAddressTextView).text = text
        requireView().findViewById<TextView>(R.id.fragmentOrderCreationCityDestinationAddressTextView).show()
    }

    override fun setSendButtonText() {
        requireView().findViewById<TextView>(R.id.fragmentOrderCreationButtonToOrderTextView).setText(R.string.fr_send_button_text)
    }

    override fun showToBookButton() {
        requireView().findViewById<TextView>(R.id.fragmentOrderCreationButtonToOrderTextView).setText(R.string.to_book)
    }

    override fun setDestinationNameColor(resId: Int) {
        // Does nothing while the fragment has no context.
        context?.let {
            requireView().findViewById<TextView>(R.id.fragmentOrderCreationAddressDestinationNameTextView)
                .setTextColor(ContextCompat.getColor(it, resId))
        }
    }

    override fun showDestinationName(text: String, position: Int) {
        view?.findViewById<TextView>(R.id.fragmentOrderCreationAddressDestinationNameTextView)?.apply {
            // The text is set only after the next layout pass; the listener removes itself so it
            // runs once per call.
            viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val view = this@OrderCreationMapFragment.view
                        ?.findViewById<TextView>(R.id.fragmentOrderCreationAddressDestinationNameTextView) ?: return
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Every '#' in the name is replaced by an arrow image
                    val spannable = SpannableString(text).apply {
                        for (index in text.indices) {
                            if (text[index] == '#') {
                                // With no context the loop skips that '#', which then stays as
                                // plain text. For "Home#Work" the span covers index 4 only.
                                NextArrowSpan(this@OrderCreationMapFragment.context ?: continue).apply {
                                    setSpan(this, index, index + 1, Spanned.SPAN_COMPOSING)
                                }
                            }
                        }
                    }
                    view.text = spannable
                    // The runnable gets the view, this fragment and the position, and runs after
                    // the new text has been applied.
                    view.post(DestinationNameRunnable(view, this@OrderCreationMapFragment, position))
                    // A longer or shorter destination text can change the panel height, so the
                    // padding is recomputed.
                    updateMapPadding()
                }
            })
        }
    }

    override fun setCommentChecked(isChecked: Boolean) {
        requireView().findViewById<View>(R.id.fragmentOrderCreationOptionsCommentCheckMarkImageView).apply {
            if (isChecked)
                show()
            else
                hide(true)
        }
    }

    override fun showBonusPayment() {
        // Shown as a child dialog with no tag, so each call adds a new instance.
        BonusPaymentFragment().show(childFragmentManager, null)
    }

    override fun checkLocationSettings() {
        (activity as MainActivity).checkLocationSettings()
    }

    override fun requestLocation() {
        (activity as MainActivity).requestLocationPermissions(true)
    }

    override fun showNotEnoughMoney() {
        // Skipped while detached; otherwise the previous dialog is dismissed before the new one
        // replaces it.
        val context = context ?: return
        notEnoughMoneyDialog?.dismiss()
        val alert = AlertDialogBuilder(context).apply {
            setMessage(getString(R.string.not_enough_money))
            setPositiveButtonText(getString(R.string.ok))
            // Confirming sends the user to the presenter's top-up flow.
            setPositiveClickListener { createPresenter().onTopUpClick() }
        }.create()
        notEnoughMoneyDialog = alert
        notEnoughMoneyDialog?.show()
    }

    override fun enableLocateMe() {
        // Restores full opacity and points taps at the normal locate action, replacing the
        // listener set by dimLocateMe.
        requireView().findViewById<ImageView>(R.id.locateMeImageView).apply {
            alpha = 1f
            onClick { createPresenter().onLocateMe() }
        }
    }

    override fun dimLocateMe() {
        requireView().findViewById<ImageView>(R.id.locateMeImageView).apply {
            // Stays tappable at 70% opacity, but taps report to onLocateMeUnavailable instead.
            alpha = 0.7f
            onClick { createPresenter().onLocateMeUnavailable() }
        }
    }

    override fun showTimeOrderIcon() {
        // Swaps the timer block back to the plain icon; the panel shrinks, so the padding is
        // recomputed.
        requireView().findViewById<View>(R.id.fragmentOrderCreationTimerConstraintLayout).hide()
        requireView().findViewById<View>(R.id.fragmentOrderCreationTimeOrderImageView).show()
        updateMapPadding()
    }

    override fun showOrderTime(timestamp: String) {
        requireView().findViewById<View>(R.id.fragmentOrderCreationTimerConstraintLayout).show()
        requireView().findViewById<View>(R.id.fragmentOrderCreationTimeOrderImageView).hide()
        requireView().findViewById<TextView>(R.id.fragmentOrderCreationTimerTimeTextView).text = formatTime(timestamp)
        // The day label compares formatted dates: now, now + 86400000 ms (one day) and now +
        // 172800000 ms (two days). An order time set for tomorrow matches the second case and
        // shows the "tomorrow" string; anything later shows its formatted date.
        val currentDate = System.currentTimeMillis()
        requireView().findViewById<TextView>(R.id.fragmentOrderCreationTimerDayTextView).text = when {
            formatDate(currentDate.toString()).contains(formatDate(timestamp)) -> getString(R.string.today)
            formatDate((currentDate + 86400000).toString()).contains(formatDate(timestamp)) -> getString(R.string.time_picker_tomorrow)
            formatDate((currentDate + 172800000).toString()).contains(formatDate(timestamp)) -> getString(R.string.after_tomorrow)
            else -> formatDate(timestamp)
        }
        updateMapPadding()
    }

    override fun showPaymentMethod(typePaymentMethod: PaymentMethod) {
        // Only these four subtypes update the views; any other PaymentMethod leaves the previous
        // name and icon in place.
        if (typePaymentMethod is CardPaymentMethod) {
            requireView().findViewById<TextView>(R.id.fragmentOrderCreationPaymentMethodNameTextView).text =
                typePaymentMethod.displayName
            requireView().findViewById<ImageView>(R.id.fragmentOrderCreationPaymentMethodImageView)
                .setImageResource(typePaymentMethod.cardIconResId)
        } else if (typePaymentMethod is TextPaymentMethod) {
            requireView().findViewById<TextView>(R.id.fragmentOrderCreationPaymentMethodNameTextView).text =
                typePaymentMethod.text
            requireView().findViewById<ImageView>(R.id.fragmentOrderCreationPaymentMethodImageView)
                .setImageResource(typePaymentMethod.iconRes)
        } else if (typePaymentMethod is ResourcePaymentMethod) {
            requireView().findViewById<TextView>(R.id.fragmentOrderCreationPaymentMethodNameTextView).text =
                String.format("%s %s", resources.getText(typePaymentMethod.titleResId), typePaymentMethod.name)
            requireView().findViewById<ImageView>(R.id.fragmentOrderCreationPaymentMethodImageView)
                .setImageResource(typePaymentMethod.iconRes)
        } else if (typePaymentMethod is PersonalAccountModel) {
            requireView().findViewById<TextView>(R.id.fragmentOrderCreationPaymentMethodNameTextView).text =
                typePaymentMethod.title
            requireView().findViewById<ImageView>(R.id.fragmentOrderCreationPaymentMethodImageView)
                .setImageResource(typePaymentMethod.iconRes)
        }

    }

    override fun showPriceChangedDialog() {
        // Does nothing while detached; an earlier price dialog is dismissed first.
        val context = context ?: return
        priceChangeDialog?.dismiss()
        val alert = AlertDialogBuilder(context).apply {
            setMessage(getString(R.string.price_change))
            setPositiveButtonText(getString(R.string.ok))
            // Confirming clears the tariff selection so the user picks again at the new price.
            setPositiveClickListener { clearTariffs() }
        }.create()
        priceChangeDialog = alert
        priceChangeDialog?.show()
    }

    override fun showDebtDialog() {
        // A new dialog is built only while none is showing, so a closed one does not block later calls.
        if (debtDialog?.alertDialog?.isShowing != true) {
            debtDialog?.dismiss()
            // Without a context nothing is built, and debtDialog keeps its old, already-dismissed
            // reference.
            context?.let {
                AlertDialogBuilder(it).apply {
                    setTitle(getString(R.string.dialog_alert_in_debt_title))
                    setMessage(getString(R.string.dialog_alert_in_debt_info))
                    setNegativeButtonText(getString(R.string.dialog_close))
                    setPositiveButtonText(getString(R.string.dialog_pay_for_debt))
                    setPositiveClickListener {
                        createPresenter().onDebtPayClick()
                    }
                }.create()
            }?.let {
                debtDialog = it
                debtDialog?.show()
            }
        }
    }

    override fun showOptionsCount(text: String) {
        requireView().findViewById<TextView>(R.id.fragmentOrderCreationOptionsCountTextView).text = text
    }

    override fun showTariffs(tariffs: List<ServiceOption>, selectedPosition: Int) {
        view?.findViewById<TariffDescriptionView>(R.id.fragmentOrderCreationTariffDescriptionView)?.apply {
            // Deferred by 30 ms; if the view is already gone, nothing is scheduled.
            postDelayed(TariffDescriptionRunnable(this, tariffs, selectedPosition), 30)
        }
    }

    override fun showServiceNotSupported() {
    }

    override fun showTariffList(tariffs: List<ServiceOption>, itemSelectedPosition: Int) {
        requireView().findViewById<TariffRecycler>(R.id.fragmentOrderCreationTariffsRecyclerView).apply {
            // The selected position is set before the list so the new items are bound with it, and
            // the scroll is posted 50 ms later.
            selectedPosition = itemSelectedPosition
            setTariffs(tariffs)
            postDelayed(RecyclerScrollRunnable(this), 50)
        }
    }

    override fun drawRoute(route: List<GeoPoint>, addressPositionList: List<GeoPoint>) {
        // The route is grey, or black when detached, and its 4 dp width is converted to pixels
        // before the presenter draws it.
        val routeColor = context?.let { ContextCompat.getColor(it, R.color.colorGrey) } ?: Color.BLACK
        val routePolyline = GpsPolyline(routeColor, resources.dpToPx(4f), route)
        createPresenter().drawRoute(routePolyline, addressPositionList)
    }

    override fun showRouteLength(distance: String) {
        // The distance string is inserted into the kilometre template resource.
        requireView().findViewById<TextView>(R.id.fragmentOrderCreationRouteInformationTextView).text = String.format(
            getString(R.string.f_r_info_km),
            distance
        )
        requireView().findViewById<LinearLayout>(R.id.fragmentOrderCreationRouteInformationLinearLayout).show()
    }

    override fun hideRouteInfo() {
        requireView().findViewById<LinearLayout>(R.id.fragmentOrderCreationRouteInformationLinearLayout).hide()
    }

    override fun clearTariffs() {
        // Safe to call after the view is gone, for example from the price-change dialog button,
        // because it goes through the nullable view.
        view?.findViewById<TariffRecycler>(R.id.fragmentOrderCreationTariffsRecyclerView)?.let {
            it.clearSelection()
        }
    }

    override fun hideCityDestination() {
        requireView().findViewById<TextView>(R.id.fragmentOrderCreationCityDestinationAddressTextView).hide()
    }

    override fun hideCityDestinationAddress() {
        requireView().findViewById<TextView>(R.id.fragmentOrderCreationCityDestinationAddressTextView).hide()
    }

    override fun showWarning(message: String?) {
        // A non-null message shows the bottom warning line and sets the button row's weightSum to
        // 10. Null hides the line and sets it to 6, which changes how much of the row each
        // weighted child takes.
        message?.let {
            requireView().findViewById<TextView>(R.id.fragmentOrderCreationButtonOrderBottomTextView).text = it
            requireView().findViewById<TextView>(R.id.fragmentOrderCreationButtonOrderBottomTextView).show()
            requireView().findViewById<LinearLayout>(R.id.fragmentOrderCreationButtonLinearLayout).weightSum = 10f
        } ?: run {
            requireView().findViewById<TextView>(R.id.fragmentOrderCreationButtonOrderBottomTextView).hide()
            requireView().findViewById<LinearLayout>(R.id.fragmentOrderCreationButtonLinearLayout).weightSum = 6f
        }
    }

    override fun showDepartureAddress(clientAddress: ClientAddress, showFullAddress: Boolean) {
        // nameParts holds the house number first and the street or place name second.
        val houseNumber = clientAddress.address.nameParts.first
        val name = clientAddress.address.nameParts.second
        requireView().findViewById<TextView>(R.id.fragmentOrderCreationCityDepartureAddressTextView).apply {
            // Full mode shows the name; otherwise it shows the city name only when a city is set,
            // and null otherwise.
            text = if (showFullAddress) name else clientAddress.address.city?.let { clientAddress.address.cityName }
            with(requireView().findViewById<TextView>(R.id.fragmentOrderCreationAddressNameTextView)) {
                // The city line is shown only when a name exists and differs from the house
                // number; the main line then allows 2 lines if a city is set and 1 if not.
                if (name.isNotEmpty() && name != houseNumber) {
                    this@apply.show()
                    isSingleLine = false
                    ellipsize = TextUtils.TruncateAt.END
                    if (clientAddress.address.city != null) maxLines = 2
                    else maxLines = 1
                } else {
                    isSingleLine = false
                    ellipsize = TextUtils.TruncateAt.END
                    maxLines = 2
                    this@apply.hide()
                }
            }
            // Even when shown above, the city line is hidden again if it ended up with no text.
            if (this@apply.text.isNullOrEmpty())
                this@apply.hide()
        }
        requireView().findViewById<TextView>(R.id.fragmentOrderCreationAddressNameTextView).text = houseNumber
        requireView().findViewById<TextView>(R.id.fragmentOrderCreationAddressCommentTextView).apply {
            val details = clientAddress.details
            var text1: String
            // Entrance, flat and comment are each added only if present, each followed by one
            // space except the comment. For example, entrance "3", flat "12" and comment "gate"
            // give "<entrance text> <flat text> gate".
            val entrance = if (!details.entrance.isNullOrBlank()) getString(
                R.string.order_creation_front_door_acronym,
                details.entrance
            ) else ""
            val floor = if (!details.flat.isNullOrBlank()) getString(
                R.string.order_creation_flat_acronym,
                details.flat
            ) else ""

            val comment = details.comment ?: ""

            text1 = ""
            if (entrance.isNotEmpty())
                text1 += "$entrance "
            if (floor.isNotEmpty())
                text1 += "$floor "
            if (comment.isNotEmpty())
                text1 += "$comment"

            text = text1

            // The detail line is hidden when every part was empty, which leaves only trailing
            // spaces or nothing.
            if (text.isNotBlank())
                this@apply.show()
            else
                this@apply.hide()
        }
        // The address lines may have changed in height, so the map padding is re-measured.
        updateMapPadding()
    }
}
