/*
 * Runs a login for a LoginStrategy by first deciding asynchronously whether an offline login is
 * allowed, then handing the strategy either to the online login presenter or to the offline
 * helper. The presenter and the decision subscriptions share this object's lifetime: stop forwards
 * to the presenter, and destroy tears down the presenter and unsubscribes every pending decision.
 * The same presenter also serves SMS code requests.
 */
package com.sankuai.erp.waiter.ng.entry.login.logic;

import android.support.annotation.NonNull;

import com.meituan.epassport.libcore.modules.login.LoginPresenterImpl;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.entry.login.auth.AuthDecisionHelper;
import com.sankuai.erp.waiter.ng.entry.login.auth.OfflineAuthHelper;
import com.sankuai.erp.waiter.ng.entry.login.base.OfflineAuthListener;
import com.sankuai.erp.waiter.ng.entry.login.strategy.LoginStrategy;
import com.sankuai.erp.waiter.ng.entry.login.strategy.SmsLoginStrategy;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;

import rx.Subscription;

/**
 * 登录处理
 */
public final class LoginProcessor {

    private static final String TAG = "LoginProcessor";

    private LoginPresenterImpl loginSession;
    private OfflineAuthListener view;
    private rx.subscriptions.CompositeSubscription subscriptions;

    public LoginProcessor(OfflineAuthListener view) {
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
        this.view = view;
        // The presenter reports back to the same view that receives offline results, so both paths
        // end at one listener.
        this.loginSession = new LoginPresenterImpl(view);
    }

    public static LoginProcessor create(OfflineAuthListener view) {
        return new LoginProcessor(view);
    }

    /**
     * 登录: 先进行网络检查
     */
    public void login(@NonNull LoginStrategy loginStrategy) {
        // The loading dialog is shown before the async decision and dismissed at the start of both
        // callbacks.
        LoadingDialogManager.postShowLoading("检查网络中...");
        // A denied offline decision falls through to online login with the shared presenter; an
        // allowed one goes to OfflineAuthHelper with the view.
        Subscription subscription = AuthDecisionHelper.decideAsync(loginStrategy, new AuthDecisionHelper.DecisionCallback() {
            @Override
            public void onDenied(@NonNull LoginStrategy loginStrategy) {
                // 在线登录
                LoadingDialogManager.postDismissDialogs();
                LoganLogger.i(TAG, "在线登录");
                loginStrategy.login(loginSession);
            }

            @Override
            public void onOfflineAllowed(@NonNull LoginStrategy loginStrategy) {
                // 离线登录
                LoadingDialogManager.postDismissDialogs();
                LoganLogger.i(TAG, "离线登录");
                OfflineAuthHelper.startOfflineLogin(loginStrategy, view);
            }
        });
        // Tracked so destroy can cancel a decision that has not yet called back.
        subscriptions.add(subscription);
        LoganLogger.i(TAG, String.format("do login with strategy: %s", loginStrategy));
    }

    /**
     * 请求短信验证码
     */
    public void sendSmsCode(@NonNull LoginStrategy loginStrategy) {
        // Only SMS strategies can request a code; any other strategy is logged as an error and
        // nothing is sent.
        if (loginStrategy instanceof SmsLoginStrategy) {
            ((SmsLoginStrategy) loginStrategy).requestSmsCode(loginSession);
        } else {
            LoganLogger.e(TAG, "strategy not instanceof SmsLoginStrategy for send sms verify code");
        }
    }

    public void stop() {
        loginSession.onStop();
    }

    /**
     * Once the composite is unsubscribed, later adds are unsubscribed right away, so login should
     * not be called after destroy.
     */
    public void destroy() {
        loginSession.onDestroy();

        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
