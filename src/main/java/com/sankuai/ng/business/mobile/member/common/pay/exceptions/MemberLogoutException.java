/*
 * 会员已从订单上登出（如资产撤销失败后确认）时结束流程的异常：订阅方见到它只收起加载、重置会员页面，不再提示错误。
 */
package com.sankuai.ng.business.mobile.member.common.pay.exceptions;

/**
 * A checked exception carrying only a message, with no cause or code attached.
 */
public class MemberLogoutException extends Exception {

    public MemberLogoutException(String message) {
        super(message);
    }
}
