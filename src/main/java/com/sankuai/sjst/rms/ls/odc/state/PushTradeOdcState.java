/*
 * Places the in-store order for a task: builds caller info, fetches the order from the center,
 * calls the order service, saves the resulting ids locally and hands the context to
 * AcceptFinishOdcState. A failure at any of these points throws and skips the finish step.
 */
package com.sankuai.sjst.rms.ls.odc.state;

import com.sankuai.sjst.rms.ls.common.cloud.response.OdcOrderResp;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.odc.service.OdcConfigService;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.service.DcOrderService;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import org.apache.thrift.TException;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;

/**
 * 下单：把任务交给店内订单（按接单中心的订单详情下到桌台上），记下生成的店内订单，随后完成接单
 */
@Singleton
public class PushTradeOdcState extends AbstractOdcState {

    @Inject
    AcceptFinishOdcState acceptFinishOdcState;

    /**
     * Lazy, so the order service is only created on the first get().
     */
    @Inject
    Lazy<DcOrderService.Iface> dcOrderService;

    @Inject
    OdcConfigService odcConfigService;

    @Inject
    public PushTradeOdcState() {
    }

    @Override
    public void handle(OdcContext context) {
        // 操作人为接单的员工，自动接单时为系统（0）
        BaseParam param = new BaseParam();
        param.setDeviceId(RequestContext.getDeviceId());
        // A non-numeric operator makes Integer.valueOf throw; e.g. "1024" gives account 1024, and
        // null gives 0.
        param.setAccountId(context.getOperator() == null ? 0 : Integer.valueOf(context.getOperator()));
        param.setDeviceType(RequestContext.getDeviceType());
        // 离线时接单中心不返回订单，按网络异常结束接单
        OdcOrderResp resp = acceptOrderCenterService.queryOrder(context.getTaskId());
        if (resp == null) {
            throw new RmsException(ExceptionCode.ODC_NETWORK_ERROR);
        }
        OrderTO placed;
        try {
            placed = dcOrderService.get().placeOdcOrder(resp.getOrderTO(), param);
        } catch (SQLException | TException e) {
            throw new IllegalStateException("扫码点餐下单失败", e);
        }
        Order order = placed.getOrder();
        odcOrderService.updateOrder(context.getTaskId(), order.getBase().getTableId(), order.getOrderId(),
                order.getBase().getOrderNo());
        // Stored on the context so the caller can read the placed order after handle returns.
        context.setOrder(placed);
        acceptFinishOdcState.handle(context);
    }
}
