/*
 * Overridable SMS hooks for a send result, a send failure, a User result and a validation error.
 * Every one returns false by default, and a subclass may override any of them.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.modules.login.model.SendSmsResult;
import com.meituan.epassport.modules.login.model.User;

public class SmsCallback {

    public boolean onSmsResult(FragmentActivity activity, SendSmsResult sendSmsResult) {
        return false;
    }

    public boolean onSmsFailure(FragmentActivity activity, Throwable throwable) {
        return false;
    }

    public boolean onSmsUser(FragmentActivity activity,User user) {
        return false;
    }

    public boolean onSmsValidateError(FragmentActivity activity, Throwable throwable) {
        return false;
    }

}
