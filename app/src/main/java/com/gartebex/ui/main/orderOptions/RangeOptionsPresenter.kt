/*
 * Holds the selected service and its options for the order-options screen, both loaded from the
 * session store when the presenter is built. On first view attach it shows the stored options, or
 * else the options of the selected or first available service, and then the stored comment. Switch
 * changes edit the options in memory, comment edits are written to the store at once, and a back
 * press saves the service and options while leaving.
 */
package com.gartebex.ui.main.orderOptions

import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.models.ui.OrderOption
import com.gartebex.models.ui.ServiceOption
import com.gartebex.models.toOrderOption
import com.gartebex.models.toOrderOptionEntity
import com.gartebex.models.toServiceOption
import com.gartebex.models.toServiceOptionEntity
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.util.exitWithAction
import ru.terrakok.cicerone.Router
import moxy.InjectViewState

@InjectViewState
class RangeOptionsPresenter(
    private val router: Router,
    private val orderUseCase: UserSessionStore,
    private val serviceUseCase: ServiceUseCase
) : BasePresenter<RangeOptionsView>() {
    private var selectedService: ServiceOption? = orderUseCase.getSettings()?.toServiceOption()
    private var options: List<OrderOption>? = orderUseCase.getCarTypes()?.map { it.toOrderOption() }

    fun onCommentChanged(textComment: String) {
        // Each edit is stored immediately, so the comment is kept even without a back press.
        orderUseCase.setUserPhone(textComment)
        if (textComment.isNotEmpty())
            viewState.showClearButton()
        else viewState.hideClearButton()
    }

    fun onBackPressed() {
        router.exitWithAction {
            saveOrderOptions()
        }
    }

    private fun saveOrderOptions() {
        viewState.hideKeyboard()
        // A null selection is written as null; options are written only when present.
        orderUseCase.setSettings(selectedService?.toServiceOptionEntity())
        options?.let { orderUseCase.setCarTypes(it.map { option -> option.toOrderOptionEntity() }) }
    }

    fun setOptionChecked(optionId: Long, isChecked: Boolean) {
        // An unknown id changes nothing, and the change stays in memory until saveOrderOptions
        // runs.
        val serviceOption = options?.firstOrNull { it.id == optionId }
        serviceOption?.isChecked = isChecked
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The currency sign is passed to the view as the unit for values that are not percentages.
        val signCurrency = serviceUseCase.serviceOptionValue
        // Without stored options, the first tariff becomes the selection; an empty list selects none.
        if (options == null) serviceUseCase.serviceOptions?.let { tariffs ->
            if (selectedService == null) selectedService = tariffs.firstOrNull()
            selectedService?.let {
                options = it.options
            }
            options?.let { viewState.showOptions(it, signCurrency) }
        }
        else options?.let { viewState.showOptions(it, signCurrency) }
        val comment = orderUseCase.getDeviceToken()
        viewState.setComment(comment ?: "")
    }
}
