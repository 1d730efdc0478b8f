/*
 * Redeems and revokes group-buy coupons through the cloud coupon API and keeps local pay records
 * and order totals in step. Redemption (couponPay, couponPayV2) saves PAYING records before
 * calling the cloud, then marks them PAID with the returned codes or PAY_FAIL, and recalculates
 * the order through the transaction aspect. Cancellation (couponPayCancel, couponPayBatchCancel)
 * saves refund records whose status follows the revoke result, then recalculates and saves the
 * order the same way. With a blank order id a flow only talks to the cloud. Each flow that changes
 * an order first checks its version and non-final state, and posts an order event afterwards.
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
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.CouponConsumeReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CouponRevokeReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.CouponConsumeResp;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayRule;
import com.sankuai.sjst.rms.ls.order.bo.CouponCashPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.CouponCashPayRule;
import com.sankuai.sjst.rms.ls.order.bo.CouponDishPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.CouponDishPayRule;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsSkuId;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderDiscountHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderPayHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderVoucherPayHelper;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelResp;
import com.sankuai.sjst.rms.ls.order.to.CouponPayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.CouponPayResp;
import com.sankuai.sjst.rms.ls.order.to.CouponPayRespV2;
import com.sankuai.sjst.rms.ls.order.to.CouponPayRevoke;
import com.sankuai.sjst.rms.ls.order.to.CouponPayScopeSku;
import com.sankuai.sjst.rms.ls.order.to.CouponPayTO;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;
import com.sankuai.sjst.rms.ls.order.util.FieldSetUtil;
import com.sankuai.sjst.rms.ls.order.util.OrderUtils;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * A singleton whose collaborators are all field-injected; apart from the static join-point
 * descriptors it keeps no state between calls.
 */
@Slf4j
@Singleton
public class OrderCouponService {

    /**
     * Caps retries, not attempts. The revoke loops compare timeoutCount before incrementing it, so a timeout
     * is retried once and the second consecutive timeout ends the loop, for two calls in all.
     */
    private static final int RETRY_TIME = 1;

    /**
     * Static join-point descriptors, one per transactional call site, filled by ajc$preClinit and
     * passed to Factory.makeJP. Their null initializers run before the static block below because
     * static initializers run in textual order; placing that block above these fields would reset
     * them to null.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;

    @Inject
    ConfigServiceRemote configServiceRemote;

    @Inject
    CloudApi cloudApi;

    @Inject
    OrderService orderService;

    @Inject
    OrderPayDao orderPayDao;

    @Inject
    AccountRemote accountRemote;

    @Inject
    OrderCalculateService orderCalculateService;

    @Inject
    OrderDao orderDao;

    @Inject
    OrderEventService orderEventService;

    @Inject
    OrderBaseDao orderBaseDao;

    static {
        ajc$preClinit();
    }

    // 事务切面织入点的静态信息
    private static void ajc$preClinit() {
        // Each makeSJP pairs the method-call kind with the signature of the wrapped target: the
        // two calculateOrderAndUpdateDB overloads (String id and Order) and OrderDao.save twice,
        // once for the single and once for the batch cancel path.
        Factory factory = new Factory("OrderCouponService.java", OrderCouponService.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "calculateOrderAndUpdateDB",
                "com.sankuai.sjst.rms.ls.order.service.OrderService", "java.lang.String", "orderId",
                "java.sql.SQLException", "int"), 195);
        ajc$tjp_1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "calculateOrderAndUpdateDB",
                "com.sankuai.sjst.rms.ls.order.service.OrderService", "com.sankuai.sjst.rms.ls.order.bo.Order", "order",
                "java.sql.SQLException", "int"), 271);
        ajc$tjp_2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "save", "com.sankuai.sjst.rms.ls.order.db.dao.OrderDao",
                "com.sankuai.sjst.rms.ls.order.domain.OrderDO", "order", "java.sql.SQLException", "int"), 362);
        ajc$tjp_3 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "save", "com.sankuai.sjst.rms.ls.order.db.dao.OrderDao",
                "com.sankuai.sjst.rms.ls.order.domain.OrderDO", "order", "java.sql.SQLException", "int"), 413);
    }

    /**
     * Injection target; the fields are set after construction, so none of them can be used in the
     * constructor.
     */
    @Inject
    public OrderCouponService() {}

