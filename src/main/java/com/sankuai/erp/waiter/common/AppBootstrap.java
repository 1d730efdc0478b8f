/*
 * 进程启动最早的一步：在任何初始化任务之前把 Application、包名与应用编码写入 AppInfo。
 * appCode 为空时使用本包的业务编码 AppConstants.bizIdNumber（pad 为 58）
 */
package com.sankuai.erp.waiter.common;

import android.app.Application;
import android.support.annotation.Nullable;

import com.sankuai.erp.waiter.AppConstants;
import com.sankuai.ng.common.info.AppInfo;

public final class AppBootstrap {

    private AppBootstrap() {
    }

    /**
     * A second call overwrites all three AppInfo fields with the new values.
     */
    public static void init(Application application, @Nullable Integer appCode) {
        AppInfo.context = application;
        AppInfo.packageName = application.getPackageName();
        // appCode is unboxed only when it is non-null, so passing null cannot throw here.
        AppInfo.appCode = appCode != null ? appCode : AppConstants.bizIdNumber;
    }
}
