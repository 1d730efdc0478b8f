/*
 * 输入本地服务 IP 页的 MVP 约定：页面把确认的 IP 交给 Presenter 校验；校验通过、连不上或格式不对时分别回调页面
 */
package com.sankuai.ng.account.waiter.pad.ip;

import com.sankuai.ng.common.mvp.LoadingView;
import com.sankuai.ng.common.mvp.MvpPresenter;

public interface IPContract {

    interface IPViewApi extends LoadingView<IPPresenterApi> {

        /**
         * Called once the IP has been checked, recorded and announced.
         */
        void verifySuccess();

        /**
         * Called when the IP has a valid format but nothing answers on the local server port.
         */
        void showConnectFailDialog();

        void showErrorDialog(String message);
    }

    interface IPPresenterApi<V extends IPViewApi> extends MvpPresenter<V> {

        /**
         * Format errors are reported through showErrorDialog before any network work starts.
         */
        void verifyIp(String ip);
    }
}
