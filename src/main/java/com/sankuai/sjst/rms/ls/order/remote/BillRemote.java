/*
 * Computes the income and expense split of a checked-out order. It sends one batch request to the
 * billing data service and writes the answers back onto the order, its discounts and its pays.
 * calculateOrderIncomeAndExpense runs three steps in order: strip earlier results from each extra
 * JSON, build the request, then fill results from the response map. Request and response entries
 * are matched by a shared key. The key is the discount number, the pay's unique number, that
 * number plus a settlement mode code for member stored-value pays, or the payment type as a string
 * for wipe and keep-change amounts. Each item's amounts are stored both as fields and inside its
 * extra JSON, and the order totals are the sum of all filled items.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.config.common.BillingIncomeDiscountInDTO;
import com.sankuai.sjst.rms.ls.config.common.BillingIncomeDiscountOutDTO;
import com.sankuai.sjst.rms.ls.config.common.PaymentConfigDTO;
import com.sankuai.sjst.rms.ls.config.constant.BillingConfigEnum;
import com.sankuai.sjst.rms.ls.config.constant.BusinessPaymentMode;
import com.sankuai.sjst.rms.ls.config.constant.BusinessSettlementType;
import com.sankuai.sjst.rms.ls.config.interfaces.IBillingDataService;
import com.sankuai.sjst.rms.ls.config.model.BillingIncomeDiscountBatchReq;
import com.sankuai.sjst.rms.ls.config.model.BillingIncomeDiscountBatchResp;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.util.FieldSetUtil;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 账单计算
 */
@Singleton
@Log
@Slf4j
public class BillRemote {

    /**
     * 收入折扣查询接口
     */
    @Inject
    IBillingDataService billingDataService;

    /**
     * The constructor does nothing; billingDataService is set afterwards by member injection, so
     * the service is not available here.
     */
    @Inject
    public BillRemote() {
    }

    /**
     * 调用账单服务计算订单、折扣及支付的收入和支出，并回填到订单、折扣和支付中。
     * 会员储值支付按储值余额和赠送余额两部分分别计算。
     * <p/>
     * 计算前先删除已有的收入支出字段，避免多次计算后残留旧数据
     *
     * @param order 入参
     */
    public void calculateOrderIncomeAndExpense(Order order) {
        try {
            // Clearing comes first so that keys from an earlier calculation cannot survive when
            // the new response has no entry for them. If the later call fails, the order is left
            // with these keys removed and not refilled.
            clearOrderOldIncomeAndExpense(order);
            // The request holds only non-zero order-level amounts, discounts with PLACE status,
            // and paid or cancelled pays, so the response can only cover those.
            BillingIncomeDiscountBatchReq req = buildReq(order);
            log.info("结账调用账单计算收入折扣-{}，req:{}", order.getOrderId(), req);
            BillingIncomeDiscountBatchResp resp = billingDataService.batchQueryIncomeDiscountData(req);
            log.info("结账调用账单计算收入折扣-{}，resp:{}", order.getOrderId(), resp);
            // Only status code 0 counts as success; any other code leaves the order in its cleared
            // state. A null response or status throws and lands in the catch below.
            if (resp.getStatus().getCode() == 0) {
                fillOrderIncomeAndExpense(order, resp.getBillingIncomeDiscountOutMap());
            } else {
                log.error("结账调用账单计算收入折扣失败-{}", order.getOrderId());
            }
        } catch (Exception e) {
            // Every exception, including failures while parsing extra JSON, is only logged, so the
            // caller never sees a failure.
            log.error("结账调用账单计算收入折扣error", e);
        }
    }

