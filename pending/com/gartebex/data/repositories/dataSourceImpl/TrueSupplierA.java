package com.gartebex.data.repositories.dataSourceImpl;

import d.b.a.d.p;

/**
 * A stateless shared instance. get() always returns Boolean.TRUE and never null.
 */
public final class TrueSupplierA implements p<Boolean> {

    public static final TrueSupplierA INSTANCE = new TrueSupplierA();

    private TrueSupplierA() {}

    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }
}
