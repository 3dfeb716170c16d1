/*
 * Receives Firebase pushes and token updates, and makes sure three high-importance notification
 * channels with their own sounds exist before each event is handled. Any message with a numeric
 * orderId is published on RxBusCommon as a PushOrderStatus. A chat-join-request message first
 * stores a chat notification on an IO thread, then hands the message to OrderMessageHandler on the
 * main thread. The lateinit fields are filled in onCreate, and every other callback reads them.
 */
package com.gartebex.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.gartebex.domain.PushOrderStatus
import com.gartebex.domain.RxBusCommon
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.data.repositories.dataSourceImpl.ClientPreferencesDataSourceImpl
import com.gartebex.data.repositories.dataSourceImpl.DatabaseDataSourceImpl
import com.gartebex.data.repositories.dataSourceImpl.OrderDraftState

import dagger.android.AndroidInjection

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class GarteBexFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var preferencesDataSourceImpl: ClientPreferencesDataSourceImpl

    @Inject
    lateinit var appStateDataSourceImpl: OrderDraftState

    @Inject
    lateinit var databaseDataSourceImpl: DatabaseDataSourceImpl

    @Inject
    lateinit var rxBusCommon: RxBusCommon

    companion object {

        const val DEFAULT_FLAG = 0
    }

    /**
     * Holds only the latest chat-notification subscription, because each new message overwrites
     * it; onDestroy disposes it.
     */
    private var disposable: Disposable? = null

    private fun createNotificationChannels() {
        // Notification channels exist only from API 26, so older versions skip setup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

        val notificationManager = getSystemService(NotificationManager::class.java)
        // The channels are created again unless exactly three of them exist
        if ((notificationManager?.notificationChannels?.size ?: 0) != 3) {
            with(NotificationChannel(
                    getString(R.string.default_notification_channel_id),
                    "RideAppDefault",
                    NotificationManager.IMPORTANCE_HIGH)) {

                // An empty name falls to the else branch of getSoundUri, so the default channel
                // plays the push sound.
                setSound(getSoundUri(""), audioAttributes)
                notificationManager?.createNotificationChannel(this)
            }

            with(NotificationChannel(
                    getString(R.string.assigned_notification_channel_id),
                    "RideAppAssigned",
                    NotificationManager.IMPORTANCE_HIGH)) {

                setSound(getSoundUri("order-assigned"), audioAttributes)
                notificationManager?.createNotificationChannel(this)
            }

            with(NotificationChannel(
                    getString(R.string.arrived_notification_channel_id),
                    "RideAppArrived",
                    NotificationManager.IMPORTANCE_HIGH)) {

                setSound(getSoundUri("order-arrived"), audioAttributes)
                notificationManager?.createNotificationChannel(this)
            }
        }
    }

    /**
     * Builds an android.resource URI from the package name and a raw resource id: "order-arrived"
     * maps to car_is_waiting, and any other unmatched name maps to push.
     */
    private fun getSoundUri(notificationSound: String) = when (notificationSound) {
        "order-assigned" -> Uri.parse("android.resource://$packageName/" + R.raw.car_is_assigned)
        "order-arrived" -> Uri.parse("android.resource://$packageName/" + R.raw.car_is_waiting)
        else -> Uri.parse("android.resource://$packageName/" + R.raw.push)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        createNotificationChannels()

        if (remoteMessage.data["kind"] == "chat-join-request") {
            val orderId = remoteMessage.data["orderId"]?.toLong()

            if (orderId != null) {
                // The Completable is awaited inside fromAction so that the insert runs on the IO
                // scheduler. doFinally then runs OrderMessageHandler on the main thread on
                // completion, on error or on disposal. The empty error consumer swallows any
                // failure.
                disposable = with(databaseDataSourceImpl) {
                    Completable.fromAction {
                        insertChatNotification(orderId).blockingAwait()
                    }
                }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(OrderMessageHandler(this, remoteMessage))
                        .subscribe({}) {}
            }
        }

        // Runs for every message, chat-join-request included, so that kind is published at once,
        // before its insert finishes.
        val orderId = remoteMessage.data["orderId"]?.toLong()
        if (orderId != null) {
            rxBusCommon.publish(PushOrderStatus(orderId))
        }
    }

    override fun onNewToken(fcmToken: String) {
        createNotificationChannels()

        preferencesDataSourceImpl.setFcmToken(fcmToken)
    }

    override fun onCreate() {
        // Injection comes before super.onCreate and createNotificationChannels, so the lateinit
        // fields are set before any callback reads them.
        AndroidInjection.inject(this)
        super.onCreate()

        createNotificationChannels()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing a pending insert also triggers doFinally, so OrderMessageHandler can still run
        // here.
        disposable?.dispose()
    }
}
