/*
 * Routes XM SDK log output into Logger2 at warn level under the XM_LOG tag, formatted as
 * [tags]-[message]-throwable. It reports debug as off, and init and report do nothing.
 */
package com.sankuai.erp.waiter.init.xm;

import android.content.Context;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.xm.log.XMLogger;

public class XMLogMapToLogan implements XMLogger {
    public static final String TAG = "XM_LOG";

    @Override
    public void log(String tags, String message, String throwable) {
        Logger2.warn(TAG, "[{}]-[{}]-{}", tags, message, throwable);
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public void init(String errorMessage, Context context) {

    }

    @Override
    public void report(String TAG) {
    }
}
