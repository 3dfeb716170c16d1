package com.gartebex.data.repositories.dataSourceImpl;

import d.b.a.d.p;

/**
 * The one shared instance. get() returns Boolean.TRUE on every call.
 */
public final class TrueSupplierD implements p<Boolean> {

    public static final TrueSupplierD INSTANCE = new TrueSupplierD();

    private TrueSupplierD() {}

    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }
}
