/*
 * Parses a cloud-queue message into a task id and an action, then hands the task to
 * OdcManager.onNewTask, which starts with the get-task acknowledgement state.
 */
package com.sankuai.sjst.rms.ls.odc.msg;

import com.sankuai.sjst.local.server.mns.MnsMsgHandler;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.odc.service.impl.OdcManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

/**
 * 云端推来的接单任务消息（{"taskId":..,"action":..}）：任务进入接单流程
 */
@Slf4j
@Singleton
public class OdcMsgHandler extends MnsMsgHandler {

    @Inject
    OdcManager odcManager;

    @Inject
    OdcMsgHandler() {
    }

    @Override
    public void handleMsg(String data, String rawMsg, String msgUniqueID) {
        log.info("OdcMsgHandler data:{}, msgUniqueID:{}", data, msgUniqueID);
        OdcTaskMsg msg = GsonUtil.getGson().fromJson(data, OdcTaskMsg.class);
        // Gson returns null for empty input. Either that or a missing taskId drops the message
        // after a warning, because onNewTask needs a primitive task id.
        if (msg == null || msg.getTaskId() == null) {
            log.warn("OdcMsgHandler 消息缺少 taskId: {}", data);
            return;
        }
        // The action may be null and is passed on unchanged.
        odcManager.onNewTask(msg.getTaskId(), msg.getAction());
    }

    @Data
    static class OdcTaskMsg {
        private Long taskId;
        private Integer action;
    }
}
