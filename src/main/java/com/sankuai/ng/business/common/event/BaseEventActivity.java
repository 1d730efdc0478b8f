/*
 * Turns pushed event messages into on-screen feedback and page actions for an activity.
 * onMsgOperation picks how to present a message: with no text it goes straight to doMsgOperation,
 * type 1 shows a toast and then acts, and any other type shows a one-button dialog and acts only
 * when it is confirmed. doMsgOperation then chooses a single action from the event type and the
 * ops code, either calling the reload hooks that subclasses override or jumping to another page.
 * The presenter's refreshing flag is raised while the dialog waits and cleared on confirm or after
 * a reload.
 */
package com.sankuai.ng.business.common.event;

import android.app.Activity;
import android.view.View;

import com.sankuai.ng.business.common.mobile.BaseMobileMvpActivity;
import com.sankuai.ng.business.common.service.event.EventContract;
import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.common.util.PageUtil;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;

public abstract class BaseEventActivity<P extends EventContract.EventPresenter<?>>
        extends BaseMobileMvpActivity<P> implements EventContract.EventView<P> {

    /**
     * Set to true by launchMainActivity just before it jumps away. Nothing in this class sets it
     * back to false.
     */
    private boolean isExisting = false;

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
                    // Keeps the presenter in refreshing state while the dialog is open. The
                    // confirm handler clears it before acting.
                    getPresenter().setRefreshing(true);
                    CommonDialog dialog = new CommonDialog(BaseEventActivity.this);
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
            // A CHECK_OUT event takes priority over any ops value: ops 4 with a CHECK_OUT event
            // runs onCheckoutFinish, not launchMainActivity. Ops is matched by equality, so a
            // combined value such as 3 hits no branch and does nothing.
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
                // Finishes whatever activity is on top, which need not be this one.
                Activity curActivity = ActivityUtils.getTopActivity();
                if (curActivity != null) {
                    curActivity.finish();
                }
            }
        }
    }

    public void launchMainActivity() {
        // While this activity is not resumed the jump is refused and only logged, and the existing
        // flag stays unchanged.
        if (!mIsResumed) {
            Logger2.e("BaseEventActivity", "page is paused, launchMainActivity denied");
            return;
        }
        setExisting(true);

        // The flag is already set here, even when there is no current order or the order is
        // neither dinner-process nor snack and so no jump happens.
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
     * There is no resumed check and no existing flag here. Only a dinner-process order leads to a
     * jump.
     */
    private void onCheckoutFinish() {
        // 扫码点餐，跳转点餐列表页（不是刷新）
        Order order = DealOperations.getInstance().getCurrentOrder();
        if (order != null && order.isOnDinnerProcess()) {
            PageUtil.jumpToTableMain();
        }
    }

    /**
     * Empty hook called for ops 2, just before refreshing is cleared. Subclasses override it to
     * reload.
     */
    @Override
    public void reloadLSOrder() {

    }

    /**
     * Empty hook called for ops 1. Subclasses override it to reload the order.
     */
    @Override
    public void reloadOrder() {

    }

    public void setExisting(boolean isExisting) {
        this.isExisting = isExisting;
    }

    public boolean isExisting() {
        return isExisting;
    }
}
