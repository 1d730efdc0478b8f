/*
 * Runs the on-account (DEBTOR_PAY) payment lifecycle of an order. prepay creates or updates an
 * UNPAID record. pay reserves the bill in the cloud through getTradeNo and then confirms it.
 * payCancel either deletes an UNPAID record locally or saves a refund record and asks the cloud to
 * cancel the bill. Each public flow first checks that the order exists, that its version matches
 * the request and that it is not final, then stores pay-record status changes. It then
 * recalculates the order inside DefaultTransactionAspect through one of four closures and static
 * join points, returns the new order version and posts an order event.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.google.common.collect.Lists;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;
import com.sankuai.sjst.local.server.db.aspectj.DefaultTransactionAspect;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.CancelOnAccountBillReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.ConfirmOnAccountBillReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CreateOnAccountBillReq;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderOnAccountHelper;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.to.OnaccountPayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.OnaccountPrePayReq;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Order挂账支付场景服务类
 */
@Slf4j
@Singleton
public class OrderOnAccountPayService {

    /**
     * Static join point parts, one for each recalculation call, built once by initJoinPoints when
     * the class is initialized. Each flow reads one of them when it creates the JoinPoint handed
     * to the transaction aspect, so they must be set before any instance method runs.
     */
    private static JoinPoint.StaticPart prepayCalcJoinPoint = null;
    private static JoinPoint.StaticPart payCalcJoinPoint = null;
    private static JoinPoint.StaticPart unpaidCancelCalcJoinPoint = null;
    private static JoinPoint.StaticPart cancelCalcJoinPoint = null;

    @Inject
    CloudApi cloudApi;
    @Inject
    OrderPayDao orderPayDao;
    @Inject
    OrderBaseDao orderBaseDao;
    @Inject
    AccountRemote accountRemote;
    @Inject
    ConfigServiceRemote configServiceRemote;
    @Inject
    OrderCalculateService orderCalculateService;
    @Inject
    OrderEventService orderEventService;
    /**
     * The OrderService whose calculateOrderAndUpdateDBNoPay runs inside each transaction. Every
     * flow copies it into the closure state, and the closure reads it from there rather than from
     * this field.
     */
    @Inject
    OrderService orderService;

    @Inject
    OrderDiscountDao orderDiscountDao;

    static {
        // Runs once at class initialization, so the join point parts exist before any flow builds
        // a JoinPoint from them.
        initJoinPoints();
    }

