/*
 * 用户中心（平板侧边菜单）的 Presenter：读出登录帐号与门店信息、头像、门店图标交给页面；退出登录
 */
package com.sankuai.ng.business.usercenter.mobile.usercenter.contract;

import com.sankuai.ng.common.mvp.MvpPresenter;

/**
 * Presenter contract of three independent load calls, each pushing one piece of data to the view,
 * plus logout.
 */
public interface UserCenterPresenter extends MvpPresenter<UserCenterView> {

    void loadUserInfo();

    void loadAvatar();

    void loadShopIcon();

    void logout();
}
