/*
 * Stateless RxJava Supplier that returns Boolean.TRUE on every get call. Its private constructor
 * makes INSTANCE the single shared object.
 */
package com.gartebex.data.repositories.dataSourceImpl;

import io.reactivex.rxjava3.functions.Supplier;

public final class TrueSupplierD implements Supplier<Boolean> {

    public static final TrueSupplierD INSTANCE = new TrueSupplierD();

    private TrueSupplierD() {}

    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }
}
