/*
 * Maps controller inputs onto service parameter objects and does nothing beyond copying fields.
 * convertToOrderOperate builds an OrderOperateParam from loose arguments, storing accountId as the
 * operate id. convertToOrderQuery copies an OrderQueryReq field by field.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import com.sankuai.sjst.rms.ls.order.service.param.OrderOperateParam;
import com.sankuai.sjst.rms.ls.order.service.param.OrderQueryParam;
import com.sankuai.sjst.rms.ls.order.to.OrderQueryReq;

/**
 * 订单管理控制器的参数转换：请求 -> 订单操作参数 / 订单列表查询参数（同名字段照抄，支付方式列表对应 payType）
 */
public class OrderManageControllerConverter {

    private OrderManageControllerConverter() {
    }

    public static OrderOperateParam convertToOrderOperate(String orderId, String reason, Integer accountId, Integer poiId) {
        OrderOperateParam param = new OrderOperateParam();
        param.setOrderId(orderId);
        param.setReason(reason);
        param.setOperateId(accountId);
        param.setPoiId(poiId);
        return param;
    }

    public static OrderQueryParam convertToOrderQuery(OrderQueryReq req) {
        OrderQueryParam param = new OrderQueryParam();
        param.setBusinessType(req.getBusinessType());
        param.setType(req.getType());
        param.setStatus(req.getStatus());
        // The request's pay-type list becomes the param's payType.
        param.setPayType(req.getPayTypeList());
        param.setPageNo(req.getPageNo());
        param.setPageSize(req.getPageSize());
        param.setBeginTime(req.getBeginTime());
        param.setEndTime(req.getEndTime());
        param.setSearchText(req.getSearchText());
        param.setSource(req.getSource());
        param.setQueryTimeType(req.getQueryTimeType());
        param.setLastOrderId(req.getLastOrderId());
        param.setLastSortTime(req.getLastSortTime());
        // Cashier is assigned directly to the field rather than through a setter.
        param.cashier = req.getCashier();
        return param;
    }
}
