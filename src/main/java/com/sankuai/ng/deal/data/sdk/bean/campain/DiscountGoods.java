/*
 * 参与优惠的菜品（自定义折扣、优惠选菜时传给优惠模块的一项）：菜品号（uuid）与份数；规格 id、名称与类型取当前订单中的这道菜。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

/**
 * Only goodsNo and count are stored. Sku id, name and type are looked up again on every call, so
 * they reflect the order held by DealDataContext at call time, not at construction.
 */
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

    /**
     * The three getters below share this lookup. If the current order yields null for this
     * goodsNo, each of them throws NullPointerException.
     */
    private IGoods getGoods() {
        return DealDataContext.getInstance().getOrder().getGoods(goodsNo);
    }

    public long getSkuId() {
        return getGoods().getSkuId();
    }

    public String getGoodsName() {
        return getGoods().getName();
    }

    public GoodsTypeEnum getGoodsType() {
        return getGoods().getType();
    }
}
