/*
 * Pairs the hardware settings presenter, which loads TV devices and adds one by IP, with its view,
 * which receives the device items to show; MvpPresenter and MvpView type each side against the
 * other.
 */
package com.sankuai.ng.business.callnumber.setting.page.hardware;

import com.sankuai.ng.business.callnumber.setting.hardware.CfnTvDeviceItem;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

import java.util.List;

public interface CfnHardwareSettingContract {
    interface Presenter extends MvpPresenter<View2> {
        void loadTvDevices();

        void addTvByIp(String ip);
    }

    interface View2 extends MvpView<Presenter> {
        void showTvDevices(List<CfnTvDeviceItem> items);
    }
}
