/*
 * Turns an order's payment records into the rows of a mobile checkout payment list, and answers
 * related questions about those records. buildOrderPayBeans sorts the order's pays by creation
 * time. It keeps successful pays together with their related refunds, keeps change pays and some
 * unpaid or in-progress pays, then merges voucher pays and group purchase pays that share a trade
 * number into single rows whose amounts are summed. toggleExpand later inserts or removes the sub
 * rows under one row, built from that row's groupPurchasePays or relatedRefundsPays, and flips its
 * isExpand flag. Other helpers compute the amount left after refunds, read coupon codes, classify
 * a pay query result, list coupon discounts and work out point-deduction limits.
 */
package com.sankuai.ng.checkout.mobile.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.adapter.CouponAdapter.CouponItem2;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.bean.TradeRecordVo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.transfer.OrderPayExtraHelper;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;
import com.sankuai.sjst.rms.order.calculator.common.PointLimitRuleTypeEnum;
import com.sankuai.sjst.rms.order.calculator.util.CalculateUtil;
import com.sankuai.sjst.rms.order.calculator.util.point.PointResult;
import com.sankuai.sjst.rms.order.calculator.util.point.PointRule;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 移动端流水关联工具类。
 */
public final class OrderPayHelper {

    /**
     * Status and label texts shown in sub rows. The four balance labels head the deposit and gift
     * amount lines that addDepositSubItem adds for stored-value member pays.
     */
    public static final String UNKNOWN_STATUS_LABEL = "未知状态";
    public static final String PAID_LABEL = "支付成功";
    public static final String REFUND_SUCCESS_LABEL = "退款成功";
    public static final String DEPOSIT_CONSUME_LABEL = "储值余额消费";
    public static final String GIFT_CONSUME_LABEL = "赠送余额消费";
    public static final String DEPOSIT_REFUND_LABEL = "储值余额退款";
    public static final String GIFT_REFUND_LABEL = "赠送余额退款";

    /**
     * Tag for every Logger2 call in this class.
     */
    private static final String LOG_TAG = "MobilePayHelper";

    /**
     * Values stored in OrderPayBean.parseState by addGroupPurchaseSubItem and returned by
     * getPayResultState. 0 is never used as a state here.
     */
    public static final int STATE_PAYING = 1;
    public static final int STATE_REFUNDING = 2;
    public static final int STATE_PARTIAL_PAID = 3;
    public static final int STATE_MIXED = 4;

    /**
     * Static helpers only; no instances.
     */
    private OrderPayHelper() {
    }

    /**
     * Chooses the title by pay type: PAY gets the pay-name string and CHANGE gets the change
     * string. A null pay, a REFUND pay or any other type gets an empty string.
     */
    public static String getPayTitle(OrderPay orderPay) {
        if (orderPay == null) {
            return "";
        } else if (orderPay.getType() == OrderPayTypeEnum.PAY) {
            return buildPayTitle(orderPay);
        } else if (orderPay.getType() == OrderPayTypeEnum.CHANGE) {
            return getChangeTitle(orderPay);
        } else {
            return "";
        }
    }

    /**
     * Formats the pay-name resource with the display name from MobilePayTypeHelper. Any pay that
     * is not of type PAY gets an empty string, so it can also be called on its own.
     */
    public static String buildPayTitle(OrderPay orderPay) {
        if (orderPay != null && orderPay.getType() == OrderPayTypeEnum.PAY) {
            return ResourceUtils.getString(R.string.nw_checkout_order_pay_name, MobilePayTypeHelper.getPayDisplayNameOf(orderPay));
        }
        return "";
    }

    /**
     * 构建流水beans
     * 1. 构建beans
     * 2. 合并会员流水
     * 3. 合并团购流水
     *
     * @param order 订单对象
     * @return 支付流水list
     */
    public static List<OrderPayBean> buildOrderPayBeans(Order order) {
        // The order matters. buildPayBeans pairs each successful pay with its refunds first, so
        // the two merge steps work on finished beans. Voucher merging runs before group purchase
        // merging.
        List<OrderPayBean> list = buildPayBeans(order);
        list = mergeMemberPays(list);
        list = mergeGroupPurchases(list);
        return list;
    }

    /**
     * 点击展开折叠
     *
     * @param list     列表数据
     * @param expItem  折叠项
     */
    public static List<OrderPayBean> toggleExpand(List<OrderPayBean> list, OrderPayBean expItem) {
        // isExpand holds the row's current state. A row that is already expanded has its sub rows
        // removed, and a collapsed row has them inserted. In both cases the result is a new list
        // and the flag is flipped.
        if (list == null || expItem == null) {
            return list;
        }

        if (expItem.isExpand) {
            return expandPayBeans(list, expItem);
        } else {
            return collapsePayBeans(list, expItem);
        }
    }

    /**
     * Despite its name, this drops the sub rows of an expanded row. Every row is copied until
     * expItem, which is matched by identity. The rows after it are skipped until the first non-sub
     * row, which is kept, and the outer loop then resumes copying. Example: [A, a1, a2, B] with A
     * expanded gives [A, B].
     */
    private static List<OrderPayBean> expandPayBeans(List<OrderPayBean> list, OrderPayBean expItem) {
        ArrayList<OrderPayBean> payBeans = new ArrayList<>();
        Iterator<OrderPayBean> iter = list.iterator();
        while (iter.hasNext()) {
            OrderPayBean payBean = iter.next();
            payBeans.add(payBean);
            if (payBean == expItem) {
                while (iter.hasNext()) {
                    OrderPayBean item = iter.next();
                    if (!item.isSubItem) {
                        payBeans.add(item);
                        break;
                    }
                }
                // The flag is flipped only after the sub rows have been skipped, so later toggles
                // see the new state.
                payBean.isExpand = !payBean.isExpand;
            }
        }
        return payBeans;
    }

