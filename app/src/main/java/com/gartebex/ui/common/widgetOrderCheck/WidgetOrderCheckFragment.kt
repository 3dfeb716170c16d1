/*
 * Shows an order's check as rows of title and amount. onCreate hands the two item lists from the
 * fragment arguments to the presenter, which sends them back through showCheckItems. That method
 * inflates one row per item into the result container. When the additional list is non-null, it
 * also reveals the separator and fills a second container.
 */
package com.gartebex.ui.common.widgetOrderCheck

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.CheckItem
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.ViewUtils
import moxy.presenter.InjectPresenter

class WidgetOrderCheckFragment : BaseFragment(), WidgetOrderCheckView {

    @InjectPresenter
    lateinit var presenter: WidgetOrderCheckPresenter

    override val layoutResId: Int = R.layout.view_widget_check

    override fun showCheckItems(resultCheckItemsList: ArrayList<CheckItem>, additionalCheckItemsList: ArrayList<CheckItem>?, sign: String) {
        resultCheckItemsList.forEach { checkItem ->
            val checkItemView = layoutInflater.inflate(R.layout.item_check_row, view?.findViewById<ViewGroup>(R.id.checkResultCheckItemsLinearLayout), false)
            // For example, a formatted amount A and sign "USD" give "A USD", while an empty sign
            // leaves a trailing space.
            val value = "${ViewUtils.formatAmount(checkItem.value)} ${sign}"
            checkItemView.findViewById<TextView>(R.id.itemCheckRowNameTextView).text = checkItem.title
            checkItemView.findViewById<TextView>(R.id.itemCheckRowValueTextView).text = value
            (view?.findViewById<View>(R.id.checkResultCheckItemsLinearLayout) as LinearLayout).addView(checkItemView)
        }

        additionalCheckItemsList?.let { additionalCheckItems ->
            val separator = view?.findViewById<View>(R.id.checkSeparatorView)!!
            ViewUtils.show(separator)



            additionalCheckItems.forEach { checkItem ->
                val checkItemView = layoutInflater.inflate(R.layout.item_check_row, view?.findViewById<ViewGroup>(R.id.checkAdditionalResultLinearLayout), false)
                val value = "${ViewUtils.formatAmount(checkItem.value)} ${sign}"
                checkItemView.findViewById<TextView>(R.id.itemCheckRowNameTextView).text = checkItem.title
                checkItemView.findViewById<TextView>(R.id.itemCheckRowValueTextView).text = value
                // Only additional rows get this condensed bold title font, and the asset is loaded
                // again for each row.
                checkItemView.findViewById<TextView>(R.id.itemCheckRowNameTextView).typeface = Typeface.createFromAsset(context?.assets,"fonts/Roboto/RobotoCondensed-Bold.ttf")
                (view?.findViewById<View>(R.id.checkAdditionalResultLinearLayout) as LinearLayout).addView(checkItemView)

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            presenter.setCheckItems(
                it.getParcelableArrayList("resultCheckItems"),
                it.getParcelableArrayList("additionalResultCheckItems")
            )
        }
    }

}
