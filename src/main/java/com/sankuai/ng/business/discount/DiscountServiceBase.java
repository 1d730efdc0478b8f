/*
 * 优惠模块服务的共同部分：在当前界面弹出优惠冲突的确认框（取消 / 确认带回同一个应用结果）与提示框，保存选好的优惠，
 * 经 RxBus 发出事件，取一个活动对应的活动 id。
 */
package com.sankuai.ng.business.discount;

import android.app.Activity;
import android.view.View;

import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountSaveReq;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

public abstract class DiscountServiceBase {

    private static final String TAG = "DiscountServiceBase";

    /**
     * 优惠冲突确认框：标题、所选优惠的描述、冲突的原因；左键（取消）带回未确认的结果，右键（确认）带回确认的结果
     */
    protected void showConfirmDialog(String title, String discount, String reason, String leftText, String rightText,
                                     final SingleEmitter<CheckResult<DiscountApplyResult>> emitter,
                                     final DiscountApplyResult result) {
        CommonDialog dialog = new CommonDialog(ActivityUtils.getTopActivity());
        dialog.setHeaderText(title);
        dialog.setTitle(discount);
        dialog.setMessage(reason);
        dialog.setCancelText(leftText);
        dialog.setConfirmText(rightText);
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emitter.onSuccess(new CheckResult<>(false, result));
            }
        });
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emitter.onSuccess(new CheckResult<>(true, result));
            }
        });
        dialog.show();
    }

    /**
     * 只有一个按钮的提示框，点了即确认
     */
    protected Single<CheckResult> showMessageDialog(final String title, final String subTitle, final String message) {
        return Single.create(new SingleOnSubscribe<CheckResult>() {
            @Override
            public void subscribe(final SingleEmitter<CheckResult> emitter) {
                Activity activity = ActivityUtils.getTopActivity();
                CommonDialog dialog = new CommonDialog(activity);
                dialog.setButtonMode(CommonDialog.BUTTON_MODE_SINGLE);
                dialog.setHeaderText(title);
                dialog.setTitle(subTitle);
                dialog.setMessage(message);
                dialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emitter.onSuccess(new CheckResult(true));
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * 保存选好的优惠；保存失败提示原因
     */
    protected void saveDiscount(DiscountSaveReq req) {
        DealOperations.getCampaignService().saveDiscount(req).subscribe(new ApiObserver<CampaignApplyEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CampaignApplyEvent event) {
                Logger2.info(TAG, "saveDiscount success");
            }

            @Override
            public void onApiError(ApiException e) {
                Logger2.error(TAG, "saveDiscount failed", e);
                ToastUtils.show(e.getErrorMsg());
            }
        });
    }

    protected void postEvent(Object event) {
        RxBus.getDefault().post(event);
    }

    protected List<Long> toCampaignIds(ICampaign campaign) {
        return Collections.singletonList(campaign.getCampaignId());
    }
}
