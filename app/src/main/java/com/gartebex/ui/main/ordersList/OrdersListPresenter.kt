/*
 * Loads the order history for the list screen. If that list is empty, it resets navigation to an
 * order creation screen chosen by the dark theme setting. Each view attach and each refresh calls
 * loadOrders, where ordersLoading lets only one load run. Results pass through onOrdersLoaded into
 * displayOrders, which stops the spinner and either shows the list or resets navigation.
 */
package com.gartebex.ui.main.ordersList

import com.gartebex.domain.repository.OrderRepository
import com.gartebex.repository.impl.PreferencesStore
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.ShortOrderInfo
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.DepartureMapScreen
import com.gartebex.ui.navigation.OneScreenOrderCreation
import com.gartebex.ui.navigation.OrderProcessingScreen
import ru.terrakok.cicerone.Router
import moxy.InjectViewState
import java.util.concurrent.TimeUnit

@InjectViewState
class OrdersListPresenter(
    private val orderProcessing: OrderRepository,
    private val appSettings: PreferencesStore,
    private val router: Router
) : BasePresenter<OrdersListView>() {

    /**
     * Item click handler given to the view; navigateTo keeps the list on the back stack beneath
     * order processing.
     */
    private val openOrderProcessing = { shortOrderInfo: ShortOrderInfo ->
        router.navigateTo(OrderProcessingScreen(shortOrderInfo.id))
    }

    private val onOrdersLoaded = { orderList: List<ShortOrderInfo> ->
        displayOrders(orderList)
    }

    private var ordersLoading: Boolean = false

    private fun loadOrders() {
        // While a load is running, a refresh or reattach does nothing, and the spinner keeps going
        // until that load ends.
        if (!ordersLoading) {

            ordersLoading = true

            if (orders.isEmpty()) {
                // The 150 ms delay postpones delivery of each fetched list, including an empty
                // one, by that amount.
                subscribe(orderProcessing.getOrderHistory()
                        .delay(150, TimeUnit.MILLISECONDS),
                        { onOrdersLoaded(it.map { it.toUiModel() }) },
                        {
                            timber.log.Timber.e(it)
                            // Clearing the flag on error lets a later refresh or reattach retry.
                            ordersLoading = false
                            viewState.stopRefreshing()
                        }
                )
            } else {
                displayOrders(orders)
                orders = emptyList()
            }
        }
    }

    private var orders: List<ShortOrderInfo> = emptyList()

    private fun displayOrders(orderList: List<ShortOrderInfo>) {
        viewState.stopRefreshing()
        when (orderList.isEmpty()) {
            true -> {
                if (appSettings.isDarkTheme()) {
                    // newRootScreen clears the back stack, so Back cannot return to the empty
                    // list.
                    router.newRootScreen(OneScreenOrderCreation())
                } else {
                    router.newRootScreen(DepartureMapScreen())
                }

            }
            else -> {
                viewState.showOrders(orderList, openOrderProcessing)
                ordersLoading = false
            }
        }
    }

    override fun attachView(view: OrdersListView) {
        super.attachView(view)
        loadOrders()
    }

    fun onAddOrderClick() {
        if (appSettings.isDarkTheme()) {
            router.navigateTo(OneScreenOrderCreation())
        } else {
            router.navigateTo(DepartureMapScreen())
        }
    }

    fun refreshOrders() {
        loadOrders()
    }
    
}
