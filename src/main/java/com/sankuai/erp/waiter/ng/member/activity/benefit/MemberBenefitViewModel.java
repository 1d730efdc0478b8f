/*
 * Collects the member benefits picked on a checkout screen (member price, member discount, member
 * campaign, a points amount, a typed amount and selected coupons) and sends them with the current
 * order as one VIP pre-pay request. submitVipPay builds the request and hands the result to
 * callback action objects, which reach onVipPaySuccess or onVipPayError. Success goes to
 * checkoutOrder, which either checks out a copy of the order at the returned order version or
 * posts an order event and sets logoutLiveData. A pay timeout opens a dialog and a pay-result
 * query loop (queryPayResult, confirmPayment, onPayQueryResult) that repeats until the user
 * declines or a decisive status comes back. The order, loadingLiveData, cardLiveData,
 * cardInfoLiveData and logoutLiveData come from the base class and are shared by all of these
 * paths.
 */
package com.sankuai.erp.waiter.ng.member.activity.benefit;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableField;
import android.util.Log;

import com.sankuai.erp.base.service.utils.ListUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.checkoutnew.OrderCalculateHelper;
import com.sankuai.erp.waiter.ng.checkoutnew.OrderCopyUtils;
import com.sankuai.erp.waiter.ng.checkoutnew.order.CheckoutOrderService;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.CheckoutPayDialogs;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayResultUtils;
import com.sankuai.erp.waiter.ng.event.action.TagAction;
import com.sankuai.erp.waiter.ng.member.api.bean.base.MemberRightParams;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.QueryUserCouponResp;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CertifyCouponVO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;
import com.sankuai.ng.checkout.service.common.exception.PayTimeoutException;
import com.sankuai.erp.waiter.ng.member.manager.MemberPayRepository;
import com.sankuai.erp.waiter.ng.member.utils.CouponConverter;
import com.sankuai.erp.waiter.ng.member.utils.MemberCalculateUtils;
import com.sankuai.erp.waiter.ng.member.utils.MemberLogger;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.to.CouponItem;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountItem;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @description: 会员优惠视图逻辑
 **/
public class MemberBenefitViewModel extends BaseMemberBenefitViewModel {

    /**
     * Module label passed to BusinessMonitor.logOrderBooking on both the success and the failure
     * path of the VIP pre-pay.
     */
    public static final String LOG_MODULE = "会员优惠";
    public static final String TAG = MemberBenefitViewModel.class.getSimpleName();

    /**
     * 是否使用支付金额
     */
    public MutableLiveData<Boolean> usePayAmount = new MutableLiveData<>();

    /**
     * 支付金额
     */
    public ObservableField<Integer> payAmount = new ObservableField<>();
    /**
     * 输入的金额文本
     */
    public MutableLiveData<String> payAmountText = new MutableLiveData<>();

    /**
     * 可用券数量
     */
    public MutableLiveData<Integer> couponCount = new MutableLiveData<>();

    /**
     * 券列表
     */
    public MutableLiveData<List<CertifyCouponVO>> couponList = new MutableLiveData<>();

    public ObservableField<Long> pendingAmount = new ObservableField<>();

    /**
     * 已选的券
     */
    public List<CertifyCouponVO> selectedCoupons = new ArrayList<>();

    /**
     * 提交支付时一并传入的券
     */
    public List<CertifyCouponVO> couponsToUse = new ArrayList<>();

    /**
     * 重置支付金额
     */
    public void notifyLogout() {
        // Reports a view and a click to analytics before zeroing the points amount; that amount
        // only counts when usePayAmount is also true, see getPayAmount.
        AnalyticsUtils.reportView(AppHelper.encodeStatsData(this), "b_eco_647hyaof_mv", null, "c_eco_26o1kfb3");
        AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_647hyaof_mc", null, "c_eco_26o1kfb3");
        // 清空支付金额
        payAmount.set(0);
    }

    /**
     * 清空输入
     */
    public void clearPayInput() {
        AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_n4qb5oh2_mc", null, "c_eco_26o1kfb3");

        // Sets the text to "0" rather than null, so the field still shows a value while
        // getInputAmount parses it.
        payAmountText.setValue("0");
    }

    /**
     * 是否有优惠 被选中 带输入的优惠金额
     *
     * @return 是否有需要处理的优惠。
     */
    public boolean hasBenefit() {
        // True if any one of three holds: a points amount (counted only while usePayAmount is
        // true), at least one selected coupon, or a typed amount in cents.
        return (getPayAmount() > 0) || !ListUtils.isEmpty(selectedCoupons) || (getInputAmount() > 0);
    }

