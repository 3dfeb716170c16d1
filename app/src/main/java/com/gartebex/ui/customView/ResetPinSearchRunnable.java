/*
 * Returns a map pin view to its searching look. It restarts the search animation from frame 0 and
 * shows it. It hides the small pin, both waiting-time texts, and the sad and contractor images,
 * then shows the info layout and background image. Every view is looked up by id on each run.
 */
package com.gartebex.ui.customView;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gartebex.client.milleniumtashkent.R;
import com.gartebex.util.ViewUtils;

public final class ResetPinSearchRunnable implements Runnable
{
	//region Fields

	public final MapPinView pinView;

	//endregion

	//region Life cycle

	public ResetPinSearchRunnable(MapPinView pinView)
	{
		this.pinView = pinView;
	}


	//endregion

	@Override
	public final void run()
	{
		// Restart the search animation from its first frame
		((LottieAnimationView) pinView.findViewById(R.id.pinSearchLottieAnimationView)).cancelAnimation();
		// The animation view is made visible before it is rewound and played, so the replay starts
		// on a shown view.
		LottieAnimationView view = (LottieAnimationView) pinView.findViewById(R.id.pinSearchLottieAnimationView);
		ViewUtils.show(view);
		((LottieAnimationView) pinView.findViewById(R.id.pinSearchLottieAnimationView)).setFrame(0);
		((LottieAnimationView) pinView.findViewById(R.id.pinSearchLottieAnimationView)).playAnimation();
		// The small pin image shown by ShowSmallPinRunnable is hidden again here.
		ImageView view1 = (ImageView) pinView.findViewById(R.id.smallPinImageView);
		ViewUtils.hide(view1);
		// Both waiting-time texts are hidden, but their scale stays as it was, whereas
		// ResetPinViewsRunnable collapses it to zero.
		TextView view2 = (TextView) pinView.findViewById(R.id.pinWaitingTimeTextView);
		ViewUtils.hide(view2);
		TextView view3 = (TextView) pinView.findViewById(R.id.pinWaitingTimeMinTextView);
		ViewUtils.hide(view3);
		ImageView view4 = (ImageView) pinView.findViewById(R.id.pinSadImageView);
		ViewUtils.hide(view4);
		ImageView view5 = (ImageView) pinView.findViewById(R.id.pinContractorImageView);
		ViewUtils.hide(view5);
		// The info layout and background image are shown again, which undoes what
		// ResetPinViewsRunnable hides.
		ConstraintLayout layout = (ConstraintLayout) pinView.findViewById(R.id.pinInfoConstraintLayout);
		ViewUtils.show(layout);
		ImageView view6 = (ImageView) pinView.findViewById(R.id.backgroundPinImageView);
		ViewUtils.show(view6);
	}
}
