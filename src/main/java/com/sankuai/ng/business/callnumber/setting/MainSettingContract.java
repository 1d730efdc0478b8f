/*
 * Declares the MVP pair for the main settings screen. The presenter loads the control status and
 * handles tab selection. The view shows the tab list or a single tab, and switches between the
 * content and the control view.
 */
package com.sankuai.ng.business.callnumber.setting;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

import java.util.List;

public interface MainSettingContract {

    /**
     * 功能描述：主配置页面 View
     */
    public interface MainSettingView extends MvpView<MainSettingPresenter> {

        /**
         * 显示配置Tab卡片
         * @param tabs
         */
        void showTabs(List<CallNumberSettingTab> tabs);

        /**
         * 显示选择tab卡片
         * @param tab
         */
        void showTab(CallNumberSettingTab tab);

        /**
         * True shows the settings content; false hides it and shows the control view instead.
         */
        void showContent(boolean show);
    }

    /**
     * 功能描述：主配置 Presenter
     */
    public interface MainSettingPresenter extends MvpPresenter<MainSettingView> {

        /**
         * 选择一个配置tab页
         * @param tab
         */
        void selectTab(CallNumberSettingTab tab);


        void loadControlStatus();

    }
}
