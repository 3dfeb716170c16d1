package com.gartebex.ui.main.orderProcessing

import android.view.View

/** Opens the chat of the order shown by the fragment; */
class ChatClickListener(private val fragment: OrderProcessingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.presenter.onChatClick()
    }
}
