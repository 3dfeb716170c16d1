/*
 * Provides address search and the client's saved addresses on top of DataRepositoryImpl.
 * observeAddressSearch must run before onQueryChanged: it builds a PublishSubject pipeline that
 * drops repeated queries, debounces by query length, runs remote searches through switchMap and
 * hands mapped ClientAddress lists to the callbacks on the main thread. searchSubject is the
 * shared state: while it is non-null, a pipeline is active and new setup calls return early. An
 * error clears it so the search can be set up again, and dispose cancels the subscription held in
 * disposables.
 */
package com.gartebex.repository.impl

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.domain.repository.AddressRepository2
import com.gartebex.models.AddressMappers
import com.gartebex.model.network.AddressDetails as AddressNetworkModel
import com.gartebex.models.ui.ClientAddress
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

internal class AddressRepositoryImpl(
    private val generalDataSource: DataRepositoryImpl
) : AddressRepository2 {

    private var searchSubject: PublishSubject<String>? = null
    private val disposables: CompositeDisposable =
        CompositeDisposable()

    /**
     * Queries that are null, blank or one character long give an empty list without a network
     * call; for example "a" yields an empty list, while "ab" calls searchServices("ab").
     */
    private fun searchAddressesFor(query: String?): ObservableSource<List<AddressNetworkModel>> {
        return when {
            query.isNullOrBlank()
            -> Observable.just(emptyList())
            query.length < 2
            -> Observable.just(emptyList())
            else
            -> generalDataSource.searchServices(query).toObservable()
        }
    }

    /**
     * Once disposed, the composite also disposes anything added to it later.
     */
    override fun dispose() {
        disposables.dispose()
    }

    /**
     * The getter builds a new Single on each access, so each subscription makes its own remote
     * request.
     */
    override val geocodedAddresses: Single<List<ClientAddress>>
        get() = generalDataSource.getRemoteMyAddresses()
            .map { it.map { addressModel -> ClientAddress(AddressMappers.toAddress(addressModel)) } }

    override fun observeAddressSearch(
        onNewResult: (List<ClientAddress>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // A second call while a pipeline is active keeps the first caller's callbacks.
        if (searchSubject != null) {
            return
        }
        val subject = PublishSubject.create<String>()
        // Longer debounce for two-letter queries, none for queries too short to search
        val searchResults = subject.distinctUntilChanged()
            .debounce { query: String? ->
                Observable.timer(
                    when {
                        query.isNullOrBlank()
                        -> 0L
                        query.length < 2
                        -> 0L
                        query.length == 2
                        -> 1000L
                        else
                        -> 300L
                    }, TimeUnit.MILLISECONDS
                )
            }
            .switchMap { query: String? -> searchAddressesFor(query) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        searchResults.subscribeBy(
            onError = { error ->
                searchSubject = null
                onError(error)
            },
            onNext = { addressesList ->
                val flattenAddresses =
                    addressesList.mapTo(ArrayList(addressesList.size)) { address: AddressNetworkModel ->
                        ClientAddress(
                            AddressMappers.toAddress(address))
                    }
                onNewResult(flattenAddresses)
            }
        ).addTo(disposables)
        // The subject is published only after subscribing, so onQueryChanged drops queries until
        // the pipeline exists.
        searchSubject = subject
    }

    override fun onQueryChanged(query: String) {
        // Queries sent before setup, or after an error, are silently ignored.
        searchSubject?.onNext(query)
    }
}
