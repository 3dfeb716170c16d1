/*
 * Shows and edits one existing request. The ticket from the arguments goes to the presenter, which
 * pushes its fields back through EditTicketView calls. Typing in the origin or destination field
 * runs an address search and shows suggestions, and the date, time and tags pickers return their
 * results to the presenter. Price and comment are read from their fields only when save is tapped.
 */
package com.gartebex.ui.main.hitchhiking.editTicket

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.AddressItem
import com.gartebex.models.ui.ClientTicket
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.main.hitchhike.HitchhikeAddressAdapter
import com.gartebex.ui.main.hitchhike.HitchhikeTagsPickerFragment
import com.gartebex.ui.main.hitchhike.HitchhikeTimePickerFragment
import com.gartebex.util.ViewUtils
import kotlinx.android.synthetic.main.fragment_hitchhiking_edit_ticket.*
import moxy.presenter.InjectPresenter
import java.math.BigDecimal

/** Edits one of the client's requests, given as the "clientTicket" argument. */
class HitchhikingEditTicketFragment : BaseFragment(), EditTicketView {

    /**
     * Set by Moxy through this fragment's presenter binder.
     */
    @InjectPresenter
    lateinit var presenter: HitchhikingEditTicketPresenter

    override val layoutResId: Int = R.layout.fragment_hitchhiking_edit_ticket

    /**
     * Both dialogs are built once per fragment and reused; the isAdded checks below keep a second
     * tap from showing one twice.
     */
    private val timeDialog = HitchhikeTimePickerFragment()
    private val tagsDialog = HitchhikeTagsPickerFragment()
    /**
     * The last tags shown, null when empty, used to prefill the tags dialog.
     */
    private var tags: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a "clientTicket" argument the presenter gets no ticket and fills in only the
        // currency.
        arguments?.getParcelable<ClientTicket>("clientTicket")?.let { presenter.setTicket(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp) { presenter.onBackClicked() }
        onTyped(editTicketOriginEditText) { presenter.searchOrigin(it) }
        onTyped(editTicketDestinationEditText) { presenter.searchDestination(it) }
        editTicketDateTextView.setOnClickListener { presenter.onDateClicked() }
        editTicketTimeTextView.setOnClickListener { presenter.onTimeClicked() }
        editTicketTagsTextView.setOnClickListener {
            if (!tagsDialog.isAdded) {
                tagsDialog.setTags(tags)
                tagsDialog.show(childFragmentManager, null)
            }
        }
        // These listeners are set on each view creation; each one closes its dialog first, then
        // hands the picked value to the presenter.
        timeDialog.setTimeListener { hour, minute -> timeDialog.dismiss(); presenter.onTimeSet(hour, minute) }
        tagsDialog.setTagsListener { tags -> tagsDialog.dismiss(); presenter.onTagsSet(tags) }
        editTicketSaveTextView.setOnClickListener {
            // Price and comment go as raw text; the presenter parses the price and turns an empty
            // comment into null.
            presenter.onSaveClicked(editTicketPriceEditText.text.toString(), editTicketCommentEditText.text.toString())
        }
    }

    /** Only what the client types counts, not the text the screen sets. */
    private fun onTyped(editText: EditText, action: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Text the presenter sets while the field has no focus starts no search;
                // hideSuggestions clears focus for this reason.
                if (editText.hasFocus()) action(s.toString())
            }
        })
    }

    override fun showProgress() = ViewUtils.show(editTicketProgressBar)

    override fun hideProgress() = ViewUtils.hide(editTicketProgressBar)

    override fun showOrigin(origin: String?) {
        editTicketOriginEditText.setText(origin)
    }

    override fun showDestination(destination: String?) {
        editTicketDestinationEditText.setText(destination)
    }

    override fun showCarName(carName: String?) {
        editTicketCarTextView.text = carName
    }

    override fun showName(name: String) {
        editTicketNameTextView.text = name
    }

    override fun showOriginSuggestions(addressesOrigin: List<AddressItem>) {
        showSuggestions(addressesOrigin) { presenter.selectOrigin(it) }
    }

    override fun showDestinationSuggestions(addressesDestination: List<AddressItem>) {
        showSuggestions(addressesDestination) { presenter.selectDestination(it) }
    }

    private fun showSuggestions(addresses: List<AddressItem>, onSelected: (AddressItem) -> Unit) {
        // Each call replaces the adapter with a new one built on a copy of the list, and a pick
        // goes to the given presenter method.
        editTicketSuggestionsRecyclerView.adapter = HitchhikeAddressAdapter(ArrayList(addresses), onSelected)
        ViewUtils.show(editTicketSuggestionsRecyclerView)
    }

    override fun hideSuggestions() {
        ViewUtils.hide(editTicketSuggestionsRecyclerView)
        // Focus is dropped from both fields so that the presenter's following setText is not taken
        // as typing.
        editTicketOriginEditText.clearFocus()
        editTicketDestinationEditText.clearFocus()
    }

    override fun showTags(tags: String) {
        // An empty string is kept as null so the tags dialog opens with no tags, while the label
        // shows the placeholder.
        this.tags = tags.ifEmpty { null }
        editTicketTagsTextView.text = tags.ifEmpty { getString(R.string.tags_hitchhiking) }
    }

    override fun showComment(comment: String?) {
        editTicketCommentEditText.setText(comment)
    }

    override fun showDate(date: String) {
        editTicketDateTextView.text = date
    }

    override fun showCurrency(currencySign: String?) {
        editTicketCurrencyTextView.text = currencySign
    }

    override fun showDatePicker(year: Int, month: Int, day: Int) {
        DatePickerDialog(requireContext(), { _, y, m, d -> presenter.onDateSet(y, m, d) }, year, month, day).apply {
            // Days before the current moment cannot be picked. The chosen month comes back 0-based
            // and goes to the presenter as it is.
            datePicker.minDate = System.currentTimeMillis()
        }.show()
    }

    override fun setTime(hour: Int, minute: Int) {
        // The text is zero-padded 24-hour time, so hour 7 and minute 5 show as "07:05".
        editTicketTimeTextView.text = String.format("%02d:%02d", hour, minute)
    }

    override fun showTimePicker(hour: Int, minute: Int) {
        if (!timeDialog.isAdded) {
            timeDialog.setTime(hour, minute)
            timeDialog.show(childFragmentManager, null)
        }
    }

    override fun showPrice(price: BigDecimal?) {
        // toPlainString shows a price of 1E+3 as "1000"; a null price clears the field.
        editTicketPriceEditText.setText(price?.toPlainString())
    }
}
