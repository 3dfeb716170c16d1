package com.gartebex.data.repositories.dataSourceImpl;

import d.b.a.d.p;

/**
 * A stateless singleton. Every get() call returns Boolean.TRUE and never null.
 */
public final class TrueSupplierG implements p<Boolean> {

    public static final TrueSupplierG INSTANCE = new TrueSupplierG();

    private TrueSupplierG() {}

    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }
}
