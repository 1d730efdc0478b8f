/*
 * No-op success and failure hooks; PluginManager supplies an instance when no result callback has
 * been registered.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.modules.login.model.User;

public class ResultCallback {
    public void onResultSuccess(FragmentActivity activity, User user) {
    }

    public void onResultFailure(FragmentActivity activity, Throwable throwable) {
    }
}
