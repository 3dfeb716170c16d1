// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: only the bar chart parts the bonus history uses.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
