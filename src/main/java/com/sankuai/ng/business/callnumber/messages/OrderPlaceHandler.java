/*
 * Turns a place-order message into a single CNOrder and adds it to the order provider's cache.
 * Empty payloads and incomplete shop info are logged and dropped before any parsing. A payload
 * that parses to null is logged and leaves the cache untouched.
 */
package com.sankuai.ng.business.callnumber.messages;

import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.provider.IOrderProvider;
import com.sankuai.ng.business.callnumber.util.OrderUtil2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.JsonUtils;

/**
 * 下单
 * 消息处理器引用:
 * 1. 显示订单列表功能
 */
public class OrderPlaceHandler extends AbstractMessageHandler {
    private static final String TAG = "CfnOrderPlaceHandler";

    @Override
    public String[] getMessageTypes() {
        return new String[]{"KDSOrderPlace"};
    }

    /**
     * 实际处理消息
     *
     * @param message 消息
     */
    @Override
    protected void realHandleMessage(Message message) {
        if (message == null || CollectionUtils3.isEmpty(message.data)) {
            Logger2.error(TAG, "收到了下单消息，但是消息的内容为空");
            return;
        }

        // This check comes after the payload test, so an empty message logs the empty-data error
        // even when shop info is incomplete.
        if (!OrderUtil2.isShopInfoComplete()) {
            Logger2.info(TAG, "设备解绑了，不处理该下单消息");
            return;
        }

        // 转换订单
        CNOrder order = JsonUtils.fromJson(message.data, CNOrder.class);
        if (order == null) {
            Logger2.error(TAG, "转出来的订单为空");
            return;
        }
        // 缓存订单
        ServiceLocator.getService(IOrderProvider.class).addOrder(order);
    }
}
