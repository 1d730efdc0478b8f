/*
 * Forces a local logout. It logs the account and reason, has ScanBindManager drop the binding
 * through onLogout(true), and starts the login activity. Only then does it run the optional
 * callback, so the callback sees the binding already gone.
 */
package com.sankuai.erp.waiter.service.core.utils;

import android.content.Context;

import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.entry.login.LoginNavigator;
import com.sankuai.erp.waiter.ng.scanbind.ScanBindManager;

/**
 * 强制退出登录（如帐号在其他设备登录）：不再请求本地服务，直接清掉门店绑定、会话数据与配置
 * （同 ScanBindManager 退出成功后的处理），回到登录页，再执行回调。
 */
public final class LogoutUtils {
    private static final String TAG = "LogoutUtils";

    private LogoutUtils() {
    }

    public static void logout(Context context, String account, Runnable callback, String reason) {
        LoganLogger.info(TAG, "强制退出登录 account=" + account + " reason=" + reason);
        ScanBindManager.getInstance().onLogout(true);
        LoginNavigator.startLoginActivity(context);
        if (callback != null) {
            callback.run();
        }
    }
}
