/*
 * 优惠商品的来源：与条件商品相同的订单商品，或当前订单中筛选出的商品。
 */
package com.sankuai.rms.promotioncenter.calculatorv3.enums;

public enum DiscountGoodsSourceEnum {
    /**
     * Code 1: the discount goods are the same order goods that were used as condition goods.
     */
    ORDER_SAME_WITH_CONDITION_GOODS_LIST(1, "同条件商品"),
    /**
     * Code 2: the discount goods come from the goods filtered out of the current order.
     */
    CURRENT_ORDER_FROM_FILTERED_GOODS(2, "当前订单筛选商品");

    private int code;
    private String desc;

    DiscountGoodsSourceEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Only the numeric code is exposed.
     */
    public int getCode() {
        return code;
    }
}
