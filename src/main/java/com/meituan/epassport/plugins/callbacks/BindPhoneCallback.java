/*
 * Overridable phone-binding hooks, each given the current FragmentActivity: one intercept check,
 * one business-info result and five error hooks, for fetching business info, binding, unbinding,
 * verification and SMS sending. Every default returns false.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.modules.bindphone.model.BizInfoResult;

public class BindPhoneCallback {

    public boolean interceptBindPhone(FragmentActivity activity) {
        return false;
    }

    /**
     * Receives the fetched BizInfoResult together with the activity; the default ignores both.
     */
    public boolean onBizInfo(FragmentActivity activity, BizInfoResult bizInfoResult) {
        return false;
    }

    public boolean onBindPhoneError(FragmentActivity activity,Throwable throwable){
        return false;
    }

    public boolean onBizInfoError(FragmentActivity activity,Throwable throwable){
        return false;
    }

    public boolean onUnbindError(FragmentActivity activity,Throwable throwable){
        return false;
    }

    public boolean onVerifyError(FragmentActivity activity,Throwable throwable){
        return false;
    }

    public boolean onSendSmsError(FragmentActivity activity,Throwable throwable){
        return false;
    }
}
