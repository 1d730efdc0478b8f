/*
 * 登录表单（帐号、短帐号、验证码）的 MVP 约定：表单告诉 Presenter 当前登录方式，Presenter 回填该方式的历史帐号；
 * 验证码表单请它发送短信，短信发出后表单开始倒计时并把焦点移到验证码
 */
package com.sankuai.ng.account.waiter.login;

import com.sankuai.ng.account.waiter.constant.LoginMethod;
import com.sankuai.ng.account.waiter.vo.LoginInfoVO;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

/**
 * Generic View and Presenter bound to each other through type parameters. A form calls
 * setLoginMethod and receives showAccountInfo. A code form passes the phone to sendSmsCode. A
 * successful send comes back as requestInitialFocus, and problems come back through showToast.
 */
public interface LoginContract {

    interface View<P extends Presenter> extends MvpView<P> {

        void requestInitialFocus();

        void showToast(String message);

        void showAccountInfo(LoginInfoVO loginInfoVO);
    }

    interface Presenter<V extends View> extends MvpPresenter<V> {

        void setLoginMethod(LoginMethod loginMethod);

        void sendSmsCode(String phone);
    }
}
