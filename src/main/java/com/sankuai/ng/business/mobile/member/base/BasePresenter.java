/*
 * Base presenter for member screens. It rewrites incoming order events before handing them to the
 * inherited event handling. It registers order-related observers only when getLsOrder allows it,
 * and passes every monitoring report overload straight to the static MonitorReporter. Subclasses
 * supply the view through the MemberContract types and may override getLsOrder to skip observer
 * registration. The toast and loading helpers all call getView(), so they need an attached view.
 */
package com.sankuai.ng.business.mobile.member.base;

import com.sankuai.ng.business.common.service.event.BaseEventPresenter;
import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.mobile.member.base.utils.MonitorReporter;
import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.Map;

public abstract class BasePresenter<V extends MemberContract.MemberView> extends
        BaseEventPresenter<V> implements MemberContract.Presenter<V>, MonitorReporter.Reporter {

    /**
     * Null or empty text is ignored so the view never shows a blank toast.
     */
    public void showToast2(String error) {
        if (StringUtils2.isEmpty(error)) {
            return;
        }
        getView().showToast3(error);
    }

    @Override
    public void handleEventMsg(EventMsg eventMsg) {
        // Works on a copy so the caller's event keeps its original union id, ops and message; only
        // the copy is changed and passed to the parent.
        EventMsg msg = eventMsg == null ? null : new EventMsg(eventMsg);
        if (msg == null || msg.getEvent() == null) {
            Logger2.warn("BasePresenter", "Method == onMsgOperation,eventMsg or Event is null");
            return;
        }

        EventTypeEnum eventType = msg.getEvent().getEventType();
        if (eventType != null) {
            switch (eventType) {
                case ORDER_PAY_CHANGED:
                case DISCOUNT_CHANGED:
                case GOODS_CHANGED:
                case ORDER_PLACED:
                    // Order edits become ops 8 with a fixed order-changed notice, and the union id
                    // gets a "member" suffix, e.g. "u1" becomes "u1member", so the forwarded copy
                    // differs from the incoming event.
                    msg.setUnionId(eventMsg.getUnionId() + "member");
                    msg.setOps(8);
                    msg.setMsg("订单发生变化，请退出后重试");
                    break;
                case CHECK_OUT:
                case ORDER_CHARGE_BACK:
                    // Checkout and chargeback events are forced to ops 4 whatever ops they arrived
                    // with.
                    msg.setOps(4);
                    break;
                case TABLE_STATUS_CHANGED:
                case ORDER_MERGE:
                    // Table status and merge events are dropped entirely unless they already carry
                    // ops 4.
                    if (msg.getOps() != 4) {
                        return;
                    }
                    break;
                default:
                    break;
            }
        }

        // Events with a null type, and all types not listed above, reach the parent unchanged
        // apart from being copied.
        super.handleEventMsg(msg);
    }

    public void showLoadingDialog() {
        // Shows the loading text through showToast3 rather than the view's showLoading.
        getView().showToast3("加载中...");
    }

    public void hideLoadingDialog() {
        getView().dismissLoading();
    }

    /**
     * 点击埋点：按页面的点击事件 id 上报
     */
    protected void reportClick(String bid) {
        AnalysisClient.getInstance().reportClick(getClass().getSimpleName(), bid, null);
    }

    @Override
    protected boolean shouldRecord() {
        // Always false, so any recording the parent gates on this is off for member presenters.
        return false;
    }

    @Override
    public boolean shouldHandleEvent(CampaignApplyEvent campaignApplyEvent) {
        // Campaign apply events are never handled by member presenters.
        return false;
    }

    /**
     * 页面可见时恢复事件处理（其间暂存的消息随之处理），不可见时暂停
     */
    @Override
    public void onVisible() {
        registerEvents();
    }

    @Override
    public void onInvisible() {
        unregisterEvents();
    }

    protected boolean getLsOrder() {
        // Defaults to true; a subclass returning false skips every registration in
        // registerAllObservers.
        return true;
    }

    @Override
    protected void registerAllObservers() {
        // The desk lock, version expiry and order event registrations are all made or all skipped
        // together.
        if (getLsOrder()) {
            registerDeskLockObserver();
            registerVersionExpireObserver();
            registerOrderEvents();
        }
    }

    @Override
    public void report(String category, String action) {
        // The report overloads implement the Reporter interface by delegating one-to-one to
        // MonitorReporter's static methods.
        MonitorReporter.reportAction(category, action);
    }

    @Override
    public void report(@NonNull String category, @NonNull String action, @Nullable String appName, @Nullable Map<String, Object> tags, @Nullable String customSubSysCd, @Nullable String alarmType, int customPriority) {
        MonitorReporter.report(category, action, appName, tags, customSubSysCd, alarmType, customPriority);
    }

    @Override
    public void report(String module, String exception, String failReason) {
        MonitorReporter.reportWithDesc(module, exception, failReason);
    }

    @Override
    public void report(String module, String scene, ApiException exception) {
        // Overloads that carry an ApiException go to the api-error reports.
        MonitorReporter.reportApiError(module, scene, exception);
    }

    @Override
    public void report(String module, String scene, String errorMessage, ApiException exception) {
        MonitorReporter.reportApiErrorWithDesc(module, scene, errorMessage, exception);
    }

    @Override
    public void report(String module, String scene, String errorDesc, int errorCode, String errorCompareCode) {
        MonitorReporter.reportResult(module, scene, errorDesc, errorCode, errorCompareCode);
    }

    @Override
    public void report(String category, String action, String detail, Pair<String, Object>... pairs) {
        MonitorReporter.reportWithParams(category, action, detail, pairs);
    }


}
