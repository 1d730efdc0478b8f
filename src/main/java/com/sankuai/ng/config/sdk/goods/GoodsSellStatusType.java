/*
 * 商品售卖状态：可售、停售；类型码与本地服务的售卖状态一致（1 可售，2 售罄）。
 */
package com.sankuai.ng.config.sdk.goods;

import com.sankuai.ng.config.sdk.TypedEnum;

/**
 * STOP_SALE uses code 2, the same code as sold-out in the local service.
 */
public enum GoodsSellStatusType implements TypedEnum {
    ON_SALE(1),
    STOP_SALE(2);

    /**
     * Code returned by getType, set once in the constructor.
     */
    private final int type;

    GoodsSellStatusType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }
}
