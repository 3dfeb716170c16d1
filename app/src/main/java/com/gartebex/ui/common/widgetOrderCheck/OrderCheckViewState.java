package com.gartebex.ui.common.widgetOrderCheck;

import com.gartebex.models.ui.CheckItem;

import java.util.ArrayList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/**
 * Moxy view state relaying showCheckItems to attached views.
 */
public class OrderCheckViewState extends MvpViewState<WidgetOrderCheckView> implements WidgetOrderCheckView
{
    @Override
    public void showCheckItems(ArrayList<CheckItem> orders, ArrayList<CheckItem> otherOrders,
                                 String totalCost)
    {
        OrderCheckViewState.ShowCheckItemsCommand command = new OrderCheckViewState.ShowCheckItemsCommand(orders, otherOrders, totalCost);
        viewCommands.beforeApply(command);
        // With no view attached, the call returns here; the kept command reaches the next view.
        if (hasNotView())
            return;
        for (WidgetOrderCheckView view : views)
            view.showCheckItems(orders, otherOrders, totalCost);

        viewCommands.afterApply(command);
    }

    public class ShowCheckItemsCommand extends ViewCommand<WidgetOrderCheckView>
    {
        public final ArrayList<CheckItem> orders;
        public final ArrayList<CheckItem> otherOrders;
        public final String title;

        ShowCheckItemsCommand(ArrayList<CheckItem> orders, ArrayList<CheckItem> otherOrders, String totalCost)
        {
            // AddToEndSingleStrategy keeps the latest details, so a view attached later receives them.
            super("showCheckItems", AddToEndSingleStrategy.class);
            this.orders = orders;
            this.otherOrders = otherOrders;
            // Holds the total cost despite its name.
            this.title = totalCost;
        }

        @Override
        public void apply(WidgetOrderCheckView mvpView)
        {
            mvpView.showCheckItems(orders, otherOrders, title);
        }
    }
}