    /**
     * The four flags select member price, member discount, member campaign and whether to clear
     * the oddment after payment; clearOddment does not change the request and only decides how
     * checkoutOrder finishes.
     */
    public void submitVipPay(boolean memberPrice, boolean memberDiscount, boolean memberCampaign,
                      boolean clearOddment) {

        SimpleCardDTO card = cardLiveData.getValue();
        // Without a member card nothing is submitted and the loading flag is not touched.
        if (card == null) {
            return;
        }

        // The discount value and the campaign are read even when their flags are off;
        // buildVipDiscounts ignores them unless the matching flag is set.
        List<VipDiscountItem> vipDiscounts = buildVipDiscounts(
                memberPrice,
                memberDiscount, MemberCalculateUtils.getDiscountValue2(cardInfoLiveData.getValue()),
                memberCampaign, MemberCalculateUtils.getCampaign(cardInfoLiveData.getValue()));

        VipPrePayReq req = new VipPrePayReq();
        req.order = order;
        req.payList = new ArrayList<>();
        // Both lists start empty, so a request with no points, no typed amount and no coupons
        // still carries non-null lists.
        req.couponList = new ArrayList<>();

        // This local shadows the payAmount field and is 0 unless usePayAmount is true.
        int payAmount = getPayAmount();
        if (payAmount > 0) {
            req.payList.add(MemberCalculateUtils.buildPointPayItem(cardInfoLiveData.getValue(), payAmount));
        }

        long inputAmount = getInputAmount();
        // A typed amount becomes a second pay item; with 500 in points and nothing typed, payList
        // holds one item.
        if (inputAmount > 0) {
            req.payList.add(CouponConverter.toVipPayItem(inputAmount));
        }

        if (!CollectionUtils2.isEmpty(selectedCoupons)) {
            // Each coupon's certifyPrice is taken from the discount that the order already holds
            // for the same couponId, or 0 if none matches.
            for (CertifyCouponVO each : selectedCoupons) {
                CouponItem item = CouponConverter.toCouponItem(each);
                item.certifyPrice = getCouponDiscount(each.couponId);
                req.couponList.add(item);
            }
        }

        loadingLiveData.setValue(true);
        MemberLogger.logFormatted(TAG, "[method = vipPay] req:", req);
        MemberLogger.logFormatted(TAG, "[method = vipPay] orderForPayBack:", order);

        // Start time passed to both callbacks so the elapsed time can be logged on either outcome.
        long start = System.currentTimeMillis();

        // The success action takes the flags with memberPrice first, and the error action takes
        // clearOddment first; keep these orders in step with onVipPaySuccess and onVipPayError.
        MemberPayRepository.getInstance().prePayWithCoupons(req, vipDiscounts, order, couponsToUse)
                .doAfterTerminate(new ViewModelRefreshAction(this))
                .subscribe(new IntegerResultAction(this, memberPrice, memberDiscount, memberCampaign, clearOddment, start),
                        new LongFlagsErrorAction(this, clearOddment, memberPrice, memberDiscount, memberCampaign, start));

    }

    public final void hideLoading() {
        loadingLiveData.setValue(false);
    }

    /**
     * Logs the booking with the chosen flags and elapsed time (last argument 0), clears loading,
     * then finishes the order; orderVersion is unboxed into checkoutOrder's int parameter, so it
     * must not be null.
     */
    public final void onVipPaySuccess(final boolean member, final boolean memberDiscount, final boolean memberCampaign,
                                 final boolean clearOddment, final long start, final Integer orderVersion) {
        BusinessMonitor.logOrderBooking(LOG_MODULE, order.getOrderId(), new StringBuilder("提交会员优惠成功:").append("memberPrice=")
                .append(member).append(",memberDiscount=").append(memberDiscount).append("，memberCampaign=")
                .append(memberCampaign).append("，clearOddment=").append(clearOddment).toString(), "", BusinessMonitor.elapsedSince(start), 0);

        MemberLogger.logFormatted(TAG, "vip-pay:[会员资产核销耗时-成功]:", System.currentTimeMillis() - start);

        loadingLiveData.setValue(false);
        checkoutOrder(orderVersion, clearOddment);
    }


