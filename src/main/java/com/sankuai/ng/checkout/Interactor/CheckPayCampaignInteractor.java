/*
 * Before payment, checks whether discount campaigns on the current order have lapsed. Dine-in
 * orders, or callers passing skipCampaignCheck, pass straight through. Otherwise
 * CampaignTimeoutOperation asks the discount service. On a modified result, a
 * CampaignApplyInteractor applies the returned order and a PayAgainInteractor follows, and then
 * the check either repeats or the listener is told the campaign was cancelled. Every path that
 * passes ends in finishCheck, which starts the interactor held in callback or reports to the
 * listener.
 */
package com.sankuai.ng.checkout.Interactor;

import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutParam;
import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutResult;
import com.sankuai.ng.checkout.Interactor.base.BaseChainInteractor;
import com.sankuai.ng.checkout.Interactor.base.BaseOrderInteractor;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiExceptionConverter;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Consumer;

/**
 * @Description 检查支付时优惠是否失效
 */
public class CheckPayCampaignInteractor extends BaseChainInteractor {

    private boolean skipCampaignCheck = false;

    private CheckCampaignTimeoutParam.Builder campaignParam;

    private CheckPayCampaignListener listener;

    private CampaignTimeoutOperation campaignOperation;

    /**
     * The caller-built builder is used as is; checkCampaign adds the order to it later.
     */
    public CheckPayCampaignInteractor(CheckCampaignTimeoutParam.Builder campaignParam, boolean skipCampaignCheck, CheckPayCampaignListener checkPayCampaignListener) {
        this.campaignParam = campaignParam;
        this.skipCampaignCheck = skipCampaignCheck;
        this.listener = checkPayCampaignListener;

        setInteractorView(checkPayCampaignListener);
        campaignOperation = new CampaignTimeoutOperation();
    }

    /**
     * Takes the default dialog texts from createParamBuilder and overrides only the left button
     * text.
     */
    public CheckPayCampaignInteractor(String leftButtonText, boolean skipCampaignCheck, CheckPayCampaignListener checkPayCampaignListener) {
        this.listener = checkPayCampaignListener;
        this.skipCampaignCheck = skipCampaignCheck;
        setInteractorView(this.listener);
        campaignOperation = new CampaignTimeoutOperation();
        // campaignOperation must exist before this line, since the default parameters come from
        // it.
        campaignParam = campaignOperation.createParamBuilder();
        campaignParam.setLeftButtonText(leftButtonText);
    }

    public interface CheckPayCampaignListener extends BaseOrderInteractor.InteractorView {
        void onCampaignCancelled();

        void onCampaignError(ApiException e);

        void onCampaignResult(boolean needCheckAgain);
    }

    @Override
    protected void checkCampaign() {
        // No remote check runs for dine-in orders or when skipping; the flow goes on as if the
        // check passed.
        if (orderOperation.isDineIn() || skipCampaignCheck) {
            finishCheck(true);
            return;
        }
        // The builder is kept across calls, so the order is set again on every check to reflect
        // its current state.
        campaignParam.setOrder(getOrder());

        // Results are handled on the main thread because they drive listener callbacks. The
        // subscription is registered so that disposing the interactor cancels it.
        addDisposable(campaignOperation.checkCampaignTimeout(campaignParam)
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<CheckCampaignTimeoutResult>() {
                    @Override
                    public void accept(CheckCampaignTimeoutResult result) throws Exception {
                        // isModified means the service returned a changed order. discountChanged
                        // is carried forward and later decides between checking again and
                        // cancelling.
                        if (result.isModified()) {
                            showCampaignDialog(result.getOrder(), result.isDiscountChanged());
                        } else {
                            finishCheck(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed check reaches the listener as an ApiException, as in
                        // showCampaignDialog.
                        listener.onCampaignError(ApiExceptionConverter.toApiException(throwable));
                    }
                }));
    }

    @Override
    protected String getName() {
        return "CheckPayCampaignInteractor";
    }

    private void showCampaignDialog(final Order order, final boolean discountChanged) {
        CampaignApplyInteractor campaignInteractor = new CampaignApplyInteractor(order, new CampaignApplyInteractor.Callback() {

            @Override
            public void onApplied(CampaignApplyEvent event) {
                checkPayAgain(discountChanged);
            }

            @Override
            public void onError(Throwable throwable) {
                // Failures that are not ApiException are wrapped in one that carries only the
                // message, so the listener always gets one error type.
                if (throwable instanceof ApiException) {
                    listener.onCampaignError((ApiException) throwable);
                } else {
                    listener.onCampaignError(ApiException.builder().errorMsg(throwable.getMessage()));
                }

            }
        });
        startInteractor(campaignInteractor);
    }

    /**
     * When checkAgain is true, finishCheck(false) runs; otherwise the listener receives
     * onCampaignCancelled. onFailed reports the message to the listener as an error.
     */
    private void checkPayAgain(boolean checkAgain) {
        PayAgainInteractor payAgainInteractor = new PayAgainInteractor(new BaseOrderInteractor.ResultCallback() {
            @Override
            public void onFailed(String message) {
                listener.onCampaignError(ApiException.builder().errorMsg(message));
            }

            @Override
            public void onFinished() {
                if (checkAgain) {
                    finishCheck(false);
                } else {
                    listener.onCampaignCancelled();
                }
            }
        });
        startInteractor(payAgainInteractor);
    }

    /**
     * When callback is set, it is cast to BaseOrderInteractor and started, and success is not
     * passed on. Only when callback is null does the listener receive success.
     */
    private void finishCheck(boolean success) {
        if (callback != null) {
            super.startInteractor((BaseOrderInteractor) callback);
        } else {
            listener.onCampaignResult(success);
        }
    }
}
