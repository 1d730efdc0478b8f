/*
 * Records an order's payment and refund rows and checks pending ones against cloud services. Each
 * write path loads the order base and changes OrderPayDO rows through OrderPayDao. Most paths then
 * have OrderService recalculate the order and post an order event, and the int that recalculation
 * returns is sent back as the order version. Offline, accounting, online pre-pay, confirm and
 * refund flows work only on local rows. queryPayStatusAndUpdate instead asks cloud services for
 * the real state of member, on-account, deposit and group-coupon payments and writes the results
 * back. Several entry points reject a request whose order version differs from the stored one, so
 * callers must send the version returned by their last call.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;
import com.sankuai.sjst.local.server.db.transaction.Transactional;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.NumberUtils;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.CrmPayQueryByIdsReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.CouponRecordResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.CouponRecordTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmPayment;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.DepositPayResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.DepositRefundResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.OnAccountBillTO;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderVipPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.RefundWayEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDiscountDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderDepositHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderPayHelper;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayReq;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayResp;
import com.sankuai.sjst.rms.ls.order.to.OfflinePayResp;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;
import com.sankuai.sjst.rms.ls.order.to.OrderOnlineRefundTO;
import com.sankuai.sjst.rms.ls.order.to.PayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;
import com.sankuai.sjst.rms.ls.order.to.PayResult;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;
import com.sankuai.sjst.rms.ls.order.util.FieldSetUtil;
import com.sankuai.sjst.rms.ls.order.util.OrderUtils;
import com.sankuai.sjst.rms.ls.order.util.PayUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.SneakyThrows;
import lombok.extern.slf4j.Slf4j;

/**
 * Singleton service whose only fields are injected collaborators and one constant, so no state is
 * kept between calls; helpers hand results back by filling lists and maps that the caller passes
 * in.
 */
@Singleton
@Slf4j
public class OrderPayService {

    /**
     * Supplies the configured payment-type name that onlinePay and bulidOfflineOrderPayDO copy
     * over the client's name; a null result or a blank name leaves the client's name in place.
     */
    @Inject
    ConfigServiceRemote configServiceRemote;

    @Inject
    OrderDao orderDao;

    @Inject
    OrderDiscountDao orderDiscountDao;

    @Inject
    OrderPayDao orderPayDao;

    @Inject
    OrderBaseDao orderBaseDao;

    @Inject
    OrderService orderService;

    /**
     * Resolves an operator's display name from an account id; it is called once for each pay in
     * fillInPayInfo and once for each built row on the accounting paths.
     */
    @Inject
    AccountRemote accountRemote;

    /**
     * Cloud endpoints for member payment, on-account bill, deposit and group-coupon queries; each
     * call blocks on get(), and timeout or business exceptions are turned into RmsException codes.
     */
    @Inject
    CloudApi cloudApi;

    @Inject
    OrderVipService orderVipService;

    @Inject
    OrderCalculateService orderCalculateService;

    @Inject
    OrderNoService orderNoService;

    /**
     * Posted with the order id after a write path has recalculated the order.
     */
    @Inject
    OrderEventService orderEventService;

    /**
     * Key in a pay's extra JSON that holds the group-coupon code; it is read when matching
     * requested codes and rewritten with the code the coupon service returns.
     */
    private static final String COUPONCODE = "couponCode";

    @Inject
    public OrderPayService() {
    }

    /**
     * 新增支付信息
     */
    @Transactional(moduleName = "ORDER")
    public OfflinePayResp batchSaveOfflinePay(List<OrderPay> payList, String orderId) throws SQLException {
        // Replaces all of the order's non-online pays with payList; a missing order fails the
        // assert before anything is written.
        OrderBaseDO orderBaseDO = orderBaseDao.queryById(orderId);
        AssertUtil.assertNotNull(orderBaseDO, ExceptionCode.ORDER_IS_NULL);
        OfflinePayResp response;
        // An empty or null list is a no-op: nothing is deleted, nothing is recalculated, and the
        // stored version is returned so the client stays in step.
        if (CollectionUtils.isEmpty(payList)) {
            response = new OfflinePayResp();
            response.setOrderVersion(orderBaseDO.getOrderVersion());
        } else {
            // Only rows that PayUtil does not class as online are removed, so online pays survive
            // the replace; e.g. stored cash, card and online rows plus a new list of one cash pay
            // leaves the online row and the new cash row.
            List<OrderPayDO> existedOfflinePayList = buildOfflinePay(orderPayDao.queryByOrderId(orderId));
            if (CollectionUtils.isNotEmpty(existedOfflinePayList)) {
                orderPayDao.batchDelete(existedOfflinePayList);
            }
            List<OrderPayDO> orderPayDOList = OrderBOTransHelper.payBos2Dos(payList, orderId);
            for (OrderPayDO orderPayDO : orderPayDOList) {
                // Each saved row gets a fresh pay number, replacing any number the client sent.
                orderPayDO.setPayNo(OrderUtils.generatePayNo());
            }
            orderPayDao.batchSave(orderPayDOList);
            // Recalculation runs after the save so the totals include the new rows; its returned
            // int becomes the response version.
            int version = orderService.calculateOrderAndUpdateDBNoPay(orderBaseDO.getOrderId());
            response = new OfflinePayResp();
            response.setOrderPays(OrderBOTransHelper.payDos2Bos(orderPayDOList));
            response.setOrderVersion(version);
            // 支付产生订单事件
            orderEventService.post(orderId);
        }
        return response;
    }

    /**
     * 删除支付信息
     */
    @Transactional(moduleName = "ORDER")
    public OfflinePayResp batchDeleteOffLinePay(String orderId) throws SQLException {
        // Removes every non-online pay of the order; when there are none, nothing is recalculated,
        // no event is posted and the stored version is returned.
        OrderBaseDO orderBaseDO = orderBaseDao.queryById(orderId);
        AssertUtil.assertNotNull(orderBaseDO, ExceptionCode.ORDER_IS_NULL);
        List<OrderPayDO> orderPayDOList = buildOfflinePay(orderPayDao.queryByOrderId(orderBaseDO.getOrderId()));
        Integer version = orderBaseDO.getOrderVersion();
        if (CollectionUtils.isNotEmpty(orderPayDOList)) {
            orderPayDao.batchDelete(orderPayDOList);
            version = orderService.calculateOrderAndUpdateDBNoPay(orderId);
            // 支付产生订单事件
            orderEventService.post(orderBaseDO.getOrderId());
        }
        OfflinePayResp response = new OfflinePayResp();
        response.setOrderVersion(version);
        return response;
    }

    /**
     * Keeps only the rows that are not online pays; null or empty input yields a new empty list
     * and never null, so callers can test the result with isNotEmpty directly.
     */
    private List<OrderPayDO> buildOfflinePay(List<OrderPayDO> orderPayList) {
        List<OrderPayDO> orderPayDOList;
        if (CollectionUtils.isEmpty(orderPayList)) {
            orderPayDOList = Lists.newArrayList();
        } else {
            orderPayDOList = Lists.newArrayList();
            for (OrderPayDO orderPayDO : orderPayList) {
                if (!PayUtil.isOnlinePay(orderPayDO.getPayType())) {
                    orderPayDOList.add(orderPayDO);
                }
            }
        }
        return orderPayDOList;
    }

    /**
     * 调用下单预打付款单
     */
    @Transactional(moduleName = "ORDER")
    public OnlinePayResp doPreOnlinePay(OnlinePayTO onlinePayTO, Integer accountId) {
        // Records online pays as PAYING before the payment is made; an empty pay list returns null
        // instead of a response, so callers must handle null.
        List<OrderPay> orderPays = onlinePayTO.getOrderPays();
        if (CollectionUtils.isEmpty(orderPays)) {
            return null;
        }
        // 补充付款单信息
        fillInPayInfo(orderPays, accountId);
        // The order must exist and must not be final, or this call throws and nothing is saved;
        // operator fields have already been filled on the request objects at this point.
        OrderBaseDO orderBaseDO = checkOrderNotFinal(onlinePayTO.getOrderId());
        for (OrderPay orderPay : orderPays) {
            // 在线支付待支付状态
            orderPay.setStatus(OrderPayStatusEnum.PAYING.getStatus());
            // Status and pay number are set on the business objects before conversion, so
            // payBos2Dos carries them into the saved rows.
            orderPay.setPayNo(OrderUtils.generatePayNo());
        }
        //生成编号
        List<OrderPayDO> orderPayDOS = OrderBOTransHelper.payBos2Dos(orderPays, onlinePayTO.getOrderId());
        //新增支付单
        orderPayDao.batchSave(orderPayDOS);
        // The order base row is written back, and the version is then read from that same object;
        // unlike the other write paths, this one does not recalculate the order or post an event.
        orderBaseDao.update(orderBaseDO);
        OnlinePayResp onlinePayResp = new OnlinePayResp();
        onlinePayResp.setOrderPays(OrderBOTransHelper.payDos2Bos(orderPayDOS));
        onlinePayResp.setOrderVersion(orderBaseDO.getOrderVersion());
        return onlinePayResp;
    }

