/*
 * Turns an OrderInStoreDetail into a PayInfoVO of labelled amount rows: totals, discounts,
 * oddment, service fees, payments grouped by family, change and, for settled or charged-back
 * orders, discount and income breakdowns. Nearly every builder reads the detail's current shown
 * pay list and picks records by OrderPayTypeEnum (PAY, REFUND, CHANGE, CHANGE_CANCEL), pay type id
 * and pay detail type. Refund records are linked back to their payments by related pay number or
 * trade number to produce status text. Amounts are long fen values formatted as yuan through
 * MoneyUtils and AdjustOrderUtils according to the order's adjust type. Builders return null or
 * empty results, and convert assigns only non-empty ones, so missing sections stay null.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.p;
import com.google.common.base.Optional;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterators;
import com.google.common.collect.Multimaps;
import com.sankuai.ng.business.discount.common.bean.DiscountInfoEntity;
import com.sankuai.ng.business.discount.common.bean.OrderDiscountInfoCollection;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.order.common.data.to.converter.instore.OrderDiscountConverter;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.vo.instore.KoubeiCardPayDetailVO;
import com.sankuai.ng.business.order.common.data.vo.instore.OrderDiscountInfo;
import com.sankuai.ng.business.order.common.data.vo.instore.PayDetailItem;
import com.sankuai.ng.business.order.common.data.vo.instore.PayInfoVO;
import com.sankuai.ng.business.order.common.data.vo.instore.UnionTableDouyinExtraVO;
import com.sankuai.ng.business.order.common.data.vo.instore.UnionTableKoubeiExtraVO;
import com.sankuai.ng.business.order.common.data.vo.instore.UnionTableKuaishouExtraVO;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.constants.enums.CouponTypeEnum;
import com.sankuai.ng.business.order.utils.AdjustOrderUtils;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.KeyValue;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.bean.order.SubOrder;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.transfer.OrderPayExtraHelper;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.data.sdk.util.DiscountUtils;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.KuaiShouCashPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.KuaiShouDishPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherCashPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.OfflineVoucherDishPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.util.OrderPayDetailUtils;
import com.sankuai.sjst.rms.ls.order.util.OrderPayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.tuple.ImmutableTriple;

/**
 * 支付信息VO提供
 **/
public class PayInfoVOProvider implements Converter2<OrderInStoreDetail, PayInfoVO> {
    /**
     * Tag passed to every Logger2 call here, so the order number and reverse flag that convert
     * logs can be found alongside the error logs of the builders.
     */
    public static final String LOG_TAG = "PayInfoVOProvider";
    /**
     * Zero in fen, compared against long amounts such as auto oddment, foreign currency payed and
     * accumulated income; getPayIncome also returns it for a null pay.
     */
    protected static final long ZERO_AMOUNT = 0;
    private static final String NORMAL_TYPE = "normal";
    private static final String COUNT_TYPE = "count";

    /**
     * Builds the VO in a fixed order: header amounts, discounts, oddment, service fees, receivable
     * and paid totals, then pay rows by family, and last the settled-only summary. Each family
     * builder may return null or an empty list, so assignments are guarded and unset fields remain
     * null.
     */
    @Override
    public PayInfoVO convert(OrderInStoreDetail orderDetail) {
        Logger2.info(LOG_TAG, "订单号：" + orderDetail.getOrderId());
        // isReverse is derived from the adjust type of the base shown in base info; it is handed
        // to AdjustOrderUtils.formatAmount for the header totals, receivable and paid lines, while
        // other lines pass the adjust type itself to formatAmountByType or formatDiscount.
        boolean isReverse = AdjustOrderUtils.isNegative(orderDetail.getOrderBaseShowInBaseInfo().getAdjustType());
        Logger2.info(LOG_TAG, "是否是负调整单：" + isReverse);
        PayInfoVO payInfoVO = new PayInfoVO();
        payInfoVO.thirdOrder = orderDetail.isThirdOrder();

        // Displayed header values are read from this base-info OrderBase; the oddment presence
        // tests below and the status test in fillSettledSummary read getBase() instead.
        OrderBase orderBase = orderDetail.getOrderBaseShowInBaseInfo();

        // 收银员标题
        if (!StringUtils2.isEmpty(orderBase.getCashierName())) {
            // With a name present, the cashier number is joined to the name; if the join yields an
            // empty string the text is empty, which differs from the "--" used when there is no
            // name at all.
            int cashier = orderBase.getCashier();
            String cashierText = OrderDisplayUtils.joinCashierName(orderBase.getCashierName(), OrderDisplayUtils.getCashierNo(cashier));
            payInfoVO.cashierText = StringUtils2.isEmpty(cashierText) ? "" : OrderDisplayUtils.format("收银员：%s", cashierText);
        } else {
            payInfoVO.cashierText = "--";
        }
        // 菜品价格合计
        payInfoVO.goodsTotalPrice = KeyValue.of("菜品价格合计：", AdjustOrderUtils.formatAmount(MoneyUtils.formatYuan(orderBase.getGoodsTotalPrice()), isReverse));
        // 订单金额
        payInfoVO.orderAmount = KeyValue.of("订单金额：", AdjustOrderUtils.formatAmount(MoneyUtils.formatSignedYuan(orderBase.getAmount()), isReverse));

        // 会员价优惠
        long memberDiscount = getMemberDiscountAmount(orderDetail);

        // Zero covers both a real absence of member price discount and a sub-order amount that is
        // not valid (see getMemberDiscountAmount); in both cases the field stays null.
        if (memberDiscount != 0) {
            payInfoVO.memberPriceDiscount = KeyValue.of("会员价优惠：", MoneyUtils.formatMinusYuan(memberDiscount));
        }

        // 折扣优惠
        fillDiscounts(orderDetail, payInfoVO);

        // 系统抹零
        if (orderDetail.getBase().getAutoOddment() != ZERO_AMOUNT) {
            // Auto oddment is shown for any nonzero value, negative included, while manual oddment
            // requires a strictly positive value; both are displayed as minus amounts.
            payInfoVO.autoOddment = KeyValue.of("系统抹零：", MoneyUtils.formatMinusYuan(orderBase.getAutoOddment()));
        }

        // 手动抹零
        if (orderDetail.getBase().getOddment() > 0) {
            payInfoVO.manualOddment = KeyValue.of("手动抹零：", MoneyUtils.formatMinusYuan(orderBase.getOddment()));
        }

        // 服务费
        fillServiceFees(payInfoVO, orderDetail);

        // 顾客应付
        payInfoVO.receivable = KeyValue.of("顾客应付：", AdjustOrderUtils.formatAmount(formatAmountOrDash(orderBase.getReceivable(), orderDetail), isReverse));

        // 支付合计
        payInfoVO.payTotal = KeyValue.of("支付合计：", AdjustOrderUtils.formatAmount(formatAmountOrDash(orderBase.getPayed(), orderDetail), isReverse));

        // 支付明细行
        payInfoVO.payRows = buildPaySummaryRows(orderDetail);

        // 美团行
        List<DetailRow> mtRows = buildThirdPartyCouponRows(orderDetail, PayTypeEnum.MT_GROUP);

        // The four coupon families share one builder keyed by PayTypeEnum; its result is null when
        // the shown list is empty or holds no PAY record of that type, and then the field is left
        // unset.
        if (!CollectionUtils2.isEmpty(mtRows)) {
            payInfoVO.mtGroupRows = mtRows;
        }

        // 抠呗行
        List<DetailRow> koubeiRows = buildThirdPartyCouponRows(orderDetail, PayTypeEnum.KOUBEI);

        if (!CollectionUtils2.isEmpty(koubeiRows)) {
            payInfoVO.koubeiRows = koubeiRows;
        }

        // 抖音行
        List<DetailRow> douyinRows = buildThirdPartyCouponRows(orderDetail, PayTypeEnum.DY_GROUP);

        if (!CollectionUtils2.isEmpty(douyinRows)) {
            payInfoVO.douyinRows = douyinRows;
        }

        // 快手行
        List<DetailRow> kuaishouRows = buildThirdPartyCouponRows(orderDetail, PayTypeEnum.KUAISHOU);

        if (!CollectionUtils2.isEmpty(kuaishouRows)) {
            payInfoVO.kuaishouRows = kuaishouRows;
        }

        // CRM储值支付
        List<ImmutableTriple<String, String, String>> crmPayRows = buildCrmPayRows(orderDetail);

        // 礼品卡支付
        List<ImmutableTriple<String, String, String>> storedValueRows = buildStoredValueRows(orderDetail);

        // Both lists are built before either is assigned; each builder returns null when there are
        // no PAY records and an empty list when none match, and the isEmpty guard treats the two
        // alike.
        if (!CollectionUtils2.isEmpty(crmPayRows)) {
            payInfoVO.crmPayRows = crmPayRows;
        }

        if (!CollectionUtils2.isEmpty(storedValueRows)) {
            payInfoVO.giftCardPayRows = storedValueRows;
        }

        // 找零支付行
        List<ImmutableTriple<String, String, String>> otherPayRows = buildPayRows(orderDetail);

        // Change rows come only from CHANGE records; buildPayRows gives an empty list rather than
        // null when nothing qualifies.
        if (!CollectionUtils2.isEmpty(otherPayRows)) {
            payInfoVO.changePayRows = otherPayRows;
        }

        // 免找金额
        long keepAmount = orderBase.getKeepAmount();

        // Kept change is added as a bracketed note only when positive; zero or negative amounts
        // leave keepAmountText null.
        if (keepAmount > 0) {
            payInfoVO.keepAmountText = OrderDisplayUtils.format("(免找：%s)", MoneyUtils.formatYuan(keepAmount));
        }

        // The settled summary reads only orderDetail and orderBase, so it does not depend on the
        // fields set above; it changes nothing for orders that are neither SETTLED nor
        // CHARGE_BACK.
        fillSettledSummary(orderDetail, payInfoVO, orderBase);
        return payInfoVO;
    }

    /**
     * True when no child sub-order is selected or when the detail reports the sub-order amount
     * valid. False makes formatAmountOrDash print "--", and for a union table it also makes
     * fillDiscounts skip every discount row.
     */
    private boolean isSubOrderAmountShown(OrderInStoreDetail orderDetail) {
        return orderDetail.getCurrentChild() == null || orderDetail.isSubOrderAmountValid();
    }

    /**
     * Returns 0 whenever the sub-order amount is not valid, even with no child selected; otherwise
     * it takes the selected child's member price discount, or the whole order's when no child is
     * selected.
     */
    private long getMemberDiscountAmount(OrderInStoreDetail orderDetail) {
        long amount = 0L;

        if (orderDetail.isSubOrderAmountValid()) {
            SubOrder currentChild = orderDetail.getCurrentChild();
            amount = currentChild != null ? orderDetail.getSubOrderMemberPriceDiscount(currentChild) : orderDetail.getMemberPriceDiscount();
        }

        return amount;
    }

