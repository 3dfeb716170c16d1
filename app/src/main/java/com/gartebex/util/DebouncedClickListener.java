/*
 * Turns view clicks into debounced calls. Each click wraps the stored action and view in a
 * ViewActionWrapper and passes it to DebounceHelper.runDebounced instead of invoking the action
 * directly.
 */
package com.gartebex.util;

import android.view.View;

import com.gartebex.countries.DebounceHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {
  public final Function1 action;

  public final View view;

  public DebouncedClickListener(Function1 action, View view) {
    this.action = action;
    this.view = view;
  }

  static void onClick(Function1 action, View view) {
    Intrinsics.checkNotNullParameter(action, "$action");
    Intrinsics.checkNotNullParameter(view, "$this_setOnDebounceClickListener");
    // Both arguments are null-checked first, and every click builds a fresh wrapper.
    DebounceHelper.runDebounced(new ViewActionWrapper(action, view));
  }

  @Override
  public final void onClick(View clickedView) {
    // The clicked view is ignored; the wrapper pairs the action with the view given at
    // construction.
    onClick(this.action, this.view);
  }
}
