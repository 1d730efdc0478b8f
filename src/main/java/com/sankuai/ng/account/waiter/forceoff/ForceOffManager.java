/*
 * A singleton that subscribes to account-related RxBus events, such as kick, logout, disable,
 * quota and fee expiry, and hands each event to its ForceOffHandler on the main thread. init
 * clears earlier state and registers one handler per event class. Every subscription is kept in a
 * CompositeDisposable, so release can drop them all and let each handler free its own resources.
 * getHandler looks up a handler by event class, and shouldSuppressDialog is a static check that
 * tells callers whether a force-off dialog should be skipped.
 */
package com.sankuai.ng.account.waiter.forceoff;

import android.app.Activity;

import com.sankuai.ng.account.waiter.forceoff.handler.AccountDisableHandler;
import com.sankuai.ng.account.waiter.forceoff.handler.AccountKickHandler;
import com.sankuai.ng.account.waiter.forceoff.handler.AccountLogoutHandler;
import com.sankuai.ng.account.waiter.forceoff.handler.AccountUnbindHandler;
import com.sankuai.ng.account.waiter.forceoff.handler.AllQuotaExpiredHandler;
import com.sankuai.ng.account.waiter.forceoff.handler.AnnualFeesDueExpiredHandler;
import com.sankuai.ng.account.waiter.forceoff.handler.ChainUpgradeCloudExceptionHandler;
import com.sankuai.ng.account.waiter.forceoff.handler.ChainUpgradeCloudOfflineHandler;
import com.sankuai.ng.account.waiter.forceoff.handler.EnvConflictHandler;
import com.sankuai.ng.account.waiter.forceoff.handler.LoginFailedHandler;
import com.sankuai.ng.account.waiter.forceoff.handler.LoginLimitHandler;
import com.sankuai.ng.account.waiter.forceoff.handler.NotBuyMainCashierProductHandler;
import com.sankuai.ng.account.waiter.forceoff.handler.PointControlNotEnoughHandler;
import com.sankuai.ng.account.waiter.forceoff.handler.PosKickedOffHandler;
import com.sankuai.ng.account.waiter.forceoff.handler.PosNotLoginHandler;
import com.sankuai.ng.account.waiter.forceoff.handler.QuotaNotPurchasedEventHandler;
import com.sankuai.ng.account.waiter.forceoff.handler.ShortCountSwitchOffEventHandler;
import com.sankuai.ng.account.waiter.login.container.BaseLoginActivity;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.AccountDisableEvent;
import com.sankuai.ng.common.network.event.AccountIsKickEvent;
import com.sankuai.ng.common.network.event.AccountIsLogoutEvent;
import com.sankuai.ng.common.network.event.AccountIsUnbindEvent;
import com.sankuai.ng.common.network.event.AllQuotaExpiredEvent;
import com.sankuai.ng.common.network.event.AnnualFeesDueExpiredEvent;
import com.sankuai.ng.common.network.event.ChainUpgradeCloudExceptionEvent;
import com.sankuai.ng.common.network.event.ChainUpgradeCloudOfflineExceptionEvent;
import com.sankuai.ng.common.network.event.EnvConflictEvent;
import com.sankuai.ng.common.network.event.LoginFailedEvent;
import com.sankuai.ng.common.network.event.LoginLimitEvent;
import com.sankuai.ng.common.network.event.NotBuyMainCashierProductEvent;
import com.sankuai.ng.common.network.event.POSKickedOffEvent;
import com.sankuai.ng.common.network.event.PointControlNotEnoughEvent;
import com.sankuai.ng.common.network.event.PosNotLoginEvent;
import com.sankuai.ng.common.network.event.QuotaNotPurchasedEvent;
import com.sankuai.ng.common.network.event.ShortCountSwitchOffEvent;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.rxbus.RxEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

public class ForceOffManager {
    private static final String LOG_TAG = "ForceOffManager";
    /**
     * Holds one handler per event class; registering the same class again replaces the map entry.
     */
    private Map<Class<? extends RxEvent>, ForceOffHandler> handlers = new HashMap<>();
    /**
     * Null until the first init, which creates it.
     */
    private CompositeDisposable disposables;

