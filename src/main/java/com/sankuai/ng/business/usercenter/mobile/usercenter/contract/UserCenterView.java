/*
 * 用户中心（平板侧边菜单）的页面：登录帐号与门店信息、头像、门店图标
 */
package com.sankuai.ng.business.usercenter.mobile.usercenter.contract;

import android.support.annotation.Nullable;

import com.sankuai.ng.common.mvp.StateMvpView;

/**
 * View contract with three display callbacks; every argument is nullable, so the view must handle
 * null for each value.
 */
public interface UserCenterView extends StateMvpView {

    /**
     * The shop id arrives already as text, and the presenter passes null for the role.
     */
    void showUserInfo(@Nullable String name, @Nullable String poiId, @Nullable String poiName, @Nullable String role);

    void showAvatar(@Nullable String avatarUrl);

    void showShopIcon(@Nullable String shopIconUrl);
}
