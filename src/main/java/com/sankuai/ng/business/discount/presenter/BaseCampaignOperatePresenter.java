/*
 * Shared base for discount presenters: subclasses supply the entry point, the order and the
 * success handler. The base turns cancel, update and pick requests into DiscountOperateUtil calls,
 * observes their results on the main thread and handles them with one common ApiObserver. Update
 * and pick also pass a transformer whose hook, applyOperate, lets subclasses alter the
 * apply-result stream. Helpers judge message events against the current order, detect split goods
 * already ordered, and compute the extra goods a campaign needs for one cart item.
 */
package com.sankuai.ng.business.discount.presenter;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.discount.DiscountOperateUtil;
import com.sankuai.ng.business.discount.common.bean.DiscountShowFrom;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.mvp.BaseView;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.deal.campaign.CampaignExtraGoods;
import com.sankuai.ng.deal.campaign.CampaignExtraGoodsCalculator;
import com.sankuai.ng.deal.campaign.bean.DiscountReqAction;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.sdk.message.handler.bean.MessageData;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CustomDiscount;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function: 打折公用基类
 */
public abstract class BaseCampaignOperatePresenter<V extends BaseView> extends BasePresenter<V> {

    /**
     * Log tag shared by every log line in this class and its subclasses.
     */
    protected static final String TAG = "BaseCampaignOperatePresenter";

    /**
     * 是否从收银进入的打折操作
     *
     * @return true:收银、已下单订单详情
     */
    protected boolean isFromCheckout() {
        // True only for the checkout and order-detail entry points; every other DiscountShowFrom
        // value gives false.
        return getShowFrom() == DiscountShowFrom.FROM_CHECKOUT
                || getShowFrom() == DiscountShowFrom.FROM_ORDER_DETAIL;
    }

    /**
     * 接受到的mqtt消息是否为其他订单发送的打折mq 消息
     *
     * @param event 打折事件
     * @return true:当前订单的orderid为空，或是其他订单的消息；false：数据是当前订单的或者接收的不是mqtt消息
     */
    protected boolean isOtherOrderEvent(CampaignApplyEvent event) {
        // Only events that came from a message and carry MessageData are judged; every other event
        // counts as belonging to this order.
        if (event.isFromMessage() && event.getData() instanceof MessageData) {
            MessageData messageData = (MessageData) event.getData();
            String orderId = getOrder().getOrderId();
            // Operator precedence groups this as empty || (!orderId match && !targetOrderId
            // match). An empty current order id makes every message foreign; otherwise a message
            // is foreign only when neither id equals it. Example: current A, message orderId B,
            // targetOrderId A gives false.
            return StringUtils2.isEmpty(orderId) || !StringUtils2.equals(messageData.orderId, orderId)
                    && !StringUtils2.equals(messageData.targetOrderId, orderId);

        }
        return false;
    }

    protected void cancelCustomDiscount(CustomDiscount customDiscount) {
        // The result is delivered on the main thread to the shared observer. customDiscount is
        // dereferenced for its title before the request completes, so it must not be null.
        DiscountOperateUtil.cancelCustomDiscount(getOrder(), customDiscount, getShowFrom())
                .observeOn(Schedulers.mainThread())
                .subscribe(createOperateObserver(DiscountReqAction.ACTION_CANCEL, customDiscount.getDiscountTitle()));
    }

