/*
 * Shared implementation of the internal checkout service for mobile. It confirms discount conflicts
 * against the current order and lists selectable payment methods without bank-card entries. It
 * also maps pay types or configs to names, icons, colours and backgrounds. Member and discount
 * queries all go to one MemberDiscountConfig, created on first use.
 */
package com.sankuai.ng.checkout.mobile;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.sankuai.checkout.common.android.payicon.PayIconBackgroundFactory;
import com.sankuai.checkout.common.android.payicon.PayIconHelper;
import com.sankuai.checkout.common.interfaces.CashierSelfService;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.member.MemberDiscountConfig;
import com.sankuai.ng.checkout.mobile.pay.helper.PayDialogHelper;
import com.sankuai.ng.checkout.mobile.util.MobilePayTypeHelper;
import com.sankuai.ng.checkout.mobile.util.PayTypeChecker;
import com.sankuai.ng.checkout.service.common.ICkMobileSelfService;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.to.DiscountRecombination;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;

/**
 * Description: 收银侧内部接口实现
 */
public abstract class BaseCkMobileService implements ICkMobileSelfService {

    private CashierSelfService memberService;

    private final String tag = "BaseCkMobileCheckoutService";

    @Override
    public Observable<Boolean> requestDiscount(Activity activity,
                                               DiscountRecombination discountTO,
                                               String title,
                                               String subTitle,
                                               String negativeText,
                                               String positiveText) {
        // Packs the arguments into the conflict dialog's params, taking the order from DealOperations at
        // call time, and leaves the dialog and its answer to PayDialogHelper.
        PayDialogHelper.DialogParams request = new PayDialogHelper.DialogParams();
        request.recombination = discountTO;
        request.order = DealOperations.getInstance().getOrder();
        request.title = title;
        request.negativeText = negativeText;
        request.positiveText = positiveText;
        request.subTitle = subTitle;
        return PayDialogHelper.confirmDiscountConflict(activity, request);
    }

    @Override
    public List<PaymentConfig> getPayMethods() {
        // Removes bank-card configs through the iterator, which avoids a
        // ConcurrentModificationException. A null or empty list is returned as it came.
        List<PaymentConfig> payMethodList = loadPayMethods();
        if (!CollectionUtils2.isEmpty(payMethodList)) {
            Iterator<PaymentConfig> it = payMethodList.iterator();
            while (it.hasNext()) {
                PaymentConfig paymentConfig = it.next();
                if (PayHelper.isBankCardConfig(paymentConfig)) {
                    it.remove();
                }
            }
        }

        return payMethodList;
    }

    @Override
    public String getPayMethodName(PaymentConfig paymentConfig) {
        // A null config gives an empty name rather than an error.
        if (paymentConfig == null) {
            return "";
        }
        return PayHelper.getPayTypeDisplayName(paymentConfig, true);
    }

    @Override
    public int getIconRes(int type) {
        // Checks run in order and the first match wins; a type that matches none keeps the cash
        // icon. For example, a type that is both cashier and scan-capable gets the cash icon.
        int iconRes = R.drawable.ck_waiter_cash_icon;
        if (PayHelper.isCashierPayType(type)) {
            iconRes = R.drawable.ck_waiter_cash_icon;
        } else if (PayHelper.isScanPayCapable(type)) {
            iconRes = R.drawable.ck_waiter_online_icon;
        } else if (PayHelper.isCrmStorePayType(type)) {
            iconRes = R.drawable.ck_waiter_vip_icon;
        } else if (PayTypeChecker.isSpecialPayType(type)) {
            iconRes = R.drawable.ck_waiter_mark_icon;
        }
        return iconRes;
    }

    @Override
    public int getTextColor(int payType){
        // Uses the same check order as getIconRes, so icon and text colour agree. The colour
        // resource is resolved to a colour value before returning, while getIconRes returns the
        // raw drawable id.
        int color = R.color.ck_mobile_cash_red;
        if(PayHelper.isCashierPayType(payType)){
            color = R.color.ck_mobile_cash_red;
        }else if(PayHelper.isScanPayCapable(payType)){
            color = R.color.ck_mobile_online_blue;
        }else if(PayHelper.isCrmStorePayType(payType)){
            color = R.color.ck_mobile_vip_yellow;
        }else if(PayTypeChecker.isSpecialPayType(payType)){
            color = R.color.ck_mobile_mark;
        }
        return ResourceUtils.getColor(color);
    }

    /**
     * The config-based methods below go to the shared pay icon helpers, while the int-type
     * overloads above use this module's own drawables and colours.
     */
    @Override
    public Drawable createBackground(PaymentConfig paymentConfig, float radius, int bgColor, boolean hasFrame, GradientDrawable.Orientation orientation) {
        return PayIconBackgroundFactory.create(paymentConfig, radius, bgColor, hasFrame, orientation);
    }

    @Override
    public int getIconRes(PaymentConfig paymentConfig) {
        return PayIconHelper.getIconRes(paymentConfig);
    }

    @Override
    public int getBackgroundColor(PaymentConfig paymentConfig) {
        return PayIconHelper.getBackgroundColor(paymentConfig);
    }

    @Override
    public Observable<Order> queryOrder(String orderId) {
        ensureMemberService();
        return memberService.queryOrder(orderId);
    }

    @Override
    public List<OrderDiscount> getDiscounts2(Order order) {
        ensureMemberService();
        return memberService.getDiscounts2(order);
    }

    @Override
    public int getCount() {
        ensureMemberService();
        return memberService.getCount();
    }

    @Override
    public boolean hasMember(Order order) {
        ensureMemberService();
        return memberService.hasMember(order);
    }

    @Override
    public boolean isMemberDiscountable(Order order) {
        ensureMemberService();
        return memberService.isMemberDiscountable(order);
    }

    @Override
    public boolean isMemberEnabled() {
        ensureMemberService();
        return memberService.isMemberEnabled();
    }

    @Override
    public Observable<Order> cancelMemberDiscount(String orderId) {
        ensureMemberService();
        return memberService.cancelMemberDiscount(orderId);
    }

    /**
     * Passes true to the selection and relies on the filtering call acting on the same list, since
     * its result is not used.
     */
    private List<PaymentConfig> loadPayMethods() {
        List<PaymentConfig> payConfigs = MobilePayTypeHelper.getSelectablePayConfigs(true);
        MobilePayTypeHelper.removeNonPaymentFormPayConfigs(payConfigs);
        return payConfigs;
    }

    /**
     * Builds the member delegate on the first member call; all six member methods share it.
     */
    private void ensureMemberService() {
        if (memberService == null) {
            memberService = new MemberDiscountConfig();
        }
    }
}
