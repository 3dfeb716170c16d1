/*
 * Updates the sliding menu's bonus row from a LoyaltyProgram, choosing one of three states by the
 * program type string. A type matching NONE or UNDEFINE gives an invite-friends prompt with the
 * balance hidden. Any other non-null type gives a bonus label with the formatted balance. A null
 * type gives a share-and-earn prompt with the balance hidden. Views are looked up through
 * fragment.getView() each time, so the fragment must have a view.
 */
package com.gartebex.ui.main.slidingMenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartebex.LoyaltyProgramType;
import com.gartebex.client.milleniumtashkent.R;
import com.gartebex.models.ui.LoyaltyProgram;
import com.gartebex.util.ViewUtils;

import org.jetbrains.annotations.NotNull;

import java.math.BigDecimal;

public final class UpdateLoyaltyRunnable implements Runnable
{
	@NotNull
	public final LoyaltyProgram loyaltyProgram;
	@NotNull
	public final SlidingMenuFragment fragment;
	
	public UpdateLoyaltyRunnable( @NotNull LoyaltyProgram loyaltyProgram, @NotNull SlidingMenuFragment fragment )
	{
		this.loyaltyProgram = loyaltyProgram;
		this.fragment = fragment;
	}
	
	@Override
	public final void run()
	{
//		Добавление данных программы лояльности
		final LoyaltyProgram loyaltyProgram = this.loyaltyProgram;
		final SlidingMenuFragment fragment = this.fragment;
		String lpTypeTmp = loyaltyProgram.getLpType();
		if( lpTypeTmp != null )
		{
			// Types are compared as strings against the enum's lpType values, so any other string,
			// including an unknown one, falls through to the bonus branch.
			if( lpTypeTmp.equals( LoyaltyProgramType.NONE.getLpType() ) || lpTypeTmp.equals( LoyaltyProgramType.UNDEFINE.getLpType() ) )
			{
//							Показываем плашку Пригласи друзей
				( (TextView) fragment.getView().findViewById( R.id.slidingMenuClientBonusTextView ) ).setText( R.string.bonuses_view_invite_friends );
				( (ImageView) fragment.getView().findViewById( R.id.slidingMenuClientBonusImageView ) ).setImageResource( R.drawable.ic_invite_friends );
				View slidingMenuClientBonusBalanceTextView = fragment.getView().findViewById( R.id.slidingMenuClientBonusBalanceTextView );
				ViewUtils.hide(slidingMenuClientBonusBalanceTextView);
			}
			else
			{
//							Показываем значения бонуса
				( (TextView) fragment.getView().findViewById( R.id.slidingMenuClientBonusTextView ) ).setText( R.string.bonus_for_client );
				( (ImageView) fragment.getView().findViewById( R.id.slidingMenuClientBonusImageView ) ).setImageResource( R.drawable.ic_ref_money2 );
//								Показываем значение бонуса клиента
				BigDecimal bonusBalanceBigDecimal = loyaltyProgram.getBonusBalance();
				// A null balance leaves the balance view as it was, neither shown nor updated.
				if( bonusBalanceBigDecimal != null )
				{
					String bonusBalanceString = ViewUtils.formatAmount( bonusBalanceBigDecimal );
					View slidingMenuClientBonusBalanceTextView = fragment.getView().findViewById( R.id.slidingMenuClientBonusBalanceTextView );
					ViewUtils.show( slidingMenuClientBonusBalanceTextView );
					( (TextView) fragment.getView().findViewById( R.id.slidingMenuClientBonusBalanceTextView ) ).setText( bonusBalanceString );
				}
			}
		}
		// The null type is checked separately after the first block. The two conditions exclude
		// each other, so only one state is applied per run.
		if( lpTypeTmp == null )
		{
//<Пригласи друзей заглушка, если тип программы не задан>
			( (TextView) fragment.getView().findViewById( R.id.slidingMenuClientBonusTextView ) ).setText( R.string.share_and_earn );
			( (ImageView) fragment.getView().findViewById( R.id.slidingMenuClientBonusImageView ) ).setImageResource( R.drawable.ic_invite_friends );
			View slidingMenuClientBonusBalanceTextView = fragment.getView().findViewById( R.id.slidingMenuClientBonusBalanceTextView );
			ViewUtils.hide(slidingMenuClientBonusBalanceTextView);
		}
	}
}
