/*
 * Runs the older generation's @AppInit start-up classes LoganInit and LifecycleInit inside the app's own start: each
 * gets the Application and its onCreate. LoganInit adds the older Logger's printer, without which every call of
 * com.sankuai.erp.platform.component.log.Logger throws; LifecycleInit registers the listener that keeps
 * ActivityTracker's current (last resumed) activity, which the older pages' popups and toasts are shown on. Then, in
 * the older start's order (SdkInitializer.initSdk), the older AppUtils gets the Application and WaiterNetworkManager
 * registers the older network services (lsNgApi, rmsApi, rmsAPI, xm, platformApi, cloudApi) that its pages and the
 * checkout's scan pays ask for by key.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.ng.common.init.BaseInitTask;
import com.sankuai.ng.common.utils.AppContext;

public class AppInitTask extends BaseInitTask {
    @Override
    public String getName() {
        return "AppInit";
    }

    @Override
    public void execute() {
        new LoganInit().attach(AppContext.getApplication());
        new LifecycleInit().attach(AppContext.getApplication());
        AppUtils.init(AppContext.getApplication());
        WaiterNetworkManager.init();
    }
}