    /**
     * 检测当前订单是否为终态（读库的 SQLException 原样抛出：doPreOnlinePay 不声明受检异常）
     */
    @SneakyThrows
    private OrderBaseDO checkOrderNotFinal(String orderId) {
        // An empty id fails with ORDER_REQ_LOCALID and a missing order with ORDER_ID_IS_NULL, both
        // before OrderHelper rejects a final order; the loaded base is returned so the caller can
        // reuse it.
        AssertUtil.assertTrue(StringUtils.isNotEmpty(orderId), ExceptionCode.ORDER_REQ_LOCALID);
        OrderBaseDO orderBaseDO = orderDao.queryBase(orderId);
        AssertUtil.assertNotNull(orderBaseDO, ExceptionCode.ORDER_ID_IS_NULL);
        OrderHelper.checkOrderNotFinal(orderBaseDO);
        return orderBaseDO;
    }

    /**
     * 暂端
     */
    @Transactional(moduleName = "ORDER")
    public OnlinePayResp addOnlinePay(OnlinePayTO onlinePayTO, Integer accountId) throws SQLException {
        // Saves the given online pays with whatever status the client sent, then handles the order
        // number slot and recalculates; an empty list returns null.
        List<OrderPay> orderPays = onlinePayTO.getOrderPays();
        if (CollectionUtils.isEmpty(orderPays)) {
            return null;
        }
        //补充付款单信息
        fillInPayInfo(orderPays, accountId);
        // The order is checked after fillInPayInfo, so a final or missing order throws before any
        // row is saved.
        OrderBaseDO orderBaseDO = checkOrderNotFinal(onlinePayTO.getOrderId());
        List<OrderPayDO> orderPayDOS = OrderBOTransHelper.payBos2Dos(orderPays, onlinePayTO.getOrderId());
        for (OrderPayDO orderPayDO : orderPayDOS) {
            orderPayDO.setPayNo(OrderUtils.generatePayNo());
        }
        orderPayDao.batchSave(orderPayDOS);
        //处理订单slot
        orderService.handleOrderNo(orderBaseDO);
        // Recalculation follows the save and the slot handling, so the returned version covers the
        // new pays.
        int orderVersion = orderService.calculateOrderAndUpdateDBNoPay(onlinePayTO.getOrderId());
        OnlinePayResp onlinePayResp = new OnlinePayResp();
        onlinePayResp.setOrderVersion(orderVersion);
        onlinePayResp.setOrderPays(OrderBOTransHelper.payDos2Bos(orderPayDOS));
        return onlinePayResp;
    }

    /**
     * 下单
     */
    @Transactional(moduleName = "ORDER")
    public OnlinePayResp onlinePay(OnlinePayTO onlinePayTO, Integer accountId) throws SQLException {
        List<OrderPay> orderPays = onlinePayTO.getOrderPays();
        if (CollectionUtils.isEmpty(orderPays)) {
            return null;
        }
        // Confirms online pays after the payment attempt; the stored pays are loaded so that each
        // request pay can take the pay number of the row with the same id.
        OrderBaseDO orderBaseDO = checkOrderNotFinal(onlinePayTO.getOrderId());
        List<OrderPayDO> orderPayDOList = orderPayDao.queryByOrderId(onlinePayTO.getOrderId());
        // 补充付款单信息
        fillInPayInfo(orderPays, accountId);
        // Pay numbers come from the database rather than the client, so the updates below keep the
        // numbers issued at pre-pay time.
        fillOrderPayFromDB(orderPays, orderPayDOList);
        List<OrderPay> payedOrderPay = new ArrayList<>();
        List<OrderPay> otherOrderPay = new ArrayList<>();
        List<Long> successPayIds = new ArrayList<>();
        List<Long> failPayIds = new ArrayList<>();
        for (OrderPay orderPay : orderPays) {
            // 从配置获取实时的付款方式
            PosPaymentTO posPayment = configServiceRemote.getPaymentByType(orderPay.getPayType());
            if (posPayment != null && StringUtils.isNotBlank(posPayment.getName())) {
                orderPay.setPayTypeName(posPayment.getName());
                orderPay.setExtra(FieldSetUtil.setExtra(orderPay.getExtra(), "receiptFlag", posPayment.getCanRealReceive()));
            }
            // handleOrderPay sorts the pay into these lists: successPayIds gets every unpaid or
            // failed pay id, and failPayIds gets only the non-manual ones, which are deleted next.
            handleOrderPay(orderPay, payedOrderPay, otherOrderPay, successPayIds, failPayIds);
        }
        if (CollectionUtils.isNotEmpty(failPayIds)) {
            // Non-manual failures are deleted; manual failures stay as PAY_FAIL rows through the
            // otherOrderPay update below.
            orderPayDao.batchDeleteIds(failPayIds);
        }
        // Only paid pays are converted here, so the response's orderPays lists just the pays that
        // succeeded.
        List<OrderPayDO> orderPayDOS = OrderBOTransHelper.payBos2Dos(payedOrderPay, onlinePayTO.getOrderId());
        // 下单完成更新
        if (CollectionUtils.isNotEmpty(payedOrderPay)) {
            // Paid rows are updated, and the order number slot is handled, only when at least one
            // pay succeeded.
            orderPayDao.batchUpdate(orderPayDOS);
            //处理订单slot
            orderService.handleOrderNo(orderBaseDO);
        }
        if (CollectionUtils.isNotEmpty(otherOrderPay)) {
            orderPayDao.batchUpdate(OrderBOTransHelper.payBos2Dos(otherOrderPay, onlinePayTO.getOrderId()));
        }
        // Recalculation runs after all deletes and updates so the version reflects the final set
        // of pays.
        int orderVersion = orderService.calculateOrderAndUpdateDBNoPay(onlinePayTO.getOrderId());
        OnlinePayResp onlinePayResp = new OnlinePayResp();
        onlinePayResp.setOrderVersion(orderVersion);
        onlinePayResp.setOrderPays(OrderBOTransHelper.payDos2Bos(orderPayDOS));
        // Unpaid or failed pay ids are reported as deleted ids, including manual ones that remain
        // in the table as PAY_FAIL.
        onlinePayResp.setDeletedPayIds(successPayIds);
        // 支付产生订单事件
        orderEventService.post(onlinePayTO.getOrderId());
        return onlinePayResp;
    }

    /**
     * Copies the stored pay number onto each request pay whose id equals a stored row's id,
     * reading a null stored id as -1; request pays with no matching row keep their own number, and
     * either list being empty makes this a no-op.
     */
    private void fillOrderPayFromDB(List<OrderPay> orderPays, List<OrderPayDO> orderPayDOList) {
        if (CollectionUtils.isEmpty(orderPays) || CollectionUtils.isEmpty(orderPayDOList)) {
            return;
        }
        for (OrderPay orderPay : orderPays) {
            for (OrderPayDO orderPayDO : orderPayDOList) {
                if (NumberUtils.getLongValue(orderPayDO.getId(), -1L) == orderPay.getId()) {
                    orderPay.setPayNo(orderPayDO.getPayNo());
                }
            }
        }
    }

