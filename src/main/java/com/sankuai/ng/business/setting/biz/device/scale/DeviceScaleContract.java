/*
 * Contract pairing the scale-settings screen with its presenter. The presenter loads the current
 * scale and toggles the enabled flag, then pushes results to the view as one current scale and a
 * list.
 */
package com.sankuai.ng.business.setting.biz.device.scale;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

import java.util.List;

/**
 * @description 电子秤设置的 view 和 presenter 接口
 */
public interface DeviceScaleContract {

    interface ScaleView extends MvpView<ScalePresenter> {

        void showCurrentScale(SettingEScale scale);

        void showScaleList(List<SettingEScale> scaleList);
    }


    interface ScalePresenter extends MvpPresenter<ScaleView> {

        void setScaleEnabled(boolean enabled);

        void loadCurrentScale();

        void release();
    }
}
