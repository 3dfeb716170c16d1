package com.gartebex.repository.impl

import com.gartebex.model.AppModels.PaymentMethod
import com.gartebex.model.network.PaymentMethodNetworkModel

/** Matches a payment method against the kind of the given network payment method. */
internal class TariffMatchPredicate(
    private val pmName: PaymentMethodNetworkModel
) : (PaymentMethod) -> Boolean {
    /**
     * Only kind is compared, so any payment method of the same kind matches, whatever its id.
     */
    override fun invoke(p1: PaymentMethod): Boolean {
        return p1.kind == pmName.kind
    }
}
