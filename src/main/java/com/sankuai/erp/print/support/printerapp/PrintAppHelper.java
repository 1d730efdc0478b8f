/*
 * Static checks on the installed print app: whether it is present and whether its version code
 * reaches a PrintAppVersion threshold. Each check reads the version code from the package with the
 * fixed name, and every "at least" check treats a missing app as unsupported.
 */
package com.sankuai.erp.print.support.printerapp;

import android.content.Context;

import com.sankuai.erp.print.utils.PrintAppPackageUtils;

/**
 * 打印APP辅助工具
 */
public class PrintAppHelper {

    /**
     * 判断是否安装了2.0.0.0及以上版本
     */
    public static boolean isPrintAppV2Ready(Context context) {
        // Unlike isPrintAppAtLeast200, the presence test here takes no context. The && skips the
        // version lookup when the app is absent.
        return PrintAppPackageUtils.isPrintAppInstalledOnDevice() &&
                (getPrintAppVersionCode(context) >= PrintAppVersion.VERSION_2_0_0_0.versionCode);
    }

    /**
     * 获取打印程序版本号
     *
     * @param context 上下文环境
     */
    public static int getPrintAppVersionCode(Context context) {
        // The result comes from the package with this fixed name, so the comparisons below all
        // measure the same app.
        return PrintAppPackageUtils.getPackageVersionCode(context, "com.sankuai.erp.print.app");
    }

    /**
     * 判断是否有安装打印程序
     *
     * @param context 上下文环境
     */
    public static boolean isPrintAppInstalled(Context context) {
        return PrintAppPackageUtils.isPrintAppInstalled(context);
    }

    /**
     * 判断打印程序版本至少是1.2.0.6/打印APP未安装视为不支持
     *
     * @param context 上下文环境
     */
    public static boolean isPrintAppAtLeast126(Context context) {
        return isPrintAppInstalled(context) && getPrintAppVersionCode(context) >= PrintAppVersion.VERSION_1_2_0_6.versionCode;
    }

    /**
     * 判断打印程序版本至少是2.0.0.0/打印APP未安装视为不支持
     *
     * @param context 上下文环境
     */
    public static boolean isPrintAppAtLeast200(Context context) {
        return isPrintAppInstalled(context) && getPrintAppVersionCode(context) >= PrintAppVersion.VERSION_2_0_0_0.versionCode;
    }
}
