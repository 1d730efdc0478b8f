/*
 * Static helpers around a metrics library. initMetrics sets up the Metrics singleton, finishMeter
 * reports a custom meter looked up by tag, and the remaining helpers drive a per-screen
 * SpeedMeter. startMeter creates that meter and records onCreate. The caller then passes it
 * through reportCreateView, reportStart, reportResume and reportOperable, and each of these
 * records only when the meter is non-null and valid is true. reportResume with finish set, or
 * reportOperable, reports the meter and returns false to tell the caller it is closed. Every
 * method first forwards to a Robust patch when PatchProxy finds one.
 */
package com.sankuai.erp.waiter.common.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PerformanceUtils {

    /**
     * robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stage names for app-wide launch timing, kept apart from the per-screen step names below.
     */
    public static final String APP_ON_CREATE = "appOnCreate";
    public static final String SPLASH_ON_CREATE = "splashOnCreate";
    public static final String SPLASH_ON_RESUME = "splashOnResume";
    public static final String LOGIN_CREATE = "loginCreate";
    public static final String LOGIN_RESUME = "loginResume";
    public static final String HOME_CREATE = "homeCreate";
    public static final String HOME_RESUME = "homeResume";

    /**
     * Step names recorded by the helpers below: startMeter uses ON_CREATE, then reportCreateView,
     * reportStart, reportResume and reportOperable use the rest in that order.
     */
    public static final String ON_CREATE = "onCreate";
    public static final String ON_CREATE_VIEW = "onCreateView";
    public static final String ON_START = "onStart";
    public static final String ON_RESUME = "onResume";
    public static final String OPERABLE = "operable";

    /**
     * Without a matching patch, the constructor does nothing, since every helper here is static.
     */
    public PerformanceUtils() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0150fe42634eaf9e53e003ae851abef4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0150fe42634eaf9e53e003ae851abef4", new Class[0], Void.TYPE);
    }

    /**
     * Initializes the singleton with context.getApplicationContext(), not the passed context. A
     * null context throws NullPointerException before init is reached.
     */
    public static void initMetrics(Context context, com.meituan.metrics.config.MetricsConfig config) {
        Object[] objArr = {context, config};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f0677aa20e09485f8e5dac75755d7918", 4611686018427387904L, new Class[]{Context.class, com.meituan.metrics.config.MetricsConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f0677aa20e09485f8e5dac75755d7918", new Class[]{Context.class, com.meituan.metrics.config.MetricsConfig.class}, Void.TYPE);
        } else {
            com.meituan.metrics.Metrics.getInstance().init(context.getApplicationContext(), config);
        }
    }

    public static void finishMeter(String tag, boolean valid) {
        // Booleans are boxed as Byte 1 or 0 for the patch argument array, while the Class array
        // still names boolean. Each boolean helper below packs its flags the same way.
        Object[] objArr = {tag, Byte.valueOf(valid ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "14051976f7fb986ae782245e9d9ddea1", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "14051976f7fb986ae782245e9d9ddea1", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
        } else if (valid) {
            com.meituan.metrics.Metrics.getInstance().getCustomSpeedMeter(tag).report();
        } else {
            com.meituan.metrics.Metrics.getInstance().getCustomSpeedMeter(tag);
        }
    }

    /**
     * Returns a new meter that already holds the onCreate step, so the first timing mark is taken
     * when this method is called.
     */
    public static com.meituan.metrics.speedmeter.SpeedMeter startMeter(String activityName) {
        if (PatchProxy.isSupport(new Object[]{activityName}, null, changeQuickRedirect, true, "0a3acbebe563c8844f9beaed9bbec27a", 4611686018427387904L, new Class[]{String.class}, com.meituan.metrics.speedmeter.SpeedMeter.class)) {
            return (com.meituan.metrics.speedmeter.SpeedMeter) PatchProxy.accessDispatch(new Object[]{activityName}, null, changeQuickRedirect, true, "0a3acbebe563c8844f9beaed9bbec27a", new Class[]{String.class}, com.meituan.metrics.speedmeter.SpeedMeter.class);
        }
        com.meituan.metrics.speedmeter.SpeedMeter meter = com.meituan.metrics.speedmeter.SpeedMeter.newInstance(activityName);
        meter.recordStep(ON_CREATE);
        return meter;
    }

    /**
     * A false valid or a null meter skips the step silently, and the meter stays open for later
     * steps.
     */
    public static void reportCreateView(com.meituan.metrics.speedmeter.SpeedMeter meter, boolean valid) {
        Object[] objArr = {meter, Byte.valueOf(valid ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "2fc156785204d47665031780de711fe4", 4611686018427387904L, new Class[]{com.meituan.metrics.speedmeter.SpeedMeter.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "2fc156785204d47665031780de711fe4", new Class[]{com.meituan.metrics.speedmeter.SpeedMeter.class, Boolean.TYPE}, Void.TYPE);
        } else if (meter != null && valid) {
            meter.recordStep(ON_CREATE_VIEW);
        }
    }

    /**
     * Follows the same rule as reportCreateView. Calling it twice records onStart twice, because
     * nothing tracks earlier calls.
     */
    public static void reportStart(com.meituan.metrics.speedmeter.SpeedMeter meter, boolean valid) {
        Object[] objArr = {meter, Byte.valueOf(valid ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "db500be27b6e3a089b64166161a8ce14", 4611686018427387904L, new Class[]{com.meituan.metrics.speedmeter.SpeedMeter.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "db500be27b6e3a089b64166161a8ce14", new Class[]{com.meituan.metrics.speedmeter.SpeedMeter.class, Boolean.TYPE}, Void.TYPE);
        } else if (meter != null && valid) {
            meter.recordStep(ON_START);
        }
    }

    /**
     * Returns false only when finish is set and report() closes the meter. True means the meter is
     * still open or nothing was recorded. For example, valid true and finish false records
     * onResume and returns true.
     */
    public static boolean reportResume(com.meituan.metrics.speedmeter.SpeedMeter meter, boolean valid, boolean finish) {
        Object[] objArr = {meter, Byte.valueOf(valid ? (byte) 1 : (byte) 0), Byte.valueOf(finish ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b74b499a74a8cc915ac4f14f1bfd693d", 4611686018427387904L, new Class[]{com.meituan.metrics.speedmeter.SpeedMeter.class, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b74b499a74a8cc915ac4f14f1bfd693d", new Class[]{com.meituan.metrics.speedmeter.SpeedMeter.class, Boolean.TYPE, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (meter == null || !valid) {
            return true;
        } else {
            // Example: startMeter, then reportStart(m, true), then reportResume(m, true, false)
            // records onCreate, onStart and onResume and returns true; reportOperable(m, true)
            // then adds operable, reports, and returns false.
            if (finish) {
                meter.recordStep(ON_RESUME).report();
                return false;
            }
            meter.recordStep(ON_RESUME);
            return true;
        }
    }

    /**
     * When it records, it always closes the meter with report() and returns false. A null meter or
     * valid set to false returns true without touching it.
     */
    public static boolean reportOperable(com.meituan.metrics.speedmeter.SpeedMeter meter, boolean valid) {
        Object[] objArr = {meter, Byte.valueOf(valid ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0be74323194c8a214598555ed435469a", 4611686018427387904L, new Class[]{com.meituan.metrics.speedmeter.SpeedMeter.class, Boolean.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0be74323194c8a214598555ed435469a", new Class[]{com.meituan.metrics.speedmeter.SpeedMeter.class, Boolean.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (meter == null || !valid) {
            return true;
        } else {
            // report() runs right after the operable step, so operable is the last step this meter
            // sends, and the false result marks it closed.
            meter.recordStep(OPERABLE).report();
            return false;
        }
    }
}
