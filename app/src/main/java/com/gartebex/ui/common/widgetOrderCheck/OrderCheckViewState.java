package com.gartebex.ui.common.widgetOrderCheck;

import com.gartebex.models.ui.CheckItem;

import java.util.ArrayList;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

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
        // With no view attached, the call returns here and no view gets the details.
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
            // SkipStrategy keeps nothing in the queue, so a view attached after this call never
            // receives these details.
            super("showCheckItems", SkipStrategy.class);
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
