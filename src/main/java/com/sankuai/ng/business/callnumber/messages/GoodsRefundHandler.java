/*
 * Reacts to dish-refund messages by gathering the trade numbers of the refunded items and asking
 * the order provider to refresh those orders. The refresh stream is subscribed with the default
 * observer. A message is logged and dropped when it has no data, when shop info is incomplete, or
 * when it parses to no refund items.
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
import com.sankuai.sjst.rms.ls.kds.bo.DishRefundDTO;
import com.sankuai.sjst.rms.ls.kds.bo.RefundOrderItemDTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 菜品退单
 */
public class GoodsRefundHandler extends AbstractMessageHandler {
    private static final String TAG = "CfnGoodsRefundHandler";

    @Override
    public String[] getMessageTypes() {
        return new String[]{"KDSDishRefund"};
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

        // Checked before parsing, so a device without complete shop info never parses the payload
        // or calls the provider.
        if (!OrderUtil2.isShopInfoComplete()) {
            Logger2.info(TAG, "设备解绑了， 不处理该退菜消息");
            return;
        }
        DishRefundDTO dishRefundDTO = JsonUtils.fromJson(message.data, DishRefundDTO.class);

        if (dishRefundDTO == null || CollectionUtils3.isEmpty(dishRefundDTO.getRefundOrderItemDTOList())) {
            Logger2.error(TAG, "转换的数据为空");
            return;
        }
        // A set collapses repeats: items with trade numbers A, A and B give a refresh request for
        // A and B only, so each order is refreshed once per message.
        Set<String> listIds = new HashSet<>();
        if (dishRefundDTO.getRefundOrderItemDTOList() != null) {
            for (RefundOrderItemDTO itemDTO : dishRefundDTO.getRefundOrderItemDTOList()) {
                listIds.add(itemDTO.getTradeNo());
            }
        }
        if (listIds.size() > 0) {
            ServiceLocator.getService(IOrderProvider.class).refreshOrders(new ArrayList<>(listIds)).subscribe(ObserverFactory.defaultObserver());
        }
    }

}
