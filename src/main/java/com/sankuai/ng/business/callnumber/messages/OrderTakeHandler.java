/*
 * Handles pickup messages by parsing the payload as a list of CNOrder and passing it to
 * updateOrders on the order provider, so cached orders reflect the pickup. Empty payloads and
 * incomplete shop info are logged and dropped. Messages from this device are not filtered here.
 */
package com.sankuai.ng.business.callnumber.messages;

import com.google.gson.reflect.TypeToken;
import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.provider.IOrderProvider;
import com.sankuai.ng.business.callnumber.util.OrderUtil2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 订单取餐
 * 消息处理器引用:
 * 1. 显示订单列表功能
 */
public class OrderTakeHandler extends AbstractMessageHandler {
    private static String TAG = "CfnOrderTakeHandler";

    @Override
    public String[] getMessageTypes() {
        return new String[]{"KDSOrderPickup"};
    }

    @Override
    protected void realHandleMessage(Message message) {
        if (message == null || StringUtils2.isEmpty((CharSequence) message.data)) {
            Logger2.error(TAG, "收到取餐消息为空");
            return;
        }
        if (!OrderUtil2.isShopInfoComplete()) {
            Logger2.info(TAG, "设备解绑了，忽略订单取餐消息");
            return;
        }
        // 转换订单数据
        Type type = new TypeToken<List<CNOrder>>() {
        }.getType();
        // The TypeToken keeps the List<CNOrder> element type for Gson. The parsed result, null
        // included, goes to updateOrders without any further check here.
        List<CNOrder> orderList = JsonUtils.fromJson(message.data, type);
        // 更新取餐的订单
        ServiceLocator.getService(IOrderProvider.class).updateOrders(orderList);
    }
}