    /**
     * 删除订单、支付和折扣extra中已有的收入支出数据
     *
     * @param order 订单入参
     */
    private void clearOrderOldIncomeAndExpense(Order order) {
        // The keys removed here are the ones fillOrderIncomeAndExpense writes at order level: the
        // totals plus the manual wipe (oddment), auto wipe (autoOddment) and keep-change (keep)
        // groups.
        if (com.sankuai.sjst.local.server.utils.StringUtils.isNotEmpty(order.getBase().getExtra())) {
            Map<String, Object> extraMap = GsonUtil.json2Map(order.getBase().getExtra(), Object.class);
            extraMap.remove("expense");
            extraMap.remove("income");
            extraMap.remove("oddmentCheckoutRule");
            extraMap.remove("oddmentIncome");
            extraMap.remove("oddmentExpense");
            extraMap.remove("autoOddmentCheckoutRule");
            extraMap.remove("autoOddmentExpense");
            extraMap.remove("autoOddmentIncome");
            extraMap.remove("keepCheckoutRule");
            extraMap.remove("keepExpense");
            extraMap.remove("keepIncome");
            order.getBase().setExtra(GsonUtil.t2Json(extraMap));
        }
        // Besides income, expense and checkoutRule, pays also lose the deposit and gift parts
        // written for member stored-value pays.
        if (CollectionUtils.isNotEmpty(order.getPays())) {
            for (OrderPay pay : order.getPays()) {
                if (com.sankuai.sjst.local.server.utils.StringUtils.isNotEmpty(pay.getExtra())) {
                    Map<String, Object> extraMap = GsonUtil.json2Map(pay.getExtra(), Object.class);
                    extraMap.remove("income");
                    extraMap.remove("expense");
                    extraMap.remove("checkoutRule");
                    extraMap.remove("depositIncome");
                    extraMap.remove("depositExpense");
                    extraMap.remove("giftIncome");
                    extraMap.remove("giftExpense");
                    pay.setExtra(GsonUtil.t2Json(extraMap));
                }
            }
        }
        if (CollectionUtils.isNotEmpty(order.getDiscounts())) {
            for (OrderDiscount discount : order.getDiscounts()) {
                if (com.sankuai.sjst.local.server.utils.StringUtils.isNotEmpty(discount.getExtra())) {
                    Map<String, Object> extraMap = GsonUtil.json2Map(discount.getExtra(), Object.class);
                    extraMap.remove("income");
                    extraMap.remove("expense");
                    extraMap.remove("checkoutRule");
                    discount.setExtra(GsonUtil.t2Json(extraMap));
                }
            }
        }
    }

