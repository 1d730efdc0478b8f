/*
 * Abstract base for settings-list builders: keeps the CallOrderSetting given at construction so
 * each subclass reads its row values from it.
 */
package com.sankuai.ng.business.callnumber.setting.call;

import com.sankuai.ng.business.callnumber.setting.SettingListCallback;
import com.sankuai.sjst.rms.ls.callorder.to.CallOrderSetting;

/**
 * 叫号设置基础项
 */
public abstract class BaseCallOrderSetting implements SettingListCallback {
    protected CallOrderSetting setting;

    public BaseCallOrderSetting(CallOrderSetting setting) {
        this.setting = setting;
    }
}
