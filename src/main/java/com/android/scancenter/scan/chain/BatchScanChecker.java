/*
 * Handles a chain step for scan type 3 only. The scan continues when the adapter supports
 * offloaded batching on API 21 and up, or when the configuration allows a fallback. Otherwise it
 * reports a failed start and then a BleIllegalTypeError, and ends the chain with false. Other scan
 * types pass straight through.
 */
package com.android.scancenter.scan.chain;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;
import android.support.annotation.NonNull;

import com.android.scancenter.scan.exception.BleIllegalTypeError;
import com.android.scancenter.scan.util.BluetoothAdapterHelper;

public class BatchScanChecker implements ScanChainHandler {
    @Override
    public boolean handle(@NonNull ScanChainHandler.ScanChainContext ctx) {
        if (ctx.getSetting().getScanType() == 3) {
            BluetoothAdapterHelper adapterWrapper = new BluetoothAdapterHelper(BluetoothAdapter.getDefaultAdapter());
            if (Build.VERSION.SDK_INT >= 21 && adapterWrapper.isOffloadedScanBatchingSupported()) {
                return ctx.proceed();
            }
            if (ctx.getSetting().getConfig().allowsBatchFallback()) {
                return ctx.proceed();
            }
            // The failed start is reported before the error, in the same order the other checkers
            // use.
            ctx.getCallback().onScanStarted(false);
            ctx.getCallback().onScanFailed(new BleIllegalTypeError("\u5f53\u524d\u8bbe\u5907 \u4e0d\u652f\u6301\u84dd\u7259\u6279\u91cf\u626b\u63cf"));
            return false;
        }
        return ctx.proceed();
    }
}