    /**
     * 填充订单，订单折扣以及支付中金额以及extra信息
     *
     * @param order  订单
     * @param outMap 输出
     */
    private void fillOrderIncomeAndExpense(Order order, Map<String, BillingIncomeDiscountOutDTO> outMap) {
        // An empty response map returns before anything is written, so the order's base income and
        // expense fields keep their previous values while the extra keys stay cleared.
        if (CollectionUtils.isEmpty(outMap)) {
            return;
        }
        // Running totals over discounts, pays, wipes and keep-change; at the end they become the
        // order-level income and expense.
        long income = 0L;
        long expense = 0L;
        if (CollectionUtils.isNotEmpty(order.getDiscounts())) {
            for (OrderDiscount discount : order.getDiscounts()) {
                // Only discounts whose number came back are filled; since the request held only
                // PLACE discounts, other discounts stay untouched.
                if (outMap.containsKey(discount.getDiscountNo())) {
                    BillingIncomeDiscountOutDTO dto = outMap.get(discount.getDiscountNo());
                    discount.setIncome(dto.getIncomeAmount());
                    discount.setExpense(dto.getDiscountAmount());
                    Map<String, Object> extraMap = StringUtils.isEmpty(discount.getExtra())
                            ? Maps.newHashMap() : GsonUtil.json2Map(discount.getExtra());
                    extraMap.put("income", dto.getIncomeAmount());
                    extraMap.put("expense", dto.getDiscountAmount());
                    // checkoutRule stores the billing result as a one-element JSON array, itself
                    // held as a string inside the extra JSON.
                    extraMap.put("checkoutRule", GsonUtil.t2Json(Lists.newArrayList(dto)));
                    discount.setExtra(GsonUtil.t2Json(extraMap));
                    income += dto.getIncomeAmount();
                    expense += dto.getDiscountAmount();
                }
            }
        }
        if (CollectionUtils.isNotEmpty(order.getPays())) {
            for (OrderPay pay : order.getPays()) {
                // Member stored-value pays are keyed per balance part, so they take their own path
                // and never reach the plain key lookup below. They count toward the totals only
                // when fillVipPayBillOut returns true.
                if (PayMethodTypeEnum.CRM_STORE_PAY.getCode() == pay.getPayType()) {
                    if (fillVipPayBillOut(outMap, pay)) {
                        income = income + pay.getIncome();
                        expense = expense + pay.getExpense();
                    }
                    continue;
                }
                if (outMap.containsKey(getPayUniNo(pay))) {
                    BillingIncomeDiscountOutDTO dto = outMap.get(getPayUniNo(pay));
                    // Sign rule: PAY and CHANGE_CANCEL keep the billing amounts as returned, and
                    // every other type is negated. Example: a refund pay with incomeAmount 500 and
                    // discountAmount 20 stores income -500 and expense -20, lowering the order
                    // totals by those amounts.
                    long incomeAmount = OrderPayTypeEnum.PAY.getCode() == pay.getType()
                            || OrderPayTypeEnum.CHANGE_CANCEL.getCode() == pay.getType()
                            ? dto.getIncomeAmount() : -1 * dto.getIncomeAmount();
                    long expenseAmount = OrderPayTypeEnum.PAY.getCode() == pay.getType()
                            || OrderPayTypeEnum.CHANGE_CANCEL.getCode() == pay.getType()
                            ? dto.getDiscountAmount() : -1 * dto.getDiscountAmount();
                    pay.setIncome(incomeAmount);
                    pay.setExpense(expenseAmount);
                    Map<String, Object> extraMap = StringUtils.isEmpty(pay.getExtra())
                            ? Maps.newHashMap() : GsonUtil.json2Map(pay.getExtra());
                    extraMap.put("income", incomeAmount);
                    extraMap.put("expense", expenseAmount);
                    extraMap.put("checkoutRule", GsonUtil.t2Json(Lists.newArrayList(dto)));
                    pay.setExtra(GsonUtil.t2Json(extraMap));
                    income += incomeAmount;
                    expense += expenseAmount;
                }
            }
        }
        // The order extra is read again here because clearing already rewrote it without the old
        // keys.
        Map<String, Object> extraMap = StringUtils.isEmpty(order.getBase().getExtra())
                ? Maps.newHashMap() : GsonUtil.json2Map(order.getBase().getExtra());
        // Order-level entries are keyed by the payment type as a string, matching buildBillIn.
        // Each is present only when the matching order amount was non-zero when the request was
        // built.
        BillingIncomeDiscountOutDTO autoDto = outMap.get("" + BillingConfigEnum.AUTO_WIPE.getPaymentType());
        if (autoDto != null) {
            extraMap.put("autoOddmentCheckoutRule", GsonUtil.t2Json(Lists.newArrayList(autoDto)));
            extraMap.put("autoOddmentIncome", autoDto.getIncomeAmount());
            extraMap.put("autoOddmentExpense", autoDto.getDiscountAmount());
            income += autoDto.getIncomeAmount();
            expense += autoDto.getDiscountAmount();
        }
        // Manual wipe and keep-change follow the same pattern as auto wipe, each under its own key
        // prefix, and all of them add to the totals unsigned.
        BillingIncomeDiscountOutDTO dto = outMap.get("" + BillingConfigEnum.MANUAL_WIPE.getPaymentType());
        if (dto != null) {
            extraMap.put("oddmentCheckoutRule", GsonUtil.t2Json(Lists.newArrayList(dto)));
            extraMap.put("oddmentIncome", dto.getIncomeAmount());
            extraMap.put("oddmentExpense", dto.getDiscountAmount());
            income += dto.getIncomeAmount();
            expense += dto.getDiscountAmount();
        }
        dto = outMap.get("" + BillingConfigEnum.KEEP_CHANGE.getPaymentType());
        if (dto != null) {
            extraMap.put("keepCheckoutRule", GsonUtil.t2Json(Lists.newArrayList(dto)));
            extraMap.put("keepIncome", dto.getIncomeAmount());
            extraMap.put("keepExpense", dto.getDiscountAmount());
            income += dto.getIncomeAmount();
            expense += dto.getDiscountAmount();
        }
        // Example: one discount with income 0 and expense 1000, plus a pay with income 9000 and
        // expense 0, gives an order income of 9000 and an expense of 1000.
        extraMap.put("income", income);
        extraMap.put("expense", expense);
        order.getBase().setExtra(GsonUtil.t2Json(extraMap));
        order.getBase().setIncome(income);
        order.getBase().setExpense(expense);
    }