    /**
     * Example: an UNPAID manual pay becomes PAY_FAIL with a new modify time, goes into
     * otherOrderPay, and its id goes into deletePayIds; the same pay without the manual flag has
     * its id put in both failPayIds and deletePayIds. The PAID check comes second, so a pay just
     * set to PAY_FAIL is not also treated as paid. PAYING or any other status lands in no list and
     * is not written.
     */
    private void handleOrderPay(OrderPay orderPay, List<OrderPay> payedOrderPay, List<OrderPay> otherOrderPay,
                                List<Long> deletePayIds, List<Long> failPayIds) {
        if (ObjectsUtil.safeEquals(orderPay.getStatus(), OrderPayStatusEnum.UNPAID.getStatus()) ||
                ObjectsUtil.safeEquals(orderPay.getStatus(), OrderPayStatusEnum.PAY_FAIL.getStatus())) {
            // 手工付款下单失败, 置为下单失败状态, 并且不删除付款单
            if (orderPay.isIsManual()) {
                orderPay.setStatus(OrderPayStatusEnum.PAY_FAIL.getStatus());
                orderPay.setModifyTime(DateUtils.getTime());
                otherOrderPay.add(orderPay);
            } else {
                //记录下单失败的附款单id
                failPayIds.add(orderPay.getId());
            }
            deletePayIds.add(orderPay.getId());
        }
        // 订单已支付更新即可
        if (ObjectsUtil.safeEquals(orderPay.getStatus(), OrderPayStatusEnum.PAID.getStatus())) {
            orderPay.setModifyTime(DateUtils.getTime());
            payedOrderPay.add(orderPay);
        }
    }


    /**
     * 暂端
     */
    @Transactional(moduleName = "ORDER")
    public OnlinePayResp payCancel(PayCancelReq payCancelReq, Integer accountId) throws SQLException {
        // Settles refunds after the refund attempt; the order must exist and the request version
        // must equal the stored one, otherwise ORDER_VERSION_ILLEGAL is thrown before any change.
        OrderBaseDO orderBaseDO = orderBaseDao.queryById(payCancelReq.getOrderId());
        AssertUtil.assertNotNull(orderBaseDO, ExceptionCode.ORDER_IS_NULL);
        AssertUtil.assertTrue(ObjectsUtil.safeEquals(orderBaseDO.getOrderVersion(), payCancelReq.getOrderVersion()), ExceptionCode.ORDER_VERSION_ILLEGAL);
        // 查询退款单
        List<String> refundNos = new ArrayList<>();
        // Only refund numbers that were actually sent are collected; manual refunds carry none and
        // get new rows below instead.
        for (OrderOnlineRefundTO refundTO : payCancelReq.getOrderOnlineRefundTOs()) {
            //非手工付款单 更新退款单状态
            if (StringUtils.isNotEmpty(refundTO.getRefundNo())) {
                refundNos.add(refundTO.getRefundNo());
            }
        }
        // One query loads every refund row for the collected numbers.
        List<OrderPayDO> refundPays = orderPayDao.queryRefundByRefundNoList(refundNos);
        Map<String, OrderPayDO> refundNoOrderPayMap = new HashMap<>();
        // Rows are keyed by refund number; if two rows share a number, the later one wins and only
        // it receives the request's values.
        for (OrderPayDO orderPayDO : refundPays) {
            refundNoOrderPayMap.put(orderPayDO.getRefundNo(), orderPayDO);
        }
        List<Long> failRefundIds = new ArrayList<>();
        List<Long> deleteRefundIds = new ArrayList<>();
        List<Long> payIds = new ArrayList<>();
        List<OrderOnlineRefundTO> manualRefundList = new ArrayList<>();
        for (OrderOnlineRefundTO refundTO : payCancelReq.getOrderOnlineRefundTOs()) {
            // A manual entry with no refund number gets a new refund row built from its original
            // pay; any other entry updates the existing row with its refund number, and an entry
            // whose number matches no row is skipped.
            if (isMannualOnlineRefund(refundTO)) {
                payIds.add(refundTO.getOrderPayId());
                manualRefundList.add(refundTO);
            } else {
                OrderPayDO refundPay = getOrderPayDOForRequestedRefundNo(refundNoOrderPayMap, refundTO);
                if (refundPay != null) {
                    // The map holds the same objects as refundPays, so values copied into
                    // refundPay are saved by the batchUpdate of refundPays below.
                    handleRefundFail(refundPay, deleteRefundIds, failRefundIds, refundPays);
                }
            }
        }
        //生成编号
        List<OrderPayDO> newRefundPays = saveNewRefundPay(payIds, manualRefundList,
            payCancelReq.getOrderId(), accountId);
        // 线上已退款,更新退款单
        if (CollectionUtils.isNotEmpty(refundPays)) {
            // System refunds that failed were already removed from refundPays by handleRefundFail;
            // the remaining rows are written with the request's amount, manual flag and status.
            orderPayDao.batchUpdate(refundPays);
        }
        // 线上失败,删除退款单
        if (CollectionUtils.isNotEmpty(deleteRefundIds)) {
            orderPayDao.batchDeleteIds(deleteRefundIds);
        }
        // Recalculation comes after the inserts, updates and deletes so the returned version
        // covers all of them.
        int version = orderService.calculateOrderAndUpdateDBNoPay(payCancelReq.getOrderId());
        List<OrderPayDO> orderPayDOList = new ArrayList<>();
        // The response lists the updated and the newly created refund rows; deletedPayIds carries
        // every failed refund id, including manual ones kept as REFUND_FAIL.
        orderPayDOList.addAll(refundPays);
        orderPayDOList.addAll(newRefundPays);
        // 支付产生订单事件
        orderEventService.post(payCancelReq.getOrderId());
        OnlinePayResp onlinePayResp = new OnlinePayResp();
        onlinePayResp.setOrderVersion(version);
        onlinePayResp.setOrderPays(OrderBOTransHelper.payDos2Bos(orderPayDOList));
        onlinePayResp.setDeletedPayIds(failRefundIds);
        return onlinePayResp;
    }

    /**
     * Acts only when the request reported REFUND_FAIL. getManual is non-null here because
     * getOrderPayDOForRequestedRefundNo has just set it. A manual failure keeps its row with a new
     * modify time; a system failure is queued for deletion and removed from refundPays, so it is
     * neither updated nor returned.
     */
    private void handleRefundFail(OrderPayDO refundPay, List<Long> deleteRefundIds, List<Long> failRefundIds,
                                  List<OrderPayDO> refundPays) {
        //手工支付退款失败,更新退款单注名
        if (ObjectsUtil.safeEquals(refundPay.getStatus(), OrderPayStatusEnum.REFUND_FAIL.getStatus())) {
            if (refundPay.getManual()) {
                refundPay.setStatus(OrderPayStatusEnum.REFUND_FAIL.getStatus());
                refundPay.setModifyTime(DateUtils.getTime());
            } else {
                deleteRefundIds.add(refundPay.getId());
                refundPays.remove(refundPay);
            }
            failRefundIds.add(refundPay.getId());
        }
    }

    /**
     * True only when all three conditions hold: the entry points at an original pay (id not 0),
     * its way is MANUAL, and it has no refund number yet; e.g. id 5, MANUAL and an empty number
     * gives true, while the same entry with a refund number gives false.
     */
    private boolean isMannualOnlineRefund(OrderOnlineRefundTO refundTO) {
        return refundTO.getOrderPayId() != 0 && refundTO.getRefundWay() == RefundWayEnum.MANUAL.getType() &&
            StringUtils.isEmpty(refundTO.getRefundNo());
    }

    /**
     * Looks up the stored refund row for the entry's number and overwrites its amount, status and
     * manual flag in place; the flag is true for any way other than SYSTEM. Returns null when no
     * row has that number.
     */
    private OrderPayDO getOrderPayDOForRequestedRefundNo(Map<String, OrderPayDO> refundNoOrderPayMap, OrderOnlineRefundTO refundTO) {
        OrderPayDO refundPay = null;
        OrderPayDO orderPayDO = refundNoOrderPayMap.get(refundTO.getRefundNo());
        if (orderPayDO != null) {
            refundPay = orderPayDO;
            refundPay.setPayed(refundTO.getAmount());
            refundPay.setManual(refundTO.getRefundWay() !=
                RefundWayEnum.SYSTEM.getType());
            refundPay.setStatus(refundTO.getStatus());
        }
        return refundPay;
    }