    public final void onVipPayError(final boolean clearOddment, final boolean member, final boolean memberDiscount,
                               final boolean memberCampaign, final long start, final Throwable throwable) {

        // A timeout is not treated as a failure: the trade numbers carried by the exception drive
        // a user-confirmed result query instead.
        if (throwable instanceof PayTimeoutException) {
            queryPayResult(clearOddment, ((PayTimeoutException) throwable).getTradeNos());
            return;
        }

        // Same log as on success, but with the stack trace and a last argument of 1.
        BusinessMonitor.logOrderBooking(LOG_MODULE, order.getOrderId(), new StringBuilder("提交会员优惠失败:").append("memberPrice=")
                .append(member).append(",memberDiscount=").append(memberDiscount).append("，memberCampaign=")
                .append(memberCampaign).append("，clearOddment=").append(clearOddment).toString(), Log.getStackTraceString(throwable),
                BusinessMonitor.elapsedSince(start), 1);
        MemberLogger.logFormatted(TAG, "vip-pay:[会员资产核销耗时-失败]:", System.currentTimeMillis() - start);
        handleSubmitError(throwable);
    }

    /**
     * Scans the order's discounts for coupon-mode entries and returns the amount of the first one
     * whose coupon id matches, narrowed to int; 0 if the order has no discounts or no match.
     */
    private int getCouponDiscount(long couponId) {
        List<OrderDiscount> orderDiscounts = order.getDiscounts();
        if (CollectionUtils2.isEmpty(orderDiscounts)) {
            return 0;
        }

        for (OrderDiscount discount : orderDiscounts) {
            if (discount.getMode() != DiscountMode.COUPON.getValue()) {
                continue;
            }

            // The cast relies on every coupon-mode discount transforming into a CouponDetail.
            CouponDetail detail = (CouponDetail) DiscountTransformUtils.transform(discount);
            if (detail.getCouponInfo() != null && detail.getCouponInfo().getCouponId() == couponId) {
                return (int) discount.getDiscountAmount();
            }

        }

        return 0;
    }

    /**
     * With clearOddment, checkout runs on a copy stamped with the version from the pay response,
     * so the shared order is not changed; otherwise the screen posts an order event and logs out.
     */
    private void checkoutOrder(int orderVersion, boolean clearOddment) {
        if (clearOddment) {
            Order copy = OrderCopyUtils.copyOrder(order);
            copy.orderVersion = orderVersion;
            submitOrder(copy);
        } else {
            postOrderEvent(order.getOrderId());
            logoutLiveData.setValue(true);
        }
    }


    /**
     * Shows the pay-unusual dialog and passes the user's answer, with the trade numbers, to
     * BooleanResultAction; this method is re-entered on every undecided query result, so the loop
     * ends only on a decisive status or a declined dialog.
     */
    private void queryPayResult(final boolean clearOddment, List<String> tradeNos) {
        LoganLogger.info("query_pay_result", "queryPayResult-支付查询结果");
        CheckoutPayDialogs.payUnusualObservable()
                .subscribe(new BooleanResultAction(this, tradeNos, clearOddment));
    }

    /**
     * res is unboxed, so null would throw; true re-queries the pay result with loading shown, and
     * false gives up waiting, posting the order event and logging out.
     */
    public final void confirmPayment(final List tradeNos, final boolean clearOddment, final Boolean res) {
        if (res) {
            loadingLiveData.setValue(true);
            MemberPayRepository.getInstance().queryPayResult(order, tradeNos)
                    .subscribe(new PayQueryResultAction(this, clearOddment, tradeNos),
                            new PayQueryErrorAction(this, clearOddment, tradeNos));
        } else {
            postOrderEvent(order.getOrderId());
            logoutLiveData.setValue(true);
        }
    }

    public final void onPayQueryResult(final boolean clearOddment, final List tradeNos, final PayQueryResp res) {
        loadingLiveData.setValue(false);
        // A response with no pay items is undecided, so the user is asked again.
        if (CollectionUtils2.isEmpty(res.payList)) {
            queryPayResult(clearOddment, tradeNos);
            return;
        }

        // Status 2 and status 3 (partial failure) both continue to checkout with the response's
        // order version, each with its own toast.
        if (PayResultUtils.getPayStatus(res) == 2) {
            ToastUtils.show(R.string.nw_pay_success);
            checkoutOrder(res.orderVersion, clearOddment);
            LoganLogger.info("query_pay_result", "支付查询结果：支付成功");
        } else if (PayResultUtils.getPayStatus(res) == 4) {
            ToastUtils.show(R.string.nw_pay_fail);
            LoganLogger.info("query_pay_result", "支付查询结果：支付失败");
            postOrderEvent(order.getOrderId());
            queryPayStatus(true);
        } else if (PayResultUtils.getPayStatus(res) == 3) {
            ToastUtils.show(R.string.nw_pay_party_fail);
            checkoutOrder(res.orderVersion, clearOddment);
            LoganLogger.info("query_pay_result", "支付查询结果：部分支付失败");
        } else if (PayResultUtils.getPayStatus(res) == 1) {
            LoganLogger.info("query_pay_result", "支付结果查询失败");
            queryPayResult(clearOddment, tradeNos);
        }
    }

