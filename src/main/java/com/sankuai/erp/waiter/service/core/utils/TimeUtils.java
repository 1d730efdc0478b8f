/*
 * Static time helpers. currentServerTime returns ServerTimeUtils.currentTimeMillis, and adjustTime
 * returns whatever BusinessMonitor.elapsedSince gives for the passed value. Each helper first
 * checks PatchProxy with a null target, since they are static. When a redirect handles the call,
 * its result is returned instead.
 */
package com.sankuai.erp.waiter.service.core.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class TimeUtils {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * The class is abstract and has only static helpers, so this constructor runs only through a
     * subclass.
     */
    public TimeUtils() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c910ccb59499e5524ce78f7bbea9f96d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c910ccb59499e5524ce78f7bbea9f96d", new Class[0], Void.TYPE);
        }
    }

    //当前服务器时间
    public static long currentServerTime() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "d1dda934b64b505d5f35524c62370862", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "d1dda934b64b505d5f35524c62370862", new Class[0], Long.TYPE)).longValue();
        }
        return com.meituan.android.time.ServerTimeUtils.currentTimeMillis();
    }

    /**
     * Passes date through unchanged and returns the callee's result as is.
     */
    public static long adjustTime(long date) {
        if (PatchProxy.isSupport(new Object[]{new Long(date)}, null, patchRedirect, true, "06316176aa56b97e12ec9cd53d16b84e", 4611686018427387904L, new Class[]{Long.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{new Long(date)}, null, patchRedirect, true, "06316176aa56b97e12ec9cd53d16b84e", new Class[]{Long.TYPE}, Long.TYPE)).longValue();
        }
        return BusinessMonitor.elapsedSince(date);
    }
}
