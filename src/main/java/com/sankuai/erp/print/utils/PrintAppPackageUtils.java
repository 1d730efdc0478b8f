/*
 * Checks the state of the separate print app from this process. It reads the app's installed
 * version, checks whether its AIDL service component resolves or is running, and turns an implicit
 * service Intent into an explicit one. The package, action and service-class constants identify
 * that app and service for these checks. A null Context never throws: it gives -1, false, null or
 * true depending on the method.
 */
package com.sankuai.erp.print.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.print.v2.AndroidEnvironment;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.util.List;

public class PrintAppPackageUtils {

    public static final String AIDL_SERVICE_CLASS = "com.sankuai.erp.print.linkedup.AidlService";
    /**
     * 打印APP
     */
    public static final String PRINTER_SERVICE_ACTION = "com.sankuai.erp.print.app.PRINTER_SERVICE";
    /**
     * 打印APP
     */
    public static final String PRINT_APP_PACKAGE = "com.sankuai.erp.print.app";

    private static final Logger2 LOG = LoggerFactory2.getLogger("PrintAppPackageUtils");

    /**
     * Returns -1 when the context or package name is missing, or when the package is not
     * installed. Callers can therefore treat -1 as "no version".
     */
    public static int getPackageVersionCode(Context ctx, String packageName) {
        int versionCode = -1;
        if (ctx == null || PrinterTextUtils.isEmpty(packageName)) {
            LOG.warn("PrintAppPackageUtils.getPackageVersionCode,packageName:{},context={}", packageName, ctx);
            return versionCode;
        }
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LOG.error("PrintAppPackageUtils->getPackageVersionCode失败:packageName:{}", packageName, e);
        }
        return versionCode;
    }

    /**
     * 打印服务是否安装
     */
    public static boolean isPrintAppInstalled() {
        // The context comes from AndroidEnvironment, and the method returns false whenever that
        // context is null.
        Context ctx = AndroidEnvironment.getAppContext();
        if (ctx == null) {
            return false;
        }

        return hasPrintAppService(ctx);
    }

    /**
     * 打印APP的 AIDL 服务能否被解析到
     *
     * @param context                 context
     */
    public static boolean hasPrintAppService(Context context) {
        if (context == null) {
            return false;
        }
        // The Intent names both the package and the exact service class, so only that one
        // component can match. Any non-empty result means the service is installed and resolvable.
        Intent intent = new Intent();
        intent.setPackage(PRINT_APP_PACKAGE);
        intent.setComponent(new ComponentName(PRINT_APP_PACKAGE, AIDL_SERVICE_CLASS));
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        return !CollectionUtil.isAnyEmpty(services);
    }


    /**
     * 将隐式 Intent 转为显式 Intent
     *
     * @param context         context
     * @param implicitIntent  implicitIntent
     * @return explicit Intent
     */
    public static Intent resolveExplicitIntent(Context context, Intent implicitIntent) {
        if (context == null || implicitIntent == null) {
            return null;
        }

        // Zero matches or several matches both give null, because the explicit intent needs
        // exactly one target. For example, if two apps both answer the implicit intent, the result
        // is null.
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentServices(implicitIntent, 0);
        // Make sure only one match was found
        if (resolveInfoList == null || resolveInfoList.size() != 1) {
            return null;
        }
        ResolveInfo serviceInfo = resolveInfoList.get(0);
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        // The single match's package and class become the component on a copy of the original
        // intent. The copy keeps the original's other fields, and the caller's intent object is
        // left unchanged.
        ComponentName component = new ComponentName(packageName, className);
        // Create a new intent from the old one
        Intent explicit = new Intent(implicitIntent);

        // Set the component to be explicit
        explicit.setComponent(component);

        return explicit;
    }

    /**
     * 打印服务是否运行
     */
    public static boolean isPrintServiceRunning(Context context) {
        if (context == null) {
            //默认是正常的
            return true;
        }

        // With a context present, a missing ActivityManager or an empty service list counts as not
        // running, unlike the null-context case above.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }


        // Integer.MAX_VALUE as the limit asks for every running service the system will report.
        List<ActivityManager.RunningServiceInfo> liList = manager.getRunningServices(Integer.MAX_VALUE);
        if (CollectionUtil.isAnyEmpty(liList)) {
            return false;
        }


        for (ActivityManager.RunningServiceInfo info : liList) {
            if (info.service == null) {
                continue;
            }

            // A service matches only when both its class name and its package equal the print
            // app's constants. Entries with no component were skipped just above.
            if (AIDL_SERVICE_CLASS.equals(info.service.getClassName())
                    && PRINT_APP_PACKAGE.equals(info.service.getPackageName())) {
                LOG.info("打印服务存在");
                return true;
            }
        }
        LOG.info("打印服务不存在!");
        return false;
    }

}
