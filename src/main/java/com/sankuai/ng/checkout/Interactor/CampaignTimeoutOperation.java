/*
 * Wraps the discount service's campaign-timeout check as an Observable and supplies default dialog
 * texts for it. If no IDiscountCheckService is registered, it emits one result built from the
 * current order, and callers go on without a remote check.
 */
package com.sankuai.ng.checkout.Interactor;

import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutParam;
import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutResult;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.deal.sdk.DealOperations;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 活动失效状态检查
 */
public final class CampaignTimeoutOperation {

    /**
     * Log tag used when the remote check reports an API error.
     */
    private final String operationName = "checkPayCampaignOperation";

    private IDiscountCheckService discountCheckService;

    /**
     * The service is looked up once per instance; null means the check is not available.
     */
    public CampaignTimeoutOperation() {
        discountCheckService = ServiceLocator.getService(IDiscountCheckService.class);
    }

    /**
     * Default dialog: title, subtitle and right button text are fixed, and setCancelDirectly is
     * false. Callers add the left button text and the order themselves.
     */
    public CheckCampaignTimeoutParam.Builder createParamBuilder() {
        return new CheckCampaignTimeoutParam.Builder()
                .setTitle("优惠失效提示")
                .setSubTitle("以下活动已失效，请确认是否继续参与活动")
                .setRightButtonText("撤销活动并重新支付")
                .setCancelDirectly(false);
    }

    /**
     * Each subscription makes a new service call. campaignParam.build() runs at subscribe time, so
     * changes made to the builder before subscribing are included.
     */
    public Observable<CheckCampaignTimeoutResult> checkCampaignTimeout(final CheckCampaignTimeoutParam.Builder campaignParam) {
        if (this.discountCheckService == null) {
            // Fallback result built from the current order with both boolean flags false.
            return Observable.just(new CheckCampaignTimeoutResult(DealOperations.getOrderFacade().getCachedOrder(), false, false));
        }

        return Observable.create(new ObservableOnSubscribe<CheckCampaignTimeoutResult>() {
            @Override
            public void subscribe(@NotNull ObservableEmitter<CheckCampaignTimeoutResult> emitter) throws Exception {
                discountCheckService.checkCampaignTimeout(campaignParam.build()).subscribe(new ApiObserver<CheckCampaignTimeoutResult>() {
                    @Override
                    public void onNext(@NotNull CheckCampaignTimeoutResult checkCampaignTimeoutResult) {
                        // Each result is forwarded as it arrives; this code never completes the
                        // emitter.
                        emitter.onNext(checkCampaignTimeoutResult);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // API failures are logged, with a default text when the exception is
                        // null, and then passed downstream as an error.
                        Logger2.warn(operationName, e != null ? e.getErrorMsg() : "check pay timeout campaign failed.");
                        emitter.onError(e);
                    }

                    // The inner subscription is tied to the emitter, so disposing it cancels the
                    // service call.
                    @Override
                    public void onSubscribe(@NotNull Disposable disposable) {
                        emitter.setDisposable(disposable);
                    }
                });
            }
        });
    }
}
