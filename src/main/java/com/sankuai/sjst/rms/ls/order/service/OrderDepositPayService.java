/*
 * Runs the deposit payment steps for an order against its deposit pay records: prepay writes or
 * refreshes an UNPAID record, pay turns that record into a cloud deduction, and payCancel either
 * deletes a still-unpaid record or saves and sends a refund for a paid one. prepay, pay and
 * payCancel each reload the order, reject a stale version or a final order, and then read deposit
 * records by order id and status to decide what is allowed. Cloud calls block on CloudApi futures,
 * and their outcome is written back as the record's status before any exception leaves. A
 * successful flow recalculates the order for a new version and posts an order event, and pay
 * requires a prior prepay.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.DepositRefundReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.DepositPayResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.DepositRefundResp;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderDepositHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderOnAccountHelper;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.to.DepositPayReq;
import com.sankuai.sjst.rms.ls.order.to.DepositPrePayReq;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_IS_NULL;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_PAY_CLOUD_BUSINESS_ERROR;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_PAY_DEPOSIT_ALREADY;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_PAY_DEPOSIT_CAN_NOT_CANCEL;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_PAY_DEPOSIT_CLOUD_BUSINESS_ERROR;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_PAY_DEPOSIT_NOT_PREPAY;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_PAY_DEPOSIT_PARAM_ERROR;
import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.ORDER_VERSION_ILLEGAL;

/**
 * Singleton whose fields are injected collaborators only, so whatever one flow leaves for the next
 * lives in the persisted pay records and their statuses.
 */
@Slf4j
@Singleton
public class OrderDepositPayService {

    @Inject
    AccountRemote accountRemote;

    @Inject
    CloudApi cloudApi;

    @Inject
    ConfigServiceRemote configServiceRemote;

    @Inject
    OrderBaseDao orderBaseDao;

    @Inject
    OrderEventService orderEventService;

    @Inject
    OrderPayDao orderPayDao;

    @Inject
    OrderService orderService;

    @Inject
    public OrderDepositPayService() {
    }

    /**
     * 订金预支付
     *
     * @param req        req
     * @param operatorId operatorId
     * @return 预付信息
     * @throws SQLException
     */
    public OnlinePayResp prepay(DepositPrePayReq req, Integer operatorId) throws SQLException {
        // The version comparison is an optimistic check: an order stored at version 5 and a
        // request carrying 4 fail with ORDER_VERSION_ILLEGAL before any record is read or written.
        OrderBaseDO obdo = orderBaseDao.queryById(req.getOrderId());
        // 订单检查
        AssertUtil.assertNotNull(obdo, ORDER_IS_NULL);
        AssertUtil.assertTrue(ObjectsUtil.safeEquals(obdo.getOrderVersion(), req.getOrderVersion()), ORDER_VERSION_ILLEGAL);
        OrderHelper.checkOrderNotFinal(obdo);
        // Runs before the UNPAID lookup, so a paid or in-flight deposit blocks a second prepay
        // even when an UNPAID record could otherwise be reused.
        checkCanPay(req.getOrderId());

        // 查询待支付的订金记录
        List<OrderPayDO> list = orderPayDao.queryByOrderIdAndPayTypeAndStatus(req.getOrderId(),
                Collections.singletonList(PayMethodTypeEnum.DEPOSIT_PAY.getCode()),
                Collections.singletonList(OrderPayStatusEnum.UNPAID.getStatus()));
        String accountName = accountRemote.queryAccountName(operatorId);
        // 处理订金支付
        if (CollectionUtils.isNotEmpty(list)) {
            // 已存在待支付记录则更新
            OrderPayDO opdo = list.get(0);
            // Only the first UNPAID record is refreshed with the new amount and operator; fields
            // not set here keep their stored values.
            opdo.setOrderId(req.getOrderId());
            opdo.setPayed(req.getPayed());
            opdo.setOperator(String.valueOf(operatorId));
            opdo.setOperatorName(accountName);
            opdo.setModifyTime(DateUtils.getTime());
            opdo.setModifier(operatorId);
            Map<String, Object> map = new HashMap<>();
            // Merge order decides which value wins: stored extra first, request extParam over it,
            // then depositId and balance last. Example: stored {"a":1,"balance":10} plus extParam
            // {"a":2,"balance":99} gives "a" 2 and "balance" from req.getBalance(), not 99.
            if (StringUtils.isNotEmpty(opdo.getExtra())) {
                map = GsonUtil.json2Map(opdo.getExtra());
            }
            if (StringUtils.isNotEmpty(req.getExtParam())) {
                map.putAll(GsonUtil.json2Map(req.getExtParam()));
            }
            map.put("depositId", req.getDepositId());
            map.put("balance", req.getBalance());
            opdo.setExtra(GsonUtil.t2Json(map));

            orderPayDao.batchUpdate(list);
        } else {
            // With no UNPAID record, a new one is built from the request, the configured
            // can-real-receive flag for deposit pay and the operator, then appended to the queried
            // list, which also becomes the response payload.
            list.add(OrderDepositHelper.prePayReqToOrderPayDO(req,
                    configServiceRemote.getCanRealReceive(PayMethodTypeEnum.DEPOSIT_PAY.getCode()), accountName, operatorId));
            orderPayDao.batchSave(list);
        }
        // The NoPay variant recalculates and persists the order; its returned version is what the
        // client must send on its next call.
        int orderVersion = orderService.calculateOrderAndUpdateDBNoPay(req.getOrderId());
        OnlinePayResp resp = new OnlinePayResp();
        resp.setOrderVersion(orderVersion);
        resp.setOrderPays(OrderBOTransHelper.payDos2Bos(list));
        orderEventService.post(req.getOrderId());

        return resp;
    }

