/*
 * Chains rules over a list of more-action items; each rule changes the list only when it matches
 * the order.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class OptionRule {

    protected List<MoreActionItem> actions = new ArrayList<>();

    /**
     * Hands the possibly replaced list to the next rule from the shared iterator. Recursion
     * deepens by one per rule, and an exhausted iterator ends the chain with the current list.
     */
    List<MoreActionItem> filter(List<MoreActionItem> actions, Iterator<OptionRule> iterator, Order order) {
        if (matches(order)) {
            actions = applyRule(actions, order);
        }

        return iterator.hasNext() ? iterator.next().filter(actions, iterator, order) : actions;
    }

    abstract List<MoreActionItem> applyRule(List<MoreActionItem> actions, Order order);

    abstract boolean matches(Order order);
}
