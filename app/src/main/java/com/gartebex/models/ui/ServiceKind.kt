package com.gartebex.models.ui

/** How the service takes orders: SIMPLE goes straight to order creation, ADVANCED asks for the destination first. */
enum class ServiceKind {
    SIMPLE,
    ADVANCED
}
