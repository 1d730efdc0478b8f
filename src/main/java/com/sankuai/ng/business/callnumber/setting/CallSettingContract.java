/*
 * Declares the MVP pair for a call-number settings page. The presenter loads the settings, accepts
 * edits to an item with an action code through typed setters, and saves or resets them. The view
 * shows the SettingItem list and receives item clicks along with an action.
 */
package com.sankuai.ng.business.callnumber.setting;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.sjst.rms.ls.callorder.to.CallOrderSetting;

import java.util.List;

public interface CallSettingContract {

    /**
     * 功能描述：叫号设置 View
     */
    public interface CallSettingView extends MvpView<CallSettingPresenter> {

        void showSettings(List<SettingItem> items);

        void onItemClicked2(SettingItem item, int action);

    }

    /**
     * 功能描述：叫号设置 Presenter
     */
    public interface CallSettingPresenter extends MvpPresenter<CallSettingView> {

        void loadSettings();

        /**
         * 获取配置
         */
        CallOrderSetting getCallOrderSetting();

        /**
         * Takes the value as an Object; the setters below take int, String, boolean, a list of
         * options or a single option.
         */
        void setValue(SettingItem item, int action, Object value);


        void setIntValue(SettingItem item, int action, int value);

        void setStringValue(SettingItem item, int action, String value);

        void setBooleanValue(SettingItem item, int action, boolean value);

        void setOptions(SettingItem item, int action, List<SettingOption> options);

        void setOption(SettingItem item, int action, SettingOption option);

        void saveSettings();

        void resetSettings();
    }

}
