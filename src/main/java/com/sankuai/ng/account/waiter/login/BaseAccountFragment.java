/*
 * 登录、找回密码等帐号页面里的 Fragment 基类：由宿主页面（LoginNavigator）push 进来，显示/隐藏时收到 onShow/onHide
 */
package com.sankuai.ng.account.waiter.login;

import com.sankuai.ng.account.waiter.login.control.LoginNavigator;
import com.sankuai.ng.common.mvp.BaseMvpFragment;
import com.sankuai.ng.commonutils.ToastUtils;

/**
 * Base for account screens. It holds the LoginNavigator the host passes to setController; until
 * then getController returns null. onShow and onHide are empty hooks for subclasses, and showToast
 * forwards straight to ToastUtils.
 */
public abstract class BaseAccountFragment extends BaseMvpFragment {

    private LoginNavigator controller;

    public void setController(LoginNavigator controller) {
        this.controller = controller;
    }

    public LoginNavigator getController() {
        return controller;
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }
}
