/*
 * 登录相关页面之间的切换：帐号登录、验证码登录、短帐号登录、键盘输入，以及找回密码的重置与完成
 */
package com.sankuai.ng.account.waiter.login.control;

import java.util.Map;

/**
 * Navigation callbacks a host implements. resetPasswordSuccess receives the account name and
 * toForgotResetPassword a string map; the rest take nothing.
 */
public interface LoginNavigator {

    void toAccountLogin();

    void toPhoneLogin();

    void toKeyboardInput();

    void toShortAccountLogin();

    void resetPasswordSuccess(String account);

    void toForgotResetPassword(Map<String, String> params);
}
