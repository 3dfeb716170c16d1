/*
 * Holds the card-addition ref and asks the view to load its redirect URL when the first view
 * attaches. Back navigation exits through the router.
 */
package com.gartebex.ui.main.paymentMethods.additionCard

import com.gartebex.models.ui.CardAdditionRef
import com.gartebex.ui.common.base.BasePresenter
import ru.terrakok.cicerone.Router
import moxy.InjectViewState

@InjectViewState
class AdditionCardPresenter(
    private val router: Router
) : BasePresenter<AdditionCardView>() {

    private var cardAdditionRef : CardAdditionRef? = null

    // --- public methods ---

    fun navigateBack() = router.exit()

    fun setCardAdditionRef(cardAdditionRef: CardAdditionRef) {
        this.cardAdditionRef = cardAdditionRef
    }

    // --- protected methods ---

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The URL is requested only once, on first attach, so a ref set after that point loads
        // nothing.
        cardAdditionRef?.let {
            viewState.loadUrl(it.redirectUrl)
        }
    }

}
