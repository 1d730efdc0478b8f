/*
 * Carries the outcome of creating, changing or deleting a sell-out plan: a success flag that
 * starts true, the plan's id and type, per-meal, total and daily check results, and the affected
 * item. Lombok generates the accessors.
 */
package com.sankuai.sjst.rms.ls.goods.pojo;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Data;

/**
 * 沽清-创建、修改、删除 方法的结果
 */
@Data
public class SetGoodsSalePlanResult {

    /**
     * 执行结果
     */
    private boolean success = true;

    private long planId;

    private int planType;

    /**
     * Starts as an empty list, so callers can add per-meal results without a null check.
     */
    private List<CheckResult> mealResults = Lists.newArrayList();

    private CheckResult totalResult;

    private CheckResult dayResult;

    private Long itemId;
    private Integer itemType;
    private String itemName;

    private int scmLinkCheck;

    private int goodsCheck;




    @Data
    public static class CheckResult {
        /**
         * The counts are doubles, so fractional quantities can be held.
         */
        private double setCount;
        private double requiredCount;
        private double totalCount;

        private long mealTime;

        private long mealId;
    }
}
