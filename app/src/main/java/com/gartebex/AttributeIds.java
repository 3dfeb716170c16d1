/*
 * Exposes one public static int array of five entries in fixed order.
 */
package com.gartebex;

public final class AttributeIds {

    // attribute resource ids
    public static final int[] attributeIds = {
            2130969280,
            2130969281,
            2130969315,
            2130969316,
            2130969317
    };
}
