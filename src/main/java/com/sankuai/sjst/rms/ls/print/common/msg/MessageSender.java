/*
 * Builds push messages for the print module and hands them to PushSender. A job schedule goes to
 * one target device as Gson JSON. It uses database retry with a timeout of 5 × 60 × 1000 = 300000
 * ms. Job status, printer status and printer-list changes go through broadcast. broadcast targets
 * every device type and sets no retry type or timeout. In both paths the sender id is the master
 * POS device id, or 0 when the context has none.
 */
package com.sankuai.sjst.rms.ls.print.common.msg;

import com.google.common.base.MoreObjects;
import com.sankuai.sjst.local.server.push.message.Message;
import com.sankuai.sjst.local.server.push.message.RetryType;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.print.push.msg.JobScheduleMsg;
import com.sankuai.sjst.rms.ls.print.push.msg.JobStatusMsg;
import com.sankuai.sjst.rms.ls.print.push.msg.PrinterStatusMsg;
import com.sankuai.sjst.rms.ls.push.service.PushSender;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 打印模块的推送：打印任务发给驱动打印机的设备（PRINT_JOB_SCHEDULE），任务状态、打印机状态与列表变化广播给各设备
 */
@Singleton
public class MessageSender {

    /**
     * 打印任务在设备离线时存库重发，超时放弃（毫秒）
     */
    private static final long JOB_TIMEOUT = 5 * 60 * 1000L;

    @Inject
    PushSender pushSender;

    @Inject
    public MessageSender() {
    }

    /**
     * 把任务发给驱动打印机的设备
     */
    public void sendJobSchedule(int deviceId, JobScheduleMsg msg) {
        // firstNonNull substitutes 0 when MasterPosContext has no device id yet, for example
        // before the master POS is known.
        pushSender.send(Message.builder()
                .fromDeviceId(MoreObjects.firstNonNull(MasterPosContext.getDeviceId(), 0))
                .includeSelf(MessageEnum.PRINT_JOB_SCHEDULE.isIncludeMyself())
                .msgType(MessageEnum.PRINT_JOB_SCHEDULE.getType())
                .targetDeviceId(deviceId)
                .data(GsonUtil.getGson().toJson(msg))
                .retryType(RetryType.DATABASE)
                .timeout(JOB_TIMEOUT)
                .build());
    }

    public void sendJobStatus(JobStatusMsg msg) {
        broadcast(MessageEnum.PRINT_JOB_STATUS, GsonUtil.getGson().toJson(msg));
    }

    public void sendPrinterStatus(PrinterStatusMsg msg) {
        broadcast(MessageEnum.PRINTER_STATUS, GsonUtil.getGson().toJson(msg));
    }

    public void sendPrinterList() {
        // The message carries no data, so the message type alone tells receivers that the printer
        // list changed.
        broadcast(MessageEnum.PRINTER_LIST, null);
    }

    private void broadcast(MessageEnum messageEnum, String data) {
        pushSender.send(Message.builder()
                .fromDeviceId(MoreObjects.firstNonNull(MasterPosContext.getDeviceId(), 0))
                .includeSelf(messageEnum.isIncludeMyself())
                .msgType(messageEnum.getType())
                .targetDeviceType(DeviceType.getAllDeviceTypeValues())
                .data(data)
                .build());
    }
}
