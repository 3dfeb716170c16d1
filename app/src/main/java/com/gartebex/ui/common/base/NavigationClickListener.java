/*
 * Turns a Kotlin no-argument function into a view click listener, so each click calls the function
 * and the clicked view is ignored. The instance method hands the stored function to a static
 * helper. That helper's null check throws on click, not at construction, if the function is null.
 */
package com.gartebex.ui.common.base;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {

    /** The on click listener for the navigation button */
    public final kotlin.jvm.functions.Function0 navigationOnClickListener;

    public NavigationClickListener(kotlin.jvm.functions.Function0 navigationOnClickListener) {
        this.navigationOnClickListener = navigationOnClickListener;
    }

    static void onClick(kotlin.jvm.functions.Function0 navigationOnClickListener, View view) {
        Intrinsics.checkNotNullParameter(navigationOnClickListener, "$navigationOnClickListener");
        navigationOnClickListener.invoke();
    }

    @Override
    public final void onClick(View view) {
        onClick(navigationOnClickListener, view);
    }
}
