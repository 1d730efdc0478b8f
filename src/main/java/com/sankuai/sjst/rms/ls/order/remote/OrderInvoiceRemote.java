/*
 * Looks up the invoice record of one order, but only when the status code maps to a known status
 * other than uninvoiced. It wraps the order id into a single-item request with the business type
 * code and returns the first result of the service's reply. Any other status, or a failed query,
 * gives null.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.google.common.collect.Lists;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.sjst.rms.ls.common.constant.invoice.InvoiceOrderTypeEnum;
import com.sankuai.sjst.rms.ls.invoice.model.OrderInvoiceInfo;
import com.sankuai.sjst.rms.ls.invoice.req.QueryOrderInvoiceResultReq;
import com.sankuai.sjst.rms.ls.invoice.service.InvoiceService;
import com.sankuai.sjst.rms.ls.order.common.OrderInvoiceStatusEnum;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 订单发票远程管理
 *
 */
@Slf4j
@Singleton
public class OrderInvoiceRemote {

    /**
     * Set by OrderInvoiceRemote_MembersInjector after the constructor has run, so it is still null
     * inside the constructor.
     */
    @Inject
    public InvoiceService invoiceService;

    @Inject
    public OrderInvoiceRemote() {
    }


    /**
     * 获取订单发票，未开票时返回null
     */
    public OrderInvoiceInfo getOrderInvoice(Integer invoiceStatus, String orderId, InvoiceOrderTypeEnum orderType) {
        OrderInvoiceStatusEnum statusEnum = OrderInvoiceStatusEnum.getByType(invoiceStatus);
        // A status code with no matching constant is treated like an uninvoiced order, so no query
        // is sent.
        if (statusEnum == null || OrderInvoiceStatusEnum.UNINVOICED == statusEnum) {
            return null;
        }
        try {
            QueryOrderInvoiceResultReq req = new QueryOrderInvoiceResultReq();
            req.setOrderIds(Lists.newArrayList(orderId));
            req.setOrderBusinessType(orderType.getCode());
            // Null is passed as the fallback for the first result. A null orderType or a null
            // reply throws inside the try and ends in the catch, so the caller gets null.
            return CollectionUtils.getFirst(invoiceService.queryOrderInvoiceInfo(req)
                    .getOrderInvoiceResults(), null);
        } catch (Exception e) {
            log.error("查询发票接口失败，orderId:{}, error:{}", orderId, e.getMessage(), e);
        }
        return null;
    }
}