    /**
     * 会员支付的出参填充
     *
     * @param outMap 出参
     * @param pay    支付
     * @return 支付状态为已支付或已取消时返回true
     */
    private boolean fillVipPayBillOut(Map<String, BillingIncomeDiscountOutDTO> outMap, OrderPay pay) {
        // Same status filter as buildPayBill, so pays that were never sent are skipped and not
        // counted.
        if (OrderPayStatusEnum.PAID.getStatus() != pay.getStatus()
                && OrderPayStatusEnum.CANCEL.getStatus() != pay.getStatus()) {
            return false;
        }
        long income = 0L;
        long expense = 0L;
        List<BillingIncomeDiscountOutDTO> billList = Lists.newArrayList();
        Map<String, Object> extraMap = StringUtils.isEmpty(pay.getExtra())
                ? Maps.newHashMap() : GsonUtil.json2Map(pay.getExtra());
        // The key is the pay's unique number followed by the settlement mode code, as built in
        // buildVipPayBillIn, so the stored and gift balances are looked up separately.
        BillingIncomeDiscountOutDTO dto = outMap.get(getPayUniNo(pay) + BillingConfigEnum.MEMBER_STORED_BALANCE.getSettlementModeCode());
        if (dto != null) {
            income = income + dto.getIncomeAmount();
            expense = expense + dto.getDiscountAmount();
            billList.add(dto);
            // The per-part values are negated only for the REFUND type, unlike plain pays, where
            // every type except PAY and CHANGE_CANCEL is negated.
            extraMap.put("depositIncome", OrderPayTypeEnum.REFUND.getCode() == pay.getType() ?
                    dto.getIncomeAmount() * -1L : dto.getIncomeAmount());
            extraMap.put("depositExpense", OrderPayTypeEnum.REFUND.getCode() == pay.getType() ?
                    dto.getDiscountAmount() * -1L : dto.getDiscountAmount());
        }
        dto = outMap.get(getPayUniNo(pay) + BillingConfigEnum.MEMBER_GIVED_BALANCE.getSettlementModeCode());
        if (dto != null) {
            income = income + dto.getIncomeAmount();
            expense = expense + dto.getDiscountAmount();
            billList.add(dto);
            extraMap.put("giftIncome", OrderPayTypeEnum.REFUND.getCode() == pay.getType() ?
                    dto.getIncomeAmount() * -1L : dto.getIncomeAmount());
            extraMap.put("giftExpense", OrderPayTypeEnum.REFUND.getCode() == pay.getType() ?
                    dto.getDiscountAmount() * -1L : dto.getDiscountAmount());
        }
        // Totals are summed unsigned and negated once here. Example: a refund with deposit income
        // 800 and gift income 200 stores depositIncome -800, giftIncome -200 and income -1000.
        if (OrderPayTypeEnum.REFUND.getCode() == pay.getType()) {
            income = income * -1L;
            expense = expense * -1L;
        }
        extraMap.put("income", income);
        extraMap.put("expense", expense);
        // checkoutRule holds zero, one or two results. When none is found it is an empty array and
        // income and expense are 0, yet the method still returns true.
        extraMap.put("checkoutRule", GsonUtil.t2Json(billList));
        pay.setExtra(GsonUtil.t2Json(extraMap));
        pay.setIncome(income);
        pay.setExpense(expense);
        return true;
    }

