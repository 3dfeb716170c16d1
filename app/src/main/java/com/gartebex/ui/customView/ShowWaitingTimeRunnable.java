/*
 * A runnable that shows the waiting-time text of a map pin view and writes the stored number into
 * it.
 */
package com.gartebex.ui.customView;

import android.widget.TextView;

import com.gartebex.client.milleniumtashkent.R;
import com.gartebex.util.ViewUtils;

public final class ShowWaitingTimeRunnable implements Runnable
{
	//region Fields

	public final MapPinView pinView;
	/**
	 * This number is written with String.valueOf, so 5 displays as "5" and -1 as "-1", with no
	 * unit added.
	 */
	public final int waitingTime;

	//endregion

	//region Life cycle

	public ShowWaitingTimeRunnable(MapPinView pinView, int waitingTime)
	{
		this.pinView = pinView;
		this.waitingTime = waitingTime;
	}

	//endregion

	@Override
	public final void run()
	{
		TextView view = (TextView) pinView.findViewById(R.id.pinWaitingTimeTextView);
		ViewUtils.show(view);
		((TextView) pinView.findViewById(R.id.pinWaitingTimeTextView)).setText(String.valueOf(waitingTime));
	}
}
