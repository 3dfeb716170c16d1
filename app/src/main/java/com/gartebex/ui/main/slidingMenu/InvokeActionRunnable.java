/*
 * Adapts a Kotlin Function0 to Runnable: each run() invokes it once and discards its result.
 */
package com.gartebex.ui.main.slidingMenu;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class InvokeActionRunnable implements Runnable
{
	@NotNull
	public final Function0 action;
	
	public InvokeActionRunnable( @NotNull Function0 action )
	{
		this.action = action;
	}
	
	
	@Override
	public final void run()
	{
		final Function0 action = this.action;
		action.invoke();
	}
}
