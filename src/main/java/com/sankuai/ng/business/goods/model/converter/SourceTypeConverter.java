/*
 * 菜品来源类型转换：来源为门店时是门店菜品，否则按来源子类型区分外卖平台（美团、饿了么）。
 */
package com.sankuai.ng.business.goods.model.converter;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;

final class SourceTypeConverter {

    private SourceTypeConverter() {
    }

    /**
     * Shop-sourced goods ignore sourceSubType entirely. For any other sourceType, the sub type
     * alone picks the result through GoodsSourceType.fromType.
     */
    static GoodsSourceType toSourceType(int sourceType, int sourceSubType) {
        if (sourceType == GoodsSourceType.SHOP.getType()) {
            return GoodsSourceType.SHOP;
        }
        return GoodsSourceType.fromType(sourceSubType);
    }
}
