/*
 * 替身（stand-in for the sign-in SDK's find-password module）：短信验证一步回调给宿主的约定
 */
package com.meituan.epassport.manage.forgot.contract;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.manage.forgot.model.AccInfo;

public interface VerifyContract {

    interface View {

        void onSendSmsSuccess();

        void onSendSmsFailure(Throwable th);

        void onVerifySuccess(AccInfo accInfo);

        void onVerifyFailure(Throwable th);

        FragmentActivity getFragmentActivity();

        void showLoading();

        void hideLoading();
    }
}
