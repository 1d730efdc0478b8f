/*
 * Serves reservation orders: paged listing and a count over the order base table, a detail view
 * that hides failed online payments, and cancellation. Cancelling runs in a fixed order. It loads
 * and checks the order and snapshots it as JSON. It then tells the cloud task service about the
 * cancel, retrying once on timeout, and saves refund pay rows. Goods are marked canceled and
 * discounts dropped, sell-off stock is restored and amounts are recalculated. Finally it saves the
 * order, writes the cancel log and posts an order event. The injected fields are set after the
 * empty constructor runs.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.google.common.collect.Lists;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.AcceptOrderPosInfo;
import com.sankuai.sjst.rms.ls.common.cloud.request.AckTaskStatusByOrderReq;
import com.sankuai.sjst.rms.ls.common.constant.odc.TaskStatusEnum;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBookStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderLogConstant;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderLogDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderLogDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderDetailHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderLogHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderPayHelper;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote;
import com.sankuai.sjst.rms.ls.order.service.param.BookOrderQueryParam;
import com.sankuai.sjst.rms.ls.order.service.param.OrderOperateParam;
import com.sankuai.sjst.rms.ls.order.to.BookOrderQueryResp;
import com.sankuai.sjst.rms.ls.order.to.OrderDetailTO;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 预定订单服务
 */

@Singleton
@Slf4j
public class BookOrderService {


    /**
     * Extra attempts allowed after a cloud timeout: the counter starts at 0 and `i++ ==
     * RETRY_TIME` is true on the second timeout, so the cloud is called at most twice before
     * giving up.
     */
    private final static int RETRY_TIME = 1;
    @Inject
    OrderDao orderDao;
    @Inject
    OrderLogDao orderLogDao;
    @Inject
    OrderBaseDao orderBaseDao;
    @Inject
    OrderPayDao orderPayDao;
    @Inject
    OrderGoodsDao orderGoodsDao;
    @Inject
    AccountRemote accountRemote;
    @Inject
    OrderCalculateService orderCalculateService;
    @Inject
    OrderEventService orderEventService;


    @Inject
    CloudApi cloudApi;
    @Inject
    PushRemote pushRemote;
    @Inject
    SellingOffRemote sellingOffRemote;

    /**
     * Has no body; every dependency field is assigned afterwards by the members injector.
     */
    @Inject
    public BookOrderService() {
    }


    /**
     * 分页查询预订订单
     *
     * @param bookOrderQueryParam
     */
    public List<OrderBase> queryBookOrderPage(BookOrderQueryParam bookOrderQueryParam) throws SQLException {


        // 分页查询order_base表
        List<OrderBaseDO> orderBaseDos = orderBaseDao.queryBookOrderBasePage(bookOrderQueryParam);

        // 转换
        List<OrderBase> orderBases = OrderBOTransHelper.baseDo2BoList(orderBaseDos);

        log.info("queryBookOrderPage orderBases: {}", orderBases);
        return orderBases;

    }


    /**
     * 查询预订订单总数
     *
     * @param bookOrderQueryParam
     */
    public int queryBookOrderCount(BookOrderQueryParam bookOrderQueryParam) throws SQLException {
        // The DAO's count is narrowed to int before it is returned.
        return (int) orderBaseDao.queryBookOrderCount(bookOrderQueryParam);
    }


    /**
     * 查询预订单详情
     *
     * @param orderId
     * @throws SQLException
     */
    public OrderDetailTO queryBookOrderDetailByOrderId(String orderId) throws SQLException {

        // 校验orderId是必须参数，不能为空
        AssertUtil.assertTrue(StringUtils.isNotEmpty(orderId), ExceptionCode.ORDER_REQ_LOCALID);

        OrderDO orderDO = orderDao.query(orderId);
        // A missing order is reported as ORDER_ID_IS_NULL here, after the empty-id check above has
        // already passed.
        if (orderDO == null) {
            throw new RmsException(ExceptionCode.ORDER_ID_IS_NULL);
        }

        accountRemote.queryAccountMap();

        OrderDetailTO orderDetail = OrderDetailHelper.convertToOrderDetail(orderDO);

        // 预定单向前端屏蔽‘线上支付失败’的支付记录
        orderDetail.setPays(OrderBOTransHelper.filterOnlineFailed(orderDetail.getPays()));

        return orderDetail;
    }