    /**
     * Inserts expItem's sub rows right after it, matching by equals rather than identity. Every
     * other row is copied unchanged.
     */
    private static List<OrderPayBean> collapsePayBeans(List<OrderPayBean> list, OrderPayBean expItem) {
        ArrayList<OrderPayBean> payBeans = new ArrayList<>();
        for (OrderPayBean payBean : list) {
            payBeans.add(payBean);
            if (payBean != null && payBean.equals(expItem)) {
                addSubItems(expItem, payBeans);
                payBean.isExpand = !payBean.isExpand;
            }
        }
        return payBeans;
    }

    /**
     * The sub row builders are tried in a fixed order and the first one that handles the pay type
     * wins. Group purchase rows get no title row. Every other row first gets a title row counting
     * its records, then trade record rows, member deposit rows, and finally generic refund rows.
     */
    private static void addSubItems(OrderPayBean expItem, ArrayList<OrderPayBean> payBeans) {
        if (addGroupPurchaseItems(expItem, payBeans)) {
            return;
        }
        // The title is added before the type checks below. A row that none of them handle
        // therefore still gets a title, even if no sub rows follow.
        addRecordTitle(expItem, payBeans);
        if (addTradeRecordItems(expItem, payBeans)) {
            return;
        }
        if (addRecordSubItems(expItem, payBeans)) {
            return;
        }
        // This is the last step. It adds rows only when the pay has related refunds.
        addRefundSubItems(expItem, payBeans);
    }

    /**
     * When there are no related refunds this adds nothing and returns false. Otherwise it adds one
     * record row for the original pay, followed by one for each refund in list order.
     */
    public static boolean addRefundSubItems(OrderPayBean expItem, ArrayList<OrderPayBean> payBeans) {
        if (CollectionUtils.isEmpty(expItem.relatedRefundsPays)) {
            return false;
        }
        addTradeRecordSubItem(payBeans, expItem.orderPay);
        if (expItem.relatedRefundsPays != null) {
            for (OrderPay pay : expItem.relatedRefundsPays) {
                addTradeRecordSubItem(payBeans, pay);
            }
        }
        return true;
    }

