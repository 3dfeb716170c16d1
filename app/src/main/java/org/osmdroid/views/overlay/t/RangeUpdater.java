/*
 * Implements PointAccepter by overriding its init, add and end callbacks, where add receives two
 * long values.
 */
package org.osmdroid.views.overlay.t;

import org.osmdroid.util.PointAccepter;

public class RangeUpdater implements PointAccepter {
    @Override
    public void end() {
        throw null;
    }

    @Override
    public void add(long first, long second) {
        throw null;
    }

    @Override
    public void init() {
        throw null;
    }
}
