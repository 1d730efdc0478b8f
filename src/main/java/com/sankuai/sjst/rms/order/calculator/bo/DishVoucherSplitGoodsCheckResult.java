/*
 * Carries the outcome of a goods split check: whether the order goods changed, the split results
 * and the original goods awaiting split (both keyed by string), and a list of every goods item
 * involved.
 */
package com.sankuai.sjst.rms.order.calculator.bo;

import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class DishVoucherSplitGoodsCheckResult {

    /**
     * 商品是否变更
     */
    private boolean orderGoodsChange;

    /**
     * 拆分的商品
     */
    private Map<String, List<OrderGoods>> splitResultMap;

    /**
     * 原订单待拆分处理的商品
     */
    private Map<String, List<OrderGoods>> originalSplitGoodsMap;

    /**
     * 拆分涉及的商品 包含原对象和拆分对象
     */
    private List<OrderGoods> splitGoodsList;

}
