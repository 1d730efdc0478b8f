/*
 * Reports load-stage analytics through AnalyticsUtils, building each payload with
 * AppHelper.encodeStatsData. Two static flags, shared by all callers, let logOnceFirst and
 * logOnceSecond each send their event at most once. resetAndLog clears both flags and reports, so
 * the next call to either one-shot method sends again. The other methods report on every call:
 * logWarn and logWarnDetailed report views, and the rest report events. Every method first asks
 * PatchProxy whether a replacement is registered and, if so, dispatches to it instead of running
 * its own body.
 */
package com.sankuai.erp.waiter.ng.load.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;

import java.util.Map;

public final class LoadHelper {
    /**
     * Hook read by every PatchProxy.isSupport check in this class. When the check succeeds, the
     * method's own body is skipped and the call goes to accessDispatch.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Latch set once logOnceFirst has reported. Only resetAndLog clears it again.
     */
    private static boolean aLogged;
    /**
     * The same latch, used by logOnceSecond.
     */
    private static boolean bLogged;

    static {
        // If the patch path is taken, the flags keep Java's default of false, so both one-shot
        // reports start enabled in either case.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "", new Class[0], Void.TYPE);
        } else {
            aLogged = false;
            bLogged = false;
        }
    }

    public LoadHelper() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
    }

    public static void resetAndLog() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "", new Class[0], Void.TYPE);
        } else {
            // Clearing both latches before reporting re-arms the one-shot methods. For example,
            // the sequence logOnceFirst, logOnceFirst, resetAndLog, logOnceFirst sends three
            // reports: the first call, the reset itself, and the call after the reset.
            aLogged = false;
            bLogged = false;
            AnalyticsUtils.reportEvent(
                    AppHelper.encodeStatsData((Object) null),
                    "", (Map) null, (String) null);
        }
    }

    public static void logOnceFirst() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "", new Class[0], Void.TYPE);
        } else if (!aLogged) {
            AnalyticsUtils.reportEvent(
                    AppHelper.encodeStatsData((Object) null),
                    "", (Map) null, (String) null);
            // The latch is set only after reportEvent returns, so if reporting throws, the next
            // call tries again.
            aLogged = true;
        }
    }

    public static void logOnceSecond() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "", new Class[0], Void.TYPE);
        } else if (!bLogged) {
            AnalyticsUtils.reportEvent(
                    AppHelper.encodeStatsData((Object) null),
                    "", (Map) null, (String) null);
            // This mirrors logOnceFirst but uses its own latch, so each one-shot method fires
            // independently of the other.
            bLogged = true;
        }
    }

    public static void logInfoA() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "", new Class[0], Void.TYPE);
        } else {
            AnalyticsUtils.reportEvent(
                    AppHelper.encodeStatsData((Object) null),
                    "", null, "");
        }
    }

    public static void logInfoB() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "", new Class[0], Void.TYPE);
        } else {
            AnalyticsUtils.reportEvent(
                    AppHelper.encodeStatsData((Object) null),
                    "", null, "");
        }
    }

    public static void logWarn() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "", new Class[0], Void.TYPE);
        } else {
            // Unlike the methods above, this one records a view rather than an event.
            AnalyticsUtils.reportView(
                    AppHelper.encodeStatsData((Object) null),
                    "", null, "");
        }
    }

    public static void logWarnDetailed() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "", new Class[0], Void.TYPE);
        } else {
            // This is the same view report as logWarn, but it passes null instead of a string as
            // the last argument.
            AnalyticsUtils.reportView(
                    AppHelper.encodeStatsData((Object) null),
                    "", null, null);
        }
    }

    public static void logInit() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "", new Class[0], Void.TYPE);
        } else {
            AnalyticsUtils.reportEvent(
                    AppHelper.encodeStatsData((Object) null),
                    "", (Map) null, (String) null);
        }
    }
}
