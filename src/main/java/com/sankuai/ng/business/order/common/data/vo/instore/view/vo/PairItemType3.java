/*
 * Wraps a String pair as a type 3 item that exposes pair.second through getContent rather than
 * getValue, keeps pair.first as the key, and hands out the whole pair through getPair.
 */
package com.sankuai.ng.business.order.common.data.vo.instore.view.vo;

import com.sankuai.ng.commonutils.Pair;

/**
 * type3的特殊类
 */
public class PairItemType3 extends PairItemBase {
    private Pair<String, String> pair;

    public PairItemType3(Pair<String, String> pair) {
        this.pair = pair;
    }

    public Pair<String, String> getPair() {
        return pair;
    }

    @Override
    public String getKey() {
        return pair.first;
    }

    @Override
    public String getContent() {
        return pair.second;
    }

    @Override
    public int getType() {
        return 3;
    }
}
