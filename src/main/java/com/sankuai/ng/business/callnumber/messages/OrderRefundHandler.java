/*
 * Handles whole-order refund messages by parsing an OrderRefundDTO and asking the order provider
 * to refresh that one order, subscribing with the default observer. An empty payload, incomplete
 * shop info, or a DTO with no refund trade number ends the method after a log line.
 */
package com.sankuai.ng.business.callnumber.messages;

import com.sankuai.ng.business.callnumber.provider.IOrderProvider;
import com.sankuai.ng.business.callnumber.util.OrderUtil2;
import com.sankuai.ng.business.callnumber.util.rxjava.ObserverFactory;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderRefundDTO;

import java.util.Collections;

/**
 * 订单退单处理器
 * 消息处理器引用:
 * 1. 显示订单列表功能
 */
public class OrderRefundHandler extends AbstractMessageHandler {
    private static final String TAG = "CfnOrderRefundHandler";

    @Override
    public String[] getMessageTypes() {
        return new String[]{"KDSOrderRefund"};
    }

    /**
     * 实际处理消息
     *
     * @param message 消息
     */
    @Override
    protected void realHandleMessage(Message message) {
        if (message == null || CollectionUtils3.isEmpty(message.data)) {
            Logger2.error(TAG, "收到了退单的消息，但是数据为空");
            return;
        }

        if (!OrderUtil2.isShopInfoComplete()) {
            Logger2.info(TAG, "设备解绑了，不处理该退单消息");
            return;
        }
        OrderRefundDTO dto = JsonUtils.fromJson(message.data, OrderRefundDTO.class);

        // Both a DTO that fails to parse and one with an empty refund trade number stop here.
        if (dto == null || CollectionUtils3.isEmpty(dto.getRefundTradeNo())) {
            Logger2.error(TAG, "转换的数据为空");
            return;
        }


        // singletonList wraps the one trade number, so the list-based refreshOrders serves a
        // single order.
        ServiceLocator.getService(IOrderProvider.class).refreshOrders(Collections.singletonList(dto.getTradeNo()))
                .subscribe(ObserverFactory.defaultObserver());
    }

}
