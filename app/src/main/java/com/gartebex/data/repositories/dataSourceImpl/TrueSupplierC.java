/*
 * RxJava Supplier that always returns Boolean.TRUE and holds no state. Callers use INSTANCE,
 * because the constructor is private.
 */
package com.gartebex.data.repositories.dataSourceImpl;

import io.reactivex.rxjava3.functions.Supplier;

public final class TrueSupplierC implements Supplier<Boolean> {
    public static final TrueSupplierC INSTANCE = new TrueSupplierC();

    private TrueSupplierC() {}

    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }
}
