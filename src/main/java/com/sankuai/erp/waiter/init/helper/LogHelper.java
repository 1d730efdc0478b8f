/*
 * Routes the group coupon SDK's logging into LoganLogger: initLogger registers
 * LoggerFactory.instance with GroupCouponSdk, and the factory's getLogger calls createLogger,
 * whose logger writes every message under one fixed tag.
 */
package com.sankuai.erp.waiter.init.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.sdk.groupcoupon.GroupCouponSdk;
import com.sankuai.ng.sdk.groupcoupon.log.LogLevel;
import com.sankuai.ng.sdk.groupcoupon.log.Logger;
import com.sankuai.erp.standard.logan.LoganLogger;

public class LogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag under which every SDK message is written to LoganLogger; the SDK's own tag goes into the
     * message text instead.
     */
    private static final String logTag = "GroupPurchaseSDK";

    public LogHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e81002b075cd06cc72846fe7bc048e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e81002b075cd06cc72846fe7bc048e0", new Class[0], Void.TYPE);
        }
    }

    public static void initLogger() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5c16647689fccf21763a9637dac49559", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5c16647689fccf21763a9637dac49559", new Class[0], Void.TYPE);
            return;
        }

        // Hands the SDK a provider, not a logger; LoggerFactory.getLogger builds each logger
        // through createLogger.
        GroupCouponSdk.init(LoggerFactory.instance);
    }

    public static final Logger createLogger() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "87f7087fcf08c01c6542fdfe2f96b1cb", 4611686018427387904L, new Class[0], Logger.class)) {
            return (Logger) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "87f7087fcf08c01c6542fdfe2f96b1cb", new Class[0], Logger.class);
        }
        // Without a patch, each call returns a new Logger object.
        return new Logger() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void log(LogLevel level, String tag, Object log) {
                if (PatchProxy.isSupport(new Object[]{level, tag, log}, this, changeQuickRedirect, false, "b901599350404199ea2424b93df83c82", 4611686018427387904L, new Class[]{LogLevel.class, String.class, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{level, tag, log}, this, changeQuickRedirect, false, "b901599350404199ea2424b93df83c82", new Class[]{LogLevel.class, String.class, Object.class}, Void.TYPE);
                    return;
                }

                // The level is dropped; for tag "Coupon" and log 42 the written line is
                // "Coupon:42" under "GroupPurchaseSDK". A null log throws NullPointerException at
                // toString.
                LoganLogger.log(logTag, tag + ":" + log.toString());
            }

            @Override
            public boolean isLoggable(LogLevel level) {
                // Every level is reported loggable, and unlike log this method has no PatchProxy
                // check.
                return true;
            }

        };
    }
}
