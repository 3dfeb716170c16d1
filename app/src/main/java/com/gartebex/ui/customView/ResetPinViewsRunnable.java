/*
 * Clears a map pin view to a bare state. It hides the search animation, both waiting-time texts,
 * the sad image, the background image and the info layout. The three content views also get scale
 * 0 on both axes. Unlike ResetPinSearchRunnable, it does not cancel the animation or touch the
 * small pin or contractor images.
 */
package com.gartebex.ui.customView;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gartebex.client.milleniumtashkent.R;
import com.gartebex.util.ViewUtils;

public final class ResetPinViewsRunnable implements Runnable
{
	//region Fields

	public final MapPinView pinView;

	//endregion

	//region Life cycle

	public ResetPinViewsRunnable(MapPinView pinView)
	{
		this.pinView = pinView;
	}

	//endregion

	@Override
	public final void run()
	{
		LottieAnimationView view = (LottieAnimationView) pinView.findViewById(R.id.pinSearchLottieAnimationView);
		ViewUtils.hide(view);
		TextView view1 = (TextView) pinView.findViewById(R.id.pinWaitingTimeTextView);
		ViewUtils.hide(view1);
		// Collapse the scale so the views can be animated back in
		((TextView) pinView.findViewById(R.id.pinWaitingTimeTextView)).setScaleX(0.0F);
		((TextView) pinView.findViewById(R.id.pinWaitingTimeTextView)).setScaleY(0.0F);
		TextView view2 = (TextView) pinView.findViewById(R.id.pinWaitingTimeMinTextView);
		ViewUtils.hide(view2);
		((TextView) pinView.findViewById(R.id.pinWaitingTimeMinTextView)).setScaleX(0.0F);
		((TextView) pinView.findViewById(R.id.pinWaitingTimeMinTextView)).setScaleY(0.0F);
		// With scale 0.0F, the view draws at zero size even after it is made visible again, until
		// its scale is raised.
		ImageView view3 = (ImageView) pinView.findViewById(R.id.pinSadImageView);
		ViewUtils.hide(view3);
		((ImageView) pinView.findViewById(R.id.pinSadImageView)).setScaleX(0.0F);
		((ImageView) pinView.findViewById(R.id.pinSadImageView)).setScaleY(0.0F);
		// The background image and info layout are only hidden and keep their scale.
		// ResetPinSearchRunnable shows both again.
		ImageView view4 = (ImageView) pinView.findViewById(R.id.backgroundPinImageView);
		ViewUtils.hide(view4);
		ConstraintLayout layout = (ConstraintLayout) pinView.findViewById(R.id.pinInfoConstraintLayout);
		ViewUtils.hide(layout);
	}
}
