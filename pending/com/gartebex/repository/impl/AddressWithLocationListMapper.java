package com.gartebex.repository.impl;

import com.gartebex.model.ModelMappers;
import com.gartebex.model.domain.ClientAddress;
import com.gartebex.model.domain.FavoriteAddress;
import com.gartebex.model.request.AddressRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.z.c.k_2;

/**
 * A mapper which maps data model of type List<[com.gartebex.model.request.AddressRequest]> to domain model of type
 * List<[com.gartebex.model.domain.FavoriteAddress]>.
 */
public final class AddressWithLocationListMapper implements d.b.a.d.n {
    public static final AddressWithLocationListMapper INSTANCE = new AddressWithLocationListMapper();

    @Override
    public final Object apply(Object o) {
        Iterable myAddresses = (List) o;
        k_2.e(myAddresses, "myAddresses");
        // Sized from the input; one FavoriteAddress per request, in input order.
        ArrayList arrayList = new ArrayList(kotlin.v.d_2.c(myAddresses, 10));
        Iterator it = myAddresses.iterator();
        while (it.hasNext()) {
            AddressRequest it2 = (AddressRequest) it.next();
            k_2.f(it2, "<this>");
            String apartment = it2.getApartment();
            String entrance = it2.getEntrance();
            String comment = it2.getComment();
            // The getters read apartment before entrance, but AddressDetails still receives
            // entrance first, then apartment, then comment.
            ClientAddress.AddressDetails addressDetails = new ClientAddress.AddressDetails(entrance, apartment, comment);
            // Unlike AddressListMapper, the request id is kept on the ClientAddress, and the name
            // goes on the FavoriteAddress rather than the address.
            arrayList.add(new FavoriteAddress(it2.getType(), it2.getName(), new ClientAddress(ModelMappers.toAddress(it2.getAddress()), it2.getId(), addressDetails)));
        }
        return arrayList;
    }

    private AddressWithLocationListMapper() {
    }
}
