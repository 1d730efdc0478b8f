/*
 * Pairs the About page's view and presenter, where the presenter loads data and reports back
 * through showQrCode.
 */
package com.sankuai.ng.business.usercenter.mobile.about;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.View2;

public interface AboutContract {
    interface AboutView extends View2<AboutPresenter>{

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
