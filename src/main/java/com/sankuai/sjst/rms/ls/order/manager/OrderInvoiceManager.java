/*
 * Applies invoice changes through OrderInvoiceService, then broadcasts an ORDER_INVOICE_CHANGED
 * message through PushRemote for each affected order.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderInvoiceService;
import com.sankuai.sjst.rms.ls.order.to.InvoiceModifyReq;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Singleton
@Slf4j
public class OrderInvoiceManager {

    @Inject
    public OrderInvoiceService orderInvoiceService;

    @Inject
    public PushRemote pushRemote;

    @Inject
    public OrderInvoiceManager() {
    }

    public Integer modifyOrderInvoice(InvoiceModifyReq req, BaseParam baseParam) {
        // The broadcast runs only after the service returns, so a service exception skips it. The
        // service's int result is returned boxed.
        int result = orderInvoiceService.modifyOrderInvoice(req, baseParam);
        pushRemote.broadcastMessage(MessageEnum.ORDER_INVOICE_CHANGED,req.getOrderId(),baseParam.getDeviceId());
        return result;
    }

    public Boolean modifyToUnInvoiceBatch(List<String> orderIds) throws SQLException {
        // Only the ids the service returns are broadcast, each with 0 as the device argument. The
        // method returns true whenever no exception is thrown.
        List<String> ids=orderInvoiceService.modifyOrderInvoiceBatch(orderIds);
        for (String id : ids) {
            pushRemote.broadcastMessage(MessageEnum.ORDER_INVOICE_CHANGED, id, 0);
        }
        return true;
    }
}