    /**
     * Example: amount 1234 with no child selected gives formatYuan(1234); with a selected child
     * whose amount is not valid it gives "--" whatever the amount.
     */
    private String formatAmountOrDash(long amount, OrderInStoreDetail orderDetail) {
        return !isSubOrderAmountShown(orderDetail) ? "--" : MoneyUtils.formatYuan(amount);
    }

    /**
     * Runs only when the detail reports a service fee and the current shown list is non-empty,
     * else serviceFees stays null. The first lambda tests fee.valid; the second builds a triple of
     * the fixed label "服务费", the signed yuan total formatted by adjust type, and the fee name.
     */
    private void fillServiceFees(PayInfoVO payInfoVO, OrderInStoreDetail orderDetail) {
        if (orderDetail.hasServiceFee()) {
            List<OrderServiceFee> serviceFees = orderDetail.getCurrentShowServiceFee();

            if (!CollectionUtils2.isEmpty(serviceFees)) {
                payInfoVO.serviceFees = p.b(serviceFees)
                        .a((OrderServiceFee fee) -> fee.valid)
                        .b((OrderServiceFee fee) -> new ImmutableTriple<>("服务费",
                                AdjustOrderUtils.formatAmountByType(MoneyUtils.formatSignedYuan(fee.getTotalPrice()),
                                        orderDetail.getOrderBaseShowInBaseInfo().getAdjustType()), fee.getName()))
                        .i();
            }
        }
    }

    /**
     * 联台订单使用子单的折扣列表
     */
    private void applyUnionDiscounts(Order order) {
        // Takes the first sub-order that is non-null with a non-empty discount list and puts that
        // list on the order, replacing its own discounts; a non-union order, or one where no
        // sub-order qualifies, keeps its discounts. It mutates the Order passed in, which
        // fillDiscounts has just built from the detail.
        if (order.isUnionOrder() && !CollectionUtils2.isEmpty(order.getSubOrders())) {
            Optional<SubOrder> mainSubOrderOptional = Iterators.tryFind(order.getSubOrders().iterator(),
                    subOrder -> subOrder != null && !CollectionUtils2.isEmpty(subOrder.getDiscountList()));

            if (mainSubOrderOptional.isPresent()) {
                order.setDiscounts(mainSubOrderOptional.get().getDiscountList());
            }
        }
    }

    /**
     * Skipped only for a union table whose sub-order amount is not shown; in that case, and when
     * the discount service cannot be located, all discount fields stay null. Otherwise the detail
     * is converted to an Order, union discounts are applied, and the discount service splits the
     * result into campaign, custom, member and coupon collections, each turned into rows.
     */
    private void fillDiscounts(OrderInStoreDetail orderDetail, PayInfoVO payInfoVO) {
        if (!orderDetail.isUnionTable() || orderDetail.getCurrentChild() == null || isSubOrderAmountShown(orderDetail)) {
            IDiscountModuleService iDiscountModuleService = ServiceLocator.getService(IDiscountModuleService.class);

            if (iDiscountModuleService == null) {
                // Returning after the error log means a missing service leaves every discount
                // field unset instead of failing the whole convert call.
                Logger2.error(LOG_TAG, "IDiscountModuleService 获取失败 order=", orderDetail.toString());
                return;
            }

            OrderDiscountConverter orderDiscountConverter = OrderConverter.getConverter(OrderDiscountConverter.class);
            Order order = orderDiscountConverter.from(orderDetail);
            // Must run before getOrderDiscountInfo so that a union order is evaluated with the
            // discount list taken from its sub-order.
            this.applyUnionDiscounts(order);
            OrderDiscountInfoCollection discountInfoCollection = iDiscountModuleService.getOrderDiscountInfo(order);

            // 促销活动优惠
            List<DiscountInfoEntity> list = discountInfoCollection.getCampaignDiscounts();

            if (!CollectionUtils2.isEmpty(list)) {
                // Campaign discounts give two views of one list: KeyValues of formatted amount and
                // description under a single label, and per-entity triples of description with
                // colon, formatted amount, and the reason of the entity's first OrderDiscount or
                // an empty string when it has none.
                List<KeyValue<String, String>> campaignDiscounts = p.a(list)
                        .b((DiscountInfoEntity entity) -> KeyValue.of(AdjustOrderUtils.formatDiscount(entity.getTotalDiscountAmount(),
                                orderDetail.getOrderBaseShowInBaseInfo().getAdjustType()), entity.getDes()))
                        .i();
                payInfoVO.campaignDiscount = KeyValue.of("促销活动优惠：", campaignDiscounts);
                payInfoVO.campaignDiscountDetails = p.b(list)
                        .b((DiscountInfoEntity entity) -> ImmutableTriple.of(entity.getDes() + "：",
                                AdjustOrderUtils.formatDiscount(entity.getTotalDiscountAmount(),
                                        orderDetail.getOrderBaseShowInBaseInfo().getAdjustType()),
                                CollectionUtils2.isEmpty(entity.getDiscounts()) ? ""
                                        : ((OrderDiscount) entity.getDiscounts().get(0)).getReason()))
                        .i();
            }

            // 自定义折扣
            List<ImmutableTriple<String, String, String>> customDiscountTriples = p.b(discountInfoCollection.getCustomDiscounts())
                    .b((DiscountInfoEntity entity) -> ImmutableTriple.of(entity.getDes() + "：",
                            AdjustOrderUtils.formatDiscount(entity.getTotalDiscountAmount(),
                                    orderDetail.getOrderBaseShowInBaseInfo().getAdjustType()),
                            CollectionUtils2.isEmpty(entity.getDiscounts()) ? ""
                                    : ((OrderDiscount) entity.getDiscounts().get(0)).getReason()))
                    .i();
            // Custom discounts use the same triple layout as the campaign details, but this field
            // is assigned unconditionally, unlike the campaign, member and coupon fields which sit
            // behind emptiness checks.
            payInfoVO.customDiscounts = customDiscountTriples;

            // 会员折扣
            List<DiscountInfoEntity> memberDiscounts = discountInfoCollection.getMemberDiscounts();

            if (!CollectionUtils2.isEmpty(memberDiscounts)) {
                // The predicate accepts entities whose sub discount type is
                // MemberDiscountType.DISCOUNT or that DiscountUtils.isMemberDiscount accepts for
                // their mode and sub type; when nothing is accepted, memberDiscount is set to null
                // rather than to an empty group.
                List<KeyValue<String, String>> objects = p.b(memberDiscounts)
                        .a((DiscountInfoEntity entity) -> entity.getSubDiscountType() == MemberDiscountType.DISCOUNT.getValue()
                                || DiscountUtils.isMemberDiscount(entity.getDiscountMode(), entity.getSubDiscountType()))
                        .b((DiscountInfoEntity entity) -> KeyValue.of(AdjustOrderUtils.formatDiscount(entity.getTotalDiscountAmount(),
                                orderDetail.getOrderBaseShowInBaseInfo().getAdjustType()), entity.getDes()))
                        .i();
                payInfoVO.memberDiscount = CollectionUtils2.isEmpty(objects) ? null : KeyValue.of("会员折扣：", objects);
            }

            // 券折扣
            List<OrderDiscountInfo> couponDiscounts = p.b(discountInfoCollection.getCouponDiscounts())
                    .a((DiscountInfoEntity entity) -> entity != null && !CollectionUtils2.isEmpty(entity.getDiscounts()))
                    .b((DiscountInfoEntity entity) -> new OrderDiscountInfo().fromDiscount((OrderDiscount) entity.getDiscounts().get(0)))
                    .i();

            // This list is filled as a side effect of the per-group lambda below and reaches the
            // VO only when at least one coupon discount was found.
            List<ImmutableTriple<String, String, String>> couponTriples = new ArrayList<>();

            // Each info comes from the first OrderDiscount of an entity that has discounts. The
            // key joins getGroupKey() and discountAmount, so two coupons of one group worth 500
            // each share the key "<groupKey>-500" and become one row: title from the first coupon
            // name, amount 500 + 500 = 1000 shown with formatMinusYuan, and a summary for count 2.
            if (!CollectionUtils2.isEmpty(couponDiscounts)) {
                // 按券及面额分组，每组汇总为一行
                p.a(couponDiscounts)
                        .i((OrderDiscountInfo info) -> String.format("%s-%s", info.getGroupKey(), info.discountAmount))
                        .b((Map.Entry<String, List<OrderDiscountInfo>> entry) -> {
                            List<OrderDiscountInfo> infos = entry.getValue();
                            String title = infos.get(0).couponName + "：";
                            long amount = 0L;
                            int count = 0;
                            for (OrderDiscountInfo info : infos) {
                                amount += info.discountAmount;
                                count++;
                            }
                            // The summary reads only the group's first info; because
                            // discountAmount is part of the key, every info in a group shares the
                            // same face value.
                            String summary = formatCouponSummary(infos.get(0), count);
                            couponTriples.add(new ImmutableTriple<>(title, MoneyUtils.formatMinusYuan(amount), summary));
                        });

                payInfoVO.couponDiscounts = couponTriples;
            }
        }
    }

