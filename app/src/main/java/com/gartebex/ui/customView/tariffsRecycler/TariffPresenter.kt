/*
 * Requests estimations for a list of tariff ids on the io scheduler and delivers each result on
 * the main thread, both to the attached TariffRecycler and to the estimations subject. A new
 * request clears the previous subscription, so only the latest list's results arrive. Detaching
 * the attached view clears it too.
 */
package com.gartebex.ui.customView.tariffsRecycler

import com.gartebex.domain.repository.EstimationRepository
import com.gartebex.models.ui.EstimationModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

/** Loads the price and arrival estimates of the tariffs a TariffRecycler shows. */
class TariffPresenter(private val estimationUseCase: EstimationRepository) {

    private var view: TariffRecycler? = null
    private val disposables = CompositeDisposable()
    /** Each estimation loaded, for the screen that draws its route. */
    val estimations: PublishSubject<EstimationModel> = PublishSubject.create()

    fun attachView(view: TariffRecycler) {
        this.view = view
    }

    fun detachView(view: TariffRecycler) {
        // Identity check: when a view other than the attached one detaches, the current view and
        // request are left alone.
        if (this.view === view) {
            disposables.clear()
            this.view = null
        }
    }

    fun loadEstimations(tariffIds: List<Long>) {
        // Cancels any earlier request first; an empty id list therefore leaves nothing running.
        disposables.clear()
        if (tariffIds.isEmpty()) return
        disposables.add(estimationUseCase.getEstimations(tariffIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onEstimationsLoaded(it) }, {
                Timber.e(it)
                // On failure the view gets null, which clears the prices it shows.
                view?.showEstimations(null)
            }))
    }

    private fun onEstimationsLoaded(estimation: EstimationModel) {
        view?.showEstimations(estimation)
        estimations.onNext(estimation)
    }
}
