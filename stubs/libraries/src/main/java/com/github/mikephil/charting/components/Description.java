// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: only the bar chart parts the bonus history uses.
package com.github.mikephil.charting.components;

/** The description text; this stand-in chart draws none, enabled or not. */
public class Description extends ComponentBase {
}
