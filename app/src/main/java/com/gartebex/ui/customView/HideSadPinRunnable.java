/*
 * A runnable that hides the sad image inside a map pin view. It looks the image up by id each time
 * it runs.
 */
package com.gartebex.ui.customView;

import android.widget.ImageView;

import com.gartebex.client.milleniumtashkent.R;
import com.gartebex.util.ViewUtils;

public final class HideSadPinRunnable implements Runnable
{
	//region Fields

	public final MapPinView pinView;

	//endregion

	//region Life cycle

	public HideSadPinRunnable(MapPinView pinView)
	{
		this.pinView = pinView;
	}

	//endregion

	@Override
	public final void run()
	{
		// This cast assumes the view with this id in the pin layout is an ImageView.
		ImageView view = (ImageView) pinView.findViewById(R.id.pinSadImageView);
		ViewUtils.hide(view);
	}
}
