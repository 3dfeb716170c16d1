/*
 * A deferred action that, when run, publishes an order push message to the shared event bus, but
 * only when the app state reports a prepaid order. The service's app state and bus fields are read
 * at run time, not at construction. A needed field that is still unset fails with an
 * uninitialized-property error.
 */
package com.gartebex.services;

import com.google.firebase.messaging.RemoteMessage;
import com.gartebex.domain.PushOrderStatus;
import com.gartebex.domain.RxBusCommon;
import com.gartebex.data.repositories.dataSourceImpl.OrderDraftState;

import kotlin.jvm.internal.Intrinsics;

public final class OrderMessageHandler implements io.reactivex.rxjava3.functions.Action {
  public final GarteBexFirebaseMessagingService service;

  public final RemoteMessage remoteMessage;

  public OrderMessageHandler(GarteBexFirebaseMessagingService service, RemoteMessage remoteMessage) {
    this.service = service;
    this.remoteMessage = remoteMessage;
  }

  private static void run(GarteBexFirebaseMessagingService service, RemoteMessage message) {
    Intrinsics.checkNotNullParameter(service, "this$0");
    Intrinsics.checkNotNullParameter(message, "$remoteMessage");
    OrderDraftState appState = service.appStateDataSourceImpl;
    Long orderId = null;
    if (appState == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appStateDataSourceImpl");
      throw null;
    }
    if (appState.getPrepaid()) {
      RxBusCommon rxBus = service.rxBusCommon;
      if (rxBus == null) {
        Intrinsics.throwUninitializedPropertyAccessException("rxBusCommon");
        throw null;
      }
      String value = (String) message.getData().get("orderId");
      if (value != null) {
        // A missing orderId key gives the event a null id. A value that is not a decimal long
        // makes parseLong throw NumberFormatException out of run.
        orderId = Long.valueOf(Long.parseLong(value));
      }
      rxBus.publish(new PushOrderStatus(orderId, (String) message.getData().get("location")));
    }
  }

  @Override
  public final void run() {
    run(this.service, this.remoteMessage);
  }
}
