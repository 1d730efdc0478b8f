/*
 * Runnable base whose run calls doRun and logs any Exception instead of letting it escape the
 * thread. Errors are not caught and still propagate.
 */
package com.sankuai.erp.hid.util;

import com.sankuai.erp.hid.log.HIDLog;

public abstract class SafeRunnable implements Runnable {

    private static final String TAG = "SafeRunnable";

    @Override
    public void run() {
        try {
            doRun();
        } catch (Exception e) {
            HIDLog.e("run()", e);
        }
    }

    protected abstract void doRun();
}
