/*
 * 登录表单的宿主：切换登录方式并控制登录按钮是否可用
 */
package com.sankuai.ng.account.waiter.login.control;

import com.sankuai.ng.account.waiter.login.container.LoginContainerContract;

/**
 * Union type: a host implementing it offers both LoginNavigator navigation and
 * updateLoginBtnEnable, as BaseLoginActivity does.
 */
public interface LoginController extends LoginNavigator, LoginContainerContract.LoginButtonView {
}
