/*
 * Records offline voucher payments (cash vouchers and single-dish gift coupons) on an order and
 * cancels them again. Both pay and payV2 validate the request, look up the payment config for the
 * pay type, load the order while checking its version and status, and build `count` OrderPay rows
 * that share one trade number. They append those rows to the order's pays, recalculate, persist
 * and post an order event. payV2 also checks dish coupons for discount conflicts and returns
 * without saving when one is found. payCancel copies the chosen pays into refund rows,
 * recalculates and saves the whole order.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;
import com.sankuai.rmsconfig.config.thrift.model.payment.GoodsCouponTO;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;
import com.sankuai.rmsconfig.config.thrift.model.payment.VoucherTO;
import com.sankuai.sjst.local.server.db.transaction.Transactional;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayRule;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherCashPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherCashPayRule;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherDishPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherDishPayRule;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsSkuId;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayRuleBlackOrWhiteEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderPayDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderPayDO;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderDiscountHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderVoucherPayHelper;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayReq;
import com.sankuai.sjst.rms.ls.order.to.OfflineVoucherPayResp;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;
import com.sankuai.sjst.rms.ls.order.util.FieldSetUtil;
import com.sankuai.sjst.rms.ls.order.util.NonNullLists;
import com.sankuai.sjst.rms.ls.order.util.OrderUtil;
import com.sankuai.sjst.rms.ls.order.util.OrderUtils;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 代金券支付逻辑处理
 */
@Slf4j
@Singleton
public class OrderVoucherService {

    @Inject
    public OrderBaseDao orderBaseDao;

    @Inject
    public OrderPayDao orderPayDao;

    @Inject
    public OrderDao orderDao;

    @Inject
    ConfigServiceRemote configServiceRemote;

    @Inject
    AccountRemote accountRemote;

    @Inject
    OrderEventService orderEventService;

    @Inject
    OrderCalculateService orderCalculateService;
    /**
     * Used only by payV2, which hands recalculation and persistence to it; pay and payCancel use
     * orderCalculateService and the DAOs directly.
     */
    @Inject
    OrderService          orderService;


    /** 线下支付代金券 (现金抵用券、单品赠送券) **/
    public int pay(OfflineVoucherPayReq request, BaseParam param) throws SQLException {
        // Rejects a missing order id, version or pay type, and any count outside 1..100, before
        // any remote or DB call is made.
        this.checkParam(request);

        // The config entry drives everything built below: name, form, voucher or goods-coupon data
        // and income values.
        PosPaymentTO posPayment = this.configServiceRemote.getPaymentByType(request.getPayType());
        AssertUtil.assertNotNull(posPayment, ExceptionCode.ORDER_PAY_TYPE_ILLEGAL);
        PayDetailTypeEnum payDetailType = ConfigServiceRemote.transPayConfigTypeToPayDetailType(
                posPayment.getPaymentForm());
        AssertUtil.assertNotNull(payDetailType, ExceptionCode.ORDER_PAY_TYPE_ILLEGAL);
        // pay requires the voucher section even when the form maps to a dish coupon, whereas payV2
        // accepts either section.
        AssertUtil.assertNotNull(posPayment.getVoucher(), ExceptionCode.ORDER_PAY_TYPE_ILLEGAL);

        // Fails with ORDER_NOT_EXIST when the order is absent; otherwise the stored version must
        // match and the status must be ORDERED or CREATED.
        OrderDO orderDO = this.queryOrderDOAndCheckValid(request.getOrderId(), request.getOrderVersion());

        // 构建支付数据
        int count = request.getCount();
        // One trade number ties together all rows created by this request, while buildOrderPay
        // gives each row its own payNo.
        String tradeNo = OrderUtils.generateTradeNo();
        String operator = accountRemote.queryAccountName(param.getAccountId());
        List<OrderPay> allOrderPays = Lists.newArrayListWithExpectedSize(count);
        OrderPay orderPay;
        // Builds one row per voucher, so a count of 3 yields three rows with the same config and
        // trade number but distinct pay numbers.
        for (int i = 0; i < count; i++) {
            orderPay = buildOrderPay(posPayment);
            orderPay.setOperator(String.valueOf(param.getAccountId()));
            orderPay.setOperatorName(operator);
            orderPay.setTradeNo(tradeNo);
            allOrderPays.add(orderPay);
        }
        Order order = OrderBOTransHelper.do2Bo(orderDO);
        // The existing pays must stay in the list because saveDB replaces the order's whole pay
        // set with it.
        order.setPays(NonNullLists.union(order.getPays(), allOrderPays));
        // Recalculation must run before saveDB so the persisted base carries the amounts and the
        // version that reflect the new pays.
        this.orderCalculateService.calculateAmount(order);
        int orderVersion = this.saveDB(order);
        // 发送订单事件
        this.orderEventService.post(order.getOrderId());
        return orderVersion;
    }

