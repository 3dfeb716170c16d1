package com.gartebex.repository.impl;

import com.gartebex.model.ModelMappers;
import com.gartebex.model.domain.Address2;
import com.gartebex.model.domain.ClientAddress;
import com.gartebex.model.request.AddressRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.z.c.k_2;

/**
 * A mapper which maps a list of {@link AddressRequest}s to the list of {@link ClientAddress}es
 */
public final class AddressListMapper implements d.b.a.d.n {
    public static final AddressListMapper INSTANCE = new AddressListMapper();

    @Override
    public final Object apply(Object o) {
        Iterable myAddresses = (List) o;
        k_2.e(myAddresses, "myAddresses");
        // Sized from the input; every request yields exactly one ClientAddress, so count and order
        // match the input list.
        ArrayList arrayList = new ArrayList(kotlin.v.d_2.c(myAddresses, 10));
        Iterator it = myAddresses.iterator();
        while (it.hasNext()) {
            AddressRequest addressRequest = (AddressRequest) it.next();
            Address2 addressR;
            // getName() is dereferenced, so a null name throws; an empty name keeps the name
            // toAddress produced, a non-empty one replaces it.
            if (addressRequest.getName().length() > 0) {
                k_2.f(addressRequest, "<this>");
                addressR = ModelMappers.toAddress(addressRequest.getAddress());
                addressR.setName(addressRequest.getName());
            } else {
                addressR = ModelMappers.toAddress(addressRequest.getAddress());
            }
            // AddressDetails takes entrance, apartment and comment in that order.
            arrayList.add(new ClientAddress(addressR, null, new ClientAddress.AddressDetails(addressRequest.getEntrance(), addressRequest.getApartment(), addressRequest.getComment()), 2));
        }
        return arrayList;
    }

    private AddressListMapper() {
    }
}
