/*
 * Holds the fragment's check item lists and, on the first view attach, sends them to the view with
 * the order's currency code as the sign.
 */
package com.gartebex.ui.common.widgetOrderCheck

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.models.ui.CheckItem
import com.gartebex.model.network.OrderHolder
import com.gartebex.ui.common.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class WidgetOrderCheckPresenter(private val generalDataSource: DataRepositoryImpl) : BasePresenter<WidgetOrderCheckView>() {

    private var checkItems: ArrayList<CheckItem>? = null
    private var additionalCheckItems: ArrayList<CheckItem>? = null

    fun setCheckItems(checkItems: ArrayList<CheckItem>?, additionalCheckItems: ArrayList<CheckItem>?) {
        this.checkItems = checkItems
        this.additionalCheckItems = additionalCheckItems
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Nothing is shown when the main list is null, while a null additional list is passed
        // through as is.
        checkItems?.let {
            // The cast throws unless the held value is an OrderHolder; a missing order or currency
            // info gives an empty sign.
            val sign = (generalDataSource.getDriverStatusRef().get() as OrderHolder).order?.currencyInfo?.code ?: ""
            viewState.showCheckItems(it, additionalCheckItems, sign)
        }
    }

}
