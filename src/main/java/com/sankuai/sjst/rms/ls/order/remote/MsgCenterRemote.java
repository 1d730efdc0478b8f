/*
 * Sends and clears message-center notices for book orders through MsgCenterSender. The timeout
 * notice title is built from the order's book time.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.push.service.MsgCenterSender;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@Singleton
public class MsgCenterRemote {

    @Inject
    MsgCenterSender msgCenterSender;

    @Inject
    public MsgCenterRemote() {
    }

    public void sendBookOrderMakeTimeOut(OrderBase orderBase) {
        msgCenterSender.sendBookOrderMakeTimeOut(orderBase.getOrderId(), buildBookOrderMakeTimeOutTitle(orderBase));
    }

    public void removeBookOrderMsg(String bookOrderId) {
        msgCenterSender.removeBookOrderMsg(bookOrderId);
    }

    private String buildBookOrderMakeTimeOutTitle(OrderBase orderBase) {
        long secretBookTime = orderBase.getBookTime();
        // The millisecond book time is shown as hour and minute only, so the date is left out of
        // the title. For example, an 18:30 book time gives "[预点餐]18:30用餐，…".
        return "[预点餐]" + DateUtils.format("HH:mm", new Date(secretBookTime)) + "用餐，超时未下单制作请尽快处理";
    }

}
