/*
 * Pairs the hardware settings presenter, which loads TV devices and adds one by IP, with its view,
 * which receives the device items to show; the view is a View2 (loading and toast) typed
 * against the presenter.
 */
package com.sankuai.ng.business.callnumber.setting.page.hardware;

import com.sankuai.ng.business.callnumber.setting.hardware.CfnTvDeviceItem;
import com.sankuai.ng.common.mvp.MvpPresenter;

import java.util.List;

public interface CfnHardwareSettingContract {
    interface Presenter extends MvpPresenter<View2> {
        void loadTvDevices();

        void addTvByIp(String ip);
    }

    interface View2 extends com.sankuai.ng.common.mvp.View2<Presenter> {
        void showTvDevices(List<CfnTvDeviceItem> items);
    }
}
