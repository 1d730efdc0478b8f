/*
 * 登录容器页的 MVP 约定。页面：切换帐号/短帐号/验证码登录表单、登录按钮可用状态、加载与提示、
 * 帐号有多个商户时让用户选一个、登录完成后去连接本地服务。Presenter：执行一次登录。
 */
package com.sankuai.ng.account.waiter.login.container;

import com.sankuai.ng.account.waiter.login.PoiSelector;
import com.sankuai.ng.account.waiter.to.LoginReqTO;
import com.sankuai.ng.account.waiter.vo.LoginInfoVO;
import com.sankuai.ng.common.mvp.LoadingView;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

/**
 * View combines LoadingView, LoginButtonView and PoiSelector with switching between the three
 * forms. LoginButtonView is a separate interface that LoginController also extends. The Presenter
 * offers only login(LoginReqTO); the View hears the result as toConnect on success or showToast
 * otherwise.
 */
public interface LoginContainerContract {

    interface LoginButtonView {
        void updateLoginBtnEnable(boolean valid);
    }

    interface View<P extends Presenter> extends LoadingView<P>, LoginButtonView, PoiSelector {

        void toAccountLogin();

        void toPhoneLogin();

        void toShortAccountLogin();

        void showToast(String message);

        /**
         * 显示门店、协议等登录信息
         */
        void showAccountLogin(LoginInfoVO loginInfoVO);

        /**
         * 解绑门店成功
         */
        void unBindSuccess();

        /**
         * 登录成功：带着登录用户与请求去连接本地服务
         */
        void toConnect(UserTO userTO, LoginReqTO loginReqTO);
    }

    interface Presenter<V extends View> extends MvpPresenter<V> {

        void login(LoginReqTO loginReqTO);
    }
}
