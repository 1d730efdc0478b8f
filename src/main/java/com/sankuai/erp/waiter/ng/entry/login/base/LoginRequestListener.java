/*
 * Callback that receives a non-null login request built for submission.
 */
package com.sankuai.erp.waiter.ng.entry.login.base;

import android.support.annotation.NonNull;

import com.sankuai.sjst.rms.ls.login.to.LoginReq;

public interface LoginRequestListener {

    void onLoginRequest(@NonNull LoginReq request);
}
