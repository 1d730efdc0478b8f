/*
 * 替身（stand-in for the sign-in SDK's find-password module）：重置密码一步回调给宿主的约定
 */
package com.meituan.epassport.manage.forgot.contract;

import android.support.v4.app.FragmentActivity;

public interface ResetContract {

    interface View {

        void onResetSuccess();

        void onResetFailure(Throwable th);

        FragmentActivity getFragmentActivity();

        void showLoading();

        void hideLoading();
    }
}
