/*
 * Hides the bonus, payment preference and dispatcher-call views of a SlidingMenuFragment and then
 * its promo, as a Runnable that a caller can post to run later. The fragment given at construction
 * is the only state. run finds each view by id from the fragment's current root and hides it
 * through ViewUtils. ShowBonusViewsRunnable undoes this id for id, so the two lists of ids should
 * be kept the same.
 */
package com.gartebex.ui.main.slidingMenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartebex.client.milleniumtashkent.R;
import com.gartebex.util.ViewUtils;

import org.jetbrains.annotations.NotNull;

public final class HideBonusViewsRunnable implements Runnable
{
	/**
	 * The fragment's view is read when run executes, not when this object is built, so a runnable
	 * created early works on whatever view exists at that moment.
	 */
	@NotNull
	public final SlidingMenuFragment fragment;
	
	public HideBonusViewsRunnable( @NotNull SlidingMenuFragment fragment )
	{
		this.fragment = fragment;
	}
	
	/**
	 * Hides the same six views that ShowBonusViewsRunnable shows, including the dispatcher call
	 * icon and label, then calls hidePromo. A missing root or view is skipped one at a time.
	 * hidePromo is called even when the fragment has no view.
	 */
	@Override
	public final void run()
	{
		final SlidingMenuFragment fragment = this.fragment;
		View root = fragment.getView();
		// The cast assumes the id names a LinearLayout in the layout; a view of another type would
		// throw ClassCastException.
		LinearLayout sliding_menu_client_pay_prefer_default_liner_layout = (LinearLayout) ( root == null ? null : root.findViewById( R.id.slidingMenuClientPayPreferDefaultLinerLayout ) );
		// ViewUtils.hide gets only non-null views. A null root or an id missing from the layout
		// skips just this view.
		if( sliding_menu_client_pay_prefer_default_liner_layout != null ) ViewUtils.hide(sliding_menu_client_pay_prefer_default_liner_layout);
		root = fragment.getView();
		LinearLayout sliding_menu_client_bonus_liner_layout = (LinearLayout) ( root == null ? null : root.findViewById( R.id.slidingMenuClientBonusLinerLayout ) );
		if( sliding_menu_client_bonus_liner_layout != null ) ViewUtils.hide(sliding_menu_client_bonus_liner_layout);
		root = fragment.getView();
		ImageView sliding_menu_call_dispatcher_image_view = (ImageView) ( root == null ? null : root.findViewById( R.id.slidingMenuCallDispatcherImageView ) );
		// HideCallDispatcherRunnable also hides this icon and the label below. After this runs
		// they stay hidden until ShowBonusViewsRunnable or ShowCallDispatcherRunnable shows them.
		if( sliding_menu_call_dispatcher_image_view != null ) ViewUtils.hide(sliding_menu_call_dispatcher_image_view);
		root = fragment.getView();
		TextView sliding_menu_call_dispatcher_text_view = (TextView) ( root == null ? null : root.findViewById( R.id.slidingMenuCallDispatcherTextView ) );
		if( sliding_menu_call_dispatcher_text_view != null ) ViewUtils.hide(sliding_menu_call_dispatcher_text_view);
		root = fragment.getView();
		ImageView sliding_menu_client_bonus_image_view = (ImageView) ( root == null ? null : root.findViewById( R.id.slidingMenuClientBonusImageView ) );
		if( sliding_menu_client_bonus_image_view != null ) ViewUtils.hide(sliding_menu_client_bonus_image_view);
		root = fragment.getView();
		ImageView sliding_menu_client_pay_prefer_image_view = (ImageView) ( root == null ? null : root.findViewById( R.id.slidingMenuClientPayPreferImageView ) );
		if( sliding_menu_client_pay_prefer_image_view != null ) ViewUtils.hide(sliding_menu_client_pay_prefer_image_view);
		fragment.hidePromo();
	}
}
