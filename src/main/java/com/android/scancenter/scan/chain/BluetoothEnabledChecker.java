/*
 * Continues the chain only while the default Bluetooth adapter exists and is on. Otherwise it
 * reports a failed start and a BleDisableScanError, and returns false.
 */
package com.android.scancenter.scan.chain;

import android.bluetooth.BluetoothAdapter;
import android.support.annotation.NonNull;

import com.android.scancenter.scan.exception.BleDisableScanError;

public class BluetoothEnabledChecker implements ScanChainHandler {
    @Override
    public boolean handle(@NonNull ScanChainHandler.ScanChainContext ctx) {
        if (isBluetoothEnabled()) {
            return ctx.proceed();
        }
        ctx.getCallback().onScanStarted(false);
        ctx.getCallback().onScanFailed(new BleDisableScanError(false, null));
        return false;
    }

    private boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no default adapter is treated the same as one with Bluetooth turned off.
        return adapter != null && adapter.isEnabled();
    }
}
