/*
 * Pad implementation of IOrderCommonService, registered under the key orderCommonService. It
 * supplies the abstract base with a cancel-order dialog, here a PadCancelOrderDialog built from
 * the content text and the order.
 */
package com.sankuai.ng.business.shoppingcart.pad;

import com.sankuai.ng.business.shoppingcart.mobile.AbstractOrderCommonService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderCommonService;
import com.sankuai.ng.business.shoppingcart.mobile.widget.dialog.BaseCancelOrderDialog;
import com.sankuai.ng.business.shoppingcart.pad.dialog.PadCancelOrderDialog;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

@ServiceInterface(interfaceClass = IOrderCommonService.class, key = "orderCommonService")
public class OrderCommonService extends AbstractOrderCommonService {

    @Override
    protected BaseCancelOrderDialog createCancelOrderDialog(String contentText, Order order) {
        return PadCancelOrderDialog.newInstance(contentText, order);
    }
}
