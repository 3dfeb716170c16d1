/*
 * Holds the rating screen's choices and sends them as feedback. The mark lives in the order
 * interactor, while the chosen suggestions and the comment are fields here. setOrderArguments
 * supplies the order before sending; onFirstViewAttach shows the stored mark and loads suggestions
 * for it. Sending and closing both end in completeAndNavigate, which sets the mark to 0, publishes
 * OrderClosedEvent and routes away.
 */
package com.gartebex.ui.main.rating

import com.gartebex.domain.OrderClosedEvent
import com.gartebex.domain.RxBusCommon
import com.gartebex.models.ui.CategoryWithOptions
import com.gartebex.models.ui.FeedbackParams
import com.gartebex.models.ui.OptionModel
import com.gartebex.repository.impl.ActiveOrderInteractor
import com.gartebex.repository.impl.PreferencesStore
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.DepartureMapScreen
import com.gartebex.ui.navigation.OneScreenOrderCreation
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

/** Rates a finished order; sending or closing leaves for order creation as the completion screen does. */
@InjectViewState
class RatingPresenter(
    private val router: Router,
    private val orderInteractor: ActiveOrderInteractor,
    private val appSettings: PreferencesStore,
    private val rxBusCommon: RxBusCommon
) : BasePresenter<RatingView>() {

    /**
     * Stays 0 until setOrderArguments runs; feedback is sent for whatever value is here.
     */
    private var orderId: Long = 0
    private var navigationType = "regularNavigation"
    private var comment: String? = null
    private var categories: List<CategoryWithOptions> = emptyList()
    /**
     * Filled by checkbox events and cleared on every reload of categories.
     */
    private val checkedOptions = mutableSetOf<OptionModel>()

    /** The mark chosen on the completion screen, kept by the order interactor. */
    private val rating: Int
        get() = orderInteractor.getOrderCount() ?: 0

    fun setOrderArguments(orderId: Long, navigationType: String) {
        this.orderId = orderId
        this.navigationType = navigationType
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showRating(rating)
        refreshRating()
    }

    fun setRating(rating: Int) {
        orderInteractor.setOrderCount(rating)
        PresenterRefreshAction(this).invoke()
    }

    /** Loads the suggestions for the current mark, dropping earlier choices. */
    fun refreshRating() {
        subscribe(orderInteractor.getCategories(rating), { categories ->
            this.categories = categories
            checkedOptions.clear()
            // Only the first category's name becomes the title, yet the options of all categories
            // are listed together. With no categories, the view is left as it was while the
            // checked set is still cleared.
            categories.firstOrNull()?.let {
                viewState.showRatingOptions(it.name, categories.flatMap { category -> category.options })
            }
        }, LogErrorAction)
    }

    fun onOptionChecked(option: OptionModel, checked: Boolean) {
        if (checked) checkedOptions.add(option) else checkedOptions.remove(option)
    }

    fun setComment(comment: String) {
        this.comment = comment
    }

    /** Sends the categories with a checked option; the screen is left even if sending fails. */
    fun onSendClicked() {
        // A category counts once if any of its options is checked, so checking two options of
        // category 7 and none elsewhere gives [7].
        val suggestionIds = categories.filter { category -> category.options.any { it in checkedOptions } }.map { it.id }
        subscribe(orderInteractor.sendFeedback(orderId, FeedbackParams(rating, comment, suggestionIds)), {
            completeAndNavigate()
        }, {
            LogErrorAction(it)
            completeAndNavigate()
        })
    }

    fun onCloseClicked() {
        completeAndNavigate()
    }

    private fun completeAndNavigate() {
        orderInteractor.setOrderCount(0)
        rxBusCommon.publish(OrderClosedEvent())
        val screen = if (appSettings.isDarkTheme()) OneScreenOrderCreation() else DepartureMapScreen()
        // regularNavigation goes back to that screen in the stack; any other navigationType
        // replaces the whole stack with it as the new root.
        if (navigationType == "regularNavigation") router.backTo(screen) else router.newRootScreen(screen)
    }
}
