package com.gartebex.domain

/** The payment methods or the selected one changed. */
class UpdatePaymentMethods
