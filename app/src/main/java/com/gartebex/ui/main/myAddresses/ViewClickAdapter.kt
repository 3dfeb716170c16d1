/*
 * Turns a view click into a call of the handler with the one address bound at construction,
 * ignoring which view was clicked.
 */
package com.gartebex.ui.main.myAddresses

import android.view.View
import com.gartebex.models.ui.FavoriteAddress

internal class ViewClickAdapter(private val clickHandler: (FavoriteAddress) -> Unit,
                                private val address: FavoriteAddress) : (View) -> Unit
{
	override fun invoke(p1: View)
	{
		clickHandler(address)
	}
}