    /**
     * 退款下单预打付款单
     */
    public OnlinePayResp preCancel(PayCancelReq payCancelReq, Integer accountId) throws SQLException {
        // Creates a refund row for each entry whose original pay exists, after getOrderPayIds has
        // checked the order and its version; when no original pay matches, PAY_NOT_MATCH is thrown
        // after the recalculation.
        List<OrderPayDO> orderPayDOList = saveNewRefundPay(getOrderPayIds(payCancelReq), payCancelReq.getOrderOnlineRefundTOs(), payCancelReq.getOrderId(), accountId);
        int orderVersion = orderService.calculateOrderAndUpdateDBNoPay(payCancelReq.getOrderId());
        if (CollectionUtils.isEmpty(orderPayDOList)) {
            throw new RmsException(ExceptionCode.PAY_NOT_MATCH);
        }
        OnlinePayResp onlinePayResp = new OnlinePayResp();
        onlinePayResp.setOrderPays(OrderBOTransHelper.payDos2Bos(orderPayDOList));
        onlinePayResp.setOrderVersion(orderVersion);
        return onlinePayResp;
    }

    /**
     * Builds the refund business objects, converts them into rows for the order and saves them in
     * one batch; an empty result skips the save and is returned as an empty list.
     */
    private List<OrderPayDO> saveNewRefundPay(List<Long> payIds, List<OrderOnlineRefundTO> refundTOs,
                                              String orderId, Integer accountId) throws SQLException {
        List<OrderPay> orderPays = getRefundPays(payIds, refundTOs, accountId);
        //生成编号
        List<OrderPayDO> orderPayDOS = OrderBOTransHelper.payBos2Dos(orderPays, orderId);
        //新增支付单
        if (CollectionUtils.isNotEmpty(orderPayDOS)) {
            orderPayDao.batchSave(orderPayDOS);
        }
        return orderPayDOS;
    }

    private List<OrderPay> getRefundPays(List<Long> payIds, List<OrderOnlineRefundTO> refundTOs, Integer accountId) throws SQLException {
        List<OrderPay> orderPays = new ArrayList<>();
        // Original pays are loaded in one query and looked up by id for each entry; an entry whose
        // pay id is not found produces no refund.
        Map<Long, OrderPayDO> orderPayDOMap = getOrderPayDOAndIDMap(payIds);
        for (OrderOnlineRefundTO to : refundTOs) {
            OrderPayDO orderPayDO = orderPayDOMap.get(to.getOrderPayId());
            if (orderPayDO != null) {
                orderPays.add(getRefundPayFromPreviousPay(to, orderPayDO));
            }
        }
        //补充退款单默认信息
        fillInPayInfo(orderPays, accountId);
        return orderPays;
    }

    /**
     * A request status of 0 becomes REFUNDING and any other value is kept, so a status the client
     * already knows is stored as sent. The refund links to its original through relatedPayNo,
     * copies the original's trade number, pay type and name, and gets a new pay number of its own.
     */
    private OrderPay getRefundPayFromPreviousPay(OrderOnlineRefundTO refundTOs, OrderPayDO payToRefund) {
        OrderPay refundPayForOneTO = new OrderPay();
        refundPayForOneTO.setReason(refundTOs.getRefundReason());
        // 手工支付退款
        refundPayForOneTO.setIsManual(
            refundTOs.getRefundWay() !=
                RefundWayEnum.SYSTEM.getType());
        if (refundTOs.getStatus() == 0) {
            //在线退款待支付状态
            refundPayForOneTO.setStatus(OrderPayStatusEnum.REFUNDING.getStatus());
        } else {
            refundPayForOneTO.setStatus(refundTOs.getStatus());
        }
        // 填入退款流水号
        refundPayForOneTO.setRefundNo(refundTOs.getRefundNo());
        refundPayForOneTO.setRelatedPayNo(payToRefund.getPayNo());
        refundPayForOneTO.setPayed(refundTOs.getAmount());
        refundPayForOneTO.setType(OrderPayTypeEnum.REFUND.getCode());
        refundPayForOneTO.setTradeNo(payToRefund.getTradeNo());
        // 设置原款单的付款方式,方式，名称
        refundPayForOneTO.setPayType(payToRefund.getPayType());
        refundPayForOneTO.setPayTypeName(payToRefund.getPayTypeName());
        refundPayForOneTO.setPayNo(OrderUtils.generatePayNo());
        return refundPayForOneTO;
    }

    /**
     * Checks existence and version in the same way as payCancel, then collects every entry's
     * original pay id in request order; duplicates are kept and an id of 0 is passed through.
     */
    private List<Long> getOrderPayIds(PayCancelReq payCancelReq) {
        OrderBaseDO orderBaseDO = orderBaseDao.queryById(payCancelReq.getOrderId());
        AssertUtil.assertNotNull(orderBaseDO, ExceptionCode.ORDER_IS_NULL);
        AssertUtil.assertTrue(ObjectsUtil.safeEquals(orderBaseDO.getOrderVersion(), payCancelReq.getOrderVersion()), ExceptionCode.ORDER_VERSION_ILLEGAL);
        List<Long> payIds = new ArrayList<>();
        for (OrderOnlineRefundTO refundTO : payCancelReq.getOrderOnlineRefundTOs()) {
            payIds.add(refundTO.getOrderPayId());
        }
        return payIds;
    }

    /**
     * Keys rows by id, so duplicate ids in payIds just map to the same row.
     */
    private Map<Long, OrderPayDO> getOrderPayDOAndIDMap(List<Long> payIds) throws SQLException {
        final List<OrderPayDO> orderPayDOS = orderPayDao.queryByIdList(payIds);
        Map<Long, OrderPayDO> orderPayDOMap = new HashMap<>();
        for (OrderPayDO orderPayDO : orderPayDOS) {
            orderPayDOMap.put(orderPayDO.getId(), orderPayDO);
        }
        return orderPayDOMap;
    }


    /**
     * 设置支付订单信息
     *
     * @param orderPays 付款单列表
     * @param accountId 账号id
     */
    private void fillInPayInfo(List<OrderPay> orderPays, Integer accountId) {
        // Sets operator to the account id as text (a null id becomes the text "null") and fetches
        // the operator name once per pay; a type of 0 is treated as unset and becomes PAY. The
        // passed objects are changed in place.
        for (OrderPay orderPay : orderPays) {
            orderPay.setOperator(accountId + "");
            orderPay.setOperatorName(accountRemote.queryAccountName(accountId));
            if (orderPay.getType() == 0) {
                orderPay.setType(OrderPayTypeEnum.PAY.getCode());
            }
        }
    }

    /**
     * 盘下单 下单
     */
    public AccountingPayResp offlinePay(AccountingPayReq payReq, Integer accountId) throws SQLException {
        // Records accounting pays, and the order must be CREATED or ORDERED; an empty pay list
        // returns the stored version with no recalculation and no event.
        OrderBaseDO orderBaseDO = orderBaseDao.queryById(payReq.getOrderId());
        AssertUtil.assertNotNull(orderBaseDO, ExceptionCode.ORDER_IS_NULL);
        AssertUtil.assertTrue(orderBaseDO.getStatus().intValue() == OrderStatusEnum.CREATED.getStatus().intValue() ||
            orderBaseDO.getStatus().intValue() == OrderStatusEnum.ORDERED.getStatus().intValue(), ExceptionCode.ORDER_STATUS_ILLEGAL);
        if (CollectionUtils.isEmpty(payReq.getOrderPays())) {
            return buildAccountingPayResp(CollectionUtils.EMPTY_LIST, orderBaseDO.getOrderVersion());
        }
        List<OrderPayDO> insertList = new ArrayList<>();
        List<OrderPayDO> updateList = new ArrayList<>();
        for (OrderPay orderPay : payReq.getOrderPays()) {
            if (StringUtils.isNotEmpty(orderPay.getTradeNo())) {
                // A pay with a trade number is matched against this order's PAID rows with the
                // same trade number, and only the first match is used.
                List<OrderPayDO> tempList = orderPayDao.queryByOrderIdAndTradeNoAndStatus(payReq.getOrderId(), orderPay.getTradeNo(), OrderPayStatusEnum.PAID.getStatus());
                if (CollectionUtils.isNotEmpty(tempList)) {
                    // 更新已经支付的订单记录
                    OrderPayDO orderPayDO = tempList.get(0);
                    // 如果已经挂账结算过的单子则不修订支付金额
                    if (!orderPayDO.getSettled()) {
                        // The request amount replaces the stored one only for unsettled rows; a
                        // settled row keeps its amount but is still updated and returned.
                        orderPayDO.setPayed(orderPay.getPayed());
                    }
                    updateList.add(orderPayDO);
                } else {
                    // 新增待支付的订单记录
                    insertList.add(bulidOfflineOrderPayDO(payReq, accountId, orderPay));
                }
            } else {
                // Pays without a trade number, or with one that matches no PAID row, are inserted;
                // bulidOfflineOrderPayDO gives each a new trade number, so an unmatched client
                // trade number is not stored.
                insertList.add(bulidOfflineOrderPayDO(payReq, accountId, orderPay));
            }
        }
        if (CollectionUtils.isNotEmpty(insertList)) {
            orderPayDao.batchSave(insertList);
        }
        if (CollectionUtils.isNotEmpty(updateList)) {
            orderPayDao.batchUpdate(updateList);
        }
        int version = orderService.calculateOrderAndUpdateDBNoPay(orderBaseDO.getOrderId());
        // The response lists inserted and updated rows, with duplicates removed by
        // CollectionUtils.
        List<OrderPayDO> tempList = CollectionUtils.combineRemoveDuplicates(insertList, updateList);
        // 支付产生订单事件
        orderEventService.post(payReq.getOrderId());
        return buildAccountingPayResp(tempList, version);
    }

