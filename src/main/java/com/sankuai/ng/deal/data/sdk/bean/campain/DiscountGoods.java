/*
 * 参与优惠的菜品（自定义折扣、优惠选菜时传给优惠模块的一项）：菜品号（uuid）与份数。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

public class DiscountGoods {

    private String goodsNo;
    private int count;

    public DiscountGoods(String goodsNo, int count) {
        this.goodsNo = goodsNo;
        this.count = count;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public int getCount() {
        return count;
    }
}
