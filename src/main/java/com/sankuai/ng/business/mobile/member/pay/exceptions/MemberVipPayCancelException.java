/*
 * 会员核销前发现优惠有变化（活动失效且优惠已改），核销流程就此中止：会员优惠页见到它重新计算优惠，不提示错误。
 */
package com.sankuai.ng.business.mobile.member.pay.exceptions;

/**
 * Carries only a message, so callers recognize it by its type, not by its text.
 */
public class MemberVipPayCancelException extends Exception {

    public MemberVipPayCancelException(String message) {
        super(message);
    }
}
