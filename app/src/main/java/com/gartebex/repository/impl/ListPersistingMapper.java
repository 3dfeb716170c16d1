package com.gartebex.repository.impl;

import java.util.List;

/**
 * A mapper which hands the list to the interactor and passes it on unchanged.
 */
public final class ListPersistingMapper implements io.reactivex.rxjava3.functions.Function {

    public final ActiveOrderInteractor storage;

    public ListPersistingMapper(ActiveOrderInteractor storage) {
        this.storage = storage;
    }

    @Override
    public final Object apply(Object data) {
        ActiveOrderInteractor storage = this.storage;
        List orders = (List) data;
        // Called only for its effect on storage; the returned list is the same instance that came
        // in.
        ActiveOrderInteractor.clearChatNotificationsIfEmpty(storage, orders);
        return orders;
    }
}
