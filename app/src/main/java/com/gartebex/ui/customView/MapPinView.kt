/*
 * Animates a map pin between search states. setPinState pushes states into a subject: loading and
 * idle states go out at once, while every other state is held back until at least 700 ms have
 * passed since the last idle state. Attaching to the window subscribes to the subject on the main
 * thread and plays, per state, 200 ms scale-and-fade animations on the pin's child views.
 * Detaching clears both that subscription and any pending delayed states. The subject keeps no
 * history, so states pushed while detached are never shown.
 */
package com.gartebex.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.util.ViewUtils
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MapPinView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Detaching calls clear rather than dispose, so this container can take new subscriptions
     * after the view is attached again.
     */
    private val compositeDisposable = CompositeDisposable()
    private val pinStateSubject: io.reactivex.rxjava3.subjects.PublishSubject<PagingState> = io.reactivex.rxjava3.subjects.PublishSubject.create()
    /**
     * Only the idle state updates this; it starts at construction time, so an early non-idle state
     * is also held back.
     */
    private var lastStateChangeTime: Long = System.currentTimeMillis()

    fun setPinState(pinState: PagingState) {
        when (pinState) {
            PagingState.LoadingState -> {
                pinStateSubject.onNext(pinState)
            }
            PagingState.IdleState -> {
                lastStateChangeTime = System.currentTimeMillis()
                pinStateSubject.onNext(pinState)
            }
            else -> {
                // остальные состояния показываем не раньше чем через 700 мс после IdleState
                val currentTime = System.currentTimeMillis()
                val delayTime = currentTime - lastStateChangeTime
                val minimumLoadingTime = 700L

                // For example, idle at 1000 ms and a loaded state at 1300 ms give delayTime 300
                // and a 400 ms wait, so the state appears at 1700 ms; at 2000 ms the wait would be
                // 0.
                val displayTime = if (delayTime < minimumLoadingTime) minimumLoadingTime - delayTime else 0L

                // The delayed emission is held in compositeDisposable, so detaching before it
                // fires cancels it.
                compositeDisposable.plusAssign(
                    Completable.complete()
                        .delay(displayTime, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onComplete = {
                            pinStateSubject.onNext(pinState)
                        })
                )
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A new subscription is made on every attach, and observeOn moves each state to the main
        // thread, where views can be animated.
        pinStateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { pinState ->
                when (pinState) {
                    PagingState.IdleState -> {
                        findViewById<ConstraintLayout>(R.id.pinInfoConstraintLayout).clearAnimation()
                        // Grows and fades the pin info back to full size over 200 ms, running
                        // ResetPinSearchRunnable when the animation starts.
                        findViewById<ConstraintLayout>(R.id.pinInfoConstraintLayout).animate()
                            .withStartAction(ResetPinSearchRunnable(this@MapPinView))
                            .scaleX(1f)
                            .scaleY(1f)
                            .alpha(1f)
                            .setDuration(200).start()
                    }

                    PagingState.LoadingState -> {
                        findViewById<ConstraintLayout>(R.id.pinInfoConstraintLayout).clearAnimation()
                        // Shrinks and fades the pin info to nothing; ResetPinViewsRunnable runs
                        // only if these 200 ms finish without being cancelled.
                        findViewById<ConstraintLayout>(R.id.pinInfoConstraintLayout).animate()
                            .withStartAction(ShowSmallPinRunnable(this@MapPinView))
                            .withEndAction(ResetPinViewsRunnable(this@MapPinView))
                            .scaleX(0f)
                            .scaleY(0f)
                            .alpha(0f)
                            .setDuration(200).start()
                    }

                    is PagingState.LoadedPageState -> {
                        // The search animation is stopped and hidden in the loaded, refreshing and
                        // error branches alike.
                        findViewById<LottieAnimationView>(R.id.pinSearchLottieAnimationView).cancelAnimation()
                        ViewUtils.hide(findViewById<LottieAnimationView>(R.id.pinSearchLottieAnimationView))
                        findViewById<ImageView>(R.id.pinSadImageView).clearAnimation()
                        // The sad pin shrinks out, and HideSadPinRunnable runs once that animation
                        // finishes uncancelled.
                        findViewById<ImageView>(R.id.pinSadImageView).animate()
                            .scaleX(0f)
                            .scaleY(0f)
                            .alpha(0f)
                            .setDuration(200)
                            .withEndAction(HideSadPinRunnable(this@MapPinView))
                            .start()

                        //показать время ожидания
                        findViewById<TextView>(R.id.pinWaitingTimeTextView).clearAnimation()
                        // The page carried by the loaded state goes to ShowWaitingTimeRunnable,
                        // which runs as the waiting time text starts growing in.
                        findViewById<TextView>(R.id.pinWaitingTimeTextView)
                            .animate().scaleX(1f).scaleY(1f).alpha(1f)
                            .setDuration(200)
                            .withStartAction(ShowWaitingTimeRunnable(
                                this@MapPinView,
                                pinState.page
                            ))
                            .start()

                        findViewById<TextView>(R.id.pinWaitingTimeMinTextView).clearAnimation()
                        // The minutes label grows in alongside the waiting time text, with the
                        // same 200 ms timing.
                        findViewById<TextView>(R.id.pinWaitingTimeMinTextView)
                            .animate().scaleX(1f).scaleY(1f).alpha(1f)
                            .setDuration(200)
                            .withStartAction(ShowWaitingTimeMinRunnable(this@MapPinView))
                            .start()

                    }

                    PagingState.RefreshingState -> {
                        findViewById<LottieAnimationView>(R.id.pinSearchLottieAnimationView).cancelAnimation()
                        ViewUtils.hide(findViewById<LottieAnimationView>(R.id.pinSearchLottieAnimationView))

                        findViewById<ImageView>(R.id.pinSadImageView).clearAnimation()
                        // The refreshing state brings the sad pin in instead, with
                        // ShowSadPinRunnable at the start.
                        findViewById<ImageView>(R.id.pinSadImageView).animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .alpha(1f)
                            .setDuration(200)
                            .withStartAction(ShowSadPinRunnable(this@MapPinView))
                            .start()

                        //убрать время ожидания
                        findViewById<TextView>(R.id.pinWaitingTimeTextView).clearAnimation()
                        // Both waiting time labels shrink out, and their end actions run only if
                        // the animations finish uncancelled.
                        findViewById<TextView>(R.id.pinWaitingTimeTextView)
                            .animate().scaleX(0f).scaleY(0f).alpha(0f)
                            .setDuration(200)
                            .withEndAction(HideWaitingTimeTextRunnable(this@MapPinView))
                            .start()

                        findViewById<TextView>(R.id.pinWaitingTimeMinTextView).clearAnimation()
                        findViewById<TextView>(R.id.pinWaitingTimeMinTextView)
                            .animate().scaleX(0f).scaleY(0f).alpha(0f)
                            .setDuration(200)
                            .withEndAction(HideWaitingTimeMinRunnable(this@MapPinView))
                            .start()
                    }

                    PagingState.ErrorState -> {
                        findViewById<LottieAnimationView>(R.id.pinSearchLottieAnimationView).cancelAnimation()
                        ViewUtils.hide(findViewById<LottieAnimationView>(R.id.pinSearchLottieAnimationView))

                        findViewById<ImageView>(R.id.pinContractorImageView).clearAnimation()
                        // The error state grows the contractor pin in rather than the sad pin.
                        findViewById<ImageView>(R.id.pinContractorImageView).animate()
                            .scaleX(1f)
                            .scaleY(1f)
                            .alpha(1f)
                            .setDuration(200)
                            .withStartAction(ShowContractorPinRunnable(this@MapPinView))
                            .start()

                        //убрать время ожидания
                        findViewById<TextView>(R.id.pinWaitingTimeTextView).clearAnimation()
                        // This is the same shrink-out as in the refreshing state, but with
                        // HideWaitingTimeRunnable and HideWaitingTimeMinTextRunnable as the end
                        // actions.
                        findViewById<TextView>(R.id.pinWaitingTimeTextView)
                            .animate().scaleX(0f).scaleY(0f).alpha(0f)
                            .setDuration(200)
                            .withEndAction(HideWaitingTimeRunnable(this@MapPinView))
                            .start()

                        findViewById<TextView>(R.id.pinWaitingTimeMinTextView).clearAnimation()
                        findViewById<TextView>(R.id.pinWaitingTimeMinTextView)
                            .animate().scaleX(0f).scaleY(0f).alpha(0f)
                            .setDuration(200)
                            .withEndAction(HideWaitingTimeMinTextRunnable(this@MapPinView))
                            .start()
                    }
                }
            })
            .addTo(compositeDisposable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the subscription made in onAttachedToWindow, and the next attach makes a fresh
        // one.
        compositeDisposable.clear()
    }

    init {
        // Runs after the property initializers above, since Kotlin runs them in declaration order.
        inflate(context, R.layout.view_pin_info_source, this)
    }
}
