/*
 * Wraps OrderServiceFeeService calls and, after each one, broadcasts an ORDER_SERVICE_FEE_CHANGED
 * message for the order through PushRemote, tagged with the caller's device id.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderServiceFeeService;
import com.sankuai.sjst.rms.ls.order.to.ServiceFeeOperateReq;
import com.sankuai.sjst.rms.ls.order.to.StopTimeServiceFeeReq;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Slf4j
@Singleton
@Log
public class OrderServiceFeeManager {

    @Inject
    OrderServiceFeeService orderServiceFeeService;

    @Inject
    PushRemote pushRemote;

    @Inject
    public OrderServiceFeeManager() {
    }

    /**
     * 更新服务费
     */
    public int updateServiceFee(ServiceFeeOperateReq req, BaseParam baseParam) throws SQLException {
        // The broadcast follows the update whatever count it returns; if the service throws
        // SQLException, nothing is broadcast.
        int count = orderServiceFeeService.updateServiceFee(req, baseParam);
        pushRemote.broadcastMessage(MessageEnum.ORDER_SERVICE_FEE_CHANGED, req.getOrderId(), Integer.valueOf(baseParam.getDeviceId()));
        return count;
    }

    /**
     * 停止服务费计费
     */
    public int stopTimeServiceFee(StopTimeServiceFeeReq req, BaseParam baseParam) throws SQLException {
        int count = orderServiceFeeService.stopTimeServiceFee(req, baseParam);
        // Unlike updateServiceFee, a count of zero means nothing was stopped, so no change message
        // goes out. printPreBillV2 uses the same count to decide whether to reload the order.
        if(count>0){
            pushRemote.broadcastMessage(MessageEnum.ORDER_SERVICE_FEE_CHANGED, req.getOrderId(), Integer.valueOf(baseParam.getDeviceId()));
        }
        return count;
    }
}
