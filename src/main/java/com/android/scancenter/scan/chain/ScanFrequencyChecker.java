/*
 * Starts the scan itself unless starts have come too often. When allowed, it calls startScan
 * directly on the main thread or posts it there from other threads, then continues the chain and
 * returns its result. When throttled, it reports a failed start and an error carrying the time
 * elapsed since the first recorded start.
 */
package com.android.scancenter.scan.chain;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.android.scancenter.scan.api.ScanStarter;
import com.android.scancenter.scan.exception.BleScanTooFrequentException;
import com.android.scancenter.scan.util.BleUtils;

import java.util.List;

public class ScanFrequencyChecker implements ScanChainHandler {
    static final long THROTTLE_WINDOW_MS = 30000;
    private final ScanStarter scanner;

    public ScanFrequencyChecker(ScanStarter scanner) {
        this.scanner = scanner;
    }

    @Override
    public boolean handle(@NonNull ScanChainHandler.ScanChainContext ctx) {
        if (!isTooFrequent()) {
            if (BleUtils.isMainThread()) {
                scanner.startScan(ctx.getSetting(), ctx.getCallback());
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ScanFrequencyChecker.this.scanner.startScan(ctx.getSetting(), ctx.getCallback());
                    }
                });
            }
            // If startScan was posted, the chain continues before the scan has actually begun.
            return ctx.proceed();
        }
        ctx.getCallback().onScanStarted(false);
        ctx.getCallback().onScanFailed(new BleScanTooFrequentException(SystemClock.elapsedRealtime() - this.scanner.getScanStartTimes().get(0).longValue()));
        return false;
    }

    /**
     * On API 24+, true when five or more scan starts are recorded and the first of them is less than 30 seconds old.
     */
    synchronized boolean isTooFrequent() {
        if (Build.VERSION.SDK_INT < 24) {
            return false;
        }
        List<Long> scanCallTimes = this.scanner.getScanStartTimes();
        if (scanCallTimes.size() < 5) {
            return false;
        }
        // With five recorded starts and the first one 12000 ms ago, 12000 < 30000 gives true. At
        // 31000 ms the result is false, and fewer than five starts never throttle.
        return SystemClock.elapsedRealtime() - scanCallTimes.get(0).longValue() < 30000;
    }
}
