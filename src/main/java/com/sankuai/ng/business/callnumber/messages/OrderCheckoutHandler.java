/*
 * Treats several cashier order events, plus the two extra pickup and charge-back types, as a cue
 * to resync orders. After the empty-payload and shop-info checks, it drops messages that arrive
 * within one second of the last accepted one, and pickups sent by this device. Anything left
 * triggers syncOrders on the order provider. The payload is never parsed; only its presence
 * matters.
 */
package com.sankuai.ng.business.callnumber.messages;

import com.sankuai.ng.business.callnumber.provider.IOrderProvider;
import com.sankuai.ng.business.callnumber.util.OrderUtil2;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.sjst.rms.ls.cashier.enums.CashierMessageEnum;

/**
 * 订单状态改变
 * 消息处理器引用:
 * 1. 自动同步订单功能
 */
public class OrderCheckoutHandler extends AbstractMessageHandler {
    private static final String TAG = "CfnOrderCheckoutHandler";

    /**
     * 防抖间隔
     */
    private static final long DEBOUNCE_INTERVAL_MS = 1000L;
    /**
     * 上次处理消息时间
     */
    private long lastHandleTime = 0L;

    @Override
    public String[] getMessageTypes() {
        return new String[]{
                CashierMessageEnum.CALL_ORDER.getType(),
                CashierMessageEnum.MAKE_ORDER.getType(),
                // 取餐
                CashierMessageEnum.PICKUP_ORDER.getType(),
                // 退单
                CashierMessageEnum.REFUND_ORDER.getType(),
                // 作废
                CashierMessageEnum.STRIKE_ORDER.getType(),
                // 设置变更
                CashierMessageEnum.CALL_ORDER_CONFIG_CHANGE.getType(),
                "ORDER_PICKED_UP",
                "ORDER_CHARGE_BACK",
        };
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

        if (!OrderUtil2.isShopInfoComplete()) {
            Logger2.info(TAG, "设备解绑了，不处理该下单消息");
            return;
        }

        // 下单消息防抖
        long now = System.currentTimeMillis();
        // The window is inclusive: if the last accepted message came at 10000 ms, one at 11000 is
        // dropped and one at 11001 passes. Dropped messages do not move lastHandleTime, so the
        // window counts from the last sync, not from the last message.
        if (now - lastHandleTime <= DEBOUNCE_INTERVAL_MS) {
            Logger2.info(TAG, "防抖生效");
            return;
        }

        // 消息过滤
        if (!shouldProcess(message)) {
            Logger2.info(TAG, "当前的消息被过滤了");
            return;
        }

        //刷新间隔长，执行同步操作，重新拉取最新的订单数据
        this.lastHandleTime = now;
        ServiceLocator.getService(IOrderProvider.class).syncOrders(240);
    }

    /**
     * 根据消息的类型限制消息
     *
     * @param message 消息
     * @return 是否处理该消息
     */
    private boolean shouldProcess(Message message) {
        // The type is matched ignoring case. Every other type passes, and a null message is
        // rejected.
        if (message != null) {
            // 当前消息是本设备取餐的消息, 消息则被过滤
            if ("ORDER_PICKED_UP".equalsIgnoreCase(message.msgType)
                    && message.fromDeviceId == ShopInfoManager.getInstance().getDeviceId()) {
                return false;
            }

            return true;
        }

        return false;
    }
}
