/*
 * Drives the screen for creating a hitchhiking ticket as the Moxy view of
 * HitchhikingCreateTicketPresenter. Taps on each field go through listener objects or onClick
 * lambdas to the presenter. The presenter answers through the show* methods, which restyle the
 * field, set its text and dismiss the dialog that fed it. Origin and destination search run in two
 * address picker sheets whose pages the presenter loads and appends. The date dialog is built in
 * onViewCreated, so showDatePicker works only after that. Saving becomes possible once the day and
 * time labels no longer show their placeholders.
 */
package com.gartebex.ui.main.hitchhiking.createTicket

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.gartebex.DayLabels
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.AddressItem
import com.gartebex.models.ui.TicketData
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.customView.PagingRecyclerView
import com.gartebex.ui.main.hitchhike.AddressPickerSheet
import com.gartebex.ui.main.hitchhike.HitchhikeAddressAdapter
import com.gartebex.ui.main.hitchhike.HitchhikeCommentPickerDialog
import com.gartebex.ui.main.hitchhike.HitchhikePricePickerFragment
import com.gartebex.ui.main.hitchhike.HitchhikeTagsPickerFragment
import com.gartebex.ui.main.hitchhike.HitchhikeTimePickerFragment
import com.gartebex.util.applyTitleStyle
import com.gartebex.util.hideKeyboardOnTouch
import com.gartebex.util.setImageTintRes
import com.gartebex.util.onClick
import com.gartebex.util.setTextColorRes
import java.math.BigDecimal
import java.util.Calendar
import moxy.presenter.InjectPresenter

class HitchhikingCreateTicketFragment : BaseFragment(), HitchhikingCreateTicketView {

    @InjectPresenter
    lateinit var presenter: HitchhikingCreateTicketPresenter

    private val layoutId = R.layout.fragment_hitchhiking_ticket

    // Address pickers and their paging listeners
    private val originAdapter = AddressPickerSheet()
    /**
     * Forwards each page the origin list asks for to the presenter, which replies through
     * showOriginAddresses; nothing is done when a page completes.
     */
    private val originPagingListener = object : PagingRecyclerView.PagingListener {

        override fun onPageCompleted(page: Int) {}

        override fun loadPage(page: Int) {
            presenter.loadOriginPage(page)
        }
    }
    private val destinationAdapter = AddressPickerSheet()
    /**
     * Same paging bridge as the origin one, but routed to the destination search.
     */
    private val destinationPagingListener = object : PagingRecyclerView.PagingListener {

        override fun onPageCompleted(page: Int) {}

        override fun loadPage(page: Int) {
            presenter.loadDestinationPage(page)
        }
    }

    // Time picker dialog
    private val timeDialog = HitchhikeTimePickerFragment()

