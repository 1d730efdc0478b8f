/*
 * Holds fixed Chinese call prompts for pickup and dine-in. The templates mark where the pickup
 * number goes with #取餐号#, which PICKUP_NO_PLACEHOLDER holds without the spaces that NUMBER_WRAPPER
 * adds.
 */
package com.sankuai.ng.business.callnumber.util;

/**
 * 取餐相关的通用文本常量
 */
public final class PickupTexts {

    /**
     * 取餐提示模版
     */
    public static final String PICKUP_CALL_TEMPLATE = "请 #取餐号# 到取餐口取餐";

    /**
     * 用餐提示模版
     */
    public static final String DINE_IN_CALL_TEMPLATE = " #取餐号# 请您用餐啦";

    /**
     * 前后带空格的取餐号占位符
     */
    public static final String NUMBER_WRAPPER = " #取餐号# ";

    /**
     * “取餐口”
     */
    public static final String PICKUP_COUNTER = "取餐口";

    public static final String PICKUP_NO_PLACEHOLDER = "#取餐号#";

    private PickupTexts() {
    }

}
