package org.osmdroid.views.overlay.t;

import i.b.e.s;

public class RangeUpdater implements s {
    @Override
    public void b() {
        throw null;
    }

    @Override
    public void a(long first, long second) {
        throw null;
    }

    @Override
    public void c() {
        throw null;
    }
}
