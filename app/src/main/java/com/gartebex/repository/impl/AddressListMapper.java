/*
 * Converts a list of saved address requests into UI client addresses, one entry per request, in
 * the same order. Each request's address goes through AddressMappers.toAddress. Its entrance, flat
 * and comment become the AddressDetails, and the pickup point slot is always null.
 */
package com.gartebex.repository.impl;

import com.gartebex.models.AddressMappers;
import com.gartebex.models.ui.Address2;
import com.gartebex.models.ui.ClientAddress;
import com.gartebex.models.local.AddressRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A mapper which maps a list of {@link AddressRequest}s to the list of {@link ClientAddress}es
 */
public final class AddressListMapper implements io.reactivex.rxjava3.functions.Function {
    public static final AddressListMapper INSTANCE = new AddressListMapper();

    @Override
    public final Object apply(Object o) {
        Iterable myAddresses = (List) o;
        Intrinsics.checkNotNullExpressionValue(myAddresses, "myAddresses");
        // The capacity equals the input size, because collectionSizeOrDefault falls back to 10
        // only for iterables that are not collections.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(myAddresses, 10));
        Iterator it = myAddresses.iterator();
        while (it.hasNext()) {
            AddressRequest addressRequest = (AddressRequest) it.next();
            Address2 addressR;
            // An empty name keeps whatever name toAddress produced, while a non-empty one, such as
            // "Home", overwrites it.
            if (addressRequest.getName().length() > 0) {
                Intrinsics.checkNotNullParameter(addressRequest, "<this>");
                addressR = AddressMappers.toAddress(addressRequest.getAddress());
                addressR.setName(addressRequest.getName());
            } else {
                addressR = AddressMappers.toAddress(addressRequest.getAddress());
            }
            arrayList.add(new ClientAddress(addressR, null, new ClientAddress.AddressDetails(addressRequest.getNumberFrontDoor(), addressRequest.getNumberFlat(), addressRequest.getComment())));
        }
        return arrayList;
    }

    private AddressListMapper() {
    }
}
