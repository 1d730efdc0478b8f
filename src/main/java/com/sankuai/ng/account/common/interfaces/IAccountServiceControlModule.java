/*
 * 账号服务管控模块：按门店的服务状态给出提示条视图（无需提示时交回 null）
 */
package com.sankuai.ng.account.common.interfaces;

public interface IAccountServiceControlModule {

    /**
     * The result comes back through the listener callback rather than as a return value.
     */
    void showServiceControlTip(ServiceControlTipBarShowListener serviceControlTipBarShowListener);

    interface ServiceControlTipBarShowListener {
        /**
         * The tip bar is typed as Object, so receivers must cast it to a view.
         */
        void onTipBarShow(Object tipBar);
    }
}
