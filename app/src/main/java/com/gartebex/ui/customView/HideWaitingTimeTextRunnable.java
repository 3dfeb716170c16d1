/*
 * A runnable that hides the pinWaitingTimeTextView of a map pin view. This is the same view that
 * HideWaitingTimeRunnable hides.
 */
package com.gartebex.ui.customView;

import android.widget.TextView;

import com.gartebex.client.milleniumtashkent.R;
import com.gartebex.util.ViewUtils;

public final class HideWaitingTimeTextRunnable implements Runnable
{
	//region Fields

	public final MapPinView pinView;

	//endregion

	//region Life cycle

	public HideWaitingTimeTextRunnable(MapPinView pinView)
	{
		this.pinView = pinView;
	}

	//endregion

	@Override
	public final void run()
	{
		// The text is left in place, so showing the view again shows the last number written.
		TextView view = (TextView) pinView.findViewById(R.id.pinWaitingTimeTextView);
		ViewUtils.hide(view);
	}
}
