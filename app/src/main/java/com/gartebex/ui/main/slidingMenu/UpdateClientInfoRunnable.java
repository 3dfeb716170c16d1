/*
 * Fills the sliding menu's client header from a ClientInfo. The name label shows the name in a
 * regular style, or an edit-profile prompt in a light style when the name is missing. Either the
 * profile photo or a default icon is shown, depending on whether the photo file exists. Every
 * lookup goes through fragment.getView() without a null check, so the fragment must have a view
 * when this runs.
 */
package com.gartebex.ui.main.slidingMenu;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.net.UriKt;
import androidx.core.widget.TextViewCompat;

import com.gartebex.client.milleniumtashkent.R;
import com.gartebex.models.ui.ClientInfo;
import com.gartebex.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.NotNull;

public final class UpdateClientInfoRunnable implements Runnable
{
	@NotNull
	public final ClientInfo clientInfo;
	@NotNull
	public final SlidingMenuFragment fragment;
	
	public UpdateClientInfoRunnable( @NotNull ClientInfo clientInfo, @NotNull SlidingMenuFragment fragment )
	{
		this.clientInfo = clientInfo;
		this.fragment = fragment;
	}
	
	@Override
	public final void run()
	{
//			Добавление имени клиента в слайдинг меню
		final ClientInfo clientInfo = this.clientInfo;
		final SlidingMenuFragment fragment = this.fragment;
		String name = clientInfo.getName();
		Uri photoUri = clientInfo.getPhotoUri();
		// An empty string counts as no name: "" takes the prompt branch just as null does.
		if( name != null && name.length() > 0 )
		{
			TextViewCompat.setTextAppearance( (TextView) fragment.getView().findViewById( R.id.slidingMenuClientNameTextView ), R.style.RegularTextRobotoWhite );
			( (TextView) fragment.getView().findViewById( R.id.slidingMenuClientNameTextView ) ).setText( name );
		}
		else
		{
			TextViewCompat.setTextAppearance( (TextView) fragment.getView().findViewById( R.id.slidingMenuClientNameTextView ), R.style.LightTextRobotoWhite );
			( (TextView) fragment.getView().findViewById( R.id.slidingMenuClientNameTextView ) ).setText( R.string.sliding_menu_edit_profile );
		}
		/* Работа с фото */
		final boolean existsPhoto = photoUri != null && UriKt.toFile( photoUri ).exists();
		// UriKt.toFile requires a file-scheme Uri, and the photo counts only when that local file
		// exists on disk.
		if( existsPhoto )
		{
			/* фото есть прячем заглушку и показываем фото */
			View slidingMenuDefaultProfileIconImageView = fragment.getView().findViewById( R.id.slidingMenuDefaultProfileIconImageView );
			// Hides the placeholder, then shows the photo view and loads the Uri into it. The else
			// branch does the reverse and loads nothing.
			ViewUtils.hide(slidingMenuDefaultProfileIconImageView);
			View slidingMenuProfilePhotoImageView = fragment.getView().findViewById( R.id.slidingMenuProfilePhotoImageView );
			ViewUtils.show( slidingMenuProfilePhotoImageView );
			( (CircleImageView) fragment.getView().findViewById( R.id.slidingMenuProfilePhotoImageView ) ).setImageURI( photoUri );
		}
		else
		{
			/* фото нет прячем фото и показываем заглушку */
			View slidingMenuProfilePhotoImageView = fragment.getView().findViewById( R.id.slidingMenuProfilePhotoImageView );
			ViewUtils.hide(slidingMenuProfilePhotoImageView);
			View slidingMenuDefaultProfileIconImageView = fragment.getView().findViewById( R.id.slidingMenuDefaultProfileIconImageView );
			ViewUtils.show( slidingMenuDefaultProfileIconImageView );
		}
	}
}
