/*
 * 一张团购券在当前订单上可核销的张数（按券规则与订单菜品算出），由券服务持有；
 * 另记券规则关联的菜品名（goodsList）与菜品限制（ruleRestriction：1 黑名单，2 白名单），可用张数为 0 时用于提示。
 */
package com.sankuai.ng.sdk.groupcoupon.bean;

import java.util.List;

/**
 * Public fields with no checks: num defaults to 0 and goodsList to null until something fills
 * them.
 */
public class CouponPayNum {
    public int num;
    public List<String> goodsList;
    public int ruleRestriction;
}
