/*
 * Lists the client's payment methods and handles choosing, deleting and adding them. Behaviour
 * splits on orderId. Zero saves the choice as the session default, marks it, and reloads the
 * service for it. Any other value sends the choice to the server for that order and closes the
 * screen. Clicking a debt or card row only asks the view for a dialog, and other rows are chosen
 * at once. selectForPayment, deletePaymentMethod and topUpPersonalAccount are public so the view
 * can call them. The mark always follows the method stored in the session.
 */
package com.gartebex.ui.main.paymentMethods.selection

import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.UpdatePaymentMethods
import com.gartebex.domain.repository.OrderRepository
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.model.AppModels.CardPaymentMethod
import com.gartebex.model.AppModels.DebtPaymentMethod
import com.gartebex.model.AppModels.PaymentMethod
import com.gartebex.model.network.PaymentMethodEdit
import com.gartebex.models.preferences.PaymentMethodPreferenceModel
import com.gartebex.models.ui.CardAdditionRef
import com.gartebex.repository.impl.PaymentCardRepositoryImpl
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.AdditionCardScreen
import com.gartebex.ui.navigation.ReplenishmentSelectionScreen
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import timber.log.Timber

/** The client's payment methods. */
@InjectViewState
class PaymentSelectionPresenter(
    private val router: Router,
    private val rxBusCommon: RxBusCommon,
    private val serviceRepository: ServiceUseCase,
    private val orderUseCase: UserSessionStore,
    private val paymentCardRepository: PaymentCardRepositoryImpl,
    private val orderProcessingUseCase: OrderRepository
) : BasePresenter<PaymentSelectionView>() {

    /**
     * Zero means no order. It is read in onFirstViewAttach, so a value set after that changes only
     * selectForPayment.
     */
    private var orderId: Long = 0
    /**
     * Holds the last list received; markSelected looks positions up in it.
     */
    private var paymentMethods: List<PaymentMethod> = emptyList()

    fun setOrderId(orderId: Long) {
        this.orderId = orderId
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Cards can be added only where the service takes payments, and not while an order runs.
        if (serviceRepository.paymentEnabled != true || orderId != 0L) viewState.hideAddPaymentViews()
        loadPaymentMethods()
    }

    fun onRefresh() {
        loadPaymentMethods()
    }

    private fun loadPaymentMethods() {
        subscribe(paymentCardRepository.getCardList(), {
            paymentMethods = it
            // Refreshing is stopped on both success and failure.
            viewState.hideRefreshing()
            viewState.showPaymentMethods(it)
            // Marking runs after the list is shown, so the index refers to the new rows.
            markSelected()
        }, {
            Timber.e(it)
            viewState.hideRefreshing()
            viewState.showNetworkError()
        })
    }

    private fun markSelected() {
        val selected = orderUseCase.getPaymentMethod()
        // Kind and id must both match, so two methods of different kinds that share an id are told
        // apart.
        val position = paymentMethods.indexOfFirst { it.kind == selected.kind && it.id == selected.id }
        // This is -1 when the stored method is not in the list, and then no row is marked.
        if (position > -1) viewState.updateItemAt(position)
    }

    fun onPaymentMethodClick(paymentMethod: PaymentMethod) {
        // The debt and card branches only open dialogs; nothing is selected from them here.
        when (paymentMethod) {
            is DebtPaymentMethod -> viewState.showPayForDebtDialog(paymentMethod)
            is CardPaymentMethod -> viewState.showOptionsDialog(paymentMethod)
            else -> selectForPayment(paymentMethod)
        }
    }

    fun selectForPayment(paymentMethod: PaymentMethod) {
        // With an order, only the server is told. The session default, the mark and the bus are
        // left alone, and the screen closes on success.
        if (orderId != 0L) {
            subscribe(orderProcessingUseCase.changePaymentMethod(orderId, PaymentMethodEdit(paymentMethod.kind, paymentMethod.id)), {
                router.exit()
            }, {
                Timber.e(it)
                viewState.showNetworkError()
            })
            return
        }
        // Without an order the choice is stored first, so markSelected on the next line reads the
        // new value.
        orderUseCase.setPaymentMethod(PaymentMethodPreferenceModel(kind = paymentMethod.kind, id = paymentMethod.id))
        markSelected()
        // Subscribers outside this presenter are told that the methods changed.
        rxBusCommon.publish(UpdatePaymentMethods())
        // The service and its tariffs depend on the payment method.
        subscribe(serviceRepository.requestServiceWithPayment(), { }, { Timber.e(it) })
    }

    fun deletePaymentMethod(id: Long?) {
        // A null id does nothing, with no request and no error shown.
        id ?: return
        subscribe(paymentCardRepository.deleteCard(id), {
            // After a delete the bus is notified and the list is fetched again, so the deleted row
            // disappears only once the reload succeeds.
            rxBusCommon.publish(UpdatePaymentMethods())
            loadPaymentMethods()
        }, {
            Timber.e(it)
            viewState.showNetworkError()
        })
    }

    /** Asks the server for the bank's card form and opens it. */
    fun onAddPaymentClick() {
        subscribe(paymentCardRepository.getPaymentMethods(), {
            router.navigateTo(AdditionCardScreen(CardAdditionRef(it.redirectUrl)))
        }, {
            Timber.e(it)
            viewState.showNetworkError()
        })
    }

    fun topUpPersonalAccount(paymentMethod: DebtPaymentMethod) {
        router.navigateTo(ReplenishmentSelectionScreen())
    }

    fun onBack() {
        router.exit()
    }
}
