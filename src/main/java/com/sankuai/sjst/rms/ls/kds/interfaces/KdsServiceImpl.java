/*
 * Forwards order sync, whole-order refund and single-dish refund DTOs to KDS devices as push
 * messages, and reports KDS mode by whether any KDS device is registered. Each sync or refund
 * method logs an error and returns on a null DTO. Otherwise it stamps the DTO's channel code as
 * INTELLIGENCE and passes the DTO to sendKdsMsg. sendKdsMsg picks the message type by matching the
 * DTO's exact runtime class against KDSEventEnum. It then serialises the DTO to JSON and pushes it
 * to the KDS device type for the current store.
 */
package com.sankuai.sjst.rms.ls.kds.interfaces;

import com.sankuai.sjst.local.server.annotation.Service;
import com.sankuai.sjst.local.server.push.message.Message;
import com.sankuai.sjst.local.server.push.message.RetryType;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.ls.log.RequestLog;
import com.sankuai.sjst.rms.kds.facade.enums.ChannelCode;
import com.sankuai.sjst.rms.kds.facade.order.dto.DishRefundDTO;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderDTO;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderRefundDTO;
import com.sankuai.sjst.rms.kds.facade.order.enums.KDSEventEnum;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.kds.service.KdsBaseService;
import com.sankuai.sjst.rms.ls.login.service.IDeviceService;
import com.sankuai.sjst.rms.ls.push.service.PushSender;

import java.io.Serializable;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * Kds消息管理服务
 *
 */
@Slf4j
@Service
@Singleton
public class KdsServiceImpl implements IKdsService {

    @Inject
    IDeviceService deviceService;

    @Inject
    PushSender pushSender;

    @Inject
    KdsBaseService kdsBaseService;

    @Inject
    public KdsServiceImpl() {
    }

    @Override
    @RequestLog
    public void syncOrder(OrderDTO orderDTO) {
        if (orderDTO == null) {
            log.error("[kds] [syncOrder] orderDTO is null");
            return;
        }
        log.info("[kds] [syncOrder] tradeNo:{}, subTradeNo:{}, order:{}", orderDTO.getTradeNo(),
            orderDTO.getSubOrderNo(), orderDTO);
        // The channel code is written onto the caller's own DTO before it is serialised, so the
        // caller sees the change and the pushed JSON carries INTELLIGENCE.
        orderDTO.setChannelCode(ChannelCode.INTELLIGENCE);
        sendKdsMsg(orderDTO);
    }

    @Override
    @RequestLog
    public void refundOrder(OrderRefundDTO orderRefundDTO) {
        if (orderRefundDTO == null) {
            log.error("[kds] [refundOrder] orderRefundDTO is null");
            return;
        }
        log.info("[kds] [refundOrder] tradeNo:{}, subTradeNo:{}, order:{}", orderRefundDTO.getTradeNo(),
            orderRefundDTO.getSubTradeNo(), orderRefundDTO);
        orderRefundDTO.setChannelCode(ChannelCode.INTELLIGENCE);
        sendKdsMsg(orderRefundDTO);
    }

    @Override
    @RequestLog
    public void refundDish(DishRefundDTO dishRefundDTO) {
        if (dishRefundDTO == null) {
            log.error("[kds] [refundDish] dishRefundDTO is null");
            return;
        }
        log.info("[kds] [refundDish] dishRefundDTO:{}", dishRefundDTO);
        dishRefundDTO.setChannelCode(ChannelCode.INTELLIGENCE);
        sendKdsMsg(dishRefundDTO);
    }

    @Override
    @RequestLog
    public boolean isMtKdsMode() {
        // Returns true when the device service returns at least one KDS device id, and false when
        // the list is empty.
        return CollectionUtils.isNotEmpty(deviceService.getDeviceIdsByDeviceType(DeviceType.KDS.getType()));
    }

    /**
     * 消息推送给kds设备
     */
    @RequestLog
    public void sendKdsMsg(Serializable dto) {
        // The event is resolved before the message is built, so a null or unregistered DTO throws
        // RmsException and nothing is pushed.
        KDSEventEnum kdsEvent = getKdsEventByData(dto);
        // The sender device and store come from the master POS context, and retries are kept in
        // the database. The timeout is 1000 * 60 * 30 = 1,800,000, which is 30 minutes in
        // milliseconds.
        Message kdsPushMessage = Message.builder().msgType(kdsEvent.getType())
            .data(GsonUtil.t2Json(dto))
            .fromDeviceId(MasterPosContext.getDeviceId())
            .targetDeviceType(DeviceType.KDS.getType())
            .poiId(MasterPosContext.getPoiId())
            .retryType(RetryType.DATABASE)
            .timeout(1000L * 60 * 30)
            .build();
        pushSender.send(kdsPushMessage, true);
    }

    /**
     * 根据消息数据的类型查找对应的kds事件，多个匹配时取最后一个
     */
    private KDSEventEnum getKdsEventByData(Serializable data) {
        // sendKdsMsg is public, so a direct call with null ends here and throws instead of
        // reaching the push.
        if (data == null) {
            throw new RmsException(ExceptionCode.KDS_MESSAGE_ILLEGAL, data);
        }
        KDSEventEnum find = null;
        for (KDSEventEnum kdsEventEnum : KDSEventEnum.values()) {
            // Matching uses exact class equality, so a subclass of a registered DTO class does not
            // match. The loop does not break, so if several events share one class, the last in
            // declaration order is used.
            if (data.getClass().equals(kdsEventEnum.getKlass())) {
                find = kdsEventEnum;
            }
        }
        if (find == null) {
            throw new RmsException(ExceptionCode.KDS_MESSAGE_ILLEGAL, data);
        }
        return find;
    }

}
