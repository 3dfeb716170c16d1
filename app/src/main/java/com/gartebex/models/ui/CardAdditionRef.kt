package com.gartebex.models.ui

import com.gartebex.models.SerialParcelable
import com.gartebex.models.serialCreator

/** The page where a card is added. */
data class CardAdditionRef(val redirectUrl: String) : SerialParcelable {

    companion object {
        @JvmField
        val CREATOR = serialCreator<CardAdditionRef>()
    }
}
