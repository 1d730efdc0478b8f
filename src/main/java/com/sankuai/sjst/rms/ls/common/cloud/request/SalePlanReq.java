/*
 * Carries a batch of per-item sale-plan updates. Each GoodsSalePlanSync entry ties one item to one
 * plan and holds a whole-day TotalPlanSync block plus a list of per-meal-period IntervalPlanSync
 * blocks. Lombok @Data generates the accessors, equals, hashCode and toString for all four
 * classes.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.util.List;

import lombok.Data;

/**
 * 售卖计划同步请求
 *
 */
@Data
public class SalePlanReq {

    /**
     * 同步的商品档期售卖计划
     */
    private List<GoodsSalePlanSync> planList;

    /**
     * Every field is a boxed type, so null can stand for a value that was not sent.
     */
    @Data
    public static class GoodsSalePlanSync {
        /**
         * 操作类型
         */
        private Integer operate;
        /**
         * 商品id
         */
        private Long itemId;
        /**
         * 商品类型
         */
        private Integer itemType;
        /**
         * 档期id
         */
        private Long planId;
        /**
         * 档期类型
         */
        private Integer planType;
        /**
         * 档期信息
         */
        private String extJson;
        /**
         * 售卖状态
         */
        private Integer saleStatus;
        /**
         * 全天档期售卖计划
         */
        private TotalPlanSync total;
        /**
         * 分餐段档期售卖计划
         */
        private List<IntervalPlanSync> intervalList;
    }

    /**
     * Quantities are Double, so fractional amounts fit, and the locked and remaining amounts sit
     * beside the total.
     */
    @Data
    public static class TotalPlanSync {
        /**
         * 售卖总量
         */
        private Double totalQuantity;
        /**
         * 剩余售卖量
         */
        private Double remainQuantity;
        /**
         * 锁定量
         */
        private Double lockQuantity;
    }

    /**
     * Each meal period carries its own remaining and locked quantity, and its start and end times
     * are held as Long values.
     */
    @Data
    public static class IntervalPlanSync {
        /**
         * 餐段ID
         */
        private Long mealId;
        /**
         * 开始时间
         */
        private Long mealStartTime;
        /**
         * 结束时间
         */
        private Long mealEndTime;
        /**
         * 剩余售卖量
         */
        private Double remainQuantity;
        /**
         * 锁定量
         */
        private Double lockQuantity;
    }
}
