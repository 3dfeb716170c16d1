package com.gartebex.data.repositories.dataSourceImpl;

import d.b.a.d.p;

/**
 * The single shared instance. get() always yields Boolean.TRUE and never false.
 */
public final class TrueSupplierF implements p<Boolean> {

    public static final TrueSupplierF INSTANCE = new TrueSupplierF();

    private TrueSupplierF() {}

    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }
}
