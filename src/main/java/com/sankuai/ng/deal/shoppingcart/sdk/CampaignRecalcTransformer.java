/*
 * Recalculates campaigns and totals on the current order for each upstream event, then re-emits
 * that event. The transformer moves work onto DiscountSchedulers.scheduler() before calling
 * recalculateCampaign, which refreshes and checks campaigns, computes the discount change,
 * recalculates the order, announces disabled discounts and reposts events. All of this acts on the
 * shared order held by DealDataContext, not on data carried by the event.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventDispatcher;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.calculate.CalculateManager;
import com.sankuai.ng.deal.common.sdk.campaign.CampaignCalculateHelper;
import com.sankuai.ng.deal.common.sdk.campaign.CampaignDiscountManager;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountChangeParam;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountDisabledDetail;
import com.sankuai.ng.deal.data.sdk.util.DiscountSchedulers;
import com.sankuai.ng.rxbus.RxEvent;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.campaign.GoodsActionEnum;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.util.List;

public final class CampaignRecalcTransformer {

    private static final String TAG = "ShoppingCartCampaignHelper";

    private CampaignRecalcTransformer() {
        // non instantiable
    }

    public static <T> ObservableTransformer<T, T> campaignTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(final Observable<T> observable) {
                // observeOn comes before flatMap, so the whole recalculation runs on the discount
                // scheduler and not on the thread that emitted the event.
                return observable.observeOn(DiscountSchedulers.scheduler()).flatMap(new Function<T, ObservableSource<T>>() {

                    @Override
                    public ObservableSource<T> apply(final T event) throws Exception {
                        return recalculateCampaign(event);
                    }
                });
            }
        };
    }

    /**
     * The work runs at call time, not on subscription: Observable.just only wraps the event after
     * processing, so a direct call performs every side effect at once.
     */
    public static <T> Observable<T> recalculateCampaign(T event) {
        int goodsActionType = GoodsAction.CHANGE.getType();
        if (event instanceof GoodsChangeEvent) {
            goodsActionType = ((GoodsChangeEvent) event).getAction().getType();
        }
        CampaignCalculateHelper.refreshCampaigns(DealDataContext.getInstance().getOrder(), (OrderTO) null);
        // Campaign checks are skipped for ADD actions; an event that is not a GoodsChangeEvent
        // counts as CHANGE and is checked.
        if (goodsActionType != GoodsAction.ADD.getType()) {
            CampaignCalculateHelper.checkCampaigns(DealDataContext.getInstance().getOrder());
        }
        DiscountChangeParam discountChangeParam = CampaignCalculateHelper.computeDiscountChange(DealDataContext.getInstance().getOrder(),
                null, GoodsActionEnum.getByCode(goodsActionType), true);
        // The order calculation comes after the discount-change computation, and events are posted
        // only after both have run.
        CalculateManager.getInstance().calculate(DealDataContext.getInstance().getOrder());
        publishDiscountChanged(discountChangeParam.getDisabledDetails());
        // An RxEvent is posted again as is; a GoodsChangeEvent also has its embedded campaign
        // event posted.
        if (event instanceof RxEvent) {
            EventDispatcher.post((RxEvent) event);
        }
        if (event instanceof GoodsChangeEvent) {
            EventDispatcher.post(((GoodsChangeEvent) event).getCampaignEvent());
        }
        return Observable.just(event);
    }

    public static void publishDiscountChanged(List<DiscountDisabledDetail> disabledDetails) {
        // The discount manager is reset on every call. The DISCOUNT_CHANGED event is built every
        // time but is posted, with needNotify set, only when there are disabled details.
        CampaignDiscountManager.getInstance().reset();
        boolean fire = false;
        CampaignApplyEvent campaignApplyEvent = new CampaignApplyEvent.Builder().type(EventTypeEnum.DISCOUNT_CHANGED)
                .changed(!CollectionUtils2.isEmpty(disabledDetails)).data(disabledDetails).build();
        if (!CollectionUtils2.isEmpty(disabledDetails)) {
            campaignApplyEvent.setNeedNotify(true);
            fire = true;
        }
        if (fire) {
            EventDispatcher.post(campaignApplyEvent);
        }
    }
}
