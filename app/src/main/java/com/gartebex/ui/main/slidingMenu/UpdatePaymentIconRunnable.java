/*
 * Sets the sliding menu's preferred-payment icon to the drawable from the PaymentMethod's
 * getIconRes(). It does nothing when the fragment has no view or the icon view is missing.
 */
package com.gartebex.ui.main.slidingMenu;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.gartebex.client.milleniumtashkent.R;
import com.gartebex.model.AppModels.PaymentMethod;

import org.jetbrains.annotations.NotNull;

public final class UpdatePaymentIconRunnable implements Runnable
{
	@NotNull
	public final SlidingMenuFragment fragment;
	@NotNull
	public final PaymentMethod paymentMethod;
	
	public UpdatePaymentIconRunnable( @NotNull SlidingMenuFragment fragment, @NotNull PaymentMethod paymentMethod )
	{
		this.fragment = fragment;
		this.paymentMethod = paymentMethod;
	}
	
	@Override
	public final void run()
	{
//			Обновление иконки платежной системы
		final Fragment fragment = this.fragment;
		final PaymentMethod paymentMethod = this.paymentMethod;
		View root = fragment.getView();
		ImageView it = (ImageView) ( root == null ? null : root.findViewById( R.id.slidingMenuClientPayPreferImageView ) );
		if( it != null )
		{
			// The drawable id is taken directly from the payment method, with no fallback icon
			// applied here.
			it.setImageResource( paymentMethod.getIconRes() );
		}
	}
}
