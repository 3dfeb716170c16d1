package com.gartebex.model.network

import java.math.BigDecimal

/** The answer to an activated promo code: the bonus it gives. */
data class RemoteUserResponse(val data: BigDecimal)