    /**
     * An empty list passes. Any PAYING or REFUNDING record rejects at once; otherwise PAID amounts
     * add and CANCEL amounts subtract, and other statuses such as UNPAID or PAY_FAIL count
     * nothing. Example: PAID 3000 plus CANCEL 3000 nets 0 and allows a new deposit, while PAID
     * 3000 alone nets 3000 and rejects.
     */
    private void checkCanPay(String orderId) throws SQLException {
        List<OrderPayDO> list = orderPayDao.queryByOrderIdAndPayType(orderId, Collections.singletonList(PayMethodTypeEnum.DEPOSIT_PAY.getCode()));
        if (CollectionUtils.isNotEmpty(list)) {
            // 累计已支付的订金金额
            long paidDepositTotal = 0;
            for (OrderPayDO opdo : list) {
                if (ObjectsUtil.safeEquals(opdo.getStatus(), OrderPayStatusEnum.PAYING.getStatus())
                        || ObjectsUtil.safeEquals(opdo.getStatus(), OrderPayStatusEnum.REFUNDING.getStatus())) {
                    // 订金支付或订金退款中，禁止支付
                    throw new RmsException(ORDER_PAY_DEPOSIT_ALREADY);
                }
                if (ObjectsUtil.safeEquals(opdo.getStatus(), OrderPayStatusEnum.PAID.getStatus())) {
                    // 已支付，需累计订金支付金额
                    paidDepositTotal += opdo.getPayed();
                }
                paidDepositTotal = ObjectsUtil.safeEquals(opdo.getStatus(), OrderPayStatusEnum.CANCEL.getStatus()) ? paidDepositTotal - opdo.getPayed() : paidDepositTotal;
            }
            // 订金支付金额合计大于0表示当前已经存在订金支付,禁止第二次订金
            if (paidDepositTotal > 0) {
                throw new RmsException(ORDER_PAY_DEPOSIT_ALREADY);
            }
        }
    }

