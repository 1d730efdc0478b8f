/*
 * Presenter for the TV status dialog, implementing the contract's operations to load status, bind
 * a device, change the screen and change the connection. It holds its own KdsConfigApi proxy
 * created through ApiClient.create.
 */
package com.sankuai.ng.business.callnumber.setting.page.hardware;

import com.sankuai.ng.business.callnumber.api.KdsConfigApi;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.ApiClient;

public class CfnHardwareTVStatusPresenter extends BasePresenter<CfnHardwareTVStatusContract.View2> implements CfnHardwareTVStatusContract.Presenter  {
    private KdsConfigApi apiService = ApiClient.create(KdsConfigApi.class);
    @Override
    public void loadStatus() {

    }

    @Override
    public void bindDevice(String device) {

    }

    @Override
    public void changeScreen(String screen) {

    }

    @Override
    public void changeConnect(String action) {

    }


}
