/*
 * Pairs the unavailable discounts, given as strings, with the goods that were deleted.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import java.util.List;

import lombok.Data;

@Data
public class DiffResult {
    /**
     * 失效优惠
     */
    private List<String> noAvailableDiscountList;

    /**
     * 已删除菜品
     */
    private List<OrderGoods> deletedGoodsList;
}
