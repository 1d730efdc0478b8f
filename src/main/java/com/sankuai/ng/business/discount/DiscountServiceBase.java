/*
 * 优惠模块服务的共同部分：在当前界面弹出优惠冲突的确认框（取消 / 确认带回同一个应用结果）与提示框，保存选好的优惠，
 * 经 RxBus 发出事件，取一个活动对应的活动 id；移除订单上选定菜品的某类自定义优惠，把一项活动选用到订单上，弹出会员专享限购提醒。
 */
package com.sankuai.ng.business.discount;

import android.view.View;

import com.sankuai.ng.business.discount.common.bean.Button;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.bean.CustomDiscountParam;
import com.sankuai.ng.business.discount.common.bean.DiscountShowFrom;
import com.sankuai.ng.business.discount.common.bean.VipSpecialsOverLimitWarning;
import com.sankuai.ng.business.discount.utils.CustomDiscountUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.data.sdk.bean.campain.CustomDiscount;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountSaveReq;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.campain.IDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.AbstractCustomDetail;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

/**
 * Holds no state apart from the log tag; dialogs go through DiscountDialogs, and save or apply
 * outcomes are reported through logResult.
 */
public abstract class DiscountServiceBase {

    private static final String TAG = "DiscountServiceBase";

    /**
     * 优惠冲突确认框：标题、所选优惠的描述、冲突的原因；左键（取消）带回未确认的结果，右键（确认）带回确认的结果
     */
    protected void showConfirmDialog(String title, String discount, String reason, String leftText, String rightText,
                                     final SingleEmitter<CheckResult<DiscountApplyResult>> emitter,
                                     final DiscountApplyResult result) {
        // Both buttons carry the same result object and differ only in the confirm flag, so
        // callers read the choice from isConfirm.
        DiscountDialogs.showConfirm(title, discount, reason, leftText, rightText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emitter.onSuccess(new CheckResult<>(false, result));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emitter.onSuccess(new CheckResult<>(true, result));
            }
        });
    }

    /**
     * 只有一个按钮的提示框，点了即确认
     */
    protected Single<CheckResult> showMessageDialog(final String title, final String subTitle, final String message) {
        // Unlike the alert in BaseDiscountService, the single button here produces a confirmed
        // result.
        return DiscountDialogs.showAlert(title, subTitle, message, true);
    }

    /**
     * 保存选好的优惠；保存失败提示原因
     */
    protected void saveDiscount(DiscountSaveReq req) {
        // The save starts at once on subscription; nothing is returned to the caller, so outcomes
        // show only as logs and toasts.
        DealOperations.getCampaignService().saveDiscount(req).subscribe(DiscountServiceBase.<CampaignApplyEvent>logResult("saveDiscount"));
    }

    /**
     * 操作结果的记录：成功记日志，失败记日志并提示原因
     */
    private static <T> ApiObserver<T> logResult(final String action) {
        // A new observer is made per call, and the action string labels both log lines.
        return new ApiObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T result) {
                // Logs once per emitted item, so a chain that emits several orders logs several
                // times.
                Logger2.info(TAG, action + " done");
            }

            @Override
            public void onApiError(ApiException e) {
                Logger2.error(TAG, action + " failed", e);
                // The toast shows the message carried by the ApiException.
                ToastUtils.show(e.getErrorMsg());
            }
        };
    }

    protected void postEvent(Object event) {
        // Posts on the default bus, which reaches every subscriber registered there.
        RxBus.getDefault().post(event);
    }

    protected List<Long> toCampaignIds(ICampaign campaign) {
        // Always returns a one-element immutable list.
        return Collections.singletonList(campaign.getCampaignId());
    }

    /**
     * 移除订单中的自定义改价、打折：该类型、（菜品级时）落在所选菜品上的自定义优惠逐条取消并保存；失败提示原因
     */
    public void removeCustomDiscount(final CustomDiscountParam param) {
        // Starts from the order in param; if no custom discount matches, the chain emits this
        // order unchanged, cancels nothing and still logs success.
        Observable<Order> chain = Observable.just(param.getOrder());
        // concatMap runs the cancels one after another, each on the order produced by the previous
        // step: with D1 and D2, order → cancel D1 → order1 → cancel D2 → order2.
        for (final OrderDiscount discount : CustomDiscountUtils.getCustomDiscounts(param)) {
            chain = chain.concatMap(new Function<Order, ObservableSource<Order>>() {
                @Override
                public ObservableSource<Order> apply(Order order) {
                    // The cast assumes each matched discount carries an AbstractCustomDetail; any
                    // other detail type throws ClassCastException.
                    return DiscountOperateUtil.cancelCustomDiscount(order,
                            new CustomDiscount((AbstractCustomDetail) discount.getCampaignDetail()), param.getFrom());
                }
            });
        }
        // Nothing runs until this subscribe, and the list of discounts is fixed before any cancel
        // happens.
        chain.subscribe(DiscountServiceBase.<Order>logResult("removeCustomDiscount"));
    }

    /**
     * 把一项活动（连同它已选的档位）从点菜处选用到订单上，保存后的订单成为当前订单；失败提示原因。不是活动的优惠不在这里施加
     */
    public void applyDiscountToOrder(Order order, IDiscount discount) {
        // A discount that is not a campaign returns silently, with no save and no message.
        if (!(discount instanceof ICampaign)) {
            return;
        }
        ICampaign campaign = (ICampaign) discount;
        // Passes the levels already selected on the campaign and the pick-goods source; the last
        // argument is null.
        DiscountOperateUtil.pickCampaignDiscount(order, campaign, DiscountShowFrom.FROM_PICK_GOODS, campaign.getSelectedLevels(), null)
                .subscribe(DiscountServiceBase.<Order>logResult("applyDiscountToOrder"));
    }

    /**
     * 会员专享限购提醒：正文为超限的菜，左右两键为提醒给的两个选项，点后上报并执行该选项
     */
    public void showVipSpecialsOverLimit(final VipSpecialsOverLimitWarning warning) {
        // No header or title is set; the message is the text from formatCheckResult.
        DiscountDialogs.showConfirm(null, null, warning.formatCheckResult(), warning.getLeftButton().getBtnText(),
                warning.getRightButton().getBtnText(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onWarningClick(warning, warning.getLeftButton());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onWarningClick(warning, warning.getRightButton());
                    }
                });
        // The show is reported right after the dialog call, before any click can happen.
        warning.reportShow();
    }

    /**
     * Reports the click first, then runs the button's listener if it has one; a button without a
     * listener only reports.
     */
    private static void onWarningClick(VipSpecialsOverLimitWarning warning, Button button) {
        warning.reportClick(button);
        if (button.getOnClickListener() != null) {
            button.getOnClickListener().onButtonClicked(button);
        }
    }
}
