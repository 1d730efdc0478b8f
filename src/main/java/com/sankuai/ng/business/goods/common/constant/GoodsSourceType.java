/*
 * Maps the integer codes 0 to 2 to the sources of goods data, in both directions.
 */
package com.sankuai.ng.business.goods.common.constant;

/**
 * 商品数据来源
 */
public enum GoodsSourceType {

    /**
     * 堂食商品
     */
    SHOP(0),
    /**
     * 外卖商品
     */
    WAIMAI_MEITUAN(1),
    /**
     * 外卖商品
     */
    WAIMAI_ELEME(2);
    private int type;

    GoodsSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Scans the constants in order and returns null for an unknown code, such as 3, so callers
     * must check for null.
     */
    public static GoodsSourceType fromType(int type) {
        for (GoodsSourceType sourceType : values()) {
            if (sourceType.type == type) {
                return sourceType;
            }
        }
        return null;
    }

}
