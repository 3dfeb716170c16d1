/*
 * Drives the order completion screen. On first attach it loads the order info and the
 * finished-order sum for orderId, sends them to the view state, and clears the user session data.
 * Ratings are stored through setOrderCount, and a 300 ms debounced trigger opens the rating screen
 * when the stored value is positive. Closing, sending, back press and a failed order-info load all
 * end in completeAndNavigate. setOrderArguments must run before the first attach.
 */
package com.gartebex.ui.main.orderCompletion

import com.gartebex.domain.OrderClosedEvent
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.repository.impl.PreferencesStore
import com.gartebex.models.ui.OrderInfo2
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.DepartureMapScreen
import com.gartebex.ui.navigation.OneScreenOrderCreation
import com.gartebex.ui.navigation.RatingScreen
import com.gartebex.util.ViewUtils
import io.reactivex.rxjava3.subjects.PublishSubject
import moxy.InjectViewState
import java.util.concurrent.TimeUnit

@InjectViewState
class OrderCompletionPresenter(private val router: ru.terrakok.cicerone.Router,
                               private val orderProcessingUseCase: OrderRepository,
                               private val orderUseCase: UserSessionStore,
                               private val serviceUseCase: ServiceUseCase,
                               private val appSettingsUseCase: PreferencesStore,
                               private val rxBusCommon: RxBusCommon) : BasePresenter<OrderCompletionView>() {

    /**
     * Stays 0 until setOrderArguments runs.
     */
    private var orderId: Long = 0
    private val confirmSubject = PublishSubject.create<Unit>()
    private var navigationType = "regularNavigation"

    private fun closeOnError() {
        completeAndNavigate()
    }

    fun onCloseClicked() {
        completeAndNavigate()
    }

    fun triggerRatingCheck() {
        confirmSubject.onNext(Unit)
    }

    fun setRating(rating: Int) {
        orderProcessingUseCase.setOrderCount(rating)
    }

    fun onSendClicked() {
        completeAndNavigate()
    }

    private fun showFinishedOrderInfo(finishedOrderInfo: OrderInfo2) {
        val fractionalPart = ViewUtils.getFractionalPart(finishedOrderInfo.sum)
        // A "00" fractional part means a whole sum, so only the integer part is shown. Otherwise
        // the fractional part is shown with a comma prefix.
        if (fractionalPart != "00") {
            viewState.showFractionalPartOfPrice(",$fractionalPart")
        }
        // toInt truncates, so a sum of 12.5 shows "12" as the integer part.
        viewState.showIntPartOfPrice(finishedOrderInfo.sum.toInt().toString())
        viewState.showCurrencySign(serviceUseCase.serviceOptionValue)
    }

    private fun completeAndNavigate() {
        // Resetting the count to 0 means a debounced rating check that is still pending finds
        // nothing and does not open the rating screen.
        orderProcessingUseCase.setOrderCount(0)
        rxBusCommon.publish(OrderClosedEvent())
        // "regularNavigation" uses router.backTo and any other value uses router.newRootScreen. The dark theme
        // picks OneScreenOrderCreation.
        if(navigationType.equals("regularNavigation"))
            if(appSettingsUseCase.isDarkTheme()) router.backTo(OneScreenOrderCreation()) else router.backTo(DepartureMapScreen())
        else
            if(appSettingsUseCase.isDarkTheme()) router.newRootScreen(OneScreenOrderCreation()) else router.newRootScreen(DepartureMapScreen())

    }

    fun setOrderArguments(valIdRoute: Long, valNavigationType: String) {
        navigationType = valNavigationType
        orderId = valIdRoute
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // If the order info fails to load, the screen is closed as if the user had pressed close.
        subscribe(
                orderProcessingUseCase.getOrderInfo(orderId),
                {
                    viewState.showOrderInfo(it)
                }, {
            closeOnError()
        }
        )

        // Errors here are ignored, which leaves the price fields empty.
        subscribe(
                orderProcessingUseCase.getOrderInfoFinished(orderId),
                {
                    showFinishedOrderInfo(it)
                }, {
        }
        )
        // Rating changes within 300 ms of each other collapse into one check. The check is
        // observed on the main thread because it may navigate.
        disposables.add(
                confirmSubject.debounce(300, TimeUnit.MILLISECONDS)
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe({ showRatingIfNeeded(it) }, { })
        )

        // Runs right after the loads are subscribed, without waiting for their results.
        orderUseCase.clearUserData()

    }

    private fun showRatingIfNeeded(t: Unit) {
        // A null count counts as 0, because elvis binds tighter than the comparison.
        if (orderProcessingUseCase.getOrderCount() ?: 0 > 0)
            router.navigateTo(RatingScreen(orderId, navigationType))
    }

    override fun attachView(view: OrderCompletionView?) {
        super.attachView(view)
        // Runs on every attach, so a re-created view gets the stored rating even though showRating
        // is not kept in the view state.
        val orderCount = orderProcessingUseCase.getOrderCount()
        if (orderCount != null) viewState.showRating(orderCount)
    }
}
