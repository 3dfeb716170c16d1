package com.gartebex.ui.main.paymentMethods.additionCard

import com.gartebex.data.models.CardAdditionRef
import com.gartebex.ui.common.base.BasePresenter
import j.a.a.f_2
import moxy.InjectViewState

@InjectViewState
class AdditionCardPresenter(
    private val router: f_2
) : BasePresenter<AdditionCardView>() {

    /**
     * Stays null until setCardAdditionRef runs. The fragment sets it in onCreate, before the first
     * view attach.
     */
    private var cardAdditionRef : CardAdditionRef? = null

    // --- public methods ---

    fun navigateBack() = router.d()

    fun setCardAdditionRef(cardAdditionRef: CardAdditionRef) {
        this.cardAdditionRef = cardAdditionRef
    }

    // --- protected methods ---

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // With no ref, no URL is ever loaded.
        cardAdditionRef?.let {
            viewState.loadUrl(it.redirectUrl)
        }
    }

}
