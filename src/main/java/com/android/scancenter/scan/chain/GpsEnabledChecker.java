/*
 * Stops the chain when location services are off, reporting a failed start and then a
 * BleGPSDisableError. Otherwise it returns whatever the remaining steps return.
 */
package com.android.scancenter.scan.chain;

import android.support.annotation.NonNull;

import com.android.scancenter.scan.exception.BleGPSDisableError;
import com.android.scancenter.scan.util.BleUtils;

public class GpsEnabledChecker implements ScanChainHandler {
    @Override
    public boolean handle(@NonNull ScanChainHandler.ScanChainContext ctx) {
        if (!BleUtils.isLocationEnabled(ctx.getContext())) {
            ctx.getCallback().onScanStarted(false);
            ctx.getCallback().onScanFailed(new BleGPSDisableError());
            return false;
        }
        return ctx.proceed();
    }
}
