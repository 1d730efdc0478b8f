/*
 * Times one activity's launch by recording named steps on a SpeedMeter created for that activity,
 * then sending them with report(). The caller is expected to call reportCreate, reportStart, and
 * then reportResume or reportWindowFocusChanged at the matching lifecycle points. Whichever of
 * those last two runs first reports the meter and sets it to null; after that, every method does
 * nothing. Each method first hands control to a Robust patch when PatchProxy finds one.
 */
package com.sankuai.erp.waiter.common.utils;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Reports the load stages of an activity to a speed meter.
 */
public class ActivityPerformanceTracker {

    /**
     * robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Guards reportResume so it records at most once per tracker.
     */
    private boolean resumeReported;
    /**
     * Guards reportStart so onStart is recorded at most once, even when reportStart is called
     * again.
     */
    private boolean startReported;

    /**
     * Set to null after either finishing call. Every report method checks it first, so calls made
     * after finishing are ignored instead of throwing.
     */
    private com.meituan.metrics.speedmeter.SpeedMeter meter;

    /**
     * The real setup sits in the branch where no patch applies. When a patch handles the
     * constructor, these assignments are skipped and the fields keep their Java defaults, false
     * and null.
     */
    public ActivityPerformanceTracker(Activity activity) {
        if (!PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "a35209d77ce0e51e9169ee7903b2ef8c", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            this.resumeReported = false;
            this.startReported = false;
            this.meter = com.meituan.metrics.speedmeter.SpeedMeter.newInstance(activity);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "a35209d77ce0e51e9169ee7903b2ef8c", new Class[]{Activity.class}, Void.TYPE);
    }

    /**
     * Has no once-only flag, so repeated calls add repeated onCreate steps.
     */
    public void reportCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dcf1a3da45f173b3806ac4252ac2a1bd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dcf1a3da45f173b3806ac4252ac2a1bd", new Class[0], Void.TYPE);
        } else if (this.meter == null) {
        } else {
            this.meter.recordStep("onCreate");
        }
    }

    public void reportResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87bd119d6b66079e2c76599418f3e3f5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87bd119d6b66079e2c76599418f3e3f5", new Class[0], Void.TYPE);
        } else if (this.resumeReported || this.meter == null) {
        } else {
            this.resumeReported = true;
            // finish the measurement and release the meter
            this.meter.recordStep("onResume").report();
            this.meter = null;
        }
    }

    public void reportStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d684f7c4c40af9722f986d10e2ddd7b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d684f7c4c40af9722f986d10e2ddd7b", new Class[0], Void.TYPE);
        } else if (this.startReported || this.meter == null) {
        } else {
            this.startReported = true;
            this.meter.recordStep("onStart");
        }
    }

    /**
     * Records any step name the caller gives, between the lifecycle steps; null or repeated names
     * are not checked here.
     */
    public void reportEvent(String event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "f8d03a2258e198dc3b7a7b919b6f0336", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "f8d03a2258e198dc3b7a7b919b6f0336", new Class[]{String.class}, Void.TYPE);
        } else if (this.meter == null) {
        } else {
            this.meter.recordStep(event);
        }
    }

    /**
     * Also ends the measurement. Example: create, start, then resume records onCreate, onStart and
     * onResume and reports them; a later focus change finds a null meter and does nothing.
     */
    public void reportWindowFocusChanged() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4de4aef409614485ab44585cce837827", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4de4aef409614485ab44585cce837827", new Class[0], Void.TYPE);
        } else if (this.meter == null) {
        } else {
            this.meter.recordStep("onWindowFocusChanged").report();
            this.meter = null;
        }
    }
}
