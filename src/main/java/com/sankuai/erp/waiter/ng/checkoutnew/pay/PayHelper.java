/*
 * Turns an order's payment records (OrderPay) into display beans (OrderPayBean), combines and
 * filters those beans, and works out states and labels for checkout. getPayBeans chooses which
 * records to show by their type (1, 2, other) and status, and attaches online refund records found
 * by trade number. getAllPayBeans adds scan-pay records that are still paying. mergeVoucherPays
 * and mergeGroupPurchasePays then fold front-desk and group-purchase beans into summary beans. The
 * other methods scan an order or a pay query response for paying, refunding or coupon data. Every
 * method first offers its call to PatchProxy and returns PatchProxy's result when it accepts;
 * changeQuickRedirect is the only state the class keeps.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.pay;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.checkoutnew.bean.OrderPayBean;
import com.sankuai.erp.waiter.ng.checkoutnew.ng.CouponAdapter;
import com.sankuai.ng.member.vo.DiscountCertifyCouponVO;
import com.sankuai.erp.waiter.ng.member.utils.MemberDiscountUtils;
import com.sankuai.erp.waiter.ng.tech.util.LogHelper;
import com.sankuai.erp.waiter.ng.tech.util.ObjectConverter;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 收付款流水辅助类。
 */
public final class PayHelper {

    /**
     * Public and static so it can be set from outside the class; it is passed to every
     * PatchProxy.isSupport and accessDispatch call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 支付查询结果枚举值：支付中
     */
    public static final int STATE_PAYING = 1;
    /**
     * 支付查询结果枚举值：支付完全
     */
    public static final int STATE_PAID = 2;
    /**
     * 支付查询结果枚举值：部分结账
     */
    public static final int STATE_PARTIAL = 3;
    /**
     * These hold the same values as STATE_PAYING, STATE_PAID and STATE_PARTIAL. A result of
     * getQueryResultState can therefore be compared against either set; RESULT_FAILED has no
     * STATE_ twin.
     */
    public static final int RESULT_PAYING = 1;
    public static final int RESULT_PAID = 2;
    public static final int RESULT_PARTIAL = 3;
    /**
     * 支付查询结果枚举值：支付失败
     */
    public static final int RESULT_FAILED = 4;

    /**
     * Tag used with LogHelper and AppLog for every log line this class writes.
     */
    private static final String TAG = "PayHelper";

