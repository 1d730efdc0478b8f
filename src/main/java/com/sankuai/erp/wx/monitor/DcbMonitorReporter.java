/*
 * Turns DCB device events into DCBMonitorInfo records and passes them to the inherited report
 * method. The events are connect, status change, download, resolve, hand-off to the business side
 * and transfer to the device. Every record starts from buildBaseInfo, which reads brand, model and
 * version values cached against the server object under the MonitorKeys names, so those values
 * need to be stored before reporting. Results use 0 for success and 1 for failure. The message
 * text goes to errMsg on failure and to desc on success.
 */
package com.sankuai.erp.wx.monitor;

import com.sankuai.erp.peripheral.monitor.ObjectPropertyCache;
import com.sankuai.erp.peripheral.monitor.PeripheralReporter;
import com.sankuai.erp.wx.bean.ConnectTypeEnum;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.bean.MessageTypeEnum;
import com.sankuai.erp.wx.bean.ParseMessageResultType;
import com.sankuai.erp.wx.util.CommonUtils;
import com.sankuai.ng.business.common.monitor.bean.peripheral.DCBMonitorInfo;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralActionEnum;
import com.sankuai.ng.business.common.monitor.bean.peripheral.PeripheralDeviceEnum;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @desc 设备相关的监控指标收集
 */
public class DcbMonitorReporter extends PeripheralReporter {
    private static volatile DcbMonitorReporter instance;
    /**
     * DCB的模块code
     */
    private static final int MODULE_TYPE = 100;

    /**
     * Five minutes in milliseconds (300000), the quiet window that reportStatusChange applies to
     * repeated, unchanged states.
     */
    private static final int STATUS_INTERVAL_MS = 5 * 60 * 1000;
    private static final Logger LOG = LoggerFactory.getLogger("dcb.DcbMonitorReporter");

    /**
     * Double-checked creation: the lock is taken only while no instance exists. The inner null
     * check stops two threads that both saw null from each building a reporter.
     */
    public static DcbMonitorReporter getInstance() {
        if (instance == null) {
            synchronized (DcbMonitorReporter.class) {
                if (instance == null) {
                    instance = new DcbMonitorReporter();
                }
            }
        }
        return instance;
    }

    /**
     * The driver type is always reported as USB. On success, exceptionMsg is reused as the
     * description.
     */
    public void reportConnect(Object server, boolean isSuccess, String exceptionMsg) {
        DCBMonitorInfo monitorInfo = buildBaseInfo(server)
                .withAction(PeripheralActionEnum.DCB_BASE_DEVICE_CONNECT.name())
                .withResult(isSuccess ? 0 : 1)
                .withErrMsg(isSuccess ? null : exceptionMsg)
                .withDriverType(ConnectTypeEnum.USB_TYPE.getCode())
                .withDesc(isSuccess ? exceptionMsg : null)
                .build();
        report(monitorInfo);
    }

    /**
     * Event time defaults to the current wall clock. reportDownload, reportSendToBusiness and
     * reportTransfer replace it with their own timestamp.
     */
    private DCBMonitorInfo.DCBMonitorInfoBuilder buildBaseInfo(Object server) {
        return DCBMonitorInfo.DCBMonitorInfoBuilder.aDCBMonitorInfo()
                .withDcbHardwareVersion(ObjectPropertyCache.getValue(server, MonitorKeys.DCB_HARDWARE_VERSION))
                .withType(PeripheralDeviceEnum.DCB_CDB.getType())
                .withSelectedBrand(ObjectPropertyCache.getValue(server, MonitorKeys.SELECT_BRAND))
                .withSelectedModel(ObjectPropertyCache.getValue(server, MonitorKeys.SELECT_MODEL))
                .withBrand(ObjectPropertyCache.getValue(server, MonitorKeys.TRULY_BRAND))
                .withModel(ObjectPropertyCache.getValue(server, MonitorKeys.TRULY_MODEL))
                .withFirmwareVersion(ObjectPropertyCache.getValue(server, MonitorKeys.WX_HARDWARE_VERSION))
                .withSdkVersion(ObjectPropertyCache.getValue(server, MonitorKeys.SDK_VERSION))
                .withMonitorType(1)
                .withModuleType(MODULE_TYPE)
                .withEventTime(System.currentTimeMillis());
    }

