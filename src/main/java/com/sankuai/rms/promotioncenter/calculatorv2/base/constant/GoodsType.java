/*
 * 参与计算的商品类型：普通菜品、服务费、配送费。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.constant;

public enum GoodsType {
    NORMAL_GOODS(1, "普通菜品"),
    SERVICE_FEE(2, "服务费"),
    DELIVERY_FEE(3, "配送费");

    /**
     * Numeric code used as goodsType in GoodsCalculateItemKey: 1 is normal goods, 2 is service
     * fee, 3 is delivery fee.
     */
    private int value;
    private String title;

    GoodsType(int value, String title) {
        this.value = value;
        this.title = title;
    }

    public int getValue() {
        return value;
    }
}
