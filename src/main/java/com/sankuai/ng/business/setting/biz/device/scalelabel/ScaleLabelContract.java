/*
 * Contract for the scale-label settings screen. The presenter loads and saves an
 * EScaleLabelConfig, and the view receives the loaded config (null when none is available) and a
 * success flag after saving.
 */
package com.sankuai.ng.business.setting.biz.device.scalelabel;

import com.sankuai.ng.business.setting.common.interfaces.scalelabel.EScaleLabelConfig;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

/**
 * @description 电子秤标签的contract
 */
public interface ScaleLabelContract {

    interface ScaleLabelView extends MvpView<ScaleLabelPresenter> {

        void showConfig(EScaleLabelConfig config);

        void showSaveResult(boolean isSuccess);
    }


    interface ScaleLabelPresenter extends MvpPresenter<ScaleLabelView> {

        void saveConfig(EScaleLabelConfig config);

        void loadConfig();

        void release();

    }

}
