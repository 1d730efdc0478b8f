/*
 * Two overridable error hooks, an intercept check and a handled-error notification, both returning
 * false by default.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

public class ErrorCallback {

    public boolean interceptError(FragmentActivity activity) {
        return false;
    }

    public boolean onErrorHandled(FragmentActivity activity, Throwable throwable) {
        return false;
    }

}
