/*
 * Mutable pair of one goods item and a selected flag. The shared INSTANCE starts with no goods and
 * unselected, and its setters change it in place, so every user of INSTANCE sees the same state.
 * The public constructor makes a separate holder instead.
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.model;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * 描述: 用于存放选中商品信息
 */
public final class GoodsSelectionState {

    public static final GoodsSelectionState INSTANCE = new GoodsSelectionState();

    public GoodsSelectionState(IGoods goods) {
        this.goods = goods;
    }

    boolean selected;

    IGoods goods;

    private GoodsSelectionState() {
    }

    public boolean isSelected() {
        return selected;
    }

    public IGoods getGoods() {
        return goods;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setGoods(IGoods goods) {
        this.goods = goods;
    }
}
