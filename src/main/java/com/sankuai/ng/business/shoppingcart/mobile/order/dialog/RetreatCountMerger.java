/*
 * 多商品退菜：把每个商品的退菜数量并进提交的 map。
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog;

import com.annimon.stream.function.Consumer;

import java.util.Map;

class RetreatCountMerger implements Consumer<Map> {
    /**
     * This is the shared map for submission; every map passed to accept is merged into it.
     */
    private final Map counts;

    RetreatCountMerger(Map counts) {
        this.counts = counts;
    }

    @Override
    public void accept(Map map) {
        // Uses mergeEntries, unlike RetreatCountCollector's copyEntries, so repeated keys follow
        // the merge rule.
        BaseGoodsRefundsDialog.mergeEntries(counts, map);
    }
}
