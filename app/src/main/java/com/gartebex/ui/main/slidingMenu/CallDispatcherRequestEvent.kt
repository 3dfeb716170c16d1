package com.gartebex.ui.main.slidingMenu

/** Asks MainPresenter for the call-the-dispatcher dialog. */
class CallDispatcherRequestEvent
