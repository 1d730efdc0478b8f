/*
 * 会员活动能否在当前订单上使用的校验结果；不能用时带上原因。
 */
package com.sankuai.ng.business.discount.common.bean;

public class MemberCheckResult {

    /**
     * Public and mutable; it defaults to false, so a new result reads as not usable until set.
     */
    public boolean isUsable;

    public String unUsableReason;
}
