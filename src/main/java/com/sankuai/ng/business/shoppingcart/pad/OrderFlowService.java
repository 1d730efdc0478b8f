/*
 * Pad implementation of IOrderFlowService, registered under the key orderFlow; each getOrderFlow
 * call returns a new OrderDetailFragment as the order flow page, so no instance is shared between
 * calls.
 */
package com.sankuai.ng.business.shoppingcart.pad;

import com.sankuai.ng.business.shoppingcart.mobile.AbstractOrderFlowService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderFlowService;
import com.sankuai.ng.business.shoppingcart.pad.order.OrderDetailFragment;
import com.sankuai.ng.common.service.annotation.ServiceInterface;

@ServiceInterface(interfaceClass = IOrderFlowService.class, key = "orderFlow")
public class OrderFlowService extends AbstractOrderFlowService {

    @Override
    public com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderFlow getOrderFlow() {
        return new OrderDetailFragment();
    }
}
