/*
 * Builds push messages for the accept flow and hands them to PushSender, addressed to every device
 * type. Both object-based overloads end in broadcastRaw. A payload object is serialized with Gson,
 * while a ready JSON string passes through untouched.
 */
package com.sankuai.sjst.rms.ls.odc.helper;

import com.sankuai.sjst.local.server.push.message.Message;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.push.service.MsgCenterSender;
import com.sankuai.sjst.rms.ls.push.service.PushSender;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;
import lombok.extern.slf4j.Slf4j;

/**
 * 扫码点餐的推送：把接单相关消息（新订单、自动接单成功、刷新接单页、呼叫服务员……）广播给所有设备
 */
@Slf4j
@Singleton
public class MsgSendHelper {

    @Inject
    PushSender pushSender;

    @Inject
    Lazy<MsgCenterSender> msgCenterSender;

    @Inject
    public MsgSendHelper() {
    }

    public void broadcast(MessageEnum messageEnum) {
        broadcast(messageEnum, null);
    }

    /**
     * data 不为空时以 json 放入消息体
     */
    public void broadcast(MessageEnum messageEnum, Object data) {
        // Null data stays null instead of becoming the JSON string "null".
        broadcastRaw(messageEnum, data == null ? null : GsonUtil.getGson().toJson(data));
    }

    /**
     * data 为已成形的消息体（json 字符串），原样放入
     */
    public void broadcastRaw(MessageEnum messageEnum, String data) {
        // The sender device id is 0. Whether the sending device also gets the message comes from
        // the enum's includeMyself flag. The target list covers all device types.
        Message message = Message.builder()
                .fromDeviceId(0)
                .includeSelf(messageEnum.isIncludeMyself())
                .msgType(messageEnum.getType())
                .targetDeviceType(DeviceType.getAllDeviceTypeValues())
                .data(data)
                .build();
        log.info("odc broadcast {}", messageEnum.getType());
        pushSender.send(message);
    }
}
