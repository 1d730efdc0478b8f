/*
 * Holds the outcome of discount handling: ids of fully and partly unavailable discounts, deleted
 * and restored goods, per-key GoodsChangeResult maps for both cases, and a GoodsSplitResult.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.bo;

import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * No field is initialized, so each stays null until its Lombok setter runs.
 */
@Data
public class DiscountHandleResult {

    /**
     * 失效优惠列表
     */
    private List<String> unavailableDiscountList;

    /**
     * 部分失效优惠列表
     */
    private List<String> partUnavailableDiscountList;

    /**
     * 删除商品列表
     */
    private List<OrderGoods> deletedGoodsList;

    /**
     * 恢复商品列表
     */
    private List<OrderGoods> resetGoodsList;

    /**
     * 失效优惠列表 - 手动优惠业务码
     */
    private Map<String, GoodsChangeResult> unavailableDiscountMap;

    /**
     * 部分失效优惠列表 - 手动优惠业务码
     */
    private Map<String, GoodsChangeResult> partUnavailableDiscountMap;

    /**
     * 拆分0元商品结果
     */
    private GoodsSplitResult splitResult;

}
