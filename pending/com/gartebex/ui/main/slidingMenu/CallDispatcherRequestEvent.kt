package com.gartebex.ui.main.slidingMenu

/**
 * Posted on the RxBus when the menu's call-the-dispatcher row is tapped; MainPresenter answers
 * with the confirmation dialog.
 */
class CallDispatcherRequestEvent