    /**
     * Redeems every coupon in the request in turn and returns all redeemed codes; the request must
     * be non-null with at least one CouponPayTO. When an order id is set, each coupon gets its own
     * trade number, PAYING records, cloud consume, PAID update and order recalculation, and the
     * response carries the version from the last coupon. A failure on coupon n throws after
     * coupons 1 to n-1 were already redeemed and recalculated.
     */
    public CouponPayResp couponPay(CouponPayReq couponPayReq, Integer operatorId) throws SQLException {
        AssertUtil.assertNotNull(couponPayReq, ExceptionCode.ORDER_COUPON_PARAM_ERROR);
        AssertUtil.assertTrue(CollectionUtils.isNotEmpty(couponPayReq.getCouponPayTOs()), ExceptionCode.ORDER_COUPON_PARAM_ERROR);

        CouponPayResp couponPayResp = new CouponPayResp();
        List<String> couponCodes = new LinkedList<>();
        // 每个团购券单独核销；orderId为空时为验券历史界面核销，不关联订单
        String orderId = couponPayReq.getOrderId();
        Integer expectedVersion = couponPayReq.getOrderVersion();
        for (CouponPayTO couponPayTO : couponPayReq.getCouponPayTOs()) {
            // 每个团购券获取一个流水号
            String tradeNo = getTradeNo();
            // The order id is the same for every coupon, so either all coupons take this history
            // branch or none do; here no record is saved and no order is recalculated.
            if (StringUtils.isBlank(couponPayReq.getOrderId())) {
                try {
                    // 调用团购核销接口
                    CouponConsumeResp couponConsumeResp = handleCouponPay(orderId, tradeNo, couponPayTO, operatorId);
                    // 返回核销后的团购码
                    couponCodes.addAll(couponConsumeResp.getCouponCodes());
                } catch (CloudTimeoutException e) {
                    log.warn("调用团购券核销接口Timeout", e);
                    // The timeout ends the whole loop, so codes already redeemed for earlier
                    // coupons are not returned to the caller.
                    throw new RmsException(ExceptionCode.ORDER_COUPON_TIMEOUT_ERROR);
                }
                continue;
            }
            // The order is reloaded and checked on every iteration, against the request's version
            // first and then against the version returned by the previous recalculation.
            OrderBaseDO orderBase = orderBaseDao.queryById(couponPayReq.getOrderId());
            log.info("团购核销订单信息，orderBase -> {}", orderBase);

            // 校验订单版本及状态
            AssertUtil.assertNotNull(orderBase, ExceptionCode.ORDER_IS_NULL);
            // A version mismatch rejects the coupon with ORDER_VERSION_ILLEGAL before any of its
            // records is written.
            AssertUtil.assertTrue(ObjectsUtil.safeEquals(orderBase.getOrderVersion(), expectedVersion), ExceptionCode.ORDER_VERSION_ILLEGAL);
            OrderHelper.checkOrderNotFinal(orderBase);

            // 构建支付记录，并保存到数据库
            List<OrderPayDO> orderPayDOList = buildOrderPayDO(couponPayReq.getOrderId(), tradeNo, couponPayTO, operatorId);
            // The records are stored as PAYING before the cloud is contacted; the catch blocks
            // below move them to PAY_FAIL, or the success path to PAID.
            orderPayDao.batchSave(orderPayDOList);

            CouponConsumeResp couponConsumeResp;
            try {
                // 调用团购核销接口
                couponConsumeResp = handleCouponPay(orderId, tradeNo, couponPayTO, operatorId);
            } catch (CloudTimeoutException e) {
                // On timeout the records are not updated and stay PAYING, and no recalculation
                // runs; only other failures mark them PAY_FAIL.
                log.warn("调用团购券核销接口Timeout", e);
                // 抛出业务异常
                throw new RmsException(ExceptionCode.ORDER_COUPON_TIMEOUT_ERROR);
            } catch (Exception e) {
                // 修改支付记录状态
                for (OrderPayDO orderPayDO : orderPayDOList) {
                    orderPayDO.setStatus(OrderPayStatusEnum.PAY_FAIL.getStatus());
                }
                // The PAY_FAIL status is persisted before rethrowing, so the failed attempt stays
                // on record although the call fails.
                orderPayDao.batchUpdate(orderPayDOList);
                throw e;
            }
            // 更新支付记录
            List<String> couponPayCodes = couponConsumeResp.getCouponCodes();
            couponCodes.addAll(couponPayCodes);
            // Codes are assigned by position: record i gets the i-th returned code, so the cloud
            // must return at least as many codes as there are records, in matching order. This
            // replaces the request's coupon code that buildOrderPayDO wrote into extra, and
            // cancellation later matches on this per-unit code.
            for (int i = 0; i < orderPayDOList.size(); i++) {
                OrderPayDO payDO = orderPayDOList.get(i);
                String couponPayCode = couponPayCodes.get(i);
                // extra is parsed, updated and serialized again, so the other keys written by
                // buildOrderPayDO are kept.
                Map<String, Object> extraMap  = GsonUtil.json2Map(payDO.getExtra(), Object.class);
                extraMap.put("couponCode", couponPayCode);
                payDO.setExtra(GsonUtil.t2Json(extraMap));
                payDO.setStatus(OrderPayStatusEnum.PAID.getStatus());
            }
            // 保存到数据库
            if (CollectionUtils.isNotEmpty(orderPayDOList)) {
                orderPayDao.batchUpdate(orderPayDOList);
                orderService.handleOrderNo(orderBase);
            }
            // 在事务切面中计算订单并更新数据库
            OrderService service = this.orderService;
            String calculateOrderId = couponPayReq.getOrderId();
            // The join point carries this service as caller, the OrderService as target and the
            // order id as the only argument, matching the ajc$tjp_0 signature.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, service, calculateOrderId);
            DefaultTransactionAspect aspect = DefaultTransactionAspect.aspectOf();
            // The array order must be the slot order AjcClosure1.run casts from: this, service,
            // order id, join point.
            Object[] closureArgs = {this, service, calculateOrderId, joinPoint};
            // The aspect runs the closure, which calls calculateOrderAndUpdateDB(orderId); the
            // boxed int it hands back is unboxed here as the new order version.
            Integer orderVersion = Conversions.intValue(invokeInTransaction(aspect, new OrderCouponService$AjcClosure1(closureArgs)
                    .linkClosureAndJoinPoint(4112)));
            // Posted only after the recalculation has returned; if it throws, no event goes out
            // for this coupon.
            orderEventService.post(couponPayReq.getOrderId());
            couponPayResp.setOrderVersion(orderVersion);
            expectedVersion = orderVersion;
        }
        // In history mode the version is never set on the response; in order mode it is the one
        // from the last coupon.
        couponPayResp.setCouponCodes(couponCodes);
        return couponPayResp;
    }

