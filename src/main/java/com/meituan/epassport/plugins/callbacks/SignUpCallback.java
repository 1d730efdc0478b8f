/*
 * Default sign-up hooks: success shows a toast and closes the activity, failure only shows a
 * toast, and the button-binding hook does nothing.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;
import android.widget.Button;

import com.meituan.epassport.modules.login.model.User;
import com.meituan.epassport.utils.ToastUtils;
import com.sankuai.erp.rms.waiter.pad.R;

public class SignUpCallback {

    /**
     * a simple default implemention of callbacks.
     */
    public void onSignUpSuccess(FragmentActivity activity, User user) {
        ToastUtils.show(activity, activity.getString(R.string.epassport_register_success));
        // Closes the passed activity; an override that does not call super leaves it open.
        activity.finish();
    }

    public void onSignUpFailure(FragmentActivity activity, Throwable throwable) {
        ToastUtils.show(activity, activity.getString(R.string.epassport_sign_up_failure_message));
    }

    public void onSignUpButtonBound(Button button){

    }
}
