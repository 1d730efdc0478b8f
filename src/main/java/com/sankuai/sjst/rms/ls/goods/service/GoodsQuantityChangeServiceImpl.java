/*
 * Broadcasts a set of changed sale plans in two steps, in this order. First it posts a
 * GoodsSaleQuantityChangeEvent carrying the plans, the store's poi id and the selling-off type.
 * Then it sends the same plans as JSON in one push message to four device kinds. A null or empty
 * list posts and sends nothing.
 */
package com.sankuai.sjst.rms.ls.goods.service;

import com.sankuai.sjst.local.server.push.message.Message;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.goods.event.GoodsSaleQuantityChangeEvent;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlan;
import com.sankuai.sjst.rms.ls.push.service.PushSender;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 库存变化：发 GoodsSaleQuantityChangeEvent 给本地监听者（外卖同步等），并向收银、服务员端、平板推送菜品沽清（DISH_SELLING_OFF）。
 */
@Singleton
public class GoodsQuantityChangeServiceImpl implements IGoodsQuantityChangeService {

    @Inject
    IEventService eventService;

    @Inject
    PushSender pushSender;

    @Inject
    public GoodsQuantityChangeServiceImpl() {
    }

    @Override
    public void quantityChanged(List<GoodsSalePlan> goodsSalePlanList, Integer sellingOffType) {
        if (goodsSalePlanList == null || goodsSalePlanList.isEmpty()) {
            return;
        }
        GoodsSaleQuantityChangeEvent event = new GoodsSaleQuantityChangeEvent();
        event.setGoodsSalePlanList(goodsSalePlanList);
        event.setPoiId(MasterPosContext.getPoiId());
        // This may be null; every caller in GoodsSalePlanServiceImpl passes null.
        event.setSellingOffType(sellingOffType);
        eventService.post(event);
        // The device types are OR-ed into one bit mask; includeSelf comes from the message type's
        // own setting.
        pushSender.send(Message.builder()
                .msgType(MessageEnum.DISH_SELLING_OFF.getType())
                .data(GsonUtil.t2Json(goodsSalePlanList))
                .includeSelf(MessageEnum.DISH_SELLING_OFF.isIncludeMyself())
                .targetDeviceType(DeviceType.MASTER_POS.getType() | DeviceType.SLAVE_POS.getType()
                        | DeviceType.WAITER_APP.getType() | DeviceType.PAD.getType())
                .build());
    }
}
