/*
 * 替身（stand-in for the maker's IM (xm) SDK's permission helper）：只有调用方用到的相机权限检查，
 * 按系统的 CAMERA 权限是否已授予回答。
 */
package com.sankuai.xm.base.util.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
