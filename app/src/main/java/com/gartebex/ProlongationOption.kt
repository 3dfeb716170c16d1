package com.gartebex

/** The times, in minutes, by which a client may prolong the search for a car. */
enum class ProlongationOption(val type: Int) {
    FIVE(5),
    TEN(10),
    FIFTEEN(15)
}