    /**
     * Converts the request pay into a row for the order and stamps it as a PAID record of type PAY
     * with new trade and pay numbers, the operator, and the configured payment name when config
     * returns a non-blank one.
     */
    private OrderPayDO bulidOfflineOrderPayDO(AccountingPayReq payReq, Integer accountId, OrderPay orderPay) {
        OrderPayDO orderPayDO = OrderBOTransHelper.payBo2Do(orderPay, payReq.getOrderId());
        orderPayDO.setOperator(String.valueOf(accountId));
        PosPaymentTO posPaymentTO = configServiceRemote.getPaymentByType(orderPayDO.getPayType());
        if (posPaymentTO != null && StringUtils.isNotBlank(posPaymentTO.getName())) {
            orderPayDO.setPayTypeName(posPaymentTO.getName());
        }
        orderPayDO.setOperatorName(accountRemote.queryAccountName(accountId));
        orderPayDO.setTradeNo(OrderUtils.generateTradeNo());
        orderPayDO.setType(OrderPayTypeEnum.PAY.getCode());
        orderPayDO.setStatus(OrderPayStatusEnum.PAID.getStatus());
        orderPayDO.setPayNo(OrderUtils.generatePayNo());
        return orderPayDO;
    }

    /**
     * 盘下单 退订
     */
    public AccountingPayResp offlinePayCancel(AccountingPayReq payReq, Integer accountId) throws SQLException {
        // Cancels accounting pays without checking the order status; only request pays whose trade
        // number matches a PAID row are acted on, and all others are ignored.
        OrderBaseDO orderBaseDO = orderBaseDao.queryById(payReq.getOrderId());
        AssertUtil.assertNotNull(orderBaseDO, ExceptionCode.ORDER_IS_NULL);
        if (CollectionUtils.isEmpty(payReq.getOrderPays())) {
            return buildAccountingPayResp(CollectionUtils.EMPTY_LIST, orderBaseDO.getOrderVersion());
        }
        List<OrderPayDO> insertList = new ArrayList<>();
        List<OrderPayDO> updateList = new ArrayList<>();
        List<OrderPayDO> deleteList = new ArrayList<>();
        for (OrderPay orderPay : payReq.getOrderPays()) {
            if (!StringUtils.isEmpty(orderPay.getTradeNo())) {
                List<OrderPayDO> tempList = orderPayDao.queryByOrderIdAndTradeNoAndStatus(payReq.getOrderId(), orderPay.getTradeNo(), OrderPayStatusEnum.PAID.getStatus());
                if (CollectionUtils.isNotEmpty(tempList)) {
                    OrderPayDO orderPayDO = tempList.get(0);
                    // A settled pay gets a CANCEL row instead of being removed, at most one per
                    // trade number: an existing cancel row is reused, otherwise a new one is
                    // built. An unsettled pay is simply deleted.
                    if (orderPayDO.getSettled()) {
                        // 判断是否已经生成退单
                        List<OrderPayDO> cancelList = orderPayDao.queryByOrderIdAndTradeNoAndStatus(payReq.getOrderId(), orderPay.getTradeNo(), OrderPayStatusEnum.CANCEL.getStatus());

                        if (CollectionUtils.isNotEmpty(cancelList)) {
                            // An existing cancel row is returned as stored, and this method writes
                            // nothing for it.
                            updateList.add(cancelList.get(0));
                        } else {
                            // 生成挂账结算但是未支付的退单记录
                            OrderPayDO refundPayDO = OrderPayHelper.buildOrderPayRefund(orderPayDO, null, accountRemote.queryAccountName(accountId), accountId);
                            // A CHANGE pay gets a CHANGE_CANCEL row, and any other type keeps what
                            // buildOrderPayRefund set; the cancel row then gets a new trade number
                            // as its refund number, CANCEL status, the request's manual flag and
                            // current times.
                            if (ObjectsUtil.safeEquals(OrderPayTypeEnum.CHANGE.getCode(), orderPayDO.getType())) {
                                refundPayDO.setType(OrderPayTypeEnum.CHANGE_CANCEL.getCode());
                            }
                            refundPayDO.setRefundNo(OrderUtils.generateTradeNo());
                            refundPayDO.setStatus(OrderPayStatusEnum.CANCEL.getStatus());
                            refundPayDO.setManual(orderPay.isIsManual());
                            refundPayDO.setCreatedTime(DateUtils.getTime());
                            refundPayDO.setModifyTime(DateUtils.getTime());
                            insertList.add(refundPayDO);
                        }
                    } else {
                        deleteList.add(orderPayDO);
                    }
                }
            }
        }
        if (CollectionUtils.isNotEmpty(insertList)) {
            orderPayDao.batchSave(insertList);
        }
        if (CollectionUtils.isNotEmpty(deleteList)) {
            orderPayDao.batchDelete(deleteList);
        }
        int version = orderService.calculateOrderAndUpdateDBNoPay(orderBaseDO.getOrderId());
        // The response holds new and existing cancel rows; deleted pays do not appear in it.
        List<OrderPayDO> tempList = CollectionUtils.combineRemoveDuplicates(insertList, updateList);
        // 支付产生订单事件
        orderEventService.post(payReq.getOrderId());
        return buildAccountingPayResp(tempList, version);
    }

    /**
     * Wraps the converted pays and the version; an empty input gives an empty, non-null list.
     */
    private AccountingPayResp buildAccountingPayResp(List<OrderPayDO> payDOList, Integer orderVersion) {
        AccountingPayResp response = new AccountingPayResp();
        List<OrderPay> orderPayList = new ArrayList<>();
        orderPayList.addAll(OrderBOTransHelper.payDos2Bos(payDOList));
        response.setOrderPays(orderPayList);
        response.setOrderVersion(orderVersion);
        return response;
    }

