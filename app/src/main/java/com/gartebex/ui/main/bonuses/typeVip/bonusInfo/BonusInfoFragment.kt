/*
 * Shows the bonus info pages as a horizontal, snapping list with a page indicator and a back
 * button in the toolbar. All wiring happens in onViewCreated on the single RecyclerView: layout
 * manager first, then the BonusInfoAdapter, then the indicator, the BonusInfoSnapHelper and a
 * divider. Moxy injects the presenter, and the only presenter call is goBack from the toolbar.
 */
package com.gartebex.ui.main.bonuses.typeVip.bonusInfo

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.common.base.BaseFragment
import moxy.MvpView
import moxy.presenter.InjectPresenter
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class BonusInfoFragment : BaseFragment(), MvpView {
    override val layoutResId = R.layout.fragment_bonuses_info

    @InjectPresenter
    lateinit var presenter: BonusInfoPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back icon is the white variant, and tapping it routes through the presenter rather
        // than popping the fragment directly.
        setupToolbar(view.findViewById(R.id.toolbar), getBackIconWhiteRes()) {
            presenter.goBack()
        }

        // Clears any child views left on the RecyclerView before the layout manager and adapter
        // are set.
        view.findViewById<RecyclerView>(R.id.bonusInfoRecycler).removeAllViews()
        view.findViewById<RecyclerView>(R.id.bonusInfoRecycler).layoutManager = LinearLayoutManager(view.findViewById<RecyclerView>(R.id.bonusInfoRecycler).context, LinearLayoutManager.HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.bonusInfoRecycler).adapter = BonusInfoAdapter()
        // The adapter must already be set here, because the indicator reads its page count through
        // the attached RecyclerView.
        view.findViewById<ScrollingPagerIndicator>(R.id.bonusInfoIndicator).attachToPager(view.findViewById<RecyclerView>(R.id.bonusInfoRecycler), RecyclerViewAttacher())

        // With the snap helper attached, a fling comes to rest on a whole page and does not stop
        // between two pages.
        val snapHelper = BonusInfoSnapHelper()
        snapHelper.attachToRecyclerView(view.findViewById<RecyclerView>(R.id.bonusInfoRecycler))

        val divider = DividerItemDecoration(view.findViewById<RecyclerView>(R.id.bonusInfoRecycler).context, DividerItemDecoration.HORIZONTAL)
        // The divider is added only if the drawable resolves, so a null drawable leaves the list
        // with no divider.
        ContextCompat.getDrawable(view.findViewById<RecyclerView>(R.id.bonusInfoRecycler).context, R.drawable.bonus_info_selector)?.let {
            divider.setDrawable(it)
            view.findViewById<RecyclerView>(R.id.bonusInfoRecycler).addItemDecoration(divider)
        }
    }
}
