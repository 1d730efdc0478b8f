/*
 * 优惠校验服务的共同部分：在当前界面弹出优惠失效的确认框（取消 / 继续，结果经 emitter 带回）、只有一个按钮的失效提醒、
 * 按参数弹出的优惠变化确认框；退菜的确认框在失效优惠含赠菜、加价购菜时补上这些菜同时退掉的提示。
 * 取消会员活动：撤掉当前订单上的会员活动优惠，带回撤掉后的订单。
 */
package com.sankuai.ng.business.discount;

import android.view.View;

import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.bean.DiscountChangeConfirmParam;
import com.sankuai.ng.business.discount.common.bean.MemberCampaignCancelParam;
import com.sankuai.ng.business.shoppingcart.sdk.operate.CommentHelper;
import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Holds no state; subclasses call the protected dialog helpers, and any caller may use
 * cancelMemberCampaign.
 */
public abstract class BaseDiscountService {

    /**
     * 优惠失效确认框：左键（取消）带回不通过，右键（继续）带回通过
     */
    protected void showDiscountConfirm(String title, String subTitle, String detail, String leftText, String rightText,
                                       final SingleEmitter<CheckResult> emitter) {
        // The arguments shift one slot: title becomes the dialog header, subTitle becomes its
        // title and detail becomes its message.
        DiscountDialogs.showConfirm(title, subTitle, detail, leftText, rightText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click completes the emitter once with no data attached; nothing here
                // signals an error, so the caller only learns the choice.
                emitter.onSuccess(new CheckResult(false));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue gives a confirmed result, also with no data.
                emitter.onSuccess(new CheckResult(true));
            }
        });
    }

    /**
     * 退菜的优惠失效确认框：失效优惠含赠菜、加价购菜时，明细后补上这些菜同时退掉的提示（按退菜后可售的设置）
     */
    protected void showDiscountConfirmWithSaleType(String title, String subTitle, String detail, String leftText,
                                                   String rightText, SingleEmitter<CheckResult> emitter,
                                                   boolean hasSpecialDetail, ReturnDishContinueSellCanSaleType saleType) {
        // When hasSpecialDetail is false, the hint is skipped and saleType is not consulted;
        // otherwise the hint goes on its own line after the detail.
        String message = hasSpecialDetail ? detail + "\n" + CommentHelper.getReturnDishSaleHint(saleType) : detail;
        showDiscountConfirm(title, subTitle, message, leftText, rightText, emitter);
    }

    /**
     * 优惠失效提醒：只有一个按钮，点了带回不通过
     */
    protected Single<CheckResult> showDiscountInvalidAlert(final String title, final String subTitle, final String detail) {
        // The returned Single shows a new alert on each subscription, and its only button emits a
        // result that is not confirmed.
        return DiscountDialogs.showAlert(title, subTitle, detail, false);
    }

    /**
     * 优惠变化确认框：没有右按钮文字时只有左按钮
     */
    protected void showConfirmDialog(final DiscountChangeConfirmParam param) {
        // Built once and shared by both branches, so the left callback runs the same way whether
        // one or two buttons appear.
        View.OnClickListener onLeft = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                param.getLeftClickCallback().onClick();
            }
        };
        // Only a null right text picks the single-button notice; an empty string still produces
        // two buttons.
        if (param.getRightBtnText() != null) {
            DiscountDialogs.showConfirm(param.getTitle(), param.getSubTitle(), param.getDetail(), param.getLeftBtnText(),
                    param.getRightBtnText(), onLeft, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            param.getRightClickCallback().onClick();
                        }
                    });
            // Returning here keeps the notice below from also opening.
            return;
        }
        // In the notice, the left text and the left callback go on the only button.
        DiscountDialogs.showNotice(param.getTitle(), param.getSubTitle(), param.getDetail(), param.getLeftBtnText(), onLeft);
    }

    public Observable<CheckResult<Order>> cancelMemberCampaign(final MemberCampaignCancelParam param) {
        // fromCallable defers the work, so the current order is read from DealDataContext when the
        // Observable is subscribed, not when this method is called.
        return Observable.fromCallable(new Callable<CheckResult<Order>>() {
            @Override
            public CheckResult<Order> call() {
                Order order = DealDataContext.getInstance().getOrder();
                Set<String> discountNos = new HashSet<>();
                // Collects only VIP-mode discounts whose detail is an AbstractCampaignDetail; the
                // set drops repeated numbers, so each number is cancelled once. Example: VIP A,
                // VIP B and a non-VIP coupon C give {A, B}.
                for (OrderDiscount discount : order.getDiscounts()) {
                    if (discount.getDiscountMode() == DiscountMode.VIP
                            && discount.getCampaignDetail() instanceof AbstractCampaignDetail) {
                        discountNos.add(discount.getDisCountNo());
                    }
                }
                // If no member campaign is found, the result is not confirmed and carries the
                // order exactly as it was read.
                if (discountNos.isEmpty()) {
                    return new CheckResult<>(false, order);
                }
                // The calculator works on the OrderTO form, so the order is converted before the
                // cancel and converted back for the result.
                OrderTO orderTO = OrderConverter.getInstance().toTO(order);
                DiscountCalculator.getInstance().batchCancelDiscountByDiscountNo(orderTO.getOrder(), discountNos);
                // The confirmed result carries the order rebuilt from the changed OrderTO.
                return new CheckResult<>(true, OrderConverter.getInstance().from(orderTO));
            }
        });
    }
}
