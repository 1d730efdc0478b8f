/*
 * Asks the order flow service to check stock for the goods being returned and handles the answer
 * on the main thread. On a true result it builds a fresh Order for the caller's finish callback by
 * converting the current DealDataContext order to an OrderTO and back, then copying over the
 * original campaign list. Errors not flagged as handled are logged and shown as a toast. A false
 * result, or a missing callback, ends with only a log line.
 */
package com.sankuai.ng.business.discount.mobile;

import com.sankuai.ng.business.discount.common.bean.CampaignGoodsRetreatParams;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderFlowService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class RetreatCampaignGoodsManager {

    private static final String TAG = "RetreatCampaignGoodsManager";

    /**
     * 退回活动商品
     *
     * @param params 退菜参数
     */
    public void retreatGoods(CampaignGoodsRetreatParams params) {
        // observeOn(mainThread) makes the toast and the callback run on the UI thread; onSubscribe
        // ignores the Disposable, so this subscription cannot be cancelled from here.
        ServiceLocator.getService(IOrderFlowService.class).checkGoodsStock(params.getRetreatGoods()).observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onApiError(@NonNull ApiException e) {
                        // Errors already flagged by isHandle are skipped, so only the remaining
                        // ones are logged and toasted.
                        if (!e.isHandle()) {
                            Logger2.error(TAG, "batchRetreatGoods", e);
                            ToastUtils.show(e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean result) {
                        Logger2.info(TAG, "batchRetreatGoods result = " + result);
                        // Only a true result leads to the callback; false just logs.
                        if (result) {
                            CampaignGoodsRetreatParams.OnRetreatFinishCallback finishCallback = params.getRetreatFinishCallback();
                            if (finishCallback != null) {
                                // The before-order is the order currently held in DealDataContext,
                                // not anything carried in params.
                                Order beforeOrder = DealDataContext.getInstance().getOrder();
                                OrderTO orderTO = OrderConverter.getInstance().to(beforeOrder);
                                Order afterOrder = OrderConverter.getInstance().from(orderTO);
                                // The campaign list is copied from the original order onto the
                                // converted copy, so the callback sees the same campaigns as
                                // before the round trip.
                                afterOrder.setCampaignList(beforeOrder.getCampaignList());
                                finishCallback.onRetreatFinish(afterOrder);
                            }
                        }
                    }
                });

    }

}
