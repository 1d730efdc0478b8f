/*
 * Reacts to an order-version-expired event on the mobile cart by showing a dialog, then either
 * leaving the cart or reloading the order, filling in the hooks of AbsOrderVersionExpireHandler.
 * dispatchEvent picks the prompt from the event type. Checkout, cancel and charge-back notices go
 * through ExpireConsumer to onConfirmed, which navigates to the main page and reports
 * ExitShoppingCartException. Other types reload the order through ExpireMapper and report the
 * outcome through ExpireErrorConsumer. Outcomes reach the base handler only through notifyResult
 * and notifyError, and merge progress shows as a loading indicator on the top activity.
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command.event;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.sankuai.ng.business.shoppingcart.logic.conflict.AbsOrderVersionExpireHandler;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.ExitShoppingCartException;
import com.sankuai.ng.business.shoppingcart.mobile.loader.DialogLoader;
import com.sankuai.ng.business.shoppingcart.mobile.loader.Loaders;
import com.sankuai.ng.business.shoppingcart.mobile.loader.OrderDiffLoader;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.OrderLoadTask;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BaseMvpActivity;
import com.sankuai.ng.common.network.event.OrderVersionExpireEvent;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.order.OrderChangeSet;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

/**
 * desc 订单版本过期时提示用户并处理
 */
public class OrderVersionExpireCommand extends AbsOrderVersionExpireHandler {
    private static final String TAG8 = "HandleOrderVersionExpireCommand";

    /**
     * Passes the event and the changed and exception flags to the base handler unchanged.
     */
    public OrderVersionExpireCommand(final OrderVersionExpireEvent event, final boolean changed, final boolean exception) {
        super(event, changed, exception);
    }

    @Override
    protected Single<Boolean> retryAfterError(String title, String content, String confirmText) {
        // The retry decision is whatever Boolean the DialogLoader dialog emits for the given
        // title, content and confirm text.
        return Loaders.get(DialogLoader.class).showDialog(title, content, confirmText);
    }

    /**
     * Subscriptions handed in here are not kept, so nothing in this class disposes the dialog
     * chains built in dispatchEvent.
     */
    @Override
    protected void trackDisposable(Disposable d) {
        // no-op
    }

    @Override
    protected void onOrderReloaded() {
        Activity currentActivity = ActivityUtils.getTopActivity();
        // With no top activity the method only logs, so neither navigation nor notifyError happens
        // and the base handler gets no outcome from this path.
        if (currentActivity == null) {
            Logger2.e(TAG8, "获取上下文为空");
        } else {
            // Launcher mode routes to the launcher main page, otherwise to the table main page.
            boolean developEnv = DealDataContext.getInstance().isLauncherMode();
            final String LAUNCHER_MAIN = "/launcher/main";
            final String TABLE_MAIN = "/table/main";
            // The completion listener only logs; a failed route does not change what is reported
            // to the base handler.
            new DefaultUriRequest(currentActivity, developEnv ? LAUNCHER_MAIN : TABLE_MAIN).onComplete(new OnCompleteListener() {
                @Override
                public void onSuccess(@NonNull UriRequest request) {
                    Logger2.e(TAG8, "跳转主页成功");
                }

                @Override
                public void onError(@NonNull UriRequest request, int resultCode) {
                    Logger2.e(TAG8, "跳转主页失败");
                }
            }).start();
            // Reported as an error right after navigation starts, so listeners on the base handler
            // treat this path as leaving the cart, not as a reload result.
            notifyError(new ExitShoppingCartException());

        }
    }

    @Override
    protected void dispatchEvent(EventTypeEnum type) {
        // 按应用编码区分提示文案
        boolean recycleTableModel = 58 == AppInfo.appCode;
        Disposable subscription = null;
        // The three named types show a one-button notice and end in onConfirmed. The default type
        // chains ExpireMapper to reload the order, moves to the main thread, and ends in
        // ExpireErrorConsumer, so any reload failure still reaches notifyError.
        switch (type) {
            case CHECK_OUT:
                subscription = Loaders.get(DialogLoader.class)
                        .showDialog("当前订单已在其他设备上操作结账，" + (recycleTableModel ? "请联系服务员处理" : "请确认后操作"), "我知道了", null)
                        .e(new ExpireConsumer(this));
                break;
            case CANCEL_ORDER:
                subscription = Loaders.get(DialogLoader.class)
                        .showDialog("当前订单已在其他设备撤单" + (recycleTableModel ? "，请联系服务员处理" : ""), "我知道了", null)
                        .e(new ExpireConsumer(this));
                break;
            case ORDER_CHARGE_BACK:
                subscription = Loaders.get(DialogLoader.class)
                        .showDialog("当前桌台订单退单异常，请前往pos端操作", "我知道了", null)
                        .e(new ExpireConsumer(this));
                break;
            default:
                subscription = Loaders.get(DialogLoader.class)
                        .showDialog("当前订单正在其他设备上操作，请刷新并查看最新订单信息", "我知道了", null)
                        .b(new ExpireMapper(this))
                        .a(Schedulers.mainThread())
                        .b(new ExpireErrorConsumer(this));
                break;
        }

        trackDisposable(subscription);
    }

    /**
     * The confirmed value is ignored; every dismissal of the notice leads to the same navigation.
     */
    void onConfirmed(Boolean confirmed) throws Exception {
        onOrderReloaded();
    }

    /**
     * Reached only from the default branch of dispatchEvent.
     */
    SingleSource loadOrder(Boolean confirmed) throws Exception {
        /**异常退单不执行下面的逻辑*/
        OrderLoadTask loadTask = new OrderLoadTask(DealDataContext.getInstance().getOrderId());
        // Forced reload is the inverse of background settlement: for example, isSettleInBackground
        // true gives forceReload false, so OrderLoadTask takes its non-forced fetch.
        loadTask.setForceReload(!isSettleInBackground());
        return loadTask.execute();
    }

    void onLoadFinished(Boolean ignore, Throwable ex) throws Exception {
        // Only ApiExceptions not marked as handled show their message as a toast; every error,
        // handled or not, still goes to notifyError.
        if (ex instanceof ApiException && !((ApiException) ex).isHandle()) {
            ToastUtils.show(((ApiException) ex).getErrorMsg());
        }
        if (ex != null) {
            notifyError(ex);
        } else {
            notifyResult(ignore);
        }
    }

    @Override
    protected void onMergeStarted() {
        // Only a BaseMvpActivity on top shows the spinner; any other activity gets no indicator.
        Activity acitvity = ActivityUtils.getTopActivity();
        if (acitvity instanceof BaseMvpActivity) {
            ((BaseMvpActivity) acitvity).showLoading();
        }
    }

    @Override
    protected void onMergeFinished() {
        // Must pair with onMergeStarted, since dismissal is also attempted only on a
        // BaseMvpActivity on top.
        Activity ctx = ActivityUtils.getTopActivity();
        if (ctx instanceof BaseMvpActivity) {
            ((BaseMvpActivity) ctx).dismissLoading();
        }
    }

    @Override
    protected Single<Boolean> confirmMerge(OrderChangeSet changeSet, String newTag) {
        // The merge is confirmed by the Boolean the order-diff view emits for this change set and
        // tag.
        return Loaders.get(OrderDiffLoader.class)
                .showOrderDiff(changeSet, newTag);
    }
}
