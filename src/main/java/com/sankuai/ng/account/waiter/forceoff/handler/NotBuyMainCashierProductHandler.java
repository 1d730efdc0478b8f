/*
 * 未购买主收银产品：弹窗提示事件自带的消息，没有时用一句说明原因的话，确定后退出登录
 */
package com.sankuai.ng.account.waiter.forceoff.handler;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.network.event.NotBuyMainCashierProductEvent;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.StringUtils2;

/**
 * Feeds the message and log tag for a NotBuyMainCashierProductEvent to BaseEventHandler.
 * getMessage returns the event's msg when StringUtils2 finds it non-empty. If that msg is null or
 * empty, it falls back to the forceoff_not_buy_main_cashier string resource. getLogTag returns a
 * fixed tag.
 */
public class NotBuyMainCashierProductHandler extends BaseEventHandler<NotBuyMainCashierProductEvent> {
    private static final String logTag = "NotBuyMainCashierProductHandler";

    @Override
    protected String getMessage(NotBuyMainCashierProductEvent event) {
        return StringUtils2.isEmpty(event.getMsg()) ? ResourceUtils.getString(R.string.forceoff_not_buy_main_cashier) : event.getMsg();
    }

    @Override
    protected String getLogTag() {
        return logTag;
    }
}
