/*
 * Ends the chain with a failed start and a BleLocationPermissionError unless ACCESS_FINE_LOCATION
 * is held. Otherwise it returns the result of the remaining steps.
 */
package com.android.scancenter.scan.chain;

import android.support.annotation.NonNull;

import com.android.scancenter.scan.exception.BleLocationPermissionError;
import com.android.scancenter.scan.util.BleUtils;

public class LocationPermissionChecker implements ScanChainHandler {
    @Override
    public boolean handle(@NonNull ScanChainHandler.ScanChainContext ctx) {
        if (!BleUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION", ctx.getContext())) {
            ctx.getCallback().onScanStarted(false);
            ctx.getCallback().onScanFailed(new BleLocationPermissionError());
            return false;
        }
        return ctx.proceed();
    }
}
