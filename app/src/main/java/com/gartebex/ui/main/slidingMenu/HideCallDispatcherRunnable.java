/*
 * Hides the dispatcher call icon and label in a SlidingMenuFragment, looking up each view by id
 * from the fragment's current root view.
 */
package com.gartebex.ui.main.slidingMenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gartebex.client.milleniumtashkent.R;
import com.gartebex.util.ViewUtils;

import org.jetbrains.annotations.NotNull;

public final class HideCallDispatcherRunnable implements Runnable
{
	
	@NotNull
	public final SlidingMenuFragment fragment;
	
	public HideCallDispatcherRunnable( @NotNull SlidingMenuFragment fragment )
	{
		this.fragment = fragment;
	}
	
	@Override
	public final void run()
	{
		/* Скрыть вьюхи для вызова диспетчера */
		Fragment fragment = this.fragment;
		View root = fragment.getView();
		ImageView sliding_menu_call_dispatcher_image_view = (ImageView) ( root == null ? null : root.findViewById( R.id.slidingMenuCallDispatcherImageView ) );
		if( sliding_menu_call_dispatcher_image_view != null ) ViewUtils.hide(sliding_menu_call_dispatcher_image_view);
		// The root is fetched again before the second lookup. If the fragment has no view by then,
		// the label is left alone instead of causing a failure.
		root = fragment.getView();
		TextView sliding_menu_call_dispatcher_text_view = (TextView) ( root == null ? null : root.findViewById( R.id.slidingMenuCallDispatcherTextView ) );
		if( sliding_menu_call_dispatcher_text_view != null ) ViewUtils.hide(sliding_menu_call_dispatcher_text_view);
	}
}