    /**
     * 构建预定订单查询响应参数
     *
     * @param queryParam
     * @param orderBases
     */
    private BookOrderQueryResp buildBookOrderQueryResp(BookOrderQueryParam queryParam, List<OrderBase> orderBases) {

        BookOrderQueryResp resp = new BookOrderQueryResp();

        // 转换结果
        List<OrderDetailTO> orders = OrderDetailHelper.OrderBasesToOrderDetailTOs(orderBases);
        resp.setItems(orders);


        resp.setPageSize(queryParam.getPageSize());
        return resp;
    }


    /**
     * 取消预约
     */
    public Order cancelBook(OrderOperateParam cancelParam, BaseParam baseParam) throws SQLException {

        // A null order is passed on as a null base so the status check fails with ORDER_IS_NULL
        // instead of a NullPointerException.
        OrderDO orderDO = orderDao.query(cancelParam.getOrderId());
        checkOrderStatusCanCancel(orderDO == null ? null : orderDO.getBase());
        // The snapshot is taken before any field changes, so the cancel log stores the order as it
        // was before cancellation.
        String orderDOSnapshot = GsonUtil.t2Json(orderDO);
        // The operator name is looked up once and reused in the cloud request, every refund row
        // and the log.
        String operatorName = accountRemote.queryAccountName(cancelParam.getOperateId());
        // 通知接单中心任务预约取消
        preDcCancelReservation(cancelParam, operatorName);
        // 生成支付退款单
        saveOrderPayRefund(orderDO, cancelParam, operatorName);

        //预定取消
        orderDO.getBase().setBookStatus(OrderBookStatusEnum.BOOK_CANCEL.getStatus());
        // The old status is read before the rebuilt domain is set to CANCELED further down; it
        // becomes the log's from-status.
        Integer oldStatus = orderDO.getBase().getStatus();
        long now = DateUtils.getTime();
        List<OrderLogDO> orderLogList = Lists.newArrayList();
        orderLogList.add(buildOrderLog2Cancel(oldStatus, cancelParam, operatorName, orderDO.getOrderId(),
                baseParam.getDeviceType(), orderDOSnapshot));
        // The conversion happens after the book status was set to BOOK_CANCEL and the refunds were
        // appended, so both reach the Order and the domain saved from it.
        Order order = OrderBOTransHelper.do2Bo(orderDO);
        // 取消商品
        if (CollectionUtils.isNotEmpty(order.getGoods())) {
            for (OrderGoods goods : order.getGoods()) {
                // Only goods still in ORDER status are switched to CANCEL; goods already in any
                // other status keep it.
                if (GoodsStatusEnum.ORDER.getType() == goods.getStatus()) {
                    goods.setStatus(GoodsStatusEnum.CANCEL.getType());
                    goods.setModifier(baseParam.getAccountId());
                    goods.setModifyTime(0L);
                }
            }
        }
        // 订单取消，优惠信息恢复
        if (CollectionUtils.isNotEmpty(order.getDiscounts())) {
            order.setDiscounts(Lists.newArrayList());
        }

        // The restore runs on the goods list after the status changes above. Its result is handed
        // back to the caller through baseParam.
        baseParam.setNotifyReduceMsg(sellingOffRemote.restore(order.getOrderId(), order.getGoods()));
        // 无减必刷
        orderCalculateService.calculateAmountWithNoReduce(order);

        // The CANCELED status and cancel time are set on the rebuilt domain object, the one that
        // is persisted.
        OrderDO domain = OrderBOTransHelper.bo2Do(order);
        domain.getBase().setStatus(OrderStatusEnum.CANCELED.getStatus());
        domain.getBase().setCancelTime(now);
        // save returns the new order version, which is copied onto the returned Order below.
        int updateVersion = orderDao.save(domain);
        // The log rows are written only after the order save succeeds, and the event is posted
        // after both.
        orderLogDao.batchSave(orderLogList);
        orderEventService.post(orderDO.getOrderId());
        order.setOrderVersion(updateVersion);
        return order;
    }