    //事务切面调用订单重算时使用的连接点
    private static void initJoinPoints() {
        // All four parts describe the same call:
        // OrderService.calculateOrderAndUpdateDBNoPay(String orderId), which returns int and
        // declares SQLException. They differ only in their final argument.
        Factory factory = new Factory("OrderOnAccountPayService.java", OrderOnAccountPayService.class);
        prepayCalcJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "calculateOrderAndUpdateDBNoPay",
                "com.sankuai.sjst.rms.ls.order.service.OrderService", "java.lang.String", "orderId",
                "java.sql.SQLException", "int"), 154);
        payCalcJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "calculateOrderAndUpdateDBNoPay",
                "com.sankuai.sjst.rms.ls.order.service.OrderService", "java.lang.String", "orderId",
                "java.sql.SQLException", "int"), 251);
        unpaidCancelCalcJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "calculateOrderAndUpdateDBNoPay",
                "com.sankuai.sjst.rms.ls.order.service.OrderService", "java.lang.String", "orderId",
                "java.sql.SQLException", "int"), 333);
        cancelCalcJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "calculateOrderAndUpdateDBNoPay",
                "com.sankuai.sjst.rms.ls.order.service.OrderService", "java.lang.String", "orderId",
                "java.sql.SQLException", "int"), 369);
    }

    @Inject
    public OrderOnAccountPayService() {}

    /**
     * 预支付：创建或更新挂账待支付流水
     */
    public OnlinePayResp prepay(OnaccountPrePayReq onaccountPrePayReq, Integer operatorId)
            throws SQLException {
        // The order of checks matters. A missing order fails with ORDER_IS_NULL before its version
        // is read, and a stale orderVersion fails before any pay record is read or written.
        OrderBaseDO orderBaseDO = orderBaseDao.queryById(onaccountPrePayReq.getOrderId());
        AssertUtil.assertNotNull(orderBaseDO, ExceptionCode.ORDER_IS_NULL);

        //验证版本限制
        AssertUtil.assertTrue(ObjectsUtil.safeEquals(orderBaseDO.getOrderVersion(), onaccountPrePayReq.getOrderVersion()),
                ExceptionCode.ORDER_VERSION_ILLEGAL);

        //验证订单是否可操作
        OrderHelper.checkOrderNotFinal(orderBaseDO);

        // Rejects the prepay while any on-account record is PAYING or REFUNDING, or while paid
        // amounts are not fully cancelled. UNPAID records do not block it, so a prepay can be
        // repeated to change the amount.
        checkCanOnAccount(onaccountPrePayReq.getOrderId());

        //获取挂账在此订单已经做预支付但是没支付的流水
        List<OrderPayDO> payDosFromDb = orderPayDao
                .queryByOrderIdAndPayTypeAndStatus(onaccountPrePayReq.getOrderId(),
                        Arrays.asList(PayMethodTypeEnum.DEBTOR_PAY.getCode()),
                        Arrays.asList(OrderPayStatusEnum.UNPAID.getStatus()));

        // The operator's display name is looked up once and passed to whichever branch below
        // writes the record.
        String accountName = accountRemote.queryAccountName(operatorId);

        // When several UNPAID records exist, only the first is edited. The whole list still goes
        // to batchUpdate, so the others are written back unchanged.
        if (CollectionUtils.isNotEmpty(payDosFromDb)) {
            OrderPayDO orderPayDO = payDosFromDb.get(0);
            orderPayDO.setOrderId(onaccountPrePayReq.getOrderId());
            // A request id of 0 leaves the stored debtIndividual as it was; any other value
            // replaces it.
            if (onaccountPrePayReq.getId() != 0) {
                orderPayDO.setDebtIndividual(onaccountPrePayReq.getId());
            }
            //修改预付金额
            orderPayDO.setPayed(onaccountPrePayReq.getPayed());
            orderPayDO.setOperator(String.valueOf(operatorId));
            orderPayDO.setOperatorName(accountName);
            orderPayDO.setModifyTime(DateUtils.getTime());
            orderPayDO.setModifier(operatorId);
            // Existing extra JSON is parsed and merged so its other keys survive. hasPassword is
            // written only when the request value is above 0, so a request with 0 leaves a
            // previously stored hasPassword in place. pay reads this key back later.
            Map<String, Object> extraMap = new HashMap<>();
            if(StringUtils.isNotEmpty(orderPayDO.getExtra())){
                extraMap = GsonUtil.json2Map(orderPayDO.getExtra());
            }

            if (onaccountPrePayReq.getHasPassword() > 0) {
                extraMap.put("hasPassword",onaccountPrePayReq.getHasPassword());
            }
            orderPayDO.setExtra(GsonUtil.t2Json(extraMap));

            orderPayDao.batchUpdate(payDosFromDb);
        } else {
            // No UNPAID record exists yet, so the helper builds a new one from the request and the
            // configured can-real-receive setting for DEBTOR_PAY.
            OrderPayDO orderPayDO = OrderOnAccountHelper.prePayReqToOrderPayDO(onaccountPrePayReq,
                    configServiceRemote.getCanRealReceive(PayMethodTypeEnum.DEBTOR_PAY.getCode()), accountName, operatorId);

            // The pay type name is taken from payment configuration only when a payment with a
            // non-blank name is found; otherwise the helper's value stays.
            PosPaymentTO payType = configServiceRemote.getPaymentByType(orderPayDO.getPayType());
            if (payType != null && StringUtils.isNotBlank(payType.getName())) {
                orderPayDO.setPayTypeName(payType.getName());
            }

            // The new record is appended to the DAO's result list, which is reused as the response
            // payload below. This requires the list returned by queryByOrderIdAndPayTypeAndStatus
            // to be mutable.
            payDosFromDb.add(orderPayDO);
            orderPayDao.batchSave(payDosFromDb);
        }

        //在事务切面中重算订单并落库
        OrderService calcService = this.orderService;
        String orderId = onaccountPrePayReq.getOrderId();
        // The join point records this service as caller, calcService as target and orderId as
        // argument. closureState must stay in the order service, OrderService, orderId, joinPoint,
        // because PrepayCalcClosure.run reads it by those indexes. The aspect's invoke proceeds
        // into the closure, and the boxed order version it returns is unboxed by
        // Conversions.intValue. The pay-record write above is issued before this call, outside it.
        JoinPoint joinPoint = Factory.makeJP(prepayCalcJoinPoint, this, calcService, orderId);
        DefaultTransactionAspect aspect = DefaultTransactionAspect.aspectOf();
        Object[] closureState = {this, calcService, orderId, joinPoint};
        int orderVersion = Conversions.intValue(invokeInTransaction(aspect, new PrepayCalcClosure(closureState)
                .linkClosureAndJoinPoint(4112)));
        // The response carries the recalculated version and the pay records as written, including
        // a newly saved one.
        OnlinePayResp onlinePayResp = new OnlinePayResp();
        onlinePayResp.setOrderVersion(orderVersion);
        onlinePayResp.setOrderPays(OrderBOTransHelper.payDos2Bos(payDosFromDb));

        // Posted only after the recalculation returns, so a failure there posts no event.
        orderEventService.post(onaccountPrePayReq.getOrderId());

        return onlinePayResp;
    }

    /**
     * Body of the prepay closure. It returns the order version from calculateOrderAndUpdateDBNoPay
     * and rethrows any Throwable unchanged through sneakyThrow, including the checked
     * SQLException, because this int method declares no exceptions.
     */
    static final int calculateOrderForPrepay(OrderOnAccountPayService service, OrderService orderService,
            String orderId, JoinPoint joinPoint) {
        try {
            return orderService.calculateOrderAndUpdateDBNoPay(orderId);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 校验订单是否可进行挂账操作
     */
    private void checkCanOnAccount(String orderId) throws SQLException {

        // Nets the on-account amounts: PAID adds payed, CANCEL subtracts it, and every other
        // status is ignored. For example, PAID 100 plus CANCEL 100 gives 0 and passes, while PAID
        // 100 alone gives 100 and is rejected.
        List<OrderPayDO> onAccountPayList = orderPayDao.queryByOrderIdAndPayType(orderId,
                Collections.singletonList(PayMethodTypeEnum.DEBTOR_PAY.getCode()));
        if (CollectionUtils.isNotEmpty(onAccountPayList)) {
            long sum = 0L;
            for (OrderPayDO orderPayDO : onAccountPayList) {
                // Any PAYING or REFUNDING record throws at once, whatever the running sum.
                if (ObjectsUtil.safeEquals(orderPayDO.getStatus(), OrderPayStatusEnum.PAYING.getStatus())
                        || ObjectsUtil.safeEquals(orderPayDO.getStatus(),
                                      OrderPayStatusEnum.REFUNDING.getStatus())) {
                    throw new RmsException(ExceptionCode.ORDER_PAY_ONACCOUNT_ALREADY);
                }
                if (ObjectsUtil.safeEquals(orderPayDO.getStatus(), OrderPayStatusEnum.PAID.getStatus())) {
                    sum += orderPayDO.getPayed();
                }

                sum = ObjectsUtil.safeEquals(orderPayDO.getStatus(), OrderPayStatusEnum.CANCEL.getStatus()) ?
                    sum - orderPayDO.getPayed() : sum;
            }
            if (sum > 0) {
                throw new RmsException(ExceptionCode.ORDER_PAY_ONACCOUNT_ALREADY);
            }
        }
    }

    /**
     * 挂账支付确认
     *
     * @param orderId 订单号
     * @param orderVersion 订单版本
     * @param operatorId 操作者Id
     * @return 支付流水号实体对象
     */
    public OnlinePayResp pay(String orderId, Integer orderVersion, Integer operatorId) throws SQLException {

        OrderBaseDO orderBaseDO = orderBaseDao.queryById(orderId);
        AssertUtil.assertNotNull(orderBaseDO, ExceptionCode.ORDER_IS_NULL);

        //验证版本限制
        AssertUtil.assertTrue(ObjectsUtil.safeEquals(orderBaseDO.getOrderVersion(), orderVersion),
                ExceptionCode.ORDER_VERSION_ILLEGAL);

        //验证订单是否可操作
        OrderHelper.checkOrderNotFinal(orderBaseDO);

        // Runs before getTradeNo, so no bill is reserved in the cloud for an order that already
        // has an active or net-paid on-account payment.
        checkCanOnAccount(orderId);

        String accountName = accountRemote.queryAccountName(operatorId);
        //获取此单对应的挂账预扣减流水
        OrderPayDO orderPayDO = getTradeNo(orderBaseDO, operatorId, accountName);
        // When the record has no extra, or its extra has no hasPassword, hasPassword stays 1.
        Integer hasPassword = 1;
        
        if(orderPayDO != null && StringUtils.isNotEmpty(orderPayDO.getExtra())){
            Map<String, Object> extraMap = GsonUtil.json2Map(orderPayDO.getExtra());
            // json 里的整数读出为 Long（GsonUtil 的数字策略），按数值取
            if (extraMap.get("hasPassword") != null){
                hasPassword = ((Number) extraMap.get("hasPassword")).intValue();
            }
        }

        //创建挂账扣减确认请求对象
        ConfirmOnAccountBillReq onAccountBillReq = OrderOnAccountHelper
                .buildConfirmOnAccountBillReq(orderPayDO.getTradeNo(), operatorId, accountName,hasPassword);
        // The cloud answer is read with get(). true marks the record PAID and false marks it
        // PAY_FAIL. Both paths fall through to the recalculation, so a refused confirmation still
        // returns normally.
        try {
            Boolean confirmSuccess = cloudApi.confirmOnAccountBill(onAccountBillReq).get();
            orderPayDO.setStatus(
                    confirmSuccess ? OrderPayStatusEnum.PAID.getStatus() : OrderPayStatusEnum.PAY_FAIL
                            .getStatus());
            orderPayDao.update(orderPayDO);
        } catch (CloudTimeoutException e) {
            log.warn("调用挂账扣减确认接口Timeout", e);
            orderPayDO.setStatus(OrderPayStatusEnum.PAYING.getStatus());
            orderPayDao.update(orderPayDO);
            throw new RmsException(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT);
        } catch (CloudBusinessException e) {
            log.error("调用挂账扣减确认接口ERROR", e);
            orderPayDO.setStatus(OrderPayStatusEnum.PAY_FAIL.getStatus());
            orderPayDao.update(orderPayDO);
            throw new RmsException(ExceptionCode.ORDER_PAY_ONACCOUNT_CLOUD_BUSINESS_ERROR,
                                   e.getMsg());
        }

        //在事务切面中重算订单并落库
        OrderService calcService = this.orderService;
        // Same transaction pattern as prepay, through PayCalcClosure. The response lists only the
        // confirmed record.
        JoinPoint joinPoint = Factory.makeJP(payCalcJoinPoint, this, calcService, orderId);
        DefaultTransactionAspect aspect = DefaultTransactionAspect.aspectOf();
        Object[] closureState = {this, calcService, orderId, joinPoint};
        int orderVer = Conversions.intValue(invokeInTransaction(aspect, new PayCalcClosure(closureState)
                .linkClosureAndJoinPoint(4112)));

        OnlinePayResp onlinePayResp = new OnlinePayResp();
        onlinePayResp.setOrderVersion(orderVer);
        List<OrderPayDO> orderPayDOS = Arrays.asList(orderPayDO);
        onlinePayResp.setOrderPays(OrderBOTransHelper.payDos2Bos(orderPayDOS));

        orderEventService.post(orderId);
        return onlinePayResp;
    }

    /**
     * Same as calculateOrderForPrepay; PayCalcClosure runs it for the pay flow.
     */
    static final int calculateOrderForPay(OrderOnAccountPayService service, OrderService orderService,
            String orderId, JoinPoint joinPoint) {
        try {
            return orderService.calculateOrderAndUpdateDBNoPay(orderId);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 调用挂账预占减接口获取对应tradeNo
     *
     * @param orderBaseDO 订单对象
     * @return 支付流水对象
     */
    public OrderPayDO getTradeNo(OrderBaseDO orderBaseDO, Integer operatorId, String operatorName) throws SQLException {
        // The first UNPAID on-account record is the one reserved. Without one, pay cannot proceed
        // and ORDER_PAY_ONACCOUNT_NOT_PREPAY is thrown.
        List<OrderPayDO> orderPays = orderPayDao
                .queryByOrderIdAndPayTypeAndStatus(orderBaseDO.getOrderId(),
                        Lists.newArrayList(PayMethodTypeEnum.DEBTOR_PAY.getCode()),
                        Lists.newArrayList(OrderPayStatusEnum.UNPAID.getStatus()));
        if (CollectionUtils.isEmpty(orderPays)) {
            throw new RmsException(ExceptionCode.ORDER_PAY_ONACCOUNT_NOT_PREPAY);
        }
        OrderPayDO orderPayDO = orderPays.get(0);
        // The external number sent to the cloud is normally the order's own number. A PARENT union
        // order instead uses the order number of the element CollectionUtils.getLast picks from
        // its sub-orders, with the parent passed as the second argument.
        String externalNo = orderBaseDO.getOrderNo();
        if (OrderUnionTypeEnum.PARENT.getCode() == orderBaseDO.getUnionType()) {
            List<OrderBaseDO> subOrders = orderBaseDao.querySubOrders(orderBaseDO.getOrderId());
            OrderBaseDO last = com.sankuai.sjst.local.server.utils.CollectionUtils.getLast(subOrders,
                    orderBaseDO);
            externalNo = last.getOrderNo();
        }
        //创建挂账预占减请求对象
        CreateOnAccountBillReq onAccountBillReq = OrderOnAccountHelper
                .buildCreateOnAccountBillReq(orderPayDO, externalNo, operatorId, operatorName);
        // On success the record moves to PAYING, with the cloud's bill number as tradeNo, and pay
        // then confirms that trade number. Unlike pay's confirm step, a timeout here marks the
        // record PAY_FAIL rather than PAYING.
        try {
            Long bizNo = cloudApi.occupyBill(onAccountBillReq).get();
            orderPayDO.setStatus(OrderPayStatusEnum.PAYING.getStatus());
            orderPayDO.setTradeNo(bizNo.toString());
            orderPayDO.setOperator(String.valueOf(operatorId));
            orderPayDO.setOperatorName(operatorName);
            orderPayDao.update(orderPayDO);
            return orderPayDO;
        } catch (CloudTimeoutException e) {
            log.warn("调用挂账预扣减接口接口Timeout", e);
            orderPayDO.setStatus(OrderPayStatusEnum.PAY_FAIL.getStatus());
            orderPayDao.update(orderPayDO);
            throw new RmsException(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT);
        } catch (CloudBusinessException e) {
            log.error("调用挂账预扣减接口接口ERROR", e);
            orderPayDO.setStatus(OrderPayStatusEnum.PAY_FAIL.getStatus());
            orderPayDao.update(orderPayDO);
            throw new RmsException(ExceptionCode.ORDER_PAY_ONACCOUNT_CLOUD_BUSINESS_ERROR,
                                   e.getMsg());
        }
    }

    /**
     * 挂账支付取消
     *
     * @param onaccountPayCancelReq 取消请求
     * @param operatorId 操作者Id
     * @return 支付流水号实体对象
     */
    public OnlinePayResp payCancel(OnaccountPayCancelReq onaccountPayCancelReq, Integer operatorId)
            throws SQLException {

        OrderBaseDO orderBaseDO = orderBaseDao.queryById(onaccountPayCancelReq.getOrderId());
        AssertUtil.assertNotNull(orderBaseDO, ExceptionCode.ORDER_IS_NULL);

        //验证版本限制
        AssertUtil.assertTrue(ObjectsUtil.safeEquals(orderBaseDO.getOrderVersion(), onaccountPayCancelReq.getOrderVersion()),
                ExceptionCode.ORDER_VERSION_ILLEGAL);

        //验证订单是否可操作
        OrderHelper.checkOrderNotFinal(orderBaseDO);

        // All on-account records of the order, of any status.
        List<OrderPayDO> orderPays = orderPayDao
                .queryByOrderIdAndPayType(onaccountPayCancelReq.getOrderId(),
                        Collections.singletonList(PayMethodTypeEnum.DEBTOR_PAY.getCode()));

        // If any record is UNPAID, this path makes no cloud call. The first UNPAID record is
        // deleted, the order is recalculated through UnpaidCancelCalcClosure and the response
        // reports the deleted id. The method returns at once, so other records are untouched, and
        // checkCanCancelOnAccount below never sees an UNPAID record from this flow.
        for (OrderPayDO orderPay : orderPays) {
            if (ObjectsUtil.safeEquals(orderPay.getStatus(), OrderPayStatusEnum.UNPAID.getStatus())) {
                //无需与云端交互，直接开启事务处理
                orderPayDao.delete(orderPay);

                OrderService calcService = this.orderService;
                String orderId = onaccountPayCancelReq.getOrderId();
                JoinPoint joinPoint = Factory.makeJP(unpaidCancelCalcJoinPoint, this, calcService, orderId);
                DefaultTransactionAspect aspect = DefaultTransactionAspect.aspectOf();
                Object[] closureState = {this, calcService, orderId, joinPoint};
                int orderVer = Conversions.intValue(invokeInTransaction(aspect, new UnpaidCancelCalcClosure(closureState)
                        .linkClosureAndJoinPoint(4112)));
                orderEventService.post(onaccountPayCancelReq.getOrderId());
                OnlinePayResp onlinePayResp = new OnlinePayResp();
                onlinePayResp.setOrderVersion(orderVer);
                onlinePayResp.setDeletedPayIds(Arrays.asList(orderPay.getId()));
                return onlinePayResp;
            }
        }

        // Rejects the cancel when there are no records, when any record is PAYING or REFUNDING, or
        // when every PAID trade number already has a CANCEL record.
        checkCanCancelOnAccount(orderPays);

        String accountName = accountRemote.queryAccountName(operatorId);
        // The refund record is saved before the cloud call, so the outcomes below have a row whose
        // status they can set.
        OrderPayDO orderRefundPayDO = handlePrePayCancel(onaccountPayCancelReq.getOrderId(),
                operatorId, accountName);
        //创建挂账撤销减请求对象
        CancelOnAccountBillReq onAccountBillReq = OrderOnAccountHelper
                .buildCancelOnAccountBillReq(onaccountPayCancelReq.getOrderId(), operatorId,
                                             accountName);
        // A null refund number becomes a business error. A positive number marks the refund record
        // CANCEL, and zero or a negative number marks it REFUND_FAIL. In either of those cases the
        // number is stored and the flow continues to the recalculation.
        try {
            Long refundNo = cloudApi.cancelBill(onAccountBillReq).get();
            if (refundNo == null) {
                throw new RmsException(ExceptionCode.ORDER_PAY_ONACCOUNT_CLOUD_BUSINESS_ERROR,
                                       "挂账核销调用云端服务出错");
            }
            //订单挂账核销-云端返回流水号大于0表示核销成功，否则记为核销失败
            orderRefundPayDO.setStatus(refundNo > 0 ? OrderPayStatusEnum.CANCEL.getStatus() :
                                               OrderPayStatusEnum.REFUND_FAIL.getStatus());
            orderRefundPayDO.setRefundNo(refundNo.toString());
            orderPayDao.update(orderRefundPayDO);

        } catch (CloudTimeoutException e) {
            log.warn("调用挂账撤销接口Timeout", e);
            payCancelRetry(onAccountBillReq, orderRefundPayDO);
        } catch (CloudBusinessException e) {
            // A business error marks the refund record REFUND_FAIL and rethrows with the cloud's
            // code and message.
            log.error("调用挂账撤销接口ERROR", e);
            orderRefundPayDO.setStatus(OrderPayStatusEnum.REFUND_FAIL.getStatus());
            orderPayDao.update(orderRefundPayDO);
            throw new RmsException(ExceptionCode.ORDER_PAY_CLOUD_BUSINESS_ERROR, e.getCode(),
                                   e.getMsg());
        }
        // The recalculation runs through CancelCalcClosure after the refund record's status is
        // stored. The response lists only that refund record.
        OrderService calcService = this.orderService;
        String orderId = onaccountPayCancelReq.getOrderId();
        JoinPoint joinPoint = Factory.makeJP(cancelCalcJoinPoint, this, calcService, orderId);
        DefaultTransactionAspect aspect = DefaultTransactionAspect.aspectOf();
        Object[] closureState = {this, calcService, orderId, joinPoint};
        int orderVer = Conversions.intValue(invokeInTransaction(aspect, new CancelCalcClosure(closureState)
                .linkClosureAndJoinPoint(4112)));

        // Posted after the recalculation, as in the other flows.
        orderEventService.post(onaccountPayCancelReq.getOrderId());
        OnlinePayResp onlinePayResp = new OnlinePayResp();
        onlinePayResp.setOrderVersion(orderVer);
        List<OrderPayDO> orderPayDOS = Arrays.asList(orderRefundPayDO);
        onlinePayResp.setOrderPays(OrderBOTransHelper.payDos2Bos(orderPayDOS));
        return onlinePayResp;
    }

    /**
     * Same as calculateOrderForPrepay; UnpaidCancelCalcClosure runs it when an UNPAID record is
     * deleted.
     */
    static final int calculateOrderForUnpaidCancel(OrderOnAccountPayService service, OrderService orderService,
            String orderId, JoinPoint joinPoint) {
        try {
            return orderService.calculateOrderAndUpdateDBNoPay(orderId);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Same as calculateOrderForPrepay; CancelCalcClosure runs it after a cloud-side cancel.
     */
    static final int calculateOrderForCancel(OrderOnAccountPayService service, OrderService orderService,
            String orderId, JoinPoint joinPoint) {
        try {
            return orderService.calculateOrderAndUpdateDBNoPay(orderId);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 挂账撤销超时后重试
     *
     * @param cancelOnAccountBillReq 云端请求对象
     * @param orderPayDO 支付流水对象
     */
    private void payCancelRetry(CancelOnAccountBillReq cancelOnAccountBillReq,
            OrderPayDO orderPayDO) {
        try {
            // Repeats the cancel call once, with the same request and the same result handling. A
            // second timeout marks REFUND_FAIL and throws ORDER_PAY_CLOUD_TIMEOUT, so payCancel
            // makes at most two cloud calls.
            Long refundNo = cloudApi.cancelBill(cancelOnAccountBillReq).get();
            if (refundNo == null) {
                throw new RmsException(ExceptionCode.ORDER_PAY_ONACCOUNT_CLOUD_BUSINESS_ERROR,
                                       "挂账核销调用云端服务出错");
            }
            orderPayDO.setStatus(refundNo > 0 ? OrderPayStatusEnum.CANCEL.getStatus() :
                                         OrderPayStatusEnum.REFUND_FAIL.getStatus());
            orderPayDO.setRefundNo(refundNo.toString());
            orderPayDao.update(orderPayDO);
        } catch (CloudTimeoutException e) {
            log.warn("调用挂账撤销接口Timeout", e);
            orderPayDO.setStatus(OrderPayStatusEnum.REFUND_FAIL.getStatus());
            orderPayDao.update(orderPayDO);
            throw new RmsException(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT);
        } catch (CloudBusinessException e) {
            log.error("调用挂账撤销接口ERROR", e);
            orderPayDO.setStatus(OrderPayStatusEnum.REFUND_FAIL.getStatus());
            orderPayDao.update(orderPayDO);
            throw new RmsException(ExceptionCode.ORDER_PAY_CLOUD_BUSINESS_ERROR, e.getCode(),
                                   e.getMsg());
        }
    }

    /**
     * 预付撤销
     *
     * @param orderId 订单号
     * @param operatorId 操作者Id
     * @param accountName 操作者姓名
     * @return 支付流水号实体对象
     */
    private OrderPayDO handlePrePayCancel(String orderId, Integer operatorId, String accountName)
            throws SQLException {

        // The PAID on-account records are the candidates for refund.
        List<OrderPayDO> orderPayDOS = orderPayDao
                .queryByOrderIdAndPayTypeAndStatus(orderId,
                        Arrays.asList(PayMethodTypeEnum.DEBTOR_PAY.getCode()),
                        Arrays.asList(OrderPayStatusEnum.PAID.getStatus()));

        // Only a PAID on-account record that no CANCEL record with the same trade number has
        // refunded can be refunded. The first one found is the one used.
        Set<String> cancelledTradeNos = new HashSet<>();
        for (OrderPayDO cancelPay : orderPayDao.queryByOrderIdAndPayTypeAndStatus(orderId,
                Arrays.asList(PayMethodTypeEnum.DEBTOR_PAY.getCode()),
                Arrays.asList(OrderPayStatusEnum.CANCEL.getStatus()))) {
            cancelledTradeNos.add(cancelPay.getTradeNo());
        }
        // For example, PAID T1, PAID T2 and CANCEL T1 leave only T2, which is refunded. removeIf
        // needs the DAO to return a mutable list. A PAID record with a null trade number is
        // dropped if any CANCEL record also has a null one.
        orderPayDOS.removeIf(pay -> cancelledTradeNos.contains(pay.getTradeNo()));
        if (CollectionUtils.isEmpty(orderPayDOS)) {
            throw new RmsException(ExceptionCode.ORDER_PAY_ONACCOUNT_CAN_NOT_CANCEL);
        }

        // The helper derives the refund record from the chosen PAID record. It is saved here and
        // returned so payCancel can set its final status.
        OrderPayDO confirmPayRefundPayDO = orderPayDOS.get(0);
        OrderPayDO orderPayDO = OrderOnAccountHelper
                .buildRefundOrderPay(confirmPayRefundPayDO, accountName, operatorId);
        //保存支付流水SQL操作
        orderPayDao.save(orderPayDO);
        return orderPayDO;
    }

    /**
     * 校验订单是否可进行payCancel操作
     */
    private void checkCanCancelOnAccount(List<OrderPayDO> onAccountPayList) {
        //按流水号记录正常操作流水，依次遍历删除对应取消流水
        if (CollectionUtils.isEmpty(onAccountPayList)) {
            throw new RmsException(ExceptionCode.ORDER_PAY_ONACCOUNT_CAN_NOT_CANCEL);
        }
        // PAID and UNPAID records are keyed by trade number, so two records with the same number
        // count once and the later one wins. For example, PAID T1 with CANCEL T1 empties the map
        // and is rejected, while PAID T1, PAID T2 and CANCEL T1 leave T2 and pass.
        Map<String, OrderPayDO> tradeMap = new HashMap<>();
        for (OrderPayDO orderPayDO : onAccountPayList) {
            // Any PAYING or REFUNDING record blocks the cancel outright.
            if (ObjectsUtil.safeEquals(orderPayDO.getStatus(), OrderPayStatusEnum.PAYING.getStatus())
                    || ObjectsUtil.safeEquals(orderPayDO.getStatus(),
                                  OrderPayStatusEnum.REFUNDING.getStatus())) {
                throw new RmsException(ExceptionCode.ORDER_PAY_ONACCOUNT_CAN_NOT_CANCEL);
            }
            if (ObjectsUtil.safeEquals(orderPayDO.getStatus(), OrderPayStatusEnum.PAID.getStatus())
                    || ObjectsUtil.safeEquals(orderPayDO.getStatus(), OrderPayStatusEnum.UNPAID.getStatus())) {
                tradeMap.put(orderPayDO.getTradeNo(), orderPayDO);
            }
        }
        // The removal runs as a second pass, so a CANCEL record listed before its PAID record
        // still cancels it out.
        for (OrderPayDO orderPayDO : onAccountPayList) {
            //已撤销的需要删除对应的正常流水
            if (ObjectsUtil.safeEquals(orderPayDO.getStatus(), OrderPayStatusEnum.CANCEL.getStatus())) {
                tradeMap.remove(orderPayDO.getTradeNo());
            }
        }
        //没有可撤销的流水时不允许取消
        if (CollectionUtils.isEmpty(tradeMap)) {
            throw new RmsException(ExceptionCode.ORDER_PAY_ONACCOUNT_CAN_NOT_CANCEL);
        }
    }

    /**
     * 在事务切面中执行闭包：切面的 invoke 声明 Throwable，异常原样抛出
     */
    private static Object invokeInTransaction(DefaultTransactionAspect aspect, ProceedingJoinPoint joinPoint) {
        try {
            // aspect.invoke declares Throwable, and sneakyThrow lets it leave this undeclared
            // method unchanged. Callers therefore see the original SQLException or RmsException
            // rather than a wrapper.
            return aspect.invoke(joinPoint);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    //不经声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the original object is thrown as is. The
        // method never returns; its RuntimeException return type only lets callers write throw
        // sneakyThrow(e) as a statement the compiler accepts.
        throw (T) thrown;
    }
}
