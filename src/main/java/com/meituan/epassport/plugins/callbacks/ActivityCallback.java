/*
 * A single overridable hook that receives a FragmentActivity; the default does nothing.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

public class ActivityCallback {
    public void onActivityReady(FragmentActivity activity) {
    }
}
