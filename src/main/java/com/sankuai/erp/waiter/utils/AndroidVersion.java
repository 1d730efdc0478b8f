/*
 * Static checks of the running platform's API level, so callers can branch on features added in
 * newer releases.
 */
package com.sankuai.erp.waiter.utils;

import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * android版本判断
 */

public class AndroidVersion {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Holds no state; the class is used through its static methods.
     */
    public AndroidVersion(){
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "00328f4a18e2e05b1e2ec19571c7c7d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch( new Object[0], this, patchRedirect, false, "00328f4a18e2e05b1e2ec19571c7c7d7", new Class[0], Void.TYPE);
        }
    }

    public static boolean isOreoOrLater(){
        // Static methods pass null as the instance to the patch check.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "2c70326088c73a417c9276a455b4e028", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch( new Object[0], null, patchRedirect, true, "2c70326088c73a417c9276a455b4e028", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // API 26 is Android 8.0; any later level also passes.
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isQOrLater(){
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "e5168548d1ee9691e2185bdfe91b837a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch( new Object[0], null, patchRedirect, true, "e5168548d1ee9691e2185bdfe91b837a", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // API 29 is Android 10, so Android 8 and 9 devices return false here but true from
        // isOreoOrLater.
        return Build.VERSION.SDK_INT >= 29;
    }
}
