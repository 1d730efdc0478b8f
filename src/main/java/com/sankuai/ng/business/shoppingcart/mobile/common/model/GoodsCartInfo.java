/*
 * Plain holder that ties one goods item to its side goods and to a min/max value pair. Both bounds
 * start at -1 until a setter assigns them, and nothing checks that min stays below max or that the
 * side list is non-null.
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.model;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.List;

public class GoodsCartInfo {
    private IGoods goods;
    private List<IGoods> sideGoods;
    private double minValue = -1, maxValue = -1;

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public IGoods getGoods() {
        return goods;
    }

    public void setGoods(IGoods goods) {
        this.goods = goods;
    }

    public List<IGoods> getSideGoods() {
        return sideGoods;
    }

    public void setSideGoods(List<IGoods> sideGoods) {
        this.sideGoods = sideGoods;
    }
}
