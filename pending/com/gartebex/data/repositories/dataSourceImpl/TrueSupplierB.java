package com.gartebex.data.repositories.dataSourceImpl;

import d.b.a.d.p;

/**
 * The single shared instance. get() always yields Boolean.TRUE and never false.
 */
public final class TrueSupplierB implements p<Boolean> {

    public static final TrueSupplierB INSTANCE = new TrueSupplierB();

    private TrueSupplierB() {}

    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }
}