    /**
     * 在线支付下单查询
     */
    public PayQueryResp queryPayStatusAndUpdate(PayQueryReq queryReq) throws SQLException {
        // Asks cloud services for the real result of pending member, on-account, deposit and
        // coupon pays named in the request, writes the results and recalculates. It requires an
        // order id, an existing order, a matching version and an order that is not final.
        String orderId = queryReq.getOrderId();
        AssertUtil.assertNotNull(orderId, ExceptionCode.ORDER_ID_IS_NULL);
        OrderBaseDO orderBaseDO = orderBaseDao.queryById(orderId);
        AssertUtil.assertNotNull(orderBaseDO, ExceptionCode.ORDER_IS_NULL);
        AssertUtil.assertTrue(ObjectsUtil.safeEquals(orderBaseDO.getOrderVersion(), queryReq.getOrderVersion()), ExceptionCode.ORDER_VERSION_ILLEGAL);
        //判断是否是终态的单子
        OrderHelper.checkOrderNotFinal(orderBaseDO);
        // 支付流水号和团购验券码不能同时为空
        if (CollectionUtils.isEmpty(queryReq.getCouponCodeList()) && CollectionUtils.isEmpty(queryReq.getTradeNoList())) {
            // At least one of couponCodeList and tradeNoList must be non-empty.
            throw new RmsException(ExceptionCode.VALUE_NOT_EMPTY, "支付流水号或团购验券码");
        }
        // 需要检验的vip支付方式
        Map<Long, CommonEntity> needCheckVipPayments = new HashMap<>();
        List<OrderPayDO> needCheckAccountPayments = Lists.newArrayList();
        List<OrderPayDO> needCheckDepositPayments = Lists.newArrayList();
        Map<String, List<OrderPayDO>> needCheckCouponPayments = Maps.newHashMap();
        List<OrderPayDO> checkResultPayment = Lists.newArrayList();
        List<OrderDiscountDO> checkResultDiscount = new ArrayList<>();
        List<OrderDiscountDO> deleteDiscounts = new ArrayList<>();
        List<OrderDiscountDO> orderNoChangeDiscounts = new ArrayList<>();
        // Candidates come from pays matched by type and trade number or coupon code; both pays and
        // discounts go into one member map keyed by numeric trade number.
        getNeedCheckOrderPays(queryReq, orderId, needCheckVipPayments, needCheckAccountPayments, needCheckDepositPayments, needCheckCouponPayments);
        // This runs after the pay scan, so a discount with the same trade number as a member pay
        // replaces it; e.g. a pay and a discount both with trade number 42 leave only the discount
        // to be checked.
        getNeedCheckVipDiscounts(queryReq, orderId, needCheckVipPayments);
        // Records whether any query ran; if none did, nothing is written and the stored version is
        // returned.
        boolean isSQIntact = false;
        if (CollectionUtils.isNotEmpty(needCheckVipPayments)) {
            // Each check fills checkResultPayment, and the member check also fills the discount
            // lists; a cloud timeout or business error throws RmsException and stops before any
            // write.
            checkOnlineVipPayment(needCheckVipPayments, checkResultPayment, checkResultDiscount, deleteDiscounts, orderNoChangeDiscounts);
            isSQIntact = true;
        }
        if (CollectionUtils.isNotEmpty(needCheckAccountPayments)) {
            checkOnlineOnAccount(needCheckAccountPayments, checkResultPayment);
            isSQIntact = true;
        }
        if (CollectionUtils.isNotEmpty(needCheckDepositPayments)) {
            checkOnlineDeposit(needCheckDepositPayments, checkResultPayment);
            isSQIntact = true;
        }
        if (CollectionUtils.isNotEmpty(needCheckCouponPayments)) {
            checkOnlineCoupon(needCheckCouponPayments, checkResultPayment);
            isSQIntact = true;
        }

        PayQueryResp response;
        // 构造返回的list结构
        if (isSQIntact) {
            int orderVersion = updatePayQueryResult(orderId, orderBaseDO, checkResultPayment, deleteDiscounts, orderNoChangeDiscounts);
            response = bulidPayQueryResp(checkResultPayment, checkResultDiscount, orderVersion);
        } else {
            response = new PayQueryResp();
            response.setOrderVersion(orderBaseDO.getOrderVersion());
        }
        return response;
    }

    /**
     * Only COUPON-mode discounts in PLACE_PAYING status are candidates; their extra JSON must hold
     * a requested tradeNo, which must be numeric because it is parsed with Long.parseLong.
     */
    private void getNeedCheckVipDiscounts(PayQueryReq queryReq, String orderId, Map<Long, CommonEntity> needCheckVipPayments) throws SQLException {
        List<OrderDiscountDO> orderDiscountDOS = orderDiscountDao.queryByOrderIdModeAndStatus(orderId,
                Arrays.asList(DiscountMode.COUPON.getValue()), Arrays.asList(OrderDiscountStatusEnum.PLACE_PAYING.getStatus()));
        if (CollectionUtils.isNotEmpty(orderDiscountDOS)) {
            for (OrderDiscountDO orderDiscount : orderDiscountDOS) {
                Map map = GsonUtil.json2T(orderDiscount.getExtra(), Map.class);
                if (!CollectionUtils.isEmpty(map)) {
                    String tradeNo = (String) map.get("tradeNo");
                    if (tradeNo != null && CollectionUtils.isNotEmpty(queryReq.getTradeNoList()) && queryReq.getTradeNoList().contains(tradeNo)) {
                        needCheckVipPayments.put(Long.parseLong(tradeNo), orderDiscount);
                    }
                }
            }
        }
    }

    /**
     * 拿到需要检验的orderpay单子
     */

    private void getNeedCheckOrderPays(PayQueryReq queryReq, String orderId, Map<Long, CommonEntity> needCheckVipPayments, List<OrderPayDO> needCheckAccountPayments,
                                       List<OrderPayDO> needCheckDepositPayments, Map<String, List<OrderPayDO>> needCheckCouponPayments) throws SQLException {
        // Loads the order's pays of five pay types. A pay whose trade number is requested is
        // routed by type: member store or points pays go into the member map under the parsed
        // number, debtor pays into the on-account list, and deposit pays into the deposit list;
        // group pays are not routed by trade number.
        List<OrderPayDO> orderPayDOS = orderPayDao.queryByOrderIdAndPayType
                (orderId, Arrays.asList(PayMethodTypeEnum.CRM_STORE_PAY.getCode(), PayMethodTypeEnum.CRM_POINT_PAY.getCode(), PayMethodTypeEnum.DEBTOR_PAY.getCode(),
                        PayMethodTypeEnum.MTDP_GROUP.getCode(), PayMethodTypeEnum.DEPOSIT_PAY.getCode()));
        if (CollectionUtils.isNotEmpty(orderPayDOS)) {
            for (OrderPayDO orderPay : orderPayDOS) {
                // vip
                if (CollectionUtils.isNotEmpty(queryReq.getTradeNoList()) &&
                        queryReq.getTradeNoList().contains(orderPay.getTradeNo())) {
                    if (ObjectsUtil.safeEquals(orderPay.getPayType(), PayMethodTypeEnum.CRM_STORE_PAY.getCode()) ||
                            ObjectsUtil.safeEquals(orderPay.getPayType(), PayMethodTypeEnum.CRM_POINT_PAY.getCode())) {
                        needCheckVipPayments.put(Long.parseLong(orderPay.getTradeNo()), orderPay);
                    } else if (ObjectsUtil.safeEquals(orderPay.getPayType(), PayMethodTypeEnum.DEBTOR_PAY.getCode())) {
                        needCheckAccountPayments.add(orderPay);
                    } else if (ObjectsUtil.safeEquals(orderPay.getPayType(), PayMethodTypeEnum.DEPOSIT_PAY.getCode())) {
                        needCheckDepositPayments.add(orderPay);
                    }
                }
                // coupon
                if (CollectionUtils.isNotEmpty(queryReq.getCouponCodeList())) {
                    // Independently of the trade-number check, a pay whose extra couponCode is
                    // requested is grouped under its trade number, so one pay can be checked both
                    // as a member pay and as a coupon; pays that share a trade number share one
                    // group in scan order.
                    Map map = GsonUtil.json2Map(orderPay.getExtra(), Object.class);
                    if (!CollectionUtils.isEmpty(map)) {
                        String couponCode = (String) map.get(COUPONCODE);
                        if (couponCode != null && queryReq.getCouponCodeList().contains(couponCode)) {
                            if ((needCheckCouponPayments.get(orderPay.getTradeNo())) == null) {
                                needCheckCouponPayments.put(orderPay.getTradeNo(), new ArrayList<>());
                            }
                            needCheckCouponPayments.get(orderPay.getTradeNo()).add(orderPay);
                        }
                    }
                }
            }
        }
    }


