/*
 * Provides an RxJava transformer that runs a campaign calculation for every upstream event and
 * then re-emits the same event with the result written into it. buildChangeContext reads the goods
 * action, campaign event, changed goods and recalculation flag from the event.
 * CampaignService.calculate produces a CampaignCalcResult, goods are refreshed when that result
 * reports a goods change, and applyCampaignResult copies the discount changes and disabled details
 * onto the event's CampaignApplyEvent.
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public final class CampaignChangeTransformer {

    private static final String TAG = "ShoppingCartCampaignHelper";

    private CampaignChangeTransformer() {
        // non instantiable
    }

    public static <T> ObservableTransformer<T, T> campaignTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(final Observable<T> observable) {
                // flatMap starts one calculation per event; what goes downstream is the original
                // event object, updated in place, not a new value.
                return observable.flatMap(new Function<T, ObservableSource<T>>() {

                    @Override
                    public ObservableSource<T> apply(final T event) {
                        return CampaignService.getInstance().calculate(buildChangeContext(event))
                                .doOnNext(new Consumer<CampaignCalcResult>() {
                                    @Override
                                    public void accept(CampaignCalcResult result) throws Exception {
                                        // Runs before the map step, so goods are refreshed before
                                        // the event carrying the result reaches downstream.
                                        if (result.isGoodsChanged()) {
                                            GoodsManager.getInstance().refreshGoods();
                                        }
                                    }
                                })
                                .map(new Function<CampaignCalcResult, T>() {
                                    @Override
                                    public T apply(CampaignCalcResult result) {
                                        applyCampaignResult(event, result);
                                        return event;
                                    }
                                });
                    }
                });
            }
        };
    }

    /**
     * Picks the CampaignApplyEvent to update: the one inside a GoodsChangeEvent, or the event
     * itself when it is a CampaignApplyEvent. Other event types and a null result leave the event
     * unchanged.
     */
    private static <T> void applyCampaignResult(T event, CampaignCalcResult result) {
        CampaignApplyEvent campaignEvent = null;
        if (event instanceof GoodsChangeEvent) {
            campaignEvent = ((GoodsChangeEvent) event).getCampaignEvent();
        }
        if (event instanceof CampaignApplyEvent) {
            campaignEvent = (CampaignApplyEvent) event;
        }
        if (campaignEvent != null) {
            if (result != null) {
                    campaignEvent.setDiscountChanges(result.getDiscountChanges());
                    campaignEvent.setDisabledDetails(result.getDisabledDetails());
            }
        }
    }

    /**
     * Starts from the CHANGE action, no campaign event, no changed goods and no main-order
     * recalculation; an event of any other type gets exactly these.
     */
    protected static CartChangeContext buildChangeContext(Object event) {
        CampaignApplyEvent campaignApplyEvent = null;
        int goodsActionType = GoodsAction.CHANGE.getType();
        List<IGoods> changedSingleGoodsList = null;
        boolean reCalcMainOrder = false;
        if (event instanceof GoodsChangeEvent) {
            GoodsChangeEvent goodsChangeEvent = (GoodsChangeEvent) event;
            goodsActionType = goodsChangeEvent.getAction().getType();
            campaignApplyEvent = goodsChangeEvent.getCampaignEvent();
            changedSingleGoodsList = goodsChangeEvent.getChangedGoods();
            // A goods change asks for a main-order recalculation only when CollectionUtils2
            // reports its changed goods list as non-empty.
            reCalcMainOrder = !CollectionUtils2.isEmpty(goodsChangeEvent.getChangedGoods());
        }
        if (event instanceof CampaignApplyEvent) {
            campaignApplyEvent = (CampaignApplyEvent) event;
            // A CampaignApplyEvent keeps the CHANGE action and a null goods list; its own
            // recalculation flag is used only for GOODS_CHANGED events, and any other type leaves
            // the flag false.
            if (CollectionUtils3.isEqual(EventTypeEnum.GOODS_CHANGED, campaignApplyEvent.getEventType())) {
                reCalcMainOrder = campaignApplyEvent.isRecalcMainOrder();
            }
        }

        return new CartChangeContext(GoodsAction.typeOf(goodsActionType), campaignApplyEvent, reCalcMainOrder, changedSingleGoodsList);
    }
}
