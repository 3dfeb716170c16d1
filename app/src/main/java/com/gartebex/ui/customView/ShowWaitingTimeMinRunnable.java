/*
 * A runnable that shows the pinWaitingTimeMinTextView of a map pin view. It finds the view by id
 * and leaves its text and scale unchanged.
 */
package com.gartebex.ui.customView;

import android.widget.TextView;

import com.gartebex.client.milleniumtashkent.R;
import com.gartebex.util.ViewUtils;

public final class ShowWaitingTimeMinRunnable implements Runnable
{
	//region Fields

	public final MapPinView pinView;

	//endregion

	//region Life cycle

	public ShowWaitingTimeMinRunnable(MapPinView pinView)
	{
		this.pinView = pinView;
	}

	//endregion

	@Override
	public final void run()
	{
		TextView view = (TextView) pinView.findViewById(R.id.pinWaitingTimeMinTextView);
		ViewUtils.show(view);
	}
}
