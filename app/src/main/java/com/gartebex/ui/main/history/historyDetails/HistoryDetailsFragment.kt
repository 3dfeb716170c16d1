/*
 * Shows the details of a past order (its map, route addresses, check, comment and date) and is
 * driven by HistoryDetailsPresenter through the HistoryDetailsView callbacks. onCreate passes the
 * order summary from the arguments to the presenter. The presenter then calls the show methods,
 * which reveal hidden views and swap child fragments into their container layouts. Clicks go back
 * to the presenter, except deletion, which first passes through a single confirmation dialog that
 * the fragment keeps and dismisses.
 */
package com.gartebex.ui.main.history.historyDetails

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.gartebex.Month
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.countries.AlertDialogBuilder
import com.gartebex.countries.DialogController
import com.gartebex.models.ui.CheckItem
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.OrderInfo2
import com.gartebex.models.ui.ShortOrderInfo
import com.gartebex.domain.MapCustomization
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.common.map.mapImplementation.MapImplementationFragment
import com.gartebex.ui.common.widgetListAddress.WidgetListAddressFragment
import com.gartebex.ui.common.widgetOrderCheck.WidgetOrderCheckFragment
import com.gartebex.util.ViewUtils
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_history_detalies.*
import moxy.presenter.InjectPresenter

class HistoryDetailsFragment : BaseFragment(), HistoryDetailsView {

    override val layoutResId: Int = R.layout.fragment_history_detalies
    /**
     * The toast is kept so that each new message cancels the previous one instead of queueing
     * behind it.
     */
    private var toast: Toast? = null
    /**
     * At most one delete dialog is held, and it is dismissed before being replaced and when the
     * view is destroyed.
     */
    private var deleteDialog: DialogController? = null

    @InjectPresenter
    lateinit var presenter: HistoryDetailsPresenter

    /**
     * The map fragment is created once per fragment instance, so each showMapFragment call puts
     * this same instance back into the container.
     */
    private val mapFragment = MapImplementationFragment()

    override fun showMapFragment() {
        childFragmentManager.beginTransaction()
                .replace(R.id.historyDetailsMapsFrameLayout, mapFragment)
                .commit()
    }

    override fun customizeMap(mapCustomizing: MapCustomization) {
        // The customization goes to whatever presenter the map fragment returns from
        // createPresenter.
        mapFragment.createPresenter().customizeMap(mapCustomizing)
    }

    override fun hideMap() {
        // INVISIBLE rather than GONE keeps the container's space, so the layout does not shift
        // when the map comes back.
        historyDetailsMapsFrameLayout.visibility = View.INVISIBLE
    }

    override fun showMapWithDelay() {
        historyDetailsMapsFrameLayout.apply {
            // The view is made visible 200 ms after this call.
            postDelayed({
                visibility = View.VISIBLE
            }, 200L)
        }
    }

