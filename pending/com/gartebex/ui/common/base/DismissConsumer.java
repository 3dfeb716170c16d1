package com.gartebex.ui.common.base;

import com.gartebex.countries.DebounceHelper;

import d.b.a.d.f_2;

public final class DismissConsumer implements f_2 {
  public static final DismissConsumer INSTANCE = new DismissConsumer();

  private DismissConsumer() {
  }

  @Override
  public final void accept(Object disposable) {
    // Whatever value arrives, the only effect is resetting DebounceHelper.
    DebounceHelper.reset();
  }
}
