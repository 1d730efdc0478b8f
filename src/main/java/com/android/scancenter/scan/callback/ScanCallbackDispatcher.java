/*
 * Turns device reports from a scanner into calls on a BleScanCallback. Each found device may first
 * be checked against a bounded queue of recent devices, then it is recorded there and handed to
 * the callback on the calling thread, with an optional repeat on the main thread. Failures are
 * posted through the poster, while scan end reports the queue's contents directly.
 */
package com.android.scancenter.scan.callback;

import android.bluetooth.le.ScanResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.scancenter.scan.api.BaseBleScanner;
import com.android.scancenter.scan.data.BleDevice;
import com.android.scancenter.scan.setting.ScanSetting;
import com.android.scancenter.scan.util.RecentDeviceQueue;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ScanCallbackDispatcher implements ScanResultListener {

    public static final int DEFAULT_BUFFER_SIZE = 50;
    private static final int MAX_BUFFER_SIZE = 200;

    @Nullable
    private final BleScanCallback callback;

    @NonNull
    private final BaseBleScanner.MainThreadPoster poster;

    private final ScanSetting.ScanOptions options;

    private final RecentDeviceQueue<BleDevice> recentDevices;

    public ScanCallbackDispatcher(@Nullable BleScanCallback callback,
            @NonNull BaseBleScanner.MainThreadPoster poster,
            com.android.scancenter.scan.setting.ScanSetting.ScanOptions options) {
        this.callback = callback;
        this.poster = poster;
        this.options = options;

        // The queue size comes from the options: zero or less falls back to 50, and larger values
        // are capped at 200, so 500 becomes 200 and 120 stays 120.
        int bufferSize = options.getCacheSize();
        if (bufferSize <= 0) {
            bufferSize = DEFAULT_BUFFER_SIZE;
        } else {
            bufferSize = Math.min(MAX_BUFFER_SIZE, bufferSize);
        }
        this.recentDevices = new RecentDeviceQueue<>(bufferSize);
    }

    @Override
    public void onDeviceFound(BleDevice device) {
        if (device == null) {
            return;
        }

        // With filtering on, a device the recent queue already contains is dropped before it is
        // recorded or reported.
        if (options.isDuplicateFilterEnabled()) {
            AtomicBoolean alreadySeen = new AtomicBoolean(false);
            alreadySeen.getAndSet(this.recentDevices.contains(device));
            if (alreadySeen.get()) {
                return;
            }
        }

        // Devices are recorded even when there is no callback, and the recorded devices are what
        // onScanFinished later passes on.
        this.recentDevices.add(device);

        if (this.callback != null) {
            // This runs synchronously on the thread that delivered the result. The main-thread
            // call is queued only after it returns, and only when the option is on.
            this.callback.onDeviceFoundInBackground(device);

            if (options.isMainThreadCallbackEnabled()) {
                poster.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onDeviceFound(device);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onScanFailed(final Exception exception) {
        if (callback != null) {
            poster.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onScanFailed(exception);
                    }
                }
            });
        }
    }

    @Override
    public void onScanFinished() {
        if (callback != null) {
            // Unlike failures, this is not posted and runs on the caller's thread.
            callback.onScanFinished(recentDevices.toList());
        }
    }

    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        // no-op
    }
}
