/*
 * Overridable user hooks: an intercept check, a user update, and two error hooks whose throwable
 * parameter is marked @Nullable, so overrides must handle null. Every default returns false.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.modules.login.model.User;

public class UserCallback {

    public boolean interceptUser(FragmentActivity activity){
        return false;
    }

    public boolean onUserUpdate(FragmentActivity activity,User user){
        return false;
    }

    public boolean onUserError(FragmentActivity activity,@Nullable Throwable throwable){
        return false;
    }

    public boolean onUserValidateError(FragmentActivity activity,@Nullable Throwable throwable){
        return false;
    }

}
