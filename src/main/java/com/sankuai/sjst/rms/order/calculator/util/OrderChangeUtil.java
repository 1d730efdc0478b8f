/*
 * Decides how overpayment on an order is handled, either as cash, other-pay or foreign-currency
 * change, or by blocking with the pay types that caused it, and computes the foreign-currency
 * change amount. changeCheck first rejects paid group-buy and voucher pays that cannot absorb the
 * payment. It then buckets every pay record by type into running totals. Finally it walks a fixed
 * priority order over those totals to pick a result code. calcForeignCurrencyChangeAmount is used
 * separately: it converts the part of the payable not covered by local pays into the foreign
 * currency and returns the surplus. Both methods find the foreign pay the same way, through the
 * last used foreign pay.
 */
package com.sankuai.sjst.rms.order.calculator.util;

import com.google.common.collect.Lists;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckBlockPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckResult;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckResultEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderForeignCurrencyChangeResult;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.util.ExtraUtils;
import com.sankuai.sjst.rms.ls.order.util.OrderPayUtils;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 找零
 */
public class OrderChangeUtil {

    /**
     * Pay types that, when paid, block the check if the payable is zero, and that are checked for
     * zero deduction otherwise; matched against OrderPay.getPayType().
     */
    private static final List<Integer> r0OverPayBlockPayTypeList = Lists.newArrayList(
            PayMethodTypeEnum.MTDP_GROUP.getCode()
    );


    /**
     * Pay detail types (offline, Koubei, Douyin and Kuaishou vouchers and cards) treated the same
     * way as the pay types above; matched against OrderPay.getPayDetailType().
     */
    private static final List<Integer> r0OverPayBlockPayDetailTypeList = Lists.newArrayList(
            PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType(),
            PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType(),
            PayDetailTypeEnum.KOUBEI_CASH.getType(),
            PayDetailTypeEnum.KOUBEI_DISH.getType(),
            PayDetailTypeEnum.KOUBEI_CARD.getType(),
            PayDetailTypeEnum.DOUYIN_DISH.getType(),
            PayDetailTypeEnum.DOUYIN_CASH.getType(),
            PayDetailTypeEnum.DOUYIN_CARD.getType(),
            PayDetailTypeEnum.KUAISHOU_DISH.getType(),
            PayDetailTypeEnum.KUAISHOU_CASH.getType()
    );


    /**
     * Compared with the Integer "typeCode" in a pay's extra to mark merchant-own third-party pays,
     * whose names are reported in the block result.
     */
    private final static Integer THIRD_PAY_TYPE_CODE = 22;

    /**
     * Compared with the same "typeCode" extra value to mark third-party stored-value card pays.
     */
    private final static Integer THIRD_GIFT_CARD_TYPE_CODE = 24;

    /**
     * Compared with the same "typeCode" extra value to mark customized checkout pays.
     */
    private final static Integer CUSTOMIZED_CHECKOUT_TYPE_CODE = 7;