    /**
     * Runs only when getBase() status is SETTLED or CHARGE_BACK; otherwise payDiscountRows,
     * payDiscount, orderIncome and incomeRows all stay null. incomeRows starts as an empty list
     * and is filled in a fixed order: the four coupon families, offline vouchers, then other and
     * change income.
     */
    private void fillSettledSummary(OrderInStoreDetail orderDetail, PayInfoVO payInfoVO, OrderBase orderBase) {
        if (orderDetail.getBase().getStatus() == OrderStatusEnum.SETTLED
                || orderDetail.getBase().getStatus() == OrderStatusEnum.CHARGE_BACK) {
            // payDiscountRows holds per-source discount rows with flipped signs (see
            // negateAmounts). The payDiscount total passes -payExpense, so an expense of 300 is
            // formatted as -300; it and orderIncome become "--" when isSubOrderAmountShown is
            // false.
            payInfoVO.payDiscountRows = buildSettledPayRows(orderDetail);
            // 支付优惠
            payInfoVO.payDiscount = KeyValue.of("支付优惠：", formatAmountOrDash(-orderBase.getPayExpense(), orderDetail));
            payInfoVO.orderIncome = KeyValue.of("订单收入：", AdjustOrderUtils.formatAmountByType(formatAmountOrDash(orderBase.getIncome(), orderDetail), orderDetail.getOrderBaseShowInBaseInfo().getAdjustType()));

            payInfoVO.incomeRows = new ArrayList<>();

            // 美团团单收入
            List<ImmutableTriple<String, String, String>> incomeRows = buildThirdPartyIncomeRows(orderDetail, PayTypeEnum.MT_GROUP);

            // Each income builder returns null when nothing qualifies, so every result is checked
            // before addAll; the same variable is reused for all families.
            if (!CollectionUtils3.isEmpty(incomeRows)) {
                payInfoVO.incomeRows.addAll(incomeRows);
            }

            // 抠呗收入
            incomeRows = buildThirdPartyIncomeRows(orderDetail, PayTypeEnum.KOUBEI);

            if (!CollectionUtils3.isEmpty(incomeRows)) {
                payInfoVO.incomeRows.addAll(incomeRows);
            }

            // 抖音收入
            incomeRows = buildThirdPartyIncomeRows(orderDetail, PayTypeEnum.DY_GROUP);

            if (!CollectionUtils3.isEmpty(incomeRows)) {
                payInfoVO.incomeRows.addAll(incomeRows);
            }

            // 快手收入
            incomeRows = buildThirdPartyIncomeRows(orderDetail, PayTypeEnum.KUAISHOU);

            if (!CollectionUtils3.isEmpty(incomeRows)) {
                payInfoVO.incomeRows.addAll(incomeRows);
            }

            //  线下券收入
            incomeRows = buildOfflineVoucherIncomeRows(orderDetail);

            if (!CollectionUtils3.isEmpty(incomeRows)) {
                payInfoVO.incomeRows.addAll(incomeRows);
            }

            //  找零收入行
            incomeRows = buildChangeIncomeRows(orderDetail);

            if (!CollectionUtils2.isEmpty(incomeRows)) {
                payInfoVO.incomeRows.addAll(incomeRows);
            }
        }
    }

    /**
     * Indexes coupon discount infos by discountMode with Multimaps.index; null or empty input gets
     * a new empty ArrayListMultimap instead.
     */
    private com.google.common.collect.bh<DiscountMode, OrderDiscountInfo> groupCouponsByMode(List<OrderDiscountInfo> couponDiscounts) {
        return CollectionUtils2.isEmpty(couponDiscounts) ?
                ArrayListMultimap.create() :
                Multimaps.index(couponDiscounts.iterator(), info -> info.discountMode);
    }

    /**
     * Takes only CHANGE records through three steps: pair each with its CHANGE_CANCEL record, turn
     * that pair into status text, then build the display triple. An empty shown list yields an
     * empty list, never null.
     */
    private List<ImmutableTriple<String, String, String>> buildPayRows(OrderInStoreDetail orderDetail) {
        return CollectionUtils2.isEmpty(orderDetail.getCurrentShowPayList()) ?
                Collections.emptyList() :
                FluentIterable.from(orderDetail.getCurrentShowPayList())
                        .filter(pay -> pay.getType() == OrderPayTypeEnum.CHANGE)
                        .transform(pay -> buildSettledPayRowsFor(pay, orderDetail))
                        .transform(pair -> formatSettledPayStatus(orderDetail, pair))
                        .transform(pair -> buildSettledPayTriple(orderDetail, pair))
                        .toList();
    }

    private KeyValue<OrderPay, OrderPay> buildSettledPayRowsFor(OrderPay currentPay, OrderInStoreDetail detail) {
        // realPay is null when no CHANGE_CANCEL shares the trade number; formatSettledPayStatus
        // reads that null as a change that was not cancelled.
        OrderPay realPay = findPayByTradeNo(currentPay.getTradeNo(), detail);
        return KeyValue.of(currentPay, realPay);
    }

    private KeyValue<OrderPay, String> formatSettledPayStatus(OrderInStoreDetail datail, KeyValue<OrderPay, OrderPay>
            payPair) {
        KeyValue<OrderPay, String> result;
        // Without a cancel record the status is left empty so buildSettledPayTriple can fall back
        // to the change's own foreign currency text. With one, it is the cancel record's foreign
        // currency text followed by "已撤销" for CANCEL status, or by that record's status name
        // otherwise.
        if (payPair.value == null) {
            result = new KeyValue<>(payPair.key, "");
        } else {
            String statusName = payPair.value.getStatus() == OrderPayStatusEnum.CANCEL ?
                    OrderDisplayUtils.format("已撤销") : payPair.value.getStatus().getName();
            String formatForeignPayed = formatForeignPayed(payPair.value,
                    AdjustOrderUtils.isNegative(datail.getOrderBaseShowInBaseInfo().getAdjustType()));
            result = new KeyValue<>(payPair.key, formatForeignPayed + statusName);
        }
        return result;
    }

    private ImmutableTriple<String, String, String> buildSettledPayTriple(OrderInStoreDetail detail,
                                                                          KeyValue<OrderPay, String> keyValue) {
        long payed = keyValue.key.getPayed();
        // Change amounts always display as non-positive: payed 500 becomes -500, while -500 or 0
        // are kept, before formatChangeAmount wraps the signed yuan string.
        long finalPayed = payed > 0 ? 0 - payed : payed;
        String statusLabel = keyValue.value;
        if (StringUtils2.isEmpty(keyValue.value)) {
            statusLabel = formatForeignPayed(keyValue.key, AdjustOrderUtils.isNegative(detail.getOrderBaseShowInBaseInfo().getAdjustType()));
        }
        // The label reads "找零-<show name>：", or is empty when the pay type show name is empty.
        return ImmutableTriple.of(formatChangeLabel(keyValue.key.getPayTypeShowName(), true), OrderDisplayUtils
                .formatChangeAmount(MoneyUtils.formatSignedYuan(finalPayed)), statusLabel);
    }

    private OrderPay findPayByTradeNo(String tradeNo, OrderInStoreDetail detail) {
        // Returns the first CHANGE_CANCEL record with the same trade number, or null when none
        // matches.
        return Iterators.tryFind(detail.getCurrentShowPayList().iterator(),
                pay -> StringUtils2.isEqual(tradeNo, pay.getTradeNo())
                        && pay.getType() == OrderPayTypeEnum.CHANGE_CANCEL).orNull();
    }

    public String formatPayedWithForeign(OrderPay orderPay, boolean isReverse) {
        // Example: payed 1000 with foreign amount 0 gives only the yuan text; with a nonzero
        // foreign amount the bracketed text from formatForeignPayed is appended directly after it,
        // with no separator.
        StringBuilder result = new StringBuilder(MoneyUtils.formatYuan(orderPay.getPayed()));
        if (orderPay.getForeignCurrencyPayed() != 0L) {
            result.append(formatForeignPayed(orderPay, isReverse));
        }
        return result.toString();
    }

    public String formatForeignPayed(OrderPay orderPay, boolean isReverse) {
        // Empty when foreignCurrencyPayed is 0; otherwise "(" + monetaryCode + " " + the foreign
        // amount formatted by isReverse + ")". Callers concatenate it straight onto status text,
        // so the empty case adds nothing.
        return orderPay.getForeignCurrencyPayed() == 0L ? ""
                : "(" + orderPay.getMonetaryCode() + " "
                + AdjustOrderUtils.formatAmount(MoneyUtils.formatYuanOf(orderPay.getForeignCurrencyPayed()), isReverse) + ")";
    }

    private String buildPayDetailText(OrderPay orderPay, OrderInStoreDetail orderDetail) {
        StringBuilder result = new StringBuilder();
        // 外币支付详情
        if (orderPay.getForeignCurrencyPayed() != ZERO_AMOUNT) {
            String text = formatForeignPayed(orderPay, AdjustOrderUtils.isNegative(orderDetail
                    .getOrderBaseShowInBaseInfo().getAdjustType()));
            result.append(text);
        }

        // 退款详情
        result.append(buildPayStatusText(orderPay, orderDetail));
        return result.toString();
    }

    private List<ImmutableTriple<String, String, String>> buildPaySummaryRows(OrderInStoreDetail orderDetail) {
        // Uses PAY records only; refunds and change records feed status text elsewhere. Returns
        // null when there are none, which convert treats like an empty list.
        List<OrderPay> currentPays = getCurrentShowPays(orderDetail);
        List<ImmutableTriple<String, String, String>> result = null;

        if (!CollectionUtils2.isEmpty(currentPays)) {
            // 支付方式行，排除三方券、储值、礼品卡及线下券支付
            result = p.a(currentPays)
                    .a((OrderPay pay) -> !pay.isMTGroupPay() && pay.getPayType() != PayTypeEnum.KOUBEI.getTypeId()
                            && pay.getPayType() != PayTypeEnum.DY_GROUP.getTypeId()
                            && pay.getPayType() != PayTypeEnum.KUAISHOU.getTypeId()
                            && pay.getPayType() != PayTypeEnum.CRM_STORE_PAY.getTypeId()
                            && pay.getPayType() != PayTypeEnum.THIRD_CRM_STORE_PAY.getTypeId()
                            && pay.getPayDetailType() != PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType()
                            && pay.getPayDetailType() != PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType()
                            && !PayHelper.isGiftCardPayType(pay.getPayType()))
                    .b((OrderPay pay) -> ImmutableTriple.of(pay.getPayTypeShowName() + "：",
                            AdjustOrderUtils.formatAmount(MoneyUtils.formatYuan(pay.getPayed()),
                                    AdjustOrderUtils.isNegative(orderDetail.getOrderBaseShowInBaseInfo().getAdjustType())),
                            buildPayDetailText(pay, orderDetail)))
                    .i();

            // 线下券支付行
            List<ImmutableTriple<String, String, String>> offlineVoucherRows = buildOfflineVoucherPayRows(orderDetail);

            // Offline voucher rows are built from the full shown list, not currentPays, because
            // splitting related from unrelated payments needs the REFUND records.
            if (!CollectionUtils2.isEmpty(offlineVoucherRows)) {
                result.addAll(offlineVoucherRows);
            }
        }

        return result;
    }

    private List<ImmutableTriple<String, String, String>> buildCrmPayRows(OrderInStoreDetail orderDetail) {
        // Returns null when there are no PAY records; otherwise a list, possibly empty, with a
        // block of rows for each CRM_STORE_PAY or THIRD_CRM_STORE_PAY payment in list order.
        List<OrderPay> currentPays = getCurrentShowPays(orderDetail);
        List<ImmutableTriple<String, String, String>> result = null;

        if (!CollectionUtils2.isEmpty(currentPays)) {
            result = new ArrayList<>();

            for (OrderPay pay : currentPays) {
                if (pay.getPayType() == PayTypeEnum.CRM_STORE_PAY.getTypeId() || pay.getPayType() == PayTypeEnum
                        .THIRD_CRM_STORE_PAY.getTypeId()) {
                    result.addAll(buildMemberPayRows(pay, orderDetail));
                }
            }
        }

        return result;
    }

