/*
 * Ties the TV status presenter, which loads status and binds a device or changes the screen or
 * connection from a string argument, to a view that shows one KdsTVConfig; both nested interfaces
 * are package-private.
 */
package com.sankuai.ng.business.callnumber.setting.page.hardware;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.StateMvpView;
import com.sankuai.sjst.rms.ls.kds.bo.KdsTVConfig;

public class CfnHardwareTVStatusContract {
    interface Presenter extends MvpPresenter<View2> {
        void loadStatus();


        void bindDevice(String device);

        void changeScreen(String screen);

        void changeConnect(String action);
    }

    interface View2 extends StateMvpView<Presenter> {
        void showTvStatus(KdsTVConfig kdsTVConfig);
    }
}
