/*
 * Reports whether the app holds a given permission, choosing the check by device API level and the
 * app's targetSdkVersion. Any exception, such as a null context, is logged and reported as not
 * granted.
 */
package com.meituan.android.common.utils.mtguard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.PermissionChecker;

public class PermissionUtils2 {
    public static boolean checkPermission(String permission, Context context){
        boolean granted = true;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (context.getApplicationContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                    // 判断真实的权限获取情况--需要大于android 6.0
                    granted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                } else {
                    // For apps targeting below M, Context.checkSelfPermission reports the
                    // install-time grant; PermissionChecker also consults app ops, so a permission
                    // the user revoked reads as denied.
                    granted = PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED;
                }
            } else {
                // Devices before M have no Context.checkSelfPermission, so the support-library
                // checker is used.
                granted = PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED;
            }
        }
        catch (Exception e){
            MTGLog.Logger.log(e);
            return false;
        }
        return granted;
    }
}