    /**
     * 统一处理需要记录类型的子类型
     *
     * @param expItem  expItem 展开的item
     * @param payBeans 数据底座
     * @return true 是需要记录的类型，添加了子明细 否则为false
     */
    public static boolean addRecordSubItems(OrderPayBean expItem, ArrayList<OrderPayBean> payBeans) {
        // Handles member pays only. It returns false without touching payBeans for any other type,
        // so addSubItems can fall through to the next builder.
        boolean result = true;

        // One deposit row is added for the pay itself, then one for each related refund.
        if (PayHelper.isCrmPayType(expItem.orderPay.getPayType())) {
            // 会员支付子流水
            addDepositSubItem(payBeans, expItem.orderPay);
            // 会员支付退款子流水
            if (expItem.relatedRefundsPays != null) {
                for (OrderPay pay : expItem.relatedRefundsPays) {
                    addDepositSubItem(payBeans, pay);
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Builds a record row with time, status text and the amount prefixed by the money symbol. For
     * stored-value member pays it also adds a deposit and gift breakdown read from the pay's extra
     * JSON.
     */
    private static void addDepositSubItem(ArrayList<OrderPayBean> payBeans, OrderPay orderPay) {
        OrderPayBean item = new OrderPayBean(orderPay);
        item.isSubItem = true;
        item.isCommonSubRecord = true;
        TradeRecordVo recordVo = new TradeRecordVo();
        recordVo.setTime(orderPay.getModifyTime());
        recordVo.setStatusStr(getStatusText(orderPay.getStatus()));
        recordVo.setAmountStr(ResourceUtils.getString(R.string.nw_common_money_symbol) + MoneyUtils.formatMoney(orderPay.getPayed()));
        recordVo.setTime(orderPay.getModifyTime());

        OrderPayExtraHelper.MemberPayExtra extra = OrderPayExtraHelper.parseMemberPayExtra(orderPay.getExtra());
        OrderPayStatusEnum status = orderPay.getStatus();
        // PAID or PAYING rows get the consume labels. A REFUNDING row gets no breakdown, and every
        // other status, such as CANCEL, gets the refund labels. Pays that are not stored-value get
        // no breakdown at all.
        if (PayHelper.isCrmStorePayType(orderPay.getPayType())) {
            if (status == OrderPayStatusEnum.PAID || status == OrderPayStatusEnum.PAYING) {
                recordVo.addSubInfo(new Pair<>(DEPOSIT_CONSUME_LABEL, MoneyUtils.formatMoney(Long.valueOf(extra.getDepositMoney()))));
                recordVo.addSubInfo(new Pair<>(GIFT_CONSUME_LABEL, MoneyUtils.formatMoney(Long.valueOf(extra.getGiftMoney()))));
            } else if (status != OrderPayStatusEnum.REFUNDING) {
                recordVo.addSubInfo(new Pair<>(DEPOSIT_REFUND_LABEL, MoneyUtils.formatMoney(Long.valueOf(extra.getDepositMoney()))));
                recordVo.addSubInfo(new Pair<>(GIFT_REFUND_LABEL, MoneyUtils.formatMoney(Long.valueOf(extra.getGiftMoney()))));
            }
        }
        item.commonSubRecord = recordVo;
        payBeans.add(item);
    }

    /**
     * 团购支付和存在团购的退款订单的处理
     *
     * @param expItem  展开的item
     * @param payBeans 数据底座
     * @return true 是团购流水 否则是false
     */
    private static boolean addGroupPurchaseItems(OrderPayBean expItem, ArrayList<OrderPayBean> payBeans) {
        // Returns true for any group purchase row, even one whose groupPurchasePays is null. This
        // stops addSubItems from adding a title or refund rows for such a row.
        boolean result;
        if (PayHelper.isGroupPayType(expItem.orderPay.getPayType())) {
            result = true;
            if (expItem.groupPurchasePays == null) {
                return true;
            }
            // groupPurchasePays is filled by addGroupPurchaseBean during mergeGroupPurchases. Each
            // pay in it becomes one parsed sub row.
            for (OrderPay pay : expItem.groupPurchasePays) {
                addGroupPurchaseSubItem(payBeans, pay);
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Builds a parsed sub row showing the coupon code and amount. The code may be null when the
     * extra data cannot be read.
     */
    private static void addGroupPurchaseSubItem(ArrayList<OrderPayBean> payBeans, OrderPay pay) {
        OrderPayBean item = new OrderPayBean(pay);
        item.isSubItem = true;
        item.isParsed = true;
        item.parseName = getCouponCode(pay);
        item.parsePayCount = pay.getPayed();
        // PAYING maps to STATE_PAYING. REFUNDING maps to STATE_REFUNDING, and the pay is also
        // stored as the row's only related refund so that getRefundingPays can find it. Other
        // statuses leave parseState at the bean's default.
        if (pay.getStatus() == OrderPayStatusEnum.PAYING) {
            item.parseState = STATE_PAYING;
        } else if (pay.getStatus() == OrderPayStatusEnum.REFUNDING) {
            item.parseState = STATE_REFUNDING;
            item.relatedRefundsPays = new ArrayList<>();
            item.relatedRefundsPays.add(pay);
        }
        payBeans.add(item);
    }

    /**
     * Handles the pay types that MobilePayTypeHelper counts as trade-record pays, adding rows in
     * the same order as addRecordSubItems. It returns false without changes for other types.
     */
    public static boolean addTradeRecordItems(OrderPayBean expItem, ArrayList<OrderPayBean> payBeans) {
        boolean result = true;

        if (PayHelper.isScanOrThirdPartyPayType(expItem.orderPay.getPayType())) {
            // 支付记录
            addTradeRecordSubItem(payBeans, expItem.orderPay);

            // 退款记录
            if (expItem.relatedRefundsPays != null) {
                for (OrderPay pay : expItem.relatedRefundsPays) {
                    addTradeRecordSubItem(payBeans, pay);
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Same record row as addDepositSubItem, but without the balance breakdown.
     */
    private static void addTradeRecordSubItem(ArrayList<OrderPayBean> payBeans, OrderPay pay) {
        OrderPayBean item = new OrderPayBean(pay);
        item.isSubItem = true;
        item.isCommonSubRecord = true;
        TradeRecordVo recordVo = new TradeRecordVo();
        recordVo.setTime(pay.getModifyTime());
        recordVo.setStatusStr(getStatusText(pay.getStatus()));
        recordVo.setAmountStr(ResourceUtils.getString(R.string.nw_common_money_symbol) + MoneyUtils.formatMoney(pay.getPayed()));
        item.commonSubRecord = recordVo;
        payBeans.add(item);
    }

    /**
     * 添加子流水记录的标题
     *
     * @param expItem  展开的item
     * @param payBeans 数据底座
     */
    private static void addRecordTitle(OrderPayBean expItem, ArrayList<OrderPayBean> payBeans) {
        // The title row wraps the same OrderPay as the expanded row and carries only the record
        // count text.
        OrderPayBean item = new OrderPayBean(expItem.orderPay);
        item.isSubItem = true;
        item.isCommonSubRecordTitle = true;

        // The count is one for the pay plus one per related refund. Example: two refunds gives "共
        // 3 笔记录"; a null or empty list gives 1.
        item.commonSubRecordTitle = MessageFormat.format("共 {0} 笔记录",
                CollectionUtils2.isEmpty(expItem.relatedRefundsPays) ? 1 : expItem.relatedRefundsPays.size() + 1);
        payBeans.add(item);
    }

    /**
     * CANCEL is shown as a successful refund, because refunds found by findRefundPays are treated
     * as done when cancelled. A null status gets the unknown label, and any status not handled
     * here uses the enum's own name.
     */
    private static String getStatusText(OrderPayStatusEnum status) {
        if (status == null) {
            return UNKNOWN_STATUS_LABEL;
        }
        if (status == OrderPayStatusEnum.CANCEL) {
            return REFUND_SUCCESS_LABEL;
        }
        if (status == OrderPayStatusEnum.PAID) {
            return PAID_LABEL;
        }
        return status.getName();
    }

    /**
     * Subtracts only the refunds whose status is CANCEL, which are treated as completed. Refunds
     * in any other status are logged and ignored. Example: paid 10000 with a CANCEL refund of 3000
     * and a REFUNDING refund of 2000 leaves 7000. A null pay gives 0.
     */
    public static long calculateRemainingPayed(OrderPay orderPay, List<OrderPay> refunds) {
        if (orderPay == null) {
            return 0;
        }
        long payed = orderPay.getPayed();

        if (CollectionUtils2.isEmpty(refunds)) {
            return payed;
        }

        for (OrderPay pay : refunds) {
            if (pay.getStatus() == OrderPayStatusEnum.CANCEL) {
                payed -= pay.getPayed();
            } else {
                Logger2.info(LOG_TAG, "金额计算忽略退款中、退款失败流水:{}", pay);
            }
        }

        Logger2.info(LOG_TAG, "该支付流水：" + orderPay.getTradeNo() + " 剩余金额为(分):" + payed);
        return payed;
    }

    /**
     * Only CHANGE pays get a title; every other case returns an empty string.
     */
    public static String getChangeTitle(OrderPay orderPay) {
        if (orderPay == null || orderPay.getType() != OrderPayTypeEnum.CHANGE) {
            return "";
        }
        return ResourceUtils.getString(R.string.nw_checkout_order_change_custom, MobilePayTypeHelper.getPayDisplayNameOf(orderPay));
    }

    /**
     * 构造流水列表项。
     * 成功的支付流水将其关联的退款流水打包到该项，找零流水单独成项，其余流水被忽略。
     *
     * @param order 订单对象
     */
    @NonNull
    public static List<OrderPayBean> buildPayBeans(Order order) {
        // Expects a non-null order. A null or empty pay list gives an empty, mutable list.
        List<OrderPayBean> orderPayBeans = new ArrayList<>();

        List<OrderPay> rawOrderPays = order.getPays();
        if (rawOrderPays == null || rawOrderPays.isEmpty()) {
            return orderPayBeans;
        }

        // 按照流水创建时间排序
        List<OrderPay> orderPays = new ArrayList<>(rawOrderPays);
        // Sorts a copy in ascending creation time. Equal times keep their original order because
        // Collections.sort is stable.
        Collections.sort(orderPays, OrderPayHelper::compareByCreatedTime);

        // The order's own pay list is then refilled with the sorted copy. As a side effect, the
        // order keeps this sorted order after the call.
        rawOrderPays.clear();
        rawOrderPays.addAll(orderPays);

        // Each pay is handled by its type. PAID pays carry their related refunds. Unpaid debtor
        // pays, and in-progress online, member, group purchase and (when enabled) bank card pays,
        // stand alone. Change pays stand alone. Every other pay, including all REFUND pays, is
        // only logged, because refunds reach the list through the pay they belong to.
        for (OrderPay orderPay : rawOrderPays) {
            if (orderPay.getType() == OrderPayTypeEnum.PAY) {
                if (orderPay.getStatus() == OrderPayStatusEnum.PAID) {
                    // findRelatedPays never returns null. This means the null test on the next
                    // line always passes, and only the pay type decides whether the filtering
                    // runs.
                    List<OrderPay> refundPays = findRelatedPays(orderPay.getTradeNo(), order);
                    // A group purchase trade can cover several coupons. Refunds that share the
                    // trade number but carry a different coupon code are removed, and so are
                    // refunds whose code cannot be read.
                    if (refundPays != null && PayHelper.isGroupPayType(orderPay.getPayType())) {
                        // 团购流水只保留券码相同的关联流水
                        Iterator<OrderPay> iter = refundPays.iterator();
                        while (iter.hasNext()) {
                            OrderPay pay = iter.next();
                            if (!isSameCouponCode(orderPay, pay)) {
                                iter.remove();
                            }
                        }
                    }
                    // 成功的支付流水，附带其关联流水
                    OrderPayBean normalPay = new OrderPayBean(orderPay, refundPays);
                    orderPayBeans.add(normalPay);
                } else if (orderPay.getPayType() == PayTypeEnum.DEBTOR_PAY.getTypeId() && orderPay.getStatus() == OrderPayStatusEnum.UNPAID) {
                    // 未支付的挂账流水单独保留
                    OrderPayBean normalPay = new OrderPayBean(orderPay);
                    orderPayBeans.add(normalPay);
                } else if (PayHelper.isScanPayCapable(orderPay.getPayType()) && orderPay.getStatus() == OrderPayStatusEnum.PAYING) {
                    // 线上支付支付中状态处理
                    OrderPayBean normalPay = new OrderPayBean(orderPay);
                    orderPayBeans.add(normalPay);
                } else if (PayHelper.isCrmPayType(orderPay.getPayType()) && orderPay.getStatus() == OrderPayStatusEnum.PAYING) {
                    // 会员支付支付中状态处理
                    OrderPayBean normalPay = new OrderPayBean(orderPay);
                    orderPayBeans.add(normalPay);
                } else if (PayHelper.isGroupPayType(orderPay.getPayType()) && orderPay.getStatus() == OrderPayStatusEnum.PAYING) {
                    // 团购支付支付中状态处理
                    OrderPayBean normalPay = new OrderPayBean(orderPay);
                    orderPayBeans.add(normalPay);
                } else if (PayHelper.isBankCardPayType(orderPay.getPayType()) && orderPay.getStatus() == OrderPayStatusEnum.PAYING && MobilePayTypeHelper.isSupportBankCardPay()) {
                    // 银行卡支付支付中状态处理
                    OrderPayBean normalPay = new OrderPayBean(orderPay);
                    orderPayBeans.add(normalPay);
                } else {
                    Logger2.warn(LOG_TAG, "被忽略的支付流水：{}", orderPay);
                }

            } else if (orderPay.getType() == OrderPayTypeEnum.CHANGE) {
                OrderPayBean changePay = new OrderPayBean(orderPay);
                orderPayBeans.add(changePay);
            } else {
                Logger2.info(LOG_TAG, "忽略退款流水：{}", orderPay);
            }
        }

        return orderPayBeans;
    }

    /**
     * Orders pays by their createdTime values, ascending.
     */
    private static int compareByCreatedTime(OrderPay orderPay1, OrderPay orderPay2) {
        return Long.compare(orderPay1.getCreatedTime(), orderPay2.getCreatedTime());
    }

    /**
     * 查找某支付流水当前的所有关联退款流水，只保留指定支付类型的流水。
     *
     * @param payTradeNo 支付流水交易号
     * @param order      订单对象
     * @return 关联退款流水
     */
    private static List<OrderPay> findRelatedPays(String payTradeNo, Order order) {
        // Starts from the CANCEL and REFUNDING refunds with the same trade number. It skips null
        // entries and keeps only pay types that one of the listed PayHelper or MobilePayTypeHelper
        // checks accepts. The result is always a new list, which may be empty.
        List<OrderPay> refundPays = findRefundPays(payTradeNo, order);

        List<OrderPay> relatedPays = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(refundPays)) {
            for (OrderPay pay : refundPays) {
                if (pay == null) {
                    continue;
                }
                if (PayHelper.isSmartPosPayType(pay.getPayType()) ||
                        PayHelper.isScanOrThirdPartyPayType(pay.getPayType()) ||
                        PayHelper.isBankCardPayType(pay.getPayType()) ||
                        PayHelper.isCrmPayType(pay.getPayType()) ||
                        PayHelper.isGroupPayType(pay.getPayType()) ||
                        PayHelper.isThirdOtherPayType(pay.getPayType()) ) {
                    relatedPays.add(pay);
                }
            }
        }

        return relatedPays;
    }

    /**
     * Collects the REFUND pays with this trade number whose status is CANCEL or REFUNDING, in the
     * order's list order. A null order, an empty trade number or no pays gives an empty list.
     */
    public static List<OrderPay> findRefundPays(String payTradeNo, Order order) {
        List<OrderPay> refundPays = new ArrayList<>();
        if (order != null && !TextUtils.isEmpty(payTradeNo)) {
            List<OrderPay> orderPays = order.getPays();
            if (!CollectionUtils2.isEmpty(orderPays)) {
                for (OrderPay refundPay : orderPays) {
                    if (TextUtils.equals(refundPay.getTradeNo(), payTradeNo) &&
                            refundPay.getType() == OrderPayTypeEnum.REFUND &&
                            (refundPay.getStatus() == OrderPayStatusEnum.CANCEL ||
                                    refundPay.getStatus() == OrderPayStatusEnum.REFUNDING)) {
                        refundPays.add(refundPay);
                    }
                }
            }
        }

        return refundPays;
    }

    /**
     * A code that cannot be read never matches, so a pay with no readable code has no matching
     * refunds.
     */
    private static boolean isSameCouponCode(OrderPay orderPay, OrderPay refundPay) {
        String pay = getCouponCode(orderPay);
        String refund = getCouponCode(refundPay);
        return pay != null && pay.equals(refund);
    }

    /**
     * 获取团购流水的券码
     *
     * @param orderPay 流水
     * @return 券码，无法获取时为null
     */
    public static String getCouponCode(OrderPay orderPay) {
        // Only group purchase pays with non-empty extra data are read; every other pay gives null.
        if (orderPay == null || !PayHelper.isGroupPayType(orderPay.getPayType())
                || TextUtils.isEmpty(orderPay.getExtra())) {
            return null;
        }
        String couponCode = null;
        try {
            // 按券类型取encryptedCode或couponCode
            Map<String, String> info = JsonUtils.fromJson(orderPay.getExtra(), HashMap.class);
            if (PayHelper.isKoubeiType(orderPay.getPayType())) {
                couponCode = info.get("encryptedCode");
            } else {
                couponCode = info.get("couponCode");
            }
        } catch (Exception e) {
            Logger2.warn(LOG_TAG, "group purchase coupon code parse failed. cause: \n", e);
        }
        return couponCode;
    }

    /**
     * Null-safe way to read the pay number.
     */
    public static String getPayNo(OrderPay orderPay) {
        if (orderPay == null) {
            return null;
        }
        return orderPay.getPayNo();
    }

    /**
     * 按支付明细类型筛选出的流水，交易号相同的合并为一项，并在名称中标注笔数
     *
     * @param payBeans 流水列表项
     * @return 合并后的流水列表项
     */
    public static List<OrderPayBean> mergeMemberPays(List<OrderPayBean> payBeans) {
        // Beans whose pay detail type is not a voucher type pass through in place. Each voucher
        // bean is merged into the first earlier result bean that has the same trade number: the
        // pay number is added to that bean's payNoList and its amount is added to that bean's
        // payed.
        List<OrderPayBean> mergeMemberPays = new ArrayList<>();

        for (OrderPayBean payBean : payBeans) {
            OrderPay pay = payBean.orderPay;
            if (!PayHelper.isOfflineVoucherDetail(PayDetailTypeEnum.getByType(pay.getPayDetailType()))) {
                mergeMemberPays.add(payBean);
                continue;
            }
            boolean handle = false;
            for (OrderPayBean itemBean : mergeMemberPays) {
                OrderPay itemPay = itemBean.orderPay;
                if (TextUtils.equals(pay.getTradeNo(), itemPay.getTradeNo())) {
                    itemBean.payNoList.add(payBean.orderPay.getPayNo());
                    long itemPayed = itemPay.getPayed();
                    itemPayed += pay.getPayed();
                    itemPay.setPayed(itemPayed);
                    handle = true;
                    break;
                }
            }

            if (!handle) {
                // The first voucher bean for a trade is deep copied. Adding amounts later then
                // changes the copy's OrderPay and not the bean that came from buildPayBeans.
                OrderPayBean memberPayBean = deepCopy(payBean);
                memberPayBean.payNoList = new ArrayList<>();
                memberPayBean.payNoList.add(memberPayBean.orderPay.getPayNo());
                mergeMemberPays.add(memberPayBean);
            }
        }

        // The name is set only once all merging is done, so it can include the final count.
        // Example: two voucher pays of 1000 and 500 under one trade number end up as one row
        // paying 1500, and its name is formatted with count 2.
        for (OrderPayBean payBean : mergeMemberPays) {
            OrderPay orderPay = payBean.orderPay;
            if (PayHelper.isOfflineVoucherDetail(PayDetailTypeEnum.getByType(orderPay.getPayDetailType()))) {
                if (!CollectionUtils2.isEmpty(payBean.payNoList)) {
                    String payName = ResourceUtils.getString(R.string.nw_checkout_voucher_pay_trade, orderPay.getPayTypeName(), payBean.payNoList.size());
                    payBean.orderPay.setPayTypeName(payName);
                }
            }
        }

        return mergeMemberPays;
    }

    /**
     * 团购流水按交易号合并
     * 1. 支付中的流水直接合并；
     * 2. 存在退款中关联流水的，以第一条退款中流水合并；
     * 3. 其余流水直接合并；
     * 合并项的金额为其所含团购流水金额之和。
     *
     * @param payBeans 流水列表项
     * @return 合并后的流水列表项
     */
    public static List<OrderPayBean> mergeGroupPurchases(List<OrderPayBean> payBeans) {
        // Beans that are not group purchases pass through unchanged. Group purchase beans are
        // grouped by trade number through groupPurchseMap, whose values are the same bean objects
        // that sit in the returned list.
        List<OrderPayBean> orderPayBeans = new ArrayList<>();
        Map<String, OrderPayBean> groupPurchseMap = new HashMap<>();

        for (OrderPayBean payBean : payBeans) {
            OrderPay orderPay = payBean.orderPay;
            if (!PayHelper.isGroupPayType(orderPay.getPayType())) {
                orderPayBeans.add(payBean);
                continue;
            }
            // An in-progress pay has no refunds to consider, so it joins its group as it is.
            if (orderPay.getStatus() == OrderPayStatusEnum.PAYING) {
                addGroupPurchaseBean(orderPayBeans, groupPurchseMap, payBean);
                continue;
            }

            boolean findRefunding = false;
            // A paid bean with a REFUNDING refund joins its group through that first refund
            // instead of the pay itself. The merged row then shows the refund in progress.
            if (!CollectionUtils2.isEmpty(payBean.relatedRefundsPays)) {
                for (int i = 0; i < payBean.relatedRefundsPays.size(); i++) {
                    OrderPay refunPay = payBean.relatedRefundsPays.get(i);
                    if (OrderPayStatusEnum.REFUNDING == refunPay.getStatus()) {
                        // 退款中的流水按团购流水合并
                        addGroupPurchase(orderPayBeans, groupPurchseMap, payBean.relatedRefundsPays.get(i));
                        findRefunding = true;
                        break;
                    }
                }
            }

            if (findRefunding) {
                continue;
            }
            addGroupPurchaseBean(orderPayBeans, groupPurchseMap, payBean);
        }

        // Runs after every bean is grouped. Each merged row's amount is replaced by the sum of the
        // pays in its group. Example: two 3000 pays under one trade number gives 6000.
        for (OrderPayBean bean : groupPurchseMap.values()) {
            List<OrderPay> groupPays = bean.groupPurchasePays;
            if (!CollectionUtils2.isEmpty(groupPays)) {
                long payCount = 0;
                for (OrderPay orderPay : groupPays) {
                    payCount += orderPay.getPayed();
                }
                bean.orderPay.setPayed(payCount);
            }
        }

        return orderPayBeans;
    }

    /**
     * 添加团购流水(退款流水转为团购流水)
     */
    private static void addGroupPurchase(List<OrderPayBean> orderPayBeans, Map<String, OrderPayBean> groupPurchseMap, OrderPay groupPay) {
        // Wraps the refund pay in a new bean so it can be grouped the same way as a pay bean.
        OrderPayBean purchaseBean = new OrderPayBean(groupPay);
        addGroupPurchaseBean(orderPayBeans, groupPurchseMap, purchaseBean);
    }

    /**
     * 添加团购流水(支付流水)，同一交易号的流水合并到同一项
     */
    private static void addGroupPurchaseBean(List<OrderPayBean> orderPayBeans, Map<String, OrderPayBean> groupPurchseMap, OrderPayBean groupPay) {
        // The key is the trade number, even though the local is named couponNo. The first bean
        // with a given key is deep copied into a new merged row with empty group and refund lists
        // and is added to the output. Later beans only add their pay to that row's group.
        OrderPayBean bean = null;
        OrderPay orderPay = groupPay.orderPay;
        String couponNo = orderPay.getTradeNo();
        if (groupPurchseMap.containsKey(couponNo)) {
            bean = groupPurchseMap.get(couponNo);
            bean.groupPurchasePays.add(groupPay.orderPay);
        } else {
            // 深拷贝一份作为合并项
            bean = deepCopy(groupPay);
            bean.groupPurchasePays = new ArrayList<>();
            bean.relatedRefundsPays = new ArrayList<>();
            bean.orderPay.setPayed(orderPay.getPayed());
            bean.groupPurchasePays.add(groupPay.orderPay);
            groupPurchseMap.put(couponNo, bean);
            orderPayBeans.add(bean);
        }
        // A PAYING or REFUNDING member overwrites the merged row's status, so the last such member
        // in list order decides it. REFUNDING members are also kept as the row's refunds, which
        // getRefundingPays reads.
        if (orderPay.getStatus() == OrderPayStatusEnum.PAYING) {
            bean.orderPay.setStatus(orderPay.getStatus());
        } else if (orderPay.getStatus() == OrderPayStatusEnum.REFUNDING) {
            bean.orderPay.setStatus(orderPay.getStatus());
            bean.relatedRefundsPays.add(orderPay);
        }
    }

    /**
     * 团购项中支付中的流水
     */
    public static List<OrderPayBean> getPayingGroupPays(OrderPayBean groupPurchasePayBean) {
        // Wraps each PAYING pay in the row's group list in a new bean. A null bean or empty group
        // gives an empty list.
        List<OrderPayBean> payingPays = new ArrayList<>();
        if (groupPurchasePayBean != null) {
            if (!CollectionUtils2.isEmpty(groupPurchasePayBean.groupPurchasePays)) {
                for (OrderPay orderPay : groupPurchasePayBean.groupPurchasePays) {
                    if (orderPay.getStatus() == OrderPayStatusEnum.PAYING) {
                        payingPays.add(new OrderPayBean(orderPay));
                    }
                }
            }
        }
        return payingPays;
    }


    /**
     * Copies the object by writing it to JSON and reading it back as its runtime class. The copy
     * holds only what survives that round trip, and a null source gives null.
     */
    public static <T> T deepCopy(Object src) {
        if (src == null) {
            return null;
        }
        String json = JsonUtils.toJson(src);
        return (T) JsonUtils.fromJson(json, src.getClass());
    }

    /**
     * Classifies a pay query result. A null response or an empty payList gives STATE_PAYING, and
     * so does any entry that is still PAYING. When every entry is PAY_FAIL or UNPAID, the result
     * is STATE_MIXED. Note that isPaying is set to false when a PAYING entry is found.
     */
    public static int getPayResultState(PayQueryResp resp) {
        int payResult = 0;
        if (resp == null || CollectionUtils2.isEmpty(resp.payList)) {
            payResult = STATE_PAYING;
            return payResult;
        }
        boolean isPaying = true;
        for (int i = 0; i < resp.payList.size(); i++) {
            if (resp.payList.get(i).status == OrderPayStatusEnum.PAYING.getStatus().intValue()) {
                isPaying = false;
                break;
            }
        }
        if (!isPaying) {
            payResult = STATE_PAYING;
            return payResult;
        }
        boolean isPaid = true;
        for (int i = 0; i < resp.payList.size(); i++) {
            if (resp.payList.get(i).status != OrderPayStatusEnum.PAID.getStatus().intValue()) {
                isPaid = false;
                break;
            }
        }
        if (isPaid) {
            payResult = STATE_REFUNDING;
            return payResult;
        }
        // Example: statuses {PAY_FAIL, UNPAID} give STATE_MIXED, while {PAID, PAY_FAIL} give
        // STATE_PARTIAL_PAID.
        boolean isMixed = true;
        for (int i = 0; i < resp.payList.size(); i++) {
            if (resp.payList.get(i).status == OrderPayStatusEnum.PAY_FAIL.getStatus().intValue()) {
                continue;
            }
            if (resp.payList.get(i).status == OrderPayStatusEnum.UNPAID.getStatus().intValue()) {
                continue;
            }
            isMixed = false;
            break;
        }
        payResult = isMixed ? STATE_MIXED : STATE_PARTIAL_PAID;
        return payResult;
    }

    /**
     * Wraps each REFUNDING pay in a merged group purchase row's refund list in a new bean. These
     * entries come from addGroupPurchaseBean or addGroupPurchaseSubItem.
     */
    public static List<OrderPayBean> getRefundingPays(OrderPayBean groupPurchase) {
        List<OrderPayBean> refundingPays = new ArrayList<>();
        if (groupPurchase != null && !CollectionUtils2.isEmpty(groupPurchase.relatedRefundsPays)) {
            for (OrderPay refundPay : groupPurchase.relatedRefundsPays) {
                if (refundPay.getStatus() == OrderPayStatusEnum.REFUNDING) {
                    refundingPays.add(new OrderPayBean(refundPay));
                }
            }
        }
        return refundingPays;
    }


    /**
     * 优惠券列表，标记出存在已作废优惠的券
     */
    public static List<CouponItem2> getCouponDiscountItems(Order order) {
        // First collects the coupon ids of coupon discounts whose status is PLACE_INVALID. It then
        // builds one item for each coupon discount and marks it invalid when its coupon id is in
        // that set. Every discount that shares an invalidated coupon's id is therefore flagged,
        // not just the invalid one.
        if (order == null) {
            return new ArrayList<>();
        }
        Set<Object> refundDiscountCoupons = new HashSet<>();
        List<OrderDiscount> refundingCoupons = getCouponDiscounts(order);
        if (!CollectionUtils2.isEmpty(refundingCoupons)) {
            for (OrderDiscount discount : refundingCoupons) {
                if (discount.getStatus() == OrderDiscountStatusEnum.PLACE_INVALID) {
                    // The detail is cast to CouponDetail only for discounts in COUPON mode, and a
                    // missing detail or coupon info is skipped.
                    CouponDetail couponCode = (CouponDetail) discount.getCampaignDetail();
                    if (couponCode != null && couponCode.getCouponInfo() != null) {
                        refundDiscountCoupons.add(couponCode.getCouponInfo().getCouponId());
                    }
                }
            }
        }
        List<CouponItem2> couponDiscountItems = new ArrayList<>();
        List<OrderDiscount> discounts = order.getDiscounts();
        if (!CollectionUtils2.isEmpty(discounts)) {
            for (OrderDiscount discount : discounts) {
                if (discount.getDiscountMode() == DiscountMode.COUPON) {
                    CouponItem2 item = new CouponItem2(discount);
                    CouponDetail couponCode = (CouponDetail) discount.getCampaignDetail();
                    if (couponCode != null && couponCode.getCouponInfo() != null && refundDiscountCoupons.contains(couponCode.getCouponInfo().getCouponId())) {
                        item.descVisible = true;
                    } else {
                        item.descVisible = false;
                    }
                    couponDiscountItems.add(item);
                }
            }
        }
        return couponDiscountItems;
    }

    /**
     * Keeps the order's discounts whose mode is COUPON, in list order. A null order gives an empty
     * list.
     */
    public static List<OrderDiscount> getCouponDiscounts(Order order) {
        if (order == null) {
            return new ArrayList<>();
        }
        List<OrderDiscount> couponDiscounts = new ArrayList<>();
        List<OrderDiscount> refundingCoupons = order.getDiscounts();
        if (!CollectionUtils2.isEmpty(refundingCoupons)) {
            for (OrderDiscount discount : refundingCoupons) {
                if (discount.getDiscountMode() == DiscountMode.COUPON) {
                    couponDiscounts.add(discount);
                }
            }
        }
        return couponDiscounts;
    }

    /**
     * 过滤支付中的流水，排除其它状态的流水
     *
     * @param payBeans 流水列表项
     * @return 支付中的流水列表项
     */
    public static List<OrderPayBean> filterPayingBeans(List<OrderPayBean> payBeans) {
        // Keeps the beans whose own pay is PAYING and skips beans with no pay. Sub pays inside a
        // merged row are not checked.
        List<OrderPayBean> filtered = new ArrayList<>();

        if (!CollectionUtils2.isEmpty(payBeans)) {
            for (OrderPayBean item : payBeans) {
                OrderPay orderPay = item.orderPay;
                if (orderPay != null && orderPay.getStatus() == OrderPayStatusEnum.PAYING) {
                    filtered.add(item);
                }
            }
        }

        return filtered;
    }

    /**
     * Keeps the coupon items whose discount status is PLACE_PAYING and skips null items and items
     * with no discount.
     */
    public static List<CouponItem2> filterPlacePayingDiscounts(List<CouponItem2> discounts) {
        List<CouponItem2> filtered = new ArrayList<>();

        if (!CollectionUtils2.isEmpty(discounts)) {
            for (CouponItem2 item : discounts) {
                if (item != null && item.discount != null && item.discount.getStatus() == OrderDiscountStatusEnum.PLACE_PAYING) {
                    filtered.add(item);
                }
            }
        }

        return filtered;
    }


    /**
     * Works out limits for point-deduction pays. -1 means no limit. Under the
     * receivable-percentage rule, a used deduction amount above the matched maximum sets
     * maxRequireUseMoney to that maximum. Under the max-point rule, used points above the matched
     * maximum set maxUsedMemberPointNum. Example: 500 points used against a maximum of 300 gives a
     * limit of 300.
     */
    public static List<OrderPayBean> buildPointDeductBeans(List<OrderPayBean> beans, com.sankuai.sjst.rms.ls.order.bo.Order proOrder,
                                                           PointRule rule, long receivable) {
        ArrayList<OrderPayBean> result = new ArrayList<>();
        if (CollectionUtils2.isEmpty(beans) || proOrder == null || rule == null) {
            Logger2.warn(LOG_TAG, "empty orderPays or order or pointRule");
            return result;
        }
        long maxRequireUseMoney = -1;
        long maxUsedMemberPointNum = -1;
        if (rule.getPointLimitRuleType() == PointLimitRuleTypeEnum.RECEIVABLE_PERCENTAGE.getCode()) {
            long usedPointAmount = CalculateUtil.getUsedDeductAmount(proOrder);
            if (usedPointAmount > 0) {
                PointResult pointResult = CalculateUtil.matchPoint(proOrder, rule, receivable);
                if (usedPointAmount <= pointResult.getAsAmount()) {
                    maxRequireUseMoney = -1;
                } else {
                    maxRequireUseMoney = pointResult.getAsAmount();
                }
            }
        } else if (rule.getPointLimitRuleType() == PointLimitRuleTypeEnum.MAX_POINT.getCode()) {
            long usedPoint = CalculateUtil.getUsedPoint(proOrder);
            if (usedPoint > 0) {
                PointResult pointVo = CalculateUtil.matchPoint(proOrder, rule, receivable);
                if (usedPoint > pointVo.getAvailablePointNum()) {
                    maxUsedMemberPointNum = pointVo.getAvailablePointNum();
                }
            }
        }
        // Every point-pay bean has both limits written onto it, even when it is not returned. Only
        // beans with at least one limit above -1 are returned.
        for (OrderPayBean payBean : beans) {
            if (payBean == null || payBean.orderPay == null) {
                continue;
            }
            OrderPay orderPay = payBean.orderPay;
            if (PayHelper.isCrmPointPayType(orderPay.getPayType())) {
                payBean.maxUsedMemberPointNum = maxUsedMemberPointNum;
                payBean.maxDeductMoney = maxRequireUseMoney;
                if (maxUsedMemberPointNum > -1 || maxRequireUseMoney > -1) {
                    result.add(payBean);
                }
            }
        }
        return result;
    }

    @Nullable
    public static OrderPay findPayByTradeNo(String tradeNo, Order order) {
        if (order == null || TextUtils.isEmpty(tradeNo)) {
            return null;
        }
        List<OrderPay> orderPays = order.getPays();
        if (CollectionUtils2.isEmpty(orderPays)) {
            return null;
        }
        for (OrderPay orderPay : orderPays) {
            if (TextUtils.equals(orderPay.getTradeNo(), tradeNo)) {
                return orderPay;
            }
        }
        return null;
    }

}
