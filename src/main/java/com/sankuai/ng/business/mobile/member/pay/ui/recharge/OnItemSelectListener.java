/*
 * 充值页列表（充值规则、支付方式）选中一项时的回调
 */
package com.sankuai.ng.business.mobile.member.pay.ui.recharge;

/**
 * Generic in the item type, so one interface serves both the rule list and the payment list.
 */
public interface OnItemSelectListener<T> {
    void onItemSelected(T data);
}