    /**
     * 存储数据库
     *
     * @param order
     * @return 订单版本号
     */
    @Transactional(moduleName = "ORDER")
    private int saveDB(Order order) throws SQLException {
        // The base is upserted, then every pay row for the order is replaced by the converted
        // list; the returned version comes from the converted base.
        OrderDO orderDO = OrderBOTransHelper.bo2Do(order);
        this.orderBaseDao.saveOrUpdate(orderDO.getBase());
        this.orderPayDao.replace(orderDO.getOrderId(), orderDO.getPays());

        return orderDO.getBase().getOrderVersion();
    }

    /**
     * 构建orderPay数据
     */
    private OrderPay buildOrderPay(PosPaymentTO posPayment) {
        // New rows start as PAY and PAID and not yet settled, with a locally generated payNo that
        // buildPayDetail also embeds.
        OrderPay orderPay = new OrderPay();
        orderPay.setType(OrderPayTypeEnum.PAY.getCode());
        orderPay.setStatus(OrderPayStatusEnum.PAID.getStatus());
        orderPay.setPayType(posPayment.getNo());
        orderPay.setPayTypeName(
                StringUtils.getValue(posPayment.getName(), PayMethodTypeEnum.VOUCHER_DEFAULT_NAME));
        orderPay.setSettled(Boolean.FALSE);
        orderPay.setPayNo(OrderUtil.generateLocalId());

        // Re-derived from the config form; callers have already asserted that it is not null, so
        // getType cannot hit a null here.
        PayDetailTypeEnum payDetailType = ConfigServiceRemote.transPayConfigTypeToPayDetailType(
                posPayment.getPaymentForm());
        orderPay.setPayDetailType(payDetailType.getType());
        // The payNo is set first because the serialized detail repeats it.
        orderPay.setPayDetail(this.buildPayDetail(payDetailType, orderPay.getPayNo(), posPayment));
        orderPay.setCreatedTime(DateUtils.getTime());
        Map<String, Object> extraMap = new HashMap<>();
        // The extra JSON always carries receiptFlag. A cash voucher adds its face value as
        // dealValue plus its income. Every other detail type reads voucherIncome from the goods
        // coupon, which must therefore be present.
        extraMap.put("receiptFlag", posPayment.getCanRealReceive());
        if (PayDetailTypeEnum.OFFLINE_VOUCHER_CASH == payDetailType) {
            extraMap.put("dealValue", posPayment.getVoucher().getFaceValue());
            extraMap.put("voucherIncome", posPayment.getVoucher().getIncome());
        } else {
            extraMap.put("voucherIncome", posPayment.getGoodsCoupon().getIncome());
        }
        orderPay.setExtra(GsonUtil.t2Json(extraMap));
        return orderPay;
    }

    /**
     * 构建payDetail
     *
     */
    private String buildPayDetail(PayDetailTypeEnum payDetailType, String payNo,
            PosPaymentTO posPayment) {
        String payDetail;
        // Any detail type other than OFFLINE_VOUCHER_CASH is serialized as a dish-coupon detail.
        // Both kinds carry rank, type, payNo and the rule built from config.
        if (PayDetailTypeEnum.OFFLINE_VOUCHER_CASH == payDetailType) {
            OfflineVoucherCashPayDetail offlineVoucherCashPayDetail = new OfflineVoucherCashPayDetail();
            offlineVoucherCashPayDetail.setRank(payDetailType.getRank());
            offlineVoucherCashPayDetail.setOrderPayRule(
                    (OfflineVoucherCashPayRule) this.buildOrderPayRuleFromConfig(payDetailType, posPayment));
            offlineVoucherCashPayDetail.setPayDetailType(payDetailType.getType());
            offlineVoucherCashPayDetail.setPayNo(payNo);
            payDetail = GsonUtil.t2Json(offlineVoucherCashPayDetail);
        } else {
            OfflineVoucherDishPayDetail offlineVoucherDishPayDetail = new OfflineVoucherDishPayDetail();
            offlineVoucherDishPayDetail.setRank(payDetailType.getRank());
            offlineVoucherDishPayDetail.setPayDetailType(payDetailType.getType());
            offlineVoucherDishPayDetail.setPayNo(payNo);
            offlineVoucherDishPayDetail.setOrderPayRule(
                    (OfflineVoucherDishPayRule) this.buildOrderPayRuleFromConfig(payDetailType, posPayment));
            payDetail = GsonUtil.t2Json(offlineVoucherDishPayDetail);
        }
        return payDetail;
    }

