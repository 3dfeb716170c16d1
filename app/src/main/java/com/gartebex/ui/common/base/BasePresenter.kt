/*
 * Gives presenters one way to run Rx sources: each subscribe overload subscribes on the io
 * scheduler, delivers results on the main thread, and adds the subscription to disposables.
 * subscribeToEvent adds no io step and only switches to the main thread. onDestroy then ends every
 * subscription at once.
 */
package com.gartebex.ui.common.base

import com.gartebex.domain.RxBusCommon
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import moxy.MvpPresenter
import moxy.MvpView
import timber.log.Timber

/** Runs requests on io, delivers results on the main thread, disposes all on destroy. */
abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    /**
     * Once disposed, an RxJava CompositeDisposable disposes anything added later straight away, so
     * a subscribe call made after onDestroy never delivers.
     */
    val disposables = CompositeDisposable()

    /** A null source subscribes nothing. */
    fun <T> subscribe(observable: Single<T>?, onSuccess: (T) -> Unit, onErrorAction: (Throwable) -> Unit) {
        observable ?: return
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess(it) }, { onErrorAction(it) }))
    }

    fun <T> subscribe(observable: Observable<T>?, onSuccess: (T) -> Unit, onErrorAction: (Throwable) -> Unit) {
        observable ?: return
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess(it) }, { onErrorAction(it) }))
    }

    fun subscribe(observable: Completable?, onSuccess: () -> Unit, onErrorAction: (Throwable) -> Unit) {
        observable ?: return
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onSuccess() }, { onErrorAction(it) }))
    }

    /** Events of the given type posted on the bus reach onEvent on the main thread until the presenter is destroyed. */
    fun <T : Any> subscribeToEvent(bus: RxBusCommon, eventType: Class<T>, onEvent: (T) -> Unit) {
        // Bus errors are only logged, and an error ends this subscription, so later events of that
        // type no longer reach onEvent.
        disposables.add(bus.listen(eventType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onEvent(it) }, { Timber.e(it) }))
    }

    override fun onDestroy() {
        // Runs before super.onDestroy so no pending result reaches viewState after teardown
        // starts.
        disposables.dispose()
        super.onDestroy()
    }
}
