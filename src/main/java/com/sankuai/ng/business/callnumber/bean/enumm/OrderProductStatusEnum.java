/*
 * 订单制作状态：制作中、已出餐（仍算在制作流程中）、已完成。
 */
package com.sankuai.ng.business.callnumber.bean.enumm;

/**
 * CNOrder.from compares this by identity, so any status change marks the order as changed.
 */
public enum OrderProductStatusEnum {
    PRODUCING,
    PRODUCED,
    FINISH
}
