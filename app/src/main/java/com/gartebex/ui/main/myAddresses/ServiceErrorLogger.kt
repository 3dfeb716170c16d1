/*
 * Error callback for the service request in selectDeparture; logs through Timber.
 */
package com.gartebex.ui.main.myAddresses

internal object ServiceErrorLogger : (Throwable) -> Unit
{
	override fun invoke(p1: Throwable)
	{
		timber.log.Timber.e(p1)
	}
}
