package com.gartebex.ui.main.orderCompletion

import com.gartebex.domain.OrderClosedEvent
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.repository.impl.PreferencesStore
import com.gartebex.models.ui.FinishedOrderInfo
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.DepartureMapScreen
import com.gartebex.ui.navigation.OneScreenOrderCreation
import com.gartebex.ui.navigation.RatingScreen
import com.gartebex.util.ViewUtils
import d.b.a.l.b_2
import moxy.InjectViewState
import java.util.concurrent.TimeUnit

@InjectViewState
class OrderCompletionPresenter(private val router: j.a.a.f_2,
                               private val orderProcessingUseCase: OrderRepository,
                               private val orderUseCase: UserSessionStore,
                               private val serviceUseCase: ServiceUseCase,
                               private val appSettingsUseCase: PreferencesStore,
                               private val rxBusCommon: RxBusCommon) : BasePresenter<OrderCompletionView>() {

    /**
     * Must be set through setOrderArguments before onFirstViewAttach, which loads both order
     * queries with it.
     */
    private var orderId: Long = 0
    private val confirmSubject = b_2.b<Unit>()
    private var navigationType = "regularNavigation"

    private fun closeOnError() {
        completeAndNavigate()
    }

    fun onCloseClicked() {
        completeAndNavigate()
    }

    /**
     * Each call feeds the 300 ms debounce below, so quick successive rating changes lead to one
     * check.
     */
    fun triggerRatingCheck() {
        confirmSubject.onNext(Unit)
    }

    fun setRating(rating: Int) {
        orderProcessingUseCase.setSelectedTab(rating)
    }

    fun onSendClicked() {
        completeAndNavigate()
    }

    private fun showFinishedOrderInfo(x: FinishedOrderInfo) {
        val fractionalPart = ViewUtils.getFractionalPart(x.price)
        // A "00" fraction is not shown, so only the integer part appears. Any other fraction is
        // shown after a comma.
        if (fractionalPart != "00") {
            viewState.showFractionalPartOfPrice(",$fractionalPart")
        }
        viewState.showIntPartOfPrice(x.price.toInt().toString())
        viewState.showCurrencySign(serviceUseCase.getServiceOptionValue())
    }

    /**
     * Close, send and load failure all end here. The stored value is reset to 0 and
     * OrderClosedEvent is sent before navigating.
     */
    private fun completeAndNavigate() {
        orderProcessingUseCase.setSelectedTab(0)
        rxBusCommon.send(OrderClosedEvent())
        // "regularNavigation" uses router.c and any other value uses router.i. The dark theme
        // picks OneScreenOrderCreation.
        if(navigationType.equals("regularNavigation"))
            if(appSettingsUseCase.isDarkTheme()) router.c(OneScreenOrderCreation()) else router.c(DepartureMapScreen())
        else
            if(appSettingsUseCase.isDarkTheme()) router.i(OneScreenOrderCreation()) else router.i(DepartureMapScreen())

    }

    fun setOrderArguments(valIdRoute: Long, valNavigationType: String) {
        navigationType = valNavigationType
        orderId = valIdRoute
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        subscribeSafely(
                orderProcessingUseCase.getOrderInfo(orderId),
                {
                    viewState.showOrderInfo(it)
                }, {
            // If the order info fails to load, the screen closes as if the user had closed it.
            closeOnError()
        }
        )

        subscribeSafely(
                orderProcessingUseCase.getOrderInfoFinished(orderId),
                {
                    showFinishedOrderInfo(it)
                }, {
        }
        )
        disposables.b(
                confirmSubject.debounce(300, TimeUnit.MILLISECONDS)
                        .observeOn(d.b.a.a.a.b_2.a())
                        .subscribe({ showRatingIfNeeded(it) }, { })
        )

        orderUseCase.clearUserData()

    }

    private fun showRatingIfNeeded(t: Unit) {
        // A null count counts as 0, so no rating screen is opened.
        if (orderProcessingUseCase.getOrderCount() ?: 0 > 0)
            router.f(RatingScreen(orderId, navigationType))
    }

    override fun attachView(view: OrderCompletionView?) {
        super.attachView(view)
        val orderCount = orderProcessingUseCase.getOrderCount()
        // A null count leaves the rating bar as it is.
        if (orderCount != null) viewState.showRating(orderCount)
    }
}
