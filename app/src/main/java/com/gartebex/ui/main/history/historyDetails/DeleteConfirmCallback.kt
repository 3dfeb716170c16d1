package com.gartebex.ui.main.history.historyDetails

/** The positive answer of the delete dialog. */
class DeleteConfirmCallback(private val fragment: HistoryDetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.onDeleteConfirmed()
    }
}