    /**
     * 通知接单预约取消
     */
    private void preDcCancelReservation(OrderOperateParam cancelParam, String operatorName) {
        // The request is keyed by the order id from the cancel parameter and carries the
        // CANCEL_RESERVATION task status.
        AckTaskStatusByOrderReq req = AckTaskStatusByOrderReq.builder()
                .orderId(cancelParam.getOrderId())
                .taskStatus(TaskStatusEnum.CANCEL_RESERVATION.getCode())
                .accId(cancelParam.getOperateId())
                .accName(operatorName)
                .build();
        int i = 0;
        while (true) {
            try {
                // Blocks until the cloud answers. A success leaves the loop, so the method returns
                // normally.
                cloudApi.ackTaskStatusByOrder(req).get();
                break;
            } catch (CloudTimeoutException e) {
                log.warn("调用接单中心取消预约Timeout,orderId=" + req.getOrderId(), e);
                // First timeout: i goes 0→1 and the loop calls again. Second timeout: 1 ==
                // RETRY_TIME, so the cancel fails with ORDER_PAY_CLOUD_TIMEOUT.
                if (i++ == RETRY_TIME) {
                    throw new RmsException(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT);
                }
            } catch (CloudBusinessException e) {
                log.warn("调用接单中心取消预约ERROR,orderId=" + req.getOrderId(), e);
                // A business error is not retried; the cloud's message becomes the text of
                // ORDER_BOOK_CANCEL_FAIL.
                throw new RmsException(ExceptionCode.ORDER_BOOK_CANCEL_FAIL.getCode(), e.getMsg());
            }
        }
    }

    /**
     * 通知接单中心-预约单下单制作
     *
     * @param cancelParam
     */
    public void preDcUpdateStatusToMake(OrderOperateParam cancelParam, String operatorName, Order order) {
        // The pos info (order number, version, pickup number) comes from the passed order's base.
        // The request's order id comes from cancelParam.
        AcceptOrderPosInfo acceptOrderPosInfo = AcceptOrderPosInfo.builder()
                .orderId(order.getOrderId())
                .orderNo(order.getBase().getOrderNo())
                .orderVersion(order.getBase().getOrderVersion())
                .pickupNo(order.getBase().getPickupNo())
                .build();

        AckTaskStatusByOrderReq req = AckTaskStatusByOrderReq.builder()
                .orderId(cancelParam.getOrderId())
                .taskStatus(TaskStatusEnum.MADE.getCode())
                .accId(cancelParam.getOperateId())
                .accName(operatorName)
                .posInfo(acceptOrderPosInfo)
                .build();
        // Same loop and retry count as the cancel notice, but every failure path only logs and
        // breaks. The caller never learns whether the cloud accepted the MADE status.
        int i = 0;
        while (true) {
            try {
                cloudApi.ackTaskStatusByOrder(req).get();
                break;
            } catch (CloudTimeoutException e) {
                log.warn("调用接单中心下单制作Timeout,orderId=" + req.getOrderId(), e);
                if (i++ == RETRY_TIME) {
                    break;
                }
            } catch (CloudBusinessException e) {
                log.warn("调用接单中心下单制作ERROR,orderId=" + req.getOrderId(), e);
                break;
            }
        }
    }

