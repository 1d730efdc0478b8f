/*
 * 应用优惠检查返回的订单（ApplyCampaignOperation：优惠经本地服务保存，保存后的订单成为当前订单）；
 * 结果在主线程交回 Callback：onApplied 带优惠变化事件，失败 onError。
 */
package com.sankuai.ng.checkout.Interactor;

import com.sankuai.ng.checkout.Interactor.base.BaseOrderInteractor;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.functions.Consumer;

/**
 * Runs ApplyCampaignOperation once for each run and routes its single subscription to the
 * Callback. The subscription is registered with the base class, so dispose cancels it and neither
 * callback method fires after that.
 */
public class CampaignApplyInteractor extends BaseOrderInteractor {

    private final Order order;

    private final Callback callback;

    public CampaignApplyInteractor(Order order, Callback callback) {
        this.order = order;
        this.callback = callback;
    }

    @Override
    protected void onRun() {
        // observeOn makes both callback methods run on the main thread; the callback is not
        // null-checked here, so it must be supplied.
        addDisposable(new ApplyCampaignOperation(order).apply()
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<CampaignApplyEvent>() {
                    @Override
                    public void accept(CampaignApplyEvent event) throws Exception {
                        callback.onApplied(event);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onError(throwable);
                    }
                }));
    }

    @Override
    protected String getName() {
        // Used as the log tag through BaseOrderInteractor.getTag.
        return "CampaignApplyInteractor";
    }

    public interface Callback {
        void onApplied(CampaignApplyEvent event);

        void onError(Throwable throwable);
    }
}
