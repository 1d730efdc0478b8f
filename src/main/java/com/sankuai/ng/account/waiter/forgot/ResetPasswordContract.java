/*
 * 找回密码-重置密码的 MVP 约定：页面把带 ticket 与新密码的参数表交给 Presenter 重置，
 * Presenter 回告重置成功，并控制 loading 与提示
 */
package com.sankuai.ng.account.waiter.forgot;

import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

import java.util.Map;

/**
 * Binds a View to a Presenter for the reset step. The View passes resetPassword a string-keyed map
 * of request fields. The Presenter drives showLoading, dismissLoading and showToast, and calls
 * onPasswordResetSuccess once the reset goes through. getActivity gives it a FragmentActivity to
 * work with.
 */
public interface ResetPasswordContract {

    interface View extends MvpView {

        void showLoading();

        void dismissLoading();

        void showToast(String message);

        FragmentActivity getActivity();

        void onPasswordResetSuccess();
    }

    interface Presenter extends MvpPresenter<View> {

        void resetPassword(Map<String, String> params);
    }
}
