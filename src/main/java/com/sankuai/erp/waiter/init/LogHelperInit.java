/*
 * Sets up push messaging and ties it to login state: init builds PushManager with a PushConfig and
 * an Xmd client, connects right away marked as logged out, then follows AccountStatusEvents on the RxBus
 * to bind or drop the push token. Push library log lines are routed back through PushLogHandler
 * into log, which writes them at warn level under the LogHelper tag.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.erp.waiter.init.xpush.PushConfig;
import com.sankuai.erp.waiter.init.xpush.XmdCallback;
import com.sankuai.ng.account.common.event.AccountStatusEvent;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.push.PushManager;
import com.sankuai.ng.common.utils.ContextHolder;

public class LogHelperInit extends BaseInit {
    public static final String TAG = "LogHelper";

    @Override
    public void init() {
        PushManager.getInstance().init(new PushConfig(), new com.sankuai.ng.common.xmd.XmdPushClient(ContextHolder.getContext(), new XmdCallback()));
        PushManager.getInstance().connect();
        // The connection starts before any login, so the logged-out flag stays set until a type 1
        // event arrives.
        PushManager.getInstance().setLoggedIn(false);

        //监听登录事件,登录成功以后成功则需要连接token
        com.sankuai.ng.rxbus.RxBus.getInstance()
                .toObservable(AccountStatusEvent.class)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.Observer<AccountStatusEvent>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(AccountStatusEvent event) {
                        Logger2.info("CashierPushManager", "recive loginevent");
                        // Type 1 binds the token, starts push and marks logged in; type 2 undoes
                        // this in reverse order; type 3 stops push and marks logged out but keeps
                        // the token bound; other types change nothing.
                        switch (event.status) {
                            case 1:
                                //用户登录过的操作
                                PushManager.getInstance().bindToken();
                                PushManager.getInstance().startPush();
                                PushManager.getInstance().setLoggedIn(true);
                                Logger2.info(TAG, "用户已经登录，绑定token");
                                Logger2.warn(TAG, "pushtoken=" + PushManager.getInstance().getPushToken());
                                break;
                            case 2:
                                PushManager.getInstance().setLoggedIn(false);
                                PushManager.getInstance().stopPush();
                                PushManager.getInstance().unbindToken();
                                break;
                            case 3:
                                PushManager.getInstance().stopPush();
                                PushManager.getInstance().setLoggedIn(false);
                            // Case 3 falls through to default, which only breaks, so the outcome
                            // matches a break here.
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.info("CashierPushManager", "e：", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Registered after the subscription; from here push log lines reach writeLog.
        PushManager.getInstance().setLogHandler(PushLogHandler.INSTANCE);

    }

    public static void log(String log) {
        writeLog(log);
    }

    @Override
    public String getName() {
        return TAG;
    }

    private static void writeLog(String log) {
        Logger2.warn(TAG, log);
    }
}
