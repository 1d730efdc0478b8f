/*
 * Callback that reports whether an operation succeeded as one boolean flag.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm.callback;

public interface ResultCallback {
    public void onResult(boolean success);
}
