package com.gartebex.data.repositories.dataSourceImpl;

import d.b.a.d.p;

/**
 * A stateless shared instance. get() always returns Boolean.TRUE and never null.
 */
public final class TrueSupplierE implements p<Boolean> {

    public static final TrueSupplierE INSTANCE = new TrueSupplierE();

    private TrueSupplierE() {}

    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }
}