    /**
     * 请求
     *
     * @param order 订单
     * @return 输入
     */
    private BillingIncomeDiscountBatchReq buildReq(Order order) {
        BillingIncomeDiscountBatchReq req = new BillingIncomeDiscountBatchReq();
        List<BillingIncomeDiscountInDTO> dtoList = Lists.newArrayList();
        //订单主表的抹零、自动抹零和留零金额
        if (0L != order.getBase().getOddment()) {
            dtoList.add(buildBillIn(BillingConfigEnum.MANUAL_WIPE, order.getBase().getOddment()));
        }
        if (0L != order.getBase().getAutoOddment()) {
            dtoList.add(buildBillIn(BillingConfigEnum.AUTO_WIPE, order.getBase().getAutoOddment()));
        }
        if (0L != order.getBase().getKeepAmount()) {
            dtoList.add(buildBillIn(BillingConfigEnum.KEEP_CHANGE, order.getBase().getKeepAmount()));
        }
        //折扣
        dtoList.addAll(buildDiscountBill(order.getDiscounts()));
        //支付
        dtoList.addAll(buildPayBill(order.getPays()));
        req.setBillingIncomeDiscountInList(dtoList);
        return req;
    }

    /**
     * 配置请求单
     *
     * @param billingConfig 配置枚举
     * @param aimAmount     金额
     * @return 配置
     */
    private BillingIncomeDiscountInDTO buildBillIn(BillingConfigEnum billingConfig, long aimAmount) {
        BillingIncomeDiscountInDTO dto = new BillingIncomeDiscountInDTO();
        // The key is only the payment type, matching the lookup in fillOrderIncomeAndExpense.
        dto.setKey("" + billingConfig.getPaymentType());
        dto.setAimAmount(aimAmount);
        dto.setSelfRule(false);
        PaymentConfigDTO config = new PaymentConfigDTO();
        config.setModel(billingConfig.getModel());
        config.setType(billingConfig.getType());
        config.setPaymentType(billingConfig.getPaymentType());
        dto.setPaymentConfigDTO(config);
        return dto;
    }

    /**
     * 会员支付的配置请求单
     *
     * @param billingConfig 配置枚举
     * @param uniNo         支付唯一号
     * @param aimAmount     金额
     * @return 配置
     */
    private BillingIncomeDiscountInDTO buildVipPayBillIn(BillingConfigEnum billingConfig, String uniNo, long aimAmount) {
        BillingIncomeDiscountInDTO dto = new BillingIncomeDiscountInDTO();
        // Appending the settlement mode code keeps the stored and gift parts of one pay under
        // distinct keys. Unlike buildBillIn, this also sends the settlement mode code in the
        // config.
        dto.setKey(uniNo + billingConfig.getSettlementModeCode());
        dto.setAimAmount(aimAmount);
        dto.setSelfRule(false);
        PaymentConfigDTO config = new PaymentConfigDTO();
        config.setModel(billingConfig.getModel());
        config.setType(billingConfig.getType());
        config.setPaymentType(billingConfig.getPaymentType());
        config.setSettlementModeCode(billingConfig.getSettlementModeCode());
        dto.setPaymentConfigDTO(config);
        return dto;
    }

    /**
     * 构建折扣请求
     *
     * @param discounts 折扣
     * @return 请求列表
     */
    private List<BillingIncomeDiscountInDTO> buildDiscountBill(List<OrderDiscount> discounts) {
        // Empty input yields a fresh empty list, so buildReq can always call addAll.
        if (CollectionUtils.isEmpty(discounts)) {
            return Lists.newArrayList();
        }
        List<BillingIncomeDiscountInDTO> dtoList = Lists.newArrayList();
        for (OrderDiscount discount : discounts) {
            // Only discounts with PLACE status are sent; the discount's own mode and type become
            // the config model and payment type.
            if (OrderDiscountStatusEnum.PLACE.getStatus() == discount.getStatus()) {
                BillingIncomeDiscountInDTO dto = new BillingIncomeDiscountInDTO();
                dto.setKey(discount.getDiscountNo());
                dto.setSelfRule(false);
                dto.setAimAmount(discount.getDiscountAmount());
                PaymentConfigDTO config = new PaymentConfigDTO();
                config.setModel(discount.getMode());
                config.setType(Byte.valueOf(BusinessSettlementType.DISCOUNT.getCode()).intValue());
                config.setPaymentType(discount.getType());
                dto.setPaymentConfigDTO(config);
                dtoList.add(dto);
            }
        }
        return dtoList;
    }

