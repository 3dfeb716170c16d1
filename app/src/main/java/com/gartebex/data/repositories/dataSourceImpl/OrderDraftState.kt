/*
 * Holds the mutable fields of an order: addresses, options, price, timing and flags. It implements
 * RouteStateHolder by supplying an atomically held location and a timestamp. buildTimeSpan reads
 * timeOffset and formats it as either a date-time or a duration, depending on its type.
 */
package com.gartebex.data.repositories.dataSourceImpl

import android.location.Location
import com.gartebex.domain.datasource.RouteStateHolder
import com.gartebex.model.network.GeoRectangle
import com.gartebex.model.network.OrderHolder
import com.gartebex.model.network.OrderOption
import com.gartebex.model.network.TimeSpanText
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.TimeSetting
import org.joda.time.Duration
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference

class OrderDraftState : RouteStateHolder {

    override val location: AtomicReference<Location?> = AtomicReference(null)

    override var timestamp: Long = 0L

    var description: String? = null

    var mapRectangle: GeoRectangle? = null

    var useBonuses: Boolean = false

    var startAddress: ClientAddress? = null

    /**
     * These are val lists, so callers change their contents in place; the list references
     * themselves cannot be replaced.
     */
    val pickupAddresses: MutableList<ClientAddress> = mutableListOf()

    val destinationAddresses: MutableList<ClientAddress> = mutableListOf()

    var routeTickets: Map<Long, List<OrderOption>> = mapOf()

    var fixedPrice: BigDecimal? = null

    var timeOffset = TimeSetting()

    var sharedRide: Boolean = false

    var prepaid: Boolean = false

    var comment: String? = null

    var rate: Int? = null

    var routeId: Long = 0L

    var lastSyncTime: String? = null

    val serviceInfo = AtomicReference(OrderHolder())

    /**
     * The reference starts as null, so get() can return null until a value is set.
     */
    val promoText = AtomicReference<String>(null)

    /**
     * Returns null when no time is set ("0"); an "absolute" value is formatted as a
     * local date-time (empty on failure), any other value as an ISO duration.
     */
    fun buildTimeSpan(): TimeSpanText? {
        return if (timeOffset.value == "0") null else {
            TimeSpanText(
                timeOffset.type,
                if (timeOffset.type == "absolute") {
                    try {
                        val calendar = Calendar.getInstance()
                        // The value is read as epoch milliseconds. A non-numeric value throws
                        // NumberFormatException, which is caught below.
                        calendar.timeInMillis = timeOffset.value.toLong()
                        // The date is formatted in the device's default time zone, with no zone
                        // suffix.
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(calendar.time)
                    } catch (e: Throwable) {
                        ""
                    }
                } else {
                    // Here toLong sits outside any try, so a non-numeric value throws to the
                    // caller. For example, "90000" becomes "PT90S".
                    Duration.millis(timeOffset.value.toLong()).toString()
                }
            )
        }
    }
}
