/*
 * A runnable that hides the pinWaitingTimeMinTextView of a map pin view. It looks the view up by
 * id on every run.
 */
package com.gartebex.ui.customView;

import android.widget.TextView;

import com.gartebex.client.milleniumtashkent.R;
import com.gartebex.util.ViewUtils;

public final class HideWaitingTimeMinRunnable implements Runnable
{
	//region Fields

	public final MapPinView pinView;

	//endregion

	//region Life cycle

	public HideWaitingTimeMinRunnable(MapPinView pinView)
	{
		this.pinView = pinView;
	}

	//endregion

	@Override
	public final void run()
	{
		// The view's scale is not changed, so any zero scale set by ResetPinViewsRunnable stays.
		TextView view = (TextView) pinView.findViewById(R.id.pinWaitingTimeMinTextView);
		ViewUtils.hide(view);
	}
}
