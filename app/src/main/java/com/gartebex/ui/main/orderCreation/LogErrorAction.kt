/*
 * Error callback that logs each throwable via Timber.e and swallows it.
 */
package com.gartebex.ui.main.orderCreation

internal object LogErrorAction : Function1<Throwable,Unit>{

    override fun invoke(e : Throwable) {

        timber.log.Timber.e(e)

    }
}
