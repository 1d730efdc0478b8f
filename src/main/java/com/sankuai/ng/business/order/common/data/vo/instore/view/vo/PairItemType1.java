/*
 * Adapts a single String pair to PairItemBase with type 1, storing the pair as passed; getKey
 * returns pair.first, getValue returns pair.second, and a null pair fails only in those getters.
 */
package com.sankuai.ng.business.order.common.data.vo.instore.view.vo;

import com.sankuai.ng.commonutils.Pair;

/**
 * 一个Pair<Key,value>生成PairItem类型的数据
 */
public class PairItemType1 extends PairItemBase {
    private Pair<String, String> pair;

    public PairItemType1(Pair<String, String> pair) {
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
        return 1;
    }
}
