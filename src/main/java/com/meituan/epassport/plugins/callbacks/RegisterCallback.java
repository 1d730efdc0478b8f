/*
 * Default registration hooks that show a string-resource toast on success or on failure, ignoring
 * the user or throwable passed in. PluginManager falls back to this class when no register
 * callback is set.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.utils.ResourceUtils;
import com.meituan.epassport.utils.ToastUtils;
import com.sankuai.erp.rms.waiter.pad.R;

public class RegisterCallback {

    public void onRegisterSuccess(FragmentActivity activity, User user) {
        ToastUtils.show(activity, ResourceUtils.getString(R.string.epassport_register_success));
    }

    public void onRegisterFailure(FragmentActivity activity, Throwable throwable) {
        ToastUtils.show(activity, ResourceUtils.getString(R.string.epassport_register_failed));
    }

}
