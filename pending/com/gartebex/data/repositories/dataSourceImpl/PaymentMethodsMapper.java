package com.gartebex.data.repositories.dataSourceImpl;

import com.gartebex.p.AddressMappers;
import com.gartebex.p.e.PaymentMethodNetworkModel;

import d.b.a.d.n;

import java.util.ArrayList;
import java.util.List;

import kotlin.v.d_2;
import kotlin.z.c.k_2;

public final class PaymentMethodsMapper implements n<List<PaymentMethodNetworkModel>, List<Object>> {
    public static final PaymentMethodsMapper INSTANCE = new PaymentMethodsMapper();

    private PaymentMethodsMapper() {}

    @Override
    public List<Object> apply(List<PaymentMethodNetworkModel> paymentMethodList) {
        k_2.e(paymentMethodList, "paymentMethodList");

        List<Object> result = new ArrayList<>(d_2.c(paymentMethodList, 10));
        for (PaymentMethodNetworkModel model : paymentMethodList) {
            result.add(AddressMappers.toPaymentMethodModel(model));
        }

        return result;
    }
}