    private List<ImmutableTriple<String, String, String>> buildStoredValueRows(OrderInStoreDetail orderDetail) {
        // Same shape as buildCrmPayRows, selecting payments that PayHelper.isGiftCardPayType
        // accepts and expanding each into its gift card rows.
        List<OrderPay> currentPays = getCurrentShowPays(orderDetail);
        List<ImmutableTriple<String, String, String>> result = null;

        if (!CollectionUtils2.isEmpty(currentPays)) {
            result = new ArrayList<>();

            for (OrderPay pay : currentPays) {
                if (PayHelper.isGiftCardPayType(pay.getPayType())) {
                    result.addAll(buildGiftCardRows(pay, orderDetail));
                }
            }
        }

        return result;
    }

    private List<ImmutableTriple<String, String, String>> buildGiftCardRows(OrderPay pay, OrderInStoreDetail
            orderDetail) {
        // The first row always carries show name, payed amount and status text. If the extra
        // parses, deposit and gift balance rows follow only when nonzero, and a card number row
        // labelled without a colon is always added last; if it does not parse, only the first row
        // is returned.
        List<ImmutableTriple<String, String, String>> rows = new ArrayList<>();
        rows.add(ImmutableTriple.of(pay.getPayTypeShowName() + "：", MoneyUtils.formatYuan(pay.getPayed()), buildPayStatusText(pay, orderDetail)));
        OrderPayExtraHelper.GiftCardPayExtra extra = OrderPayExtraHelper.parseGiftCardPayExtra(pay.getExtra());

        if (extra != null) {
            long depositMoney = extra.getDepositMoney();

            if (depositMoney != 0) {
                rows.add(ImmutableTriple.of("储值余额消费：", MoneyUtils.formatYuan(depositMoney), ""));
            }

            long giftMoney = extra.getGiftMoney();

            if (giftMoney != 0) {
                rows.add(ImmutableTriple.of("赠送余额消费：", MoneyUtils.formatYuan(giftMoney), ""));
            }

            rows.add(ImmutableTriple.of("卡号", String.valueOf(extra.getGiftCardNo()), ""));
        }

        return rows;
    }

    private List<ImmutableTriple<String, String, String>> buildMemberPayRows(OrderPay pay, OrderInStoreDetail
            orderDetail) {
        List<ImmutableTriple<String, String, String>> rows = new ArrayList<>();
        rows.add(ImmutableTriple.of(pay.getPayTypeShowName() + "：", MoneyUtils.formatYuan(pay.getPayed()), buildPayStatusText(pay, orderDetail)));
        // After the pay's own row come deposit and gift balance rows, each with its own refund
        // status. Refunds linked to this pay are parsed for their deposit and gift parts and
        // summed per refund status, so each balance shows its own full or partial refund state.
        OrderPayExtraHelper.MemberPayExtra extra = OrderPayExtraHelper.parseMemberPayExtra(pay.getExtra());

        if (extra != null) {
            long depositMoney = extra.getDepositMoney();
            long giftMoney = extra.getGiftMoney();

            // 关联的退款记录，用于判断储值/赠送部分的状态
            List<OrderPay> miniPays = findRelatedPays(pay, orderDetail);
            StringBuilder statusStrDeposit = new StringBuilder();
            StringBuilder statusStrGift = new StringBuilder();

            if (!CollectionUtils2.isEmpty(miniPays)) {
                Map<OrderPayStatusEnum, Long> refundDeposit = new HashMap<>();
                Map<OrderPayStatusEnum, Long> refundGift = new HashMap<>();

                // A linked refund whose extra does not parse is ignored for both totals.
                for (OrderPay miniPay : miniPays) {
                    OrderPayExtraHelper.MemberPayExtra miniTOPayExtra = OrderPayExtraHelper.parseMemberPayExtra(miniPay
                            .getExtra());
                    if (miniTOPayExtra == null) {
                        continue;
                    }
                    if (refundDeposit.get(miniPay.getStatus()) == null) {
                        refundDeposit.put(miniPay.getStatus(), miniTOPayExtra.getDepositMoney());
                    } else {
                        long amount = refundDeposit.get(miniPay.getStatus()) + miniTOPayExtra.getDepositMoney();
                        refundDeposit.put(miniPay.getStatus(), amount);
                    }

                    if (refundGift.get(miniPay.getStatus()) == null) {
                        refundGift.put(miniPay.getStatus(), miniTOPayExtra.getGiftMoney());
                    } else {
                        long temp = refundGift.get(miniPay.getStatus());
                        long amount = temp + miniTOPayExtra.getGiftMoney();
                        refundGift.put(miniPay.getStatus(), amount);
                    }
                }

                // For each status with a positive total: a total equal to depositMoney reads "
                // 退款成功" for CANCEL or the status name otherwise, and a different total uses
                // formatPartialRefund. Example: deposit 1000 and two CANCEL refunds of 300 and 200
                // sum to 500, giving the formatted 500 and " 部分退款成功". Several statuses are
                // concatenated in HashMap order.
                for (Map.Entry<OrderPayStatusEnum, Long> entry : refundDeposit.entrySet()) {
                    OrderPayStatusEnum key = entry.getKey();
                    long value = entry.getValue();
                    if (value <= 0) {
                        continue;
                    }
                    String oneStatusStr = key == OrderPayStatusEnum.CANCEL ? OrderDisplayUtils.format(" 退款成功") : key
                            .getName();
                    if (value != depositMoney) {
                        // 金额不相等，说明是部分退款
                        oneStatusStr = formatPartialRefund(key, value);
                    }
                    statusStrDeposit.append(oneStatusStr);
                }

                // Same rule for the gift part, compared against giftMoney; a status whose gift
                // total is zero or less adds no gift text even if it refunded deposit.
                for (Map.Entry<OrderPayStatusEnum, Long> entry : refundGift.entrySet()) {
                    OrderPayStatusEnum key = entry.getKey();
                    long value = entry.getValue();

                    if (value <= 0) {
                        continue;
                    }
                    String oneStatusStr = key == OrderPayStatusEnum.CANCEL ? OrderDisplayUtils.format(" 退款成功") : key
                            .getName();
                    if (value != giftMoney) {
                        // 金额不相等，说明是部分退款
                        oneStatusStr = formatPartialRefund(key, value);
                    }
                    statusStrGift.append(oneStatusStr);
                }
            }

            // A balance that was not used gets no row, so its status text is dropped along with
            // it.
            if (depositMoney != 0) {
                rows.add(ImmutableTriple.of("储值余额消费：", MoneyUtils.formatYuan(depositMoney), statusStrDeposit.toString()));
            }

            if (giftMoney != 0) {
                rows.add(ImmutableTriple.of("赠送余额消费：", MoneyUtils.formatYuan(giftMoney), statusStrGift.toString()));
            }
        }

        return rows;
    }

    /**
     * 已结单详情，支付优惠明细行
     */
    private List<KeyValue<String, String>> buildSettledPayRows(OrderInStoreDetail orderDetail) {
        // Third-party and offline voucher rows read validPays, the list after
        // OrderPayUtils.filterInvalidOrderPay, while change discount rows read the unfiltered
        // shown list.
        List<KeyValue<String, String>> rows = new ArrayList<>();
        // 过滤掉无效的支付
        List<OrderPay> validPays = filterValidPays(orderDetail.getCurrentShowPayList());

        // 美团优惠行
        List<KeyValue<String, String>> thirdPartyCouponRows = buildThirdPartyCouponRowsKv(validPays, PayTypeEnum
                .MT_GROUP);

        if (!CollectionUtils2.isEmpty(thirdPartyCouponRows)) {
            rows.addAll(thirdPartyCouponRows);
        }

        // 抠呗优惠行

        thirdPartyCouponRows = buildThirdPartyCouponRowsKv(validPays, PayTypeEnum.KOUBEI);

        if (!CollectionUtils2.isEmpty(thirdPartyCouponRows)) {
            rows.addAll(thirdPartyCouponRows);
        }

        // 抖音优惠行
        thirdPartyCouponRows = buildThirdPartyCouponRowsKv(validPays, PayTypeEnum.DY_GROUP);

        if (!CollectionUtils2.isEmpty(thirdPartyCouponRows)) {
            rows.addAll(thirdPartyCouponRows);
        }

        // 快手优惠行
        thirdPartyCouponRows = buildThirdPartyCouponRowsKv(validPays, PayTypeEnum.KUAISHOU);

        if (!CollectionUtils2.isEmpty(thirdPartyCouponRows)) {
            rows.addAll(thirdPartyCouponRows);
        }

        // 线下券抵扣行
        List<KeyValue<String, String>> couponRows = buildOfflineVoucherDiscountRows(validPays);

        if (!CollectionUtils2.isEmpty(couponRows)) {
            rows.addAll(couponRows);
        }

        //  找零优惠行
        List<KeyValue<String, String>> changeDiscountRows = buildChangeDiscountRows(orderDetail);

        if (!CollectionUtils2.isEmpty(changeDiscountRows)) {
            rows.addAll(changeDiscountRows);
        }

        // The builders report expense amounts, so every collected value is sign-flipped for
        // display before the list is returned.
        return negateAmounts(rows);
    }

    // 优惠行金额取反；例如：原为 ￥19.90，取反后为 -￥19.90
    private List<KeyValue<String, String>> negateAmounts(List<KeyValue<String, String>> rows) {
        // Null or empty input is returned as is. A value of length 0 or 1 is dropped rather than
        // copied, so the result may be shorter than the input; otherwise a leading "-" is removed
        // when present and added when absent, so "-￥5.00" becomes "￥5.00".
        if (!CollectionUtils2.isEmpty(rows)) {
            List<KeyValue<String, String>> rowsNew = new ArrayList<>(rows.size());
            String value;
            for (KeyValue<String, String> row : rows) {
                value = row.value;
                if (value.length() <= 1) {
                    continue;
                }
                if (!value.startsWith("-")) {
                    value = "-" + value;
                } else {
                    value = value.substring(1);
                }
                rowsNew.add(KeyValue.of(row.key, value));
            }

            rows = rowsNew;
        }

        return rows;
    }

