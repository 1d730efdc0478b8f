/*
 * Watches the RxBus for NotifyEvent messages and treats every one as a lost login. Each event is
 * handled on the Android main thread. First a LOGIN_STATUS_LOST monitor report is sent. Then the
 * user is sent back to login, through a blocking dialog when a top activity exists or directly
 * when none does. The Disposable passed to onSubscribe is not kept, so nothing here ever ends the
 * subscription.
 */
package com.sankuai.erp.waiter.init;

import android.view.View;

import com.sankuai.ng.account.common.interfaces.IWaiterAccountLoginModule;
import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;
import com.sankuai.ng.business.common.monitor.bean.manage.ManageModuleEnum;
import com.sankuai.ng.business.common.service.event.NotifyEvent;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.init.BaseInitTask;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 监听登陆状态
 *
 */
public class LoginInitTask extends BaseInitTask {

    public static final String TAG = "LoginInit";

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void execute() {
        // Switching to the main thread is needed because the handler builds and shows a dialog.
        RxBus.getInstance().toObservable(NotifyEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NotifyEvent>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // do nothing.
            }

            @Override
            public void onNext(@NonNull NotifyEvent notifyEvent) {
                // No field of the event is checked, so any NotifyEvent at all starts the re-login
                // flow.
                onLoginStatusLost(notifyEvent);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Logger2.error(TAG, e);
            }

            @Override
            public void onComplete() {
                // do nothing.
            }

            private void onLoginStatusLost(@NonNull NotifyEvent notifyEvent) {
                Logger2.info(TAG, "登录状态丢失，重新登录");

                // The report is sent before any UI work, whether or not a top activity is found.
                sendLoginLostReport();

                if (ActivityUtils.getTopActivity() != null) {
                    CommonDialog dialog = new CommonDialog(ActivityUtils.getTopActivity());
                    dialog.setButtonMode(2);
                    dialog.setCanceledOnTouchOutside(false);
                    // With outside touches and the back key both unable to dismiss it, the confirm
                    // button is the only way out of the dialog.
                    dialog.setCancelable(false);
                    dialog.setMessage("登录状态异常，请重新登录");
                    dialog.setConfirmText("重新登录");
                    dialog.setConfirmListener(new ViewClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            IWaiterAccountLoginModule loginModule = ServiceLocator.getService(IWaiterAccountLoginModule.class);
                            // When no login module is registered, the tap starts no navigation.
                            if (loginModule != null) {
                                loginModule.jumpToLogin();
                            }
                        }
                    });
                    dialog.show();
                } else {
                    // With no top activity there is nothing to host a dialog, so it goes to login
                    // directly.
                    Logger2.error(TAG, "当前context为空，登陆状态丢失，重新登陆");
                    IWaiterAccountLoginModule loginModule = ServiceLocator.getService(IWaiterAccountLoginModule.class);
                    if (loginModule != null) {
                        loginModule.jumpToLogin();
                    }
                }
            }
        });
    }

    /**
     * 上报登录状态丢失
     */
    private void sendLoginLostReport() {
        try {
            // 上报数据
            CommonBusinessInfo info = CommonBusinessInfo.CommonBusinessInfoBuilder.aCommonBusinessInfo()
                    .withBusinessId(System.currentTimeMillis() + AppInfo.deviceId)
                    .withAction("LOGIN_STATUS_LOST")
                    .withModuleType(ManageModuleEnum.SMART_COMMON_SYSTEM.getType())
                    .build();
            RmsMonitorManager.getInstance().report(info);
        } catch (Throwable throwable) {
            Logger2.error(TAG, "report failed ", throwable);
        }
    }

}