    public PayHelper() {
        // When PatchProxy reports support for this constructor, the work is handed to
        // accessDispatch; otherwise the constructor does nothing.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03fa50f78e8e5c5e138305eed2b8dff1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03fa50f78e8e5c5e138305eed2b8dff1", new Class[0], Void.TYPE);
        }
    }

    /**
     * 获取已经支付的金额
     *
     * @param orderBase
     * @return
     */
    public static long getPayed(OrderBase orderBase) {
        // The same guard opens every method: if PatchProxy accepts the call, its dispatched result
        // is unboxed and returned, and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{orderBase}, null, changeQuickRedirect, true, "4a999af9aed9018a8e1289d7aa2e66f1", 4611686018427387904L, new Class[]{OrderBase.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{orderBase}, null, changeQuickRedirect, true, "4a999af9aed9018a8e1289d7aa2e66f1", new Class[]{OrderBase.class}, Long.TYPE)).longValue();
        }
        // A null order counts as nothing paid, so callers can sum or compare the result without
        // their own null check.
        if (orderBase == null) {
            return 0L;
        }
        return orderBase.payed;
    }

    /**
     * Returns a new mutable list, empty when the order has no pays. Callers must pass a non-null
     * orderTO with a non-null order, because both are read before any check; getAllPayBeans checks
     * this before it calls here.
     */
    @NonNull
    public static List<OrderPayBean> getPayBeans(OrderTO orderTO) {
        if (PatchProxy.isSupport(new Object[]{orderTO}, null, changeQuickRedirect, true, "5190aade668c24bb523cf9b7fdcfab69", 4611686018427387904L, new Class[]{OrderTO.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{orderTO}, null, changeQuickRedirect, true, "5190aade668c24bb523cf9b7fdcfab69", new Class[]{OrderTO.class}, List.class);
        }
        List<OrderPayBean> orderPayBeans = new ArrayList<>();
        List<OrderPay> pays = orderTO.order.pays;
        if (pays == null || pays.isEmpty()) {
            return orderPayBeans;
        }

        // Beans keep the order of order.pays. Within type 1, only the five status and pay-type
        // pairs below produce a bean; any other type-1 record is dropped without a log.
        for (OrderPay pay : pays) {
            if (pay.getType() == 1) {
                if (pay.status == OrderPayStatusEnum.PAID.getStatus()) {
                    // Only type-3 refunds in CANCEL or REFUNDING status with the same trade number
                    // and an online pay type are attached. A paid record with an empty trade
                    // number gets an empty refund list.
                    List<OrderPay> refunds = findRefundPaysOfOnline(pay.getTradeNo(), orderTO);
                    orderPayBeans.add(new OrderPayBean(pay, refunds));
                } else if (pay.getPayType() == PayTypeEnum.DEBTOR_PAY.getTypeId()
                        && pay.status == OrderPayStatusEnum.UNPAID.getStatus()) {
                    orderPayBeans.add(new OrderPayBean(pay));
                } else if (PayTypeHelper.isMemberPayType(pay.getPayType())
                        && pay.status == OrderPayStatusEnum.PAYING.getStatus()) {
                    // 会员待确认支付的数据
                    orderPayBeans.add(new OrderPayBean(pay));
                } else if (PayTypeHelper.isGroupPayType(pay.getPayType())
                        && pay.status == OrderPayStatusEnum.PAYING.getStatus()) {
                    // 美团团购待确认支付的数据
                    orderPayBeans.add(new OrderPayBean(pay));
                } else if (PayTypeHelper.isBankPayType(pay.getPayType())
                        && pay.status == OrderPayStatusEnum.PAYING.getStatus()) {
                    // A new ScanPayRedirectHolder is built for each bank record that is still
                    // paying, and the record is shown only when isPayable returns true.
                    if (new ScanPayRedirectHolder().isPayable()) {
                        orderPayBeans.add(new OrderPayBean(pay));
                    }
                }

            } else if (pay.getType() == 2) {
                orderPayBeans.add(new OrderPayBean(pay));
            } else {
                // Records of any other type, such as the type-3 refunds matched above, are logged
                // and kept out of the list.
                LogHelper.warn(TAG, "忽略退款流水：{}", pay);
            }
        }

        return orderPayBeans;
    }

    /**
     * The null and empty cases return Collections.emptyList(), which cannot be changed. Otherwise
     * the result is a new ArrayList, so callers must not assume the result can always be modified.
     */
    @NonNull
    public static List<OrderPayBean> getAllPayBeans(OrderTO orderTO) {
        if (PatchProxy.isSupport(new Object[]{orderTO}, null, changeQuickRedirect, true, "7b94aa8a2f0d8876d900c689c718c674", 4611686018427387904L, new Class[]{OrderTO.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{orderTO}, null, changeQuickRedirect, true, "7b94aa8a2f0d8876d900c689c718c674", new Class[]{OrderTO.class}, List.class);
        }
        if (orderTO == null || orderTO.order == null) {
            return Collections.emptyList();
        }
        List<OrderPay> pays = orderTO.order.pays;
        if (CollectionUtils.isEmpty((Collection) pays)) {
            return Collections.emptyList();
        }
        // The copy lets the scan-pay records below be appended after everything getPayBeans
        // returns, without changing that list.
        List<OrderPayBean> payBeans = new ArrayList<>(getPayBeans(orderTO));
        for (OrderPay pay : pays) {
            // Keeps only type-1 records whose pay type is a scan pay and whose status is PAYING;
            // each one is wrapped without refund data.
            if (pay.getType() != 1 || !PayTypeHelper.isScanPayType(pay.getPayType()) || pay.status != OrderPayStatusEnum.PAYING.getStatus()) {
                continue;
            }
            OrderPayBean orderPayBean = new OrderPayBean(pay);
            payBeans.add(orderPayBean);
        }

        return payBeans;
    }

    /**
     * 合并凭证流水
     *
     * @param orderPayBeans
     * @return
     */
    public static List<OrderPayBean> mergeVoucherPays(List<OrderPayBean> orderPayBeans) {
        // orderPayBeans and each bean's orderPay must be non-null. Beans that are not front-desk
        // payments pass through at their own position; front-desk beans are grouped by trade
        // number.
        if (PatchProxy.isSupport(new Object[]{orderPayBeans}, null, changeQuickRedirect, true, "6c0d4848268ded00c677cd97013ff4e8", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{orderPayBeans}, null, changeQuickRedirect, true, "6c0d4848268ded00c677cd97013ff4e8", new Class[]{List.class}, List.class);
        }
        List<OrderPayBean> result = new ArrayList<>();
        for (OrderPayBean payBean : orderPayBeans) {
            OrderPay orderPay = payBean.orderPay;
            // findPayType maps the stored int pay type to the value that isFrontDeskPayment
            // checks. Front-desk records are grouped below.
            if (!PayTypeHelper.isFrontDeskPayment(PayTypeHelper.findPayType(orderPay.getPayType()))) {
                result.add(payBean);
                continue;
            }

            boolean merged = false;
            // The search covers only front-desk beans already in the result. TextUtils.equals
            // treats two null trade numbers as equal, so pays without a trade number are merged
            // with each other.
            for (OrderPayBean payBeanNew : result) {
                final OrderPay orderPayNew = payBeanNew.orderPay;
                if (!PayTypeHelper.isFrontDeskPayment(PayTypeHelper.findPayType(orderPayNew.getPayType()))
                        || !TextUtils.equals(orderPay.getTradeNo(), orderPayNew.getTradeNo())) {
                    continue;
                }
                // Example: beans with trade number T and payed 100 (payNo p1) and 50 (payNo p2)
                // become one bean with payed 150 and payNoList [p1, p2]. The sum is written into
                // the orderPay of the bean already in the result.
                payBeanNew.payNoList.add(payBean.orderPay.getPayNo());
                orderPayNew.setPayed(orderPayNew.getPayed() + orderPay.getPayed());
                merged = true;
                break;
            }

            if (merged) {
                continue;
            }

            // The first bean for each trade number is stored as the result of
            // ObjectConverter.convert; later beans add their amounts to this stored bean, not to
            // the bean from the input.
            OrderPayBean newPayBean = (OrderPayBean) ObjectConverter.convert(payBean);
            // A fresh list that starts with only this bean's own payNo, so the count used for the
            // name begins at 1.
            newPayBean.payNoList = new ArrayList<>();
            newPayBean.payNoList.add(newPayBean.orderPay.getPayNo());
            result.add(newPayBean);
        }

        // The names are set in a separate pass after all merging, so the count in each name is the
        // final number of merged records. A single record still gets a name with the count 1.
        for (OrderPayBean payBean : result) {
            final OrderPay orderPay = payBean.orderPay;
            if (PayTypeHelper.isFrontDeskPayment(PayTypeHelper.findPayType(orderPay.getPayType()))) {
                if (!CollectionUtils.isEmpty((Collection) payBean.payNoList)) {
                    // The new name is built from the resource string with the original pay type
                    // name and the number of merged pay numbers.
                    String name = AppUtils.getString(R.string.nw_checkout_voucher_pay_trade, orderPay.getPayTypeName(), payBean.payNoList.size());
                    payBean.orderPay.setPayTypeName(name);
                }
            }
        }
        return result;
    }

    /**
     * 合并美团团购流水
     *
     * @param orderPayBeans
     * @return
     */
    public static List<OrderPayBean> mergeGroupPurchasePays(List<OrderPayBean> orderPayBeans) {
        // Every group-purchase bean that is not PAYING is folded into one bean placed where the
        // first such bean appeared. Paying group beans and all other beans stay in place. Example:
        // G1 payed 30 and G2 payed 20 become one bean with payed 50 and groupPurchasePays
        // [G1.orderPay, G2.orderPay].
        if (PatchProxy.isSupport(new Object[]{orderPayBeans}, null, changeQuickRedirect, true, "043012b869abf0b2a4d7738a8665f8e9", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{orderPayBeans}, null, changeQuickRedirect, true, "043012b869abf0b2a4d7738a8665f8e9", new Class[]{List.class}, List.class);
        }
        List<OrderPayBean> result = new ArrayList<>();

        OrderPayBean mergedGroupPurchasePayBean = null;
        for (OrderPayBean payBean : orderPayBeans) {
            final OrderPay orderPay = payBean.orderPay;
            if (!PayTypeHelper.isGroupPayType(orderPay.getPayType())) {
                result.add(payBean);
                continue;
            }

            // Group purchases still waiting for confirmation stay as separate beans, so each one
            // can be handled on its own.
            if (orderPay.getStatus() == OrderPayStatusEnum.PAYING.getStatus()) {
                result.add(payBean);
                continue;
            }

            if (mergedGroupPurchasePayBean == null) {
                // Only the first bean is converted; its payed value is the starting sum, so it is
                // not added again in the else branch.
                mergedGroupPurchasePayBean = (OrderPayBean) ObjectConverter.convert(payBean);
                mergedGroupPurchasePayBean.groupPurchasePays = new ArrayList<>();
                result.add(mergedGroupPurchasePayBean);
            } else {
                mergedGroupPurchasePayBean.orderPay.setPayed(mergedGroupPurchasePayBean.orderPay.getPayed()
                        + orderPay.getPayed());
            }
            // The original orderPay of each folded bean, including the first, is recorded, even
            // though the amount sum lives on the converted bean.
            mergedGroupPurchasePayBean.groupPurchasePays.add(payBean.orderPay);
        }

        return result;
    }

    public static List<CouponAdapter.CouponItem2> getCouponItems(Order order) {
        // Builds one CouponItem2 for each COUPON-mode discount in order.discounts. An item is
        // preselected when its coupon id also belongs to a coupon discount in PLACE_INVALID
        // status. A null order gives a new empty list.
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "698864d99ec45dcf0abd78f4ea4bd832", 4611686018427387904L, new Class[]{Order.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "698864d99ec45dcf0abd78f4ea4bd832", new Class[]{Order.class}, List.class);
        }
        if (order == null) {
            return new ArrayList<>();
        }

        // 收集状态为 PLACE_INVALID 的券 id
        Set<Long> unPaidCoupons = new HashSet<>();
        // The discounts returned by MemberDiscountUtils may be null or empty; in either case the
        // id set stays empty and no item is preselected.
        List<OrderDiscount> couponDiscounts = MemberDiscountUtils.getCouponDiscounts(order);
        if (!CollectionUtils.isEmpty((Collection) couponDiscounts)) {
            for (OrderDiscount orderDiscount : couponDiscounts) {
                if (orderDiscount.status == OrderDiscountStatusEnum.PLACE_INVALID.getStatus()) {
                    // A detail that fails to parse, or has no couponInfo, adds no id; it does not
                    // stop the loop.
                    DiscountCertifyCouponVO discountCouponVO = JsonUtils.fromJson(orderDiscount.detail, DiscountCertifyCouponVO.class);
                    if (discountCouponVO != null && discountCouponVO.couponInfo != null) {
                        unPaidCoupons.add(discountCouponVO.couponInfo.couponId);
                    }
                }
            }
        }

        List<CouponAdapter.CouponItem2> couponItems = new ArrayList<>();
        final List<OrderDiscount> discounts = order.discounts;
        if (!CollectionUtils.isEmpty((Collection) discounts)) {
            for (OrderDiscount orderDiscount : discounts) {
                if (orderDiscount.mode == DiscountMode.COUPON.getValue()) {
                    CouponAdapter.CouponItem2 couponItem = new CouponAdapter.CouponItem2(orderDiscount);
                    // Each coupon discount's detail is parsed again here, on its own. Example: an
                    // item whose couponId is 5 is selected only if 5 was collected from a
                    // PLACE_INVALID discount above.
                    DiscountCertifyCouponVO discountCouponVO = JsonUtils.fromJson(orderDiscount.detail, DiscountCertifyCouponVO.class);
                    if (discountCouponVO != null && discountCouponVO.couponInfo != null && unPaidCoupons.contains(discountCouponVO.couponInfo.couponId)) {
                        couponItem.selected = true;
                    } else {
                        couponItem.selected = false;
                    }
                    couponItems.add(couponItem);
                }
            }

        }
        return couponItems;
    }

    /**
     * 是否有与交易流水相关的退款流水
     *
     * @param onLinePay
     * @param orderTO
     * @return
     */
    private static boolean hasRefundRecords(OrderPay onLinePay, OrderTO orderTO) {
        // True when findRefundPays finds any CANCEL or REFUNDING type-3 record with the same trade
        // number. Unlike findRefundPaysOfOnline, it does not check the refund's pay type. A null
        // pay returns false.
        if (PatchProxy.isSupport(new Object[]{onLinePay, orderTO}, null, changeQuickRedirect, true, "281d642558b0bdbf1cc02997bca366a6", 4611686018427387904L, new Class[]{OrderPay.class, OrderTO.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{onLinePay, orderTO}, null, changeQuickRedirect, true, "281d642558b0bdbf1cc02997bca366a6", new Class[]{OrderPay.class, OrderTO.class}, Boolean.TYPE)).booleanValue();
        }
        if (onLinePay == null) {
            return false;
        }

        return !CollectionUtils.isEmpty((Collection) findRefundPays(onLinePay.getTradeNo(), orderTO));
    }

    public static long getRemainingPayed(OrderPay onLinePay, List<OrderPay> refundPays) {
        // Starts from onLinePay.payed and subtracts only refunds in CANCEL status. It does not
        // check that the refunds share the pay's trade number, so the caller must pass matching
        // refunds. Example: payed 1000 with a CANCEL refund of 300 and a REFUNDING refund of 200
        // gives 700. The result can go below zero if the cancelled refunds add up to more than
        // payed.
        if (PatchProxy.isSupport(new Object[]{onLinePay, refundPays}, null, changeQuickRedirect, true, "60608e04e22fdc229fb337d76b5deb92", 4611686018427387904L, new Class[]{OrderPay.class, List.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{onLinePay, refundPays}, null, changeQuickRedirect, true, "60608e04e22fdc229fb337d76b5deb92", new Class[]{OrderPay.class, List.class}, Long.TYPE)).longValue();
        }
        if (onLinePay == null) {
            return 0;
        }

        long remainingPayed = onLinePay.payed;
        if (CollectionUtils.isEmpty((Collection) refundPays)) {
            return remainingPayed;
        }

        for (OrderPay refundPay : refundPays) {
            if (refundPay.getStatus() == OrderPayStatusEnum.CANCEL.getStatus()) {
                remainingPayed -= refundPay.payed;
            } else {
                // 若退款处理中、退款失败，则在退款金额中忽略掉
                LogHelper.warn(TAG, "金额计算忽略退款中、退款失败流水:{}", refundPay);
            }
        }
        AppLog.debug(TAG, "该支付流水：" + onLinePay.tradeNo + " 剩余金额为(分):" + remainingPayed);
        return remainingPayed;
    }

    /**
     * 查找支付流水，格式要符合 payStatus=CANCEL or REFUNDING & type=3(退款)
     *
     * @param tradeNo
     * @param orderTO
     * @return
     */
    private static List<OrderPay> findRefundPays(String tradeNo, OrderTO orderTO) {
        // Expects orderTO.order to be non-null once orderTO itself passes the null check. The
        // result is a new mutable list in every path.
        if (PatchProxy.isSupport(new Object[]{tradeNo, orderTO}, null, changeQuickRedirect, true, "7c099ed95df37acf2e59ec1b803d5ae1", 4611686018427387904L, new Class[]{String.class, OrderTO.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{tradeNo, orderTO}, null, changeQuickRedirect, true, "7c099ed95df37acf2e59ec1b803d5ae1", new Class[]{String.class, OrderTO.class}, List.class);
        }
        List<OrderPay> refundPays = new ArrayList<>();

        // An empty or null trade number returns nothing. Without this, TextUtils.equals would
        // match every other record that also has no trade number.
        if (orderTO == null || TextUtils.isEmpty(tradeNo)) {
            return refundPays;
        }

        List<OrderPay> pays = orderTO.order.pays;
        if (CollectionUtils.isEmpty((Collection) pays)) {
            return refundPays;
        }

        // Keeps records of type 3 whose status is CANCEL (finished or failed) or REFUNDING (in
        // progress) and whose trade number equals the one given.
        for (OrderPay refundPay : pays) {
            if (TextUtils.equals(refundPay.tradeNo, tradeNo)
                    && refundPay.type == 3 //退款
                    && (refundPay.status == OrderPayStatusEnum.CANCEL.getStatus() //完成，失败
                    || refundPay.status == OrderPayStatusEnum.REFUNDING.getStatus())) {//处理中
                refundPays.add(refundPay);
            }
        }

        return refundPays;
    }

    private static List<OrderPay> findRefundPaysOfOnline(String tradeNo, OrderTO orderTO) {
        // Narrows findRefundPays to refunds whose pay type is an online type, skipping null
        // entries; getPayBeans uses it for paid type-1 records.
        if (PatchProxy.isSupport(new Object[]{tradeNo, orderTO}, null, changeQuickRedirect, true, "284a595d6421ed77fc8bf6de34a02d8f", 4611686018427387904L, new Class[]{String.class, OrderTO.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{tradeNo, orderTO}, null, changeQuickRedirect, true, "284a595d6421ed77fc8bf6de34a02d8f", new Class[]{String.class, OrderTO.class}, List.class);
        }
        List<OrderPay> refunds = findRefundPays(tradeNo, orderTO);
        List<OrderPay> result = new ArrayList<>();
        if (CollectionUtils.isEmpty((Collection) refunds)) {
            return result;
        }
        for (OrderPay refund : refunds) {
            if (refund != null && PayTypeHelper.isOnlinePayType(refund.getPayType())) {
                result.add(refund);
            }
        }
        return result;
    }

    /**
     * 获取美团团购状态为「待支付」的couponCode
     *
     * @param order
     * @return
     */
    @NonNull
    public static List<String> getGroupCouponCodes(Order order) {
        // Collects, in list order, the couponCode value from the extra JSON of each MT_GROUP
        // record in PAYING status. Records whose code is empty are skipped, and duplicates are
        // kept.
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "2ba033c656c2ee1fcc1ad4da24128ca3", 4611686018427387904L, new Class[]{Order.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "2ba033c656c2ee1fcc1ad4da24128ca3", new Class[]{Order.class}, List.class);
        }
        List<String> result = new ArrayList<>();

        if (order == null) {
            return result;
        }

        final List<OrderPay> pays = order.pays;
        if (CollectionUtils.isEmpty((Collection) pays)) {
            return result;
        }

        for (int i = 0; i < pays.size(); i++) {
            OrderPay orderPay = pays.get(i);
            if (orderPay.getPayType() != PayTypeEnum.MT_GROUP.getTypeId()
                    || orderPay.status != OrderPayStatusEnum.PAYING.getStatus()) {
                continue;
            }
            HashMap<String, String> extra = JsonUtils.fromJson(orderPay.getExtra(), HashMap.class);
            String couponCode = extra.get("couponCode");
            if (!TextUtils.isEmpty(couponCode)) {
                result.add(couponCode);
            }
        }

        return result;
    }

    /**
     * 检查是否有未完成的支付流水
     */
    public static boolean hasUnfinishedPay(Order order) {
        // Returns true at the first record in PAYING or REFUNDING status, of any type, and skips
        // null entries. The warning it logs states that such a record blocks checkout.
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "65e896367f4c9f1914119d2c62a0605f", 4611686018427387904L, new Class[]{Order.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "65e896367f4c9f1914119d2c62a0605f", new Class[]{Order.class}, Boolean.TYPE)).booleanValue();
        }
        if (order == null || CollectionUtils.isEmpty((Collection) order.pays)) {
            return false;
        }

        final List<OrderPay> pays = order.pays;
        for (int i = 0; i < pays.size(); i++) {
            OrderPay orderPay = pays.get(i);
            if (orderPay == null) {
                continue;
            }
            if (orderPay.status == OrderPayStatusEnum.PAYING.getStatus()
                    || orderPay.status == OrderPayStatusEnum.REFUNDING.getStatus()) {
                LogHelper.warn(TAG, "该流水未完成，将会阻断结账操作。{}", orderPay);
                return true;
            }
        }

        return false;
    }

    /**
     * 根据给定的条件过滤收款流水
     *
     * @param filter
     * @param orderPayBeans
     * @return
     */
    @NonNull
    public static List<OrderPayBean> filterRefundingPayBeans(List<OrderPayBean> orderPayBeans, PayTypeFilter filter) {
        // Keeps beans that pass the pay-type filter and have at least one related refund in
        // REFUNDING status. The result is unmodifiable.
        if (PatchProxy.isSupport(new Object[]{orderPayBeans, filter}, null, changeQuickRedirect, true, "0365119dff5c8204b923853acf0378ca", 4611686018427387904L, new Class[]{List.class, PayTypeFilter.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{orderPayBeans, filter}, null, changeQuickRedirect, true, "0365119dff5c8204b923853acf0378ca", new Class[]{List.class, PayTypeFilter.class}, List.class);
        }
        return filterPayBeans(orderPayBeans, filter, PayHelper::isRefunding);
    }

    @NonNull
    public static List<OrderPayBean> filterPayingPayBeans(List<OrderPayBean> orderPayBeans, PayTypeFilter filter) {
        // Keeps beans that pass the pay-type filter and whose own orderPay is in PAYING status.
        // The result is unmodifiable.
        if (PatchProxy.isSupport(new Object[]{orderPayBeans, filter}, null, changeQuickRedirect, true, "f2b7ebac0b4a8d3fc44fc504fee75bfa", 4611686018427387904L, new Class[]{List.class, PayTypeFilter.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{orderPayBeans, filter}, null, changeQuickRedirect, true, "f2b7ebac0b4a8d3fc44fc504fee75bfa", new Class[]{List.class, PayTypeFilter.class}, List.class);
        }
        return filterPayBeans(orderPayBeans, filter, PayHelper::isPaying);
    }

    public static final boolean isRefunding(OrderPayBean payBean) {
        // Only the bean's relatedRefundsPays are checked, so a bean with no refund list is never
        // refunding. payBean itself must be non-null.
        if (PatchProxy.isSupport(new Object[]{payBean}, null, changeQuickRedirect, true, "b655bf2fd9518035c30070e05b7f77bb", 4611686018427387904L, new Class[]{OrderPayBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{payBean}, null, changeQuickRedirect, true, "b655bf2fd9518035c30070e05b7f77bb", new Class[]{OrderPayBean.class}, Boolean.TYPE)).booleanValue();
        }
        final List<OrderPay> refundPays = payBean.relatedRefundsPays;
        if (CollectionUtils.isEmpty((Collection) refundPays)) {
            return false;
        }

        for (OrderPay refundPay : refundPays) {
            if (refundPay.getStatus() == OrderPayStatusEnum.REFUNDING.getStatus()) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isPaying(OrderPayBean payBean) {
        // Looks only at the bean's own record; a missing orderPay counts as not paying.
        if (PatchProxy.isSupport(new Object[]{payBean}, null, changeQuickRedirect, true, "44749692e636968195702ce3e7df4a76", 4611686018427387904L, new Class[]{OrderPayBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{payBean}, null, changeQuickRedirect, true, "44749692e636968195702ce3e7df4a76", new Class[]{OrderPayBean.class}, Boolean.TYPE)).booleanValue();
        }
        if (payBean.orderPay == null) {
            return false;
        }

        final OrderPay pay = payBean.orderPay;
        return pay.getStatus() == OrderPayStatusEnum.PAYING.getStatus();
    }

    /**
     * 获取会员券、储值、积分中状态为「支付中」的交易号
     *
     * @param order
     * @return
     */
    @NonNull
    public static List<String> getMemberPayingTradeNos(Order order) {
        // Trade numbers come from two sources in this order: first, coupon discounts in
        // PLACE_PAYING status whose extra JSON holds a non-empty tradeNo; then store-value and
        // point records in PAYING status. Duplicates are not removed.
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "d4a2b73e712d045d2ba93a6ce3f4b585", 4611686018427387904L, new Class[]{Order.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "d4a2b73e712d045d2ba93a6ce3f4b585", new Class[]{Order.class}, List.class);
        }
        List<String> result = new ArrayList<>();

        if (order == null) {
            return result;
        }

        List<OrderDiscount> couponDiscounts = MemberDiscountUtils.getCouponDiscounts(order);
        for (int i = 0; i < couponDiscounts.size(); i++) {
            OrderDiscount orderDiscount = couponDiscounts.get(i);
            if (orderDiscount.status == OrderDiscountStatusEnum.PLACE_PAYING.getStatus()
                    && !TextUtils.isEmpty(orderDiscount.getExtra())) {
                HashMap<String, String> extra = JsonUtils.fromJson(orderDiscount.getExtra(), HashMap.class);
                String tradeNo = extra.get("tradeNo");
                if (!TextUtils.isEmpty(tradeNo)) {
                    result.add(tradeNo);
                }
            }
        }

        final List<OrderPay> pays = order.pays;
        if (CollectionUtils.isEmpty((Collection) pays)) {
            return result;
        }

        for (int i = 0; i < pays.size(); i++) {
            OrderPay orderPay = pays.get(i);
            // Group-purchase records are skipped before the member pay-type checks.
            if (orderPay.getPayType() == PayTypeEnum.MT_GROUP.getTypeId()) {
                continue;
            }
            if (orderPay.getPayType() == PayTypeEnum.CRM_STORE_PAY.getTypeId()
                    && orderPay.status == OrderPayStatusEnum.PAYING.getStatus()) {
                // The record's trade number is added as it is, so here it may be null or empty,
                // unlike in the discount branch above.
                result.add(orderPay.getTradeNo());
            }
            if (orderPay.getPayType() == PayTypeEnum.CRM_POINT_PAY.getTypeId()
                    && orderPay.status == OrderPayStatusEnum.PAYING.getStatus()) {
                result.add(orderPay.getTradeNo());
            }
        }

        return result;
    }

    @NonNull
    private static List<OrderPayBean> filterPayBeans(List<OrderPayBean> orderPayBeans, PayTypeFilter payTypeFilter, OrderPayBeanFilter payBeanFilter) {
        // A bean is kept only when the bean, its orderPay and both filters are non-null and both
        // filters accept it. The checks run left to right, so the pay-type filter runs before the
        // bean filter. Empty input gives Collections.emptyList().
        if (PatchProxy.isSupport(new Object[]{orderPayBeans, payTypeFilter, payBeanFilter}, null, changeQuickRedirect, true, "51bb68ceabf63f0ec6dbf1886321f50c", 4611686018427387904L, new Class[]{List.class, PayTypeFilter.class, OrderPayBeanFilter.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{orderPayBeans, payTypeFilter, payBeanFilter}, null, changeQuickRedirect, true, "51bb68ceabf63f0ec6dbf1886321f50c", new Class[]{List.class, PayTypeFilter.class, OrderPayBeanFilter.class}, List.class);
        }
        if (CollectionUtils.isEmpty((Collection) orderPayBeans)) {
            return Collections.emptyList();
        }
        List<OrderPayBean> filtered = new ArrayList<>();
        for (OrderPayBean bean : orderPayBeans) {
            if (bean != null && bean.orderPay != null && payTypeFilter != null && payTypeFilter.accept(bean.orderPay.getPayType()) && payBeanFilter != null && payBeanFilter.accept(bean)) {
                filtered.add(bean);
            }
        }

        // Kept beans are wrapped as unmodifiable, so callers that need to edit the result must
        // copy it first.
        return Collections.unmodifiableList(filtered);
    }

    /**
     * 通过支付状态来查询支付类型
     *
     * @param payQueryResp
     * @return STATE_PAYING:支付中    STATE_PAID：支付完全     STATE_PARTIAL：部分结账     RESULT_FAILED：支付失败
     */
    public static int getQueryResultState(PayQueryResp payQueryResp) {
        // The result depends on which check matches first: any PAYING record gives STATE_PAYING;
        // all PAID gives STATE_PAID; all PAY_FAIL or UNPAID gives RESULT_FAILED; anything else
        // gives STATE_PARTIAL. Examples: [PAYING, PAID] gives STATE_PAYING, [PAID, PAY_FAIL] gives
        // STATE_PARTIAL, and [UNPAID, PAY_FAIL] gives RESULT_FAILED.
        if (PatchProxy.isSupport(new Object[]{payQueryResp}, null, changeQuickRedirect, true, "3dbb2c6c1118ea48d3d0a4841bbd5311", 4611686018427387904L, new Class[]{PayQueryResp.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{payQueryResp}, null, changeQuickRedirect, true, "3dbb2c6c1118ea48d3d0a4841bbd5311", new Class[]{PayQueryResp.class}, Integer.TYPE)).intValue();
        }
        if (payQueryResp == null || CollectionUtils.isEmpty((Collection) payQueryResp.payList)) {
            // A missing response or an empty pay list is reported as still paying, not as failed.
            return STATE_PAYING;
        }
        boolean operation = true;
        for (int i = 0; i < payQueryResp.payList.size(); i++) {
            if (payQueryResp.payList.get(i).status == OrderPayStatusEnum.PAYING.getStatus()) {
                operation = false;
                break;
            }
        }
        if (!operation) {
            return STATE_PAYING;
        }

        operation = true;
        for (int i = 0; i < payQueryResp.payList.size(); i++) {
            if (payQueryResp.payList.get(i).status != OrderPayStatusEnum.PAID.getStatus()) {
                operation = false;
                break;
            }
        }
        if (operation) {
            return STATE_PAID;
        }

        operation = true;
        for (int i = 0; i < payQueryResp.payList.size(); i++) {
            if (payQueryResp.payList.get(i).status != (OrderPayStatusEnum.PAY_FAIL.getStatus())
                    && payQueryResp.payList.get(i).status != (OrderPayStatusEnum.UNPAID.getStatus())) {
                operation = false;
                break;
            }
        }
        if (operation) {
            return RESULT_FAILED;
        }

        return STATE_PARTIAL;
    }

    public static String getCustomChangeName(OrderPay orderPay) {
        // Only type-2 records get a title, built from the change resource string and the display
        // name; any other type, or null, gives an empty string.
        if (PatchProxy.isSupport(new Object[]{orderPay}, null, changeQuickRedirect, true, "ac92dd7e142c8e6b7ee4397a7b108a73", 4611686018427387904L, new Class[]{OrderPay.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{orderPay}, null, changeQuickRedirect, true, "ac92dd7e142c8e6b7ee4397a7b108a73", new Class[]{OrderPay.class}, String.class);
        }
        if (orderPay == null || orderPay.getType() != 2) {
            return "";
        }

        final String payTypeName = PayTypeHelper.getPayDisplayName(orderPay);
        return ResourceUtils.getFormattedString(R.string.nw_checkout_order_change_custom, payTypeName);
    }

    public static String getPayName(OrderPay orderPay) {
        // Only type-1 records get a name, built from the pay-name resource string and the display
        // name; any other type, or null, gives an empty string.
        if (PatchProxy.isSupport(new Object[]{orderPay}, null, changeQuickRedirect, true, "e00063276ec315614b53b836c320ae3f", 4611686018427387904L, new Class[]{OrderPay.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{orderPay}, null, changeQuickRedirect, true, "e00063276ec315614b53b836c320ae3f", new Class[]{OrderPay.class}, String.class);
        }
        if (orderPay == null || orderPay.getType() != 1) {
            return "";
        }

        final String payTypeName = PayTypeHelper.getPayDisplayName(orderPay);
        return ResourceUtils.getFormattedString(R.string.nw_checkout_order_pay_name, payTypeName);
    }

    public static String getPayTitle(OrderPay orderPay) {
        // Picks getPayName for type 1 and getCustomChangeName for type 2; other types and null
        // give an empty string.
        if (PatchProxy.isSupport(new Object[]{orderPay}, null, changeQuickRedirect, true, "170c2a60dbc56dcacef41af60bae67dc", 4611686018427387904L, new Class[]{OrderPay.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{orderPay}, null, changeQuickRedirect, true, "170c2a60dbc56dcacef41af60bae67dc", new Class[]{OrderPay.class}, String.class);
        }
        if (orderPay == null) {
            return "";
        }

        if (orderPay.getType() == 1) {
            return getPayName(orderPay);
        } else if (orderPay.getType() == 2) {
            return getCustomChangeName(orderPay);
        } else {
            return "";
        }
    }

    /**
     * Receives the int pay type of a bean's orderPay. filterPayBeans calls it only for beans whose
     * orderPay is non-null.
     */
    public interface PayTypeFilter {
        boolean accept(int payType);
    }

    /**
     * Called only after the pay-type filter has accepted the bean, and only for non-null beans
     * with a non-null orderPay; isRefunding and isPaying are passed as method references.
     */
    public interface OrderPayBeanFilter {
        boolean accept(@NonNull OrderPayBean payBean);
    }
}
