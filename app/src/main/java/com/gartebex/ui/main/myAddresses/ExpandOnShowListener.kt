/*
 * When a bottom-sheet dialog is shown, it finds the sheet's container view and sets its behavior
 * to fully expanded, so the sheet opens at full height and not at the peek height.
 */
package com.gartebex.ui.main.myAddresses

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gartebex.client.milleniumtashkent.R

object ExpandOnShowListener : DialogInterface.OnShowListener
{
	override fun onShow(dialogInterface: DialogInterface?)
	{
		(dialogInterface as BottomSheetDialog)
				.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.run {
			// If the container view is not found, nothing changes and the sheet keeps its default
			// state.
			BottomSheetBehavior.from(this).apply {
				state = BottomSheetBehavior.STATE_EXPANDED
			}
		}

	}
}
