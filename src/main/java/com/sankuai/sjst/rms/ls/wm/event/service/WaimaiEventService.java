/*
 * Rebroadcasts a takeout-order payload to every device type through PushSender as a WAIMAI
 * message, leaving the payload untouched.
 */
package com.sankuai.sjst.rms.ls.wm.event.service;

import com.google.common.base.MoreObjects;
import com.sankuai.sjst.local.server.push.message.Message;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.kds.interfaces.IKdsService;
import com.sankuai.sjst.rms.ls.push.service.MsgCenterSender;
import com.sankuai.sjst.rms.ls.push.service.PushSender;
import com.sankuai.sjst.rms.ls.wm.print.PrintRemote;
import com.sankuai.sjst.rms.ls.wm.remote.WmRemote;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 外卖订单事件：云端推来的外卖单变化原样广播给各设备（WAIMAI 消息），设备据此刷新外卖单
 */
@Singleton
public class WaimaiEventService {

    @Inject
    CloudApi cloudApi;

    @Inject
    PrintRemote printRemote;

    @Inject
    MsgCenterSender msgCenterSender;

    @Inject
    PushSender pushSender;

    @Inject
    WmRemote wmRemote;

    @Inject
    IKdsService kdsService;

    @Inject
    public WaimaiEventService() {
    }

    public void broadcast(String data) {
        // The sender id is the master POS device id, or 0 when that id is null, which keeps
        // firstNonNull from throwing. Whether the sender also gets the message follows the WAIMAI
        // enum's includeMyself flag. The data string is sent exactly as the caller passed it.
        pushSender.send(Message.builder()
                .fromDeviceId(MoreObjects.firstNonNull(MasterPosContext.getDeviceId(), 0))
                .includeSelf(MessageEnum.WAIMAI.isIncludeMyself())
                .msgType(MessageEnum.WAIMAI.getType())
                .targetDeviceType(DeviceType.getAllDeviceTypeValues())
                .data(data)
                .build());
    }
}