    /**
     * 订单订金支付
     *
     * @param req        req
     * @param operatorId operatorId
     * @return 支付信息
     * @throws SQLException
     */
    public OnlinePayResp pay(DepositPayReq req, Integer operatorId) throws SQLException {
        // Step order matters: checkCanPay, the UNPAID lookup and the parameter match run first,
        // then getTradeNo marks the record PAYING and saves it, and only then is the deduction
        // confirmed. A timeout after getTradeNo leaves a PAYING record, which makes later pay and
        // payCancel calls on this order fail.
        OrderBaseDO obdo = orderBaseDao.queryById(req.getOrderId());
        // 订单检查
        AssertUtil.assertNotNull(obdo, ORDER_IS_NULL);
        AssertUtil.assertTrue(ObjectsUtil.safeEquals(obdo.getOrderVersion(), req.getOrderVersion()), ORDER_VERSION_ILLEGAL);
        OrderHelper.checkOrderNotFinal(obdo);
        checkCanPay(req.getOrderId());

        String accountName = accountRemote.queryAccountName(operatorId);
        // 支付记录查询
        OrderPayDO opdo = getUnpaidRecord(obdo);
        // 参数校验
        checkDepositParm(req, opdo);
        // 预处理
        getTradeNo(opdo, operatorId, accountName);

        com.sankuai.sjst.rms.ls.common.cloud.request.DepositPayReq depositPayReq = OrderDepositHelper.buildPayReq(opdo, obdo);
        try {
            // Blocks on the cloud future; handlePayResp maps the cloud pay status to a local
            // status, which is saved before the order is recalculated.
            DepositPayResp resp = cloudApi.depositPay(depositPayReq).get();
            opdo.setStatus(OrderDepositHelper.handlePayResp(resp.getPayStatus()));
            orderPayDao.update(opdo);
        } catch (CloudTimeoutException e) {
            log.error("调用订金扣减确认接口Timeout", e);
            opdo.setStatus(OrderPayStatusEnum.PAYING.getStatus());
            orderPayDao.update(opdo);
            throw new RmsException(ORDER_PAY_CLOUD_TIMEOUT);
        } catch (CloudBusinessException e) {
            log.error("调用订金扣减确认接口ERROR", e);
            opdo.setStatus(OrderPayStatusEnum.PAY_FAIL.getStatus());
            orderPayDao.update(opdo);
            throw new RmsException(ORDER_PAY_DEPOSIT_CLOUD_BUSINESS_ERROR, e.getMsg());
        }
        // 订单评估并更新
        int orderVersion = orderService.calculateOrderAndUpdateDBNoPay(req.getOrderId());
        OnlinePayResp resp = new OnlinePayResp();
        resp.setOrderVersion(orderVersion);
        resp.setOrderPays(OrderBOTransHelper.payDos2Bos(Collections.singletonList(opdo)));

        orderEventService.post(req.getOrderId());

        return resp;
    }

    /**
     * 订单金额校验
     *
     * @param req  req
     * @param opdo 支付记录
     */
    private void checkDepositParm(DepositPayReq req, OrderPayDO opdo) {

        // The request must equal what prepay stored: depositId and balance as OrderDepositHelper
        // reads them from the record, and the payed amount. Example: prepay stored payed 3000 and
        // the pay request says 3500, so ORDER_PAY_DEPOSIT_PARAM_ERROR is thrown before any cloud
        // call or status change.
        if (ObjectsUtil.safeEquals(OrderDepositHelper.getDepositId(opdo), req.getDepositId()) &&
                ObjectsUtil.safeEquals(OrderDepositHelper.getDepositBalance(opdo), req.getBalance()) &&
                ObjectsUtil.safeEquals(opdo.getPayed(), req.getPayed())) {

        } else {
            throw new RmsException(ORDER_PAY_DEPOSIT_PARAM_ERROR);
        }
    }

    /**
     * 获取订金收银流水号
     *
     * @param opdo       支付记录
     * @param operatorId operatorId
     * @param accountName accountName
     * @return 支付记录
     */
    public OrderPayDO getTradeNo(OrderPayDO opdo, Integer operatorId, String accountName) {
        // Fetches a new trade number, marks the record PAYING and saves it with saveOrUpdate, so
        // the number is on file before pay builds the deduction request. Both cloud failures here
        // mark PAY_FAIL, since in pay no deduction has been requested yet; the later confirm
        // timeout instead keeps PAYING.
        try {
            Long tradeNo = cloudApi.getDepositTradeNo().get().getTradeNo();
            // 获取流水号后状态置为支付中
            opdo.setStatus(OrderPayStatusEnum.PAYING.getStatus());
            opdo.setTradeNo(tradeNo.toString());
            opdo.setOperator(String.valueOf(operatorId));
            opdo.setOperatorName(accountName);
            orderPayDao.saveOrUpdate(opdo);
            return opdo;
        } catch (CloudTimeoutException e) {
            log.error("调用订金预扣减接口接口Timeout", e);
            opdo.setStatus(OrderPayStatusEnum.PAY_FAIL.getStatus());
            orderPayDao.update(opdo);
            throw new RmsException(ORDER_PAY_CLOUD_TIMEOUT);
        } catch (CloudBusinessException e) {
            log.error("调用订金预扣减接口接口ERROR", e);
            opdo.setStatus(OrderPayStatusEnum.PAY_FAIL.getStatus());
            orderPayDao.update(opdo);
            throw new RmsException(ORDER_PAY_DEPOSIT_CLOUD_BUSINESS_ERROR, e.getMsg());
        }
    }

