/*
 * Stateless RxJava Supplier whose get always returns Boolean.TRUE. It is reached through the
 * shared INSTANCE, since the constructor is private.
 */
package com.gartebex.data.repositories.dataSourceImpl;

import io.reactivex.rxjava3.functions.Supplier;

public final class TrueSupplierA implements Supplier<Boolean> {

    public static final TrueSupplierA INSTANCE = new TrueSupplierA();

    private TrueSupplierA() {}

    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }
}
