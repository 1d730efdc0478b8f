/*
 * Changes the invoice mark of stored orders and posts an order change event for each change.
 * modifyOrderInvoice validates one request, loads the order, checks its version and settled
 * status, stores the new invoice value and returns the version. modifyOrderInvoiceBatch resets
 * every loaded order not already uninvoiced and saves them in one batch. Both methods use the
 * injected DAO and post events only after their write call.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.google.common.collect.Lists;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.common.OrderInvoiceStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.helper.OrderHelper;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.to.InvoiceModifyReq;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;
import com.sankuai.sjst.rms.ls.order.util.OrderUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * <p>
 * 订单标记发票接口
 * </p>
 *
 **/
@Singleton
@Log
@Slf4j
public class OrderInvoiceService {

    @Inject
    OrderBaseDao orderBaseDao;

    @Inject
    OrderEventService orderEventService;

    @Inject
    public OrderInvoiceService() {}

    /**
     * 根据请求修改订单开发票状态
     *
     * @param req       请求Req
     * @param baseParam 基础参数
     * @return 订单版本
     */
    public int modifyOrderInvoice(InvoiceModifyReq req, BaseParam baseParam) {
        AssertUtil.assertNotNull(req, ExceptionCode.ORDER_PARAM_ERROR);
        OrderHelper.checkParam(req.getOrderId(), req.getOrderVersion());
        // The invoice code must map to a known OrderInvoiceStatusEnum entry, and this check runs
        // before the order is loaded.
        AssertUtil.assertNotNull(OrderInvoiceStatusEnum.getByType(req.getInvoice()), ExceptionCode.ORDER_PARAM_ERROR);
        OrderBaseDO obdo = orderBaseDao.queryById(req.getOrderId());
        AssertUtil.assertNotNull(obdo, ExceptionCode.ORDER_IS_NULL);
        // The stored order must match the request's version and the settled status before its
        // invoice is overwritten.
        OrderUtil.checkOrderVersionAndStatus(obdo, req.getOrderVersion(), OrderStatusEnum.SETTLED.getStatus());
        obdo.setInvoice(req.getInvoice());
        orderBaseDao.update(obdo);
        // 发布订单变更事件
        orderEventService.post(req.getOrderId());
        // The version is read from the same object after update, so it reports whatever that
        // object holds once the write returns.
        return obdo.getOrderVersion();
    }

    /**
     * 批量修改订单开发票状态
     *
     * @param orderIds 订单orderId
     * @return 发票状态被修改的订单orderId
     */
    public List<String> modifyOrderInvoiceBatch(List<String> orderIds) throws SQLException {
        AssertUtil.assertNotNull(orderIds, ExceptionCode.ORDER_PARAM_ERROR);
        List<OrderBaseDO> orderBaseList = orderBaseDao.queryByOrderIds(orderIds);
        // An input that matches no stored order, including an empty list, is rejected here rather
        // than running an empty batch.
        AssertUtil.assertTrue(CollectionUtils.isNotEmpty(orderBaseList), ExceptionCode.ORDER_PARAM_ERROR);
        List<String> updatedOrderIds = Lists.newArrayListWithExpectedSize(orderBaseList.size());
        List<OrderBaseDO> updatedOrders = Lists.newArrayListWithExpectedSize(orderBaseList.size());
        for(OrderBaseDO obdo : orderBaseList){
            // A null invoice counts as -1, so it is reset too; for example, orders with invoice
            // null, uninvoiced and another type give back the first and third ids.
            if(ObjectsUtil.getIntegerValue(obdo.getInvoice(),-1) != OrderInvoiceStatusEnum.UNINVOICED.getType()){
                obdo.setInvoice(OrderInvoiceStatusEnum.UNINVOICED.getType());
                updatedOrderIds.add(obdo.getOrderId());
                updatedOrders.add(obdo);
            }
        }
        // If every order was already uninvoiced, both the batch update and the event post receive
        // empty lists.
        orderBaseDao.batchUpdate(updatedOrders);
        // 发布订单变更事件
        orderEventService.post(updatedOrderIds);
        return updatedOrderIds;
    }


}
