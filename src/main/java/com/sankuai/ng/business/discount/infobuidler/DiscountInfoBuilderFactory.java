/*
 * Picks a builder for infoType and returns its built map in a single call, so no builder object
 * escapes. The old map is passed through, so results can be chained. For example, a call with
 * DISCOUNT_GOODS_TYPE can be followed by one with CONDITION_GOODS_TYPE that passes in the first
 * result.
 */
package com.sankuai.ng.business.discount.infobuidler;

import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.Map;

/**
 * 优惠信息计算
 */
public class DiscountInfoBuilderFactory {
    /**
     * The only recognized type codes, 1 to 4; any other value selects no builder.
     */
    public static final int DISCOUNT_GOODS_TYPE = 1;
    public static final int RESULT_GOODS_TYPE = 2;
    public static final int CONDITION_GOODS_TYPE = 3;
    public static final int PAY_TYPE = 4;

    public static Map<String, GoodsDiscountInfo> createBuilder(Order order,
                                                               Map<String, IGoods> goodsMap,
                                                               int infoType,
                                                               Map<String, GoodsDiscountInfo> oldDiscountInfoMap) {
        GoodsDiscountInfoBuilder builder = null;
        switch (infoType) {
            case DISCOUNT_GOODS_TYPE:
                builder = new DiscountGoodsInfoBuilder(order, goodsMap, oldDiscountInfoMap);
                break;
            case RESULT_GOODS_TYPE:
                builder = new ResultGoodsInfoBuilder(order, goodsMap, oldDiscountInfoMap);
                break;
            case CONDITION_GOODS_TYPE:
                builder = new ConditionGoodsInfoBuilder(order, goodsMap, oldDiscountInfoMap);
                break;
            case PAY_TYPE:
                builder = new PayDiscountInfoBuilder(order, goodsMap, oldDiscountInfoMap);
                break;
            default:
                break;
        }
        // An unknown type such as 0 or 5 returns null, not an empty map and not the old map.
        return builder == null ? null : builder.build();
    }
}
