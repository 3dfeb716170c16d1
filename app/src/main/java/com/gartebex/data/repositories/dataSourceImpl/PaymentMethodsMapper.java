/*
 * Converts a list of network payment method models into a list of objects, one per input and in
 * input order, by passing each element to AddressMappers.toPaymentMethodModel; the shared INSTANCE
 * holds no state between calls.
 */
package com.gartebex.data.repositories.dataSourceImpl;

import com.gartebex.models.AddressMappers;
import com.gartebex.model.network.PaymentMethodNetworkModel;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodsMapper implements Function<List<PaymentMethodNetworkModel>, List<Object>> {
    public static final PaymentMethodsMapper INSTANCE = new PaymentMethodsMapper();

    private PaymentMethodsMapper() {}

    @Override
    public List<Object> apply(List<PaymentMethodNetworkModel> paymentMethodList) {
        Intrinsics.checkNotNullExpressionValue(paymentMethodList, "paymentMethodList");

        // The capacity matches the input size, and an empty input yields an empty list rather than
        // null.
        List<Object> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paymentMethodList, 10));
        for (PaymentMethodNetworkModel model : paymentMethodList) {
            result.add(AddressMappers.toPaymentMethodModel(model));
        }

        return result;
    }
}
