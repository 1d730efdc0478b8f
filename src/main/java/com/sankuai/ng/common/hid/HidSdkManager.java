/*
 * Process-wide holder for one HidSdk: init stores the first non-null sdk it gets, and every other
 * method reaches that instance through getSdk.
 */
package com.sankuai.ng.common.hid;

import com.sankuai.erp.hid.bean.UnifiedKeyEvent;
import com.sankuai.erp.hid.exception.HIDException;

import java.util.concurrent.atomic.AtomicBoolean;

public class HidSdkManager {

    private HidSdk sdk;

    private AtomicBoolean initialized = new AtomicBoolean();

    private HidSdkManager() {
    }

    /**
     * Lazy holder idiom: the instance is created when getInstance first loads Holder.
     */
    private static class Holder {
        private static final HidSdkManager INSTANCE = new HidSdkManager();
    }

    /**
     * Null throws IllegalArgumentException; after the first successful call later calls are
     * ignored, so the first sdk stays in use.
     */
    public void init(HidSdk sdk) {
        if (sdk == null) {
            throw new IllegalArgumentException("hidSdk is null");
        }

        if (!initialized.get()) {
            initialized.set(true);
            this.sdk = sdk;
        }
    }

    public static HidSdkManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Throws IllegalArgumentException before init, so every delegating method below fails the same
     * way if called too early.
     */
    public HidSdk getSdk() {
        if (!initialized.get()) {
            throw new IllegalArgumentException("must init first");
        }

        return sdk;
    }

    public void addScanListener(HidScanListener listener) {
        getSdk().addScanListener(listener);
    }

    public void removeScanListener(HidScanListener listener) {
        getSdk().removeScanListener(listener);
    }


    public boolean isDeviceKey(UnifiedKeyEvent keyEvent) throws HIDException {
        return getSdk().isDeviceKey(keyEvent);
    }

    public boolean consumeKeyEvent(UnifiedKeyEvent keyEvent) throws HIDException {
        return getSdk().consumeKeyEvent(keyEvent);
    }

    public void dispatchKeyEvent(UnifiedKeyEvent keyEvent) throws HIDException {
        getSdk().dispatchKeyEvent(keyEvent);
    }
}
