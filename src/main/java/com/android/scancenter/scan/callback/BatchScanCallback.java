/*
 * Delivers scanned devices to a subclass in groups instead of one by one. Background reports
 * collect in a list that processBatch receives whenever it holds 100 devices. flush, called when
 * the scan ends, hands over the remainder and then posts onScanFinished with an empty list to the
 * main thread.
 */
package com.android.scancenter.scan.callback;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.WorkerThread;

import com.android.scancenter.scan.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

public abstract class BatchScanCallback implements BleScanCallback {

    private static final int BATCH_SIZE = 100;

    private final List<BleDevice> pendingDevices = new ArrayList<>();

    @Override
    public final void onDeviceFound(@NonNull BleDevice device) {
        // single results are only delivered in batches
    }

    @Override
    public final void onDeviceFoundInBackground(@NonNull BleDevice device) {
        // The size check runs before adding, so the full list is handed over when device 101
        // arrives, which then becomes the only entry.
        if (pendingDevices.size() >= BATCH_SIZE) {
            processBatch(pendingDevices);
            // processBatch gets the live list, and the list is emptied right after, so a subclass
            // must copy any devices it keeps.
            pendingDevices.clear();
        }
        pendingDevices.add(device);
    }

    @WorkerThread
    public abstract void processBatch(@NonNull List<BleDevice> buffer);

    /**
     * Delivers the remaining buffered devices, then reports the end of the scan on the main thread.
     */
    @WorkerThread
    public final void flush() {
        if (pendingDevices != null && !pendingDevices.isEmpty()) {
            processBatch(pendingDevices);
            pendingDevices.clear();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                BatchScanCallback.this.onScanFinished(new ArrayList());
            }
        });
    }
}