    /**
     * A failed query clears loading and asks the user again, the same as status 1.
     */
    public final void onPayQueryError(final boolean clearOddment, final List tradeNos, final Throwable throwable) {
        LoganLogger.info("query_pay_result", "支付结果查询失败");
        loadingLiveData.setValue(false);
        queryPayResult(clearOddment, tradeNos);
    }

    private void postOrderEvent(String tagValue) {
        // The order id travels on RxBus as the TagAction value.
        RxBus.getInstance().post(new TagAction(tagValue));
    }

    /**
     * Items are added in a fixed order: type "1" for member price, type "2" for member discount,
     * then the campaign type; for example price and discount on with a value of 88 gives two
     * items, the second carrying discountValue 88.
     */
    private List<VipDiscountItem> buildVipDiscounts(boolean memberPrice, boolean memberDiscount, int memberDiscountValue, boolean memberCampaign, AbstractCampaign campaign) {
        List<VipDiscountItem> items = new ArrayList<>();

        if (memberPrice) {
            VipDiscountItem item = new VipDiscountItem();
            item.type = "1";  // 会员价
            items.add(item);
        }

        if (memberDiscount) {
            VipDiscountItem item = new VipDiscountItem();
            item.type = "2"; // 会员折扣
            item.discountValue = memberDiscountValue;
            items.add(item);
        }

        if (memberCampaign) {
            VipDiscountItem item = new VipDiscountItem();
            // When memberCampaign is true the campaign must be non-null, since its type is read
            // here.
            item.type = String.valueOf(campaign.getCampaignType());
            items.add(item);
        }

        return items;
    }

    /**
     * Checks out the copied order without oddment, showing loading first; success reaches
     * onCheckoutSuccess.
     */
    private void submitOrder(final Order order) {
        OrderTO to = new OrderTO();
        to.order = order;

        loadingLiveData.setValue(true);

        CheckoutOrderService.getInstance().checkoutWithoutOddment(to)
                .doAfterTerminate(new ViewModelReloadAction(this))
                .subscribe(new OrderIntegerAction(this, order),
                    new ViewModelFailureAction(this));
    }

    public final void dismissLoading() {
        loadingLiveData.setValue(false);
    }

    /**
     * Logs out and then posts the order id, the same end state as the no-oddment branch of
     * checkoutOrder.
     */
    public final void onCheckoutSuccess(final Order order, final Integer orderVersion) {
        logoutLiveData.setValue(true);
        RxBus.getInstance().post(new TagAction(order.orderId));
    }

    /**
     * 加载用户的券列表
     *
     * @param order 当前订单
     */
    public void loadUserCoupons(final long cardId, final long userId, final Order order) {
        // Fetches the first page of up to 200 of the user's coupons; errors go to a shared static
        // handler, and couponCount is not updated here.
        MemberPayRepository.getInstance().queryUserCoupons(cardId, userId, 1, 200)
                .subscribe(new OrderCouponResultAction(this, order), StaticErrorAction.INSTANCE);
    }

    /**
     * Combines the coupons already on the order with those returned; the HashSet drops duplicates
     * as far as CertifyCouponVO equality allows and does not keep either list's order.
     */
    public final void mergeCoupons(final Order order, final QueryUserCouponResp res) {
        Set<CertifyCouponVO> couponVOS = new HashSet<>();
        couponVOS.addAll(MemberCalculateUtils.getCouponVos(order));
        couponVOS.addAll(res.coupons);

        couponList.setValue(new ArrayList(couponVOS));
    }

    public static final void logError(Throwable throwable) {
        // Static so it can be used as an error handler without a view model instance.
        LoganLogger.error(TAG, throwable);
    }

    public int getCouponCount() {
        // Null-safe, returns 0 until a count has been set.
        return couponCount.getValue() != null ? couponCount.getValue() : 0;
    }

    public int getCouponListSize() {
        return couponList.getValue() != null ? couponList.getValue().size() : 0;
    }

