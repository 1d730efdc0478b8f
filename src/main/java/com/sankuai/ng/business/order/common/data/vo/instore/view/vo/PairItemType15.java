/*
 * Adapts a String pair to PairItemBase with type 15: the key reads pair.first and the value reads
 * pair.second on every call, so a null pair fails only when a getter runs.
 */
package com.sankuai.ng.business.order.common.data.vo.instore.view.vo;

import com.sankuai.ng.commonutils.Pair;

public class PairItemType15 extends PairItemBase {
    private Pair<String, String> pair;

    public PairItemType15(Pair<String, String> pair) {
        this.pair = pair;
    }

    @Override
    public String getKey() {
        return pair.first;
    }

    @Override
    public String getValue() {
        return pair.second;
    }

    @Override
    public int getType() {
        return 15;
    }
}
