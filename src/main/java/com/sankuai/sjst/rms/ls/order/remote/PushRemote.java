/*
 * Sends push messages through PushSender for goods-quantity changes, order events, pre-DC status
 * changes and pay-QR results. Each public method builds one Message and sends it once. Broadcasts
 * target a device type, usually ALL_DEVICE_TYPE, while pay results are addressed to a single
 * device id. Payloads, where present, are serialized to JSON with the shared Gson instance, and a
 * null sender device id is replaced by 0.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.google.common.base.MoreObjects;
import com.sankuai.sjst.local.server.push.message.Message;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.common.BroadcastDataTO;
import com.sankuai.sjst.rms.ls.order.common.PayResultTO;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.message.PayResultMsg;
import com.sankuai.sjst.rms.ls.push.service.PushSender;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 推送的远程服务管理
 */
@Singleton
@Log
public class PushRemote {

    /**
     * 所有设备类型
     */
    public static final int ALL_DEVICE_TYPE = DeviceType.getAllDeviceTypeValues();

    /**
     * Field-injected after construction, so it is null until injection has run.
     */
    @Inject
    PushSender pushSender;

    @Inject
    public PushRemote() {
    }

    /**
     * 广播库存变化消息
     */
    public void broadcastGoodsReduceMessage(BaseParam baseParam) {
        // Sends only when notifyReduceMsg is true, with Boolean.FALSE given as the fallback for a
        // null flag. The message carries a type but no data, so receivers learn that quantities
        // changed but not which goods changed. A null baseParam throws here.
        if (ObjectsUtil.getBooleanValue(baseParam.isNotifyReduceMsg(), Boolean.FALSE)) {
            // The sender id falls back to 0 when the param has no device id: getDeviceId()
            // returning null gives 0, and returning 7 gives 7.
            Message message = Message.builder()
                    .fromDeviceId(MoreObjects.firstNonNull(baseParam.getDeviceId(), 0))
                    .includeSelf(MessageEnum.GOODS_QUANTITY_CHANGE.isIncludeMyself())
                    .msgType(MessageEnum.GOODS_QUANTITY_CHANGE.getType())
                    .targetDeviceType(ALL_DEVICE_TYPE)
                    .build();
            pushSender.send(message);
        }
    }

    /**
     * 广播消息推送
     */
    public void broadcastMessage(MessageEnum messageEnum, String orderId, Integer fromDeviceId) {
        // Plain order broadcast; targetOrderId is left null in the payload.
        broadcastMessage(messageEnum, orderId, null, fromDeviceId);
    }

    /**
     * 传入广播消息所需要的参数（orderId、目标订单id、来源设备id）
     */
    public void broadcastMessage(MessageEnum messageEnum, String orderId, String targetOrderId,
                                 Integer fromDeviceId) {
        // The payload holds both order ids and is serialized to JSON by buildMessage.
        BroadcastDataTO to = new BroadcastDataTO(orderId, targetOrderId);
        pushSender.send(buildMessage(messageEnum, fromDeviceId, to));
    }

    /**
     * 广播预DC状态变更消息
     *
     * @param messageEnum 推送参数
     * @param deviceType  目标设备类型
     */
    public void broadcastPreDcMessage(MessageEnum messageEnum, Integer deviceType) {
        //构建消息
        pushSender.send(buildOdcBroadcastMessage(messageEnum, deviceType));
    }

    /**
     * 构建广播消息
     */
    private Message buildMessage(MessageEnum messageEnum, Integer fromDeviceId, BroadcastDataTO data) {
        // Shared builder for order broadcasts: a null fromDeviceId becomes 0, includeSelf and
        // msgType come from the enum, and all device types are targeted.
        return Message.builder()
                .fromDeviceId(MoreObjects.firstNonNull(fromDeviceId, 0))
                .includeSelf(messageEnum.isIncludeMyself())
                .msgType(messageEnum.getType())
                .targetDeviceType(ALL_DEVICE_TYPE)
                .data(GsonUtil.getGson().toJson(data))
                .build();
    }

    /**
     * 发送支付二维码结果
     */
    public void broadcastPayResultMessage(MessageEnum messageEnum, PayResultMsg payResultMsg,
                                          OrderBase base, Integer targetDeviceId) {
        // The pay result is assembled from both the pay message and the order, then sent only to
        // targetDeviceId rather than broadcast by device type.
        PayResultTO payResultTo = buildPayResult(payResultMsg, base);
        pushSender.send(buildPayMessage(messageEnum, targetDeviceId, payResultTo));
    }

    /**
     * 装配支付二维码结果
     */
    private PayResultTO buildPayResult(PayResultMsg payResultMsg, OrderBase base) {
        // Fields are copied across under different names: outOrderId becomes orderId, totalFee
        // becomes payed, createdTime becomes payTime and tradeno becomes tradeNo. businessType and
        // pickupNo come from the order base, not from the pay message.
        PayResultTO payResultTo = new PayResultTO();
        payResultTo.setOrderId(payResultMsg.getOutOrderId());
        payResultTo.setPayed(payResultMsg.getTotalFee());
        payResultTo.setPayType(payResultMsg.getPayType());
        payResultTo.setBusinessType(base.getBusinessType());
        payResultTo.setPickupNo(base.getPickupNo());
        payResultTo.setStatus(payResultMsg.getStatus());
        payResultTo.setPayTime(payResultMsg.getCreatedTime());
        payResultTo.setTradeNo(payResultMsg.getTradeno());
        payResultTo.setQrType(payResultMsg.getQrType());
        return payResultTo;
    }

    /**
     * 构建支付二维码结果广播消息
     */
    private Message buildPayMessage(MessageEnum messageEnum, Integer targetDeviceId, PayResultTO payResultTo) {
        // The sender is the MasterPosContext device id, or 0 when that is null, rather than a
        // value passed in by the caller.
        return Message.builder()
                .fromDeviceId(MoreObjects.firstNonNull(MasterPosContext.getDeviceId(), 0))
                .includeSelf(messageEnum.isIncludeMyself())
                .msgType(messageEnum.getType())
                .targetDeviceId(targetDeviceId)
                .data(GsonUtil.getGson().toJson(payResultTo))
                .build();
    }

    /**
     * The sender id is fixed at 0 and no data is attached. The target is the device type the
     * caller passes, not ALL_DEVICE_TYPE.
     */
    private Message buildOdcBroadcastMessage(MessageEnum messageEnum, Integer deviceType) {
        return Message.builder()
                .fromDeviceId(0)
                .includeSelf(messageEnum.isIncludeMyself())
                .msgType(messageEnum.getType())
                .targetDeviceType(deviceType)
                .build();
    }

}
