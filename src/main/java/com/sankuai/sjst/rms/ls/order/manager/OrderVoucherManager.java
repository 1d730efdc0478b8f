/*
 * Runs offline voucher payment and cancellation through OrderVoucherService, then broadcasts
 * ORDER_PAY_CHANGED for the request's order with the device id from baseParam. The push follows
 * the service call, so a thrown SQLException means no push. The fields are public and set by
 * OrderVoucherManager_MembersInjector after the empty constructor runs.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderVoucherService;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayReq;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayResp;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Singleton
@Log
@Slf4j
public class OrderVoucherManager {

    @Inject
    public OrderVoucherService orderVoucherService;

    @Inject
    public PushRemote pushRemote;

    @Inject
    public OrderVoucherManager() {
    }

    public Integer pay(OfflineVoucherPayReq voucherPayReq, BaseParam baseParam) throws SQLException {
        // Returns the service's int count boxed as Integer.
        int r = orderVoucherService.pay(voucherPayReq, baseParam);
        pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, voucherPayReq.getOrderId(), Integer.valueOf(baseParam.getDeviceId()));
        return r;
    }

    public OfflineVoucherPayResp payV2(OfflineVoucherPayReq voucherPayReq, BaseParam baseParam) throws SQLException {
        // Same flow as pay, but returns the service's response object instead of a count.
        OfflineVoucherPayResp payResp = orderVoucherService.payV2(voucherPayReq, baseParam);
        pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, voucherPayReq.getOrderId(), Integer.valueOf(baseParam.getDeviceId()));
        return payResp;
    }

    public Integer payCancel(OfflineVoucherPayCancelReq voucherPayCancelReq, BaseParam baseParam) throws SQLException {
        // Cancelling also pushes ORDER_PAY_CHANGED, so listeners treat pay and cancel alike.
        int r = orderVoucherService.payCancel(voucherPayCancelReq, baseParam);
        pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, voucherPayCancelReq.getOrderId(), Integer.valueOf(baseParam.getDeviceId()));
        return r;
    }
}
