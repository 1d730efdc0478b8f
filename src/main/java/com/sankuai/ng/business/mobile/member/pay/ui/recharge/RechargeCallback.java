/*
 * 自定义充值金额弹窗确认后，把输入的金额交给调用方
 */
package com.sankuai.ng.business.mobile.member.pay.ui.recharge;

/**
 * The amount arrives as the raw entered String, and parsing it is left to the receiver.
 */
public interface RechargeCallback {
    void onAmountConfirmed(String rechargeMoney);
}
