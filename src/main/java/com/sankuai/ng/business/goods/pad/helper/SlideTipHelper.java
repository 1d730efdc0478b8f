/*
 * 点餐页“左右滑动”提示是否已展示过：按订单（购物车）id 记下，同一订单只提示一次。
 */
package com.sankuai.ng.business.goods.pad.helper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SlideTipHelper {

    /**
     * One instance for the whole process, so marks survive across pages but are gone when the
     * process restarts.
     */
    private static final SlideTipHelper INSTANCE = new SlideTipHelper();

    /**
     * The synchronized wrapper keeps contains and add consistent across threads. Nothing in this
     * class removes ids, so the set grows with each distinct cart id.
     */
    private final Set<String> shownIds = Collections.synchronizedSet(new HashSet<String>());

    private SlideTipHelper() {
    }

    public static SlideTipHelper getInstance() {
        return INSTANCE;
    }

    public boolean isTipShown(String cartId) {
        // A null id reads as not shown, and markTipShown ignores null, so a null id never gets
        // recorded.
        return cartId != null && shownIds.contains(cartId);
    }

    public void markTipShown(String cartId) {
        if (cartId != null) {
            shownIds.add(cartId);
        }
    }
}
