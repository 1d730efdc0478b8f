/*
 * Handles invoice result messages from the message queue by clearing the invoice mark on orders
 * whose invoice was reversed or abandoned. The JSON payload is parsed into InvoiceResultMnsMsgBO,
 * and each order entry is routed by business type and invoice status. In-store orders go to
 * OrderInterface and takeaway orders go to WMRemote. Both collaborators are set by field
 * injection, so handleMsg needs an instance that has been injected.
 */
package com.sankuai.sjst.rms.ls.invoice.msg;

import com.google.common.collect.Lists;
import com.sankuai.sjst.local.server.mns.MnsMsgHandler;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.invoice.bo.InvoiceResultMnsMsgBO;
import com.sankuai.sjst.rms.ls.invoice.bo.OrderIdTypeBO;
import com.sankuai.sjst.rms.ls.invoice.common.InvoiceQrCodeStatusEnum;
import com.sankuai.sjst.rms.ls.invoice.common.InvoiceStatusEnum;
import com.sankuai.sjst.rms.ls.invoice.remote.WMRemote;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterface;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 处理开票结果消息
 */
@Slf4j
@Singleton
public class InvoiceResultMsgHandler extends MnsMsgHandler {

    @Inject
    OrderInterface orderInterface;

    @Inject
    WMRemote wmRemote;

    @Inject
    InvoiceResultMsgHandler() {
    }

    @Override
    public void handleMsg(String data, String msgId, String produceBid) {
        // An empty or null payload is logged and dropped without throwing.
        if (StringUtils.isEmpty(data)) {
            log.warn("mns data is null");
            return;
        }
        log.info("invoice recv mns msg, data: {}, rawMsg: {}", data, msgId);

        InvoiceResultMnsMsgBO invoiceResultMnsMsgBO = GsonUtil.json2T(data, InvoiceResultMnsMsgBO.class);
        // A payload that parses to null or carries no order entries is ignored without logging.
        if (invoiceResultMnsMsgBO == null || CollectionUtils.isEmpty(invoiceResultMnsMsgBO.getOrderIdTypeBOs())) {
            return;
        }

        //遍历全量的订单id
        for (OrderIdTypeBO orderIdTypeBO : invoiceResultMnsMsgBO.getOrderIdTypeBOs()) {
            //1.订单类型为门店订单
            if (Lists.newArrayList(OrderBusinessTypeEnum.FAST_FOOD, OrderBusinessTypeEnum.DINNER).contains(OrderBusinessTypeEnum.getByType(orderIdTypeBO.getOrderBusinessType())) && InvoiceStatusEnum.SLASH_SUCCESS.equals(InvoiceStatusEnum.getByCode(orderIdTypeBO.getInvoiceStatus()))) {
                // Fast food and dinner orders are cleared only on SLASH_SUCCESS. Each order is
                // sent as its own one-element batch, so a message with three matching orders makes
                // three calls.
                orderInterface.modifyToUnInvoiceBatch(Lists.newArrayList(orderIdTypeBO.getOrderId()));
            } else if (Lists.newArrayList(OrderBusinessTypeEnum.MT_WM, OrderBusinessTypeEnum.ELE_WM).contains(OrderBusinessTypeEnum.getByType(orderIdTypeBO.getOrderBusinessType()))
                    && Lists.newArrayList(InvoiceStatusEnum.SLASH_SUCCESS, InvoiceStatusEnum.QRCODE_ABANDON).contains(InvoiceStatusEnum.getByCode(orderIdTypeBO.getInvoiceStatus()))) {//2.外卖订单
                // Takeaway orders are also reset on QRCODE_ABANDON, by setting their mark back to
                // NO_TAG and passing the business type along. Any other type or status, including
                // codes that resolve to no enum, skips the order.
                wmRemote.modifyWMOrderInvoiceType(orderIdTypeBO.getOrderId(), InvoiceQrCodeStatusEnum.NO_TAG.getCode(), orderIdTypeBO.getOrderBusinessType());
            } else {
                //其他情况则跳过该订单
                continue;
            }
        }
    }
}
