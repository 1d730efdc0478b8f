/*
 * 用户中心（平板侧边菜单）的 Presenter：帐号名、门店 id 与门店名取自 ShopInfoManager（登录时记下的）；登录记录里没有员工角色、
 * 头像与门店图标的地址，这三项交给页面的是空值（页面保留默认图）；退出登录交给帐号的退出模块（先询问，确认后退回登录页）
 */
package com.sankuai.ng.business.usercenter.mobile.usercenter;

import com.sankuai.ng.account.common.interfaces.IAccountLogoutModule;
import com.sankuai.ng.business.usercenter.mobile.usercenter.contract.UserCenterPresenter;
import com.sankuai.ng.business.usercenter.mobile.usercenter.contract.UserCenterView;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.service.ServiceLocator;

/**
 * Fills the user-center view directly from ShopInfoManager on each load call, with no network
 * request or thread switch. Each method calls getView() without a null check, so it should only
 * run while a view is attached. logout looks up the module through ServiceLocator at call time and
 * does nothing when that lookup returns null.
 */
public class UserCenterPresenterImpl extends BasePresenter<UserCenterView> implements UserCenterPresenter {

    @Override
    public void loadUserInfo() {
        ShopInfoManager shopInfoManager = ShopInfoManager.getInstance();
        // The shop id is turned into text with String.valueOf before it reaches the view.
        getView().showUserInfo(shopInfoManager.getUserName(), String.valueOf(shopInfoManager.getPoiId()),
                shopInfoManager.getPoiName(), null);
    }

    @Override
    public void loadAvatar() {
        getView().showAvatar(null);
    }

    @Override
    public void loadShopIcon() {
        getView().showShopIcon(null);
    }

    @Override
    public void logout() {
        IAccountLogoutModule logoutModule = ServiceLocator.getService(IAccountLogoutModule.class);
        if (logoutModule != null) {
            logoutModule.logoutWithType(IAccountLogoutModule.LOGOUT_TYPE_2);
        }
    }
}
