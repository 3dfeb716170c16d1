/*
 * RxJava Supplier without state whose get always yields Boolean.TRUE. Its private constructor
 * makes INSTANCE the one shared object to use.
 */
package com.gartebex.data.repositories.dataSourceImpl;

import io.reactivex.rxjava3.functions.Supplier;

public final class TrueSupplierG implements Supplier<Boolean> {

    public static final TrueSupplierG INSTANCE = new TrueSupplierG();

    private TrueSupplierG() {}

    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }
}
