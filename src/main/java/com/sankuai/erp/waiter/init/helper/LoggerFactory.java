/*
 * Supplies the group coupon SDK with loggers: a shared instance, registered by
 * LogHelper.initLogger, builds each Logger through LogHelper.createLogger.
 */
package com.sankuai.erp.waiter.init.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.sdk.groupcoupon.log.Logger;
import com.sankuai.ng.sdk.groupcoupon.log.LoggerProvider;

public final class LoggerFactory implements LoggerProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared provider; it is null only when the static initializer is handed to PatchProxy, in
     * which case initLogger passes null to GroupCouponSdk.init.
     */
    public static final LoggerProvider instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "beba2d9720d0399de102462116933234", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "beba2d9720d0399de102462116933234", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new LoggerFactory();
        }
    }

    @Override
    public Logger getLogger() {
        // A patch may return its own Logger here in place of the one from createLogger.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3350a65b2757c5568dc1a365bf31b86", 4611686018427387904L, new Class[0], Logger.class)) {
            return (Logger) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3350a65b2757c5568dc1a365bf31b86", new Class[0], Logger.class);
        }

        return LogHelper.createLogger();
    }

}
