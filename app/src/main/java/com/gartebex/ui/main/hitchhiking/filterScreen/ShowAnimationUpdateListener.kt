/*
 * Applies the animator's current float value as both X and Y scale of the holder's row, so the row
 * scales evenly. The cast needs a float-valued animator.
 */
package com.gartebex.ui.main.hitchhiking.filterScreen

import android.animation.ValueAnimator

/** Scales a ticket row with its appear animation. */
class ShowAnimationUpdateListener(private val holder: FilterTicketsAdapter.DriverTicketViewHolder) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        holder.itemView.scaleX = scale
        holder.itemView.scaleY = scale
    }
}
