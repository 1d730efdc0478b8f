/*
 * 登录表单（帐号、短帐号、验证码）的基类。表单告诉 LoginFormPresenter 自己的登录方式后，Presenter 回填该方式的
 * 历史帐号（showAccountInfo）；每次显示时按当前输入重新决定登录按钮是否可用；登录时由宿主取表单的 LoginReqTO
 */
package com.sankuai.ng.account.waiter.login;

import android.view.View;

import com.sankuai.ng.account.waiter.login.control.LoginController;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.account.waiter.vo.LoginInfoVO;
import com.sankuai.ng.common.mvp.MvpPresenter;

/**
 * Each login form gets a new LoginFormPresenter from createPresenter and remembers the last name
 * given to setAccountName, which getUserName returns. getLoginController yields the navigator only
 * when it is a LoginController, so forms under other hosts skip button updates. Each onShow calls
 * updateLoginButtonState(true), which does nothing at this level. Only false reaches the host, as
 * updateLoginBtnEnable(false). getLoginReqBuilder just delegates to the abstract
 * buildLoginRequest, and requestInitialFocus is an empty default.
 */
public abstract class BaseLoginFragment extends BaseAccountFragment implements LoginContract.View {

    private String accountName;

    @Override
    public MvpPresenter createPresenter() {
        return new LoginFormPresenter();
    }

    public View findView(int id) {
        return findViewById(id);
    }

    /**
     * 宿主是登录页时才有，否则为 null
     */
    public LoginController getLoginController() {
        return getController() instanceof LoginController ? (LoginController) getController() : null;
    }

    @Override
    public void onShow() {
        super.onShow();
        updateLoginButtonState(true);
    }

    /**
     * 只转达不可用；可用时由子类按输入再判断
     */
    protected void updateLoginButtonState(boolean isEnable) {
        LoginController controller = getLoginController();
        if (!isEnable && controller != null) {
            controller.updateLoginBtnEnable(false);
        }
    }

    @Override
    public void requestInitialFocus() {
    }

    @Override
    public abstract void showAccountInfo(LoginInfoVO loginInfoVO);

    public void setAccountName(String account) {
        this.accountName = account;
    }

    public String getUserName() {
        return accountName;
    }

    public abstract LoginReqTO.Builder buildLoginRequest();

    /**
     * 表单输入不合格（已提示）时为 null
     */
    public LoginReqTO.Builder getLoginReqBuilder() {
        return buildLoginRequest();
    }
}
