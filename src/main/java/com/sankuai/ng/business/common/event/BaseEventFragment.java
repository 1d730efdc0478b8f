/*
 * Gives fragments the same event-message handling as the activity base: a message with no text
 * acts at once, type 1 shows a toast and then acts, and other types wait for a confirm dialog
 * before acting. doMsgOperation maps the event type and ops code to one action, which is a reload
 * hook, a page jump or finishing the top activity. The presenter's refreshing flag is raised while
 * the dialog waits and cleared on confirm or after a reload. Jumping home is gated on the
 * presenter's isEventEnabled rather than on a resumed state.
 */
package com.sankuai.ng.business.common.event;

import android.app.Activity;
import android.view.View;

import com.sankuai.ng.business.common.service.event.EventContract;
import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.common.util.PageUtil;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.widget.mobile.base.MobileMvpFragment;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;

/**
 * 事件处理基类
 */
public abstract class BaseEventFragment<P extends EventContract.EventPresenter<?>>
        extends MobileMvpFragment<P> implements EventContract.EventView<P> {

    /**
     * Set to true by launchMainActivity once the gate passes. Nothing in this class resets it.
     */
    private boolean existing;

    @Override
    public void onMsgOperation(final EventMsg eventMsg) {
        if (eventMsg != null) {
            if (CollectionUtils3.isEmpty(eventMsg.getMsg())) {
                doMsgOperation(eventMsg);
            } else {
                if (1 == eventMsg.getType()) {
                    ToastUtils.show(eventMsg.getMsg());
                    doMsgOperation(eventMsg);
                } else {
                    // Refreshing stays on until the dialog's confirm button runs the handler
                    // below.
                    getPresenter().setRefreshing(true);
                    // A fragment has no Context of its own, so the dialog is built on whatever
                    // activity is currently on top.
                    CommonDialog dialog = new CommonDialog(ActivityUtils.getTopActivity());
                    dialog.setButtonMode(2);
                    dialog.setMessage(eventMsg.getMsg());
                    dialog.setConfirmText(eventMsg.getBtnText());
                    dialog.setConfirmListener(new ViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            getPresenter().setRefreshing(false);
                            doMsgOperation(eventMsg);
                        }
                    });
                    dialog.show();
                }
            }
        }
    }

    protected void doMsgOperation(EventMsg eventMsg) {
        if (eventMsg != null) {
            int ops = eventMsg.getOps();
            // A CHECK_OUT event takes priority over ops. Other messages need an exact ops match,
            // so ops 6 matches no branch and nothing happens.
            boolean isCheckoutFinish = eventMsg.getEvent() != null
                    && eventMsg.getEvent().getEventType() == EventTypeEnum.CHECK_OUT;

            if (isCheckoutFinish) {
                // 结账完成 直接跳转到首页
                onCheckoutFinish();
            } else if (ops == 4) {
                launchMainActivity();
            } else if (ops == 2) {
                reloadLSOrder();
                getPresenter().setRefreshing(false);
            } else if (ops == 1) {
                reloadOrder();
                getPresenter().setRefreshing(false);
            } else if (ops == 16) {
                PageUtil.jumpToAccountLoading();
            } else if (ops == 8) {
                // Finishes the top activity, not necessarily the one hosting this fragment.
                Activity curActivity = ActivityUtils.getTopActivity();
                if (curActivity != null) {
                    curActivity.finish();
                }
            }
        }
    }

    public void launchMainActivity() {
        // The check goes through the presenter's isEventEnabled. When it is false the call only
        // logs, under the BaseEventActivity tag, and returns.
        if (!getPresenter().isEventEnabled()) {
            Logger2.e("BaseEventActivity", "page is paused, launchMainActivity denied");
            return;
        }
        setExisting(true);

        // The existing flag is set even when no order or no matching order type results in a jump.
        Order order = DealOperations.getInstance().getCurrentOrder();
        // 如果是正在点餐流程（包含扫码点餐流程），返回点餐首页
        if (order != null && order.isOnDinnerProcess()) {
            PageUtil.jumpToTableMain();
        } else if (order != null && order.isSnack()) {
            // 快餐下单流程，返回首页
            PageUtil.jumpToLauncher();
        }
    }

    /**
     * There is no enabled check and no existing flag here. Only a dinner-process order jumps to
     * the table main page.
     */
    private void onCheckoutFinish() {
        // 扫码点餐，跳转点餐列表页（不是刷新）
        Order order = DealOperations.getInstance().getCurrentOrder();
        if (order != null && order.isOnDinnerProcess()) {
            PageUtil.jumpToTableMain();
        }
    }

    /**
     * Empty hook for ops 2. Refreshing is cleared after it returns.
     */
    @Override
    public void reloadLSOrder() {

    }

    /**
     * Empty hook for ops 1. Override it to reload the order.
     */
    @Override
    public void reloadOrder() {

    }

    public void setExisting(boolean existing) {
        this.existing = existing;
    }

    public boolean isExisting() {
        return existing;
    }
}