    /**
     * The body that AjcClosure1 invokes inside the aspect. rethrow lets a checked SQLException
     * escape without being declared.
     */
    static final int calculateOrderAndUpdateDB_aroundBody0(OrderCouponService couponService, OrderService orderService,
            String orderId, JoinPoint joinPoint) {
        try {
            return orderService.calculateOrderAndUpdateDB(orderId);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Redeems one coupon code for count units against an existing order. Unlike couponPay, the
     * pays carry a pay detail with sku scope, dish coupons are checked for discount conflicts
     * first, and a cloud timeout does not stop the order recalculation: the order is recalculated
     * and the event posted before ORDER_COUPON_TIMEOUT_ERROR is thrown.
     */
    public CouponPayRespV2 couponPayV2(CouponPayReqV2 couponPayReq, Integer operatorId) throws SQLException {
        Order order = checkParm(couponPayReq);

        // Converted once from the order loaded by checkParm; handleOrderNo later receives this
        // pre-payment base.
        OrderBaseDO orderBase = OrderBOTransHelper.baseBo2Do(order.getBase());

        CouponPayRespV2 couponPayResp = new CouponPayRespV2();
        List<String> couponCodeList = new LinkedList<>();
        // 查询操作员名称
        String operatorName = accountRemote.queryAccountName(operatorId);
        // The trade number is null at this point and is filled in below only after the conflict
        // check passes, so a conflicting request never draws one.
        List<OrderPay> orderPays = buildCouponOrderPay(null, couponPayReq, operatorId, operatorName);
        //检查是否有优惠冲突问题
        if (couponPayReq.getCouponType() == PayDetailTypeEnum.COUPON_DISH.getType()) {
            //处理支付与优惠的冲突
            handleOrderConflictDiscounts(couponPayReq, couponPayResp, order, orderPays);
            // This early return writes nothing: no records, no cloud call, no recalculation. The
            // response carries the order with the new pays appended and the conflict details for
            // the client to resolve.
            if (couponPayResp.isHasDiscountConflict()) {
                return couponPayResp;
            }
        }
        String tradeNo = getTradeNo();
        // All units of this coupon share one trade number.
        for (OrderPay orderPay : orderPays) {
            orderPay.setTradeNo(tradeNo);
        }
        List<OrderPayDO> orderPayDOList = OrderBOTransHelper.payBos2Dos(orderPays, order.getOrderId());
        // Saved as PAYING before the cloud call, as in couponPay.
        orderPayDao.batchSave(orderPayDOList);

        CouponConsumeResp couponConsumeResp = null;
        boolean isCloudTimeOut = false;
        try{
            couponConsumeResp = cloudCouponPay(couponPayReq, tradeNo, operatorName);
        } catch (CloudTimeoutException e) {
            log.warn("调用团购券核销接口Timeout", e);
            // The timeout is remembered rather than thrown, so the order is still recalculated
            // with the PAYING records before the error reaches the caller.
            isCloudTimeOut = true;
        } catch (Exception e) {
            // 修改支付记录状态
            for (OrderPayDO orderPayDO : orderPayDOList) {
                orderPayDO.setStatus(OrderPayStatusEnum.PAY_FAIL.getStatus());
            }
            orderPayDao.batchUpdate(orderPayDOList);
            // Any other failure marks the records PAY_FAIL, persists them and rethrows, skipping
            // the recalculation and the event.
            throw e;
        }

        // Runs only when the cloud call returned normally.
        if (couponConsumeResp != null && !isCloudTimeOut) {
            List<String> couponPayCodes = couponConsumeResp.getCouponCodes();
            couponCodeList.addAll(couponPayCodes);
            // As in couponPay, code i goes to record i, so at least orderPayDOList.size() codes
            // are needed.
            for (int i = 0; i < orderPayDOList.size(); i++) {
                OrderPayDO payDO = orderPayDOList.get(i);
                String couponPayCode = couponPayCodes.get(i);
                Map<String, Object> extraMap  = GsonUtil.json2Map(payDO.getExtra(), Object.class);
                extraMap.put("couponCode", couponPayCode);
                payDO.setExtra(GsonUtil.t2Json(extraMap));
                payDO.setStatus(OrderPayStatusEnum.PAID.getStatus());
            }
            // 保存到数据库
            if (CollectionUtils.isNotEmpty(orderPayDOList)) {
                orderPayDao.batchUpdate(orderPayDOList);
                orderService.handleOrderNo(orderBase);
            }
        }
        //重新获取订单
        OrderBaseDO orderBaseDO = orderBaseDao.queryById(orderBase.getOrderId());
        order.setBase(OrderBOTransHelper.baseDo2Bo(orderBaseDO));
        List<OrderPayDO> orderPayDOs = orderPayDao.queryByOrderId(orderBase.getOrderId());
        order.setPays(OrderBOTransHelper.payDos2Bos(orderPayDOs));

        if(couponPayReq.getCouponType() == PayDetailTypeEnum.COUPON_DISH.getType()){
            // Dish-coupon payments reset the oddment to 0 before recalculating; cash coupons keep
            // the stored value.
            order.getBase().setOddment(0L);
        }
        // 在事务切面中计算订单并更新数据库
        OrderService service = this.orderService;
        // Same transactional pattern as couponPay, but the target is the Order overload, so the
        // rebuilt Order, including the zeroed oddment, is passed in rather than only its id.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, service, order);
        DefaultTransactionAspect aspect = DefaultTransactionAspect.aspectOf();
        Object[] closureArgs = {this, service, order, joinPoint};
        Integer orderVersion = Conversions.intValue(invokeInTransaction(aspect, new OrderCouponService$AjcClosure3(closureArgs)
                .linkClosureAndJoinPoint(4112)));
        orderEventService.post(order.getOrderId());

        if(isCloudTimeOut){
            // Thrown only after the recalculation and the event, so neither is skipped on timeout;
            // the response built so far is discarded.
            throw new RmsException(ExceptionCode.ORDER_COUPON_TIMEOUT_ERROR);
        }

        couponPayResp.setOrderVersion(orderVersion);
        couponPayResp.setCouponCodes(couponCodeList);

        return couponPayResp;
    }

    /**
     * The body that AjcClosure3 invokes inside the aspect. rethrow lets a checked exception
     * escape undeclared.
     */
    static final int calculateOrderAndUpdateDB_aroundBody2(OrderCouponService couponService, OrderService orderService,
            Order order, JoinPoint joinPoint) {
        try {
            return orderService.calculateOrderAndUpdateDB(order);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Appends the new pays to the order in memory and asks OrderVoucherPayHelper which existing
     * discounts clash with them. A conflict is reported only when a result exists, forceUse is not
     * 1 and at least one discount is wholly or partly unavailable; with forceUse 1 the check runs
     * but the payment proceeds. On conflict the response gets the current version, the order and a
     * recombination proposal; otherwise it is left untouched.
     */
    private void handleOrderConflictDiscounts(CouponPayReqV2 data, CouponPayRespV2 couponPayResp, Order order, List<OrderPay> orderPays) {
        if (order.getPays() == null) {
            // A null pay list is replaced so addAll has a target; either way the order passed in
            // is mutated.
            order.setPays(new ArrayList<OrderPay>());
        }
        order.getPays().addAll(orderPays);
        DiscountHandleResult discountHandleResult = OrderVoucherPayHelper.checkPayConflictDiscounts(order);
        if (discountHandleResult != null && data.getForceUse() != 1 && (CollectionUtils.isNotEmpty(discountHandleResult.getPartUnavailableDiscountList()) || CollectionUtils.isNotEmpty(discountHandleResult.getUnavailableDiscountList()))) {
            couponPayResp.setOrderVersion(order.getOrderVersion());
            couponPayResp.setOrder(order);
            couponPayResp.setHasDiscountConflict(true);
            couponPayResp.setDiscountRecombination(OrderDiscountHelper.buildDiscountRecombination(discountHandleResult));
        }
    }

    /**
     * Loads the full order and enforces couponPayV2's preconditions: non-null request, order
     * found, version equal to the request's, order not final, and at most 100 units. The returned
     * order is the object later mutated and recalculated.
     */
    private Order checkParm(CouponPayReqV2 couponPayReq) throws SQLException {
        AssertUtil.assertNotNull(couponPayReq, ExceptionCode.ORDER_COUPON_PARAM_ERROR);
        String orderNo = couponPayReq.getOrderId();

        //从数据库中查询order
        Order order = orderService.queryOrderByOrderId(orderNo, true);
        AssertUtil.assertNotNull(order, ExceptionCode.ORDER_IS_NULL);
        AssertUtil.assertTrue(ObjectsUtil.safeEquals(order.getOrderVersion(), couponPayReq.getOrderVersion()), ExceptionCode.ORDER_VERSION_ILLEGAL);
        //检查订单状态是不是非终态
        OrderBaseDO orderBaseDo = OrderBOTransHelper.baseBo2Do(order.getBase());
        OrderHelper.checkOrderNotFinal(orderBaseDo);
        // Checked after the database read; a count of exactly 100 passes.
        AssertUtil.assertTrue(couponPayReq.getCount() <= 100, ExceptionCode.ORDER_PAY_VOUCHER_NUM_ERROR);
        return order;
    }

    /**
     * Revokes one redeemed coupon code. With a blank order id it only calls the cloud revoke and
     * returns -1 in place of a version. Otherwise it needs a matching version on a non-final order
     * and a PAID group-buy record whose extra couponCode equals the code; it records the refund,
     * recalculates the order and returns the int from the transactional save as the new version.
     */
    public Integer couponPayCancel(CouponPayCancelReq couponPayCancelReq, Integer operatorId) throws SQLException {
        if (StringUtils.isBlank(couponPayCancelReq.getOrderId())) {
            handleCouponPayCancel(couponPayCancelReq.getCouponNo(), operatorId);
            return -1;
        }

        checkCanCancel(couponPayCancelReq.getOrderId(), couponPayCancelReq.getOrderVersion());

        // 查找此订单中团购券支付且状态为已支付的数据
        List<OrderPayDO> orderPayDOs = orderPayDao.queryByOrderIdAndPayTypeAndStatus(couponPayCancelReq.getOrderId(),
                Lists.newArrayList(PayMethodTypeEnum.MTDP_GROUP.getCode()),  Lists.newArrayList(OrderPayStatusEnum.PAID.getStatus()));
        if (CollectionUtils.isEmpty(orderPayDOs)) {
            throw new RmsException(ExceptionCode.ORDER_COUPON_CAN_NOT_CANCEL);
        }

        // 比较团购码
        OrderPayDO orderPayDO = findMatchedOrderPay(orderPayDOs, couponPayCancelReq.getCouponNo());
        // Only a PAID group-buy record of this order carrying exactly this code can be cancelled.
        AssertUtil.assertNotNull(orderPayDO, ExceptionCode.ORDER_COUPON_CAN_NOT_CANCEL);

        // 构建退款支付信息并保存数据库
        OrderPayDO payRefundDO = OrderPayHelper.buildOrderPayRefund(orderPayDO, null, accountRemote.queryAccountName(operatorId), operatorId);
        payRefundDO.setRefundNo(orderPayDO.getTradeNo());
        // The refund record is saved only once the revoke outcome is known: CANCEL on success, or
        // REFUND_FAIL on any exception, which is then rethrown so the order is not recalculated.
        try {
            // 调用团购撤销接口
            handleCouponPayCancel(couponPayCancelReq.getCouponNo(), operatorId);
            payRefundDO.setStatus(OrderPayStatusEnum.CANCEL.getStatus());
            orderPayDao.save(payRefundDO);
        } catch (Exception e) {
            payRefundDO.setStatus(OrderPayStatusEnum.REFUND_FAIL.getStatus());
            orderPayDao.save(payRefundDO);
            throw e;
        }

        // 重新计算订单信息，并更新订单状态
        Order order = orderService.queryOrderByOrderId(couponPayCancelReq.getOrderId(), true);
        // The dish test reads the original pay's extra; for dish coupons the conflict check is
        // rerun on the reloaded order and the oddment cleared, as in couponPayV2.
        if (isCouponDishPay(orderPayDO)) {
            OrderVoucherPayHelper.checkPayConflictDiscounts(order);
            order.getBase().setOddment(0L);
        }

        // Here the amount is calculated outside the aspect and only the save runs inside it,
        // whereas the redemption paths wrap the whole calculation.
        orderCalculateService.calculateAmount(order);
        OrderDO orderDO = OrderBOTransHelper.bo2Do(order);
        // 在事务切面中保存订单
        OrderDao dao = this.orderDao;
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, dao, orderDO);
        DefaultTransactionAspect aspect = DefaultTransactionAspect.aspectOf();
        Object[] closureArgs = {this, dao, orderDO, joinPoint};
        // The int that orderDao.save returns is handed back to the caller as the order version.
        Integer orderVersion = Conversions.intValue(invokeInTransaction(aspect, new OrderCouponService$AjcClosure5(closureArgs)
                .linkClosureAndJoinPoint(4112)));
        orderEventService.post(order.getOrderId());

        return orderVersion;
    }

    /**
     * The body that AjcClosure5 invokes inside the aspect. rethrow lets SQLException pass
     * undeclared.
     */
    static final int save_aroundBody4(OrderCouponService couponService, OrderDao orderDao, OrderDO orderDO,
            JoinPoint joinPoint) {
        try {
            return orderDao.save(orderDO);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Revokes several codes and reports an outcome per code instead of failing on the first error.
     * Without an order id only the cloud revokes run and the response has no version. With one,
     * refund records are built only for codes matching a PAID group-buy record of the order, yet
     * every requested code is sent to the cloud; each refund's status then follows its code's
     * result before the order is recalculated and saved.
     */
    public CouponPayBatchCancelResp couponPayBatchCancel(CouponPayBatchCancelReq couponPayBatchCancelReq, Integer operatorId) throws SQLException {
        CouponPayBatchCancelResp couponPayBatchCancelResp;
        if (StringUtils.isBlank(couponPayBatchCancelReq.getOrderId())) {
            couponPayBatchCancelResp = handleCouponPayBatchCancel(couponPayBatchCancelReq.getCouponCodes(), operatorId);
        } else {
            checkCanCancel(couponPayBatchCancelReq.getOrderId(), couponPayBatchCancelReq.getOrderVersion());

            // 查找此订单中团购券支付且状态为已支付的数据
            List<OrderPayDO> orderPayDOs = orderPayDao.queryByOrderIdAndPayTypeAndStatus(couponPayBatchCancelReq.getOrderId(),
                    Lists.newArrayList(PayMethodTypeEnum.MTDP_GROUP.getCode()),  Lists.newArrayList(OrderPayStatusEnum.PAID.getStatus()));
            if (CollectionUtils.isEmpty(orderPayDOs)) {
                throw new RmsException(ExceptionCode.ORDER_COUPON_CAN_NOT_CANCEL);
            }

            // 构建支付退款信息
            String operatorName = accountRemote.queryAccountName(operatorId);
            // Keyed by coupon code; a code listed twice keeps the refund built on its last pass,
            // so only one refund record is saved for it.
            Map<String, OrderPayDO> refundPayMap = new HashMap<>();
            boolean hasCouponDish = false;
            for (String couponCode : couponPayBatchCancelReq.getCouponCodes()) {
                OrderPayDO orderPayDO = findMatchedOrderPay(orderPayDOs, couponCode);
                if (orderPayDO != null) {
                    // One dish-coupon match is enough to trigger the conflict recheck and oddment
                    // reset below.
                    if (hasCouponDish == false && isCouponDishPay(orderPayDO)) {
                        hasCouponDish = true;
                    }
                    OrderPayDO payRefundDO = OrderPayHelper.buildOrderPayRefund(orderPayDO, null, operatorName, operatorId);
                    payRefundDO.setRefundNo(orderPayDO.getTradeNo());
                    refundPayMap.put(couponCode, payRefundDO);
                }
            }

            // 调用撤销接口，并构建支付退款信息状态
            couponPayBatchCancelResp = handleCouponPayBatchCancel(couponPayBatchCancelReq.getCouponCodes(), operatorId);
            handleCouponPayBatchCancelResult(couponPayBatchCancelResp.getCouponPayRevokes(), refundPayMap);

            // 计算订单，并更新数据库
            Order order = orderService.queryOrderByOrderId(couponPayBatchCancelReq.getOrderId(), true);
            if (hasCouponDish) {
                OrderVoucherPayHelper.checkPayConflictDiscounts(order);
                order.getBase().setOddment(0L);
            }

            orderCalculateService.calculateAmount(order);
            OrderDO orderDO = OrderBOTransHelper.bo2Do(order);
            // 在事务切面中保存订单
            OrderDao dao = this.orderDao;
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, dao, orderDO);
            DefaultTransactionAspect aspect = DefaultTransactionAspect.aspectOf();
            Object[] closureArgs = {this, dao, orderDO, joinPoint};
            Integer orderVersion = Conversions.intValue(invokeInTransaction(aspect, new OrderCouponService$AjcClosure7(closureArgs)
                    .linkClosureAndJoinPoint(4112)));
            orderEventService.post(order.getOrderId());

            // Only the order path sets a version on the response.
            couponPayBatchCancelResp.setOrderVersion(orderVersion);
        }
        return couponPayBatchCancelResp;
    }

    /**
     * The body that AjcClosure7 invokes inside the aspect. rethrow lets SQLException pass
     * undeclared.
     */
    static final int save_aroundBody6(OrderCouponService couponService, OrderDao orderDao, OrderDO orderDO,
            JoinPoint joinPoint) {
        try {
            return orderDao.save(orderDO);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads payDetailType from the record's extra JSON; a null value is passed to the helper with
     * default 0, so the record counts as a dish pay only when the stored type equals
     * COUPON_DISH's.
     */
    private boolean isCouponDishPay(OrderPayDO orderPayDO) {
        // extra 读回的数字为 Long（GsonUtil），按数字取值
        Number detailType = (Number) FieldSetUtil.getExtra(orderPayDO.getExtra(), "payDetailType");
        int payDetailType = FieldSetUtil.ifNullOrZeroReturnDefault(detailType == null ? null : detailType.intValue(), 0);
        return payDetailType == PayDetailTypeEnum.COUPON_DISH.getType();
    }

    /**
     * Shared precondition for both cancel paths: the order must exist, carry the client's version
     * and not be in a final state.
     */
    private OrderBaseDO checkCanCancel(String orderId, Integer orderVersion) {
        // 查询订单基本信息
        OrderBaseDO orderBase = orderBaseDao.queryById(orderId);

        // 校验版本并且不是终态的订单，才能被取消
        AssertUtil.assertNotNull(orderBase, ExceptionCode.ORDER_IS_NULL);
        AssertUtil.assertTrue(ObjectsUtil.safeEquals(orderBase.getOrderVersion(), orderVersion), ExceptionCode.ORDER_VERSION_ILLEGAL);
        OrderHelper.checkOrderNotFinal(orderBase);
        return orderBase;
    }

    /**
     * Copies each revoke result onto its refund record and fills in the result for the response.
     * Results whose code has no refund record, because the code was not paid on this order, stay
     * as the cloud reported them and nothing is saved for them. Each matched refund gets CANCEL or
     * REFUND_FAIL, the revoke gets the pay detail type and deal value from the record, and all
     * matched records go to one batchSave.
     */
    private void handleCouponPayBatchCancelResult(List<CouponPayRevoke> couponPayRevokes, Map<String, OrderPayDO> refundPayMap) {
        if (CollectionUtils.isEmpty(couponPayRevokes)) {
            return;
        }

        List<OrderPayDO> changedOrderPayDOList = new ArrayList<>();
        for (CouponPayRevoke couponPayRevoke : couponPayRevokes) {
            OrderPayDO orderPayDO = refundPayMap.get(couponPayRevoke.getCouponCode());
            if (orderPayDO != null) {
                // 撤销成功，则修改支付状态
                // 失败修改为退款失败
                if (couponPayRevoke.isStatus()) {
                    orderPayDO.setStatus(OrderPayStatusEnum.CANCEL.getStatus());
                } else {
                    orderPayDO.setStatus(OrderPayStatusEnum.REFUND_FAIL.getStatus());
                }
                // 填入支付详情类型
                couponPayRevoke.setPayDetailType(OrderBOTransHelper.payDo2Bo(orderPayDO).getPayDetailType());
                // 填入券面值
                if (StringUtils.isNotEmpty(orderPayDO.getExtra())) {
                    Map<String, Object> extraMap = GsonUtil.json2Map(orderPayDO.getExtra());
                    // Cast to Number rather than a fixed boxed type, so whatever numeric type the
                    // JSON parse produced is accepted; a missing key gives 0, and a record with
                    // empty extra leaves dealValue unset.
                    long dealValue = extraMap.get("dealValue") != null ? ((Number) extraMap.get("dealValue")).longValue() : 0L;
                    couponPayRevoke.setDealValue(dealValue);
                }
                changedOrderPayDOList.add(orderPayDO);
            }
        }
        orderPayDao.batchSave(changedOrderPayDOList);
    }


    /**
     * Fetches one trade number from the cloud and maps its failures: a timeout to
     * ORDER_COUPON_TIMEOUT_ERROR, a business error to ORDER_PAY_CLOUD_BUSINESS_ERROR.
     */
    private String getTradeNo() {
        String tradeNo;
        try {
            tradeNo = cloudApi.getTradeNo().get().getTradeno();
        } catch (CloudTimeoutException e) {
            log.warn("调用团购券核销接口Timeout", e);
            throw new RmsException(ExceptionCode.ORDER_COUPON_TIMEOUT_ERROR);
        } catch (CloudBusinessException e) {
            log.error("调用团购券核销接口ERROR: code -> {}, msg -> {}", e.getCode(), e.getMsg(), e);
            throw new RmsException(ExceptionCode.ORDER_PAY_CLOUD_BUSINESS_ERROR);
        }
        log.info("团购核销流水号，tradeNo -> {}", tradeNo);
        return tradeNo;
    }

    /**
     * Builds count PAYING records for one CouponPayTO, one per coupon unit, all sharing the trade
     * number but each with its own pay number. The deduction amount is spread greedily, each
     * record taking up to dealValue of what is left: with deduction 250, deal value 100 and count
     * 3 the records get 100, 100 and 50; a fourth unit would compute -50 and be clamped to 0.
     */
    private List<OrderPayDO> buildOrderPayDO(String orderId, String tradeNo, CouponPayTO couponPayTO, Integer operatorId) {
        List<OrderPayDO> orderPayDOList = Lists.newArrayListWithCapacity(couponPayTO.getCount());
        for (int i = 0; i < couponPayTO.getCount(); i++) {
            OrderPayDO payDO = new OrderPayDO();
            payDO.setOrderId(orderId);
            payDO.setPayNo(OrderUtils.generatePayNo());
            payDO.setPoiId(MasterPosContext.getPoiId());
            payDO.setPayType(PayMethodTypeEnum.MTDP_GROUP.getCode());
            // The config and account lookups run once per record inside this loop, so the count
            // also multiplies the remote calls.
            PosPaymentTO posPaymentTO = configServiceRemote.getPaymentByType(payDO.getPayType());
            if (posPaymentTO != null && StringUtils.isNotBlank(posPaymentTO.getName())) {
                payDO.setPayTypeName(posPaymentTO.getName());
            } else {
                payDO.setPayTypeName(PayMethodTypeEnum.MTDP_GROUP.getDescription());
            }
            // 每张券的实收不超过券面值，累计不超过抵扣金额
            long payed = couponPayTO.getDeductionAmount() - i * couponPayTO.getDealValue();
            // i * dealValue is what the earlier records took if each was full; the floor runs
            // before the cap, so the result always lands between 0 and dealValue.
            if (payed <= 0) {
                payed = 0;
            }
            if (payed >= couponPayTO.getDealValue()) {
                payed = couponPayTO.getDealValue();
            }
            payDO.setPayed(payed);
            payDO.setStatus(OrderPayStatusEnum.PAYING.getStatus());
            payDO.setType(OrderPayTypeEnum.PAY.getCode());
            payDO.setTradeNo(tradeNo);
            int canRealReceive = configServiceRemote.getCanRealReceive(PayMethodTypeEnum.DEBTOR_PAY.getCode());
            Map<String, Object> extraMap = new HashMap<>();
            extraMap.put("receiptFlag", canRealReceive);
            extraMap.put("couponCode", couponPayTO.getCouponCode());
            extraMap.put("dealTitle", couponPayTO.getDealTitle());
            extraMap.put("couponBuyPrice", couponPayTO.getCouponBuyPrice());
            extraMap.put("dealValue", couponPayTO.getDealValue());
            extraMap.put("payMethod", couponPayTO.getPayMethod());
            extraMap.put("couponDealId", couponPayTO.getDealId());
            payDO.setExtra(GsonUtil.t2Json(extraMap));
            payDO.setOperator(String.valueOf(operatorId));
            payDO.setOperatorName(accountRemote.queryAccountName(operatorId));
            payDO.setCreatedTime(DateUtils.getTime());
            // A new record's modify time equals its created time.
            payDO.setModifyTime(payDO.getCreatedTime());
            orderPayDOList.add(payDO);
        }
        return orderPayDOList;
    }

    private List<OrderPayDO> buildCouponOrderPayDO(String tradeNo, CouponPayReqV2 couponPayReq, Integer operatorId, String operatorName) {
        List<OrderPayDO> orderPayDOList = Lists.newArrayListWithCapacity(couponPayReq.getCount());
        for (int i = 0; i < couponPayReq.getCount(); i++) {
            OrderPayDO payDO = new OrderPayDO();
            String payNo = UUIDUtil.randomUUID();
            payDO.setPayNo(payNo);
            payDO.setOrderId(couponPayReq.getOrderId());
            payDO.setPoiId(MasterPosContext.getPoiId());
            payDO.setPayType(PayMethodTypeEnum.MTDP_GROUP.getCode());
            payDO.setPayTypeName(PayMethodTypeEnum.MTDP_GROUP.getDescription());
            payDO.setStatus(OrderPayStatusEnum.PAYING.getStatus());
            payDO.setType(OrderPayTypeEnum.PAY.getCode());
            payDO.setTradeNo(tradeNo);
            int canRealReceive = configServiceRemote.getCanRealReceive(PayMethodTypeEnum.DEBTOR_PAY.getCode());
            Map<String, Object> extraMap = new HashMap<>();
            extraMap.put("receiptFlag", canRealReceive);
            extraMap.put("couponCode", couponPayReq.getCouponCode());
            extraMap.put("dealTitle", couponPayReq.getDealTitle());
            extraMap.put("couponBuyPrice", couponPayReq.getCouponBuyPrice());
            extraMap.put("dealValue", couponPayReq.getDealValue());
            extraMap.put("payMethod", couponPayReq.getPayMethod());
            extraMap.put("couponDealId", couponPayReq.getDealId());
            payDO.setOperator(String.valueOf(operatorId));
            payDO.setOperatorName(operatorName);
            PayDetailTypeEnum anEnum = PayDetailTypeEnum.getByType(couponPayReq.getCouponType());
            AbstractOrderPayDetail payDetail = null;
            if (couponPayReq.getCouponType() == PayDetailTypeEnum.COUPON_CASH.getType()) {
                CouponCashPayDetail couponCashPayDetail = new CouponCashPayDetail();
                CouponCashPayRule orderPayRule = new CouponCashPayRule();
                couponCashPayDetail.setOrderPayRule(orderPayRule);
                orderPayRule.setDealValue(couponPayReq.getDealValue()); //优惠券金额
                payDetail = buildAbstractOrderPayDetail(couponCashPayDetail, couponPayReq, payNo);

            } else {
                CouponDishPayDetail couponDishPayDetail = new CouponDishPayDetail();
                CouponDishPayRule orderPayRule = new CouponDishPayRule();
                couponDishPayDetail.setOrderPayRule(orderPayRule);
                payDetail = buildAbstractOrderPayDetail(couponDishPayDetail, couponPayReq, payNo);
            }
            extraMap.put("payDetailType", anEnum.getType());
            extraMap.put("payDetail", GsonUtil.t2Json(payDetail));
            payDO.setExtra(GsonUtil.t2Json(extraMap));
            payDO.setCreatedTime(DateUtils.getTime());
            orderPayDOList.add(payDO);
        }
        return orderPayDOList;
    }
    /**
     * Builds count in-memory OrderPay objects for couponPayV2, all PAYING with the given trade
     * number (the caller passes null and sets it later) and each with its own random pay number.
     * Each carries a serialized pay detail whose type comes from couponType: COUPON_CASH records
     * the deal value and buy price, and any other type is built as a dish coupon with only the buy
     * price.
     */
    private List<OrderPay> buildCouponOrderPay(String tradeNo, CouponPayReqV2 couponPayReq, Integer operatorId, String operatorName) {
        List<OrderPay> orderPays = Lists.newArrayListWithCapacity(couponPayReq.getCount());
        for (int i = 0; i < couponPayReq.getCount(); i++) {
            OrderPay orderPay = new OrderPay();
            String payNo = UUIDUtil.randomUUID();
            orderPay.setPayNo(payNo);
            orderPay.setPayType(PayMethodTypeEnum.MTDP_GROUP.getCode());
            orderPay.setPayTypeName(PayMethodTypeEnum.MTDP_GROUP.getDescription());
            orderPay.setStatus(OrderPayStatusEnum.PAYING.getStatus());
            orderPay.setType(OrderPayTypeEnum.PAY.getCode());
            orderPay.setTradeNo(tradeNo);
            int canRealReceive = configServiceRemote.getCanRealReceive(PayMethodTypeEnum.DEBTOR_PAY.getCode());
            Map<String, Object> extraMap = new HashMap<>();
            extraMap.put("receiptFlag", canRealReceive);
            extraMap.put("couponCode", couponPayReq.getCouponCode());
            extraMap.put("dealTitle", couponPayReq.getDealTitle());
            extraMap.put("couponBuyPrice", couponPayReq.getCouponBuyPrice());
            extraMap.put("dealValue", couponPayReq.getDealValue());
            extraMap.put("payMethod", couponPayReq.getPayMethod());
            extraMap.put("couponDealId", couponPayReq.getDealId());
            orderPay.setExtra(GsonUtil.t2Json(extraMap));
            orderPay.setOperator(String.valueOf(operatorId));
            orderPay.setOperatorName(operatorName);
            // The enum is dereferenced below, so couponType must map to a known PayDetailTypeEnum.
            PayDetailTypeEnum anEnum = PayDetailTypeEnum.getByType(couponPayReq.getCouponType());
            AbstractOrderPayDetail payDetail = null;
            if (couponPayReq.getCouponType() == PayDetailTypeEnum.COUPON_CASH.getType()) {
                CouponCashPayDetail couponCashPayDetail = new CouponCashPayDetail();
                CouponCashPayRule orderPayRule = new CouponCashPayRule();
                couponCashPayDetail.setOrderPayRule(orderPayRule);
                orderPayRule.setDealValue(couponPayReq.getDealValue());
                orderPayRule.setVoucherIncome(couponPayReq.getCouponBuyPrice());
                payDetail = buildAbstractOrderPayDetail(couponCashPayDetail, couponPayReq, payNo);

            } else {
                CouponDishPayDetail couponDishPayDetail = new CouponDishPayDetail();
                CouponDishPayRule orderPayRule = new CouponDishPayRule();
                couponDishPayDetail.setOrderPayRule(orderPayRule);
                orderPayRule.setVoucherIncome(couponPayReq.getCouponBuyPrice());
                payDetail = buildAbstractOrderPayDetail(couponDishPayDetail, couponPayReq, payNo);
            }
            orderPay.setPayDetail(GsonUtil.t2Json(payDetail));
            orderPay.setPayDetailType(anEnum.getType());
            orderPay.setCreatedTime(DateUtils.getTime());
            orderPays.add(orderPay);
        }
        return orderPays;
    }

    /**
     * Fills the fields both detail kinds share: pay number, detail type and rank from the enum,
     * the black-or-white flag and the sku scope. The sku list is always set, empty when the
     * request names none, and the same payDetail object is returned.
     */
    private AbstractOrderPayDetail buildAbstractOrderPayDetail(AbstractOrderPayDetail payDetail, CouponPayReqV2 couponPayReq, String payNo) {
        PayDetailTypeEnum anEnum = PayDetailTypeEnum.getByType(couponPayReq.getCouponType());
        payDetail.setPayNo(payNo);
        payDetail.setPayDetailType(anEnum.getType());
        payDetail.setRank(anEnum.getRank());
        AbstractOrderPayRule orderPayRule = payDetail.getOrderPayRule();
        orderPayRule.setBlackOrWhite(couponPayReq.getBlackOrWhite());
        List<OrderGoodsSkuId> orderGoodsSkuIds = new ArrayList<>();
        if(CollectionUtils.isNotEmpty(couponPayReq.getCouponPayScopeSkus())){
            for(CouponPayScopeSku skus : couponPayReq.getCouponPayScopeSkus()){
                OrderGoodsSkuId orderGoodsSkuId = new OrderGoodsSkuId();
                orderGoodsSkuId.setSkuId(skus.getSkuId());
                orderGoodsSkuId.setGoodsType(skus.getGoodsType());
                orderGoodsSkuIds.add(orderGoodsSkuId);
            }
        }
        orderPayRule.setOrderGoodsSkuIds(orderGoodsSkuIds);
        return payDetail;
    }

    /**
     * Builds a consume request for one CouponPayTO and waits on the cloud result. Timeouts are
     * rethrown unchanged so each caller decides how to react; business errors become an
     * RmsException carrying the cloud message.
     */
    private CouponConsumeResp handleCouponPay(String orderId, String tradeNo, CouponPayTO couponPayTO, Integer operatorId) throws CloudTimeoutException {
        CouponConsumeReq couponConsumeReq = new CouponConsumeReq();
        couponConsumeReq.setCouponCode(couponPayTO.getCouponCode());
        couponConsumeReq.setCount(couponPayTO.getCount());
        couponConsumeReq.setCouponBuyPrice((int)couponPayTO.getCouponBuyPrice());
        couponConsumeReq.setDealValue((int)couponPayTO.getDealValue());
        couponConsumeReq.setEId(0);
        couponConsumeReq.setEName(accountRemote.queryAccountName(operatorId));
        couponConsumeReq.setLocalId(orderId);
        couponConsumeReq.setTradeNo(tradeNo);
        // 可能是历史的核销
        if (StringUtils.isBlank(orderId)) {
            couponConsumeReq.setChannel(CouponChannelEnum.HISTORY_CONSUME.getCode());
        } else {
            couponConsumeReq.setChannel(CouponChannelEnum.PAY_CONSUME.getCode());
        }
        try {
            // 调用团购核销接口
            return cloudApi.couponConsume(couponConsumeReq).get();
        } catch (CloudTimeoutException e) {
            throw e;
        } catch (CloudBusinessException e) {
            log.error("调用团购券核销接口ERROR: cloud error code -> {}, msg -> {}", e.getCode(), e.getMsg(), e);
            throw new RmsException(ExceptionCode.ORDER_COUPON_CLOUD_ERROR.getCode(), e.getMsg());
        }
    }

    /**
     * Same request as handleCouponPay, built from a CouponPayReqV2 with the operator name already
     * looked up; the channel is always PAY_CONSUME because couponPayV2 only runs against a loaded
     * order.
     */
    private CouponConsumeResp cloudCouponPay(CouponPayReqV2 couponPayReq, String tradeNo, String operatorName) throws CloudTimeoutException {
        CouponConsumeReq couponConsumeReq = new CouponConsumeReq();
        couponConsumeReq.setCouponCode(couponPayReq.getCouponCode());
        couponConsumeReq.setCount(couponPayReq.getCount());
        couponConsumeReq.setCouponBuyPrice((int) couponPayReq.getCouponBuyPrice());
        couponConsumeReq.setDealValue((int) couponPayReq.getDealValue());
        couponConsumeReq.setEId(0);
        couponConsumeReq.setEName(operatorName);
        couponConsumeReq.setLocalId(couponPayReq.getOrderId());
        couponConsumeReq.setTradeNo(tradeNo);
        couponConsumeReq.setChannel(CouponChannelEnum.PAY_CONSUME.getCode());
        try {
            // 调用团购核销接口
            return cloudApi.couponConsume(couponConsumeReq).get();
        } catch (CloudTimeoutException e) {
            throw e;
        } catch (CloudBusinessException e) {
            log.error("调用团购券核销接口ERROR", e);
            throw new RmsException(ExceptionCode.ORDER_COUPON_CLOUD_ERROR.getCode(), e.getMsg());
        }
    }

    /**
     * Returns the first record whose extra couponCode equals the given code, or null. Redemption
     * stores the per-unit code returned by the cloud, so each unit is matched by its own code;
     * couponCode must be non-null because equals is called on it.
     */
    private OrderPayDO findMatchedOrderPay(List<OrderPayDO> payDOs, String couponCode) {
        for (OrderPayDO payDO : payDOs) {
            Map<String, Object> extraMap = GsonUtil.json2Map(payDO.getExtra(), Object.class);
            if (couponCode.equals(extraMap.get("couponCode"))) {
                return payDO;
            }
        }
        return null;
    }


    /**
     * Revokes one code and returns only on success; a business error throws at once with the cloud
     * message, and timeouts are retried as RETRY_TIME allows before ORDER_COUPON_TIMEOUT_ERROR is
     * thrown.
     */
    private void handleCouponPayCancel(String couponNo, Integer operatorId) {
        CouponRevokeReq couponRevokeReq = buildCouponRevokeReq(couponNo, accountRemote.queryAccountName(operatorId));

        int timeoutCount = 0;
        while (true) {
            try {
                cloudApi.couponRevoke(couponRevokeReq).get();
                break;
            } catch (CloudTimeoutException e) {
                log.warn("调用团购券撤销接口Timeout", e);
                if (timeoutCount++ == RETRY_TIME) {
                    throw new RmsException(ExceptionCode.ORDER_COUPON_TIMEOUT_ERROR);
                }
            } catch (CloudBusinessException e) {
                log.warn("调用团购券撤销接口ERROR: couponNo:{}, cloud error code -> {}, msg -> {}", couponNo, e.getCode(), e.getMsg(), e);
                throw new RmsException(ExceptionCode.ORDER_COUPON_CLOUD_ERROR.getCode(), e.getMsg());
            }
        }
    }

    /**
     * Revokes each code in order and collects one CouponPayRevoke per code whatever its outcome,
     * so the result list matches the input in order and size. An empty or null list returns a
     * response with no revokes set. The operator name is looked up once for all codes.
     */
    private CouponPayBatchCancelResp handleCouponPayBatchCancel(List<String> couponCodes, Integer operatorId) {
        CouponPayBatchCancelResp couponPayBatchCancelResp = new CouponPayBatchCancelResp();
        if (CollectionUtils.isEmpty(couponCodes)) {
            return couponPayBatchCancelResp;
        }

        List<CouponPayRevoke> couponPayRevokes = new ArrayList<>();
        String operatorName = accountRemote.queryAccountName(operatorId);
        for (String couponCode : couponCodes) {
            CouponPayRevoke couponPayRevoke = new CouponPayRevoke();
            couponPayRevoke.setCouponCode(couponCode);
            couponPayBatchCancel(couponPayRevoke, buildCouponRevokeReq(couponCode, operatorName));
            couponPayRevokes.add(couponPayRevoke);
        }
        couponPayBatchCancelResp.setCouponPayRevokes(couponPayRevokes);
        return couponPayBatchCancelResp;
    }

    /**
     * Per-code revoke with the same timeout budget as handleCouponPayCancel, but failures are
     * written into the revoke object rather than thrown: status false with a fixed timeout reason
     * after the last timeout, or with the cloud message on a business error.
     */
    private void couponPayBatchCancel(CouponPayRevoke couponPayRevoke, CouponRevokeReq couponRevokeReq) {
        int timeoutCount = 0;
        while (true) {
            try {
                cloudApi.couponRevoke(couponRevokeReq).get();
                couponPayRevoke.setStatus(true);
                break;
            } catch (CloudTimeoutException e) {
                log.warn("调用团购券撤销接口Timeout", e);
                if (timeoutCount++ == RETRY_TIME) {
                    couponPayRevoke.setStatus(false);
                    couponPayRevoke.setReason("网络超时");
                    break;
                }
            } catch (CloudBusinessException e) {
                log.error("调用团购券撤销接口ERROR", e);
                couponPayRevoke.setStatus(false);
                couponPayRevoke.setReason(e.getMsg());
                break;
            }
        }
    }

    /**
     * Shared by both revoke paths; EId is always 0 and only the code and operator name vary.
     */
    private CouponRevokeReq buildCouponRevokeReq(String couponCode, String operatorName) {
        CouponRevokeReq couponRevokeReq = new CouponRevokeReq();
        couponRevokeReq.setCouponCode(couponCode);
        couponRevokeReq.setEId(0);
        couponRevokeReq.setEName(operatorName);
        return couponRevokeReq;
    }

    /**
     * 在事务切面中执行闭包：切面的 invoke 声明 Throwable，异常原样抛出
     */
    private static Object invokeInTransaction(DefaultTransactionAspect aspect, ProceedingJoinPoint joinPoint) {
        try {
            // All four transactional call sites go through here; the aspect returns the closure's
            // boxed int.
            return aspect.invoke(joinPoint);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // 抛出受检异常而无需声明
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The code is what handleCouponPay and cloudCouponPay send as the consume channel; Lombok
     * generates the getters for code and message.
     */
    @Getter
    enum CouponChannelEnum {
        /**
         * 支付界面验券
         */
        PAY_CONSUME(1, "支付界面验劵"),
        /**
         * 验券历史界面验券
         */
        HISTORY_CONSUME(2, "验劵历史界面验劵");

        private int code;

        private String message;

        CouponChannelEnum(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
