/*
 * Holds a location that threads can swap atomically, plus a timestamp.
 */
package com.gartebex.domain.datasource

import android.location.Location
import java.util.concurrent.atomic.AtomicReference

interface RouteStateHolder {
    val location: AtomicReference<Location?>
    val timestamp: Long
}
