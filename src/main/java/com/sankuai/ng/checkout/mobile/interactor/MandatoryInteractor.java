/*
 * Checks an order before checkout by asking IOrderFlowService.queryOrderCount for a count. A
 * result of 0 calls MandatoryCallback.onPassed, and a non-zero result only reports an analytics
 * bid. The query runs on a background scheduler and is observed on the main thread, and its
 * subscription is registered through addDisposable. When the service or the order is missing,
 * onPassed is called right away without querying.
 */
package com.sankuai.ng.checkout.mobile.interactor;

import com.sankuai.ng.checkout.Interactor.base.BaseMobileInteractor;
import com.sankuai.ng.checkout.helper.CheckoutStatistics;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderFlowService;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class MandatoryInteractor extends BaseMobileInteractor {

    private MandatoryCallback callback;
    /**
     * Looked up once in the constructor. A null result makes onRun skip the query and pass.
     */
    IOrderFlowService orderFlowService;

    public MandatoryInteractor(final MandatoryCallback callback) {
        this.callback = callback;
        this.orderFlowService = ServiceLocator.getService(IOrderFlowService.class);
    }


    @Override
    protected void onRun() {
        if (orderFlowService != null && getOrder() != null) {
            orderFlowService.queryOrderCount(getOrder(), 3)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(Schedulers.mainThread())
                    .toObservable().subscribe(new ApiObserver<Object>() {
                @Override
                public void onNext(@NonNull Object o) {
                    // The emitted value is cast to Integer. A null result is treated as 0 and
                    // passes.
                    handleCheckResult((Integer) o);
                }

                @Override
                public void onApiError(ApiException ex) {
                    Logger2.fatal(getTag(), "checkMandatory -> " + ex);
                    // An error already handled upstream shows an empty toast; otherwise a generic
                    // order-information message is shown. onPassed is not called on error.
                    ToastUtils.showToast(ex.isHandle() ? "" : "订单信息异常");
                }

                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    addDisposable(d);
                }

                void handleCheckResult(@NonNull Integer result) {
                    if ((null == result ? 0 : result) == 0) {
                        if (callback != null) {
                            callback.onPassed();
                        }
                    } else {
                        // A non-zero count never calls the callback. The only effect is a bid
                        // report, whose id is chosen by the app code.
                        if (AppInfo.appCode == 45) {
                            CheckoutStatistics.getInstance().reportBid("b_eco_ua2llbh5_mc");
                        } else {
                            CheckoutStatistics.getInstance().reportBid("b_eco_fyeghpxe_mc");
                        }
                    }
                }
            });
        } else {
            // This branch calls callback directly, with no null check like the one used for the
            // query result.
            callback.onPassed();
        }
    }

    @Override
    protected String getTag() {
        return "MobileMandatoryInteractor";
    }

    public interface MandatoryCallback {
        void onPassed();
    }
}
