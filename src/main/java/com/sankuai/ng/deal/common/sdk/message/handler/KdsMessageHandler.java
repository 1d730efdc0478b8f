/*
 * Watches kitchen display updates and acts only on those that concern the order currently open. It
 * caches such an update in DealDataContext and posts a sticky KDS_STRIKE_INFO_CHANGE event that
 * carries it. Messages are dropped early when the KDS strike-sync switch is off (logged as an
 * error), when the deal SDK is not initialized, or when there is no current order with an id. They
 * are also dropped when the parsed update is null or has no kitchen orders.
 */
package com.sankuai.ng.deal.common.sdk.message.handler;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventBus;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSwitch;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.DealSdkManager;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.kds.event.KdsOrderUpdateEvent;
import com.sankuai.sjst.rms.ls.kds.to.KdsKitchenOrderTO;

import java.util.List;

/**
 * @description KDS消息回调，如果是当前订单的划菜信息变更，则缓存划菜信息，并通知划菜变更
 */
public class KdsMessageHandler implements MessageHandler {

    @Override
    public void handleMessage(Message message) {
        if (!GoodsSwitch.isKdsStrikeSyncEnabled()) {
            Logger2.error("KdsMessageHandler", "同步kds划菜信息开关已关闭，但是仍然收到划菜同步消息，@kds_owner");
            return;
        }
        if (!DealSdkManager.getInstance().isInitialized()) {
            return;
        }
        if (message == null) {
            return;
        }
        // kds只处理当前订单的，其他的不处理
        Order currentOrder = DealDataContext.getInstance().getCurrentOrder();
        // The current order is checked before parsing, so nothing is parsed when there is no order
        // to match against.
        if (currentOrder == null || StringUtils2.isEmpty(currentOrder.getOrderId())) {
            return;
        }

        KdsOrderUpdateEvent kdsOrderUpdateEvent = JsonUtils.fromJson(message.data, KdsOrderUpdateEvent.class);
        if (kdsOrderUpdateEvent == null) {
            return;
        }
        List<KdsKitchenOrderTO> kitchenOrders = kdsOrderUpdateEvent.getKitchenOrders();
        if (CollectionUtils2.isEmpty(kitchenOrders)) {
            return;
        }

        boolean isMatch = false;
        String currentOrderId = currentOrder.getOrderId();
        // A kitchen order matches when its trade number equals the current order id or appears in
        // the current order's sub-order id list. The first match ends the loop.
        List<String> subOrderNoList = currentOrder.getSubOrderIds();
        for (KdsKitchenOrderTO kitchenOrder : kitchenOrders) {
            if (StringUtils2.isEquals(kitchenOrder.getTradeNo(), currentOrderId) || subOrderNoList.contains(kitchenOrder.getTradeNo())) {
                isMatch = true;
                break;
            }
        }
        if (isMatch) {
            // The whole update is cached, including kitchen orders for other trades, as long as
            // one matched. Caching comes before the post, so the cache already holds the update
            // when the event goes out.
            DealDataContext.getInstance().cacheKdsOrderUpdate(kdsOrderUpdateEvent);
            // 通知划菜变更
            EventBus.post(new CampaignApplyEvent.Builder().
                    eventType(EventTypeEnum.KDS_STRIKE_INFO_CHANGE)
                    .data(kdsOrderUpdateEvent)
                    .sticky(true)
                    .build());
        }

    }
}
