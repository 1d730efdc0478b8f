/*
 * Presenter for the pad login container that stores and returns its view; login, onStart, reset
 * and release do nothing, detachView drops the view. attachView casts the MvpView it receives to
 * LoginContainerContract.View, so passing any other kind of view throws ClassCastException.
 */
package com.sankuai.ng.account.waiter.pad.presenter;

import com.sankuai.ng.account.waiter.login.container.LoginContainerContract;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.common.mvp.MvpView;

public class PadLoginPresenter implements LoginContainerContract.Presenter {

    private LoginContainerContract.View<PadLoginPresenter> view;

    @Override
    public void attachView(MvpView view) {
        setView((LoginContainerContract.View) view);
    }

    public MvpView getBaseView() {
        return getView();
    }

    /**
     * 执行登录流程
     */
    @Override
    public void login(LoginReqTO loginReqTO) {

    }

    @Override
    public void detachView() {
        setView(null);
    }

    public void onStart() {

    }

    /**
     * 重置流程
     */
    public void reset() {

    }

    public void release() {

    }

    public void setView(LoginContainerContract.View<PadLoginPresenter> view) {
        this.view = view;
    }

    public LoginContainerContract.View<PadLoginPresenter> getView() {
        return view;
    }
}
