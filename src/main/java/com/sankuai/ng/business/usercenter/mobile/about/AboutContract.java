/*
 * Pairs the About page's view and presenter, where the presenter loads data and reports back
 * through showQrCode.
 */
package com.sankuai.ng.business.usercenter.mobile.about;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

public interface AboutContract {
    interface AboutView extends MvpView<AboutPresenter>{

        /**
         * Receives only a non-empty URL, because the presenter drops empty ones.
         */
        void showQrCode(String qrCodeUrl);

    }

    interface AboutPresenter extends MvpPresenter<AboutView> {

        void loadQrCode();
        void onStart();
        void checkUpdate();
        void uploadLog();

    }
}
