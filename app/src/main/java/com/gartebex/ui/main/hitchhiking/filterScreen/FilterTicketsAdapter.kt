/*
 * Shows a filter panel followed by a list of driver tickets in one RecyclerView, with the panel
 * always at adapter position 0 and ticket i at position i + 1. The host fills the public tickets
 * list, sets the currency sign, and pushes a new HitchhikingFilterState through setViewState,
 * which rebinds only the panel. Taps on panel rows and their trailing icons go to the
 * FilterViewCallback, and taps on a ticket card go to onTicketClicked. A shared set of ticket ids
 * makes each ticket's scale-in animation run once, and detaching a ticket view cancels the
 * animation and restores the card's scale.
 */
package com.gartebex.ui.main.hitchhiking.filterScreen

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.DayLabels
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.DriverShortTicket
import com.gartebex.util.ViewUtils
import kotlinx.android.synthetic.main.item_drivers_ticket.view.*
import kotlinx.android.synthetic.main.item_filter_tickets.view.*
import java.util.Locale

/**
 * Takes the panel's callback, its first state and the ticket click handler; the state is kept and
 * can be replaced later, the callback is fixed.
 */
class FilterTicketsAdapter(
    filterViewCallback: FilterViewCallback,
    filterViewState: HitchhikingFilterState,
    private val onTicketClicked: (DriverShortTicket) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gets every pick and clear event from the panel; it is also used by ticket-independent header
     * code only.
     */
    private val callback: FilterViewCallback = filterViewCallback
    private var viewState: HitchhikingFilterState = filterViewState

    /**
     * Read by position - 1 in onBindViewHolder; nothing in this class notifies the RecyclerView
     * when this list changes, so whoever edits it has to.
     */
    val tickets: MutableList<DriverShortTicket> = mutableListOf()
    /**
     * Appended to each formatted price at bind time; it starts empty, so prices bound before
     * setCurrencySign show no sign.
     */
    private var currencySign: String = ""

    /**
     * Shared by all ticket holders, so a ticket whose animation has finished once is not animated
     * again even when bound to another holder.
     */
    private val shownTicketIds = arrayListOf<Long>()

    // The filter header always occupies position 0, tickets follow it.
    override fun getItemCount() = 1 + tickets.size

    /**
     * The empty-list check only matters at position 0, because getItemCount is then 1 and no other
     * position exists.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 || tickets.isEmpty()) VIEW_TYPE_HEADER else VIEW_TYPE_TICKET
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            (holder as FilterHeaderViewHolder).bind(viewState)
        } else {
            // Shifts past the panel row, so position 1 reads tickets[0] and position 3 reads
            // tickets[2].
            val pos = position - 1
            (holder as DriverTicketViewHolder).bind(tickets[pos])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_filter_tickets, parent, false)
            FilterHeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_drivers_ticket, parent, false)
            DriverTicketViewHolder(view)
        }
    }

    /**
     * Runs when a view leaves the screen, so a ticket that scrolls away mid-animation is not left
     * scaled down when its holder is reused.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is DriverTicketViewHolder) {
            holder.recycle()
        }
    }

    /**
     * Does not notify the adapter; tickets already on screen keep their old sign until they are
     * bound again.
     */
    fun setCurrencySign(currencySign: String) {
        this.currencySign = currencySign
    }

    fun setViewState(filterViewState: HitchhikingFilterState) {
        this.viewState = filterViewState
        // Only position 0 is rebound, so the ticket rows are left untouched when the filter state
        // changes.
        notifyItemChanged(0)
    }

    inner class DriverTicketViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * Produces values from 0.8 to 1.0 over 300 ms, easing fast then slow; one animator lives
         * per holder and is reused for every ticket that holder binds.
         */
        private val showAnimator = ValueAnimator.ofFloat(0.8f, 1.0f).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = 300
        }

        fun bind(driverShortTicket: DriverShortTicket) {
            val address = "${driverShortTicket.origin} - ${driverShortTicket.destination}"
            itemView.itemDriversTicketAddressTextView.text = address
            itemView.itemDriversTicketTimeTextView.text =
                ViewUtils.formatTime(driverShortTicket.time, itemView.context)
            val car = "${driverShortTicket.car.brand} ${driverShortTicket.car.model}"
            itemView.itemDriversTicketCarTextView.text = car
            // No separator is added, so the sign follows the formatted amount directly.
            val price = ViewUtils.formatAmount(driverShortTicket.price) + currencySign
            itemView.itemDriversTicketPriceTextView.text = price

            // Set again on every bind because holders are reused; the listener must capture the
            // ticket now shown, not the one bound earlier.
            ViewUtils.setOnClickListener(itemView.itemDriversTicketConstraintLayout) {
                onTicketClicked.invoke(driverShortTicket)
            }

            // Each tag icon is set to shown or hidden on every bind, so a reused view never keeps
            // an icon from its previous ticket.
            val tags = driverShortTicket.tags
            if (!tags.isNullOrEmpty()) {
                if (tags.contains("Cargo")) {
                    ViewUtils.show(itemView.itemDriversTicketCargoImageView)
                } else {
                    ViewUtils.hide(itemView.itemDriversTicketCargoImageView)
                }

                if (tags.contains("Passenger")) {
                    ViewUtils.show(itemView.itemDriversTicketPassengerImageView)
                } else {
                    ViewUtils.hide(itemView.itemDriversTicketPassengerImageView)
                }

                if (tags.contains("Package")) {
                    ViewUtils.show(itemView.itemDriversTicketPackageImageView)
                } else {
                    ViewUtils.hide(itemView.itemDriversTicketPackageImageView)
                }
            } else {
                ViewUtils.hide(itemView.itemDriversTicketCargoImageView)
                ViewUtils.hide(itemView.itemDriversTicketPassengerImageView)
                ViewUtils.hide(itemView.itemDriversTicketPackageImageView)
            }

            // The appear animation is played only once per ticket.
            if (!shownTicketIds.contains(driverShortTicket.id)) {
                // Listeners are added on each bind of a ticket not yet recorded, before start.
                showAnimator.addUpdateListener(ShowAnimationUpdateListener(this))
                showAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {
                    }

                    // The id is recorded only here, when the animation ends, so a ticket bound
                    // again before that animates again.
                    override fun onAnimationEnd(animation: Animator?) {
                        shownTicketIds.add(driverShortTicket.id)
                    }

                    override fun onAnimationCancel(animation: Animator?) {
                    }

                    override fun onAnimationStart(animation: Animator?) {
                    }

                })
                showAnimator.start()
            }
        }

        /**
         * Called from onViewDetachedFromWindow; the null-safe calls leave scale unchanged when the
         * layout has no card view.
         */
        fun recycle() {
            showAnimator.cancel()
            itemView.itemDriversTicketCardView?.scaleX = 1.0f
            itemView.itemDriversTicketCardView?.scaleY = 1.0f
        }
    }

    /**
     * Rebinds the whole panel from a state each time setViewState triggers position 0; every
     * section below sets text, tints, icon and icon action in both branches so no value from an
     * earlier state survives.
     */
    inner class FilterHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(filterViewState: HitchhikingFilterState) {
            // Whole-row taps always open the picker; only the trailing icon switches between pick
            // and clear.
            ViewUtils.setOnClickListener(itemView.fragmentHitchhikingFilterOriginView) {
                callback.onPickOrigin()
            }

            ViewUtils.setOnClickListener(itemView.fragmentHitchhikingFilterDestinationView) {
                callback.onPickDestination()
            }

            ViewUtils.setOnClickListener(itemView.fragmentHitchhikingFilterTimeView) {
                callback.onPickTime()
            }

            ViewUtils.setOnClickListener(itemView.fragmentHitchhikingFilterDayView) {
                callback.onPickDay()
            }

            ViewUtils.setOnClickListener(itemView.fragmentHitchhikingFilterTagsView) {
                callback.onPickTags()
            }

            // A filled value gets grey text, a primary-tinted icon and a close icon that clears
            // it; an empty one gets the placeholder string, gray tints and an arrow icon that
            // opens the picker. Destination, time and tags below follow the same rule.
            val originAddressName = filterViewState.originAddressName
            val iconRes: Int
            if (originAddressName.isNotEmpty()) {
                itemView.fragmentHitchhikingFilterOriginTextView.text = originAddressName
                ViewUtils.setTintColor(
                    itemView.fragmentHitchhikingFilterOriginTextView,
                    R.color.colorGrey
                )
                ViewUtils.setTintColor(
                    itemView.fragmentHitchhikingFilterOriginImageView,
                    R.color.colorPrimary
                )
                // Set directly and replaced on every bind, so the icon's action always matches the
                // current state.
                itemView.fragmentHitchhikingFilterOriginInteractImageView.setOnClickListener {
                    callback.onClearOrigin()
                }
                iconRes = R.drawable.ic_close_gray
            } else {
                val address = itemView.context.getString(R.string.origin_hitchhiking)
                itemView.fragmentHitchhikingFilterOriginTextView.text = address
                ViewUtils.setTintColor(
                    itemView.fragmentHitchhikingFilterOriginTextView,
                    R.color.colorHitchhikeGray
                )
                ViewUtils.setTintColor(
                    itemView.fragmentHitchhikingFilterOriginImageView,
                    R.color.colorHitchhikeGray
                )
                itemView.fragmentHitchhikingFilterOriginInteractImageView.setOnClickListener {
                    callback.onPickOrigin()
                }
                iconRes = R.drawable.ic_arrow_right
            }
            itemView.fragmentHitchhikingFilterOriginInteractImageView.setImageResource(iconRes)

            val destinationAddressName = filterViewState.destinationAddressName
            val dIconRes: Int
            if (destinationAddressName.isNotEmpty()) {
                itemView.fragmentHitchhikingFilterDestinationTextView.text =
                    destinationAddressName
                ViewUtils.setTintColor(
                    itemView.fragmentHitchhikingFilterDestinationTextView,
                    R.color.colorGrey
                )
                ViewUtils.setTintColor(
                    itemView.fragmentHitchhikingFilterDestinationImageView,
                    R.color.colorPrimary
                )
                itemView.fragmentHitchhikingFilterDestinationIconImageView.setOnClickListener {
                    callback.onClearDestination()
                }
                dIconRes = R.drawable.ic_close_gray
            } else {
                val address = itemView.context.getString(R.string.destination_hitchhiking)
                itemView.fragmentHitchhikingFilterDestinationTextView.text = address
                ViewUtils.setTintColor(
                    itemView.fragmentHitchhikingFilterDestinationTextView,
                    R.color.colorHitchhikeGray
                )
                ViewUtils.setTintColor(
                    itemView.fragmentHitchhikingFilterDestinationImageView,
                    R.color.colorHitchhikeGray
                )
                itemView.fragmentHitchhikingFilterDestinationIconImageView.setOnClickListener {
                    callback.onPickDestination()
                }
                dIconRes = R.drawable.ic_arrow_right
            }
            itemView.fragmentHitchhikingFilterDestinationIconImageView.setImageResource(
                dIconRes
            )

            val timeTicket = filterViewState.timeTicket
            val tIconRes: Int
            // Same rule as origin with the branches in the opposite order: an empty string is the
            // unset case.
            if (timeTicket.isEmpty()) {
                ViewUtils.setTintColor(
                    itemView.fragmentHitchhikingFilterTimeTextView,
                    R.color.colorHitchhikeGray
                )
                ViewUtils.setTintColor(
                    itemView.fragmentHitchhikingFilterTimeImageView,
                    R.color.colorHitchhikeGray
                )
                itemView.fragmentHitchhikingFilterTimeIconImageView.setOnClickListener {
                    callback.onPickTime()
                }
                val address = itemView.context.getString(R.string.time_hitchhiking)
                itemView.fragmentHitchhikingFilterTimeTextView.text = address
                tIconRes = R.drawable.ic_arrow_right
            } else {
                ViewUtils.setTintColor(
                    itemView.fragmentHitchhikingFilterTimeTextView,
                    R.color.colorGrey
                )
                ViewUtils.setTintColor(
                    itemView.fragmentHitchhikingFilterTimeImageView,
                    R.color.colorPrimary
                )
                itemView.fragmentHitchhikingFilterTimeTextView.text = timeTicket
                itemView.fragmentHitchhikingFilterTimeIconImageView.setOnClickListener {
                    callback.onClearTime()
                }
                tIconRes = R.drawable.ic_close_gray
            }
            itemView.fragmentHitchhikingFilterTimeIconImageView.setImageResource(
                tIconRes
            )

            val tags = filterViewState.tags
            val pIconRes: Int
            // Null or blank tags count as no tags chosen.
            if (tags.isNullOrBlank()) {
                val address = itemView.context.getString(R.string.tags_hitchhiking)
                itemView.fragmentHitchhikingFilterTagsTextView.text = address
                ViewUtils.setTintColor(
                    itemView.fragmentHitchhikingFilterTagsTextView,
                    R.color.colorHitchhikeGray
                )
                ViewUtils.setTintColor(
                    itemView.fragmentHitchhikingFilterTagsImageView,
                    R.color.colorHitchhikeGray
                )
                itemView.fragmentHitchhikingFilterTagsIconImageView.setOnClickListener {
                    callback.onPickTags()
                }
                pIconRes = R.drawable.ic_arrow_right
            } else {
                // Labels are added in a fixed order: passenger, cargo, parcel. Only the first
                // keeps its case, and later ones are lowercased after ", ". Tags containing
                // "Cargo" and "Package" gives the cargo label followed by ", " and the lowercased
                // parcel label. Checks are substring matches on the tags.
                val stringBuilder = StringBuilder()
                // If tags is not blank but holds none of the three words, the builder stays empty
                // and the row shows empty text with the filled styling and a clear icon.
                if (tags.contains("Passenger")) {
                    stringBuilder.append(itemView.context.getString(R.string.passenger))
                }
                if (tags.contains("Cargo")) {
                    if (stringBuilder.isEmpty()) {
                        stringBuilder.append(itemView.context.getString(R.string.cargo))
                    } else {
                        stringBuilder.append(", ").append(
                            itemView.context.getString(R.string.cargo).lowercase(Locale.ROOT)
                        )
                    }
                }
                if (tags.contains("Package")) {
                    if (stringBuilder.isEmpty()) {
                        stringBuilder.append(itemView.context.getString(R.string.parcel))
                    } else {
                        stringBuilder.append(", ").append(
                            itemView.context.getString(R.string.parcel).lowercase(Locale.ROOT)
                        )
                    }
                }
                itemView.fragmentHitchhikingFilterTagsTextView.text = stringBuilder.toString()
                ViewUtils.setTintColor(
                    itemView.fragmentHitchhikingFilterTagsTextView,
                    R.color.colorGrey
                )
                ViewUtils.setTintColor(
                    itemView.fragmentHitchhikingFilterTagsImageView,
                    R.color.colorPrimary
                )

                itemView.fragmentHitchhikingFilterTagsIconImageView.setOnClickListener {
                    callback.onClearTags()
                }
                pIconRes = R.drawable.ic_close_gray
            }
            itemView.fragmentHitchhikingFilterTagsIconImageView.setImageResource(
                pIconRes
            )

            // The day is a pair of nullable numbers: week-day index first, day of month second.
            val dayTicket = filterViewState.dayTicket
            val dayOfWeek = dayTicket.first
            val dayOfMonth = dayTicket.second

            // When either part is null, no day view is touched, so the day row keeps whatever an
            // earlier bind set.
            if (dayOfWeek != null && dayOfMonth != null) {
                val dIconRes: Int
                // A value of -1 in either part means no day is chosen, and the placeholder branch
                // runs.
                if (dayOfWeek != -1 && dayOfMonth != -1) {
                    val dayTextView = itemView.fragmentHitchhikingFilterDayTextView
                    ViewUtils.setTintColor(dayTextView, R.color.colorGrey)
                    ViewUtils.setTintColor(
                        itemView.fragmentHitchhikingFilterDayImageView,
                        R.color.colorPrimary
                    )
                    // dayOfWeek indexes the list from DayLabels.labels() and the label resource is
                    // resolved through the context; for dayOfMonth 14 and dayOfWeek 2 the text is
                    // 14, a space, then the label at index 2, all lowercased with Locale.ROOT.
                    val d = "${dayOfMonth} ${itemView.context.getString(DayLabels.labels()[dayOfWeek])}"
                    dayTextView.text = d.lowercase(Locale.ROOT)
                    itemView.fragmentHitchhikingFilterDayIconImageView.setOnClickListener {
                        callback.onClearDay()
                    }
                    dIconRes = R.drawable.ic_close_gray
                } else {
                    ViewUtils.setTintColor(
                        itemView.fragmentHitchhikingFilterDayTextView,
                        R.color.colorHitchhikeGray
                    )
                    val address = itemView.context.getString(R.string.day_hitchhiking)
                    itemView.fragmentHitchhikingFilterDayTextView.text = address
                    ViewUtils.setTintColor(
                        itemView.fragmentHitchhikingFilterDayImageView,
                        R.color.colorHitchhikeGray
                    )
                    itemView.fragmentHitchhikingFilterDayIconImageView.setOnClickListener {
                        callback.onPickDay()
                    }
                    dIconRes = R.drawable.ic_arrow_right
                }
                itemView.fragmentHitchhikingFilterDayIconImageView.setImageResource(
                    dIconRes
                )
            }
        }
    }

    /**
     * The two view types returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder; the header is 0 and tickets are 1.
     */
    companion object Constants {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_TICKET = 1
    }
}
