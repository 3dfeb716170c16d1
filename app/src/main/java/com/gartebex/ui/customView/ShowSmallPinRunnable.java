/*
 * Switches a map pin view from searching to the small pin. It stops the search animation and shows
 * the small pin image, both of which ResetPinSearchRunnable reverses.
 */
package com.gartebex.ui.customView;

import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.gartebex.client.milleniumtashkent.R;
import com.gartebex.util.ViewUtils;

public final class ShowSmallPinRunnable implements Runnable
{
	//region Fields

	public final MapPinView pinView;

	//endregion

	//region Life cycle

	public ShowSmallPinRunnable(MapPinView pinView)
	{
		this.pinView = pinView;
	}

	//endregion

	@Override
	public final void run()
	{
		((LottieAnimationView) pinView.findViewById(R.id.pinSearchLottieAnimationView)).cancelAnimation();
		// The animation view is not hidden here; only its playback is cancelled.
		ImageView view = (ImageView) pinView.findViewById(R.id.smallPinImageView);
		ViewUtils.show(view);
	}
}