    /**
     * Adds one result for each checked pay with its trade number, status and coupon code from
     * extra, then one for each checked discount with its status mapped onto a pay status; a
     * discount status outside the five handled ones leaves the result status unset. The list is
     * set even when empty.
     */
    private PayQueryResp bulidPayQueryResp(List<OrderPayDO> checkResultPayment, List<OrderDiscountDO> checkResultDiscount, int orderVersion) {
        PayQueryResp response = new PayQueryResp();
        response.setOrderVersion(orderVersion);
        List<PayResult> payResults = Lists.newArrayList();
        response.setPayList(payResults);
        if (CollectionUtils.isNotEmpty(checkResultPayment)) {
            for (OrderPayDO orderPayDO : checkResultPayment) {
                PayResult payResult = new PayResult();
                payResult.setTradeNo(orderPayDO.getTradeNo());
                payResult.setStatus(orderPayDO.getStatus());
                Map map = GsonUtil.json2Map(orderPayDO.getExtra(), Object.class);
                if (map != null) {
                    payResult.setCouponCode((String) map.get(COUPONCODE));
                }
                payResults.add(payResult);
            }
        }

        if (CollectionUtils.isNotEmpty(checkResultDiscount)) {
            for (OrderDiscountDO orderDiscount : checkResultDiscount) {
                PayResult payResult = new PayResult();
                payResult.setTradeNo((String) (GsonUtil.json2T(orderDiscount.getExtra(), Map.class)).get("tradeNo"));
                if (ObjectsUtil.safeEquals(orderDiscount.getStatus(), OrderDiscountStatusEnum.STORAGE.getStatus())) {
                    payResult.setStatus(OrderPayStatusEnum.UNPAID.getStatus());
                } else if (ObjectsUtil.safeEquals(orderDiscount.getStatus(), OrderDiscountStatusEnum.PLACE.getStatus())) {
                    payResult.setStatus(OrderPayStatusEnum.PAID.getStatus());
                } else if (ObjectsUtil.safeEquals(orderDiscount.getStatus(), OrderDiscountStatusEnum.PLACE_PAYING.getStatus())) {
                    payResult.setStatus(OrderPayStatusEnum.PAYING.getStatus());
                } else if (ObjectsUtil.safeEquals(orderDiscount.getStatus(), OrderDiscountStatusEnum.PLACE_INVALID.getStatus())) {
                    payResult.setStatus(OrderPayStatusEnum.PAY_FAIL.getStatus());
                } else if (ObjectsUtil.safeEquals(orderDiscount.getStatus(), OrderDiscountStatusEnum.REFUNDING.getStatus())) {
                    payResult.setStatus(OrderPayStatusEnum.REFUNDING.getStatus());
                }
                payResults.add(payResult);
            }
        }
        return response;
    }

    /**
     * Writes in a fixed order: discounts that became PLACE, then the order number slot, then
     * deleted discounts, then checked pays. calculateOrderAndUpdateDB, not the NoPay variant, then
     * returns the new version before the event is posted.
     */
    private int updatePayQueryResult(String orderId, OrderBaseDO orderBaseDO, List<OrderPayDO> checkResultPayment, List<OrderDiscountDO> deleteDiscounts, List<OrderDiscountDO> orderNoChangeDiscounts) throws SQLException {
        //处理更新orderdiscount
        if (CollectionUtils.isNotEmpty(orderNoChangeDiscounts)) {
            orderDiscountDao.batchUpdate(orderNoChangeDiscounts);
            // orderNo有变化的需要重新计算
            orderService.handleOrderNo(orderBaseDO);
        }
        if (CollectionUtils.isNotEmpty(deleteDiscounts)) {
            orderDiscountDao.batchDelete(deleteDiscounts);
        }
        if (CollectionUtils.isNotEmpty(checkResultPayment)) {
            orderPayDao.batchUpdate(checkResultPayment);
        }
        // 更新版本
        int orderVersion = orderService.calculateOrderAndUpdateDB(orderBaseDO.getOrderId());
        // 支付产生订单事件
        orderEventService.post(orderId);
        return orderVersion;
    }