    /**
     * 生成支付退款信息
     *
     * @param orderDO
     * @param cancelParam
     * @param operatorName
     */
    private void saveOrderPayRefund(OrderDO orderDO, OrderOperateParam cancelParam, String operatorName) {
        List<OrderPayDO> pays = orderDO.getPays();
        // An order with a null or empty pay list gets no refund rows and no DAO call.
        if (CollectionUtils.isEmpty(pays)) {
            return;
        }
        List<OrderPayDO> refundPay = Lists.newArrayList();
        // One refund row is built per existing pay entry, each with status CANCEL and the cancel
        // reason and operator. Two pays yield two refund rows saved in one batch.
        pays.forEach(pay -> {
            OrderPayDO refundPayDo = OrderPayHelper
                    .buildOrderPayRefund(pay, cancelParam.getReason(), operatorName, cancelParam.getOperateId());
            refundPayDo.setStatus(OrderPayStatusEnum.CANCEL.getStatus());
            refundPayDo.setCreatedTime(DateUtils.getTime());
            refundPayDo.setModifyTime(DateUtils.getTime());
            refundPay.add(refundPayDo);
        });
        orderPayDao.batchSave(refundPay);
        // Appending the refunds to orderDO's own list is what makes them part of the Order rebuilt
        // in cancelBook.
        pays.addAll(refundPay);
    }

    /**
     * 检查订单状态是否可取消，不可取消时抛出异常
     *
     * @param orderBaseDO
     */
    private void checkOrderStatusCanCancel(OrderBaseDO orderBaseDO) {
        // 订单为空
        AssertUtil.assertNotNull(orderBaseDO, ExceptionCode.ORDER_IS_NULL);

        // 非取消
        if (OrderStatusEnum.CANCELED.getStatus().intValue() == orderBaseDO.getStatus().intValue()) {
            // An already-canceled order is rejected first, reporting its modify time as the cancel
            // time. After that the status must be exactly CREATED and the book status exactly
            // BOOK_START; any other value fails with ORDER_STATUS_ILLEGAL.
            String cancelTime = DateUtils.formatTime(orderBaseDO.getModifyTime());
            throw new RmsException(ExceptionCode.ORDER_CHECKOUT_ALREADY_CANCELED, cancelTime);
        }

        // 非完结
        AssertUtil.assertTrue(OrderStatusEnum.CREATED.getStatus().intValue() == orderBaseDO.getStatus().intValue(),
                ExceptionCode.ORDER_STATUS_ILLEGAL);
        // 非未开始状态
        AssertUtil.assertTrue(
                OrderBookStatusEnum.BOOK_START.getStatus().intValue() == orderBaseDO.getBookStatus().intValue(),
                ExceptionCode.ORDER_STATUS_ILLEGAL);
    }

    /**
     * 预约订单退单
     *
     * @param oldStatus
     * @param cancelParam
     * @param orderId
     */

    private OrderLogDO buildOrderLog2Cancel(Integer oldStatus, OrderOperateParam cancelParam, String operatorName,
            String orderId, DeviceType deviceType, String snapshot) {
        // Builds an ORDER_CANCEL log that moves from the caller's old status to CANCELED. It
        // records the operator and the request's device id, and takes the device type from the
        // base parameter.
        OrderLogDO orderLog = OrderLogHelper
                .createOrderOpLog(OrderLogHelper.buildBaseOrderLog(orderId, cancelParam.getOperateId(), operatorName),
                        orderId,
                        oldStatus, OrderStatusEnum.CANCELED.getStatus(),
                        OrderLogConstant.OrderLogTypeEnum.ORDER_CANCEL,
                        cancelParam.getDeviceId(), deviceType);
        orderLog.setReason(cancelParam.getReason());
        // Stores the JSON taken before cancellation, not the saved state.
        orderLog.setOrderSnapshot(snapshot);
        return orderLog;
    }
}
