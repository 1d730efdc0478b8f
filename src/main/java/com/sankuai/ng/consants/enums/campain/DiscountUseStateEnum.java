/*
 * 优惠（活动、会员权益、券）在当前订单上的使用状态：已使用、未使用、不可用，决定优惠列表里的勾选与置灰。
 */
package com.sankuai.ng.consants.enums.campain;

/**
 * There are no numeric codes; constants compare by identity, and their ordinal follows declaration
 * order.
 */
public enum DiscountUseStateEnum {
    /** 已使用 */
    USED,
    /** 未使用（可用） */
    UNUSED,
    /** 不可用 */
    UNAVAILABLE
}
