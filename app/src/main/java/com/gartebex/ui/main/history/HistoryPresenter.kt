/*
 * Pages through order history 15 orders at a time, continuing from the id of the last loaded
 * order. The loading and endReached flags stop overlapping requests and stop requests after an
 * empty page. On every attach, an order id held by the repository is looked up on a computation
 * thread. That order is then removed on the main thread, and the view is told which position went
 * away. Navigation goes through the Cicerone router.
 */
package com.gartebex.ui.main.history

import com.gartebex.models.ui.ShortOrderInfo
import com.gartebex.domain.repository.HistoryRepository
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.HistoryDetailsScreen
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import ru.terrakok.cicerone.Router
import moxy.InjectViewState
import timber.log.Timber
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

@InjectViewState
class HistoryPresenter(
    private val router: Router,
    private val historyUseCase : HistoryRepository
) : BasePresenter<HistoryView>() {

    val historyOrders: MutableList<ShortOrderInfo> = mutableListOf()

    private var endReached: Boolean = false
    private var loading: Boolean = false

    override fun attachView(view: HistoryView?) {
        super.attachView(view)
        // setOrderId(null) runs right after the subscription is made, so the id is used at most
        // once even if the lookup has not finished yet.
        historyUseCase.getOrderId()?.let { orderId ->
                Single.fromCallable(Callable { indexOfOrder(orderId) })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ removeOrderAt(it) },{ Timber.e(it)})
                    .addTo(disposables)
            historyUseCase.setOrderId(null)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadNextPage()
    }

    fun openDetails(shortOrderInfo: ShortOrderInfo) {
        router.navigateTo(HistoryDetailsScreen(shortOrderInfo))
    }

    fun goBack() {
        router.exit()
    }

    fun loadNextPage() {
        if (loading) return
        if (endReached) return
        loading = true
        // For the first page the list is empty, so fromId is null.
        val fromId = historyOrders.lastOrNull()?.id
        subscribe(historyUseCase.loadHistoryOrders(fromId, 15)?.delay(200, TimeUnit.MILLISECONDS), {
            // After an empty page, loading is never reset. Both endReached and loading therefore
            // block all later calls.
            if (it.isEmpty()) {
                endReached = true
                return@subscribe
            }
            historyOrders += it
            viewState.notifyHistoryChanged()
            loading = false
        }, {
            Timber.e(it)
            viewState.showNetworkError()
            loading = false
        })
    }

    /**
     * Returns -1 when no loaded order has this id.
     */
    private fun indexOfOrder(orderId: Long) : Int {
        return historyOrders.indexOfFirst { it.id == orderId }
    }

    /**
     * The list entry and the adapter notification use the same index, which keeps the two in step;
     * -1 is ignored.
     */
    private fun removeOrderAt(itemPosition: Int) {
        if (itemPosition > -1) {
            historyOrders.removeAt(itemPosition)
            viewState.removeItem(itemPosition)
        }
    }

}