    private List<KeyValue<String, String>> buildChangeDiscountRows(OrderInStoreDetail orderDetail) {
        // Sums expense of every pay outside the four coupon families and offline vouchers, keyed
        // by pay type name; CHANGE and CHANGE_CANCEL records both use the "找零-" label, so a change
        // and its cancellation net out under one key. Returns null for an empty list, and keys whose
        // total is zero produce no row.
        List<OrderPay> pays = orderDetail.getCurrentShowPayList();
        List<KeyValue<String, String>> rows = null;

        if (!CollectionUtils2.isEmpty(pays)) {
            rows = new ArrayList<>();
            Map<String, Long> thirdDiscount = new LinkedHashMap<>();

            for (OrderPay pay : pays) {
                // 过滤三方支付明细优惠
                if (pay.getPayType() == PayTypeEnum.MT_GROUP.getTypeId()
                        || pay.getPayType() == PayTypeEnum.KOUBEI.getTypeId()
                        || pay.getPayType() == PayTypeEnum.DY_GROUP.getTypeId()
                        || pay.getPayType() == PayTypeEnum.KUAISHOU.getTypeId()
                        || pay.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType()
                        || pay.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType()) {
                    continue;
                }

                if (pay.getType() == OrderPayTypeEnum.CHANGE || pay.getType() == OrderPayTypeEnum.CHANGE_CANCEL) {
                    accumulateByKey(thirdDiscount, pay, formatChangeLabel(pay.getPayTypeName(), false), pay
                            .getExpense());
                } else {
                    accumulateByKey(thirdDiscount, pay, pay.getPayTypeName(), pay.getExpense());
                }
            }

            for (Map.Entry<String, Long> entry : thirdDiscount.entrySet()) {
                if (entry.getValue() != ZERO_AMOUNT) {
                    rows.add(new KeyValue<>(OrderDisplayUtils.format("%s优惠：", entry.getKey()), MoneyUtils.formatSignedYuan(entry
                            .getValue())));
                }
            }
        }

        return rows;
    }

    private String formatChangeLabel(String originLabel, boolean hasColon) {
        // Example: "X" gives "找零-X", or "找零-X：" with the colon; an empty or missing name gives ""
        // with no prefix at all.
        if (StringUtils2.isEmpty(originLabel)) {
            return "";
        }
        return OrderDisplayUtils.format(hasColon ? "找零-%s：" : "找零-%s", originLabel);
    }

    private List<ImmutableTriple<String, String, String>> buildChangeIncomeRows(OrderInStoreDetail orderDetail) {
        // Like buildChangeDiscountRows but sums income keyed by show name, and both CHANGE and
        // CHANGE_CANCEL use the change label, so a change and its cancellation net out under one
        // key. Rows read "<key>收入：" with the signed amount formatted by adjust type and an empty
        // third column.
        List<OrderPay> pays = orderDetail.getCurrentShowPayList();
        List<ImmutableTriple<String, String, String>> rows = null;

        if (!CollectionUtils2.isEmpty(pays)) {
            rows = new ArrayList<>();
            Map<String, Long> thirdIncome = new LinkedHashMap<>();

            for (OrderPay pay : pays) {
                // 过滤三方支付明细收入行
                if (pay.getPayType() == PayTypeEnum.MT_GROUP.getTypeId()
                        || pay.getPayType() == PayTypeEnum.KOUBEI.getTypeId()
                        || pay.getPayType() == PayTypeEnum.DY_GROUP.getTypeId()
                        || pay.getPayType() == PayTypeEnum.KUAISHOU.getTypeId()
                        || pay.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType()
                        || pay.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType()) {
                    continue;
                }

                if (pay.getType() == OrderPayTypeEnum.CHANGE || pay.getType() == OrderPayTypeEnum.CHANGE_CANCEL) {
                    accumulateByKey(thirdIncome, pay, formatChangeLabel(pay.getPayTypeShowName(), false), pay
                            .getIncome());
                } else {
                    accumulateByKey(thirdIncome, pay, pay.getPayTypeShowName(), pay.getIncome());
                }
            }

            for (Map.Entry<String, Long> entry : thirdIncome.entrySet()) {
                if (entry.getValue() != ZERO_AMOUNT) {
                    rows.add(new ImmutableTriple<>(OrderDisplayUtils.format("%s收入：", entry.getKey()), AdjustOrderUtils
                            .formatAmountByType(MoneyUtils.formatSignedYuan(entry.getValue()), orderDetail.getOrderBaseShowInBaseInfo()
                            .getAdjustType()), ""));
                }
            }
        }

        return rows;
    }

    protected void accumulateByKey(Map<String, Long> discounts, OrderPay pay, String dealTitle, long amount) {
        // Keeps a running sum per title without storing zeros: a new title is added only with a
        // nonzero amount, and a title whose sum returns to zero is removed. Example: +500 then
        // -500 removes the title; a later +200 adds it back at the end of a LinkedHashMap's
        // insertion order.
        if (!discounts.containsKey(dealTitle)) {
            if (amount != 0L) {
                discounts.put(dealTitle, amount);
            }
        } else {
            long record = discounts.get(dealTitle) + amount;

            if (record == 0) {
                discounts.remove(dealTitle);
            } else {
                discounts.put(dealTitle, record);
            }
        }
    }

    private List<DetailRow> buildThirdPartyCouponRows(OrderInStoreDetail orderDetail, PayTypeEnum payType) {
        // Builds the detail section for one coupon family. Returns null when the shown list is
        // empty or holds no PAY record of the type; otherwise the list starts with a summary row
        // (coupon title, combined count text, net amount) followed by the per-coupon rows.
        List<DetailRow> result = null;

        if (!CollectionUtils2.isEmpty(orderDetail.getCurrentShowPayList())) {
            // Every PAY record of the type becomes a PayDetailItem whose deal title already holds
            // the status label from buildPayStatusLabel.
            List<PayDetailItem> details = FluentIterable.from(orderDetail.getCurrentShowPayList())
                    .filter(pay -> pay.getType() == OrderPayTypeEnum.PAY)
                    // 过滤出指定payType的列表
                    .filter(pay -> pay.getPayType() == payType.getTypeId())
                    .transform(pay -> buildPayDetailItem(orderDetail, pay))
                    .filter(item -> item != null)
                    .toList();

            if (!CollectionUtils2.isEmpty(details)) {
                // The total is net of refunds: PAY records add payed and REFUND records subtract
                // it, other record types are ignored. Example: PAYs of 3000 and 2000 and a REFUND
                // of 2000 give 3000.
                long totalAmount = p.a(orderDetail.getCurrentShowPayList())
                        .a((OrderPay pay) -> pay.getPayType() == payType.getTypeId())
                        .a((OrderPay pay) -> pay.getType() == OrderPayTypeEnum.PAY || pay.getType() == OrderPayTypeEnum.REFUND)
                        .a((OrderPay pay) -> pay.getType() == OrderPayTypeEnum.PAY ? pay.getPayed() : -pay.getPayed())
                        .g();
                result = new ArrayList<>();
                int totalCouponCount = 0;
                int totalCashCount = 0;
                int totalDishCount = 0;
                int kuaishouCount;
                // count is reused across items, and kuaishouCount only carries totalCouponCount
                // plus the current item's count into totalCouponCount after each non-card item.
                int count = 0;

                for (PayDetailItem item : details) {
                    // KOUBEI_CARD and DOUYIN_CARD items need a coupon extra. A union table child
                    // reads the count from the union extra VO matching the detail type; other
                    // orders read both from the pay detail as KoubeiCardPayDetailVO. An item whose
                    // JSON does not parse is skipped and adds to no total.
                    if (item.getPayDetailType() == PayDetailTypeEnum.KOUBEI_CARD.getType() || item.getPayDetailType() == PayDetailTypeEnum
                            .DOUYIN_CARD.getType()) {
                        if (item.getCouponExtra() == null) {
                            continue;
                        }

                        // 联台子单
                        if (orderDetail.isUnionTableChild()) {
                            if (item.getPayDetailType() == PayDetailTypeEnum.KOUBEI_CARD.getType()) {
                                UnionTableKoubeiExtraVO extra = JsonUtils.fromJson(item.getExtra(),
                                        UnionTableKoubeiExtraVO.class);

                                if (extra != null) {
                                    count = extra.getKoubeiCount();
                                } else {
                                    continue;
                                }
                            } else {
                                UnionTableDouyinExtraVO extra = JsonUtils.fromJson(item.getExtra(),
                                        UnionTableDouyinExtraVO.class);

                                if (extra != null) {
                                    count = extra.getDouyinCount();
                                } else {
                                    continue;
                                }
                            }
                        } else {
                            KoubeiCardPayDetailVO orderPayDetail = JsonUtils.fromJson(item.getPayDetail(),
                                    KoubeiCardPayDetailVO.class);

                            if (orderPayDetail == null) {
                                continue;
                            }

                            count = orderPayDetail.getCount();
                        }

                        String countStr;

                        // KOUBEI_CARD counts go into totalDishCount and show as 份; DOUYIN_CARD
                        // counts go into totalCashCount and show as 次.
                        if (item.getPayDetailType() == PayDetailTypeEnum.KOUBEI_CARD.getType()) {
                            totalDishCount = totalDishCount + count;
                            countStr = "%d份";
                        } else {
                            totalCashCount = totalCashCount + count;
                            countStr = "%d次";
                        }

                        result.add(new DetailRow(item.getCouponExtra().getCouponCode(), String.format(Locale.CHINA, countStr,
                                count), MoneyUtils.formatYuan(item.getAmount()), item.getCouponExtra().getDealTitle()));
                    } else {
                        // Kuaishou dish and cash items take their count from the union extra for a
                        // union child, skipping the item when it cannot be read, and otherwise
                        // from the matching pay detail, defaulting to 0; the row shows "<count>张"
                        // and the count goes into totalCouponCount.
                        if (item.getPayDetailType() == PayDetailTypeEnum.KUAISHOU_DISH.getType()) {
                            if (orderDetail.isUnionTableChild()) {
                                Integer kuaishouDishCount = parseKuaishouCount(item.getExtra());

                                if (kuaishouDishCount == null) {
                                    continue;
                                }

                                count = kuaishouDishCount;
                            } else {
                                KuaiShouDishPayDetail extra = JsonUtils.fromJson(item.getPayDetail(),
                                        KuaiShouDishPayDetail.class);
                                count = extra != null && extra.getCount() != null ? extra.getCount() : 0;
                            }

                            kuaishouCount = totalCouponCount + count;
                            result.add(new DetailRow(item.getCouponExtra().getCouponCode(), String.format(Locale.CHINA, "%d张", count),
                                    MoneyUtils.formatYuan(item.getAmount()), item.getCouponExtra().getDealTitle()));
                        } else if (item.getPayDetailType() == PayDetailTypeEnum.KUAISHOU_CASH.getType()) {
                            if (orderDetail.isUnionTableChild()) {
                                Integer kuaishouDishCount = parseKuaishouCount(item.getExtra());

                                if (kuaishouDishCount == null) {
                                    continue;
                                }

                                count = kuaishouDishCount;
                            } else {
                                KuaiShouCashPayDetail extra = JsonUtils.fromJson(item.getPayDetail(),
                                        KuaiShouCashPayDetail.class);
                                count = extra != null && extra.getCount() != null ? extra.getCount() : 0;
                            }

                            kuaishouCount = totalCouponCount + count;
                            // 快手现金支付支付详情
                            result.add(new DetailRow(item.getCouponExtra().getCouponCode(), String.format(Locale.CHINA, "%d张", count),
                                    MoneyUtils.formatYuan(item.getAmount()), item.getCouponExtra().getDealTitle()));
                        } else {
                            // Any other detail type is one coupon: it counts as 1 and its row is
                            // inserted at index 0, so these rows sit above the card rows in
                            // reverse order of the pay list.
                            if (item.getCouponExtra() == null) {
                                continue;
                            }

                            kuaishouCount = totalCouponCount + 1;
                            result.add(0, new DetailRow(item.getCouponExtra().getCouponCode(), "1张", MoneyUtils.formatYuan(item.getAmount()),
                                    item.getCouponExtra().getDealTitle()));
                        }

                        totalCouponCount = kuaishouCount;
                    }
                }

                // The summary joins only the nonzero totals with "+", in the order 张, 次, 份.
                // Example: totals 0, 3 and 1 give "3次+1份"; all zero gives an empty string.
                String couponText = "";

                if (totalCouponCount > 0) {
                    couponText = String.format(Locale.CHINA, "%d张", totalCouponCount);
                }

                if (totalCashCount > 0) {

                    if (!StringUtils2.isEmpty(couponText)) {
                        couponText += "+";
                    }

                    couponText += String.format(Locale.CHINA, "%d次", totalCashCount);
                }

                if (totalDishCount > 0) {

                    if (!StringUtils2.isEmpty(couponText)) {
                        couponText += "+";
                    }

                    couponText += String.format(Locale.CHINA, "%d份", totalDishCount);
                }

                // 在最上面加一行汇总，数量例如："2张+2次+2份"
                result.add(0, new DetailRow(PayHelper.getCouponTitle(payType.getTypeId()), couponText,
                        MoneyUtils.formatYuan(totalAmount), ""));
            }
        }

        return result;
    }

