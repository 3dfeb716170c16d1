/*
 * Requests the balance and the card list separately and shows each when it arrives, then tracks
 * one chosen card. Paying sends that card's id to selectCard and shows a success dialog. setMethod
 * may be called before the first attach to preselect a card, which is matched by id once the list
 * loads.
 */
package com.gartebex.ui.main.paymentMethods.replenishment.selection

import com.gartebex.model.AppModels.CardPaymentMethod
import com.gartebex.model.AppModels.PaymentMethod
import com.gartebex.models.ui.CardAdditionRef
import com.gartebex.repository.impl.PaymentCardRepositoryImpl
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.AdditionCardScreen
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import timber.log.Timber

/** Pays the personal account's debt from one of the client's cards. */
@InjectViewState
class ReplenishmentSelectionPresenter(
    private val router: Router,
    private val paymentCardRepository: PaymentCardRepositoryImpl
) : BasePresenter<ReplenishmentSelectionView>() {

    /**
     * Set by setMethod or by select, and read by onGoToPayClick.
     */
    private var selectedMethod: PaymentMethod? = null
    private var cards: List<PaymentMethod> = emptyList()

    fun setMethod(cardPaymentMethod: CardPaymentMethod) {
        selectedMethod = cardPaymentMethod
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The pay button starts hidden and appears only after select finds a card.
        viewState.hideGoToPayButton()
        subscribe(paymentCardRepository.getCardsSummary(), {
            viewState.showBalance(it.balance.toFloat())
        }, { Timber.e(it) })
        // Only CardPaymentMethod entries are kept in cards, and the same list goes to the view, so
        // positions here match the adapter's method rows.
        subscribe(paymentCardRepository.getCardList(), { methods ->
            cards = methods.filterIsInstance<CardPaymentMethod>()
            viewState.showPaymentMethods(cards)
            // A preset card that is missing from the list gives -1, which select ignores, so the
            // pay button stays hidden.
            selectedMethod?.let { selected -> select(cards.indexOfFirst { it.id == selected.id }) }
        }, { Timber.e(it) })
    }

    private fun select(position: Int) {
        // This guards the -1 that indexOfFirst or indexOf return when the method is not in cards.
        if (position < 0) return
        selectedMethod = cards[position]
        viewState.selectPaymentMethod(position)
        viewState.showGoToPayButton()
    }

    fun onPaymentMethodClick(paymentMethod: PaymentMethod) {
        // indexOf matches with equals, unlike the id match used after loading.
        select(cards.indexOf(paymentMethod))
    }

    fun onAddMethodClick() {
        subscribe(paymentCardRepository.getPaymentMethods(), {
            router.navigateTo(AdditionCardScreen(CardAdditionRef(it.redirectUrl)))
        }, { Timber.e(it) })
    }

    fun onGoToPayClick() {
        // Without a chosen card, or without an id for it, nothing is sent and no dialog appears.
        val method = selectedMethod ?: return
        subscribe(paymentCardRepository.selectCard(method.id ?: return), {
            viewState.showSuccessDialog()
        }, { Timber.e(it) })
    }

    fun onSuccessDialogOk() {
        router.exit()
    }

    fun onBackClick() {
        router.exit()
    }
}
