/*
 * Decides whether a mobile checkout may go ahead, and ends every path through onRun in one of two
 * ways: a showDialog call on PayCheckCallback or a continueCheckout call. onRun first asks
 * buildOrderPayBeans whether any pay beans remain after adjustment against cached member points.
 * It then has checkPayingAndRefunding count pays and refunds still in progress, including the
 * coupon items couponHelper reports. Only when both checks pass does it report an analytics event
 * and apply the member-discount rule for the mode returned by the ICkMobileSelfService. Order data
 * comes from the inherited orderHolder, getOrder and getOrderTO helpers.
 */
package com.sankuai.ng.checkout.mobile.interactor;

import android.text.TextUtils;

import com.sankuai.checkout.common.interfaces.CashierSelfService;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.Interactor.base.ICheckoutInteractor;
import com.sankuai.ng.checkout.common.ChangeDialogCallback;
import com.sankuai.ng.checkout.helper.CheckoutStatistics;
import com.sankuai.ng.checkout.mobile.manager.MemberCacheManager;
import com.sankuai.ng.checkout.mobile.util.MemberCalculateUtils;
import com.sankuai.ng.checkout.mobile.util.OrderPayHelper;
import com.sankuai.ng.checkout.service.common.ICkMobileSelfService;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.campaign.bean.InvalidCouponBean;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.transfer.OrderPayExtraHelper;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.pay.sdk.bean.PayingAndRefundingBean;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.util.point.PointRule;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileCheckPayBeforeCheckoutInteractor extends ModeAwareCheckoutInteractor {
    /**
     * The same object is also registered with attachView in the constructor, so it serves as both
     * the interactor's view and its result sink.
     */
    private PayCheckCallback callback;

    public MobileCheckPayBeforeCheckoutInteractor(final PayCheckCallback callback) {
        this.callback = callback;
        attachView(callback);
    }

    @Override
    protected String getTag() {
        return "MobileCheckPayBeforeCheckoutInteractor";
    }

    @Override
    protected void onRun() {
        // A non-empty result stops checkout with an information dialog that has a single
        // acknowledge button and no choice callback. An empty list, which is what a null OrderTO
        // produces, falls through to the in-progress pay check.
        if (!CollectionUtils2.isEmpty(buildOrderPayBeans())) {
            callback.showDialog("", getMemberCheckoutTip(), ResourceUtils.getString(R.string.nw_ck_i_know), "", null);
        } else if (!checkPayingAndRefunding(getPayingAndRefunding())) {
            OrderTO orderTO = (OrderTO) OrderConverter.getInstance().to(getOrder());

            // Reported only for runs that got past both blocking checks, before any member rule is
            // applied.
            reportCheckoutEvent();

            CashierSelfService orderFlowService = ServiceLocator.getService(ICkMobileSelfService.class);
            // When no service is registered or the order has no member, the member rules are
            // skipped and checkout continues.
            if (orderFlowService != null && DealOperations.getMemberOperation().hasVipCard()) {
                List<OrderDiscount> usingMbrDiscount = orderFlowService.getDiscounts2(getOrder());

                // Only modes 1 and 2 have rules. Any other mode value continues at once, as does
                // an order with no member discount in use.
                switch (orderFlowService.getCount()) {
                    case 1:
                        if (!CollectionUtils2.isEmpty(usingMbrDiscount)) {
                            // Blocks only when all three conditions hold: a member discount is in
                            // use, the receivable is non-zero, and isFullBalanceAndPointsPay
                            // reports true for the order, that is it mixes member and non-member
                            // pays. A missing OrderTO does not block. getReceivable is always 0 in
                            // no-member mode, so this block never fires there.
                            if (getReceivable() != 0 && orderTO != null && MemberCalculateUtils.isFullBalanceAndPointsPay(orderTO.getOrder())) {
                                callback.showDialog(null, getMemberBenefitHint(), null, ResourceUtils.getString(R.string.nw_ck_i_know), null);
                                Logger2.error(getTag(), "[整单使用余额和积分消费时，才能使用会员权益] 中断结账");
                            } else {
                                callback.continueCheckout();
                            }
                        } else {
                            callback.continueCheckout();
                        }
                        break;
                    case 2:
                        if (!CollectionUtils2.isEmpty(usingMbrDiscount)) {
                            // A zero receivable lets checkout continue without the
                            // hasMember call. Example: in no-member mode getReceivable
                            // returns 0, so an order using a member discount passes straight
                            // through.
                            if (getReceivable() == 0) {
                                callback.continueCheckout();
                            } else if (!orderFlowService.hasMember(getOrder())) {
                                String tempText = ResourceUtils.getString(R.string.ck_pay_cancel_member_discount_continue);
                                callback.showDialog(ResourceUtils.getString(R.string.nw_checkout_checkout_fail),
                                        ResourceUtils.getString(R.string.ck_pay_mobile_cancel_member_content),
                                        ResourceUtils.getString(R.string.nw_ck_cancel),
                                        tempText,
                                        new ChangeDialogCallback.ChangeChoiceCallback(){
                                            @Override
                                            public void onChoice(String text) {
                                                super.onChoice(text);
                                                // The choice is identified by comparing the button
                                                // label. Only the continue label starts
                                                // cancelMemberDiscount; any other text just closes
                                                // the dialog.
                                                if (tempText.equals(text)) {
                                                    subscribeOrder(orderFlowService.cancelMemberDiscount(orderFacade.getCurrentOrderId()));
                                                }
                                            }
                                        });
                            } else {
                                callback.continueCheckout();
                            }
                        } else {
                            callback.continueCheckout();
                        }
                        break;
                    default:
                        callback.continueCheckout();
                        break;
                }


            } else {
                callback.continueCheckout();
            }
        }
    }


    /**
     * Hint shown when the mode 1 rule blocks checkout. It is protected so subclasses can replace
     * the text.
     */
    protected String getMemberBenefitHint() {
        return "请撤销当前订单的非会员支付才能享受会员权益";
    }

    protected String getMemberCheckoutTip() {
        return ResourceUtils.getString(R.string.nw_member_checkout_orderchange_title) + ResourceUtils.getString(R.string.nw_checkout_member_pay_point_tip_desc);
    }

    /**
     * count is the combined number of in-progress pays, converted to a string for the format
     * resource.
     */
    protected String getUnDonePayTip(final int count) {
        return ResourceUtils.getString(R.string.nw_checkout_have_un_done_pay, count + "");
    }

    protected String getUnDonePayContent() {
        return ResourceUtils.getString(R.string.nw_checkout_have_un_done_pay_content);
    }

    protected String getHandleUnDonePayText() {
        return ResourceUtils.getString(R.string.nw_checkout_handle_un_done_pay);
    }

    protected String getUnDoneRefundTip(final int count) {
        return String.format("有%s笔未完成的退款，请处理后再结账", count);
    }

    protected String getPosHandleHint() {
        return "请到POS收银机上处理";
    }

    /**
     * Returns the current order's receivable, or 0 in no-member mode. This zero is what lets both
     * member-mode rules in onRun pass.
     */
    private long getReceivable() {
        return isBusinessModeA() ? 0 : getOrder().getBase().getReceivable();
    }

    private long getPayed() {
        return isBusinessModeA() ? 0 : getOrder().getBase().getPayed();
    }

    //false:不阻断结账流程；true:阻断结账流程
    private boolean checkPayingAndRefunding(PayingAndRefundingBean payingAndRefundingBean) {
        // A missing bean means there is nothing to report, so checkout is not blocked.
        if (payingAndRefundingBean == null) {
            return false;
        }

        //PayingAndRefundingBean，支付和退款的状态检查
        List<OrderPay> scanPayingList = payingAndRefundingBean.getScanPayingList();
        List<OrderPay> otherPayingList = payingAndRefundingBean.getOtherPayingList();
        List<OrderPay> scanRefundingList = payingAndRefundingBean.getScanRefundingList();
        List<OrderPay> otherRefundingList = payingAndRefundingBean.getOtherRefundingList();

        // Pays from both lists are added together. Example: two scan pays, one other pay and one
        // invalid-coupon paying item give payingCount 4, so the dialog reports 4 unfinished pays.
        int payingCount = 0;

        //scanPayingList 和 otherPayingList 里面的未完成支付都会统计到
        if (scanPayingList != null && scanPayingList.size() > 0) {

            payingCount += scanPayingList.size();
            findValidCouponPay(scanPayingList);
        }

        if (otherPayingList != null && otherPayingList.size() > 0) {
            payingCount += otherPayingList.size();
            findValidCouponPay(otherPayingList);
        }

        int refundingCount = 0;
        if (scanRefundingList != null && scanRefundingList.size() > 0) {
            refundingCount += scanRefundingList.size();
        }

        if (otherRefundingList != null && otherRefundingList.size() > 0) {
            refundingCount += otherRefundingList.size();
        }

        // Coupons reported by couponHelper for the current order data are counted on top of the
        // payment lists, as pays and as refunds.
        InvalidCouponBean invalidCouponBean = couponHelper.getInvalidCouponBean(getOrder());
        if (invalidCouponBean != null) {
            if (!CollectionUtils2.isEmpty(invalidCouponBean.getPayingList())) {
                payingCount += invalidCouponBean.getPayingList().size();
                List<OrderDiscount> discountList = new ArrayList<>();
                //筛选出支付中的优惠券
                if (DealDataContext.getInstance() != null && DealDataContext.getInstance().getOrder() != null && !CollectionUtils2.isEmpty(DealDataContext.getInstance().getOrder().getDiscounts())) {
                    for (OrderDiscount discount : DealDataContext.getInstance().getOrder().getDiscounts()) {
                        if (discount != null && discount.getDiscountMode() == DiscountMode.COUPON &&
                                discount.getStatus() == OrderDiscountStatusEnum.PLACE_PAYING) {
                            discountList.add(discount);
                        }
                    }
                }
                findDiscountWithTradeNo(discountList);
            }


            if (!CollectionUtils2.isEmpty(invalidCouponBean.getRefundingList())) {
                refundingCount += invalidCouponBean.getRefundingList().size();
            }
        }

        // Shared by both the paying and the refunding dialog. Any choice hands control to
        // onHandleUnDonePay, whatever button text was chosen.
        final ChangeDialogCallback.ChangeChoiceCallback dialogCallback = new ChangeDialogCallback.ChangeChoiceCallback() {
            @Override
            public void onChoice(String text) {
                if (null != MobileCheckPayBeforeCheckoutInteractor.this.callback) {
                    MobileCheckPayBeforeCheckoutInteractor.this.callback.onHandleUnDonePay();
                }
            }
        };

        // Pays take precedence over refunds. When both counts are positive, only the paying dialog
        // is shown and the refund count is never displayed.
        if (payingCount > 0) {
            String tip = getUnDonePayTip(payingCount);
            String unDoneContent = getUnDonePayContent();
            String handleUnDonePay = getHandleUnDonePayText();
            // When any scan pay is pending, the content text returned by getUnDonePayContent is
            // replaced with the query-result instructions.
            if (CollectionUtils.isNotEmpty(scanPayingList)) {
                unDoneContent = "点击“查询支付结果”按钮，重新获取支付结果或请到收银机上处理";
            }
            // Business mode B gets fixed texts and only an acknowledge button with no choice
            // callback, so onHandleUnDonePay is never triggered from that dialog.
            if (this.isBusinessModeB()) {
                String tipTemp = String.format("有%s笔未完成的支付，请处理后再结账", payingCount);
                if (null != callback) {
                    callback.showDialog(tipTemp, "点击“查询支付结果”按钮，重新获取支付结果或请到收银机上处理", ResourceUtils.getString(R.string.nw_ck_i_know), null, null);
                }
            } else {
                if (null != callback) {
                    callback.showDialog(tip, unDoneContent, null, handleUnDonePay, dialogCallback);
                }
            }
            // Checkout is blocked even when callback is null and no dialog could be shown.
            return true;
        } else if (refundingCount > 0) {
            String tip = getUnDoneRefundTip(refundingCount);
            if (null != callback) {
                // The refund dialog shows an acknowledge button but still passes dialogCallback,
                // so choosing it also calls onHandleUnDonePay.
                callback.showDialog(null, tip, ResourceUtils.getString(R.string.nw_ck_i_know), null, dialogCallback);
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the first non-null pay that can be traced. A virtual pay type qualifies by a coupon
     * code, or by an encrypted code when it is the Douyin group type. Any other pay qualifies by a
     * non-empty trade number. A virtual pay with neither code is skipped rather than checked for a
     * trade number. Returns null when nothing matches.
     */
    private OrderPay findValidCouponPay(List<OrderPay> orderPays) {
        OrderPay orderPay = null;
        if (orderPays == null) {
            return orderPay;
        }
        for (int i = 0; i < orderPays.size(); i++) {
            orderPay = orderPays.get(i);
            if (orderPay != null) {
                if(PayHelper.isVirtualPayType(orderPay.getPayType())){
                    OrderPayExtraHelper.CouponExtra ext = OrderPayExtraHelper.parseCouponExtra(orderPay.getExtra());
                    if ((!PayHelper.isDouyinGroupType(orderPay.getPayType()) &&
                            ext != null && !TextUtils.isEmpty(ext.getCouponCode())) ||
                            (PayHelper.isDouyinGroupType(orderPay.getPayType()) &&
                                    ext != null && !TextUtils.isEmpty(ext.getEncryptedCode()))) {
                        return orderPay;
                    }
                }else if(!TextUtils.isEmpty(orderPay.getTradeNo())){
                    return orderPay;
                }

            }
        }
        return null;
    }

    /**
     * Null entries, entries with no extra, and null or empty trade numbers are all skipped.
     * Returns null for a null list or when nothing qualifies.
     */
    private OrderDiscount findDiscountWithTradeNo(List<OrderDiscount> orderDiscounts) {
        OrderDiscount orderDiscount = null;
        if (orderDiscounts == null) {
            return orderDiscount;
        }

        //这里 找到第一个tradeno不为空，返回
        for (int i = 0; i < orderDiscounts.size(); i++) {
            orderDiscount = orderDiscounts.get(i);
            if (orderDiscount != null && orderDiscount.getExtra() != null && orderDiscount.getExtra().getTradeNo() != null &&
                    orderDiscount.getExtra().getTradeNo().length() > 0) {
                return orderDiscount;
            }
        }
        return null;
    }


    /**
     * A null OrderTO yields an empty list, which lets onRun go on. Otherwise the beans built from
     * the current order are adjusted using the cached point total and point rule, so the result
     * depends on MemberCacheManager having been filled.
     */
    private List<OrderPayBean> buildOrderPayBeans() {
        List<OrderPayBean> orderPayBeans = OrderPayHelper.buildOrderPayBeans(getOrder());
        OrderTO orderTO = (OrderTO) OrderConverter.getInstance().to(getOrder());

        if (null == orderTO) {
            orderPayBeans = new ArrayList<>();
        } else {
            long totalPoints = MemberCacheManager.INSTANCE.getMemberPointsNumFromCache();
            PointRule pointRule = MemberCacheManager.INSTANCE.getPointRuleFromCache();
            orderPayBeans = OrderPayHelper.buildPointDeductBeans(orderPayBeans, orderTO.order, pointRule, totalPoints);
        }
        return orderPayBeans;
    }

    /**
     * The local order id is always sent. The goods-type count cnt_spu is added only when the order
     * has a non-empty goods map. Both values sit in a map nested under the "custom" key.
     */
    private void reportCheckoutEvent() {
        Map<String, Object> custom = new HashMap<>();
        Map<String, Object> params = new HashMap<>();
        custom.put("local_order_id", orderFacade.getCurrentOrderId());
        if (null != getOrder() && !CollectionUtils2.isEmpty(getOrder().getGoodsMap())) {
            custom.put("cnt_spu", getOrder().getGoodsMap().size());
        }

        params.put("custom", custom);

        CheckoutStatistics.getInstance().reportBid("b_eco_1zv5ryt0_mc", (HashMap<String, Object>) params);
    }


    private boolean hasMemberPayType(List<OrderPay> orderPays) {
        if (!CollectionUtils2.isEmpty(orderPays)) {
            for (OrderPay orderPay : orderPays) {
                if (PayHelper.isCrmPayType(orderPay.getPayType()) || PayHelper.isDouyinGroupType(orderPay.getPayType()) || PayHelper.isKuaishouType(orderPay.getPayType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A null observable is ignored. The subscription is handed to addDisposable, and both outcomes
     * are only logged.
     */
    private void subscribeOrder(Observable<Order> orderObservable) {
        if (orderObservable != null) {
            addDisposable(orderObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                    new io.reactivex.functions.Consumer<Order>() {
                        @Override
                        public void accept(Order order) throws Exception {
                            logPartialPayCancelled(order);
                        }
                    },
                    new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            logMemberDiscountFailed(throwable);
                        }
                    }));
        }
    }

    private void logPartialPayCancelled(final Order order) throws Exception {
        Logger2.error(getTag(), "部分余额支付，且取消了会员权益。");
    }

    private void logMemberDiscountFailed(Throwable throwable) throws Exception {
        Logger2.error(getTag(), "会员资产部分核销，取消会员优惠失败.");
    }


    /**
     * The host view receives exactly one result call per onRun: showDialog or continueCheckout.
     * onHandleUnDonePay is called only from the in-progress pay dialogs.
     */
    public interface PayCheckCallback extends ICheckoutInteractor.InteractorView {
        void onHandleUnDonePay();

        /**
         * Callers pass null or empty strings for buttons that should not carry text, and null for
         * callback when no choice needs handling.
         */
        void showDialog(String title, String content, String okButtonText, String handleText, ChangeDialogCallback.PayDetailCallback callback);

        void continueCheckout();
    }
}