    /**
     * Sends every collected trade number as a payment id in one CRM query and blocks for the
     * answer; a null response or an empty payment list returns without marking anything, so those
     * candidates are not written.
     */
    private void checkOnlineVipPayment(Map<Long, CommonEntity> needCheckVipPayments, List<OrderPayDO> checkResultPayment, List<OrderDiscountDO> checkResultDiscount, List<OrderDiscountDO> deleteDiscounts, List<OrderDiscountDO> orderNoChangeDiscounts) {
        CrmPayQueryByIdsReq crmPayQueryByIdsReq = new CrmPayQueryByIdsReq();
        crmPayQueryByIdsReq.setPaymentIds(new ArrayList<>(needCheckVipPayments.keySet()));
        CrmResp crmResp;
        try {
            log.info("调用会员支付查询接口crmPay, crmPayQueryByIdsReq = {} ", crmPayQueryByIdsReq);
            crmResp = cloudApi.crmPayQueryByIds(crmPayQueryByIdsReq).get();
            log.info("调用会员支付查询接口crmPay返回 ,crmResp = {} ", crmResp);
        } catch (CloudTimeoutException e) {
            log.warn("调用会员支付查询支付接口Timeout", e);
            throw new RmsException(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT);
        } catch (CloudBusinessException e) {
            log.error("调用会员支付查询接口ERROR", e);
            throw new RmsException(ExceptionCode.ORDER_VIP_PAY_CLOUD_BUSINESS_ERROR, e.getMsg());
        }
        if (crmResp == null) {
            return;
        }
        //解析返回，更新状态。
        List<CrmPayment> crmPayments = crmResp.getPayments();
        if (CollectionUtils.isEmpty(crmPayments)) {
            return;
        }
        // 业务处理
        Map<Long, CrmPayment> crmPaymentMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(crmPayments)) {
            for (CrmPayment item : crmPayments) {
                // Null entries or null ids are skipped, and a repeated id keeps the later payment.
                if (item == null || item.getId() == null) {
                    continue;
                }
                crmPaymentMap.put(item.getId(), item);
            }
        }
        for (Map.Entry<Long, CommonEntity> commonEntryEntry : needCheckVipPayments.entrySet()) {
            // A candidate missing from the CRM answer is treated as FAILED; e.g. ids 7 and 8 sent
            // with only 7 returned leaves 8 FAILED.
            Integer status = OrderVipPayStatusEnum.FAILED.getCode();
            CrmPayment crmPayment = null;
            if (crmPaymentMap.containsKey(commonEntryEntry.getKey())) {
                crmPayment = crmPaymentMap.get(commonEntryEntry.getKey());
                status = crmPayment.getPayStatus();
            }
            if (commonEntryEntry.getValue() instanceof OrderPayDO) {
                OrderPayDO orderPayDO = (OrderPayDO) commonEntryEntry.getValue();
                orderPayDO.setStatus(OrderVipPayStatusEnum.getPayStatusByCode(status));
                // handleOrderPayDO receives the matching CrmPayment, or null when the candidate
                // was absent from the answer.
                orderVipService.handleOrderPayDO(orderPayDO, crmPayment);
                checkResultPayment.add(orderPayDO);
            } else {
                OrderDiscountDO orderDiscountDO = (OrderDiscountDO) commonEntryEntry.getValue();
                Integer discountStatus = OrderVipPayStatusEnum.getDiscountStatusByCode(status);
                orderDiscountDO.setStatus(discountStatus);
                // Every discount is reported back to the caller; PLACE ones are also updated, and
                // PLACE_INVALID or HOLD ones are deleted.
                checkResultDiscount.add(orderDiscountDO);
                // 已支付的优惠需要更新并重新处理订单号
                if (ObjectsUtil.safeEquals(discountStatus, OrderDiscountStatusEnum.PLACE.getStatus())) {
                    orderNoChangeDiscounts.add(orderDiscountDO);
                }
                // 下单失效或 HOLD 状态的优惠需要在数据库中删除
                if (ObjectsUtil.safeEquals(discountStatus, OrderDiscountStatusEnum.PLACE_INVALID.getStatus()) ||
                        ObjectsUtil.safeEquals(status, OrderVipPayStatusEnum.HOLD.getCode())) {
                    deleteDiscounts.add(orderDiscountDO);
                }
            }
        }
    }

    /**
     * Map keys are trade numbers, and those trade numbers are what queryGroupRecord sends; results
     * are grouped by trade number and paired by position with the stored pays under that number.
     */
    private void checkOnlineCoupon(Map<String, List<OrderPayDO>> couponAndOrderPaymentPairs, List<OrderPayDO> checkResultPayment) {
        List<String> couponList = Lists.newArrayList();
        couponList.addAll(couponAndOrderPaymentPairs.keySet());
        CouponRecordResp couponResult = queryGroupRecord(couponList);
        log.info("couponRecordResp: " + GsonUtil.getGson().toJson(couponResult));
        Map<String, List<CouponRecordTO>> mapTradeNoResults = Maps.newHashMap();
        if (couponResult != null && CollectionUtils.isNotEmpty(couponResult.getItems())) {
            for (CouponRecordTO result : couponResult.getItems()) {
                if (mapTradeNoResults.get(result.getTradeNo()) == null) {
                    mapTradeNoResults.put(result.getTradeNo(), new ArrayList<>());
                }
                mapTradeNoResults.get(result.getTradeNo()).add(result);
            }
        }
        for (String tradeNo : couponAndOrderPaymentPairs.keySet()) {
            // 一个支付有多个结果  正常情况下是 一个。
            List<CouponRecordTO> couponResults = mapTradeNoResults.get(tradeNo);
            List<OrderPayDO> orderPayDOS = couponAndOrderPaymentPairs.get(tradeNo);
            // When no result comes back for a trade number, each of its pays is marked PAY_FAIL.
            if (CollectionUtils.isEmpty(couponResults)) {
                for (OrderPayDO orderPayDO : orderPayDOS) {
                    orderPayDO.setStatus(OrderPayStatusEnum.PAY_FAIL.getStatus());
                    checkResultPayment.add(orderPayDO);
                }
            } else {
                // Pairing stops at the shorter list; e.g. two results and three pays leave the
                // third pay unchanged and unreported.
                for (int i = 0; i < couponResults.size() && i < orderPayDOS.size(); i++) {
                    CouponRecordTO couponRecordTO = couponResults.get(i);
                    OrderPayDO orderPayDO = orderPayDOS.get(i);
                    String couponCode = couponRecordTO.getCouponCode();
                    // A returned coupon code replaces the one in the pay's extra JSON.
                    if (couponCode != null) {
                        // 将coupon更新掉
                        Map map = GsonUtil.json2Map(orderPayDO.getExtra(), Object.class);
                        map.put(COUPONCODE, couponCode);
                        orderPayDO.setExtra(GsonUtil.t2Json(map));
                    }
                    // Result status 1 marks the pay PAID and status 2 marks it CANCEL; any other
                    // status leaves the pay unchanged and unreported, though its extra may already
                    // carry the new code.
                    if (ObjectsUtil.safeEquals(couponRecordTO.getStatus(), 1)) {
                        orderPayDO.setStatus(OrderPayStatusEnum.PAID.getStatus());
                        checkResultPayment.add(orderPayDO);
                    } else if (ObjectsUtil.safeEquals(couponRecordTO.getStatus(), 2)) {
                        orderPayDO.setStatus(OrderPayStatusEnum.CANCEL.getStatus());
                        checkResultPayment.add(orderPayDO);
                    }
                }
            }
        }
    }

    /**
     * Only the first on-account pay is queried and reported, with its trade number parsed as a
     * long bill id. A null bill or bill status 1 gives PAY_FAIL, status 2 gives PAID, and any
     * other status keeps the stored status while still reporting the pay.
     */
    private void checkOnlineOnAccount(List<OrderPayDO> orderPayDOS, List<OrderPayDO> checkResultPayment) {
        OrderPayDO orderPayDO = orderPayDOS.get(0);
        OnAccountBillTO orderAccountResult = queryOnAccount(Long.parseLong(orderPayDO.getTradeNo()));
        if (orderAccountResult == null) {
            orderPayDO.setStatus(OrderPayStatusEnum.PAY_FAIL.getStatus());
        } else if (ObjectsUtil.safeEquals(orderAccountResult.getStatus(), 1)) {
            orderPayDO.setStatus(OrderPayStatusEnum.PAY_FAIL.getStatus());
        } else if (ObjectsUtil.safeEquals(orderAccountResult.getStatus(), 2)) {
            orderPayDO.setStatus(OrderPayStatusEnum.PAID.getStatus());
        }
        checkResultPayment.add(orderPayDO);
    }

    /**
     * Blocks on the bill query; a timeout or business error becomes an RmsException with its own
     * code.
     */
    private OnAccountBillTO queryOnAccount(Long orderAccountId) {
        try {
            return cloudApi.queryBillByOnAccountId(orderAccountId).get();
        } catch (CloudTimeoutException e) {
            log.warn("调用挂账查询接口Timeout", e);
            throw new RmsException(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT);
        } catch (CloudBusinessException e) {
            log.error("调用挂账查询接口ERROR", e);
            throw new RmsException(ExceptionCode.ORDER_PAY_ONACCOUNT_CLOUD_BUSINESS_ERROR, e.getMsg());
        }
    }

    /**
     * Queries the pay result for PAYING rows and the refund result for REFUNDING rows, parsing
     * trade and refund numbers as longs; every row is reported whatever its status.
     */
    private void checkOnlineDeposit(List<OrderPayDO> orderPayDOS, List<OrderPayDO> checkResultPayment) {
        // 获取订金状态 and 退订余额状态
        for (OrderPayDO orderPayDO : orderPayDOS) {
            if (ObjectsUtil.safeEquals(orderPayDO.getStatus(), OrderPayStatusEnum.PAYING.getStatus())) {
                orderPayDO.setStatus(queryDepositPayResult(orderPayDO.getTradeNo()));
            } else if (ObjectsUtil.safeEquals(orderPayDO.getStatus(), OrderPayStatusEnum.REFUNDING.getStatus())) {
                orderPayDO.setStatus(queryRefundPayResult(orderPayDO.getTradeNo(), orderPayDO.getRefundNo()));
            }
            checkResultPayment.add(orderPayDO);
        }
    }

    private Integer queryDepositPayResult(String depositPayNo) {
        try {
            // OrderDepositHelper maps the cloud pay status onto a local pay status.
            DepositPayResp payResp = cloudApi.getDepositPayResult("10", Long.parseLong(depositPayNo)).get();
            return OrderDepositHelper.handlePayResp(payResp.getPayStatus());
        } catch (CloudTimeoutException e) {
            // 超时不修改状态
            log.warn("调用订金查询接口Timeout", e);
            throw new RmsException(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT);
        } catch (CloudBusinessException e) {
            log.error("调用订金查询接口ERROR", e);
            throw new RmsException(ExceptionCode.ORDER_PAY_DEPOSIT_CLOUD_BUSINESS_ERROR, e.getMsg());
        }
    }

    private Integer queryRefundPayResult(String depositPayNo, String depositRefundNo) {
        try {
            // Both numbers must be numeric; OrderDepositHelper maps the cloud refund status onto a
            // local pay status.
            DepositRefundResp refundResp = cloudApi.getDepositRefundResult("10",
                    Long.parseLong(depositPayNo), Long.parseLong(depositRefundNo)).get();
            return OrderDepositHelper.handleRefundResp(refundResp.getRefundStatus());
        } catch (CloudTimeoutException e) {
            // 超时不修改状态
            log.warn("调用订金退款查询接口Timeout", e);
            throw new RmsException(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT);
        } catch (CloudBusinessException e) {
            log.error("调用订金退款查询接口ERROR", e);
            throw new RmsException(ExceptionCode.ORDER_PAY_DEPOSIT_CLOUD_BUSINESS_ERROR, e.getMsg());
        }
    }

    /**
     * Serializes the list into a JSON array string for couponRecord and blocks on the reply; a
     * timeout raises ORDER_COUPON_TIMEOUT_ERROR, and a business error raises the coupon error code
     * with the cloud message.
     */
    private CouponRecordResp queryGroupRecord(List<String> couponInfoList) {
        String request = GsonUtil.getGson().toJson(couponInfoList);
        log.info("queryGroupRecord: " + request);
        try {
            return cloudApi.couponRecord(request).get();
        } catch (CloudTimeoutException e) {
            // 超时不修改状态
            log.warn("调用团购券查询接口Timeout", e);
            throw new RmsException(ExceptionCode.ORDER_COUPON_TIMEOUT_ERROR);
        } catch (CloudBusinessException e) {
            log.error("调用团购券查询接口ERROR", e);
            throw new RmsException(ExceptionCode.ORDER_COUPON_CLOUD_ERROR.getCode(), e.getMsg());
        }
    }
}
