/*
 * Reacts to a quota-not-purchased network event. It decodes the event's message JSON into a dialog
 * bean, then opens the purchase guide page over the current screen using the guide link carried in
 * that bean.
 */
package com.sankuai.ng.account.waiter.forceoff.handler;

import android.app.Activity;
import android.content.Context;

import com.sankuai.ng.account.waiter.forceoff.bean.ServiceControlDialogBean;
import com.sankuai.ng.account.waiter.web.QuotaNotPurchasedActivity;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.QuotaNotPurchasedEvent;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.JsonUtils;

/**
 * 额度未购买事件处理类，在当前页面打开购买引导页
 */
public class QuotaNotPurchasedEventHandler extends BaseEventHandler<QuotaNotPurchasedEvent> {
    private static final String logTag = "QuotaNotPurchasedEventHandler";

    @Override
    public void handleEvent(QuotaNotPurchasedEvent event, boolean forceOff) {
        // Falls back to the application context when no activity is current; that context is not
        // an Activity, so the check below then opens nothing.
        Context context = ActivityUtils.getCurrentActivity();
        if (context == null) {
            context = AppContext.getContext();
        }
        ServiceControlDialogBean bean = JsonUtils.fromJson(event.getMsg(), ServiceControlDialogBean.class);
        // A message that does not parse ends handling here, after the raw text is logged.
        if (bean == null) {
            Logger2.info(logTag, "PointsNotEnoughBean Json解析失败" + event.getMsg());
            return;
        }
        // Opens the guide page only from an Activity, and skips it when the guide page itself is
        // on top, so repeated events do not stack copies of it.
        if (context instanceof Activity && !(context instanceof QuotaNotPurchasedActivity)) {
            QuotaNotPurchasedActivity.show(bean.getGuideLink().getLink(), context, true);
        }
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    protected String getLogTag() {
        return logTag;
    }
}
