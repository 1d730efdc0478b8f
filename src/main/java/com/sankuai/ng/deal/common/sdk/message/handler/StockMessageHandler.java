/*
 * Treats any cloud stock message as a signal to reload, ignoring its content, even when it is
 * null. It first refreshes StockManager and then runs a goods stock synchronization, in that
 * order.
 */
package com.sankuai.ng.deal.common.sdk.message.handler;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.deal.common.sdk.stock.StockManager;
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.KtStockSettingType;
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.StockSynchronizer;

/**
 * @description 云端库存变化消息回调，通知刷新库存数据
 */
public class StockMessageHandler implements MessageHandler {

    public static final String TAG = "StockMessageHandler";

    @Override
    public void handleMessage(Message message) {
        Logger2.info(TAG, "收到云端库存变化信息，强制刷新库存");
        StockManager.getInstance().requestStockSync(true);
        StockSynchronizer.Companion.triggerSync(KtStockSettingType.GOODS);
    }
}
