/*
 * 外卖库存设置成功后发出的事件，带库存来源。
 */
package com.sankuai.ng.business.stock.model.event;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;

public class StockChangeEvent {

    private final GoodsSourceType sourceType;

    /**
     * sourceType is fixed at construction and not checked, so a null source is returned unchanged
     * by getSourceType.
     */
    public StockChangeEvent(GoodsSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public GoodsSourceType getSourceType() {
        return sourceType;
    }
}
