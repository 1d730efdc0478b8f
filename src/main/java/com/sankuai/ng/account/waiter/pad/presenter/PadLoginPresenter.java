/*
 * Presenter for the pad login container that stores and returns its view; login, onStart, reset
 * and release do nothing. attachView casts the BaseView it receives to
 * LoginContainerContract.View, so passing any other kind of view throws ClassCastException.
 */
package com.sankuai.ng.account.waiter.pad.presenter;

import com.sankuai.ng.account.waiter.login.container.LoginContainerContract;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.common.mvp.BaseView;

public class PadLoginPresenter implements LoginContainerContract.Presenter {

    private LoginContainerContract.View<PadLoginPresenter> view;

    @Override
    public void attachView(BaseView view) {
        setView((LoginContainerContract.View) view);
    }

    @Override
    public BaseView getBaseView() {
        return getView();
    }

    /**
     * 执行登录流程
     */
    @Override
    public void login(LoginReqTO loginReqTO) {

    }

    @Override
    public void onStart() {

    }

    /**
     * 重置流程
     */
    @Override
    public void reset() {

    }

    @Override
    public void release() {

    }

    public void setView(LoginContainerContract.View<PadLoginPresenter> view) {
        this.view = view;
    }

    public LoginContainerContract.View<PadLoginPresenter> getView() {
        return view;
    }
}