    /**
     * getUnpaidRecord
     *
     * @param obdo 订单
     * @return 结果
     * @throws SQLException e
     */
    private OrderPayDO getUnpaidRecord(OrderBaseDO obdo) throws SQLException {
        // Takes the first UNPAID deposit record; an order with none, never prepaid or already
        // moved to another status, is rejected.
        List<OrderPayDO> list = orderPayDao.queryByOrderIdAndPayTypeAndStatus(obdo.getOrderId(),
                Collections.singletonList(PayMethodTypeEnum.DEPOSIT_PAY.getCode()),
                Collections.singletonList(OrderPayStatusEnum.UNPAID.getStatus()));
        if (CollectionUtils.isEmpty(list)) {
            // 订金未预支付
            throw new RmsException(ORDER_PAY_DEPOSIT_NOT_PREPAY);
        }
        return list.get(0);
    }

    /**
     * payRetry
     *
     * @param req  云端请求参数
     * @param opdo 支付记录
     */
    private void payRetry(com.sankuai.sjst.rms.ls.common.cloud.request.DepositPayReq req, OrderPayDO opdo) {
        // Repeats the deduction confirm with an already built request and the same mapping as pay:
        // a normal answer goes through handlePayResp, a timeout keeps PAYING, a business error
        // sets PAY_FAIL, and each branch saves the status before returning or throwing.
        try {
            DepositPayResp resp = cloudApi.depositPay(req).get();
            opdo.setStatus(OrderDepositHelper.handlePayResp(resp.getPayStatus()));
            orderPayDao.update(opdo);
        } catch (CloudTimeoutException e) {
            log.error("调用订金扣减确认接口Timeout", e);
            opdo.setStatus(OrderPayStatusEnum.PAYING.getStatus());
            orderPayDao.update(opdo);
            throw new RmsException(ORDER_PAY_CLOUD_TIMEOUT);
        } catch (CloudBusinessException e) {
            log.error("调用订金扣减确认接口ERROR", e);
            opdo.setStatus(OrderPayStatusEnum.PAY_FAIL.getStatus());
            orderPayDao.update(opdo);
            throw new RmsException(ORDER_PAY_DEPOSIT_CLOUD_BUSINESS_ERROR, e.getMsg());
        }
    }


