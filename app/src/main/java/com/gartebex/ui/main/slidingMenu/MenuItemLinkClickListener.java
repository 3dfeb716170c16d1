/*
 * Opens a menu item's link outside the app on click: the item's link string resource is resolved,
 * parsed to a Uri and sent as an ACTION_VIEW intent.
 */
package com.gartebex.ui.main.slidingMenu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gartebex.models.ui.MenuItem;

import org.jetbrains.annotations.NotNull;

public final class MenuItemLinkClickListener implements View.OnClickListener
{
	public final View view;
	public final MenuItem menuItemModel;
	
	public MenuItemLinkClickListener( @NotNull View view, @NotNull MenuItem menuItemModel )
	{
		this.view = view;
		this.menuItemModel = menuItemModel;
	}
	
	@Override
	public final void onClick( View v )
	{
//		Интент для вызова внешнего открывалки страницы
		String link = view.getResources().getString( menuItemModel.getLink() );
		final Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse( link ) );
		// The context comes from the view given at construction, not from the clicked view v. If
		// that context is null, nothing is started.
		final Context context = view.getContext();
		if( context != null ) context.startActivity( intent );
	}
}
