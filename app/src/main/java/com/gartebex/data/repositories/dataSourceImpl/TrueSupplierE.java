/*
 * Singleton RxJava Supplier with no fields whose get always answers Boolean.TRUE. Its only
 * instance is INSTANCE, because the constructor is private.
 */
package com.gartebex.data.repositories.dataSourceImpl;

import io.reactivex.rxjava3.functions.Supplier;

public final class TrueSupplierE implements Supplier<Boolean> {

    public static final TrueSupplierE INSTANCE = new TrueSupplierE();

    private TrueSupplierE() {}

    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }
}
