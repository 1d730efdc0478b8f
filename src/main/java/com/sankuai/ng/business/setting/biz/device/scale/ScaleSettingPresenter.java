/*
 * Base presenter for scale settings. It finds the current scale, first from ScaleConfigManager and
 * then from stored settings, and routes it to the view's current-scale slot or its list depending
 * on whether it is connected.
 */
package com.sankuai.ng.business.setting.biz.device.scale;

import com.sankuai.ng.business.setting.biz.device.scale.core.ScaleConfigManager;
import com.sankuai.ng.business.setting.biz.device.scale.core.ScaleStorage;
import com.sankuai.ng.common.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 电子秤设置的 Presenter 基类
 */
public abstract class ScaleSettingPresenter extends BasePresenter<DeviceScaleContract.ScaleView>
        implements DeviceScaleContract.ScalePresenter {

    private ScaleStorage mStorage = new ScaleStorage();

    @Override
    public void loadCurrentScale() {
        List<SettingEScale> scales = new ArrayList<>();
        SettingEScale currentScale = ScaleConfigManager.getInstance().getCurrentScale();
        // Falls back to the persisted scale, which ScaleStorage always returns with isConnected
        // set to false.
        if (currentScale == null) {
            currentScale = mStorage.loadScale();
        }
        if (currentScale != null && ScaleConfigManager.getInstance().isConnected(currentScale)) {
            getView().showCurrentScale(currentScale);
        }
        if (currentScale != null && !ScaleConfigManager.getInstance().isConnected(currentScale)) {
            scales.add(currentScale);
        }
        // Always called, so a missing or connected scale still sends an empty list, while a
        // disconnected one sends a one-item list.
        getView().showScaleList(scales);
    }

    @Override
    public void setScaleEnabled(boolean enabled) {
        ScaleConfigManager.getInstance().setEnabled(enabled);
    }

}