    private ForceOffManager() {
    }

    public static ForceOffManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void init() {
        Logger2.info(LOG_TAG, "init");
        // Releasing first means a repeated init leaves no duplicate subscriptions or stale
        // handlers.
        release();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
        // clear, unlike dispose, keeps the container usable, so the same instance is reused across
        // init calls.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        // Each event class gets its own subscription, so the order here does not change which
        // handler runs.
        register(new AccountKickHandler(), AccountIsKickEvent.class);
        register(new LoginFailedHandler(), LoginFailedEvent.class);
        register(new PosNotLoginHandler(), PosNotLoginEvent.class);
        register(new AccountDisableHandler(), AccountDisableEvent.class);
        register(new EnvConflictHandler(), EnvConflictEvent.class);
        register(new AccountLogoutHandler(), AccountIsLogoutEvent.class);
        register(new ChainUpgradeCloudExceptionHandler(), ChainUpgradeCloudExceptionEvent.class);
        register(new ChainUpgradeCloudOfflineHandler(), ChainUpgradeCloudOfflineExceptionEvent.class);
        register(new ShortCountSwitchOffEventHandler(), ShortCountSwitchOffEvent.class);
        register(new PosKickedOffHandler(), POSKickedOffEvent.class);
        register(new AccountUnbindHandler(), AccountIsUnbindEvent.class);
        register(new QuotaNotPurchasedEventHandler(), QuotaNotPurchasedEvent.class);
        register(new PointControlNotEnoughHandler(), PointControlNotEnoughEvent.class);
        register(new LoginLimitHandler(), LoginLimitEvent.class);
        register(new AllQuotaExpiredHandler(), AllQuotaExpiredEvent.class);
        register(new AnnualFeesDueExpiredHandler(), AnnualFeesDueExpiredEvent.class);
        register(new NotBuyMainCashierProductHandler(), NotBuyMainCashierProductEvent.class);
    }

    /**
     * init must run first, because before it disposables is null and the add below would throw.
     */
    public <T extends RxEvent> void register(ForceOffHandler<T> handler, Class<T> eventClass) {
        if (handler == null) {
            return;
        }
        if (handlers == null) {
            return;
        }

        handlers.put(eventClass, handler);

        disposables.add(RxBus.getInstance().toObservable(eventClass)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Logger2.info(LOG_TAG, "收到登录事件 event" + o.toString());
                    // Events from the bus always pass false as the second argument.
                    handler.handleEvent(o, false);
                }, throwable -> {
                    Logger2.error(LOG_TAG, "收到登录事件", throwable);
                }));
    }

    /**
     * Returns null when the class was never registered or after release emptied the map.
     */
    public <T extends RxEvent> ForceOffHandler<T> getHandler(Class<T> eventClass) {
        if (handlers == null) {
            return null;
        }
        return handlers.get(eventClass);
    }

    /**
     * Subscriptions are cleared before the handlers are released, so no event reaches a handler
     * while it is being released. The manager can be initialised again afterwards.
     */
    public void release() {
        Logger2.info(LOG_TAG, "release");
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
        if (handlers == null) {
            return;
        }
        for (Map.Entry<Class<? extends RxEvent>, ForceOffHandler> entry : handlers.entrySet()) {
            ForceOffHandler handler = entry.getValue();
            if (handler != null) {
                handler.release();
            }
        }
        handlers.clear();
    }

    /**
     * For example, with allowDisplay false and a BaseLoginActivity on top this returns true. With
     * allowDisplay true it returns true only when a ForceOffDialog is already on top, so dialogs
     * are never stacked.
     */
    public static boolean shouldSuppressDialog(boolean allowDisplay) {
        Activity activity = ActivityUtils.getTopActivity();
        if (!allowDisplay && activity instanceof BaseLoginActivity) {
            Logger2.info(LOG_TAG, "处于登录界面，不展示弹窗");
            return true;
        }
        return activity instanceof ForceOffDialog;
    }

    private static class InstanceHolder {
        private static final ForceOffManager INSTANCE = new ForceOffManager();
    }
}
