package com.gartebex.data.repositories.dataSourceImpl;

import d.b.a.d.p;

/**
 * A stateless singleton. Every get() call returns Boolean.TRUE and never null.
 */
public final class TrueSupplierC implements p<Boolean> {
    public static final TrueSupplierC INSTANCE = new TrueSupplierC();

    private TrueSupplierC() {}

    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }
}
