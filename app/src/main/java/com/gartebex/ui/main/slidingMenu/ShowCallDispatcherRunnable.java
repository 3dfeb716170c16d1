package com.gartebex.ui.main.slidingMenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gartebex.client.milleniumtashkent.R;
import com.gartebex.util.ViewUtils;

import org.jetbrains.annotations.NotNull;

public final class ShowCallDispatcherRunnable implements Runnable
{
	@NotNull
	public final SlidingMenuFragment fragment;
	
	
	public ShowCallDispatcherRunnable( @NotNull SlidingMenuFragment fragment )
	{
		this.fragment = fragment;
	}
	
	/**
	 * Shows the dispatcher call icon and label, reversing HideCallDispatcherRunnable. A null root
	 * or a missing view is skipped, so this does nothing once the fragment has no view.
	 */
	@Override
	public final void run()
	{
		/* Показать вьюхи для вызова диспетчера */
		Fragment fragment = this.fragment;
		View root = fragment.getView();
		ImageView sliding_menu_call_dispatcher_image_view = (ImageView) ( root == null ? null : root.findViewById( R.id.slidingMenuCallDispatcherImageView ) );
		if( sliding_menu_call_dispatcher_image_view != null ) ViewUtils.show( sliding_menu_call_dispatcher_image_view );
		root = fragment.getView();
		TextView sliding_menu_call_dispatcher_text_view = (TextView) ( root == null ? null : root.findViewById( R.id.slidingMenuCallDispatcherTextView ) );
		if( sliding_menu_call_dispatcher_text_view != null ) ViewUtils.show( sliding_menu_call_dispatcher_text_view );
	}
}
