/*
 * 菜品的库存状态：不限库存、已超卖、库存充足、已沽清、今日停售、库存不足；按编码取枚举（不认识的编码得 NONE）。
 * 编码在树中没有出处，是选定的。
 */
package com.sankuai.ng.consants.enums;

public enum GoodsStockTypeEnum {
    NONE(0),
    OVERSTOCK(1),
    UNDERSTOCK(2),
    SELL_OUT(3),
    OVERSOLD(4),
    STOP_SALE_TODAY(5);

    private final int code;

    GoodsStockTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The argument is the numeric code despite the method name. For example, 3 gives SELL_OUT and
     * -1 gives NONE, so NONE covers both code 0 and any unknown code.
     */
    public static GoodsStockTypeEnum getByType(int code) {
        for (GoodsStockTypeEnum type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return NONE;
    }
}
