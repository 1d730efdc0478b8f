/*
 * Runs the base init step and then initialises ServiceLocator with the application context's class
 * loader.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.AppContext;

public class ServiceManagerInit extends BaseInit {

    @Override
    public void runInit() {
        super.runInit();
        ServiceLocator.init(AppContext.getContext().getClassLoader());
    }

    @Override
    public String getInitName() {
        return "ServiceManagerInit";
    }
}