    /**
     * A new observer per request: action and title are captured for logging and for the
     * onOperateSuccess call, so each request logs under its own action and title.
     */
    protected ApiObserver<Order> createOperateObserver(DiscountReqAction action, String title) {
        return new ApiObserver<Order>() {
            @Override
            public void onNext(@NonNull Order order) {
                onSuccess(order);
            }

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                // Hands the subscription to the presenter's addDisposable, so its lifetime is
                // owned by the presenter rather than by this observer.
                BaseCampaignOperatePresenter.this.addDisposable(disposable);
            }

            // onNext routes every emitted order here; the success log is written before
            // onOperateSuccess runs the subclass handling.
            public void onSuccess(@NonNull Order order) {
                Logger2.info(TAG, action, title, "success ");
                onOperateSuccess(action, order);
            }

            @Override
            public void onApiError(ApiException ex) {
                // Errors already flagged as handled are skipped entirely: no toast and no error
                // log for them.
                if (!ex.isHandle()) {
                    ToastUtils.show(ex.getErrorMsg());
                    Logger2.error(TAG, action, title, " operate campaign err ", ex);
                }
            }

        };

    }

    protected void cancelCampaign(ICampaign campaign) {
        // Same flow as cancelCustomDiscount but for a campaign. No apply transformer is passed
        // here, so applyOperate never takes part in a cancel.
        DiscountOperateUtil.cancelCampaignDiscount(getOrder(), campaign, getShowFrom())
                .observeOn(Schedulers.mainThread())
                .subscribe(createOperateObserver(DiscountReqAction.ACTION_CANCEL, campaign.getDiscountTitle()));
    }

    protected void updateCampaign(ICampaign campaign, List<CampaignUseLevel> levels) {
        // Update and pick route their apply result through createApplyTransformer. A subclass
        // overriding applyOperate therefore affects both, while cancels stay untouched.
        DiscountOperateUtil.updateCampaignDiscount(getOrder(), campaign, getShowFrom(), levels,
                createApplyTransformer(DiscountReqAction.ACTION_UPDATE, campaign))
                .observeOn(Schedulers.mainThread())
                .subscribe(createOperateObserver(DiscountReqAction.ACTION_UPDATE, campaign.getDiscountTitle()));

    }

    protected void pickCampaign(ICampaign campaign, List<CampaignUseLevel> useLevels) {
        // Manual pick: autoPick defaults to false.
        pickCampaign(campaign, useLevels, false);
    }

    protected void pickCampaign(ICampaign campaign, List<CampaignUseLevel> useLevels, boolean autoPick) {
        DiscountOperateUtil.pickCampaignDiscountWithAutoPick(getOrder(), campaign, getShowFrom(), useLevels,
                createApplyTransformer(DiscountReqAction.ACTION_PICK, campaign), autoPick)
                .observeOn(Schedulers.mainThread())
                .subscribe(createOperateObserver(DiscountReqAction.ACTION_PICK, campaign.getDiscountTitle()));

    }

    /**
     * Each transformer captures its own action and campaign. applyOperate runs once, when the
     * transformer is applied to the stream, not once per emitted item.
     */
    protected ObservableTransformer<DiscountApplyResult, DiscountApplyResult> createApplyTransformer(DiscountReqAction action, ICampaign campaign) {
        return new ObservableTransformer<DiscountApplyResult, DiscountApplyResult>() {
            @NonNull
            @Override
            public ObservableSource<DiscountApplyResult> apply(@NonNull Observable<DiscountApplyResult> upstream) {
                return applyOperate(upstream, action, campaign);
            }

        };
    }

    protected Observable<DiscountApplyResult> applyOperate(Observable<DiscountApplyResult> upstream, DiscountReqAction action, ICampaign campaign) {
        // Default hook returns the upstream unchanged.
        return upstream;
    }

    public boolean hasSplitOrderedGoods(DiscountApplyResult discountApplyResult) {
        // A null result gives false. Otherwise each split-map key is looked up in the current
        // order through EntryGoodsMapper. Keys with no goods map to null and are dropped, and
        // anyMatch stops at the first goods whose status is ORDER.
        if (discountApplyResult != null) {
            // 拆分信息中是否存在状态为已下单的商品
            boolean hasSplitOrderedGoods =
                    Stream.of(discountApplyResult.getCampaignSplitMap())
                            .map(EntryGoodsMapper.create(this))
                            .filter(NonNullGoodsFilter.getInstance())
                            .anyMatch(OrderedGoodsFilter.getInstance());

            // Logs both the verdict and whether the split map was non-empty. This separates a
            // false caused by an empty map from a false where no goods were ordered.
            Logger2.info(TAG, "hasSplitOrderedGoods:", hasSplitOrderedGoods,
                    " discountApplyResult split:", !CollectionUtils2.isEmpty(discountApplyResult.getCampaignSplitMap()));
            return hasSplitOrderedGoods;
        }
        return false;
    }

    protected CampaignExtraGoods getCampaignExtraGoods(ICampaign campaign, List<ComboCartGroup> currentList, CartItem item, Order order) {
        // A missing campaign, order or item yields an empty CampaignExtraGoods rather than null.
        if (campaign == null || order == null || item == null) {
            Logger2.info(TAG, "getCampaignExtraGoods param is null");
            return new CampaignExtraGoods();
        }
        //要打折的购物车项的cartItemId, 打折数量默认为1
        Map<Long, Integer> debitGoodsTotalAmounts = new HashMap<>();
        // Only this one cart item is debited, with quantity 1, whatever quantity it has in the
        // cart.
        debitGoodsTotalAmounts.put(item.getCartItemId(), 1);

        //购物车中全部商品的uuid列表
        List<String> uuids = Stream.of(currentList)
                .flatMap(CartItemGoodsListMapper.getInstance())
                .map(GoodsUuidMapper.getInstance())
                .toList();

        //获取当前活动已选中的商品
        Map<String, Integer> msgCampaignsGoods = campaign.getSelectedGoodsMap();
        // Each selected-goods key is resolved against the order through OrderEntryGoodsMapper.
        // ExtraGoodsFilter then screens the results against the cart uuids collected above.
        List<IGoods> discountableGoods = Stream.of(msgCampaignsGoods)
                .map(OrderEntryGoodsMapper.create(order))
                .filter(ExtraGoodsFilter.create(uuids))
                .toList();

        // The debit map and the screened goods are passed to the calculator, and its result is
        // returned as is.
        return CampaignExtraGoodsCalculator.calculate(debitGoodsTotalAmounts, discountableGoods, 1);
    }

    // 商品存在且不在给定的uuid列表中
    static boolean isExtraGoods(List list, IGoods goods) {
        // Null goods never count. Example: list [u1, u2]; goods with uuid u3 gives true, u1 gives
        // false. contains compares by equals.
        return goods != null && !list.contains(goods.getUUID());
    }

    /**
     * isFromCheckout and every DiscountOperateUtil call read this on each use.
     */
    protected abstract DiscountShowFrom getShowFrom();

    /**
     * Read afresh by every operation and helper; isOtherOrderEvent and EntryGoodsMapper call
     * methods on it, so it must not be null when they run.
     */
    protected abstract Order getOrder();

    /**
     * Runs on the main thread after a cancel, update or pick emits its order.
     */
    protected abstract void onOperateSuccess(DiscountReqAction action, Order order);
}
