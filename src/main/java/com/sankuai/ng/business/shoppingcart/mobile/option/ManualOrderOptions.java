/*
 * Restricts the popup for manual orders to a fixed whitelist of nine actions taken from all three
 * MoreActions holders. matches selects this rule only for orders reporting isManualOrder.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.annimon.stream.Stream;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.List;

public class ManualOrderOptions extends OptionRule {

    public ManualOrderOptions() {
        // Fills the actions collection inherited from OptionRule; the contents of this collection,
        // not the order of these adds, decide what survives filtering.
        actions.add(MoreActions.GoodsActions.delete);
        actions.add(MoreActions.GoodsActions.comment);
        actions.add(MoreActions.GoodsActions.edit);
        actions.add(MoreActions.GoodsActions.printKitchenTicket);
        actions.add(MoreActions.GoodsActions.skipKitchenPrint);
        actions.add(MoreActions.GoodsActions.showDetails);
        actions.add(MoreActions.GoodsActions.modifyWeight);
        actions.add(MoreActions.TableActions.cancelTable);
        actions.add(MoreActions.OrderActions.cancelOrder);
    }


    @Override
    boolean matches(Order order) {
        return order.isManualOrder();
    }

    boolean containsOption(MoreActionItem option) {
        return actions.contains(option);
    }

    @Override
    List<MoreActionItem> applyRule(List<MoreActionItem> rgOperation, Order order) {
        // Keeps the entries of rgOperation that are in the whitelist, in their incoming order and
        // including duplicates. For example, [pack, delete, gift, edit] becomes [delete, edit],
        // and an empty input gives an empty list.
        return Stream
                .of(rgOperation)
                .filter(new OptionPredicate(this))
                .toList();
    }
}