    private PayDetailItem buildPayDetailItem(OrderInStoreDetail orderDetail, OrderPay pay) {
        PayDetailItem item;
        // Turns one PAY record into a PayDetailItem carrying payed amount, detail type and detail
        // JSON, with the coupon extra's deal title replaced by the status label. When the extra
        // does not parse, an empty coupon code and a label built from an empty title are used, and
        // the raw extra is not copied onto the item.
        OrderPayExtraHelper.CouponExtra payResult = OrderPayExtraHelper.parseCouponExtra(pay.getExtra());

        if (payResult != null) {
            Logger2.info(LOG_TAG, "assembleMTGroupPay result = " + payResult);
            String statusLabel = buildPayStatusLabel(payResult.getDealTitle(), pay, orderDetail);
            payResult.setDealTitle(statusLabel);
            item = new PayDetailItem(payResult, pay.getPayed());
            item.setPayDetailType(pay.getPayDetailType());
            item.setPayDetail(pay.getPayDetail());
            item.setExtra(pay.getExtra());
        } else {
            Logger2.error(LOG_TAG, "assembleMTGroupPay result is null(脏数据)");
            payResult = new OrderPayExtraHelper.CouponExtra();
            payResult.setCouponCode("");
            payResult.setDealTitle(buildPayStatusLabel("", pay, orderDetail));
            item = new PayDetailItem(payResult, pay.getPayed());
            item.setPayDetailType(pay.getPayDetailType());
            item.setPayDetail(pay.getPayDetail());
        }

        return item;
    }

    private Integer parseKuaishouCount(String extra) {
        // Returns null when the JSON does not parse; callers then skip the item or fall back to a
        // count of 1.
        UnionTableKuaishouExtraVO kuaishouDishPayExtraVO = JsonUtils.fromJson(extra, UnionTableKuaishouExtraVO.class);
        return kuaishouDishPayExtraVO != null ? kuaishouDishPayExtraVO.getKuaishouCount() : null;
    }

    private List<ImmutableTriple<String, String, String>> buildThirdPartyIncomeRows(OrderInStoreDetail orderDetail,
                                                                                    PayTypeEnum payType) {
        // Sums income per deal title and detail type over every record of the pay type, not only
        // PAY records, along with a signed coupon count. Records whose coupon extra does not parse
        // are ignored.
        List<ImmutableTriple<String, String, String>> result = null;

        if (!CollectionUtils2.isEmpty(orderDetail.getCurrentShowPayList())) {
            Map<DealTitleKey, KeyValue<Long, Integer>> thirdIncome = new LinkedHashMap<>();

            for (OrderPay pay : orderDetail.getCurrentShowPayList()) {
                if (pay.getPayType() != payType.getTypeId()) {
                    continue;
                }

                OrderPayExtraHelper.CouponExtra payExtra = OrderPayExtraHelper.parseCouponExtra(pay.getExtra());

                if (payExtra == null) {
                    continue;
                }

                String dealTitle = payExtra.getDealTitle();
                DealTitleKey dealTitleKey = new DealTitleKey(dealTitle, pay.getPayDetailType());

                // For a known key, income is added and the count moves by the record's count: up
                // for positive income, down otherwise, including income of exactly 0. A zero sum
                // removes the key. Example: a KOUBEI_CARD PAY with income 3000 and count 2 stores
                // (3000, 2); a refund with income -1500 and count 1 leaves (1500, 1), shown as
                // "1份".
                if (thirdIncome.containsKey(dealTitleKey)) {
                    KeyValue<Long, Integer> record = thirdIncome.get(dealTitleKey);
                    long count = record.value;
                    long expense = getPayIncome(pay);
                    long amount = record.key + expense;

                    if (amount == 0) {
                        thirdIncome.remove(dealTitleKey);
                    } else {
                        int payCount = 1;

                        // 抠呗/抖音支付,记录详情份数/次数
                        if (pay.getPayDetailType() == PayDetailTypeEnum.KOUBEI_CARD.getType() || pay.getPayDetailType()
                                == PayDetailTypeEnum.DOUYIN_CARD.getType()) {
                            payCount = getPayCount(orderDetail, pay);
                        }

                        if (pay.getPayDetailType() == PayDetailTypeEnum.KUAISHOU_CASH.getType() || pay.getPayDetailType()
                                == PayDetailTypeEnum.KUAISHOU_DISH.getType()) {
                            payCount = getKuaishouPayCount(orderDetail, pay);
                        }

                        // 更新份数或者次数
                        count = expense > 0 ? count + payCount : count - payCount;
                        thirdIncome.put(dealTitleKey, KeyValue.of(amount, (int) count));
                    }
                } else {
                    // A new key is stored only for nonzero income, with the count negated when
                    // income is negative; an exception while reading a KOUBEI_CARD or DOUYIN_CARD
                    // count skips that record.
                    if (getPayIncome(pay) != ZERO_AMOUNT) {
                        // 抠呗/抖音支付,记录详情份数/次数
                        if (pay.getPayDetailType() == PayDetailTypeEnum.KOUBEI_CARD.getType() || pay
                                .getPayDetailType() == PayDetailTypeEnum.DOUYIN_CARD.getType()) {
                            try {
                                int payCount = getPayCount(orderDetail, pay);
                                payCount = getPayIncome(pay) < 0 ? -payCount : payCount;
                                thirdIncome.put(dealTitleKey, KeyValue.of(getPayIncome(pay), payCount));

                            } catch (Exception e) {
                                continue;
                            }
                        } else if (pay.getPayDetailType() == PayDetailTypeEnum.KUAISHOU_CASH.getType()
                                || pay.getPayDetailType() == PayDetailTypeEnum.KUAISHOU_DISH.getType()) {
                            int payCount = getKuaishouPayCount(orderDetail, pay);
                            payCount = getPayIncome(pay) < 0 ? -payCount : payCount;
                            thirdIncome.put(dealTitleKey, KeyValue.of(getPayIncome(pay), payCount));
                        } else {
                            // 第三方券支付
                            thirdIncome.put(dealTitleKey, KeyValue.of(getPayIncome(pay), 1));
                        }
                    }
                }
            }

            result = new ArrayList<>();

            // An empty map yields null, not the empty list created just before.
            if (CollectionUtils2.isMapEmpty(thirdIncome)) {
                result = null;
            } else {
                for (Map.Entry<DealTitleKey, KeyValue<Long, Integer>> entry : thirdIncome.entrySet()) {
                    // The unit follows the key's detail type: 份 for KOUBEI_CARD, 次 for DOUYIN_CARD
                    // and 张 for all others.
                    String rowValue2 =
                            entry.getKey().payDetailType == PayDetailTypeEnum.KOUBEI_CARD.getType() ?
                                    OrderDisplayUtils.format("%d份", entry.getValue().value) :
                                    entry.getKey().payDetailType == PayDetailTypeEnum.DOUYIN_CARD.getType() ?
                                            OrderDisplayUtils.format("%d次", entry.getValue().value) :
                                            OrderDisplayUtils.format("%d张", entry.getValue().value);
                    result.add(ImmutableTriple.of(OrderDisplayUtils.format("%s收入：", entry.getKey().dealTitle), MoneyUtils
                            .formatYuan(entry.getValue().key), rowValue2));
                }
            }
        }

        return result;
    }

    /**
     * A union table child reads the count from the union extra for KOUBEI_CARD or DOUYIN_CARD and
     * falls back to 1 when it cannot be read or the type is neither. Other orders read the pay
     * detail as KoubeiCardPayDetailVO for either type, and any exception there, including from a
     * null parse result, gives 1.
     */
    private int getPayCount(OrderInStoreDetail orderDetail, OrderPay pay) {
        if (orderDetail.isUnionTableChild()) {
            if (pay.getPayDetailType() == PayDetailTypeEnum.KOUBEI_CARD.getType()) {
                UnionTableKoubeiExtraVO extra = JsonUtils.fromJson(pay.getExtra(),
                        UnionTableKoubeiExtraVO.class);

                if (extra != null) {
                    return extra.getKoubeiCount();
                }
            } else if (pay.getPayDetailType() == PayDetailTypeEnum.DOUYIN_CARD.getType()) {
                UnionTableDouyinExtraVO extra = JsonUtils.fromJson(pay.getExtra(),
                        UnionTableDouyinExtraVO.class);

                if (extra != null) {
                    return extra.getDouyinCount();
                }
            }
        } else {
            try {
                KoubeiCardPayDetailVO vo = JsonUtils.fromJson(pay.getPayDetail(),
                        KoubeiCardPayDetailVO.class);
                return vo.getCount();
            } catch (Exception e) {
                return 1; // 默认值
            }
        }

        return 1;
    }

