/*
 * Holds the quantity check for one SKU: the count ordered against what remains, its sale status,
 * and the plan and meal settings behind it, such as per-meal limits, the meal time window, and the
 * oversold and supply-chain flags.
 */
package com.sankuai.sjst.rms.ls.goods.pojo;

import com.sankuai.sjst.rms.ls.goods.content.SaleStatusEnum;

import lombok.Data;

/**
 * Lombok generates the accessors, equals and hashCode; every field is a wrapper type, so any value
 * never set stays null.
 */
@Data
public class GoodsCountCheckResult {

    /**
     * SKU id
     */
    private Long skuId;

    /**
     * 购买数量
     */
    private Double orderedCount;

    /**
     * 剩余数量
     */
    private Double remainQuantity;

    /**
     * 销售状态
     */
    private SaleStatusEnum saleStatus;

    /**
     * 菜品名称
     */
    private String name;

    /**
     * 菜品类型销售总数
     */
    private Double totalQuantity;

    /**
     * 方案类型
     */
    private Integer planType;

    /**
     * 餐别id
     */
    private Long mealId;

    /**
     * 餐别开始时间
     */
    private Long mealStartTime;

    /**
     * 餐别结束时间
     */
    private Long mealEndTime;

    /**
     * 每餐限量
     */
    private Double limitQuantity;

    /**
     * 全天设置的餐次
     */
    private Long mealTime;

    /**
     * 允许超卖标识
     */
    private Integer allowOversold;

    /**
     * 单位
     */
    private String unitName;

    /**
     * 供应链连锁开关
     */
    private Integer scmLinkSwitch;
}
