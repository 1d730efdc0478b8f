/*
 * One-method callback that receives an application Context once it is ready.
 */
package com.sankuai.erp.waiter.ng.entry;

import android.content.Context;

public interface ContextCallback {

    void onContextReady(Context applicationContext);
}
