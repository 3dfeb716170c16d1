package com.gartebex.ui.customView

/**
 * State of a paged load, also used for the pin on the pickup map: idle, loading, a loaded page
 * (on the pin, the minutes until a car arrives), refreshing (no car found) or an error.
 */
sealed class PagingState {
    object IdleState : PagingState()
    object LoadingState : PagingState()
    object RefreshingState : PagingState()
    object ErrorState : PagingState()
    data class LoadedPageState(val page: Int) : PagingState()
}
