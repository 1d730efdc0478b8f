/*
 * 找回密码-短信验证的 MVP 约定：页面请 Presenter 发送、校验验证码；Presenter 回告短信已发出、
 * 校验通过后带着手机号与 ticket 的参数表，并控制 loading 与提示
 */
package com.sankuai.ng.account.waiter.forgot;

import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

import java.util.Map;

/**
 * Binds a View to a Presenter for the SMS step. The View calls sendSmsCode with a mobile, then
 * verifySmsCode with a mobile and the typed code. The Presenter answers with onSmsSent, then
 * onVerifySuccess carrying a string map. It can also fill in the number through setMobile and
 * brackets work with loading and toast calls.
 */
public interface VerifySmsContract {

    interface View extends MvpView {

        void showLoading();

        void dismissLoading();

        void showToast(String message);

        FragmentActivity getActivity();

        void onSmsSent();

        void onVerifySuccess(Map<String, String> map);

        void setMobile(String mobile);
    }

    interface Presenter extends MvpPresenter<View> {

        void sendSmsCode(String mobile);

        void verifySmsCode(String mobile, String smsCode);
    }
}