    /**
     * 订单订金支付撤销
     * <p>
     * - 是否存在支付中或者退款中 如果存在则失败（需要用户处理完撤销退款或者支付）
     * - 是否存在已支付 如果存在则走退款流程生成了一笔退款订单
     * - 删除待支付中支付订单
     *
     * @param orderId      orderId
     * @param orderVersion orderVersion
     * @param operatorId   operatorId
     * @return 结果
     * @throws SQLException
     */
    public OnlinePayResp payCancel(String orderId, Integer orderVersion, Integer operatorId) throws SQLException {

        OrderBaseDO obdo = orderBaseDao.queryById(orderId);
        // 订单检查
        AssertUtil.assertNotNull(obdo, ORDER_IS_NULL);
        AssertUtil.assertTrue(ObjectsUtil.safeEquals(obdo.getOrderVersion(), orderVersion), ORDER_VERSION_ILLEGAL);
        OrderHelper.checkOrderNotFinal(obdo);
        // All deposit records of any status; checkCanCancel later sorts this same list in place,
        // and by then it holds no UNPAID record, since one would have been deleted and returned
        // below.
        List<OrderPayDO> list = orderPayDao.queryByOrderIdAndPayType(orderId, Collections.singletonList(PayMethodTypeEnum.DEPOSIT_PAY.getCode()));

        // 存在待支付的记录则直接删除
        for (OrderPayDO opdo : list) {
            // The first UNPAID record found is deleted and the method returns at once, so one call
            // removes at most one such record; this path recalculates with
            // calculateOrderAndUpdateDB rather than the NoPay variant and reports the deleted id.
            if (!ObjectsUtil.safeEquals(opdo.getStatus(), OrderPayStatusEnum.UNPAID.getStatus())) {
                continue;
            }

            orderPayDao.delete(opdo);

            int version = orderService.calculateOrderAndUpdateDB(orderId);
            orderEventService.post(orderId);

            OnlinePayResp resp = new OnlinePayResp();
            resp.setOrderVersion(version);
            resp.setDeletedPayIds(Collections.singletonList(opdo.getId()));

            return resp;
        }

        // 判断是否可以撤销
        // 未支付在上面处理逻辑会return，剩下支付中、支付成功、退款中跟撤销的在这儿处理
        checkCanCancel(list);
        //  保存订金退款记录
        OrderPayDO opdo = handlePrePayCancel(orderId, operatorId, accountRemote.queryAccountName(operatorId));

        // 退款
        DepositRefundReq refundReq = OrderDepositHelper.buildRefundReq(opdo, obdo);
        // By now handlePrePayCancel has saved the refund record, so it exists whatever the cloud
        // answers. A first timeout gets exactly one retry through payCancelRetry; a business error
        // marks REFUND_FAIL and throws with the cloud's code and message.
        try {
            DepositRefundResp resp = cloudApi.depositRefund(refundReq).get();
            opdo.setStatus(OrderDepositHelper.handleRefundResp(resp.getRefundStatus()));
            orderPayDao.update(opdo);
        } catch (CloudTimeoutException e) {
            log.error("调用订金撤销接口Timeout", e);
            payCancelRetry(refundReq, opdo);
        } catch (CloudBusinessException e) {
            log.error("调用订金撤销接口ERROR", e);
            opdo.setStatus(OrderPayStatusEnum.REFUND_FAIL.getStatus());
            orderPayDao.update(opdo);
            throw new RmsException(ExceptionCode.ORDER_PAY_CLOUD_BUSINESS_ERROR, e.getCode(), e.getMsg());
        }
        // 订单评估并更新
        int version = orderService.calculateOrderAndUpdateDBNoPay(orderId);
        // Reached after a normal refund answer or a successful retry; the version returned is the
        // one from the NoPay recalculation just before.
        orderEventService.post(orderId);

        OnlinePayResp resp = new OnlinePayResp();
        resp.setOrderVersion(version);
        resp.setOrderPays(OrderBOTransHelper.payDos2Bos(Collections.singletonList(opdo)));

        return resp;
    }

    /**
     * 订单订金撤销重试
     *
     * @param req  云端请求对象
     * @param opdo 支付记录
     */
    private void payCancelRetry(DepositRefundReq req, OrderPayDO opdo) {
        // Second and last refund attempt: a normal answer is mapped by handleRefundResp and saved,
        // while a timeout or business error both mark REFUND_FAIL, save it and throw.
        try {
            DepositRefundResp resp = cloudApi.depositRefund(req).get();
            opdo.setStatus(OrderDepositHelper.handleRefundResp(resp.getRefundStatus()));
            orderPayDao.update(opdo);
            return;
        } catch (CloudTimeoutException e) {
            log.error("调用订金撤销接口Timeout", e);
            opdo.setStatus(OrderPayStatusEnum.REFUND_FAIL.getStatus());
            orderPayDao.update(opdo);
            throw new RmsException(ORDER_PAY_CLOUD_TIMEOUT);
        } catch (CloudBusinessException e) {
            log.error("调用订金撤销接口ERROR", e);
            opdo.setStatus(OrderPayStatusEnum.REFUND_FAIL.getStatus());
            orderPayDao.update(opdo);
            throw new RmsException(ORDER_PAY_CLOUD_BUSINESS_ERROR, e.getCode(), e.getMsg());
        }
    }