    private int getKuaishouPayCount(OrderInStoreDetail orderDetail, OrderPay pay) {
        // Same fallback rule for Kuaishou: a union child uses the union extra, other orders the
        // dish or cash pay detail by detail type, and 1 is returned whenever no count can be read.
        if (orderDetail.isUnionTableChild()) {
            Integer kuaishouCount = parseKuaishouCount(pay.getExtra());
            if (kuaishouCount != null) {
                return kuaishouCount;
            }
        } else if (pay.getPayDetailType() == PayDetailTypeEnum.KUAISHOU_DISH.getType()) {
            KuaiShouDishPayDetail extra = JsonUtils.fromJson(pay.getPayDetail(), KuaiShouDishPayDetail.class);
            if (extra != null && extra.getCount() != null) {
                return extra.getCount();
            }
        } else if (pay.getPayDetailType() == PayDetailTypeEnum.KUAISHOU_CASH.getType()) {
            KuaiShouCashPayDetail extra = JsonUtils.fromJson(pay.getPayDetail(), KuaiShouCashPayDetail.class);
            if (extra != null && extra.getCount() != null) {
                return extra.getCount();
            }
        }
        return 1;
    }

    private List<KeyValue<String, String>> buildThirdPartyCouponRowsKv(List<OrderPay> pays, PayTypeEnum payType) {
        // Sums expense per deal title for valid records of the pay type whose coupon extra parses;
        // unlike the income rows the key ignores the detail type. Zero running sums are removed
        // and an empty map gives null. Values are formatted unsigned here and flipped later by
        // negateAmounts.
        List<KeyValue<String, String>> result = null;

        if (!CollectionUtils2.isEmpty(pays)) {
            Map<String, Long> thirdDiscount = new LinkedHashMap<>();

            for (OrderPay pay : filterValidPays(pays)) {
                if (pay.getPayType() != payType.getTypeId()) {
                    continue;
                }

                OrderPayExtraHelper.CouponExtra payResult = OrderPayExtraHelper.parseCouponExtra(pay.getExtra());

                if (payResult != null) {
                    String dealTitle = payResult.getDealTitle();

                    if (thirdDiscount.containsKey(dealTitle)) {
                        long record = thirdDiscount.get(dealTitle);
                        long amount = pay.getExpense() + record;

                        if (amount == 0) {
                            thirdDiscount.remove(dealTitle);
                        } else {
                            thirdDiscount.put(dealTitle, amount);
                        }
                    } else {
                        if (pay.getExpense() != 0L) {
                            thirdDiscount.put(dealTitle, pay.getExpense());
                        }
                    }
                }
            }

            result = new ArrayList<>();

            if (CollectionUtils2.isMapEmpty(thirdDiscount)) {
                result = null;
            } else {
                for (Map.Entry<String, Long> entry : thirdDiscount.entrySet()) {
                    result.add(KeyValue.of(OrderDisplayUtils.format("%s优惠：", entry.getKey()), MoneyUtils.formatYuan(entry
                            .getValue())));
                }
            }
        }

        return result;
    }

    private List<KeyValue<String, String>> buildOfflineVoucherDiscountRows(List<OrderPay> pays) {
        // Same summing as buildThirdPartyCouponRowsKv, but over offline voucher cash and dish
        // records keyed by pay type name, with no coupon extra required.
        List<KeyValue<String, String>> result = null;

        if (!CollectionUtils2.isEmpty(pays)) {
            Map<String, Long> thirdDiscount = new LinkedHashMap<>();

            for (OrderPay pay : pays) {
                if (pay.getPayDetailType() != PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType() && pay.getPayDetailType
                        () != PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType()) {
                    continue;
                }

                String dealTitle = pay.getPayTypeName();

                if (thirdDiscount.containsKey(dealTitle)) {
                    long record = thirdDiscount.get(dealTitle);
                    long amount = pay.getExpense() + record;

                    if (amount == 0) {
                        thirdDiscount.remove(dealTitle);
                    } else {
                        thirdDiscount.put(dealTitle, amount);
                    }
                } else {
                    if (pay.getExpense() != 0L) {
                        thirdDiscount.put(dealTitle, pay.getExpense());
                    }
                }
            }

            result = new ArrayList<>();

            if (CollectionUtils2.isMapEmpty(thirdDiscount)) {
                result = null;
            } else {
                for (Map.Entry<String, Long> entry : thirdDiscount.entrySet()) {
                    result.add(KeyValue.of(OrderDisplayUtils.format("%s优惠：", entry.getKey()), MoneyUtils.formatYuan(entry
                            .getValue())));
                }
            }
        }

        return result;
    }

    /**
     * 线下券支付行：线下券支付与退款按支付方式分组后生成
     */
    private List<ImmutableTriple<String, String, String>> buildOfflineVoucherPayRows(OrderInStoreDetail orderDetail) {
        // Because && binds tighter than ||, the predicate accepts offline voucher PAY records and
        // every REFUND record of any type. Records are keyed by pay type name; a group with only
        // refunds produces no rows because rows come from its PAY records. Null is returned for an
        // empty shown list.
        return CollectionUtils2.isEmpty(orderDetail.getCurrentShowPayList()) ?
                null :
                p.a(orderDetail.getCurrentShowPayList())
                        .a((OrderPay pay) -> pay.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType()
                                && pay.getType() == OrderPayTypeEnum.PAY
                                || pay.getPayDetailType() == PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType()
                                && pay.getType() == OrderPayTypeEnum.PAY
                                || pay.getType() == OrderPayTypeEnum.REFUND)
                        .i((OrderPay pay) -> pay.getPayTypeName())
                        .b((Map.Entry<String, List<OrderPay>> entry) -> entry.getValue())
                        .a((List<OrderPay> groupPays) -> !CollectionUtils2.isEmpty(groupPays))
                        .c((List<OrderPay> groupPays) -> buildOfflineVoucherGroupRows(orderDetail, groupPays))
                        .i();
    }

    private p<ImmutableTriple<String, String, String>> buildOfflineVoucherGroupRows(OrderInStoreDetail orderDetail,
                                                                                    List<OrderPay> groupPays) {
        // Splits a group's payments into those referenced by some refund's related pay number and
        // those that are not; each non-empty set becomes one row, the unrelated set first.
        List<OrderPay> refunds = p.a(groupPays).a((OrderPay pay) -> pay.getType() == OrderPayTypeEnum.REFUND).i();
        List<OrderPay> payments = p.a(groupPays).a((OrderPay pay) -> pay.getType() == OrderPayTypeEnum.PAY).i();
        List<OrderPay> relatedPays = p.a(payments)
                .a((OrderPay pay) -> p.a(refunds)
                        .f((OrderPay refund) -> StringUtils2.isEqual(refund.getRelatedPayNo(), pay.getPayNo())))
                .i();
        List<OrderPay> unrelatedPays = p.a(payments)
                .a((OrderPay pay) -> !p.a(refunds)
                        .f((OrderPay refund) -> StringUtils2.isEqual(refund.getRelatedPayNo(), pay.getPayNo())))
                .i();
        List<ImmutableTriple<String, String, String>> rows = new ArrayList<>();

        if (!CollectionUtils2.isEmpty(unrelatedPays)) {
            // The row takes title, detail type and status from the first payment and sums payed
            // over the set. Example: three unrelated cash vouchers of 1000 each give amount 3000
            // and a count text from "%1d张 %2s元/张" with 3 and the formatted deal value; dish
            // vouchers show only "3张", other types nothing.
            String title = unrelatedPays.get(0).getPayTypeName() + "：";
            long amount = p.a(unrelatedPays).a((OrderPay pay) -> pay.getPayed()).g();
            AbstractOrderPayDetail orderPayDetail = OrderPayDetailUtils.getOrderPayDetail(
                    (com.sankuai.sjst.rms.ls.order.bo.OrderPay) OrderConverter.payConverter().to(unrelatedPays.get(0)));
            String countText;
            if (orderPayDetail instanceof OfflineVoucherCashPayDetail) {
                long dealValue = ((OfflineVoucherCashPayDetail) orderPayDetail).getOrderPayRule().getDealValue();
                countText = OrderDisplayUtils.format("%1d张 %2s元/张", unrelatedPays.size(), MoneyUtils.formatYuanOf(dealValue));
            } else {
                countText = orderPayDetail instanceof OfflineVoucherDishPayDetail
                        ? OrderDisplayUtils.format("%d张", unrelatedPays.size()) : "";
            }
            // Count text and status text are joined by a space even when either one is empty.
            String statusText = countText + " " + buildPayStatusText(unrelatedPays.get(0), orderDetail);
            rows.add(ImmutableTriple.of(title, MoneyUtils.formatYuan(amount), statusText));
        }

        if (!CollectionUtils2.isEmpty(relatedPays)) {
            // Refunded payments get their own row in the same layout, so the first one's status
            // text can show the refund state.
            String title = relatedPays.get(0).getPayTypeName() + "：";
            long amount = p.a(relatedPays).a((OrderPay pay) -> pay.getPayed()).g();
            AbstractOrderPayDetail orderPayDetail = OrderPayDetailUtils.getOrderPayDetail(
                    (com.sankuai.sjst.rms.ls.order.bo.OrderPay) OrderConverter.payConverter().to(relatedPays.get(0)));
            String countText;
            if (orderPayDetail instanceof OfflineVoucherCashPayDetail) {
                long dealValue = ((OfflineVoucherCashPayDetail) orderPayDetail).getOrderPayRule().getDealValue();
                countText = OrderDisplayUtils.format("%1d张 %2s元/张", relatedPays.size(), MoneyUtils.formatYuanOf(dealValue));
            } else {
                countText = orderPayDetail instanceof OfflineVoucherDishPayDetail
                        ? OrderDisplayUtils.format("%d张", relatedPays.size()) : "";
            }
            String statusText = countText + " " + buildPayStatusText(relatedPays.get(0), orderDetail);
            rows.add(ImmutableTriple.of(title, MoneyUtils.formatYuan(amount), statusText));
        }

        return p.a(rows);
    }

