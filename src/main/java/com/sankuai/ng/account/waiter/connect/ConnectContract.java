/*
 * Defines the MVP pair for the local-server connection screen. The presenter starts and resets
 * attempts. The view adds connection-progress, retry, sync-end, reconnect and login callbacks on
 * top of the DialogView prompts.
 */
package com.sankuai.ng.account.waiter.connect;

import com.sankuai.ng.account.waiter.to.ConnectReqTO;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

public interface ConnectContract {
    interface Presenter<V extends View2> extends MvpPresenter<V> {
        void connect(ConnectReqTO connectReqTO);

        void resetState();

        /**
         * The view checks this in onResume to decide whether to start a new attempt.
         */
        boolean shouldReload();
    }

    interface View2<P extends Presenter> extends DialogView, MvpView<P> {

        void updateConnectInfo(String title, String text);

        void onSyncConfigEnd();

        /**
         * 更新重试连接视图的显示状态
         */
        void updateRetryConnectView(boolean visible);

        void reConnectSuccess();

        void onLoginSuccess();

    }
}
