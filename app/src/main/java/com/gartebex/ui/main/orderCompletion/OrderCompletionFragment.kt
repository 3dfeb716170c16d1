/*
 * Shows the summary screen of a finished order: a star rating, the price split into whole part,
 * fractional part and currency sign, and two child widgets for the delivery addresses and the
 * check. onCreate passes the route id and navigation type to the Moxy-injected presenter. The
 * presenter then fills the screen through the show methods. Rating changes go to the presenter
 * only while the fragment is resumed. The close icon, the send button and the back press all hand
 * control to the presenter.
 */
package com.gartebex.ui.main.orderCompletion

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.CheckItem
import com.gartebex.models.ui.OrderInfo
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.common.widgetListAddress.WidgetListAddressFragment
import com.gartebex.ui.common.widgetOrderCheck.WidgetOrderCheckFragment
import com.gartebex.util.ViewUtils
import moxy.presenter.InjectPresenter
import per.wsj.library.AndRatingBar
import java.util.ArrayList
import java.util.Locale

class OrderCompletionFragment : BaseFragment(), OrderCompletionView {

    @InjectPresenter
    lateinit var presenter: OrderCompletionPresenter

    /**
     * Gates onRatingChanged. onPause clears it and onResume sets it again, so a rating change
     * while paused is neither stored nor checked.
     */
    private var resumed = true
    override val layoutResId: Int = R.layout.fragment_order_completion

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(view.findViewById(R.id.toolbar), R.drawable.ic_close_black) { presenter.onCloseClicked() }
        ViewUtils.setOnClickListener(view.findViewById(R.id.orderCompletionSendTextView)) { presenter.onSendClicked() }
        val ratingBar:AndRatingBar = requireView().findViewById(R.id.orderCompletionRatingBar)
        ratingBar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            onRatingChanged(ratingBar,rating,fromUser)
        }
    }

    // Rating changes are only reported while the fragment is resumed
    private fun onRatingChanged(ratingBar: AndRatingBar?, rating: Float, fromUser: Boolean) {
        if (resumed) {
            // toInt truncates, so a rating of 3.5 is stored as 3. It is stored before the check is
            // triggered, so the debounced check in the presenter reads the new value.
            presenter.setRating(rating.toInt())
            presenter.triggerRatingCheck()
        }
    }

    override fun showIntPartOfPrice(intPartOfPrice: String) {
        // Throws if there is no view, so this and the other show methods must run between
        // onViewCreated and onDestroyView.
        view!!.findViewById<TextView>(R.id.orderCompletionIntPartOfPriceTextView).text = intPartOfPrice
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = this.arguments
        if (arguments != null) {
            // getLong yields 0 when the key is absent. A missing navigation type falls back to
            // "regularNavigation", which makes the presenter use backTo rather than newRootScreen.
            val valIdRoute = arguments.getLong("idRoute")
            val valNavigationType = this.arguments?.getString("navigationType") ?: "regularNavigation"
            // This must reach the presenter before its first view attach, because the loads
            // started there use orderId.
            presenter.setOrderArguments(valIdRoute, valNavigationType)
        }
    }

    override fun showRating(rating: Int) {
        view!!.findViewById<AndRatingBar>(R.id.orderCompletionRatingBar).setRating(rating.toFloat())
    }

    override fun showOrderInfo(orderInfo: OrderInfo) {
        // Yields null when the check has no items. The cast is needed because
        // putParcelableArrayList takes an ArrayList.
        val resultCheckItems = orderInfo.check.items?.map { ci -> CheckItem(ci.title, ci.cost) } as ArrayList<CheckItem>?

        val transaction = childFragmentManager.beginTransaction()
        val addresses = orderInfo.addresses
        val listAddressFragment = WidgetListAddressFragment()
        val listAddressArguments = Bundle()
        // The child widget receives the addresses as a JSON string rather than as parcelables.
        listAddressArguments.putString("addressesList", Gson().toJson(addresses))
        listAddressFragment.arguments = listAddressArguments
        transaction.replace(
                R.id.containerListAddressWidgetFrameLayout,
                listAddressFragment
        )

        val orderUsedBonuses = orderInfo.usedBonuses
        var additionalResultCheckItems: ArrayList<CheckItem>? = null
        // The total and bonus rows are added only when bonuses were used. For a null or zero
        // value, the additional list stays null.
        if (orderUsedBonuses != null && orderUsedBonuses.toFloat() != 0.0f) {
            additionalResultCheckItems = ArrayList()
            additionalResultCheckItems.add(
                    CheckItem(
                            getString(R.string.order_sum_title).toUpperCase(Locale.ROOT),
                            orderInfo.check.total
                    )
            )
            // Caps the bonus row at the order total. For example, a total of 500 with 200 bonuses
            // shows 200, while 600 bonuses show 500. When the two are equal, the total is shown.
            val bonusSum = if (orderInfo.check.total.toFloat() - orderUsedBonuses.toFloat() > 0.0f) orderUsedBonuses else orderInfo.check.total
            additionalResultCheckItems.add(
                    CheckItem(
                            getString(R.string.order_used_bonuses_title).toUpperCase(Locale.ROOT),
                            bonusSum
                    )
            )
        }

        val orderCheckFragment = WidgetOrderCheckFragment()
        val orderCheckArguments = Bundle()
        orderCheckArguments.putParcelableArrayList("resultCheckItems", resultCheckItems)
        orderCheckArguments.putParcelableArrayList("additionalResultCheckItems", additionalResultCheckItems)
        orderCheckFragment.arguments = orderCheckArguments
        transaction.replace(
                R.id.containerShowCheckFrameLayout,
                orderCheckFragment
        ).commit()


    }

    override fun showCurrencySign(currencySign: String) {
        view!!.findViewById<TextView>(R.id.orderCompletionCurrencySignTextView).text = currencySign;
    }

    override fun showFractionalPartOfPrice(fractionalPartOfPrice: String) {
        view!!.findViewById<TextView>(R.id.orderCompletionFractionalPartOfPriceTextView).text = fractionalPartOfPrice
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }

    /**
     * Always consumes the back press and treats it like the close icon.
     */
    override fun consumesBackPress(): Boolean {
        presenter.onCloseClicked()
        return true
    }

}
