/*
 * 列表小工具：把单个菜品包成菜品列表。
 */
package com.sankuai.ng.deal.common.sdk.utils;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.ArrayList;
import java.util.List;

public final class ListFormatter {

    private ListFormatter() {
    }

    /**
     * Returns a new, mutable list so callers can add to it. A null goods gives a list holding one
     * null.
     */
    public static List<IGoods> toGoodsList(IGoods goods) {
        List<IGoods> list = new ArrayList<>();
        list.add(goods);
        return list;
    }
}
