/*
 * Receives takeout messages through this MnsMsgHandler and passes each non-empty payload unchanged
 * to WaimaiEventService.broadcast, which pushes it to every device type.
 */
package com.sankuai.sjst.rms.ls.wm.msg;

import com.sankuai.sjst.local.server.mns.MnsMsgHandler;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.push.service.MsgCenterSender;
import com.sankuai.sjst.rms.ls.push.service.PushSender;
import com.sankuai.sjst.rms.ls.wm.cache.ConfirmModeCache;
import com.sankuai.sjst.rms.ls.wm.event.service.WaimaiEventService;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 云端外卖消息：外卖单有变化时转给外卖事件服务广播到各设备
 */
@Slf4j
@Singleton
public class WmMsgHandler extends MnsMsgHandler {

    @Inject
    PushSender pushSender;

    @Inject
    ConfirmModeCache confirmModeCache;

    @Inject
    WaimaiEventService waimaiEventService;

    @Inject
    MsgCenterSender msgCenterSender;

    @Inject
    public WmMsgHandler() {
    }

    @Override
    public void handleMsg(String data, String msgId, String produceBid) {
        // An empty payload is logged with its msgId and dropped, so devices are never pushed a
        // blank WAIMAI message.
        if (StringUtils.isEmpty(data)) {
            log.warn("waimai mns data is empty, msgId={}", msgId);
            return;
        }
        // No parsing happens here; devices receive exactly the text the message carried.
        waimaiEventService.broadcast(data);
    }
}
