package com.gartebex.services;

import com.google.firebase.messaging.f0;
import com.gartebex.core.OrderPushEvent;
import com.gartebex.core.RxBusCommon;
import com.gartebex.data.repositories.dataSourceImpl.OrderDraftState;

import kotlin.z.c.k_2;

public final class OrderMessageHandler implements d.b.a.d.a {
  public final GarteBexFirebaseMessagingService service;

  public final f0 remoteMessage;

  public OrderMessageHandler(GarteBexFirebaseMessagingService service, f0 remoteMessage) {
    this.service = service;
    this.remoteMessage = remoteMessage;
  }

  private static void run(GarteBexFirebaseMessagingService service, f0 message) {
    int tag = GarteBexFirebaseMessagingService.DEFAULT_FLAG;
    k_2.f(service, "this$0");
    k_2.f(message, "$remoteMessage");
    OrderDraftState appState = service.appStateDataSourceImpl;
    Long orderId = null;
    // Both fields must be set before a message is handled; a null one ends in a thrown exception.
    if (appState == null) {
      k_2.n("appStateDataSourceImpl");
      throw null;
    }
    // Nothing is sent unless the app state reports prepaid.
    if (appState.isPrepaid()) {
      RxBusCommon rxBus = service.rxBusCommon;
      if (rxBus == null) {
        k_2.n("rxBusCommon");
        throw null;
      }
      String value = (String) message.f().get("orderId");
      if (value != null) {
        // A missing orderId becomes null; a non-numeric one throws NumberFormatException out of
        // run.
        orderId = Long.valueOf(Long.parseLong(value));
      }
      // location is passed as is and may be null.
      rxBus.send(new OrderPushEvent(orderId, (String) message.f().get("location")));
    }
  }

  @Override
  public final void run() {
    run(this.service, this.remoteMessage);
  }
}
