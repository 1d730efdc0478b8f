/*
 * Single no-argument callback signalled when some work has completed.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm.callback;

public interface FinishCallback {

    public void onComplete();
}
