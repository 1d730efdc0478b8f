/*
 * Pairs the secondary-screen settings presenter with its view: the presenter loads banner and
 * QR-code data, and the view receives each result, or an error message, through its show methods.
 */
package com.sankuai.ng.business.setting.biz.pos.slavescreen;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.config.sdk.screen.ScreenModel;

public interface SlaveScreenContract {
    interface ScreenPresenter extends MvpPresenter<ScreenView> {
        void loadBanners();
        void loadBossQrCode();
        void setQrCodeUrl(String url);
    }

    interface ScreenView extends MvpView<ScreenPresenter> {
        void showData(Object data);
        void showBanners(ScreenModel model);
        void showQrCode(String qrCode);
        void showError(String errorMsg);
    }
}
