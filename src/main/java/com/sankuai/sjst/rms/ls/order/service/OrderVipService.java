/*
 * Handles the member-card side of an order: binding and unbinding a card, recording member
 * discounts, paying with member balance, points and coupons through the cloud CRM, and reversing
 * those payments. Payment runs in two phases. vipPrePay asks the CRM to create payments and saves
 * local pay rows and coupon discount rows, keyed by CRM payment id. vipPay then confirms those ids
 * and maps each returned status back onto the same objects. Cancels first write refund rows or
 * mark coupons REFUNDING, then call crmPayCancel and record the outcome. Most public entry points
 * check existence, version and non-final state, then recalculate the order and post an order
 * event.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;
import com.sankuai.sjst.erp.config.common.enums.businessSetting.mtpos.BusinessType;
import com.sankuai.sjst.local.server.db.transaction.Transactional;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.CrmPayReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.CrmPrePayReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmCompleteCardInfoResp;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmPayment;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmResp;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderVipPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderVipPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDiscountDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderGoodsDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDiscountDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderDiscountHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderPayHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderVipHelper;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.VipRemote;
import com.sankuai.sjst.rms.ls.order.to.CouponBackItem;
import com.sankuai.sjst.rms.ls.order.to.CouponBackResultItem;
import com.sankuai.sjst.rms.ls.order.to.CouponItem;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountItem;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountReq;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;
import com.sankuai.sjst.rms.ls.order.to.VipLoginResp;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackItem;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackReq;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackResp;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackResultItem;
import com.sankuai.sjst.rms.ls.order.to.VipPayItem;
import com.sankuai.sjst.rms.ls.order.to.VipPayReq;
import com.sankuai.sjst.rms.ls.order.to.VipPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayResp;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;
import com.sankuai.sjst.rms.order.calculator.campaign.OrderGoodsHelper;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.BaseApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Singleton
@Slf4j
public class OrderVipService {

    /**
     * JSON extra keys written onto a pay row after the CRM confirms a point payment (POINTNUM) or
     * a balance payment (DEPOSITMONEY, GIFTMONEY); see handleOrderPayDO.
     */
    private static final String POINTNUM = "pointNum";

    private static final String DEPOSITMONEY = "depositMoney";

    private static final String GIFTMONEY = "giftMoney";

    /**
     * Key in the order base's JSON extra holding the type of the first requested member discount;
     * vipDiscount writes it and removeVipExtra deletes it.
     */
    private static final String MEMBERDISCOUNTTYPE = "memberDiscountType";

    @Inject
    OrderBaseDao orderBaseDao;
    @Inject
    OrderPayDao orderPayDao;
    @Inject
    OrderDiscountDao orderDiscountDao;
    @Inject
    OrderGoodsDao orderGoodsDao;
    @Inject
    OrderService orderService;
    @Inject
    OrderCalculateService orderCalculateService;
    /**
     * CRM client used for prepay, pay and cancel; each call's result is read with get(), and the
     * CloudTimeoutException or CloudBusinessException raised there selects which failure statuses
     * are written.
     */
    @Inject
    CloudApi cloudApi;
    @Inject
    AccountRemote accountRemote;
    @Inject
    ConfigServiceRemote configServiceRemote;
    @Inject
    OrderEventService orderEventService;
    @Inject
    VipRemote vipRemote;
    @Inject
    OrderDao orderDao;

    @Inject
    public OrderVipService() {
    }

    /**
     * 授权绑定会员
     *
     * @return
     */
    public Integer login(VipLoginReq req) {
        // Only stores the card id on the base row; unlike bind, no card info is fetched and no
        // price or discount is recalculated. The returned version is whatever obdo holds after
        // orderBaseDao.update.
        OrderBaseDO obdo = orderBaseDao.queryById(req.getOrderId());
        AssertUtil.assertNotNull(obdo, ExceptionCode.ORDER_IS_NULL);
        // Optimistic concurrency: a caller holding an older order version is rejected with
        // ORDER_VERSION_ILLEGAL before anything is written.
        AssertUtil.assertTrue(ObjectsUtil.safeEquals(obdo.getOrderVersion(), req.getOrderVersion()), ExceptionCode.ORDER_VERSION_ILLEGAL);

        // Throughout this class a card id of zero or below means no card is bound; logout writes
        // 0L and checkOrder rejects values <= 0.
        if (req.getVipCardId() <= 0) {
            throw new RmsException(ExceptionCode.ORDER_VIP_LOGIN_VIPID_IS_NULL);
        }

        OrderHelper.checkOrderNotFinal(obdo);

        obdo.setVipCardId(req.getVipCardId());
        orderBaseDao.update(obdo);

        // Posted only after the update so listeners read the new card id.
        orderEventService.post(req.getOrderId());
        return obdo.getOrderVersion();
    }

    /**
     * 取消会员绑定
     *
     * @param orderId
     * @param orderVersion
     * @return
     */
    public Integer logout(String orderId, int orderVersion) throws SQLException {

        // Unbinding is refused while member assets are in play. Balance or point pay rows are
        // checked by OrderVipHelper.checkBalanceOrPoint, and any coupon discount in PLACE_PAYING,
        // PLACE or REFUNDING raises ORDER_ASSET_IS_NOT_NULL.
        OrderBaseDO obdo = orderBaseDao.queryById(orderId);
        AssertUtil.assertNotNull(obdo, ExceptionCode.ORDER_IS_NULL);
        AssertUtil.assertTrue(ObjectsUtil.safeEquals(obdo.getOrderVersion(), orderVersion), ExceptionCode.ORDER_VERSION_ILLEGAL);

        //检查是否有已支付的会员余额或积分
        OrderVipHelper.checkBalanceOrPoint(orderPayDao.queryByOrderIdAndPayType(orderId, Arrays.asList(PayMethodTypeEnum.CRM_STORE_PAY.getCode(), PayMethodTypeEnum.CRM_POINT_PAY.getCode())));
        //存在已使用的优惠券时不能取消
        if (CollectionUtils.isNotEmpty(orderDiscountDao.queryByOrderIdModeAndStatus(orderId, Collections.singletonList(DiscountMode.COUPON.getValue()),
                Arrays.asList(OrderDiscountStatusEnum.PLACE_PAYING.getStatus(), OrderDiscountStatusEnum.PLACE.getStatus(), OrderDiscountStatusEnum.REFUNDING.getStatus())
        ))) {
            throw new RmsException(ExceptionCode.ORDER_ASSET_IS_NOT_NULL);
        }


        // Member-mode discounts in any of these five statuses are deleted outright, because they
        // depend on the card that is being removed.
        List<OrderDiscountDO> list = orderDiscountDao.queryByOrderIdModeAndStatus(orderId, Collections.singletonList(DiscountMode.VIP.getValue()),
                Arrays.asList(OrderDiscountStatusEnum.STORAGE.getStatus(), OrderDiscountStatusEnum.PLACE.getStatus(), OrderDiscountStatusEnum.PLACE_PAYING.getStatus(),
                        OrderDiscountStatusEnum.PLACE_INVALID.getStatus(), OrderDiscountStatusEnum.REFUNDING.getStatus()
                ));
        if (CollectionUtils.isNotEmpty(list)) {
            orderDiscountDao.batchDelete(list);
        }

        //重算订单价格
        //全单
        obdo.setVipCardId(0L);
        // The card id, the oddment and the memberDiscountType extra are cleared and saved before
        // the reload below, so queryOrderByOrderId sees an order with no card.
        obdo.setOddment(0L);
        removeVipExtra(obdo);
        orderBaseDao.update(obdo);
        Order order = orderService.queryOrderByOrderId(orderId, true);
        // Snapshots the discount info into a map keyed by string before updateOrderFullDiscount
        // recomputes whole-order discounts, then restores from that snapshot afterwards; what is
        // carried across is decided by OrderDiscountHelper.
        Map<String, OrderDiscount> map = OrderDiscountHelper.recordDiscountInfo(order);
        DiscountCalculator.getInstance().updateOrderFullDiscount(order);
        OrderDiscountHelper.recoveryDiscountInfo(order, map);

        // Persists the recalculated order; the version it returns is what logout returns.
        int version = orderService.calculateOrderAndUpdateDB(order);

        orderEventService.post(orderId);
        return version;

    }

    private void removeVipExtra(OrderBaseDO obdo) {
        // Removes only the memberDiscountType key and keeps every other key; an empty extra is
        // left unchanged.
        if (StringUtils.isNotEmpty(obdo.getExtra())) {
            Map<String, Object> map = GsonUtil.json2Map(obdo.getExtra(), Object.class);
            map.remove(MEMBERDISCOUNTTYPE);
            obdo.setExtra(GsonUtil.t2Json(map));
        }
    }

    /**
     * 会员支付
     *
     * @param req
     * @param operatorId
     * @return
     * @throws SQLException
     */
    public Integer pay(VipPayReq req, Integer operatorId) throws SQLException {
        // One-shot payment. checkOrder requires a bound card. vipDiscount only changes obdo in
        // memory, so if prepay or pay throws, the discount type and oddment are never saved, while
        // the rows already stored by vipPrePay remain.
        OrderBaseDO obdo = checkOrder(req.getOrder().getOrderId(), req.getOrder().getOrderVersion());

        vipDiscount(req.getDiscountList(), obdo);
        // The cloud is called only when at least one pay item or coupon item was sent; a request
        // that carries only discounts skips both phases.
        if (CollectionUtils.isNotEmpty(req.getPayList()) || CollectionUtils.isNotEmpty(req.getCouponList())) {
            // 会员支付
            Map<Long, CommonEntity> vipOrderEntityMap = vipPrePay(req.getOrder(), req.getPayList(), req.getCouponList(),
                    req.getOrder().getBase().getReceivable(), obdo.getVipCardId(), operatorId);
            // Confirms at once the ids just created by vipPrePay; payV2 does the same later using
            // trade numbers returned by prepay.
            vipPay(obdo, vipOrderEntityMap);
        }

        //处理营销
        handlePayMemberShip(req.getOrder(), operatorId);

        //处理抹零
        obdo.setOddment(req.getOrder().getBase().getOddment());
        // A single base update persists the discount type, the oddment and anything vipPay changed
        // on obdo before the full recalculation.
        orderBaseDao.update(obdo);
        //重算
        int version = orderService.calculateOrderAndUpdateDB(req.getOrder().getOrderId());
        orderEventService.post(req.getOrder().getOrderId());
        return version;
    }

    /**
     * 会员预支付
     *
     * @param req
     * @param operatorId
     * @return
     */
    public VipPrePayResp prepay(VipPrePayReq req, Integer operatorId) {
        // First phase only. It creates the CRM payments and saves local rows, then returns their
        // ids as trade numbers so the caller can confirm them later through payV2.
        OrderBaseDO obdo = checkOrder(req.getOrder().getOrderId(), req.getOrder().getOrderVersion());
        List<String> tradeNos = Lists.newArrayList();
        if (CollectionUtils.isNotEmpty(req.getPayList()) || CollectionUtils.isNotEmpty(req.getCouponList())) {
            // 会员预支付
            Map<Long, CommonEntity> vipOrderEntityMap = vipPrePay(req.getOrder(), req.getPayList(), req.getCouponList(),
                    req.getOrder().getBase().getReceivable(), obdo.getVipCardId(), operatorId);
            // The map keys are CRM payment ids; they are returned as strings and later matched
            // against OrderPayDO tradeNo and the coupon extra's tradeNo.
            tradeNos = extractTradeNoList(vipOrderEntityMap);
        }
        //处理抹零
        obdo.setOddment(req.getOrder().getBase().getOddment());
        orderBaseDao.update(obdo);

        orderEventService.post(req.getOrder().getOrderId());
        VipPrePayResp resp = new VipPrePayResp();
        resp.setOrderId(req.getOrder().getOrderId());
        // The version returned is obdo's version after the oddment update, not a recalculated one,
        // because prepay does not run calculateOrderAndUpdateDB.
        resp.setOrderVersion(obdo.getOrderVersion());
        resp.setTradeNos(tradeNos);
        return resp;
    }

    /**
     * Converts the CRM payment ids to strings. Lists.transform gives a lazy view over a copied key
     * list, so each string is built when it is read. Example: keys 1001 and 1002 give "1001" and
     * "1002", in HashMap iteration order. An empty map gives an empty list.
     */
    private List<String> extractTradeNoList(Map<Long, CommonEntity> vipOrderEntityMap) {
        List<String> respTradeNos = Lists.newArrayList();
        if (CollectionUtils.isNotEmpty(vipOrderEntityMap)) {
            respTradeNos = Lists.transform(Lists.newArrayList(vipOrderEntityMap.keySet().iterator()),
                    new Function<Long, String>() {
                        @Override
                        public String apply(Long paymentId) {
                            return String.valueOf(paymentId);
                        }
                    });

        }
        return respTradeNos;
    }


    /**
     * 会员支付
     *
     * @param req
     * @return
     * @throws SQLException
     */
    public Integer payV2(VipPayReqV2 req) throws SQLException {
        // Second phase. Rebuilds the id-to-entity map from stored rows whose trade numbers the
        // caller names, instead of trusting request data. tradeNos must be non-null.
        OrderBaseDO obdo = checkOrder(req.getOrderId(), req.getOrderVersion());
        AssertUtil.assertNotNull(req.getTradeNos(), ExceptionCode.ORDER_VIP_TRADE_NO_IS_NULL);

        Map<Long, CommonEntity> vipOrderEntityMap = new HashMap<>();
        // 处理会员余额和积分支付
        List<OrderPayDO> payList = orderPayDao.queryByOrderIdAndPayTypeAndStatus(
                req.getOrderId(),
                Arrays.asList(PayMethodTypeEnum.CRM_STORE_PAY.getCode(), PayMethodTypeEnum.CRM_POINT_PAY.getCode()),
                Arrays.asList(OrderPayStatusEnum.UNPAID.getStatus(), OrderPayStatusEnum.PAYING.getStatus())
        );
        List<OrderPayDO> upOrderPays = Lists.newArrayList();
        if (CollectionUtils.isNotEmpty(payList)) {
            for (OrderPayDO orderPayDO : payList) {
                if (req.getTradeNos().contains(orderPayDO.getTradeNo())) {
                    // The trade number must parse as a long, or Long.parseLong throws
                    // NumberFormatException. Matched rows are saved as PAYING before the CRM call,
                    // so the stored state shows that a confirmation is under way.
                    vipOrderEntityMap.put(Long.parseLong(orderPayDO.getTradeNo()), orderPayDO);
                    orderPayDO.setStatus(OrderPayStatusEnum.PAYING.getStatus());
                    upOrderPays.add(orderPayDO);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(upOrderPays)) {
            //批量更新支付状态
            orderPayDao.batchUpdate(upOrderPays);
        }
        // 处理优惠券核销
        List<OrderDiscountDO> couponList = orderDiscountDao.queryByOrderIdModeAndStatus(
                req.getOrderId(), Arrays.asList(DiscountMode.COUPON.getValue()),
                Arrays.asList(OrderDiscountStatusEnum.PLACE_PAYING.getStatus())
        );
        if (CollectionUtils.isNotEmpty(couponList)) {
            String tradeNo;
            for (OrderDiscountDO orderDiscountDO : couponList) {
                tradeNo = (String) GsonUtil.json2T(orderDiscountDO.getExtra(), Map.class).get("tradeNo");
                if (req.getTradeNos().contains(tradeNo)) {
                    vipOrderEntityMap.put(Long.parseLong(tradeNo), orderDiscountDO);
                }
            }
        }
        // Called whatever the map holds; when nothing matched, crmPay receives an empty paymentIds
        // list.
        vipPay(obdo, vipOrderEntityMap);
        //重算
        int version = orderService.calculateOrderAndUpdateDB(req.getOrderId());
        orderEventService.post(req.getOrderId());
        return version;
    }

    /**
     * 调用会员资产支付接口
     *
     * @param obdo
     * @param vipOrderEntityMap
     */
    private void vipPay(OrderBaseDO obdo, Map<Long, CommonEntity> vipOrderEntityMap) {
        // Confirms the prepaid ids against the bound card. A timeout leaves the outcome unknown,
        // so pay rows go back to PAYING and coupon rows are kept. A business error marks pay rows
        // PAY_FAIL and deletes the coupon rows. Both paths rethrow, so the caller's recalculation
        // and event are skipped.
        CrmPayReq crmPayReq = new CrmPayReq();
        crmPayReq.setCardId(obdo.getVipCardId());
        List<Long> paymentIds = new ArrayList<>(vipOrderEntityMap.keySet());
        crmPayReq.setPaymentIds(paymentIds);
        // 调用会员资产支付接口
        try {
            log.info("调用会员支付接口crmPay, crmPayReq = {} ", crmPayReq);
            // The request's app code from RequestContext is passed along with the pay request.
            CrmResp vipResp = cloudApi.crmPay(crmPayReq, RequestContext.getAppCode()).get();
            List<CrmPayment> payments = vipResp.getPayments();
            log.info("调用会员支付接口crmPay返回 ,payments = {} ", payments);
            handlePay(payments, vipOrderEntityMap, obdo);
        } catch (CloudTimeoutException e) {
            log.warn("调用会员资产支付接口Timeout", e);
            handleFailedPays(vipOrderEntityMap, OrderPayStatusEnum.PAYING, false);
            throw new RmsException(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT);
        } catch (CloudBusinessException e) {
            log.error("调用会员资产支付接口ERROR, orderId:{}", obdo.getOrderId(), e);
            handleFailedPays(vipOrderEntityMap, OrderPayStatusEnum.PAY_FAIL, true);
            throw new RmsException(ExceptionCode.ORDER_VIP_PAY_CLOUD_BUSINESS_ERROR, e.getMsg());
        }
    }

    @Transactional(moduleName = "ORDER")
    private void handlePay(List<CrmPayment> payments, Map<Long, CommonEntity> vipOrderEntityMap, OrderBaseDO obdo) {
        // If the CRM returned no payments, or there is nothing to match, nothing is written, and
        // rows keep the statuses saved earlier.
        if (CollectionUtils.isEmpty(payments) || CollectionUtils.isEmpty(vipOrderEntityMap)) {
            return;
        }
        // 付款列表
        Map<Long, CrmPayment> crmPaymentMap = transferRespMap(payments);
        List<OrderPayDO> upOrderPays = Lists.newArrayList();
        List<OrderDiscountDO> invaidDiscounts = Lists.newArrayList();
        List<OrderDiscountDO> placeDiscounts = Lists.newArrayList();
        for (Map.Entry<Long, CommonEntity> vipOrderEntity : vipOrderEntityMap.entrySet()) {
            handlePayment(vipOrderEntity, crmPaymentMap, upOrderPays, invaidDiscounts, placeDiscounts);
        }
        // handleOrderNo(obdo) runs once for each kind of row that changed, so it can run twice
        // when both pay rows and coupons were confirmed.
        if (CollectionUtils.isNotEmpty(upOrderPays)) {
            //批量更新支付状态
            orderPayDao.batchUpdate(upOrderPays);
            orderService.handleOrderNo(obdo);
        }
        if (CollectionUtils.isNotEmpty(placeDiscounts)) {
            orderDiscountDao.batchUpdate(placeDiscounts);
            orderService.handleOrderNo(obdo);
        }
        // Coupon rows whose CRM status maps to PLACE_INVALID are deleted instead of updated.
        if (CollectionUtils.isNotEmpty(invaidDiscounts)) {
            orderDiscountDao.batchDelete(invaidDiscounts);
        }
    }

    private void handlePayment(Map.Entry<Long, CommonEntity> vipOrderEntity, Map<Long, CrmPayment> crmPaymentMap, List<OrderPayDO> upOrderPays, List<OrderDiscountDO> invaidDiscounts, List<OrderDiscountDO> placeDiscounts) {
        // Defaults to FAILED when the CRM response has no entry for this id. Example: with map ids
        // 11 (pay row) and 12 (coupon) and a response holding only 11, row 12 gets the discount
        // status mapped from the FAILED code.
        Integer payStatusCode = OrderVipPayStatusEnum.FAILED.getCode();

        CrmPayment payment = null;
        if (crmPaymentMap.containsKey(vipOrderEntity.getKey())) {
            payment = crmPaymentMap.get(vipOrderEntity.getKey());
            payStatusCode = payment.getPayStatus();
        }
        // The entity's class picks the branch, and anything that is not an OrderPayDO is cast to
        // OrderDiscountDO, so the map may hold only these two types.
        if (vipOrderEntity.getValue() instanceof OrderPayDO) {
            OrderPayDO orderPayDO = (OrderPayDO) vipOrderEntity.getValue();
            orderPayDO.setStatus(OrderVipPayStatusEnum.getPayStatusByCode(payStatusCode));
            //更新extra，积分信息和余额信息
            handleOrderPayDO(orderPayDO, payment);
            upOrderPays.add(orderPayDO);
        } else {
            OrderDiscountDO orderDiscountDO = (OrderDiscountDO) vipOrderEntity.getValue();
            Integer discountStatus = OrderVipPayStatusEnum.getDiscountStatusByCode(payStatusCode);
            orderDiscountDO.setStatus(discountStatus);
            // Discount statuses other than PLACE and PLACE_INVALID are set on the object, but
            // handlePay never writes them.
            if (ObjectsUtil.safeEquals(discountStatus, OrderDiscountStatusEnum.PLACE.getStatus())) {
                placeDiscounts.add(orderDiscountDO);
            }
            if (ObjectsUtil.safeEquals(discountStatus, OrderDiscountStatusEnum.PLACE_INVALID.getStatus())) {
                invaidDiscounts.add(orderDiscountDO);
            }
        }
    }

    /**
     * 更新extra，积分信息和余额信息
     *
     * @param orderPayDO
     * @param payment
     */
    public void handleOrderPayDO(OrderPayDO orderPayDO, CrmPayment payment) {
        // Merges CRM figures into the row's JSON extra and keeps existing keys. A point payment
        // stores its total under pointNum; a balance payment stores depositMoney and giftMoney.
        // Example: extra {"a":1} with a point total of 500 becomes {"a":1,"pointNum":500}. A null
        // payment leaves the row unchanged, and an empty parse starts a new map.
        if (payment == null) {
            return;
        }
        Map<String, Object> extra = GsonUtil.json2Map(orderPayDO.getExtra(), Object.class);
        if (CollectionUtils.isEmpty(extra)) {
            extra = new HashMap<>();
        }
        if (ObjectsUtil.safeEquals(payment.getType(), OrderVipPayTypeEnum.POINT.getCode())) {
            extra.put(POINTNUM, payment.getTotal());
        }
        if (ObjectsUtil.safeEquals(payment.getType(), OrderVipPayTypeEnum.BALANCE.getCode())) {
            extra.put(DEPOSITMONEY, payment.getDepositMoney());
            extra.put(GIFTMONEY, payment.getGiftMoney());
        }
        orderPayDO.setExtra(GsonUtil.t2Json(extra));
    }

    @Transactional(moduleName = "ORDER")
    private void handleFailedPays(Map<Long, CommonEntity> vipOrderEntityMap, OrderPayStatusEnum status, boolean invalidDiscount) {
        List<OrderPayDO> upOrderPays = Lists.newArrayList();
        List<OrderDiscountDO> discounts = Lists.newArrayList();
        for (Map.Entry<Long, CommonEntity> vipOrderEntity : vipOrderEntityMap.entrySet()) {
            if (vipOrderEntity.getValue() instanceof OrderPayDO) {
                OrderPayDO orderPayDO = (OrderPayDO) vipOrderEntity.getValue();
                orderPayDO.setStatus(status.getStatus());
                upOrderPays.add(orderPayDO);
            } else {
                discounts.add((OrderDiscountDO) vipOrderEntity.getValue());
            }
        }

        if (CollectionUtils.isNotEmpty(upOrderPays)) {
            orderPayDao.batchUpdate(upOrderPays);
        }
        if (invalidDiscount && CollectionUtils.isNotEmpty(discounts)) {
            orderDiscountDao.batchDelete(discounts);
        }
    }

    /**
     * 会员支付返还
     *
     * @param req
     * @param operatorId
     * @return
     * @throws SQLException
     */
    public Integer payCancel(VipPayBackReq req, Integer operatorId) throws SQLException {
        // Balance and points are cancelled before coupons. If that first step throws, coupons are
        // not attempted and the order is not recalculated.
        OrderBaseDO obdo = checkCanCancle(req);

        // 取消会员余额和积分支付
        payCancelBalanceOrPoint(obdo, req.getPayList(), operatorId);
        // 取消优惠券
        payCancelCoupon(obdo, req.getCouponList());

        //重算
        int version = orderService.calculateOrderAndUpdateDB(req.getOrderId());
        orderEventService.post(req.getOrderId());
        return version;
    }

    /**
     * 会员支付返还
     *
     * @param req
     * @param operatorId
     * @return
     * @throws SQLException
     */
    public VipPayBackResp payCancelV2(VipPayBackReq req, Integer operatorId) throws SQLException {
        // Unlike payCancel, cloud failures do not throw here. They become per-item results, and
        // both halves always run before the recalculation. Local checks, such as
        // ORDER_VIP_PAYCANCEL_ALREADY raised in preCancelBalanceOrPoint, still throw.
        OrderBaseDO obdo = checkCanCancle(req);

        // 取消会员余额和积分支付
        List<VipPayBackResultItem> payResult = payCancelBalanceOrPointV2(obdo, req.getPayList(), operatorId);
        // 取消优惠券
        List<CouponBackResultItem> couponResult = payCancelCouponV2(obdo, req.getCouponList());

        //重算
        int version = orderService.calculateOrderAndUpdateDB(req.getOrderId());

        VipPayBackResp resp = new VipPayBackResp();
        resp.setPayList(payResult);
        resp.setCouponList(couponResult);
        resp.setOrderVersion(version);

        orderEventService.post(req.getOrderId());
        return resp;
    }

    /**
     * Checks existence, version and non-final state, but unlike checkOrder it does not require a
     * bound card. At least one of the pay list and the coupon list must be non-empty.
     */
    private OrderBaseDO checkCanCancle(VipPayBackReq req) {
        OrderBaseDO obdo = orderBaseDao.queryById(req.getOrderId());
        AssertUtil.assertNotNull(obdo, ExceptionCode.ORDER_IS_NULL);
        AssertUtil.assertTrue(ObjectsUtil.safeEquals(obdo.getOrderVersion(), req.getOrderVersion()), ExceptionCode.ORDER_VERSION_ILLEGAL);
        OrderHelper.checkOrderNotFinal(obdo);

        // 检查请求参数是否为空
        if (CollectionUtils.isEmpty(req.getPayList()) && CollectionUtils.isEmpty(req.getCouponList())) {
            throw new RmsException(ExceptionCode.ORDER_VIP_ASSERT_CANCEL_IS_NULL);
        }
        return obdo;
    }

    /**
     * 会员营销
     *
     * @param req
     * @param operatorId
     * @return
     * @throws SQLException
     */
    public Integer discount(VipDiscountReq req, Integer operatorId) throws SQLException {
        // Same steps as pay without any cloud call: record the discount type, rewrite the
        // non-coupon discounts, save the oddment and recalculate.
        OrderBaseDO obdo = checkOrder(req.getOrder().getOrderId(), req.getOrder().getOrderVersion());

        vipDiscount(req.getDiscountList(), obdo);
        //处理营销
        handlePayMemberShip(req.getOrder(), operatorId);

        //处理抹零
        obdo.setOddment(req.getOrder().getBase().getOddment());
        orderBaseDao.update(obdo);
        //重算
        Order order = orderService.queryOrderByOrderId(req.getOrder().getOrderId(), true);
        // 处理快餐菜单列表
        if (order.getBase().getBusinessType() == BusinessType.FAST_FOOD.getType()) {
            // 合并快餐菜品到已保存的套餐物品中
            OrderHelper.mergeTempGoods(order, OrderHelper.filterStorageGoods(req.getOrder().getGoods()));
        }
        int version = orderService.calculateOrderAndUpdateDB(order);
        orderEventService.post(req.getOrder().getOrderId());
        return version;
    }

    /**
     * Only the first item's type is stored; later items are ignored. Example: items with types 2
     * and 5 store memberDiscountType=2. An empty list removes the key. The two inner branches
     * differ only in whether they start from the existing extra or an empty map.
     */
    private void vipDiscount(List<VipDiscountItem> reqDiscountList, OrderBaseDO obdo) {
        //有设置折扣就设置，没有就去掉
        if (CollectionUtils.isNotEmpty(reqDiscountList)) {
            if (StringUtils.isNotEmpty(obdo.getExtra())) {
                Map<String, Object> extraMap = GsonUtil.json2Map(obdo.getExtra(), Object.class);
                extraMap.put(MEMBERDISCOUNTTYPE, reqDiscountList.get(0).getType());
                obdo.setExtra(GsonUtil.t2Json(extraMap));
            } else {
                Map<String, Object> extraMap = new HashMap<>();
                extraMap.put(MEMBERDISCOUNTTYPE, reqDiscountList.get(0).getType());
                obdo.setExtra(GsonUtil.t2Json(extraMap));
            }
        } else {
            removeVipExtra(obdo);
        }
    }

    /**
     * Shared precondition for pay, prepay, payV2 and discount: the order exists, the version
     * matches, the order is not final, and a card is bound.
     */
    private OrderBaseDO checkOrder(String orderId, Integer orderVersion) {
        OrderBaseDO obdo = orderBaseDao.queryById(orderId);
        AssertUtil.assertNotNull(obdo, ExceptionCode.ORDER_IS_NULL);
        AssertUtil.assertTrue(ObjectsUtil.safeEquals(obdo.getOrderVersion(), orderVersion), ExceptionCode.ORDER_VERSION_ILLEGAL);
        OrderHelper.checkOrderNotFinal(obdo);

        //未登录不能支付,不能打折
        if (obdo.getVipCardId() <= 0) {
            throw new RmsException(ExceptionCode.ORDER_VIP_LOGIN_VIPID_IS_NULL);
        }
        return obdo;
    }

    private void payCancelBalanceOrPoint(OrderBaseDO obdo, List<VipPayBackItem> payList, Integer operatorId) throws SQLException {

        // An empty list is a no-op. Otherwise the refund rows are saved first, then the CRM cancel
        // runs, and any failure marks those refund rows REFUND_FAIL before rethrowing.
        if (CollectionUtils.isEmpty(payList)) {
            return;
        }
        //预取消
        Map<Long, OrderPayDO> vipOrderPayMap = preCancelBalanceOrPoint(obdo, payList, operatorId);
        // 调用会员支付取消接口
        try {
            List<Long> paymentIds = new ArrayList<>(vipOrderPayMap.keySet());
            log.info("调用会员支付退款接口crmPayCancel, vipCardId = {} ,paymentIds = {} ", obdo.getVipCardId(), GsonUtil.t2Json(paymentIds));
            // The second argument is passed as null, and the ids are sent as a JSON text array
            // built by GsonUtil.t2Json.
            CrmResp vipResp = cloudApi.crmPayCancel(obdo.getVipCardId(), null,
                    GsonUtil.t2Json(paymentIds)).get();
            List<CrmPayment> payments = vipResp.getPayments();
            log.info("调用会员支付退款接口crmPayCancel返回, payments = {} ", payments);
            handlePayCacenlBalanceOrPoint(vipOrderPayMap, payments);
        } catch (CloudTimeoutException e) {
            log.warn("调用会员资产撤销接口Timeout", e);
            updatePayCancelBalanceOrPointFail(vipOrderPayMap);
            throw new RmsException(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT);
        } catch (CloudBusinessException e) {
            log.warn("调用会员资产撤销接口ERROR, orderId:{}", obdo.getOrderId(), e);
            updatePayCancelBalanceOrPointFail(vipOrderPayMap);
            throw new RmsException(ExceptionCode.ORDER_VIP_PAY_CLOUD_BUSINESS_ERROR, e.getMsg());
        }
    }

    /**
     * Same sequence as payCancelBalanceOrPoint, but it returns one result item per refund row. On
     * a timeout or business error every item gets status false plus that error's code and message,
     * and the refund rows are still set to REFUND_FAIL.
     */
    private List<VipPayBackResultItem> payCancelBalanceOrPointV2(OrderBaseDO obdo, List<VipPayBackItem> payList, Integer operatorId) throws SQLException {
        List<VipPayBackResultItem> result = Lists.newArrayList();
        if (CollectionUtils.isEmpty(payList)) {
            return result;
        }
        //预取消
        Map<Long, OrderPayDO> vipOrderPayMap = preCancelBalanceOrPoint(obdo, payList, operatorId);
        List<Long> paymentIds = new ArrayList<>(vipOrderPayMap.keySet());
        // 调用会员支付取消接口
        try {
            log.info("调用会员支付退款接口crmPayCancel, vipCardId = {} ,paymentIds = {} ", obdo.getVipCardId(), GsonUtil.t2Json(paymentIds));
            CrmResp vipResp = cloudApi.crmPayCancel(obdo.getVipCardId(), null,
                    GsonUtil.t2Json(paymentIds)).get();
            List<CrmPayment> payments = vipResp.getPayments();
            log.info("调用会员支付退款接口crmPayCancel返回, payments = {} ", payments);
            handlePayCacenlBalanceOrPoint(vipOrderPayMap, payments);
            // If the CRM returns no payments, handlePayCacenlBalanceOrPoint writes nothing and
            // every item reports false, because no id is found in the response map.
            buildVipPayBackResult(result, vipOrderPayMap, payments, Boolean.TRUE);
        } catch (CloudTimeoutException e) {
            log.warn("调用会员资产撤销接口Timeout", e);
            updatePayCancelBalanceOrPointFail(vipOrderPayMap);
            buildVipPayBackResult(result, vipOrderPayMap, null, Boolean.FALSE);
            for (VipPayBackResultItem vipBackResultItem : result) {
                vipBackResultItem.setCode(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT.getCode());
                vipBackResultItem.setMsg(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT.getMsg());
            }
        } catch (CloudBusinessException e) {
            log.warn("调用会员资产撤销接口ERROR, orderId: {}", obdo.getOrderId(), e);
            updatePayCancelBalanceOrPointFail(vipOrderPayMap);
            buildVipPayBackResult(result, vipOrderPayMap, null, Boolean.FALSE);
            for (VipPayBackResultItem vipBackResultItem : result) {
                vipBackResultItem.setCode(ExceptionCode.ORDER_VIP_PAY_CLOUD_BUSINESS_ERROR.getCode());
                vipBackResultItem.setMsg(e.getMsg());
            }
        }
        return result;
    }

    //构建返回的会员余额和积分返回信息
    private void buildVipPayBackResult(List<VipPayBackResultItem> result, Map<Long, OrderPayDO> vipOrderPayMap
            , List<CrmPayment> payments, Boolean IsSuccess) {
        // transferRespMap accepts null, which the failure paths pass, so every refund row still
        // gets an item.
        Map<Long, CrmPayment> paymentMap = this.transferRespMap(payments);
        if (CollectionUtils.isNotEmpty(vipOrderPayMap)) {
            for (Map.Entry<Long, OrderPayDO> vipOrderPay : vipOrderPayMap.entrySet()) {
                result.add(buildVipPayBackResultItem(paymentMap, vipOrderPay, IsSuccess));
            }
        }
    }

    private VipPayBackResultItem buildVipPayBackResultItem(Map<Long, CrmPayment> paymentMap, Map.Entry<Long, OrderPayDO> vipOrderPay, Boolean isSuccess) {
        VipPayBackResultItem item = new VipPayBackResultItem();
        // payId is the map key, which is the original trade number named in the request, and payed
        // comes from the refund row built by OrderPayHelper.
        item.setPayId(vipOrderPay.getKey().toString());
        item.setPayed(vipOrderPay.getValue().getPayed());
        //初始化退款的type
        PayMethodTypeEnum payMethodTypeEnum = PayMethodTypeEnum.getTypeEnum(vipOrderPay.getValue().getPayType());
        // Only store-pay and point-pay rows get a type; any other pay type leaves it unset.
        if (PayMethodTypeEnum.CRM_STORE_PAY == payMethodTypeEnum) {
            item.setType(OrderVipPayTypeEnum.BALANCE.getCode());
        }
        if (PayMethodTypeEnum.CRM_POINT_PAY == payMethodTypeEnum) {
            item.setType(OrderVipPayTypeEnum.POINT.getCode());
        }
        //初始化status
        item.setStatus(judgeVipPayBackStatus(paymentMap, vipOrderPay.getKey(), isSuccess));
        return item;
    }

    private boolean judgeVipPayBackStatus(Map<Long, CrmPayment> paymentMap, Long orderPayId, Boolean isSuccess) {
        // True only when the call succeeded and the CRM reported this id with REFUND status.
        // Example: with success and id 1001 mapped to REFUND the result is true; a missing id
        // gives false; isSuccess false gives false whatever the response holds.
        boolean status = isSuccess;
        if (!isSuccess) {
            return status;
        }
        CrmPayment crmPayment = paymentMap.get(orderPayId);
        if (crmPayment == null) {
            return Boolean.FALSE;
        }
        OrderVipPayStatusEnum orderVipPayStatusEnum = OrderVipPayStatusEnum.getByCode(crmPayment.getPayStatus());
        return OrderVipPayStatusEnum.REFUND == orderVipPayStatusEnum ? Boolean.TRUE : Boolean.FALSE;
    }

    /**
     * With an empty response, nothing is written and refund rows keep the status saved by
     * preCancelBalanceOrPoint. Otherwise each row gets the pay status mapped from its CRM status,
     * or from REFUND_FAILED when its id is absent.
     */
    private void handlePayCacenlBalanceOrPoint(Map<Long, OrderPayDO> cancelsPay, List<CrmPayment> payments) {
        if (CollectionUtils.isEmpty(payments)) {
            return;
        }
        List<OrderPayDO> upOrderPays = Lists.newArrayList();
        Map<Long, CrmPayment> crmPaymentMap = transferRespMap(payments);
        for (Map.Entry<Long, OrderPayDO> cancelPay : cancelsPay.entrySet()) {
            OrderPayDO refundOrderPayDO = cancelsPay.get(cancelPay.getKey());
            Integer defaultPaymentStatus = OrderVipPayStatusEnum.REFUND_FAILED.getCode();
            refundOrderPayDO.setStatus(OrderVipPayStatusEnum.getPayStatusByCode(
                    crmPaymentMap.containsKey(cancelPay.getKey()) ?
                            crmPaymentMap.get(cancelPay.getKey()).getPayStatus() : defaultPaymentStatus));
            upOrderPays.add(refundOrderPayDO);
        }
        if (CollectionUtils.isNotEmpty(upOrderPays)) {
            orderPayDao.batchUpdate(upOrderPays);
        }
    }

    /**
     * For each requested payId it nets the rows sharing that trade number: PAID adds, CANCEL
     * subtracts, other statuses are ignored. Example: PAID 3000 plus CANCEL 3000 nets to 0 and
     * throws; PAID 3000 alone nets to 3000 and builds a refund row from the first row. Unknown
     * payIds are skipped.
     */
    private Map<Long, OrderPayDO> preCancelBalanceOrPoint(OrderBaseDO obdo, List<VipPayBackItem> payList, Integer operatorId) throws SQLException {
        Map<Long, OrderPayDO> vipOrderPayMap = new HashMap<>();
        Long payed;
        Long totalPayed;
        for (VipPayBackItem vipPayBackItem : payList) {
            List<OrderPayDO> orderPayList = orderPayDao.queryByOrderIdAndTradeNo(obdo.getOrderId(), vipPayBackItem.getPayId());
            if (CollectionUtils.isEmpty(orderPayList)) {
                continue;
            }
            totalPayed = 0L;
            for (OrderPayDO orderPayDO : orderPayList) {
                payed = orderPayDO.getPayed();
                if (ObjectsUtil.safeEquals(OrderPayStatusEnum.PAID.getStatus(), orderPayDO.getStatus())) {
                    totalPayed += payed;
                }
                if (ObjectsUtil.safeEquals(OrderPayStatusEnum.CANCEL.getStatus(), orderPayDO.getStatus())) {
                    totalPayed -= payed;
                }
            }
            //如果实付金额小于等于0，则不再重复撤销
            if (totalPayed <= 0) {
                // Throws before the batchSave below, so one already-cancelled payId means no
                // refund row is saved for any item in the request.
                throw new RmsException(ExceptionCode.ORDER_VIP_PAYCANCEL_ALREADY, vipPayBackItem.getPayId());
            }

            String accountName = accountRemote.queryAccountName(operatorId);
            //构建退款的数据
            OrderPayDO refundOrderPayDO = OrderPayHelper.buildOrderPayRefund(orderPayList.get(0), vipPayBackItem.getReason(), accountName, operatorId);
            refundOrderPayDO.setRefundNo(orderPayList.get(0).getTradeNo());
            //退款数据的key设置为支付流水号
            vipOrderPayMap.put(Long.parseLong(vipPayBackItem.getPayId()), refundOrderPayDO);
        }
        List<OrderPayDO> refundOrderPayList = Lists.newArrayList(vipOrderPayMap.values());
        if (CollectionUtils.isNotEmpty(refundOrderPayList)) {
            // Refund rows are stored before the cloud call so a record exists whatever its
            // outcome; later steps update these same objects.
            orderPayDao.batchSave(refundOrderPayList);
        }
        return vipOrderPayMap;

    }

    /**
     * The oddment is zeroed and saved before any coupon is looked at, so it stays zero even if no
     * coupon matches or the cloud call fails.
     */
    private void payCancelCoupon(OrderBaseDO obdo, List<CouponBackItem> couponList) throws SQLException {
        if (CollectionUtils.isEmpty(couponList)) {
            return;
        }

        //有优惠券取消，设置抹零为0
        obdo.setOddment(0L);
        orderBaseDao.update(obdo);

        //预取消
        Map<Long, OrderDiscountDO> vipOrderDiscountMap = preCancelCoupon(obdo, couponList);
        // 调用会员支付取消接口
        try {
            List<Long> paymentIds = new ArrayList<>(vipOrderDiscountMap.keySet());
            log.info("调用会员支付退款接口crmPayCancel, vipCardId = {} ,paymentIds = {} ", obdo.getVipCardId(), GsonUtil.t2Json(paymentIds));
            CrmResp vipResp = cloudApi.crmPayCancel(obdo.getVipCardId(), null,
                    GsonUtil.t2Json(paymentIds)).get();
            List<CrmPayment> payments = vipResp.getPayments();
            log.info("调用会员支付退款接口crmPayCancel返回, payments = {} ", payments);
            handlePayCacenlCoupon(vipOrderDiscountMap, payments);
        } catch (CloudTimeoutException e) {
            log.warn("调用会员资产撤销接口Timeout", e);
            // On failure the coupons go back to PLACE, which is their state before the cancel
            // attempt, and the reason set by preCancelCoupon stays on them.
            updatePayCancelCouponFail(vipOrderDiscountMap);
            throw new RmsException(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT);
        } catch (CloudBusinessException e) {
            log.warn("调用会员资产撤销接口ERROR, orderId: {}", obdo.getOrderId(), e);
            updatePayCancelCouponFail(vipOrderDiscountMap);
            throw new RmsException(ExceptionCode.ORDER_VIP_PAY_CLOUD_BUSINESS_ERROR, e.getMsg());
        }
    }

    /**
     * Same sequence as payCancelCoupon, but cloud failures are turned into per-coupon result items
     * with status false and the error's code and message.
     */
    private List<CouponBackResultItem> payCancelCouponV2(OrderBaseDO obdo, List<CouponBackItem> couponList) throws SQLException {
        List<CouponBackResultItem> result = Lists.newArrayList();
        if (CollectionUtils.isEmpty(couponList)) {
            return result;
        }

        //有优惠券取消，设置抹零为0
        obdo.setOddment(0L);
        orderBaseDao.update(obdo);

        // 预取消
        Map<Long, OrderDiscountDO> vipOrderDiscountMap = preCancelCoupon(obdo, couponList);
        List<Long> paymentIds = new ArrayList<>(vipOrderDiscountMap.keySet());
        // 调用会员资产撤销接口
        try {
            log.info("调用会员支付退款接口crmPayCancel, vipCardId = {} ,paymentIds = {} ", obdo.getVipCardId(), GsonUtil.t2Json(paymentIds));
            CrmResp vipResp = cloudApi.crmPayCancel(obdo.getVipCardId(), null,
                    GsonUtil.t2Json(paymentIds)).get();
            List<CrmPayment> payments = vipResp.getPayments();
            log.info("调用会员支付退款接口crmPayCancel返回, payments = {} ", payments);
            handlePayCacenlCoupon(vipOrderDiscountMap, payments);
            buildCouponBackResult(result, vipOrderDiscountMap, payments, Boolean.TRUE);
        } catch (CloudTimeoutException e) {
            log.warn("调用会员资产撤销接口Timeout", e);
            updatePayCancelCouponFail(vipOrderDiscountMap);
            buildCouponBackResult(result, vipOrderDiscountMap, null, Boolean.FALSE);
            for (CouponBackResultItem couponBackResultItem : result) {
                couponBackResultItem.setCode(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT.getCode());
                couponBackResultItem.setMsg(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT.getMsg());
            }
        } catch (CloudBusinessException e) {
            log.warn("调用会员资产撤销接口ERROR,orderId: {}", obdo.getOrderId(), e);
            updatePayCancelCouponFail(vipOrderDiscountMap);
            buildCouponBackResult(result, vipOrderDiscountMap, null, Boolean.FALSE);
            for (CouponBackResultItem couponBackResultItem : result) {
                couponBackResultItem.setCode(ExceptionCode.ORDER_VIP_PAY_CLOUD_BUSINESS_ERROR.getCode());
                couponBackResultItem.setMsg(e.getMsg());
            }
        }
        return result;
    }

    private void buildCouponBackResult(List<CouponBackResultItem> result, Map<Long, OrderDiscountDO> vipOrderDiscountMap
            , List<CrmPayment> payments, Boolean IsSuccess) {
        // Builds one result item per coupon being cancelled; a null payments list is accepted on
        // the failure paths.
        Map<Long, CrmPayment> paymentMap = this.transferRespMap(payments);
        if (CollectionUtils.isNotEmpty(vipOrderDiscountMap)) {
            for (Map.Entry<Long, OrderDiscountDO> couponDiscount : vipOrderDiscountMap.entrySet()) {
                result.add(buildCouponBackResultItem(paymentMap, couponDiscount, IsSuccess));
            }
        }
    }

    private CouponBackResultItem buildCouponBackResultItem(Map<Long, CrmPayment> paymentMap, Map.Entry<Long, OrderDiscountDO> couponDiscount, Boolean IsSuccess) {
        CouponBackResultItem item = new CouponBackResultItem();
        // certifyPrice is the stored discount amount converted with intValue.
        item.setDiscountNo(couponDiscount.getValue().getDiscountNo());
        item.setCertifyPrice(couponDiscount.getValue().getDiscountAmount().intValue());
        // The name is read only for coupon-mode rows by parsing the detail JSON as CouponDetail; a
        // null detail leaves the name unset.
        if (ObjectsUtil.safeEquals(couponDiscount.getValue().getMode(), DiscountMode.COUPON.getValue())) {
            CouponDetail detail = GsonUtil.json2T(couponDiscount.getValue().getDetail(), CouponDetail.class);
            if (detail != null) {
                item.setDiscountName(detail.getDiscountName());
            }
        }
        item.setStatus(judgeVipPayBackStatus(paymentMap, couponDiscount.getKey(), IsSuccess));
        return item;
    }

    @Transactional(moduleName = "ORDER")
    private void handlePayCacenlCoupon(Map<Long, OrderDiscountDO> cancelsDiscount, List<CrmPayment> payments) {
        // With an empty response nothing is written, and the coupons stay REFUNDING as saved by
        // preCancelCoupon.
        if (CollectionUtils.isEmpty(payments)) {
            return;
        }

        List<OrderDiscountDO> invaidDiscounts = Lists.newArrayList();
        List<OrderDiscountDO> placeDiscounts = Lists.newArrayList();
        Map<Long, CrmPayment> crmPaymentMap = transferRespMap(payments);
        for (Map.Entry<Long, OrderDiscountDO> cancelDiscount : cancelsDiscount.entrySet()) {
            OrderDiscountDO refundOrderDiscountDO = cancelsDiscount.get(cancelDiscount.getKey());
            Integer defaultPaymentStatus = OrderVipPayStatusEnum.REFUND_FAILED.getCode();
            Integer discountStatus = OrderVipPayStatusEnum.getDiscountStatusByCode(
                    crmPaymentMap.containsKey(cancelDiscount.getKey()) ?
                            crmPaymentMap.get(cancelDiscount.getKey()).getPayStatus() : defaultPaymentStatus);
            refundOrderDiscountDO.setStatus(discountStatus);
            // Rows whose mapped status is STORAGE are deleted and rows mapped to PLACE are
            // updated. Any other status is only set in memory, so the stored row stays REFUNDING.
            if (ObjectsUtil.safeEquals(discountStatus, OrderDiscountStatusEnum.STORAGE.getStatus())) {
                invaidDiscounts.add(refundOrderDiscountDO);
            }
            if (ObjectsUtil.safeEquals(discountStatus, OrderDiscountStatusEnum.PLACE.getStatus())) {
                //退款成功不需要显示取消原因
                refundOrderDiscountDO.setReason(null);
                placeDiscounts.add(refundOrderDiscountDO);
            }
        }

        if (CollectionUtils.isNotEmpty(invaidDiscounts)) {
            orderDiscountDao.batchDelete(invaidDiscounts);
        }
        if (CollectionUtils.isNotEmpty(placeDiscounts)) {
            orderDiscountDao.batchUpdate(placeDiscounts);
        }
    }

    /**
     * Uses only the first row for each discount number and skips numbers with no row. The row's
     * extra must hold a numeric "tradeNo", written by handlePrePayments, because it becomes the
     * key sent to crmPayCancel.
     */
    private Map<Long, OrderDiscountDO> preCancelCoupon(OrderBaseDO obdo, List<CouponBackItem> couponList) throws SQLException {
        Map<Long, OrderDiscountDO> vipOrderDiscountMap = new HashMap<>();
        for (CouponBackItem couponBackItem : couponList) {
            List<OrderDiscountDO> orderDiscountDOList = orderDiscountDao.queryByOrderIdAndDiscountNO(obdo.getOrderId(), couponBackItem.getDiscountNo());
            if (CollectionUtils.isEmpty(orderDiscountDOList)) {
                continue;
            }

            OrderDiscountDO orderDiscountDO = orderDiscountDOList.get(0);
            String tradeNo = (String) GsonUtil.json2T(orderDiscountDO.getExtra(), Map.class).get("tradeNo");
            orderDiscountDO.setStatus(OrderDiscountStatusEnum.REFUNDING.getStatus());
            orderDiscountDO.setReason(couponBackItem.getReason());
            vipOrderDiscountMap.put(Long.parseLong(tradeNo), orderDiscountDO);
        }

        // The REFUNDING status and the request's reason are saved before the cloud call.
        List<OrderDiscountDO> refundOrderDiscountList = Lists.newArrayList(vipOrderDiscountMap.values());
        if (CollectionUtils.isNotEmpty(refundOrderDiscountList)) {
            orderDiscountDao.batchUpdate(refundOrderDiscountList);
        }
        return vipOrderDiscountMap;
    }

    /**
     * Marks every refund row REFUND_FAIL; used when the cancel call itself times out or fails.
     */
    private void updatePayCancelBalanceOrPointFail(Map<Long, OrderPayDO> cancelsPay) {
        List<OrderPayDO> upOrderPays = Lists.newArrayList();
        for (Map.Entry<Long, OrderPayDO> cancelPay : cancelsPay.entrySet()) {
            cancelPay.getValue().setStatus(OrderPayStatusEnum.REFUND_FAIL.getStatus());
            upOrderPays.add(cancelPay.getValue());
        }

        if (CollectionUtils.isNotEmpty(upOrderPays)) {
            orderPayDao.batchUpdate(upOrderPays);
        }
    }

    /**
     * Puts every coupon back to PLACE after a failed cancel call; the reason written by
     * preCancelCoupon is not cleared.
     */
    private void updatePayCancelCouponFail(Map<Long, OrderDiscountDO> cancelsDiscount) {
        List<OrderDiscountDO> upOrderDiscountList = Lists.newArrayList();
        for (Map.Entry<Long, OrderDiscountDO> cancelDiscount : cancelsDiscount.entrySet()) {
            OrderDiscountDO upDiscount = cancelDiscount.getValue();

            upDiscount.setStatus(OrderDiscountStatusEnum.PLACE.getStatus());
            upOrderDiscountList.add(upDiscount);
        }

        if (CollectionUtils.isNotEmpty(upOrderDiscountList)) {
            orderDiscountDao.batchUpdate(upOrderDiscountList);
        }
    }

    /**
     * Indexes CRM payments by id. A null list gives an empty map, null entries or ids are skipped,
     * and for duplicate ids the last one wins.
     */
    private Map<Long, CrmPayment> transferRespMap(List<CrmPayment> paymentsList) {
        Map<Long, CrmPayment> paymentMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(paymentsList)) {
            for (CrmPayment payments : paymentsList) {
                if (payments == null || payments.getId() == null) {
                    continue;
                }
                paymentMap.put(payments.getId(), payments);
            }
        }
        return paymentMap;
    }

    /**
     * Replaces every stored non-coupon discount with those on the in-memory order. Coupon rows are
     * never touched, since prepay and pay manage them. Example: stored D1 (VIP, PLACE_PAYING) and
     * coupon C1, with order discounts D1 and D2 (VIP): D1 is deleted and re-saved with
     * PLACE_PAYING, D2 is saved as PLACE, and C1 stays as it is.
     */
    private void handlePayMemberShip(Order order, Integer operatorId) throws SQLException {
        List<OrderDiscountDO> saveDiscountList = Lists.newArrayList();
        List<OrderDiscountDO> queryBaseOrderDOList = orderDiscountDao.queryByOrderId(order.getOrderId());
        Map<String, OrderDiscountDO> orderDiscountDOMap = Maps.newHashMap();
        if (CollectionUtils.isNotEmpty(queryBaseOrderDOList)) {
            List<OrderDiscountDO> deleteDiscountList = Lists.newArrayList();
            for (OrderDiscountDO orderDiscountDO : queryBaseOrderDOList) {
                // The map also records coupon rows, but only non-coupon discounts are looked up in
                // it below.
                orderDiscountDOMap.put(orderDiscountDO.getDiscountNo(), orderDiscountDO);
                if (orderDiscountDO.getMode() == DiscountMode.COUPON.getValue()) {
                    continue;
                }
                deleteDiscountList.add(orderDiscountDO);
            }
            //将其他的orderDiscount删除掉
            if (CollectionUtils.isNotEmpty(deleteDiscountList)) {
                orderDiscountDao.batchDelete(deleteDiscountList);
            }
        }

        for (OrderDiscount orderDiscount : order.getDiscounts()) {
            if (orderDiscount.getMode() == DiscountMode.COUPON.getValue()) {
                continue;
            }
            OrderDiscountDO newOrderDiscountDO = OrderBOTransHelper.discountBo2Do(orderDiscount, order.getOrderId());
            newOrderDiscountDO.setCreator(operatorId);
            if (newOrderDiscountDO.getMode() == DiscountMode.VIP.getValue()) {
                newOrderDiscountDO.setStatus(OrderDiscountStatusEnum.PLACE.getStatus());
            }
            //已提交过的优惠不修改状态
            if (orderDiscountDOMap.containsKey(newOrderDiscountDO.getDiscountNo())) {
                newOrderDiscountDO.setStatus(orderDiscountDOMap.get(newOrderDiscountDO.getDiscountNo()).getStatus());
            }
            saveDiscountList.add(newOrderDiscountDO);
        }
        if (CollectionUtils.isNotEmpty(saveDiscountList)) {
            orderDiscountDao.batchSave(saveDiscountList);
        }

    }

    /**
     * Builds the CRM prepay request with OrderVipHelper, then turns each returned payment into a
     * local row. An empty response returns an empty map with nothing saved. Any payment carrying
     * an error message throws before the batch saves, so no row from that response is stored.
     */
    private Map<Long, CommonEntity> vipPrePay(Order order, List<VipPayItem> payList, List<CouponItem> couponList,
                                              Long receivable, Long vipCardId, Integer operatorId) {

        Map<Long, CommonEntity> vipOrderEntityMap = Maps.newHashMap();
        List<OrderPayDO> orderPayDOList = Lists.newArrayList();
        List<OrderDiscountDO> orderDiscountDOList = Lists.newArrayList();
        //会员资产预支付请求
        CrmPrePayReq crmPrePay = OrderVipHelper.vipPayReqToCrmPrePayReq(order, payList, couponList, receivable, vipCardId);
        // 调用会员预支付接口
        try {
            log.info("调用会员资产预支付接口crmPrePay, crmPrePayReq = {} ", crmPrePay);
            List<CrmPayment> prePayments = cloudApi.crmPrePay(crmPrePay).get().getPayments();
            //处理结果
            log.info("调用会员资产预支付接口crmPrePay 返回, prePayments = {} ", prePayments);
            if (CollectionUtils.isEmpty(prePayments)) {
                return vipOrderEntityMap;
            }
            for (CrmPayment vipPayment : prePayments) {
                //处理预支付
                handlePrePayments(order, vipPayment, orderPayDOList, orderDiscountDOList, vipOrderEntityMap, operatorId);
            }
            //批量保存
            if (CollectionUtils.isNotEmpty(orderPayDOList)) {
                orderPayDao.batchSave(orderPayDOList);
            }

            if (CollectionUtils.isNotEmpty(orderDiscountDOList)) {
                orderDiscountDao.batchSave(orderDiscountDOList);
            }
        } catch (CloudTimeoutException e) {
            log.warn("调用会员资产预支付接口Timeout", e);
            // Cloud failures are rethrown as RmsException; since saves happen only after every
            // payment is handled, no local rows are left from this call.
            throw new RmsException(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT);
        } catch (CloudBusinessException e) {
            log.warn("调用会员资产预支付接口ERROR, orderId:{}", order.getOrderId(), e);
            throw new RmsException(ExceptionCode.ORDER_VIP_PAY_CLOUD_BUSINESS_ERROR, e.getMsg());
        }
        return vipOrderEntityMap;
    }

    /**
     * Handles one CRM payment. A balance payment becomes a CRM_STORE_PAY row and a point payment a
     * CRM_POINT_PAY row. A coupon payment marks the order's coupon discounts with the same
     * couponId as PLACE_PAYING and records the CRM id as their tradeNo.
     */
    private void handlePrePayments(Order order, CrmPayment vipPayment,
                                   List<OrderPayDO> orderPayDOList, List<OrderDiscountDO> orderDiscountDOList,
                                   Map<Long, CommonEntity> vipOrderEntityMap, Integer operatorId) {
        //异常判断
        if (StringUtils.isNotEmpty(vipPayment.getErrorMessage())) {
            throw new RmsException(ExceptionCode.ORDER_VIP_PREPAY_RESULT_ERROR);
        }

        //余额支付 pay
        if (ObjectsUtil.safeEquals(vipPayment.getType(), OrderVipPayTypeEnum.BALANCE.getCode())) {
            bulidVipOrderPayDO(order, vipPayment, orderPayDOList, vipOrderEntityMap, operatorId, PayMethodTypeEnum.CRM_STORE_PAY);
        }
        //积分支付 pay
        if (ObjectsUtil.safeEquals(vipPayment.getType(), OrderVipPayTypeEnum.POINT.getCode())) {
            bulidVipOrderPayDO(order, vipPayment, orderPayDOList, vipOrderEntityMap, operatorId, PayMethodTypeEnum.CRM_POINT_PAY);
        }

        //优惠券 discount
        if (ObjectsUtil.safeEquals(vipPayment.getType(), OrderVipPayTypeEnum.COUPON.getCode())) {
            String tradeNo = vipPayment.getId().toString();
            // Converts all of the order's discounts again for each coupon payment, so each match
            // is a new DO object built from the order.
            List<OrderDiscountDO> orderDiscountDOS = OrderBOTransHelper.discountBos2Dos(order.getDiscounts(), order.getOrderId());
            for (OrderDiscountDO orderDiscountDO : orderDiscountDOS) {
                log.info("会员优惠券预核销处理, orderDiscountDO = {} ", orderDiscountDO);
                if (!ObjectsUtil.safeEquals(orderDiscountDO.getMode(), DiscountMode.COUPON.getValue())) {
                    continue;
                }
                CouponDetail couponDetail = GsonUtil.json2T(orderDiscountDO.getDetail(), CouponDetail.class);
                if (couponDetail.getCouponInfo() == null || !ObjectsUtil.safeEquals(couponDetail.getCouponInfo().getCouponId(), vipPayment.getCouponId())) {
                    continue;
                }
                orderDiscountDO.setStatus(OrderDiscountStatusEnum.PLACE_PAYING.getStatus());
                Map<String, Object> extraMap = new HashMap<>();
                extraMap.put("tradeNo", tradeNo);
                // The extra is replaced, not merged, with a map holding only tradeNo.
                orderDiscountDO.setExtra(GsonUtil.t2Json(extraMap));
                orderDiscountDOList.add(orderDiscountDO);
                // If several discounts match one coupon id, all are saved, but the map keeps only
                // the last one for this payment id.
                vipOrderEntityMap.put(vipPayment.getId(), orderDiscountDO);
                log.info("会员优惠券预核销处理, orderDiscountDO = {} ", orderDiscountDO);
            }
        }
    }

    private void bulidVipOrderPayDO(Order order, CrmPayment vipPayment, List<OrderPayDO> orderPayDOList,
                                    Map<Long, CommonEntity> vipOrderEntityMap, Integer operatorId, PayMethodTypeEnum payMethodTypeEnum) {
        // Reads from configuration whether this pay method counts as real received money, and the
        // operator's account name, before building the row.
        Integer canRealReceived = configServiceRemote.getCanRealReceive(payMethodTypeEnum.getCode());
        String accountName = accountRemote.queryAccountName(operatorId);
        OrderPayDO newOrderPayDO = OrderVipHelper.paymentToOrderPayDO(order.getOrderId(), vipPayment, canRealReceived, accountName, operatorId);
        PosPaymentTO posPaymentTO = configServiceRemote.getPaymentByType(newOrderPayDO.getPayType());
        // The configured payment name overrides the row's payTypeName only when a config entry
        // exists and its name is not blank.
        if (null != posPaymentTO && StringUtils.isNotBlank(posPaymentTO.getName())) {
            newOrderPayDO.setPayTypeName(posPaymentTO.getName());
        }
        orderPayDOList.add(newOrderPayDO);
        // Keyed by CRM payment id, the same id later sent to crmPay and stored as the row's trade
        // number by OrderVipHelper.
        vipOrderEntityMap.put(vipPayment.getId(), newOrderPayDO);
    }


    /**
     * 自动应用会员价
     *
     * @param orderId
     * @param orderVersion
     * @return
     */
    public Integer autoMemberPrice(String orderId, int orderVersion, Integer operatorId) throws SQLException {

        // Same checks as checkOrder, written inline, before orderService.applyMemberPrice does the
        // pricing and returns the new version.
        OrderBaseDO obdo = orderBaseDao.queryById(orderId);
        AssertUtil.assertNotNull(obdo, ExceptionCode.ORDER_IS_NULL);
        AssertUtil.assertTrue(ObjectsUtil.safeEquals(obdo.getOrderVersion(), orderVersion), ExceptionCode.ORDER_VERSION_ILLEGAL);
        OrderHelper.checkOrderNotFinal(obdo);
        //未登录不能支付,不能打折
        if (obdo.getVipCardId() <= 0) {
            throw new RmsException(ExceptionCode.ORDER_VIP_LOGIN_VIPID_IS_NULL);
        }

        int version = orderService.applyMemberPrice(orderId, true, operatorId);

        orderEventService.post(orderId);
        return version;
    }

    /**
     * Binds a card and, when the card's grade right enables the member price, applies it in the
     * same step. Unlike login, it works on the fully loaded order and saves it through orderDao.
     */
    public VipLoginResp bind(VipLoginReq req) throws SQLException {
        Order order = orderService.queryOrderByOrderId(req.getOrderId(), true);
        // The assertion checks order.getBase(), so the loaded order itself is expected to be
        // non-null.
        AssertUtil.assertNotNull(order.getBase(), ExceptionCode.ORDER_IS_NULL);
        AssertUtil.assertTrue(ObjectsUtil.safeEquals(order.getBase().getOrderVersion(), req.getOrderVersion()), ExceptionCode.ORDER_VERSION_ILLEGAL);

        if (req.getVipCardId() <= 0) {
            throw new RmsException(ExceptionCode.ORDER_VIP_LOGIN_VIPID_IS_NULL);
        }
        OrderHelper.checkOrderNotFinal(OrderBOTransHelper.baseBo2Do(order.getBase()));
        VipLoginResp resp = new VipLoginResp();
        order.getBase().setVipCardId(req.getVipCardId());
        CrmCompleteCardInfoResp completeCardInfoResp = vipRemote.getCompleteCardInfo(req.getVipCardId());
        CrmCompleteCardInfoResp.GradeRightDTO right = null;
        if (completeCardInfoResp != null && completeCardInfoResp.getCard() != null && completeCardInfoResp.getCard().getRight() != null) {
            right = completeCardInfoResp.getCard().getRight();
        }
        // The member price is applied only when vipPrice is exactly 1; a missing card, right or
        // vipPrice, or any other value such as 0, saves just the base with the new card id.
        if (right == null || right.getVipPrice() == null || right.getVipPrice() != 1) {
            OrderBaseDO orderBaseDO = OrderBOTransHelper.baseBo2Do(order.getBase());
            orderBaseDao.saveOrUpdate(orderBaseDO);

            resp.setOrderVersion(orderBaseDO.getOrderVersion());
            orderEventService.post(req.getOrderId());
            return resp;
        }
        //处理会员营销
        //获取当前所有的营销
        Map<String, OrderDiscount> beforeDiscountMap = OrderGoodsHelper.buildDiscountMap(order.getDiscounts());
        BaseApplyParam applyParam = new BaseApplyParam();
        applyParam.setOrder(order);
        // Force is false, and the calculator's handling of existing discounts under that flag
        // decides what handleResult reports.
        applyParam.setForce(Boolean.FALSE);
        log.info("bind vip to apply member price begin,param:{}", GsonUtil.t2Json(applyParam));
        DiscountApplyResult applyResult = DiscountCalculator.getInstance().applyMemberPrice(applyParam);
        //营销重组
        if (applyResult.getHandleResult() != null) {
            // Tells the caller how the discounts were regrouped; it is set only when the
            // calculator produced a handle result.
            resp.setDiscountRecombination(OrderDiscountHelper.buildDiscountRecombination(applyResult.getHandleResult()));
        }

        Order calcOrder = applyResult.getOrder();

        if (CollectionUtils.isNotEmpty(calcOrder.getDiscounts())) {
            for (OrderDiscount discount : calcOrder.getDiscounts()) {
                // Discounts that existed before keep their stored status, and newly added ones
                // keep the status the calculator gave them.
                if (beforeDiscountMap.get(discount.getDiscountNo()) != null) {
                    discount.setStatus(beforeDiscountMap.get(discount.getDiscountNo()).getStatus());
                }
            }
        }
        //计算订单
        orderCalculateService.calculateAmountWithNoReduce(calcOrder);
        OrderDO orderDO = OrderBOTransHelper.bo2Do(calcOrder);
        resp.setOrderVersion(orderDao.save(orderDO));
        orderEventService.post(req.getOrderId());
        return resp;
    }
}
