package com.gartebex.domain

/** The finished order was closed by the user. */
class OrderClosedEvent
