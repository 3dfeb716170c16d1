/*
 * Stateless RxJava Supplier that always returns Boolean.TRUE. It is accessed only through
 * INSTANCE, since nothing outside can construct it.
 */
package com.gartebex.data.repositories.dataSourceImpl;

import io.reactivex.rxjava3.functions.Supplier;

public final class TrueSupplierF implements Supplier<Boolean> {

    public static final TrueSupplierF INSTANCE = new TrueSupplierF();

    private TrueSupplierF() {}

    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }
}
