/*
 * Picks the snap target after a horizontal fling in the bonus pages list. The result is chosen
 * from velocityX and the positions that the LinearLayoutManager reports as visible.
 */
package com.gartebex.ui.main.bonuses.typeVip.bonusInfo

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class BonusInfoSnapHelper : LinearSnapHelper() {
    /**
     * Example: velocityX 500 gives the last visible position, 400 exactly gives the snap view's
     * position, and anything below 400, including any leftward fling, gives the first visible
     * position. velocityY is not read.
     */
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        }

        // With no view to snap to there is no reference page, so the fling gets no snap target.
        val currentView: View = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

        // This cast holds only while the RecyclerView uses a LinearLayoutManager, as
        // BonusInfoFragment sets up. The first visible position is the default target when neither
        // velocity branch applies.
        var target: Int = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val lastVisible: Int = layoutManager.findLastVisibleItemPosition()

        val currentPosition = layoutManager.getPosition(currentView)
        if (velocityX > 400) {
            target = lastVisible
        } else if (velocityX >= 400) {
            target = currentPosition
        }

        return if (target != RecyclerView.NO_POSITION) {
            target
        } else RecyclerView.NO_POSITION
    }
}
