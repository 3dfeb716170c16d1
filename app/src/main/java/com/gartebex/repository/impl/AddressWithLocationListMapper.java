package com.gartebex.repository.impl;

import com.gartebex.models.AddressMappers;
import com.gartebex.models.ui.ClientAddress;
import com.gartebex.models.ui.FavoriteAddress;
import com.gartebex.models.local.AddressRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A mapper which maps data model of type List<[com.gartebex.model.request.AddressRequest]> to domain model of type
 * List<[com.gartebex.model.domain.FavoriteAddress]>.
 */
public final class AddressWithLocationListMapper implements io.reactivex.rxjava3.functions.Function {
    public static final AddressWithLocationListMapper INSTANCE = new AddressWithLocationListMapper();

    @Override
    public final Object apply(Object o) {
        Iterable myAddresses = (List) o;
        Intrinsics.checkNotNullExpressionValue(myAddresses, "myAddresses");
        // Sized from the input; one FavoriteAddress per request, in input order.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(myAddresses, 10));
        Iterator it = myAddresses.iterator();
        while (it.hasNext()) {
            AddressRequest it2 = (AddressRequest) it.next();
            Intrinsics.checkNotNullParameter(it2, "<this>");
            String apartment = it2.getNumberFlat();
            String entrance = it2.getNumberFrontDoor();
            String comment = it2.getComment();
            // The getters read apartment before entrance, but AddressDetails still receives
            // entrance first, then apartment, then comment.
            ClientAddress.AddressDetails addressDetails = new ClientAddress.AddressDetails(entrance, apartment, comment);
            // Unlike AddressListMapper, the request id and the name go on the FavoriteAddress, and
            // the pickup point id is kept on the ClientAddress.
            arrayList.add(new FavoriteAddress(it2.getId(), it2.getName(), new ClientAddress(AddressMappers.toAddress(it2.getAddress()), it2.getPickupPointId(), addressDetails)));
        }
        return arrayList;
    }

    private AddressWithLocationListMapper() {
    }
}
