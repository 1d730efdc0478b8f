/*
 * Pushes a table-status-change message through PushSender; TableConfigListener calls it last,
 * after the configuration is rewritten and the cache is refreshed.
 */
package com.sankuai.sjst.rms.ls.table.helper;

import com.sankuai.sjst.local.server.push.message.Message;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.push.service.PushSender;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 桌台消息：桌台配置变化后通知主、副收银、服务员端与平板刷新桌台。
 */
@Singleton
public class MsgSendHelper {

    @Inject
    PushSender pushSender;

    @Inject
    public MsgSendHelper() {
    }

    public void sendTableChanged() {
        // The message carries only a type and a target mask built by ORing four device type codes.
        pushSender.send(Message.builder()
                .msgType(MessageEnum.TABLE_STATUS_CHANGE.getType())
                .targetDeviceType(DeviceType.MASTER_POS.getType() | DeviceType.SLAVE_POS.getType()
                        | DeviceType.WAITER_APP.getType() | DeviceType.PAD.getType())
                .build());
    }
}