    /**
     * 生成并保存订金退款记录
     *
     * @param orderId 订单号
     * @param operatorId 操作人ID
     * @param accountName operatorName
     * @return orderPayDO
     * @throws SQLException sql
     */
    private OrderPayDO handlePrePayCancel(String orderId, Integer operatorId, String accountName) throws SQLException {
        // The refund record is built from the first PAID deposit record that no CANCEL record with
        // the same trade number has refunded. An order with no such record cannot be cancelled.
        List<OrderPayDO> list = orderPayDao.queryByOrderIdAndPayTypeAndStatus(orderId,
                Collections.singletonList(PayMethodTypeEnum.DEPOSIT_PAY.getCode()),
                Collections.singletonList(OrderPayStatusEnum.PAID.getStatus()));
        // 支付状态是已经支付的数据不存在
        if (CollectionUtils.isEmpty(list)) {
            throw new RmsException(ExceptionCode.ORDER_PAY_DEPOSIT_CAN_NOT_CANCEL);
        }

        // Trade numbers of CANCEL records mark which PAID records are already refunded. Example:
        // PAID records with trade numbers A and B plus one CANCEL with A leave B to refund; PAID A
        // with CANCEL A alone leaves none and throws.
        List<OrderPayDO> cancelList = orderPayDao.queryByOrderIdAndPayTypeAndStatus(orderId,
                Collections.singletonList(PayMethodTypeEnum.DEPOSIT_PAY.getCode()),
                Collections.singletonList(OrderPayStatusEnum.CANCEL.getStatus()));
        Set<String> cancelledTradeNos = new HashSet<>();
        if (CollectionUtils.isNotEmpty(cancelList)) {
            for (OrderPayDO cancel : cancelList) {
                cancelledTradeNos.add(cancel.getTradeNo());
            }
        }
        OrderPayDO paid = null;
        for (OrderPayDO candidate : list) {
            if (!cancelledTradeNos.contains(candidate.getTradeNo())) {
                paid = candidate;
                break;
            }
        }
        if (paid == null) {
            throw new RmsException(ExceptionCode.ORDER_PAY_DEPOSIT_CAN_NOT_CANCEL);
        }

        // The refund record is derived from the chosen paid record by OrderOnAccountHelper and is
        // not saved until its refund number is set.
        OrderPayDO opdo = OrderOnAccountHelper.buildRefundOrderPay(paid, accountName, operatorId);

        // Any exception while fetching the refund number, business errors included, surfaces as
        // ORDER_PAY_CLOUD_TIMEOUT, and nothing is saved because the save comes afterwards.
        try {
            Long tradeNo = cloudApi.getDepositTradeNo().get().getTradeNo();
            opdo.setRefundNo(String.valueOf(tradeNo));
        } catch (Exception e) {
            log.error("调用订金预扣减接口接口异常", e);
            throw new RmsException(ORDER_PAY_CLOUD_TIMEOUT);
        }
        orderPayDao.save(opdo);
        return opdo;
    }

    /**
     * 是否可以退款或支付撤销: 需要满足以下条件 1.不存在退款中、支付中的记录 2.存在已支付的记录
     *
     * @param list 支付记录集合
     */
    private void checkCanCancel(List<OrderPayDO> list) {
        // Replays records oldest first by modifyTime, sorting the caller's list in place: PAYING
        // or REFUNDING rejects at once, PAID or UNPAID puts its trade number, and a CANCEL removes
        // it. Example: PAID A at 100 then CANCEL A at 200 leaves the map empty and throws; CANCEL
        // A at 100 then PAID A at 200 keeps A and allows cancellation.
        if (CollectionUtils.isEmpty(list)) {
            throw new RmsException(ExceptionCode.ORDER_PAY_DEPOSIT_CAN_NOT_CANCEL);
        }

        Collections.sort(list, new Comparator<OrderPayDO>() {
            @Override
            public int compare(OrderPayDO opdo, OrderPayDO opdo1) {
                return Long.compare(opdo.getModifyTime(), opdo1.getModifyTime());
            }
        });
        // 按交易单号记录尚未撤销的支付
        Map<String, OrderPayDO> map = new HashMap<>();
        for (OrderPayDO opdo : list) {
            if (ObjectsUtil.safeEquals(opdo.getStatus(), OrderPayStatusEnum.PAYING.getStatus())
                    || ObjectsUtil.safeEquals(opdo.getStatus(), OrderPayStatusEnum.REFUNDING.getStatus())) {
                throw new RmsException(ORDER_PAY_DEPOSIT_CAN_NOT_CANCEL);
            }

            if (ObjectsUtil.safeEquals(opdo.getStatus(), OrderPayStatusEnum.PAID.getStatus())
                    || ObjectsUtil.safeEquals(opdo.getStatus(), OrderPayStatusEnum.UNPAID.getStatus())) {
                map.put(opdo.getTradeNo(), opdo);
            }

            if (ObjectsUtil.safeEquals(opdo.getStatus(), OrderPayStatusEnum.CANCEL.getStatus())) {
                map.remove(opdo.getTradeNo());
            }
        }

        if (CollectionUtils.isEmpty(map)) {
            throw new RmsException(ORDER_PAY_DEPOSIT_CAN_NOT_CANCEL);
        }
    }
}