    // Date dialog
    private val dateSetListener = DateSetListener(this)
    /**
     * Assigned only in onViewCreated, and only when an activity is attached; showDatePicker before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var datePickerDialog: DatePickerDialog

    // Price picker dialog
    private val priceDialog = HitchhikePricePickerFragment()

    // Tags picker dialog
    private val tagsDialog = HitchhikeTagsPickerFragment()

    // Comment picker dialog
    private val commentDialog = HitchhikeCommentPickerDialog()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ticket data passed in the arguments under "dataForCreateTickets" is handed to the
        // presenter; with no arguments or no parcel under that key, nothing is passed.
        arguments?.let {
            it.getParcelable<TicketData>("dataForCreateTickets")?.let { data ->
                presenter.setTicketData(data)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Pans the window instead of resizing it while the keyboard is open, and does so on every
        // resume.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.hideKeyboardOnTouch()
        configureToolbar()
        // Each sheet starts with an empty adapter whose select listener also gets the sheet
        // itself, plus the paging listener and a search-text listener tied to this fragment.
        with(originAdapter) {
            bindAdapter(
                HitchhikeAddressAdapter(
                    ArrayList<AddressItem>(),
                    OriginSelectListener(this@HitchhikingCreateTicketFragment, originAdapter)
                ),
                originPagingListener
            )
            setTextChangedListener(OriginSearchListener(this@HitchhikingCreateTicketFragment))
            setLabelRes(R.string.origin_hitchhiking)
        }
        with(destinationAdapter) {
            bindAdapter(
                HitchhikeAddressAdapter(
                    ArrayList<AddressItem>(),
                    DestinationSelectListener(this@HitchhikingCreateTicketFragment, destinationAdapter)
                ),
                destinationPagingListener
            )
            setTextChangedListener(DestinationSearchListener(this@HitchhikingCreateTicketFragment))
            setLabelRes(R.string.destination_hitchhiking)
        }
        timeDialog.setTimeListener(TimeDialogListener(this))
        activity?.let { act ->
            val now = Calendar.getInstance()
            // Opens on today's date, and minDate set to the current time keeps earlier days out of
            // reach.
            datePickerDialog = DatePickerDialog(
                act,
                dateSetListener,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
            )
            datePickerDialog.datePicker.minDate = System.currentTimeMillis()
        }
        priceDialog.setPriceListener(PriceDialogListener(this))
        commentDialog.setOnConfirmAction(CommentDialogListener(this))
        tagsDialog.setTagsListener(TagsDialogListener(this))
        view.findViewById<View>(R.id.fragmentHitchhikingCreateTicketSaveTicketTextView).onClick {
            presenter.onSaveClicked()
        }
        view.findViewById<View>(R.id.fragmentHitchhikingTicketOriginView).onClick {
            // The isAdded check stops a second tap from showing the sheet again while it is open.
            // Old results are cleared before an empty query asks the presenter for a fresh first
            // list.
            if (!originAdapter.isAdded) {
                originAdapter.show(childFragmentManager, null)
                clearOriginAddresses()
                presenter.searchOrigin("")
            }
        }
        view.findViewById<View>(R.id.fragmentHitchhikingTicketDestinationView).onClick {
            if (!destinationAdapter.isAdded) {
                destinationAdapter.show(childFragmentManager, null)
                clearDestinationAddresses()
                presenter.searchDestination("")
            }
        }
        // Day, time, price, comment and tag taps go through listener objects given this fragment,
        // not through inline lambdas.
        view.findViewById<View>(R.id.fragmentHitchhikingTicketDayView).setOnClickListener(DayClickListener(this))
        view.findViewById<View>(R.id.fragmentHitchhikingTicketTimeView).setOnClickListener(TimeClickListener(this))
        view.findViewById<View>(R.id.fragmentHitchhikingTicketPriceView).setOnClickListener(PriceClickListener(this))
        view.findViewById<View>(R.id.fragmentHitchhikingTicketCommentView).setOnClickListener(CommentClickListener(this))
        view.findViewById<View>(R.id.fragmentHitchhikingTicketTagsView).setOnClickListener(TagsClickListener(this))
    }

    override val layoutResId: Int get() {
        return layoutId
    }

    override fun showOriginAddresses(addresses: List<AddressItem>) {
        // Appends rather than replaces, so successive pages pile up until clearOriginAddresses
        // empties the list.
        originAdapter.addAddresses(addresses)
        originAdapter.stopLoading()
    }

    override fun clearOriginAddresses() {
        // stopLoading also runs on clear, so an emptied list shows no loading state.
        originAdapter.clearAddresses()
        originAdapter.stopLoading()
    }

    override fun showOrigin(addressName: String) {
        // Grey text with a primary-coloured icon marks the field as filled, in the same way as the
        // other filled fields.
        requireView().findViewById<TextView>(R.id.fragmentHitchhikingTicketOriginTextView).setTextColorRes(context, R.color.colorGrey)
        requireView().findViewById<ImageView>(R.id.fragmentHitchhikingTicketOriginImageView).setImageTintRes(R.color.colorPrimary)
        requireView().findViewById<TextView>(R.id.fragmentHitchhikingTicketOriginTextView).setText(addressName)
    }

    override fun showDestinationAddresses(addresses: List<AddressItem>) {
        // Appends like the origin list, so each destination page adds to what is already shown.
        destinationAdapter.addAddresses(addresses)
        destinationAdapter.stopLoading()
    }

    override fun clearDestinationAddresses() {
        destinationAdapter.clearAddresses()
        destinationAdapter.stopLoading()
    }

    override fun showDestination(addressName: String) {
        requireView().findViewById<TextView>(R.id.fragmentHitchhikingTicketDestinationTextView).setTextColorRes(context, R.color.colorGrey)
        requireView().findViewById<ImageView>(R.id.fragmentHitchhikingTicketDestinationImageView).setImageTintRes(R.color.colorPrimary)
        requireView().findViewById<TextView>(R.id.fragmentHitchhikingTicketDestinationTextView).setText(addressName)
    }

    override fun showDay(dayOfWeek: Int, dayOfMonth: Int) {
        requireView().findViewById<TextView>(R.id.fragmentHitchhikingTicketDayTextView).setTextColorRes(context, R.color.colorGrey)
        requireView().findViewById<ImageView>(R.id.fragmentHitchhikingTicketDayImageView).setImageTintRes(R.color.colorPrimary)
        // dayOfWeek is used directly as an index into DayLabels.labels() and must fall within that
        // list. For example, if that label reads "Friday" and dayOfMonth is 12, the label becomes
        // "12 friday".
        val dayOfWeekStringRes = DayLabels.labels()[dayOfWeek]
        val dayCombination = "$dayOfMonth ${getString(dayOfWeekStringRes)}".lowercase()
        requireView().findViewById<TextView>(R.id.fragmentHitchhikingTicketDayTextView).setText(dayCombination)
    }

    override fun showDatePicker(year: Int, month: Int, dayOfMonth: Int) {
        // Moves the selection to the date the presenter supplies before showing, so the dialog
        // does not simply reopen on its last pick.
        datePickerDialog.updateDate(year, month, dayOfMonth)
        datePickerDialog.show()
    }

    override fun showTime(time: String) {
        requireView().findViewById<TextView>(R.id.fragmentHitchhikingTicketTimeTextView).setTextColorRes(context, R.color.colorGrey)
        requireView().findViewById<ImageView>(R.id.fragmentHitchhikingTicketTimeImageView).setImageTintRes(R.color.colorPrimary)
        requireView().findViewById<TextView>(R.id.fragmentHitchhikingTicketTimeTextView).setText(time)
    }

    override fun showTimeDialog(hours: Int, minutes: Int) {
        // The time is set only when the dialog is not already showing, so an open dialog keeps
        // what the user has chosen.
        if (!timeDialog.isAdded) {
            timeDialog.setTime(hours, minutes)
            timeDialog.show(childFragmentManager, null)
        }
    }

    override fun showPrice(price: String) {
        requireView().findViewById<TextView>(R.id.fragmentHitchhikingTicketPriceTextView).setTextColorRes(context, R.color.colorGrey)
        requireView().findViewById<ImageView>(R.id.fragmentHitchhikingTicketPriceImageView).setImageTintRes(R.color.colorPrimary)
        // The price dialog is closed here once the presenter has taken the confirmed value.
        priceDialog.dismiss()
        requireView().findViewById<TextView>(R.id.fragmentHitchhikingTicketPriceTextView).setText(price)
    }

    override fun showPriceDialog(price: BigDecimal?) {
        if (!priceDialog.isAdded) {
            // A null price leaves whatever value the dialog already holds.
            price?.let {
                priceDialog.setPrice(it.toString())
            }
            priceDialog.show(childFragmentManager, null)
        }
    }

    override fun showComment(comment: String) {
        // A non-empty comment styles the field as filled and turns the trailing icon into a close
        // button that clears it. An empty one restores the placeholder text, grey styling and
        // arrow icon, and removes that click handler.
        if (comment.isNotEmpty()) {
            requireView().findViewById<ImageView>(R.id.fragmentHitchhikingTicketCommentInteractionImageView).setImageResource(
                R.drawable.ic_close_gray
            )
            requireView().findViewById<TextView>(R.id.fragmentHitchhikingTicketCommentTextView).setTextColorRes(context, R.color.colorGrey)
            requireView().findViewById<ImageView>(R.id.fragmentHitchhikingTicketCommentImageView).setImageTintRes(R.color.colorPrimary)
            requireView().findViewById<TextView>(R.id.fragmentHitchhikingTicketCommentTextView).setText(comment)
            requireView().findViewById<ImageView>(R.id.fragmentHitchhikingTicketCommentInteractionImageView).setOnClickListener(
                ClearCommentClickListener(this)
            )
        } else {
            requireView().findViewById<ImageView>(R.id.fragmentHitchhikingTicketCommentInteractionImageView).setImageResource(
                R.drawable.ic_arrow_right
            )
            requireView().findViewById<TextView>(R.id.fragmentHitchhikingTicketCommentTextView)
                .setTextColorRes(context, R.color.colorHitchhikeGray)
            requireView().findViewById<ImageView>(R.id.fragmentHitchhikingTicketCommentImageView)
                .setImageTintRes(R.color.colorHitchhikeGray)
            requireView().findViewById<TextView>(R.id.fragmentHitchhikingTicketCommentTextView).setText(R.string.comment_hitchhiking)
            requireView().findViewById<ImageView>(R.id.fragmentHitchhikingTicketCommentInteractionImageView).setOnClickListener(
                null
            )
        }
        // Dismissed in both branches, so confirming or clearing a comment always closes its
        // dialog.
        commentDialog.dismiss()
    }

    override fun showCommentDialog(comment: String?) {
        if (!commentDialog.isAdded) {
            // A null comment opens the dialog with an empty text.
            commentDialog.setComment(comment ?: "")
            commentDialog.show(childFragmentManager, null)
        }
    }

    override fun showTags(tags: String?) {
        // Colours follow blankness only, and the text below follows nullness only. A non-null
        // string with none of the known tags therefore gets an empty label, not the placeholder.
        if (tags.isNullOrBlank()) {
            requireView().findViewById<TextView>(R.id.fragmentHitchhikingTicketTagsTextView)
                .setTextColorRes(context, R.color.colorHitchhikeGray)
            requireView().findViewById<ImageView>(R.id.fragmentHitchhikingTicketTagsImageView)
                .setImageTintRes(R.color.colorHitchhikeGray)
        } else {
            requireView().findViewById<TextView>(R.id.fragmentHitchhikingTicketTagsTextView).setTextColorRes(context, R.color.colorGrey)
            requireView().findViewById<ImageView>(R.id.fragmentHitchhikingTicketTagsImageView).setImageTintRes(R.color.colorPrimary)
        }
        requireView().findViewById<TextView>(R.id.fragmentHitchhikingTicketTagsTextView).apply {
            // Matches by substring in a fixed order of passenger, cargo, then parcel, whatever
            // order and separator the input uses. Only the first name found keeps its capital
            // letter: "Package,Passenger" gives the passenger label, then ", " and the lowercased
            // parcel label.
            val tagsRepresentation = tags?.let {
                val parsedTags = StringBuilder()
                if (it.contains("Passenger")) {
                    parsedTags.append(getString(R.string.passenger))
                }
                if (it.contains("Cargo")) {
                    if (parsedTags.isEmpty()) {
                        parsedTags.append(getString(R.string.cargo))
                    } else {
                        parsedTags.append(", ")
                        parsedTags.append(getString(R.string.cargo).lowercase())
                    }
                }
                if (it.contains("Package")) {
                    if (parsedTags.isEmpty()) {
                        parsedTags.append(getString(R.string.parcel))
                    } else {
                        parsedTags.append(", ")
                        parsedTags.append(getString(R.string.parcel).lowercase())
                    }
                }
                parsedTags.toString()
            } ?: getString(R.string.tags_hitchhiking)
            text = tagsRepresentation
        }
    }

    override fun showTagsDialog(tags: String?) {
        if (!tagsDialog.isAdded) {
            // Null tags leave the dialog's current selection unchanged.
            tags?.let {
                tagsDialog.setTags(it)
            }
            tagsDialog.show(childFragmentManager, null)
        }
    }

    override fun enableSaveTicketIfReady() {
        // Readiness is judged only by the day and time labels differing from their placeholder
        // strings; origin, destination, price, comment and tags are not checked. This method only
        // ever enables the save button and never disables it.
        if (requireView().findViewById<TextView>(R.id.fragmentHitchhikingTicketTimeTextView).text != getString(R.string.time_hitchhiking) &&
            requireView().findViewById<TextView>(R.id.fragmentHitchhikingTicketDayTextView).text != getString(R.string.day_hitchhiking)) {
            requireView().findViewById<TextView>(R.id.fragmentHitchhikingCreateTicketSaveTicketTextView).isClickable = true
            requireView().findViewById<TextView>(R.id.fragmentHitchhikingCreateTicketSaveTicketTextView).setBackgroundResource(
                R.drawable.bg_dialog_ok
            )
        }
    }

    /**
     * Uses requireView, so it must run after the view exists; it is called from onViewCreated.
     */
    private fun configureToolbar() {
        requireView().let {
            // The back arrow calls the presenter rather than closing the screen directly.
            setupToolbar(it.findViewById<Toolbar>(R.id.toolbar), R.drawable.ic_arrow_back_white_24dp) {
                presenter.onBackClicked()
            }
            it.findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(R.drawable.bg_my_address_gradient)
            it.findViewById<TextView>(R.id.toolbarTitleTextView).applyTitleStyle()
            it.findViewById<TextView>(R.id.toolbarTitleTextView).setText(R.string.hitchhiking_ticket_creation)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
