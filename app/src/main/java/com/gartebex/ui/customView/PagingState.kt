package com.gartebex.ui.customView

/** Paged load state; on the pickup pin a loaded page is the minutes until a car arrives. */
sealed class PagingState {
    object IdleState : PagingState()
    object LoadingState : PagingState()
    object RefreshingState : PagingState()
    object ErrorState : PagingState()
    data class LoadedPageState(val page: Int) : PagingState()
}