    /**
     * Applies the chosen member rights to the order, recalculates it, then sets canuse on every
     * loaded coupon and publishes how many can be used; with no order or no coupons it returns and
     * leaves the old count in place.
     */
    public void refreshCouponUsability(final boolean memberPrice, final boolean memberDiscount, final boolean memberCampaign) {
        if (order == null) {
            return;
        }
        final List<CertifyCouponVO> list = couponList.getValue();
        if (CollectionUtils2.isEmpty(list)) {
            return;
        }
        int discountValue = MemberCalculateUtils.getDiscountValue2(cardInfoLiveData.getValue());
        AbstractCampaign abstractCampaign = MemberCalculateUtils.getCampaign(cardInfoLiveData.getValue());
        MemberRightParams memberRightParams = new MemberRightParams();
        memberRightParams.setOrder(order);
        memberRightParams.setPriceCheck(memberPrice);
        memberRightParams.setDiscountCheck(memberDiscount);
        memberRightParams.setDiscountValue(discountValue);
        memberRightParams.setCampaignCheck(memberCampaign);
        memberRightParams.setCampaign(abstractCampaign);
        Order memberOrder = MemberCalculateUtils.applyMemberRight(memberRightParams);
        // Totals are recomputed after the member rights are applied, so coupon matching sees the
        // adjusted amounts.
        OrderCalculateHelper.calculateWithReduce(memberOrder, 0L, false);
        // 所有券重新匹配可用状态
        for (CertifyCouponVO each : list) {
            // canuse is written onto the same objects held in couponList, so the list's observers
            // see the new state only when it is next read.
            each.canuse = MemberCalculateUtils.matchCoupon2(memberOrder, each);
        }

        List<CertifyCouponVO> usefulCoupons = new ArrayList<>();
        for (CertifyCouponVO each : list) {
            if (each.canuse) {
                usefulCoupons.add(each);
            }
        }

        couponCount.setValue(usefulCoupons.size());
    }

    /**
     * Reports three analytics views, lets the base class handle the error, then reloads the order
     * with loading shown.
     */
    private void handleSubmitError(Throwable throwable) {
        AnalyticsUtils.reportView(com.meituan.android.common.statistics.utils.StatisticsEncoder.encode(this), "b_eco_4pfz1i1g_mv", null, "c_eco_awwmj67m");
        AnalyticsUtils.reportView(com.meituan.android.common.statistics.utils.StatisticsEncoder.encode(this), "b_eco_73u42o41_mv", null, "c_eco_awwmj67m");
        AnalyticsUtils.reportView(com.meituan.android.common.statistics.utils.StatisticsEncoder.encode(this), "b_eco_1q8zg866_mv", null, "c_eco_awwmj67m");
        handleException(throwable);
        loadingLiveData.setValue(true);
        queryPayStatus(true);
    }

    /**
     * Reloads the order from the server by id; showLoading is passed on to the after-terminate
     * action as well as raising the loading flag here.
     */
    public void queryPayStatus(final boolean showLoading) {
        if (order == null) {
            return;
        }

        if (showLoading) {
            loadingLiveData.setValue(true);
        }
        MemberPayRepository.getInstance().queryOrder(order.orderId, true)
                .doAfterTerminate(new EnabledRefreshAction(this, showLoading))
                .subscribe(new OrderResultAction(this), new ViewModelErrorAction(this));
    }


    /**
     * Clears loading only when asked, matching the showLoading value passed to queryPayStatus.
     */
    public final void stopLoadingIf(final boolean stopped) {
        if (stopped) {
            loadingLiveData.setValue(false);
        }
    }

    /**
     * Removes unplaced items from the returned order before it becomes the current order; a null
     * orderTO leaves the current order unchanged.
     */
    public final void processOrder(final OrderTO orderTO) {
        if (orderTO != null) {
            if (orderTO.getOrder() != null) {
                OrderUtil2.removeUnplacedItems(orderTO.getOrder());
            }
            setCurrentOrder(orderTO.order);
        }
    }

    /**
     * payAmount.get() is unboxed, so it must hold a value whenever usePayAmount is true;
     * notifyLogout resets it to 0.
     */
    public int getPayAmount() {
        if (usePayAmount.getValue() == null || !usePayAmount.getValue()) {
            return 0;
        }
        return payAmount.get();
    }

    public long getInputAmount() {
        // The typed text is read as a money value in cents.
        return MoneyUtils.parseCents(payAmountText.getValue());
    }
}
