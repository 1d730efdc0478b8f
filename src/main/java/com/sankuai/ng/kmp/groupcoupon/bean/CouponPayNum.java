/*
 * KMP 团购券在当前订单上的可核销结果：券规则关联的菜品名（goodsList），可用张数为 0 时用于提示。
 */
package com.sankuai.ng.kmp.groupcoupon.bean;

import java.util.List;

/**
 * Holds a single list of dish names, read through getGoodsList, which is null until assigned.
 */
public class CouponPayNum {

    public List<String> goodsList;

    public List<String> getGoodsList() {
        return goodsList;
    }
}
