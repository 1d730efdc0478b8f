/*
 * Overridable hooks for an intercept-all check and for network and server errors; each receives
 * the activity and returns false by default.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

public class ErrorHandlerCallback {

    public boolean interceptAll(FragmentActivity activity){return false;}

    public boolean onNetworkError(FragmentActivity activity,Throwable throwable){
        return false;
    }

    public boolean onServerError(FragmentActivity activity,Throwable throwable){
        return false;
    }
}