    /**
     * 状态未变化时，5分钟内只上报一次
     */
    public void reportStatusChange(Object server, boolean isOldStatus, boolean isNowStatus, String desc) {
        // A lastTime of 0 or less means no earlier report is on record, and interval then stays 0.
        long lastTime = ObjectPropertyCache.getLong(server, MonitorKeys.LAST_STATUS_NOTIFY_TIME);
        // Monotonic time keeps the interval unaffected by wall-clock changes, so the stored value
        // is only comparable with other monotonicMillis readings.
        long nowTime = CommonUtils.monotonicMillis();
        long interval = 0L;
        if (lastTime > 0L) {
            interval = nowTime - lastTime;
        }
        // The call is skipped only when the state is unchanged, an earlier report exists and at
        // most five minutes have passed. For example, a last report at 1000 and now 200000 with
        // both states true gives 199000, which is under 300000, so nothing is sent. A change from
        // true to false is always sent.
        if (isNowStatus == isOldStatus && lastTime > 0L && interval <= STATUS_INTERVAL_MS) {
            return;
        }
        // The timestamp is stored before the report is built, so the next call measures from this
        // attempt.
        ObjectPropertyCache.putLong(server, MonitorKeys.LAST_STATUS_NOTIFY_TIME, nowTime);
        // States map true to 0 and false to 1, matching the result coding. costTime carries the
        // gap since the previous report.
        DCBMonitorInfo monitorInfo = buildBaseInfo(server)
                .withAction(PeripheralActionEnum.DCB_BASE_DEVICE_STATUS_CHANGE.name())
                .withDesc(desc)
                // 间隔时间
                .withCostTime(interval)
                .withOldState(isOldStatus ? 0 : 1)
                .withNewState(isNowStatus ? 0 : 1)
                .build();
        report(monitorInfo);
    }

    public void reportDownload(Object server, boolean isSuccess, long timestamp, int costTime, String extraMsg) {
        DCBMonitorInfo monitorInfo = buildBaseInfo(server)
                .withAction(PeripheralActionEnum.DCB_BASE_DOWNLOAD_DATA.name())
                .withResult(isSuccess ? 0 : 1)
                .withErrMsg(isSuccess ? null : extraMsg)
                .withDesc(isSuccess ? extraMsg : null)
                .withEventTime(timestamp)
                .withCostTime(costTime)
                .build();
        report(monitorInfo);
    }

    /**
     * Records the parsing of device data; messageId may be null, as reportResolveError passes it.
     */
    public void reportResolve(Object server, boolean isSuccess,
                              String messageId, int dataLen, int messageType, int errType,
                              String msg) {
        DCBMonitorInfo monitorInfo = buildBaseInfo(server)
                .withAction(PeripheralActionEnum.DCB_BASE_RESOLVE_DATA.name())
                .withResult(isSuccess ? 0 : 1)
                .withErrMsg(isSuccess ? null : msg)
                .withDesc(isSuccess ? msg : null)

                .withMessageId(messageId)
                .withDataLen(dataLen)
                .withMessageType(messageType)
                .withErrorType(errType)
                .build();
        report(monitorInfo);
    }

    /**
     * 上报串口纬度的数据解析异常
     * @param server
     * @param dataLen
     * @param messageType
     * @param errType
     * @param errMsg
     */
    public void reportResolveError(Object server, int dataLen, MessageTypeEnum messageType, ParseMessageResultType errType, String errMsg) {
        // Both enums must be non-null, because their type codes are read directly.
        reportResolve(server, false, null, dataLen, messageType.getTypeCode(), errType.getTypeCode(), errMsg);
    }

    /**
     * 上报解析数据传递到业务方的时间点
     * @param server
     * @param isSuccess
     * @param length
     * @param messageId
     * @param messageType
     * @param sendToServerTimeStamp 发送到业务方的时间戳
     * @param exceptionMsg
     */
    public void reportSendToBusiness(Object server, boolean isSuccess, int length, String messageId, int messageType, long sendToServerTimeStamp, String exceptionMsg) {
        LOG.debug("reportSendMessageToBusinessSide {}", messageId);
        DCBMonitorInfo monitorInfo = buildBaseInfo(server)
                .withAction(PeripheralActionEnum.DCB_BASE_SEND_DATA_TO_LS.name())
                .withResult(isSuccess ? 0 : 1)
                .withErrMsg(isSuccess ? null : exceptionMsg)
                .withDesc(isSuccess ? exceptionMsg : null)
                .withDataLen(length)
                .withEventTime(sendToServerTimeStamp)
                .withMessageType(messageType)
                .withMessageId(messageId)
                .build();
        report(monitorInfo);
    }

    /**
     * 上报消息传递到业务方的时间
     * @param server
     * @param success
     * @param message
     * @param sendToServerTimeStamp
     * @param exceptionMsg
     */
    public void reportMessage(Object server, boolean success, Message message, long sendToServerTimeStamp, String exceptionMsg) {
        // Unpacks the length, id and type code from the message; message and its type enum must
        // not be null.
        reportSendToBusiness(server, success, message.getDataLen(), message.getUniqueKey(), message.getMessageTypeEnum().getTypeCode(), sendToServerTimeStamp, exceptionMsg);
    }

    /**
     * Records a transfer of data to the DCB device, with its own event timestamp and cost time.
     */
    public void reportTransfer(Object server, boolean isSuccess,
                               int dataLen, long timestamp, int costTime,
                               String messageId, int messageType,
                               String msg) {
        DCBMonitorInfo monitorInfo = buildBaseInfo(server)
                .withAction(PeripheralActionEnum.DCB_BASE_TRANSFER_DATA_TO_DCB.name())
                .withResult(isSuccess ? 0 : 1)
                .withErrMsg(isSuccess ? null : msg)
                .withDesc(isSuccess ? msg : null)
                .withDataLen(dataLen)
                .withMessageType(messageType)
                .withMessageId(messageId)
                .withEventTime(timestamp)
                .withCostTime(costTime)
                .build();
        report(monitorInfo);
    }
}
