/*
 * Singleton RxJava Supplier with no state whose get always yields Boolean.TRUE. Its private
 * constructor leaves INSTANCE as the only instance.
 */
package com.gartebex.data.repositories.dataSourceImpl;

import io.reactivex.rxjava3.functions.Supplier;

public final class TrueSupplierB implements Supplier<Boolean> {

    public static final TrueSupplierB INSTANCE = new TrueSupplierB();

    private TrueSupplierB() {}

    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }
}
