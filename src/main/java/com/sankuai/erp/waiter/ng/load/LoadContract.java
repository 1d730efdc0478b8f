/*
 * MVP contract for the loading screen: the Presenter exposes calls that display the connection
 * state, and the View, typed to that Presenter, receives errors, progress steps, routes and
 * navigation requests.
 */
package com.sankuai.erp.waiter.ng.load;

import com.sankuai.erp.platform.BasePresenter;
import com.sankuai.erp.waiter.ng.base.TypedMvpView;

public interface LoadContract {

    interface Presenter extends BasePresenter {

        void setLoading(boolean show);

        void showConnecting();

        void showConnectSuccess();

        void showConnectFailed();

        void showNoNetwork();

    }

    interface View extends TypedMvpView<Presenter> {

        void error(String reason);

        void progress(int progress);

        void route(String type);

        void manualInputIpAvailable();

        void goToLoginActivity();

    }
}
