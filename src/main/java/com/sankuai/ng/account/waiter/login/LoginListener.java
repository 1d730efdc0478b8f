/*
 * 登录流程中需要界面配合的节点：显示加载、登录被打断、开始/结束手动选择门店、强绑提示出现/确认
 */
package com.sankuai.ng.account.waiter.login;

/**
 * Six no-argument hooks. LoginContainerPresenter implements them by calling showLoading or
 * dismissLoading on its view.
 */
public interface LoginListener {

    void showLoading();

    void onLoginInterrupted();

    void onSelectPoiStart();

    void onSelectPoiEnd();

    void onForceBindShown();

    void onForceBindConfirmed();
}
