/*
 * Forwards a customer call-waiter message from the cloud queue to all devices as ODC_CALL_WAITER,
 * without parsing the payload.
 */
package com.sankuai.sjst.rms.ls.odc.msg;

import com.sankuai.sjst.local.server.mns.MnsMsgHandler;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.odc.helper.MsgSendHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 顾客在线呼叫服务员的消息：原样转发给各设备（ODC_CALL_WAITER）
 */
@Slf4j
@Singleton
public class WaiterMsgHandler extends MnsMsgHandler {

    @Inject
    MsgSendHelper msgSendHelper;

    @Inject
    WaiterMsgHandler() {
    }

    @Override
    public void handleMsg(String data, String rawMsg, String msgUniqueID) {
        log.info("WaiterMsgHandler data:{}, msgUniqueID:{}", data, msgUniqueID);
        // broadcastRaw is used so the payload, already JSON, is not serialized again into a quoted
        // string.
        msgSendHelper.broadcastRaw(MessageEnum.ODC_CALL_WAITER, data);
    }
}
