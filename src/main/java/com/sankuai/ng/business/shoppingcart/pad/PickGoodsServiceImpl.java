/*
 * Pad goods-picking service: single goods are picked in PickNormalGoodsDialog, and combo goods in
 * a ComboGoodsDialogFragment wrapped in a Maybe. That Maybe succeeds with the chosen goods, or
 * completes empty when the dialog is dismissed. The dialog opens only when the Maybe is
 * subscribed, through the subscriber classes that call the static helpers here. confirmGoods adds
 * the picked combo to the deal, reads a code from the resulting event on the main thread, looks
 * the goods up again by that code and passes them to validateGoodsLimit.
 */
package com.sankuai.ng.business.shoppingcart.pad;

import android.content.DialogInterface;

import com.sankuai.ng.business.shoppingcart.mobile.AbstractPickGoodsService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IPickGoodsService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.callback.CartCloseCallback;
import com.sankuai.ng.business.shoppingcart.mobile.single.BasePickGoodsDialogFragment;
import com.sankuai.ng.business.shoppingcart.pad.cart.ShoppingCartFragment;
import com.sankuai.ng.business.shoppingcart.pad.combo.ComboGoodsDialogFragment;
import com.sankuai.ng.business.shoppingcart.pad.single.PickNormalGoodsDialog;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.sdk.DealOperations;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeSource;

@ServiceInterface(interfaceClass = IPickGoodsService.class, key = "pickService")
public class PickGoodsServiceImpl extends AbstractPickGoodsService {

    @Override
    protected BasePickGoodsDialogFragment createDialogFragment() {
        return new PickNormalGoodsDialog();
    }

    @Override
    public Maybe<IGoods> getPickedGoods() {
        return null;
    }

    @Override
    public Maybe<IGoods> selectGoods(Goods goods) {
        return null;
    }

    @Override
    public Maybe<IGoods> selectGoodsById(long goodsId) {
        // Nothing is shown until the Maybe is subscribed, and each subscription opens its own
        // dialog for this id.
        return Maybe.create(new ComboIdSubscriber(goodsId));
    }

    @Override
    public Object subscribeCallback(CartCloseCallback callback) {
        // Each call builds a new cart fragment bound to the given callback and returns it as an
        // untyped Object.
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        fragment.setCallback(callback);
        return fragment;
    }

    @Override
    public Maybe<IGoods> confirmGoods(IGoods goods) {
        // The chain is given, in order, the combo dialog source, GoodsEventFetcher, the
        // main-thread scheduler, EventValueExtractor, GoodsLookupMapper and finally
        // ComboGoodsConsumer.
        return Maybe.create(new ComboGoodsSubscriber(goods)).flatMap(GoodsEventFetcher.INSTANCE).observeOn(SchedulerUtils.mainThread()).map(EventValueExtractor.INSTANCE)
                .map(new GoodsLookupMapper(GoodsManager.getInstance())).doOnSuccess(new ComboGoodsConsumer(this));
    }

    static void showComboDialog(long goodsId, MaybeEmitter<IGoods> e) throws Exception {
        ComboGoodsDialogFragment fragment = new ComboGoodsDialogFragment(goodsId);
        // A pick ends the Maybe with the chosen goods; a Maybe accepts only one terminal signal,
        // so the completion sent by the later dismissal has no effect.
        fragment.setGoodsSelectListener(new GoodsSuccessCallback(e));
        // Dismissing without a pick completes the Maybe with no value.
        fragment.setDismissListener(new ComboDismissListener(e));
        fragment.showDialog();
    }

    /**
     * The dialog argument is unused; dismissal only completes the emitter, exactly as
     * completeGoodsOnDismiss does.
     */
    static void completeComboOnDismiss(MaybeEmitter e, DialogInterface d) {
        e.onComplete();
    }

    static void completeGoodsOnDismiss(MaybeEmitter e, DialogInterface d) {
        e.onComplete();
    }

    /**
     * Same as the id variant, but the dialog is seeded with existing goods and uses
     * ComboDismissCompleteListener, which also just completes the emitter.
     */
    static void showComboDialog(IGoods goods, MaybeEmitter<IGoods> e) throws Exception {
        ComboGoodsDialogFragment fragment = new ComboGoodsDialogFragment(goods);
        fragment.setGoodsSelectListener(new GoodsSuccessCallback(e));
        fragment.setDismissListener(new ComboDismissCompleteListener(e));
        fragment.showDialog();
    }

    static MaybeSource<CampaignApplyEvent> addGoods(IGoods goods) throws Exception {
        // Only the first event produced by adding the goods is kept, as a Maybe.
        return DealOperations.getGoodsOperation().addGoods(goods).firstElement();
    }

    static String readEventCode(CampaignApplyEvent event) throws Exception {
        // The event data must be a String, which later serves as the code for looking goods up;
        // any other type throws ClassCastException here.
        return (String) event.getData();
    }
}
