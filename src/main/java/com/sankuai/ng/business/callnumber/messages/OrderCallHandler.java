/*
 * Handles order-call messages sent by other devices. It parses the payload into a list of CNOrder,
 * stores the list through the order provider, then plays a voice call for each order, but only if
 * the current voice schema is one of the supported ones. Messages are ignored when the data is
 * empty, when shop info is incomplete, or when fromDeviceId equals this device's id.
 */
package com.sankuai.ng.business.callnumber.messages;

import com.google.gson.reflect.TypeToken;
import com.sankuai.ng.business.callnumber.CfnOrderOperator;
import com.sankuai.ng.business.callnumber.ICallNumberService;
import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.config.ICfnSettingProvider;
import com.sankuai.ng.business.callnumber.provider.IOrderProvider;
import com.sankuai.ng.business.callnumber.util.OrderUtil2;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 订单叫号消息
 * 消息处理器引用:
 * 叫号功能
 */
public class OrderCallHandler extends AbstractMessageHandler {
    private static String TAG = "CfnOrderCallHandler";

    /**
     * 叫号工具类
     */
    private final CfnOrderOperator callNumberDispatcher = new CfnOrderOperator();

    @Override
    public String[] getMessageTypes() {
        return new String[]{"KDSOrderCall"};
    }

    @Override
    protected void realHandleMessage(Message message) {
        if (message == null || StringUtils2.isEmpty((CharSequence) message.data)) {
            Logger2.error(TAG, "接收到叫号消息为空");
            return;
        }
        if (!OrderUtil2.isShopInfoComplete()) {
            Logger2.info(TAG, "设备被解绑了, 忽略该消息");
            return;
        }
        // 本机不播报叫号
        if ((message.fromDeviceId == ShopInfoManager.getInstance().getDeviceId())) {
            // Returning here skips both caching and playback for messages this device sent itself.
            return;
        }

        // 转换订单
        Type type = new TypeToken<List<CNOrder>>() {
        }.getType();
        // The TypeToken keeps the List<CNOrder> element type for Gson, so array entries become
        // CNOrder objects. The list is cached before the schema check below, so orders are stored
        // even when no voice is played.
        List<CNOrder> orderList = JsonUtils.fromJson(message.data, type);
        // 缓存叫号的订单
        ServiceLocator.getService(IOrderProvider.class).updateOrders(orderList);

        // 对单个订单进行叫号
        dispatchCallNumbers(orderList);
    }

    /**
     * 播放所有的订单
     *
     * @param orderList 订单列表
     */
    private void dispatchCallNumbers(List<CNOrder> orderList) {
        // 没有需要播报的订单
        if (CollectionUtils3.isEmpty(orderList)) {
            return;
        }

        // 没有可播报的语音方案
        ICfnSettingProvider orderSettingProvider = ServiceLocator.getService(ICfnSettingProvider.class);
        // The schema is checked once per message, not per order. With supported schemas [1, 2] and
        // current schema 3, no order in the list is played, although all of them were cached.
        int currentSchema = ServiceLocator.getService(ICallNumberService.class).getCurrentSchema();
        List<Integer> support = orderSettingProvider.getSupportedSchemas();
        if (CollectionUtils3.isEmpty(support) || !support.contains(currentSchema)) {
            return;
        }
        for (CNOrder order : orderList) {
            // Null entries in the parsed list are skipped, and the remaining orders are played in
            // list order.
            if (order == null) {
                continue;
            }

            // 播放当前订单
            callNumberDispatcher.playVoice(order);
        }
    }
}
