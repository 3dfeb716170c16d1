package com.gartebex.ui.common.base;

import android.view.View;

import kotlin.z.c.k_2;

public final class NavigationClickListener implements View.OnClickListener {

    /** The on click listener for the navigation button */
    public final kotlin.z.b.a navigationOnClickListener;

    public NavigationClickListener(kotlin.z.b.a navigationOnClickListener) {
        this.navigationOnClickListener = navigationOnClickListener;
    }

    static void onClick(kotlin.z.b.a navigationOnClickListener, View view) {
        int noFlags = BaseFragment.NO_FLAGS;
        k_2.f(navigationOnClickListener, "$navigationOnClickListener");
        // The clicked view is ignored; the callback takes no arguments and runs on every click,
        // with no debouncing here.
        navigationOnClickListener.invoke();
    }

    @Override
    public final void onClick(View view) {
        onClick(navigationOnClickListener, view);
    }
}