    /**
     * 找零校验
     * <p>
     * 优先级 赊账--->外币--->现金--->其他--->会员储值/积分--->第三方储值/积分--->储值卡--->第三方储值卡--->商户自有支付--->自定义结账
     * <p>
     * 支付型优惠券的金额不包含在应收的总金额中
     *
     * @param orderPays           支付记录
     * @param payableTotalAmount  应收
     * @param paidTotalAmount     已收
     * @return 找零校验结果
     */
    public static OrderChangeCheckResult changeCheck(List<OrderPay> orderPays, long payableTotalAmount, long paidTotalAmount) {
        // The same result object is filled in and returned on every path, and each path sets
        // exactly one check code.
        OrderChangeCheckResult orderChangeCheckResult = new OrderChangeCheckResult();
        if (CollectionUtils.isEmpty(orderPays)) {
            orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.NO_NEED_CHANGE.getCode());
            return orderChangeCheckResult;
        }
        // A zero payable means any paid voucher or group-buy pay is pure overpayment, so its
        // presence alone blocks the check.
        if (payableTotalAmount == 0L) {
            List<OrderPay> r0OverPayBlockOrderPays = getR0OverPayBlockOrderPays(orderPays);
            if (CollectionUtils.isNotEmpty(r0OverPayBlockOrderPays)) {
                orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.BLOCK_R0_OVER_PAY.getCode());
                orderChangeCheckResult.setBlockOrderPayList(r0OverPayBlockOrderPays);
                return orderChangeCheckResult;
            }
        } else {
            // 优惠抵扣总金额为0的支付方式
            List<OrderPay> deductionAmount0BlockOrderPays = new ArrayList<>();
            // With a non-zero payable, only those voucher pays that deducted nothing, or that are
            // card or Kuaishou dish vouchers without full deduction, block the check.
            List<OrderPay> r0OverPayBlockOrderPays = getR0OverPayBlockOrderPays(orderPays);
            for (OrderPay orderPay : r0OverPayBlockOrderPays) {
                // 优惠抵扣总金额为0，或卡券单品抵扣优惠未全额抵扣
                boolean deductionAmount0PayCond = orderPay.getPayed() == 0L
                        || (OrderPayUtil.isCardOrKuaiShouDishVoucher(orderPay.getPayDetailType())
                        && !OrderPayUtil.cardAndKuaiShouVoucherIsFullDeduction(orderPay));
                if (deductionAmount0PayCond) {
                    deductionAmount0BlockOrderPays.add(orderPay);
                }
            }
            if (CollectionUtils.isNotEmpty(deductionAmount0BlockOrderPays)) {
                orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.BLOCK_DEDUCTION_AMOUNT0_PAY.getCode());
                orderChangeCheckResult.setBlockOrderPayList(deductionAmount0BlockOrderPays);
                return orderChangeCheckResult;
            }
        }

        // 找零金额
        long changeTotalAmount = paidTotalAmount - payableTotalAmount;

        if (changeTotalAmount <= 0) {
            orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.NO_NEED_CHANGE.getCode());
            return orderChangeCheckResult;
        }

        long debtorPayAmount = 0L;

        // 现金--cashier
        long cashierAmount = 0;
        // 储值
        long storeAmount = 0;
        // 积分
        long pointAmount = 0;
        // 第三方储值
        long thirdStoreAmount = 0;
        // 第三方积分
        long thirdPointAmount = 0;
        // 支付型优惠券
        long payVoucherAmount = 0;
        // 储值卡支付
        long giftCardPayAmount = 0;
        // 外币支付
        long changeOtherAmount = 0;
        long otherAmount = 0;
        //商家自有支付，需要支持退款拦截
        long thirdPayAmount = 0;
        List<String> thirdPayTypeNames = Lists.newArrayList();
        //第三方储值，需要支持退款拦截
        long thirdGiftCardPayAmount = 0;

        //不支持找零的自定义结账
        long checkoutPayAmount = 0;

        // Pays with the same pay type as this record are counted as foreign currency; when it is
        // null, no pay lands in the foreign bucket.
        OrderPay lastUsedForeignPay = OrderPayUtil.getLastUsedForeignPay(orderPays);

        // Each pay goes to the first bucket whose test it passes, so the order of these tests
        // decides the bucket for a pay that matches several. For example, a pay-type voucher whose
        // pay type is CASHIER is counted as cash.
        for (OrderPay orderPay : orderPays) {

            // The amount comes from OrderPayUtils.getPayed rather than the raw getPayed used in
            // the zero-deduction test above.
            long payed = OrderPayUtils.getPayed(orderPay);

            // 赊账支付
            if (ObjectsUtil.safeEquals(orderPay.getPayType(), PayMethodTypeEnum.DEBTOR_PAY.getCode())) {
                debtorPayAmount += payed;
                continue;
            }

            // 现金
            if (ObjectsUtil.safeEquals(orderPay.getPayType(), PayMethodTypeEnum.CASHIER.getCode())) {
                cashierAmount += payed;
                continue;
            }
            // 储值支付
            if (ObjectsUtil.safeEquals(orderPay.getPayType(), PayMethodTypeEnum.CRM_STORE_PAY.getCode())) {
                storeAmount += payed;
                continue;
            }
            // 积分抵现
            if (ObjectsUtil.safeEquals(orderPay.getPayType(), PayMethodTypeEnum.CRM_POINT_PAY.getCode())) {
                pointAmount += payed;
                continue;
            }

            // 第三方储值支付
            if (ObjectsUtil.safeEquals(orderPay.getPayType(), PayMethodTypeEnum.THIRD_CRM_STORE_PAY.getCode())) {
                thirdStoreAmount += payed;
                continue;
            }
            // 第三方积分抵现
            if (ObjectsUtil.safeEquals(orderPay.getPayType(), PayMethodTypeEnum.THIRD_CRM_POINT_PAY.getCode())) {
                thirdPointAmount += payed;
                continue;
            }

            // 支付型优惠券
            if (PayDetailTypeEnum.isPayVoucher(orderPay.getPayDetailType() )) {
                payVoucherAmount += payed;
                continue;
            }

            // 储值卡支付
            if (ObjectsUtil.safeEquals(orderPay.getPayType(), PayMethodTypeEnum.GIFT_CARD_PAY.getCode())) {
                giftCardPayAmount += payed;
                continue;
            }

            // 外币支付
            if (lastUsedForeignPay != null
                    && orderPay.getPayType() == lastUsedForeignPay.getPayType()) {

                changeOtherAmount += payed;
                continue;
            }

            //第三方支付，需要支持退款拦截
            if (isThirdPay(orderPay)) {
                thirdPayAmount += payed;
                thirdPayTypeNames.add(orderPay.getPayTypeName());
                continue;
            }

            //第三方储值，需要支持退款拦截
            if (isThirdGiftCardPay(orderPay)) {
                thirdGiftCardPayAmount += payed;
                continue;
            }

            //自定义结账, 非支持找零场景
            if (isCustomizeCheckout(orderPay) && !isSupportChange(orderPay)) {
                checkoutPayAmount += payed;
                continue;
            }

            otherAmount += payed;

        }

        // Pay-type voucher amounts are not part of the payable total, so they are taken out here.
        // Only payableTotalAmount is read afterwards, in the checkout comparison.
        payableTotalAmount -= payVoucherAmount;
        paidTotalAmount -= payVoucherAmount;

        // crm 罐 总金额
        long crmAmount = storeAmount + pointAmount;
        // crm第三方总额度
        long crmThirdAmount = thirdPointAmount + thirdStoreAmount;

        // 优先级： 赊账支付 --> 外币 --> 现金/其他 --> 储值积分 --> 第三方储值积分 --> 储值卡 --> 第三方储值卡 --> 商家自有支付 --> 自定义结账
        if (debtorPayAmount > 0) {
            orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.BLOCK.getCode());
            orderChangeCheckResult.setBlockPayTypeList(Arrays.asList(OrderChangeCheckBlockPayTypeEnum.DEBTOR_PAY.getCode()));
            return orderChangeCheckResult;
        }

        // 外币退款
        if (lastUsedForeignPay != null) {
            // Change is given in foreign currency only when the foreign pays exceed the change.
            // For example, change 20 with foreign pays worth 30 gives FOREIGN_CURRENCY_CHANGE,
            // while foreign pays worth 20 give FOREIGN_CURRENCY_BLOCK.
            if (changeOtherAmount > changeTotalAmount) {
                // 外币部分找零
                orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.FOREIGN_CURRENCY_CHANGE.getCode());
                return orderChangeCheckResult;
            } else {
                // 外币全额退款
                orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.FOREIGN_CURRENCY_BLOCK.getCode());
                return orderChangeCheckResult;
            }
        }

        // 没有现金和其他支付
        if (cashierAmount <= 0 && otherAmount <= 0) {
            if (crmAmount > 0 || crmThirdAmount > 0 || giftCardPayAmount > 0 || thirdGiftCardPayAmount > 0 || thirdPayAmount > 0) {
                if (crmAmount > 0) {
                    getCrmBlockResult(orderChangeCheckResult, storeAmount, pointAmount, 0);
                } else if (crmThirdAmount > 0) {
                    // The third-party CRM totals are passed in the store and point slots, so the
                    // result carries the same CRM store and point codes as first-party CRM.
                    getCrmBlockResult(orderChangeCheckResult, thirdStoreAmount, thirdPointAmount, 0);
                } else if (giftCardPayAmount > 0) {
                    orderChangeCheckResult.setBlockPayTypeList(Arrays.asList(OrderChangeCheckBlockPayTypeEnum.GIFT_CARD_PAY.getCode()));
                    orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.BLOCK.getCode());
                } else if (thirdGiftCardPayAmount > 0) {
                    orderChangeCheckResult.setBlockPayTypeList(Arrays.asList(OrderChangeCheckBlockPayTypeEnum.GIFT_CARD_PAY.getCode()));
                    orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.BLOCK.getCode());
                } else if (thirdPayAmount > 0) {
                    orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.BLOCK.getCode());
                    orderChangeCheckResult.setBlockPayTypeList(Lists.newArrayList(OrderChangeCheckBlockPayTypeEnum.MERCHANT_OWN_PAY.getCode()));
                    orderChangeCheckResult.setBlockThirdPayTypeList(thirdPayTypeNames);
                } else {
                    orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.NO_NEED_CHANGE.getCode());
                }
            } else {
                //自定义结账金额不低于应收金额时，需要支持退款拦截
                if (checkoutPayAmount > 0) {
                    // Compared with the payable after the voucher subtraction. For example,
                    // payable 100 less a voucher of 10 leaves 90, so a checkout total of 90 gives
                    // CHECKOUT_NO_CHANGE.
                    if (checkoutPayAmount >= payableTotalAmount) {
                        orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.CHECKOUT_NO_CHANGE.getCode());
                        orderChangeCheckResult.setBlockPayTypeList(Lists.newArrayList(OrderChangeCheckBlockPayTypeEnum.CUSTOM_PAY.getCode()));
                    } else {
                        orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.NO_NEED_CHANGE.getCode());
                    }
                } else {
                    orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.NO_NEED_CHANGE.getCode());
                }
            }
            return orderChangeCheckResult;
        }

        // 有现金的
        if (cashierAmount > 0 || otherAmount > 0) {
            // Cash covers the change alone first. For example, change 20 with cash 10 and other 15
            // fails here, but 10 + 15 = 25 ≥ 20 gives OTHER_PAY_CHANGE below.
            if (cashierAmount >= changeTotalAmount) {
                orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.CASH_CHANGE.getCode());
                return orderChangeCheckResult;
            } else {
                if (cashierAmount + otherAmount >= changeTotalAmount) {
                    orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.OTHER_PAY_CHANGE.getCode());
                    return orderChangeCheckResult;
                } else {
                    // Cash plus other pay cannot cover the change, so the same priority chain as
                    // the no-cash case picks the blocking type. The checkout case here returns
                    // BLOCK_NO_CHANGE, without comparing against the payable.
                    if (crmAmount > 0) {
                        getCrmBlockResult(orderChangeCheckResult, storeAmount, pointAmount, 0);
                    } else if (crmThirdAmount > 0) {
                        getCrmBlockResult(orderChangeCheckResult, thirdStoreAmount, thirdPointAmount, 0);
                    } else if (giftCardPayAmount > 0) {
                        orderChangeCheckResult.setBlockPayTypeList(Arrays.asList(OrderChangeCheckBlockPayTypeEnum.GIFT_CARD_PAY.getCode()));
                        orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.BLOCK.getCode());
                    } else if (thirdGiftCardPayAmount > 0) {
                        orderChangeCheckResult.setBlockPayTypeList(Arrays.asList(OrderChangeCheckBlockPayTypeEnum.GIFT_CARD_PAY.getCode()));
                        orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.BLOCK.getCode());
                    } else if (thirdPayAmount > 0) {
                        orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.BLOCK.getCode());
                        orderChangeCheckResult.setBlockPayTypeList(Lists.newArrayList(OrderChangeCheckBlockPayTypeEnum.MERCHANT_OWN_PAY.getCode()));
                        orderChangeCheckResult.setBlockThirdPayTypeList(thirdPayTypeNames);
                    } else {
                        //自定义结账需要支持退款拦截
                        if (checkoutPayAmount > 0) {
                            orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.BLOCK_NO_CHANGE.getCode());
                            orderChangeCheckResult.setBlockPayTypeList(Lists.newArrayList(OrderChangeCheckBlockPayTypeEnum.CUSTOM_PAY.getCode()));
                        } else {
                            orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.NO_NEED_CHANGE.getCode());
                        }

                    }

                    return orderChangeCheckResult;
                }
            }
        }


        orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.NO_NEED_CHANGE.getCode());
        return orderChangeCheckResult;
    }

    /**
     * Only an Integer-typed "typeCode" extra value is accepted; any other type, or a missing
     * value, yields false.
     */
    private static boolean isThirdPay(OrderPay orderPay) {
        boolean result = false;
        Object obj = ExtraUtils.getExtra(orderPay.getExtra(), "typeCode");
        if (obj != null && obj instanceof Integer) {
            Integer codeInt = Integer.valueOf(obj.toString());
            result = THIRD_PAY_TYPE_CODE.equals(codeInt);
        }
        return result;
    }

    private static boolean isThirdGiftCardPay(OrderPay orderPay) {
        boolean result = false;
        Object obj = ExtraUtils.getExtra(orderPay.getExtra(), "typeCode");
        if (obj != null && obj instanceof Integer) {
            Integer codeInt = Integer.valueOf(obj.toString());
            result = THIRD_GIFT_CARD_TYPE_CODE.equals(codeInt);
        }
        return result;
    }

    /**
     * Same "typeCode" test as isThirdPay, but it returns false early when the extra string is
     * blank.
     */
    private static boolean isCustomizeCheckout(OrderPay orderPay) {
        boolean result = false;
        if (StringUtils.isNotBlank(orderPay.getExtra())) {
            Object obj = ExtraUtils.getExtra(orderPay.getExtra(), "typeCode");
            if (obj != null && obj instanceof Integer) {
                Integer codeInt = Integer.valueOf(obj.toString());
                result = CUSTOMIZED_CHECKOUT_TYPE_CODE.equals(codeInt);
            }
        }
        return result;
    }

    /**
     * Change is allowed only when the "canChange" extra value is a Boolean true; a blank extra, a
     * missing key or a non-Boolean value all give false.
     */
    private static boolean isSupportChange(OrderPay orderPay) {
        boolean result = false;
        if (StringUtils.isNotBlank(orderPay.getExtra())) {
            Object obj = ExtraUtils.getExtra(orderPay.getExtra(), "canChange");
            if (obj == null) {
                return false;
            }
            if (obj instanceof Boolean) {
                result =  (boolean)obj;
            }
        }
        return result;
    }


    /**
     * 计算外币找零金额
     */
    public static OrderForeignCurrencyChangeResult calcForeignCurrencyChangeAmount(List<OrderPay> orderPays, long payableTotalAmount, long paidTotalAmount) {

        // When there is no foreign pay, this result is returned without any fields set, so
        // hasForeignCurrencyChange keeps its default.
        OrderForeignCurrencyChangeResult orderForeignCurrencyChangeResult = new OrderForeignCurrencyChangeResult();

        OrderPay lastUsedForeignPay = OrderPayUtil.getLastUsedForeignPay(orderPays);

        if (lastUsedForeignPay == null) {
            // 没有外币
            return orderForeignCurrencyChangeResult;
        }
        // 对应外币
        long exchangeRate = lastUsedForeignPay.getExchangeRate();
        long foreignSum = 0;
        long localSum = 0;

        // Foreign pays are summed in foreign units via getForeignPayed, and all other pays in
        // local units via getPayed.
        for (OrderPay orderPay : orderPays) {
            if (orderPay.getPayType() == lastUsedForeignPay.getPayType()) {
                foreignSum += OrderPayUtils.getForeignPayed(orderPay);
            } else {
                localSum += OrderPayUtils.getPayed(orderPay);
            }
        }

        // 外币应付部分的本币金额
        long foreignSumToLocal = payableTotalAmount - localSum;

        long foreignSumToLocalToForeign = OrderPayUtil.local2ForeignCurrencyAmount(foreignSumToLocal, exchangeRate);

        orderForeignCurrencyChangeResult.setChangePayType(lastUsedForeignPay.getPayType());
        orderForeignCurrencyChangeResult.setExchangeRate(lastUsedForeignPay.getExchangeRate());
        orderForeignCurrencyChangeResult.setMonetaryUnit(lastUsedForeignPay.getMonetaryUnit());
        orderForeignCurrencyChangeResult.setMonetaryCode(lastUsedForeignPay.getMonetaryCode());
        orderForeignCurrencyChangeResult.setMonetarySymbol(lastUsedForeignPay.getMonetarySymbol());
        // 外币找零
        orderForeignCurrencyChangeResult.setForeignCurrencyChangeAmount(foreignSum - foreignSumToLocalToForeign);
        orderForeignCurrencyChangeResult.setHasForeignCurrencyChange(true);

        return orderForeignCurrencyChangeResult;


    }

    private static List<OrderPay> getR0OverPayBlockOrderPays(List<OrderPay> orderPays) {
        List<OrderPay> blockOrderPays = new ArrayList<>();
        // Pays removed by filterInvalidOrderPay and pays not in PAID status are ignored. A pay
        // matches when either its pay type or its detail type is listed.
        List<OrderPay> list = OrderPayUtils.filterInvalidOrderPay(orderPays);
        for (OrderPay orderPay : list) {
            if (orderPay.getStatus() != OrderPayStatusEnum.PAID.getStatus().intValue()) {
                continue;
            }
            if (r0OverPayBlockPayTypeList.contains(orderPay.getPayType()) || r0OverPayBlockPayDetailTypeList.contains(orderPay.getPayDetailType())) {
                blockOrderPays.add(orderPay);
            }
        }
        return blockOrderPays;
    }

    /**
     * Adds a code for each of store and point whose amount is above amount0, which is 0 at every
     * call site. When neither is above it, the combined CRM_STORE_POINT_PAY code is used instead,
     * so the list is never empty. The check code is always set to BLOCK.
     */
    private static void getCrmBlockResult(OrderChangeCheckResult orderChangeCheckResult, long storeAmount, long pointAmount, long amount0) {
        List<Integer> list = new ArrayList<>();
        if (storeAmount > amount0) {
            list.add(OrderChangeCheckBlockPayTypeEnum.CRM_STORE_PAY.getCode());
        }
        if (pointAmount > amount0) {
            list.add(OrderChangeCheckBlockPayTypeEnum.CRM_POINT_PAY.getCode());
        }

        if (CollectionUtils.isEmpty(list)) {
            list.add(OrderChangeCheckBlockPayTypeEnum.CRM_STORE_POINT_PAY.getCode());
        }
        orderChangeCheckResult.setOrderChangeCheckCode(OrderChangeCheckResultEnum.BLOCK.getCode());
        orderChangeCheckResult.setBlockPayTypeList(list);
    }
}
