/*
 * Starts the push client and keeps its token binding in step with the waiter's login state.
 * initPush does the setup in order. It initialises the shared PushManager from getInstance() with
 * PushConfigImpl and an XmdPushAdapter built on WaiterPushConfig, starts push and applies the
 * current login state once. It then subscribes on the main thread to RxBus StateAction and
 * FlagAction events and sets the PushManager logger. StateAction events reach onUserLoginEvent
 * through LoginEventConsumer and call updatePushBinding, which switches push on or off by that
 * state. FlagAction events reach onSessionEvent through PushActionConsumer.
 */
package com.sankuai.erp.waiter.xpush;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.event.action.FlagAction;
import com.sankuai.erp.waiter.ng.event.action.StateAction;
import com.sankuai.ng.common.push.PushManager;
import com.sankuai.ng.common.xmd.XmdPushAdapter;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class XpushInitializer {
    /**
     * Patch Class For Robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String xiaomiAppId = "YOUR_XIAOMI_APP_ID";
    private static final String xiaomiAppKey = "YOUR_XIAOMI_APP_KEY";
    private static final String pushAppCode = "YOUR_PUSH_APP_CODE";
    private static final String pushAppSecret = "YOUR_PUSH_APP_SECRET";
    /**
     * Set in the static initializer and used as the tag for every LoganLogger call in this class;
     * the patch path there leaves it null.
     */
    private static String logTag;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4f793ad3561a02f492ce095cf56afc3d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4f793ad3561a02f492ce095cf56afc3d", new Class[0], Void.TYPE);
        } else {
            logTag = "WaiterXpushInit";
        }
    }

    public XpushInitializer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e65ea2fb863b00d39d94dc0c0943c45", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e65ea2fb863b00d39d94dc0c0943c45", new Class[0], Void.TYPE);
        }
    }

    public static void initPush(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d49c77799e898b2a78a4304bee312f5a", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "d49c77799e898b2a78a4304bee312f5a", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The same PushManager instance is initialised, started and then bound, in that order.
        PushManager.getInstance().init(new PushConfigImpl(), new XmdPushAdapter(context, new WaiterPushConfig()));
        PushManager.getInstance().startPush();
        // Applies the login state known now, so a user who is already logged in at start-up is
        // bound without waiting for a StateAction; later changes come through the subscription
        // below.
        updatePushBinding(ComponentHolder.getComponent().getWaiterUser().isLogin());
        //监听登录状态变化的事件，顺带监听一下异常事件
        RxBus.getInstance().toObservable(StateAction.class).observeOn(AndroidSchedulers.mainThread()).subscribe(LoginEventConsumer.instance, ErrorLogConsumer.instance);
        // Each initPush call adds another pair of subscriptions, so a second call would make every
        // event run its handler twice.
        RxBus.getInstance().toObservable(FlagAction.class).observeOn(AndroidSchedulers.mainThread()).subscribe(PushActionConsumer.instance, ThrowableLogConsumer.INSTANCE);
        PushManager.getInstance().setLogger(PushLogHandler.INSTANCE);
        placeholder();
    }

    /**
     * Passes event.state straight through to updatePushBinding as the logged-in flag.
     */
    public static final void onUserLoginEvent(StateAction event) throws Exception {
        if (PatchProxy.isSupport(new Object[]{event}, null, changeQuickRedirect, true, "b40e1a80a2942216cf475730a82ac63e", 4611686018427387904L, new Class[]{StateAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, null, changeQuickRedirect, true, "b40e1a80a2942216cf475730a82ac63e", new Class[]{StateAction.class}, Void.TYPE);
            return;
        }
        updatePushBinding(event.state);
    }

    /**
     * Only a false flag acts: the token is unbound and pulling stops, but unlike logout, push
     * stays enabled. A true flag does nothing here, and binding happens only through
     * updatePushBinding.
     */
    public static final void onSessionEvent(FlagAction event) throws Exception {
        if (PatchProxy.isSupport(new Object[]{event}, null, changeQuickRedirect, true, "cbbf0e767935bfa632b5c1e317dfdf95", 4611686018427387904L, new Class[]{FlagAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, null, changeQuickRedirect, true, "cbbf0e767935bfa632b5c1e317dfdf95", new Class[]{FlagAction.class}, Void.TYPE);
            return;
        }
        if (!event.flag) {
            PushManager.getInstance().unbindToken();
            PushManager.getInstance().stopPull();
        }
    }

    /**
     * Writes the message at error level under logTag through LoganLogger.
     */
    public static final void logError(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, "2c22be04ef27b1ab7952fb53311f8c6d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, "2c22be04ef27b1ab7952fb53311f8c6d", new Class[]{String.class}, Void.TYPE);
            return;
        }
        LoganLogger.e(logTag, message);
    }

    /**
     * Runs once from initPush and then once per StateAction; receiving the same flag twice repeats
     * every PushManager call.
     */
    private static void updatePushBinding(boolean loggedIn) {
        if (PatchProxy.isSupport(new Object[]{new Byte(loggedIn ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1f7da56b4cedb8204c667ed0d33a3e3a", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(loggedIn ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "1f7da56b4cedb8204c667ed0d33a3e3a", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Login enables push, binds the token and pulls offline messages. Logout disables push,
        // unbinds the token and stops pulling.
        if (loggedIn) {
            PushManager.getInstance().setEnabled(true);
            PushManager.getInstance().bindToken();
            PushManager.getInstance().pullOfflineMsg();
            LoganLogger.info(logTag, "用户已经登录，绑定token");
            // The tunnel id is read right after the bind or unbind call and is logged at error
            // level in both branches.
            LoganLogger.e(logTag, "pushtoken=" + PushManager.getInstance().getTunnelId());
        } else {
            PushManager.getInstance().setEnabled(false);
            PushManager.getInstance().unbindToken();
            PushManager.getInstance().stopPull();
            LoganLogger.info(logTag, "用户未登录，取消token绑定");
            LoganLogger.e(logTag, "pushtoken=" + PushManager.getInstance().getTunnelId());
        }
    }

    private static void placeholder() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8a0d4cdce25a2bbb116b334ca735fcb3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8a0d4cdce25a2bbb116b334ca735fcb3", new Class[0], Void.TYPE);
            return;
        }
    }
}
