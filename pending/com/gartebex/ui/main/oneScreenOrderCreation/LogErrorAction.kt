package com.gartebex.ui.main.oneScreenOrderCreation

/**
 * Stateless, so one object serves every caller; errors go to k.a.a.b.
 */
internal object LogErrorAction: (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        k.a.a.b(error)
    }
}