    private List<ImmutableTriple<String, String, String>> buildOfflineVoucherIncomeRows(OrderInStoreDetail orderDetail) {
        // Sums income per pay type name for offline voucher records, with a count moving by one
        // per record: +1 for income of zero or more, -1 for negative. Example: two payments of
        // 1000 and a refund of -1000 give (1000, 1), shown as "1张". New keys need nonzero income
        // and a zero total removes the key.
        List<OrderPay> pays = orderDetail.getCurrentShowPayList();
        List<ImmutableTriple<String, String, String>> result = null;

        if (!CollectionUtils2.isEmpty(pays)) {
            Map<String, KeyValue<Long, Integer>> thirdIncome = new LinkedHashMap<>();

            for (OrderPay pay : pays) {
                if (pay.getPayDetailType() != PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType() && pay.getPayDetailType
                        () != PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType()) {
                    continue;
                }

                String dealTitle = pay.getPayTypeName();

                if (thirdIncome.containsKey(dealTitle)) {
                    KeyValue<Long, Integer> record = thirdIncome.get(dealTitle);
                    long amount = record.key + getPayIncome(pay);
                    int count = record.value;

                    if (amount == 0) {
                        thirdIncome.remove(dealTitle);
                    } else {
                        count = getPayIncome(pay) >= 0 ? count + 1 : count - 1;
                        thirdIncome.put(dealTitle, KeyValue.of(amount, count));
                    }
                } else {
                    if (getPayIncome(pay) != ZERO_AMOUNT) {
                        thirdIncome.put(dealTitle, KeyValue.of(getPayIncome(pay), 1));
                    }
                }
            }

            if (CollectionUtils2.isMapEmpty(thirdIncome)) {
                result = null;
            } else {
                result = new ArrayList<>(thirdIncome.size());

                for (Map.Entry<String, KeyValue<Long, Integer>> entry : thirdIncome.entrySet()) {
                    result.add(ImmutableTriple.of(OrderDisplayUtils.format("%s收入：", entry.getKey()), MoneyUtils
                            .formatYuan(entry.getValue().key), OrderDisplayUtils.format("%d张", entry.getValue().value)));
                }
            }
        }

        return result;
    }

    /**
     * 获取当前展示的支付列表（仅支付记录）
     */
    private List<OrderPay> getCurrentShowPays(OrderInStoreDetail orderDetail) {
        // Null rather than empty when the shown list is empty; the summary, CRM and gift card
        // builders test for that before anything else.
        return CollectionUtils2.isEmpty(orderDetail.getCurrentShowPayList()) ?
                null :
                FluentIterable.from(orderDetail.getCurrentShowPayList())
                        .filter(pay -> pay.getType() == OrderPayTypeEnum.PAY)
                        .toList();
    }

    /**
     * 构建支付行状态文案
     */
    final String buildPayStatusText(OrderPay orderPay, OrderInStoreDetail orderDetail) {
        // A PAYING record returns the PAYING name immediately, without looking at refunds or
        // manual confirmation.
        if (orderPay.getStatus() == OrderPayStatusEnum.PAYING) {
            return OrderPayStatusEnum.PAYING.getName();
        }

        String statusName;
        // 关联的退款记录，用于判断总的支付状态
        List<OrderPay> miniPays = findRelatedPays(orderPay, orderDetail);

        // With no linked refunds only manual confirmation produces text: a manual PAID or manual
        // PAY_FAIL gets its own message, anything else is empty.
        if (CollectionUtils2.isEmpty(miniPays)) {
            // 先判断是否是人工确认支付状态
            statusName = orderPay.isManual() && orderPay.getStatus() == OrderPayStatusEnum.PAID
                    ? OrderDisplayUtils
                    .format("人工确认支付成功") : orderPay.isManual() && orderPay.getStatus() == OrderPayStatusEnum
                    .PAY_FAIL ? OrderDisplayUtils.format("人工确认支付失败") : "";
        } else {
            // Linked refunds are summed per status and each total compared with this pay's payed
            // amount. Example: payed 5000 and a CANCEL refund of 5000 give " 退款成功"; a refund of
            // 2000 gives the formatted 2000 and " 部分退款成功". Several statuses are appended in
            // HashMap order.
            Map<OrderPayStatusEnum, Long> refundAmounts = new HashMap<>();

            for (OrderPay miniPay : miniPays) {
                if (refundAmounts.get(miniPay.getStatus()) == null) {
                    refundAmounts.put(miniPay.getStatus(), miniPay.getPayed());
                } else {
                    long amount = refundAmounts.get(miniPay.getStatus()) + miniPay.getPayed();
                    refundAmounts.put(miniPay.getStatus(), amount);
                }
            }

            StringBuilder statusStr = new StringBuilder();

            for (Map.Entry<OrderPayStatusEnum, Long> entry : refundAmounts.entrySet()) {
                OrderPayStatusEnum key = entry.getKey();
                long value = entry.getValue();

                String oneStatusStr = key == OrderPayStatusEnum.CANCEL ? OrderDisplayUtils.format(" 退款成功") : key.getName();
                if (value != orderPay.getPayed()) {
                    // 金额不相等，说明是部分退款
                    oneStatusStr = formatPartialRefund(key, value);
                }

                statusStr.append(oneStatusStr);
            }

            statusName = statusStr.toString();
        }

        return statusName;
    }

    private String formatPartialRefund(OrderPayStatusEnum key, long value) {
        // CANCEL reads "<amount> 部分退款成功"; any other status reads "<amount> 部分<status name>", the
        // amount formatted in yuan.
        return key == OrderPayStatusEnum.CANCEL ? OrderDisplayUtils.format("%1$s 部分退款成功", MoneyUtils.formatYuan(value))
                : OrderDisplayUtils.format("%1$s 部分%2$s", MoneyUtils.formatYuan(value), key.getName());
    }

    private String buildPayStatusLabel(String dealTitle, OrderPay orderPay,
                                       OrderInStoreDetail orderDetail) {
        // Same PAYING and manual rules as buildPayStatusText, but without refunds the deal title
        // itself is returned, and with refunds only the first linked one counts.
        if (orderPay.getStatus() == OrderPayStatusEnum.PAYING) {
            return OrderPayStatusEnum.PAYING.getName();
        }

        String statusLabel;
        // 关联的退款记录，用于判断总的支付状态
        List<OrderPay> miniPays = findRelatedPays(orderPay, orderDetail);

        if (CollectionUtils2.isEmpty(miniPays)) {
            // 先判断是否是人工确认支付状态
            statusLabel = orderPay.isManual() && orderPay.getStatus() == OrderPayStatusEnum.PAID
                    ? OrderDisplayUtils
                    .format("人工确认支付成功") : orderPay.isManual() && orderPay.getStatus() == OrderPayStatusEnum
                    .PAY_FAIL ? OrderDisplayUtils.format("人工确认支付失败") : dealTitle;
        } else {
            // Example: title T, payed 3000 and a first refund with CANCEL status of 1000 give "T
            // 退款成功-部分退款：" plus the formatted 1000; a refund of 3000 gives just "T 退款成功".
            OrderPay miniPay = miniPays.get(0);
            String innerLabel = miniPay.getStatus() == OrderPayStatusEnum.CANCEL ? OrderDisplayUtils.format
                    ("%s 退款成功", dealTitle) :
                    miniPay.getStatus().getName();

            // 金额不相等，说明是部分退款
            if (miniPay.getPayed() != orderPay.getPayed()) {
                statusLabel = OrderDisplayUtils.format("%1$s-部分退款：%2$s", innerLabel, MoneyUtils.formatYuan(miniPay
                        .getPayed()));
            } else {
                statusLabel = innerLabel;
            }
        }

        return statusLabel;
    }

    /**
     * 券计量方式 Summary：数量+计量
     * 样式如下
     * * 抵价券 10张 30元/张
     * * 菜品券 10张
     * * 折扣券 10张 7折/张
     *
     * @return 例如"2张 3元/张"/"2张"/"2张 3折/张" 等
     */
    private String formatCouponSummary(OrderDiscountInfo info, int couponCount) {
        // The text depends on the coupon sub mode and is empty for any other. Example: a cash
        // coupon with discountAmount 3000 and count 2 gives "2张 30元/张"; a discount coupon with
        // rate 7 and count 10 gives "10张 7折/张".
        String quotaSummary = "";

        if (info.subModeValue == CouponTypeEnum.CASHCOUPON.getType()) {  //抵价券
            quotaSummary = couponCount + "张 " + MoneyUtils.formatYuanOf(info.discountAmount) + "元/张";  //单位为分，展示为元
        } else if (info.subModeValue == CouponTypeEnum.DISHCOUPON.getType()) {  //菜品券
            quotaSummary = couponCount + "张";
        } else if (info.subModeValue == CouponTypeEnum.DISCOUNTCOUPON.getType()) {  //折扣券
            quotaSummary = couponCount + "张 " + info.discountRate + "折/张";
        }
        return quotaSummary;
    }

    private List<OrderPay> findRelatedPays(OrderPay originPay, OrderInStoreDetail orderDetail) {
        // Linked refunds are REFUND records pointing at this pay: by related pay number when the
        // refund has one, otherwise by sharing the trade number. Payment status text, CRM balance
        // status and coupon labels all depend on this match.
        return p.b(orderDetail.getCurrentShowPayList())
                .a((OrderPay pay) -> pay.getType() == OrderPayTypeEnum.REFUND)
                .a((OrderPay pay) -> StringUtils2.isEmpty(pay.getRelatedPayNo())
                        ? StringUtils2.isEqual(pay.getTradeNo(), originPay.getTradeNo())
                        : StringUtils2.isEqual(pay.getRelatedPayNo(), originPay.getPayNo()))
                .i();
    }

    /**
     * 获取支付收入
     */
    protected long getPayIncome(OrderPay orderPay) {
        // A null pay yields ZERO_AMOUNT instead of failing.
        return orderPay != null ? orderPay.getIncome() : ZERO_AMOUNT;
    }

    private List<OrderPay> filterValidPays(List<OrderPay> payList) {
        // Converts to the order BO type, drops records that OrderPayUtils.filterInvalidOrderPay
        // rejects, and converts the rest back; null or empty input is returned unchanged.
        if (!CollectionUtils2.isEmpty(payList)) {
            List<com.sankuai.sjst.rms.ls.order.bo.OrderPay> paysFiltered = OrderPayUtils.filterInvalidOrderPay(
                    OrderConverter.payConverter().toList(payList));
            payList = OrderConverter.payConverter().fromList(paysFiltered);
        }

        return payList;
    }

    /**
     * Income map key that keeps one deal title apart when it appears under different pay detail
     * types, so the units 份, 次 and 张 are never mixed in one row.
     */
    private static class DealTitleKey {
        public String dealTitle;
        public int payDetailType;

        public DealTitleKey(String dealTitle, int payDetailType) {
            this.dealTitle = dealTitle;
            this.payDetailType = payDetailType;
        }

        @Override
        public boolean equals(Object obj) {
            // Equality compares dealTitle with StringUtils2.isEqual and payDetailType directly;
            // hashCode hashes the same two fields, so lookups in the LinkedHashMap stay
            // consistent.
            if (obj instanceof DealTitleKey) {
                return StringUtils2.isEqual(dealTitle, ((DealTitleKey) obj).dealTitle) && payDetailType == ((DealTitleKey)
                        obj).payDetailType;
            }

            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(dealTitle, payDetailType);
        }
    }
}
