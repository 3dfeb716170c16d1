/*
 * Runs a hitchhiking ticket filter screen: user actions from the adapter, dialogs and toolbar go
 * straight to HitchhikingFilterPresenter, and the presenter answers through the
 * HitchhikingFilterView methods. Most answers pass a HitchhikingFilterState to ticketAdapter,
 * which redraws the filter header and list from it. Two AddressPickerSheet instances serve origin
 * and destination, each with its own paging listener and text listener. Time, date, tags and
 * detail dialogs are separate. All dialogs and the adapter are created when the fragment is
 * constructed but are wired up only in onViewCreated, so the show methods depend on that having
 * run. The ticket list uses PagingRecyclerView: it is paused at start and after each loaded page,
 * and loading more goes through the presenter.
 */
package com.gartebex.ui.main.hitchhiking.filterScreen

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.AddressItem
import com.gartebex.models.ui.DriverShortTicket
import com.gartebex.models.ui.DriverTicket
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.customView.PagingRecyclerView
import com.gartebex.ui.main.hitchhike.AddressPickerSheet
import com.gartebex.ui.main.hitchhike.HitchhikeAddressAdapter
import com.gartebex.ui.main.hitchhike.HitchhikeInfoDialog
import com.gartebex.ui.main.hitchhike.HitchhikeTagsPickerFragment
import com.gartebex.ui.main.hitchhike.HitchhikeTimePickerFragment
import com.gartebex.util.ViewUtils
import moxy.presenter.InjectPresenter
import java.util.Calendar

class HitchhikingFilterFragment : BaseFragment(), HitchhikingFilterView, FilterViewCallback {

    @InjectPresenter
    lateinit var presenter: HitchhikingFilterPresenter


    private val layoutId = R.layout.fragment_hitchhiking_filter

    override val layoutResId: Int get() {
        return layoutId
    }

    private fun initToolbar() {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        // The back arrow does not pop the screen itself; the presenter decides what back means.
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, {
            presenter.onBackPressed()
        });
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(R.drawable.bg_my_address_gradient)