    /**
     * 构建单入单出现金抵用券或者单品赠送券 payRule
     *
     */
    private AbstractOrderPayRule buildOrderPayRuleFromConfig(
            PayDetailTypeEnum payDetailType, PosPaymentTO posPayment) {
        AbstractOrderPayRule payRule;
        // The cash rule copies the face value, the income and the config's black/white flag. It
        // then lists eligible goods: SKU ids as NORMAL and combo ids as COMBO, skipping null and
        // zero. For example, skuIdList [5, 0, null] and comboIdList [9] give (5, NORMAL) and (9,
        // COMBO).
        if (PayDetailTypeEnum.OFFLINE_VOUCHER_CASH == payDetailType) {
            //现金券
            OfflineVoucherCashPayRule offlineVoucherCashPayRule = new OfflineVoucherCashPayRule();
            VoucherTO voucherTO = posPayment.getVoucher();
            offlineVoucherCashPayRule.setDealValue(voucherTO.getFaceValue());
            offlineVoucherCashPayRule.setVoucherIncome(voucherTO.getIncome());
            offlineVoucherCashPayRule.setBlackOrWhite(voucherTO.getBlackOrWhite());
            List<OrderGoodsSkuId> orderGoodsSkuIds = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(voucherTO.getSkuIdList())) {
                OrderGoodsSkuId orderGoodsSkuId;
                for (Long skuId : voucherTO.getSkuIdList()) {
                    // The null test must come first, because `skuId == 0` unboxes the Long and
                    // would throw on null.
                    if (null == skuId || skuId == 0) {
                        continue;
                    }
                    orderGoodsSkuId = new OrderGoodsSkuId();
                    orderGoodsSkuId.setSkuId(skuId);
                    orderGoodsSkuId.setGoodsType(GoodsTypeEnum.NORMAL.getType());
                    orderGoodsSkuIds.add(orderGoodsSkuId);
                }
            }
            if (CollectionUtils.isNotEmpty(voucherTO.getComboIdList())) {
                OrderGoodsSkuId orderGoodsSkuId;
                for (Long comboId : voucherTO.getComboIdList()) {
                    if (null == comboId || comboId == 0) {
                        continue;
                    }
                    orderGoodsSkuId = new OrderGoodsSkuId();
                    orderGoodsSkuId.setSkuId(comboId);
                    orderGoodsSkuId.setGoodsType(GoodsTypeEnum.COMBO.getType());
                    orderGoodsSkuIds.add(orderGoodsSkuId);
                }
            }
            offlineVoucherCashPayRule.setOrderGoodsSkuIds(orderGoodsSkuIds);
            payRule = offlineVoucherCashPayRule;
        } else {
            //单品赠送券
            OfflineVoucherDishPayRule offlineVoucherDishPayRule = new OfflineVoucherDishPayRule();
            payRule = offlineVoucherDishPayRule;
            // A dish coupon names exactly one item. A positive SKU id wins over the combo id, and
            // when neither is positive the pay type is rejected as illegal.
            GoodsCouponTO goodsCouponTO = posPayment.getGoodsCoupon();
            offlineVoucherDishPayRule.setVoucherIncome(goodsCouponTO.getIncome());
            List<OrderGoodsSkuId> orderGoodsSkuIds = new ArrayList<>();
            OrderGoodsSkuId orderGoodsSkuId = new OrderGoodsSkuId();
            if (goodsCouponTO.getSkuId() > 0) {
                orderGoodsSkuId.setSkuId(goodsCouponTO.getSkuId());
                orderGoodsSkuId.setGoodsType(GoodsTypeEnum.NORMAL.getType());
            } else if (goodsCouponTO.getComboId() > 0) {
                orderGoodsSkuId.setSkuId(goodsCouponTO.getComboId());
                orderGoodsSkuId.setGoodsType(GoodsTypeEnum.COMBO.getType());
            } else {
                throw new RmsException(ExceptionCode.ORDER_PAY_TYPE_ILLEGAL);
            }
            orderGoodsSkuIds.add(orderGoodsSkuId);
            offlineVoucherDishPayRule.setOrderGoodsSkuIds(orderGoodsSkuIds);
            // Always a white list, so the rule applies only to that one item.
            offlineVoucherDishPayRule.setBlackOrWhite(PayRuleBlackOrWhiteEnum.WHITE.getType());
        }
        return payRule;
    }

    // =================================================校验==============================================

    private void checkParam(OfflineVoucherPayReq request) {
        AssertUtil.assertNotNull(request.getOrderId(), ExceptionCode.ORDER_ID_IS_NULL);
        AssertUtil.assertNotNull(request.getOrderVersion(), ExceptionCode.ORDER_VERSION_IS_NULL);
        // A count of 0 fails with ORDER_PAY_TYPE_ILLEGAL, while 101 passes this check and fails
        // below with ORDER_PAY_VOUCHER_NUM_ERROR.
        AssertUtil.assertTrue(request.getCount() > 0, ExceptionCode.ORDER_PAY_TYPE_ILLEGAL);
        AssertUtil.assertNotNull(request.getPayType(), ExceptionCode.ORDER_PAY_TYPE_ILLEGAL);
        AssertUtil.assertTrue(request.getCount() <= 100, ExceptionCode.ORDER_PAY_VOUCHER_NUM_ERROR);
    }

    private void checkParam(OfflineVoucherPayCancelReq request) {
        AssertUtil.assertNotNull(request.getOrderId(), ExceptionCode.ORDER_ID_IS_NULL);
        AssertUtil.assertNotNull(request.getOrderVersion(), ExceptionCode.ORDER_VERSION_IS_NULL);
        // An empty or missing pay number list is rejected before the order is loaded.
        AssertUtil.assertTrue(CollectionUtils.isNotEmpty(request.getPayNoList()), ExceptionCode.ORDER_PARAM_ERROR);
    }

    //==========================================支付撤销=================================================

    /**
     * 支付撤销-代金券
     *
     * @param request
     * @param baseParam
     * @return 订单版本号
     * @throws SQLException
     */
    public int payCancel(OfflineVoucherPayCancelReq request, BaseParam baseParam) throws SQLException {

        // Unlike pay, this reads the pay config neither to build refunds nor to copy details;
        // refunds are copied from the stored rows.
        this.checkParam(request);

        OrderDO orderDO = this.queryOrderDOAndCheckValid(request.getOrderId(), request.getOrderVersion());
        // 根据orderId和PayNoList查询出需要执行退款操作的pay记录
        List<OrderPayDO> needRefundOrderPayDOs = this.filterOrderPayByPayNo(orderDO.getPays(), request.getPayNoList());
        // Also fails when every requested pay had already been refunded, because the filter then
        // returns an empty list.
        AssertUtil.assertTrue(CollectionUtils.isNotEmpty(needRefundOrderPayDOs), ExceptionCode.ORDER_PAY_IS_NOT_EXIST);

        // 创建 refund
        List<OrderPay> refundOrderPays = buildRefundFromPay(needRefundOrderPayDOs, baseParam);
        Order order = OrderBOTransHelper.do2Bo(orderDO);
        // The original pay rows stay in place; each refund is an extra row that points back to its
        // pay through relatedPayNo.
        order.getPays().addAll(refundOrderPays);

        // 校验并处理优惠互斥
        boolean checkConflict = false;
        // The check is needed when at least one refunded pay is a dish coupon; cash vouchers alone
        // skip it.
        for(OrderPayDO orderPayDO : needRefundOrderPayDOs){
            checkConflict = checkConflict || this.isOfflineVoucherDishPay(orderPayDO);
        }
        if (checkConflict) {
            // The conflict result is not returned to the caller here. Oddment is reset to 0 before
            // calculateAmount, as payV2 does for dish coupons.
            OrderVoucherPayHelper.checkPayConflictDiscounts(order);
            order.getBase().setOddment(0L);
        }

        this.orderCalculateService.calculateAmount(order);

        // 更新数据库
        OrderDO newOrderDO = OrderBOTransHelper.bo2Do(order);
        // Saves the whole converted order and returns the new order version.
        int orderVersion = this.orderDao.save(newOrderDO);
        // 发送事件
        orderEventService.post(order.getOrderId());
        return orderVersion;
    }

    private boolean isOfflineVoucherDishPay(OrderPayDO orderPayDO){
        // extra 读回的数字为 Long（GsonUtil），按数字取值
        Number detailType = (Number) FieldSetUtil.getExtra(orderPayDO.getExtra(), "payDetailType");
        // A missing key yields null, which maps to 0 and so never equals the dish-coupon type.
        return FieldSetUtil.ifNullOrZeroReturnDefault(detailType == null ? null : detailType.intValue(), 0) == PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType().intValue();
    }

    /** 数据库查询接口 **/
    private OrderDO queryOrderDOAndCheckValid(String orderId, int orderVersion) throws SQLException {
        OrderDO orderDO = this.orderDao.query(orderId);
        AssertUtil.assertNotNull(orderDO, ExceptionCode.ORDER_NOT_EXIST);
        // The statuses passed are ORDERED and CREATED, so vouchers can be added or cancelled only
        // on orders in those states.
        OrderUtil.checkOrderVersionAndStatus(orderDO.getBase(), orderVersion, OrderStatusEnum.ORDERED.getStatus(),
                OrderStatusEnum.CREATED.getStatus());
        return orderDO;
    }

    /**
     * 根据通过支付流水生成退款流程
     *
     * @param needRefundOrderPayDOs
     * @param baseParam
     */
    private List<OrderPay> buildRefundFromPay(List<OrderPayDO> needRefundOrderPayDOs, BaseParam baseParam) {
        List<OrderPay> refundList = Lists.newArrayListWithExpectedSize(needRefundOrderPayDOs.size());
        // All refund rows from one cancel share this refund number.
        String refundNo = OrderUtils.generateTradeNo();
        for (OrderPayDO orderPay : needRefundOrderPayDOs) {
            OrderPay refund = OrderBOTransHelper.payDo2Bo(orderPay);
            // relatedPayNo must be copied before payNo is overwritten, otherwise the refund would
            // point at its own new number.
            refund.setRelatedPayNo(refund.getPayNo());
            refund.setPayNo(OrderUtils.generatePayNo());
            refund.setRefundNo(refundNo);
            refund.setType(OrderPayTypeEnum.REFUND.getCode());
            // The refund takes the original's amounts and details but is typed REFUND with status
            // CANCEL and is attributed to the cancelling account.
            refund.setStatus(OrderPayStatusEnum.CANCEL.getStatus());
            refund.setOperator(String.valueOf(baseParam.getAccountId()));
            long currentTime = DateUtils.getTime();
            refund.setCreatedTime(currentTime);
            refund.setModifyTime(currentTime);
            // Clearing the id makes the row a new record rather than an overwrite of the original
            // pay.
            refund.unsetId();
            refundList.add(refund);
        }
        return refundList;
    }

    /**
     * 过滤payNo
     *
     * @param orders
     * @param payNos
     */
    private List<OrderPayDO> filterOrderPayByPayNo(List<OrderPayDO> orders, final List<String> payNos) {
        // A null or empty pay list returns an empty result, which payCancel reports as
        // ORDER_PAY_IS_NOT_EXIST.
        if (CollectionUtils.isEmpty(orders)) {
            return Collections.emptyList();
        }
        // 过滤已经退款的支付流水号
        for (OrderPayDO orderPay : orders) {
            String relatedPayNo = orderPay.getRelatedPayNo();
            if (StringUtils.isNotEmpty(relatedPayNo)) {
                payNos.remove(relatedPayNo);
            }
        }

        // 无待退款的支付流水号
        if (CollectionUtils.isEmpty(payNos)) {
            return Collections.emptyList();
        }
        // Keeps stored rows whose own payNo is still requested. Refund rows have newly generated
        // pay numbers, so they match only if requested directly.
        return NonNullLists.filter(orders, new Predicate<OrderPayDO>() {
            @Override
            public boolean apply(OrderPayDO input) {
                return payNos.contains(input.getPayNo());
            }
        });
    }

    /**
     * 处理代金券与促销冲突事件
     */
    private void handleOrderConflictDiscounts(OfflineVoucherPayReq req,
            OfflineVoucherPayResp resp,
            Order order,
            List<OrderPay> payList){

        // The check runs on the in-memory order that already includes the new voucher pays.
        DiscountHandleResult discountHandleResult = OrderVoucherPayHelper.checkPayConflictDiscounts(order);

        // Returns without marking a conflict when there is no result, when the caller forces use
        // with forceUse 1, or when both the partly and the fully unavailable discount lists are
        // empty.
        if(discountHandleResult==null
         || req.getForceUse()==1
         || !(CollectionUtils.isNotEmpty(discountHandleResult.getPartUnavailableDiscountList()) || CollectionUtils.isNotEmpty(discountHandleResult.getUnavailableDiscountList()))
        ){
            //本次未冲突 || 或重入不处理冲突优惠
            return;
        }

        // Nothing has been saved yet, so this is the loaded version, and the order returned shows
        // the unsaved state that causes the conflict.
        resp.setOrderVersion(order.getOrderVersion());
        resp.setOrder(order);

        resp.setHasDiscountConflict(true);
        // The recombination built from the result describes the discounts that clash with the
        // coupon.
        resp.setDiscountRecombination(OrderDiscountHelper.buildDiscountRecombination(discountHandleResult));
    }

    // 支付代金券，存在优惠冲突时返回冲突信息
    public OfflineVoucherPayResp payV2(OfflineVoucherPayReq req, BaseParam baseParam) throws SQLException {

        OfflineVoucherPayResp resp = new OfflineVoucherPayResp();

        this.checkParam(req);

        PosPaymentTO posPayment = this.configServiceRemote.getPaymentByType(req.getPayType());
        AssertUtil.assertNotNull(posPayment, ExceptionCode.ORDER_PAY_TYPE_ILLEGAL);
        PayDetailTypeEnum payDetailType = ConfigServiceRemote.transPayConfigTypeToPayDetailType(posPayment.getPaymentForm());
        AssertUtil.assertNotNull(payDetailType, ExceptionCode.ORDER_PAY_TYPE_ILLEGAL);
        // Either the voucher or the goods-coupon section is enough, because buildOrderPay reads
        // only the section that matches the form.
        AssertUtil.assertTrue(posPayment.getVoucher() != null || posPayment.getGoodsCoupon() != null, ExceptionCode.ORDER_PAY_TYPE_ILLEGAL);

        OrderDO orderDO = this.queryOrderDOAndCheckValid(req.getOrderId(), req.getOrderVersion());
        // Converted before the pays are built so that the conflict check can run on the business
        // object.
        Order order = OrderBOTransHelper.do2Bo(orderDO);

        // 构建支付数据
        int count = req.getCount();
        String tradeNo = OrderUtils.generateTradeNo();
        String operator = accountRemote.queryAccountName(baseParam.getAccountId());
        List<OrderPay> allOrderPays = Lists.newArrayListWithExpectedSize(count);
        OrderPay orderPay;
        for (int i = 0; i < count; i++) {
            orderPay = buildOrderPay(posPayment);
            orderPay.setOperator(String.valueOf(baseParam.getAccountId()));
            orderPay.setOperatorName(operator);
            orderPay.setTradeNo(tradeNo);
            allOrderPays.add(orderPay);
        }
        order.setPays(NonNullLists.union(order.getPays(), allOrderPays));

        //处理优惠冲突问题
        if(payDetailType == PayDetailTypeEnum.OFFLINE_VOUCHER_DISH){
            handleOrderConflictDiscounts(req, resp, order, allOrderPays);

            //有冲突
            if(resp.isHasDiscountConflict()) {
                // Returns with no DB write and no event; a retry with forceUse 1 skips this
                // branch.
                return resp;
            }
            //单品赠送券处理零头
            // 零头要在后面计算出来，这里置为0
            order.getBase().setOddment(0L);
        }
        //更新订单信息
        int orderVersion = orderService.calculateOrderAndUpdateDB(order);

        // 发送订单事件
        this.orderEventService.post(order.getOrderId());

        // On success the response holds only the new version, and hasDiscountConflict stays false.
        resp.setOrderVersion(orderVersion);
        return resp;
    }

}
