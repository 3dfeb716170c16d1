/*
 * A runnable that makes the contractor image of a map pin view visible. It finds the image by id
 * on each run, and ResetPinSearchRunnable hides it again.
 */
package com.gartebex.ui.customView;

import android.widget.ImageView;

import com.gartebex.client.milleniumtashkent.R;
import com.gartebex.util.ViewUtils;

public final class ShowContractorPinRunnable implements Runnable
{
	//region Fields

	public final MapPinView pinView;

	//endregion

	//region Life cycle

	public ShowContractorPinRunnable(MapPinView pinView)
	{
		this.pinView = pinView;
	}

	//endregion

	@Override
	public final void run()
	{
		ImageView view = (ImageView) pinView.findViewById(R.id.pinContractorImageView);
		ViewUtils.show(view);
	}
}
