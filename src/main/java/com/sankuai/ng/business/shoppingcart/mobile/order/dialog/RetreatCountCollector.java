/*
 * 把每个商品的退菜数量收集进同一个 map（记录不打印退菜时用）。
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.dialog;

import com.annimon.stream.function.Consumer;

import java.util.Map;

class RetreatCountCollector implements Consumer<Map> {
    /**
     * This is the shared target map; it accumulates entries from every call to accept.
     */
    private final Map counts;

    RetreatCountCollector(Map counts) {
        this.counts = counts;
    }

    @Override
    public void accept(Map map) {
        // How entries are copied is decided by BaseGoodsRefundsDialog.copyEntries.
        BaseGoodsRefundsDialog.copyEntries(counts, map);
    }
}