    /**
     * 构建支付请求
     *
     * @param pays 支付
     * @return 请求列表
     */
    private List<BillingIncomeDiscountInDTO> buildPayBill(List<OrderPay> pays) {
        if (CollectionUtils.isEmpty(pays)) {
            return Lists.newArrayList();
        }
        List<BillingIncomeDiscountInDTO> dtoList = Lists.newArrayList();
        for (OrderPay pay : pays) {
            // Only paid or cancelled pays are sent; any other pay gets no response entry.
            if (OrderPayStatusEnum.PAID.getStatus() == pay.getStatus()
                    || OrderPayStatusEnum.CANCEL.getStatus() == pay.getStatus()) {
                if (pay.getPayType() == PayMethodTypeEnum.CRM_STORE_PAY.getCode()) {
                    fillVipPayBillIn(dtoList, pay);
                    continue;
                }
                BillingIncomeDiscountInDTO dto = new BillingIncomeDiscountInDTO();
                dto.setKey(getPayUniNo(pay));
                dto.setSelfRule(false);
                // The sign by pay type is applied only when results are filled, not when the
                // amount is sent.
                dto.setAimAmount(pay.getPayed());
                PaymentConfigDTO config = new PaymentConfigDTO();
                config.setModel(BusinessPaymentMode.DEFAULT_BASE.getCode());
                config.setType(Byte.valueOf(BusinessSettlementType.PAY.getCode()).intValue());
                config.setPaymentType(pay.getPayType());
                dto.setPaymentConfigDTO(config);
                // For MTDP_GROUP pays, the purchase amount comes from the couponBuyPrice value in
                // the pay's extra.
                if (PayMethodTypeEnum.MTDP_GROUP.getCode() == pay.getPayType()) {
                    dto.setPurchaseAmount(FieldSetUtil.getDefaultAmt(FieldSetUtil.getExtra(pay.getExtra(), "couponBuyPrice")));
                }
                dtoList.add(dto);
            }
        }
        return dtoList;
    }

    /**
     * 将会员储值支付的储值余额和赠送余额分别加入账单请求
     *
     * @param dtoList 入参
     * @param pay     支付
     */
    private void fillVipPayBillIn(List<BillingIncomeDiscountInDTO> dtoList, OrderPay pay) {
        // Amounts come from the extra keys depositMoney and giftMoney, and both entries are added
        // whatever their values. When the extra parses to null, no entry is added for this pay.
        Map<String, Object> extraMap = GsonUtil.json2Map(pay.getExtra());
        if (extraMap != null) {
            dtoList.add(buildVipPayBillIn(BillingConfigEnum.MEMBER_STORED_BALANCE, getPayUniNo(pay),
                    FieldSetUtil.getDefaultAmt(extraMap.get("depositMoney"))));
            dtoList.add(buildVipPayBillIn(BillingConfigEnum.MEMBER_GIVED_BALANCE, getPayUniNo(pay),
                    FieldSetUtil.getDefaultAmt(extraMap.get("giftMoney"))));
        }
    }

    /**
     * 支付唯一号
     *
     * @param pay 单
     * @return 唯一号
     */
    private String getPayUniNo(OrderPay pay) {
        // A null pay gives an empty key.
        if (pay == null) {
            return "";
        }
        // Fallback order: payNo when non-empty; otherwise refundNo for any type other than PAY and
        // CHANGE, else tradeNo. Example: a refund pay without a payNo is keyed by its refundNo.
        return StringUtils.isNotEmpty(pay.getPayNo()) ? pay.getPayNo() :
                (OrderPayTypeEnum.PAY.getCode() != pay.getType() && OrderPayTypeEnum.CHANGE.getCode() != pay.getType()
                        ? pay.getRefundNo() : pay.getTradeNo());
    }
}
