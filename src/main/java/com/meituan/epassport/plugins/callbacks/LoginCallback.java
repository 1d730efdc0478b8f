/*
 * Overridable hooks around login, logout, registration and account switching: four intercept
 * checks plus login success, login error and logout error notifications. Every default returns
 * false, so a subclass changes only the hooks it overrides.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.modules.login.model.User;

public class LoginCallback {

    public boolean interceptLogin(FragmentActivity activity) {
        return false;
    }

    public boolean onLoginSuccess(FragmentActivity activity, User user){
        return false;
    }

    public boolean onLoginError(FragmentActivity activity,Throwable throwable){
        return false;
    }

    public boolean interceptLogout(FragmentActivity activity){
        return false;
    }

    public boolean onLogoutError(FragmentActivity activity,Throwable throwable){
        return false;
    }

    public boolean interceptRegister(FragmentActivity activity){
        return false;
    }

    public boolean interceptSwitch(FragmentActivity activity){
        return false;
    }
}