        val title = requireView().findViewById<TextView>(R.id.toolbarTitleTextView)
        ViewUtils.applyTypeface(title)
        title.setText(R.string.hitchhiking)
    }

    /**
     * The isAdded guard stops a second show of a sheet that is already on screen. After showing,
     * old suggestions are cleared and an empty query is sent, so the presenter can refill the list
     * from scratch.
     */
    override fun showOriginDialog() {
        if (!originDialog.isAdded) {
            originDialog.show(childFragmentManager, null)
            resetOriginSuggestions()
            presenter.onOriginQueryChanged("")
        }
    }

    /**
     * Each filter chip action is forwarded unchanged to the presenter method of the same meaning.
     */
    override fun onPickOrigin() = presenter.onPickOrigin()
    override fun onPickDestination() = presenter.onPickDestination()
    override fun onPickTime() = presenter.onPickTime()
    override fun onPickDay() = presenter.onPickDay()
    override fun onPickTags() = presenter.onPickTags()
    override fun onClearOrigin() = presenter.onClearOrigin()
    override fun onClearDestination() = presenter.onClearDestination()
    override fun onClearTime() = presenter.onClearTime()
    override fun onClearDay() = presenter.onClearDay()
    override fun onClearTags() = presenter.onClearTags()

    override fun onRefreshRequested() {
        presenter.onRefresh()
    }

    /**
     * The current tags are set before show, so the picker opens with the existing selection.
     */
    override fun showTagsDialog(tags: String?) {
        if (!tagsDialog.isAdded) {
            tagsDialog.setTags(tags)
            tagsDialog.show(childFragmentManager, null)
        }
    }

    override fun onLoadMore() {
        presenter.onLoadMore()
    }

    /**
     * ACTION_DIAL with a tel: URI opens a dialer with the number filled in but does not place the
     * call. The chooser is titled with the call string.
     */
    override fun dialPhone(phone: String) {
        startActivity(Intent.createChooser(
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone}")),
                getString(R.string.call)
        ))
    }

    override fun showEmptyState(placeholder: HitchhikingFilterView.Placeholder) {
        // The when is used as an expression, so it must cover every Placeholder value; adding a
        // value means adding a branch here.
        val resId = when (placeholder) {
            HitchhikingFilterView.Placeholder.ROUTES -> R.string.empty_result_hitchhike
            HitchhikingFilterView.Placeholder.TICKETS -> R.string.empty_result_hitchhike_tickets
        }
        val emptyStateText = requireView().findViewById<TextView>(R.id.fragmentHitchhikingFilterEmptyStateTextView)
        emptyStateText.setText(resId)
        ViewUtils.applyTypeface(emptyStateText)
        ViewUtils.show(emptyStateText)
    }

    override fun renderState(filterViewState: HitchhikingFilterState) {
        ticketAdapter.setViewState(filterViewState)
    }

    override fun onClearFilters() {
        presenter.onClearFilters()
    }

    override fun showDestinationDialog() {
        if (!destinationDialog.isAdded) {
            destinationDialog.show(childFragmentManager, null)
            resetDestinationSuggestions()
            presenter.onDestinationQueryChanged("")
        }
    }

    /**
     * Like renderState, but also closes the time picker, since a picked time is what applies this
     * filter.
     */
    override fun applyFilter(filterViewState: HitchhikingFilterState) {
        ticketAdapter.setViewState(filterViewState)
        timeDialog.dismiss()
    }

    override fun hideEmptyState() {
        ViewUtils.hide(requireView().findViewById(R.id.fragmentHitchhikingFilterEmptyStateTextView))
    }

    override fun onRefreshList() {
        presenter.onRefreshList()
    }

    override fun setCurrencySign(currencySign: String) {
        ticketAdapter.setCurrencySign(currencySign)
    }

    /**
     * Empties the list with a full refresh and pauses paging, so scrolling does not ask for more
     * pages of the cleared result.
     */
    override fun clearTickets() {
        ticketAdapter.tickets.clear()
        ticketAdapter.notifyDataSetChanged()
        requireView().findViewById<PagingRecyclerView>(R.id.fragmentHitchhikingFilterDriversTicketsRecyclerView).pausePaging()
    }

    override fun onLoadMoreTickets() {
        presenter.onLoadMoreTickets()
    }

    override fun onPageChanged() {
        presenter.onPageChanged()
    }

    override fun resetOriginSuggestions() {
        originDialog.clearAddresses()
        originDialog.stopLoading()
    }

    /**
     * Addresses are appended, so successive pages add up in the sheet; only
     * resetDestinationSuggestions clears them.
     */
    override fun setDestinationAddresses(addressesDestination: List<AddressItem>) {
        destinationDialog.addAddresses(addressesDestination)
        destinationDialog.stopLoading()
    }

    override fun resetDestinationSuggestions() {
        destinationDialog.clearAddresses()
        destinationDialog.stopLoading()
    }

    override fun onOriginClick() {
        showOriginDialog()
    }

    override fun setOriginAddresses(addressesOrigin: List<AddressItem>) {
        originDialog.addAddresses(addressesOrigin)
        originDialog.stopLoading()
    }

    override fun onResetFilter() {
        presenter.onResetFilter()
    }

    /**
     * Same isAdded guard as the address sheets; the time is set before the picker is shown.
     */
    override fun showTimePicker(hour: Int, minute: Int) {
        if (!timeDialog.isAdded) {
            timeDialog.setTime(hour, minute)
            timeDialog.show(childFragmentManager, null)
        }
    }

    /**
     * month follows Calendar numbering, so 0 is January. A platform dialog already on screen is
     * just kept shown, so no guard is used here.
     */
    override fun showDatePicker(year: Int, month: Int, day: Int) {
        datePickerDialog.updateDate(year, month, day)
        datePickerDialog.show()
    }

    /**
     * Same state update as renderState, and it closes the destination sheet once the destination
     * is saved.
     */
    override fun onFilterSaved(filterViewState: HitchhikingFilterState) {
        ticketAdapter.setViewState(filterViewState)
        destinationDialog.dismiss()
    }

    /**
     * The detail dialog is one instance reused for every ticket. A null comment or null tags become
     * an empty string.
     */
    override fun showTicketDetails(driverTicket: DriverTicket, currencySign: String) {
        with(ticketDetailDialog) {

            // Route text is the origin and destination joined by a spaced dash.
            address = "${driverTicket.origin} - ${driverTicket.destination}"
            // The currency sign follows the formatted amount with no space between them.
            price = "${ViewUtils.formatAmount(driverTicket.price)}$currencySign"
            driverTicket.comment?.let {
                comment = it
            } ?: run {
                comment = ""
            }
            driverTicket.tags?.let {
                tags = it
            } ?: run {
                tags = ""
            }
            // First argument: driver name, two spaces, rating and a period. Second: car brand and
            // registration number. The phone is passed separately for the call action.
            setContact("${driverTicket.driver.name}  ${driverTicket.driver.rating}.", "${driverTicket.car.brand} ${driverTicket.car.regNum}", driverTicket.driver.phone)
            date = ViewUtils.formatDate(driverTicket.date, this@HitchhikingFilterFragment.context)
            // The dialog is shown only when it is neither added nor visible and its cancelled flag
            // is false. The flag is set to true just before show, so repeated calls skip showing
            // until the flag turns false again.
            if (!isAdded && !isVisible && !cancelled && !isAdded) {
                cancelled = true
                show(this@HitchhikingFilterFragment.childFragmentManager, null)
            }
        }
    }

    /**
     * Appends to the end of the list. For example, with 10 items and 5 new ones, itemCount becomes
     * 15, and the range inserted starts at 15 - 5 = 10 and spans 5 items.
     */
    override fun appendTickets(shortTickets: List<DriverShortTicket>) {
        ticketAdapter.tickets.addAll(shortTickets)
        ticketAdapter.notifyItemRangeInserted(
                ticketAdapter.itemCount - shortTickets.size, shortTickets.size)

        // view may be null if the view is gone, so the loaded-page signal is then skipped.
        view?.findViewById<PagingRecyclerView>(R.id.fragmentHitchhikingFilterDriversTicketsRecyclerView)?.onLoadFinished()
        // Paging is paused again 300 ms later. The runnable looks the view up again because the
        // fragment view may have been destroyed in the meantime.
        requireView().postDelayed({ view?.findViewById<PagingRecyclerView>(R.id.fragmentHitchhikingFilterDriversTicketsRecyclerView)?.pausePaging() }, 300)
    }

    /**
     * Same state update, and it closes the origin sheet once the origin is saved.
     */
    override fun onOriginFilterSaved(filterViewState: HitchhikingFilterState) {
        ticketAdapter.setViewState(filterViewState)
        originDialog.dismiss()
    }

    override fun onSearchRequested() {
        presenter.onSearch()
    }

    override fun updateState(filterViewState: HitchhikingFilterState) {
        ticketAdapter.setViewState(filterViewState)
    }

    // The window resizes for the keyboard elsewhere; this screen pans instead while it is resumed.
    override fun onPause() {
        super.onPause()
        activity?.window
                ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    override fun onResume() {
        super.onResume()
        activity?.window
                ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Created once with the fragment and kept across view recreations; its adapter, listeners and
     * label are set in onViewCreated.
     */
    private val originDialog = AddressPickerSheet()


    /**
     * Scrolling in the origin sheet asks the presenter for the next page by number; results come
     * back through setOriginAddresses.
     */
    private val originPagingListener = object : PagingRecyclerView.PagingListener {
        override fun loadPage(page: Int) {
            presenter.loadOriginPage(page)
        }

        override fun onPageCompleted(page: Int) {

        }
    }

    private val destinationDialog = AddressPickerSheet()


    /**
     * Same paging for the destination sheet; results arrive through setDestinationAddresses.
     */
    private val destinationPagingListener = object : PagingRecyclerView.PagingListener {
        override fun loadPage(page: Int) {
            presenter.loadDestinationPage(page)
        }

        override fun onPageCompleted(page: Int) {

        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }


    private val timeDialog = HitchhikeTimePickerFragment()

    /**
     * Assigned only in onViewCreated and only when an activity is present; showDatePicker before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var datePickerDialog: DatePickerDialog
    /**
     * Holds this fragment and is handed to the date dialog when it is built in onViewCreated.
     */
    private val dateSetListener: DatePickerDialog.OnDateSetListener = DateSetListener(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.applyInsets(view)

        initToolbar()

        // Each sheet starts with an empty address list. Picks and typed text go through small
        // callback objects that hold this fragment.
        originDialog.bindAdapter(HitchhikeAddressAdapter(ArrayList(), PickupAddressCallback(this)), originPagingListener)
        originDialog.setTextChangedListener(OriginTextListener(this))
        originDialog.setLabelRes(R.string.origin_hitchhiking)

        destinationDialog.bindAdapter(HitchhikeAddressAdapter(ArrayList(), DestinationAddressCallback(this)), destinationPagingListener)
        destinationDialog.setTextChangedListener(DestinationPatternCallback(this))
        destinationDialog.setLabelRes(R.string.destination_hitchhiking)

        timeDialog.setTimeListener(TimeListener(this))

        // If no activity is attached, datePickerDialog is left unassigned.
        activity?.let {
            val currentDate = Calendar.getInstance()
            // The dialog opens on today's date, and minDate set to the current time blocks picking
            // past days.
            datePickerDialog = DatePickerDialog(it, dateSetListener, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH))
            datePickerDialog.datePicker.minDate = System.currentTimeMillis()
        }

        tagsDialog.setTagsListener(TagsListener(this))

        with(requireView()) {
            // The ticket list starts with paging paused, so scrolling does not fetch tickets
            // before the presenter starts loading.
            findViewById<PagingRecyclerView>(R.id.fragmentHitchhikingFilterDriversTicketsRecyclerView).pausePaging()
            findViewById<PagingRecyclerView>(R.id.fragmentHitchhikingFilterDriversTicketsRecyclerView).setPagingListener(TicketsPagingListener(this@HitchhikingFilterFragment))
            findViewById<PagingRecyclerView>(R.id.fragmentHitchhikingFilterDriversTicketsRecyclerView).setAdapter(ticketAdapter)
        }


        // The divider is added only if the drawable resolves; otherwise the list has no dividers.
        val decoration: DividerItemDecoration
        with(requireView().findViewById<RecyclerView>(R.id.fragmentHitchhikingFilterDriversTicketsRecyclerView)) {
            decoration = DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(this.context, R.drawable.driver_ticket_selector)?.let {
                decoration.setDrawable(it)
                addItemDecoration(decoration)
            }
        }

        // Tapping call in the detail dialog goes through the presenter instead of dialing
        // directly.
        ticketDetailDialog.setCallAction {
            presenter.onCallActionClicked()
        }

        ViewUtils.setOnClickListener(requireView().findViewById(R.id.fragmentHitchhikingFilterHistoryImageView)) { presenter.onHistoryClicked() }
        ViewUtils.setOnClickListener(requireView().findViewById(R.id.fragmentHitchhikingFilterCreateTicketTextView)) { presenter.onCreateTicketClicked() }
    }

    /**
     * Property initializers run in declaration order during construction, so the adapter exists
     * before any lifecycle callback even though it is declared last. It starts from an empty
     * HitchhikingFilterState, and a tapped ticket is passed to the presenter.
     */
    private val ticketAdapter = FilterTicketsAdapter(this, HitchhikingFilterState()) {
        presenter.onTicketClicked(it)
    }

    private val ticketDetailDialog = HitchhikeInfoDialog()
    private val tagsDialog = HitchhikeTagsPickerFragment()

}
