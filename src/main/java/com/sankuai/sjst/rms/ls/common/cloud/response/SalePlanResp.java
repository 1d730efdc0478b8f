/*
 * Models a sale-plan response as a tree of Lombok data classes. Each entry in the outer list pairs
 * a goods item with a plan and holds one overall quantity record plus per-meal-interval records.
 * No logic runs here, and every field is a boxed or reference type, so any may be null.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import java.util.List;

import lombok.Data;

@Data
public class SalePlanResp {

    /**
     * 商品售卖计划列表
     */
    private List<GoodsSalePlanData> planList;

    /**
     * Static nested, so instances need no enclosing SalePlanResp. total and intervalList refer to
     * the sibling classes below, and extJson stays raw text that this class never parses.
     */
    @Data
    public static class GoodsSalePlanData {

        /**
         * 商品id
         */
        private Long itemId;

        /**
         * 商品类型
         */
        private Integer itemType;

        /**
         * 计划id
         */
        private Long planId;

        /**
         * 售卖计划类型
         */
        private Integer planType;

        /**
         * 售卖计划扩展字段
         */
        private String extJson;

        /**
         * 版本号
         */
        private String version;

        /**
         * 计划状态
         */
        private Integer saleStatus;

        /**
         * 售卖总计划数量
         */
        private TotalPlanData total;

        /**
         * 时段售卖计划
         */
        private List<IntervalPlanData> intervalList;
    }

    /**
     * 总计划
     */
    @Data
    public static class TotalPlanData {

        /**
         * 计划总数量
         */
        private Double totalQuantity;

        /**
         * 计划剩余数量
         */
        private Double remainQuantity;

        /**
         * 计划锁定数量
         */
        private Double lockQuantity;
    }

    /**
     * 时段计划
     */
    @Data
    public static class IntervalPlanData {

        /**
         * 阶段ID
         */
        private Long mealId;

        /**
         * 阶段开始时间
         */
        private Long mealStartTime;

        /**
         * 阶段结束时间
         */
        private Long mealEndTime;

        /**
         * 计划剩余数量
         */
        private Double remainQuantity;

        /**
         * 计划锁定数量
         */
        private Double lockQuantity;
    }
}