    override fun showToPay(first: String?, second: String?, toPay: String) {
        ViewUtils.show(historyDetailsToPayConstraintLayout)
        historyDetailsUsedToPayTextView.text = toPay
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, the presenter is never asked to load, and the screen keeps
        // its hidden parts hidden.
        val shortOrderInfo = arguments?.getParcelable<ShortOrderInfo>("shortOrderInfo")
        shortOrderInfo?.let { presenter.loadShortOrderInfo(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        deleteDialog?.dismiss()
    }

    override fun showMessage(message: String) {
        toast?.cancel()
        toast = ViewUtils.showToast(this@HistoryDetailsFragment, message)
    }

    override fun showAddresses(addressesList: ArrayList<ClientAddress>) {
        ViewUtils.show(historyDetailsRepeatRouteTextView)
        // Reverse is offered for any list size other than one, so an order with a single address
        // offers only repeat.
        if (addressesList.size != 1) {
            ViewUtils.show(historyDetailsReversRouteTextView)
        }
        val transaction = childFragmentManager.beginTransaction()
        val fragment = WidgetListAddressFragment()
        val bundle = Bundle()
        // The list travels as a JSON string under "addressesList", which is the key the address
        // widget reads.
        val json: String = Gson().toJson(addressesList)
        bundle.putString("addressesList", json)
        fragment.arguments = bundle
        transaction.replace(R.id.historyDetailsContainerListAddressFrameLayout, fragment)
                .commit()
    }

    override fun showCheck(checkList: ArrayList<CheckItem>, orderInfoFinished: OrderInfo2) {
        val sum = orderInfoFinished.sum
        val bonuses = orderInfoFinished.bonuses
        // Bonus rows appear only when bonuses convert to a nonzero float; for example, a value of
        // 0 gives no extra rows.
        val isUsedBonuses = bonuses.toFloat() != 0.0f

        val additionalCheckList = if (isUsedBonuses) {
            arrayListOf(
                    CheckItem(
                            getString(R.string.order_sum_title).toUpperCase(Locale.ROOT),
                            sum
                    ),
                    CheckItem(
                            getString(R.string.order_used_bonuses_title).toUpperCase(Locale.ROOT),
                            bonuses
                    )
            )
        } else {
            // Null is stored under "additionalResultCheckItems", so the check widget receives no
            // extra rows.
            null
        }

        val fragment = WidgetOrderCheckFragment()
        val bundle = Bundle()
        bundle.putParcelableArrayList("resultCheckItems", checkList)
        bundle.putParcelableArrayList("additionalResultCheckItems", additionalCheckList)
        fragment.arguments = bundle

        ViewUtils.show(historyDetailsSeparatorCheckTop)
        ViewUtils.show(historyDetailsSeparatorCheckBottom)

        childFragmentManager.beginTransaction()
                .replace(R.id.historyDetailsContainerShowCheckFrameLayout, fragment)
                .commit()
    }

    override fun showOrderComment(comment: String) {
        ViewUtils.show(historyDetailsSeparatorOrderComment)
        historyDetailsOrderComment.text = comment
        ViewUtils.show(historyDetailsOrderComment)
    }

    /**
     * This expects at least 16 characters laid out as year 0–3, month 5–6, day 8–9 and time 11–15.
     * A shorter string makes removeRange throw, because the end would come before the start.
     */
    override fun showOrderDateTime(dateAndTime: String) = with(historyDetailsTimeAndDateTextView) {
        ViewUtils.show(this)
        val dateTimeLength = dateAndTime.length
        // Keeping the first 16 characters and then dropping 11 leaves characters 11–15, which is
        // the hours and minutes.
        val time = dateAndTime.removeRange(16, dateTimeLength)
                .toString()
                .drop(HistoryDetailsFragment.ZERO_INDEX + 11)
        val day = dateAndTime.removeRange(10, dateTimeLength)
                .toString()
                .drop(8)
                .removePrefix("0")
        // The month name comes from a resource; the numeric month in characters 5–6 is the
        // fallback.
        val month = context.getString(Month.parseFromCompletionDate(dateAndTime).monthStringResourceWithEnding)
                ?: dateAndTime.removeRange(7, dateTimeLength).toString().drop(5)
        val year = dateAndTime.removeRange(4, dateTimeLength).toString()
        // The string passed to the order_for template has the form "day month year, time".
        text = context.getString(R.string.order_for,
                "$day $month $year".plus(", ").plus(time))
    }

    private fun showDeleteDialog() {
        // The previous dialog is dismissed first, so repeated taps never stack dialogs.
        deleteDialog?.dismiss()

        val dialog = AlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.order_history_delete_dialog_title))
                .setMessage(getString(R.string.order_history_delete_dialog_message))
                .setNegativeButtonText(getString(R.string.no))
                .setPositiveButtonText(getString(R.string.yes))
                .setPositiveClickListener(DeleteConfirmCallback(this))
                .create()
        deleteDialog = dialog
        dialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only delete asks for confirmation; the route buttons call the presenter directly.
        ViewUtils.setOnClickListener(historyDetailsDeleteOrderTextView) { showDeleteDialog() }
        ViewUtils.setOnClickListener(historyDetailsReversRouteTextView) { presenter.onReverseRouteClick() }
        ViewUtils.setOnClickListener(historyDetailsRepeatRouteTextView) { presenter.onRepeatRouteClick() }
        // Back navigation from the toolbar is left to the presenter.
        setupToolbar(toolbar) {
            presenter.onBackClick() }
    }

    companion object {
        /**
         * ZERO_INDEX serves as the base offset when the time portion is cut from the date string.
         */
        const val ZERO_INDEX = 0
    }
}
