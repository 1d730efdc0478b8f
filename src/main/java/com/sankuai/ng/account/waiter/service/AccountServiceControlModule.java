/*
 * Exposes the service-control tip as a registered service under the key
 * waiter_account_service_control. A null listener is rejected; any other listener is passed to the
 * shared ServiceControlManager singleton, which chooses between a dialog and a tip bar.
 */
package com.sankuai.ng.account.waiter.service;

import com.sankuai.ng.account.common.interfaces.IAccountServiceControlModule;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.annotation.ServiceInterface;

@ServiceInterface(interfaceClass = IAccountServiceControlModule.class, key = "waiter_account_service_control")
public class AccountServiceControlModule implements IAccountServiceControlModule {

    private static final String LOG_TAG = "AccountServiceControlModule";

    @Override
    public void showServiceControlTip(ServiceControlTipBarShowListener serviceControlTipBarShowListener) {
        // A null listener returns here after logging, so the manager never receives null from this
        // path.
        if (serviceControlTipBarShowListener == null) {
            Logger2.info(LOG_TAG, "serviceControlTipBarShowListener = nil");
            return;
        }
        Logger2.info(LOG_TAG, "isShowBufferPeriodDialog");
        ServiceControlManager.getInstance().showServiceControlTip(serviceControlTipBarShowListener);
    }
}
