/*
 * Shows the bonus, payment preference and dispatcher-call views of a SlidingMenuFragment and then
 * its promo, as a Runnable that a caller can post for later. The fragment given at construction is
 * the only state. run finds each view by id from the fragment's current root and makes it visible
 * through ViewUtils. It mirrors HideBonusViewsRunnable id for id and in the same order, so a
 * change to one list belongs in the other.
 */
package com.gartebex.ui.main.slidingMenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartebex.client.milleniumtashkent.R;
import com.gartebex.util.ViewUtils;

import org.jetbrains.annotations.NotNull;

public final class ShowBonusViewsRunnable implements Runnable
{
	/**
	 * run reads this fragment's view at execution time, so the result depends on the view present
	 * then, not when the runnable was made.
	 */
	@NotNull
	public final SlidingMenuFragment fragment;
	
	public ShowBonusViewsRunnable( @NotNull SlidingMenuFragment fragment )
	{
		this.fragment = fragment;
	}
	
	/**
	 * Shows the default payment preference row, the bonus row, the dispatcher call icon and label,
	 * and the bonus and payment icons, then calls showPromo; this reverses HideBonusViewsRunnable.
	 * Each view is looked up again and skipped when the root or the view is missing. showPromo
	 * runs regardless.
	 */
	@Override
	public final void run()
	{
		final SlidingMenuFragment fragment = this.fragment;
		View root = fragment.getView();
		// The cast requires the id to refer to a LinearLayout; any other view type there would
		// throw ClassCastException.
		LinearLayout sliding_menu_client_pay_prefer_default_liner_layout = (LinearLayout) ( root == null ? null : root.findViewById( R.id.slidingMenuClientPayPreferDefaultLinerLayout ) );
		// ViewUtils.show gets only non-null views; a missing root or id skips just this one view.
		if( sliding_menu_client_pay_prefer_default_liner_layout != null ) ViewUtils.show( sliding_menu_client_pay_prefer_default_liner_layout );
		root = fragment.getView();
		LinearLayout sliding_menu_client_bonus_liner_layout = (LinearLayout) ( root == null ? null : root.findViewById( R.id.slidingMenuClientBonusLinerLayout ) );
		if( sliding_menu_client_bonus_liner_layout != null ) ViewUtils.show( sliding_menu_client_bonus_liner_layout );
		root = fragment.getView();
		ImageView sliding_menu_call_dispatcher_image_view = (ImageView) ( root == null ? null : root.findViewById( R.id.slidingMenuCallDispatcherImageView ) );
		// ShowCallDispatcherRunnable shows these same dispatcher views, so either runnable can
		// make them visible.
		if( sliding_menu_call_dispatcher_image_view != null ) ViewUtils.show( sliding_menu_call_dispatcher_image_view );
		root = fragment.getView();
		TextView sliding_menu_call_dispatcher_text_view = (TextView) ( root == null ? null : root.findViewById( R.id.slidingMenuCallDispatcherTextView ) );
		if( sliding_menu_call_dispatcher_text_view != null ) ViewUtils.show( sliding_menu_call_dispatcher_text_view );
		root = fragment.getView();
		ImageView sliding_menu_client_bonus_image_view = (ImageView) ( root == null ? null : root.findViewById( R.id.slidingMenuClientBonusImageView ) );
		if( sliding_menu_client_bonus_image_view != null ) ViewUtils.show( sliding_menu_client_bonus_image_view );
		root = fragment.getView();
		ImageView sliding_menu_client_pay_prefer_image_view = (ImageView) ( root == null ? null : root.findViewById( R.id.slidingMenuClientPayPreferImageView ) );
		if( sliding_menu_client_pay_prefer_image_view != null ) ViewUtils.show( sliding_menu_client_pay_prefer_image_view );
		fragment.showPromo();
	}
}
