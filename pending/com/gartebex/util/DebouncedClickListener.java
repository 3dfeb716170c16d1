package com.gartebex.util;

import android.view.View;

import com.gartebex.countries.DebounceHelper;

import kotlin.z.b.l;
import kotlin.z.c.k_2;

public final class DebouncedClickListener implements View.OnClickListener {
  public final l action;

  public final View view;

  public DebouncedClickListener(l action, View view) {
    this.action = action;
    this.view = view;
  }

  static void onClick(l action, View _this_setOnDebounceClickListener) {
    k_2.f(action, "$action");
    k_2.f(_this_setOnDebounceClickListener, "$this_setOnDebounceClickListener");
    DebounceHelper.runDebounced(new ViewActionWrapper(action, _this_setOnDebounceClickListener));
  }

  @Override
  public final void onClick(View clickedView) {
    // The clicked view is ignored; the wrapper pairs the action with the view given at
    // construction.
    onClick(this.action, this.view);
  }
}
