/*
 * Startup step that fetches the IOrderTakingComponent service and, when one is found, runs its
 * call-waiter setup and then its ODC count setup, in that order.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.waiter.business.ordertaking.common.IOrderTakingComponent;

public class OrderTakingInit extends BaseInit {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void init() {
        final IOrderTakingComponent orderTakingComponent = ServiceLocator
                .getService(IOrderTakingComponent.class);
        // With no registered component, both setup calls are skipped.
        if (orderTakingComponent != null) {
            orderTakingComponent.initCallWaiter();
            orderTakingComponent.initOdcCount();
        }
    }


    @Override
    public String getName() {
        return "OrderTakingInit";
    }
}
