/*
 * Lazily created holder of the ordered OptionRule list that post-processes popup action lists for
 * an order. It currently registers only ManualOrderOptions.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OptionProvider {

    /**
     * Static, yet assigned in the constructor, so it is populated when getInstance first builds
     * the instance.
     */
    private static List<OptionRule> options;
    private static OptionProvider instance;

    private OptionProvider() {
        options = new ArrayList<>();
        options.add(new ManualOrderOptions());
    }

    public static OptionProvider getInstance() {
        if (instance == null) {
            instance = new OptionProvider();
        }
        return instance;
    }

    public List<MoreActionItem> applyOptions(List<MoreActionItem> rgOperation, Order order) {
        Iterator<OptionRule> it = options.iterator();
        // next() requires at least one registered rule. The rest of the iterator, together with
        // the list and the order, is passed to the first rule's filter. With only
        // ManualOrderOptions registered, that iterator is already exhausted.
        OptionRule first = it.next();
        return first != null ? first.filter(rgOperation, it, order) : rgOperation;
    }
}
