/*
 * A runnable that shows the sad image of a map pin view. It does not reset the zero scale that
 * ResetPinViewsRunnable applies.
 */
package com.gartebex.ui.customView;

import android.widget.ImageView;

import com.gartebex.client.milleniumtashkent.R;
import com.gartebex.util.ViewUtils;

public final class ShowSadPinRunnable implements Runnable
{
	//region Fields

	public final MapPinView pinView;

	//endregion

	//region Life cycle

	public ShowSadPinRunnable(MapPinView pinView)
	{
		this.pinView = pinView;
	}

	//endregion

	@Override
	public final void run()
	{
		ImageView view = (ImageView) pinView.findViewById(R.id.pinSadImageView);
		ViewUtils.show(view);
	}
}
