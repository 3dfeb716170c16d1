/*
 * Error callback for address deletion that logs the throwable through Timber.
 */
package com.gartebex.ui.main.myAddresses

internal object DeleteErrorLogger : (Throwable) -> Unit
{
	override fun invoke(e: Throwable)
	{
		timber.log.Timber.e(e)
	}
}
