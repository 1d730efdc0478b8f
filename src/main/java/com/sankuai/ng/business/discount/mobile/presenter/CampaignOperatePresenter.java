/*
 * Drives the goods-campaign chooser for one order. showChooser stores the parameters and order,
 * registers a stock listener and calls resetDataAndUi. That method rebuilds campaignCartList on
 * the main thread: it loads the auto-effective goods campaigns, seeds the sku counts for each use
 * level, lets each strategy fill its cart items, and then pushes the list to the view. Plus and
 * minus taps change CartItem counts and goods lists, then end with refreshGoodsSelection,
 * refreshView2 and checkAndRefreshItem, which cancels or re-dispatches a campaign whose strategy
 * description comes back empty. Stock changes, discount-change events and showOrder all lead back
 * into resetDataAndUi. showChooser must run before any other call, because createStrategy and
 * getShowFrom read chooseParam.
 */
package com.sankuai.ng.business.discount.mobile.presenter;

import android.support.annotation.NonNull;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.discount.CampaignGoodsVOHelper;
import com.sankuai.ng.business.discount.DiscountOperateUtil;
import com.sankuai.ng.business.discount.DiscountStockHelper;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.bean.DiscountChooseParam;
import com.sankuai.ng.business.discount.common.bean.DiscountGoodsChooseParam;
import com.sankuai.ng.business.discount.common.bean.DiscountShowFrom;
import com.sankuai.ng.business.discount.common.interfaces.DiscountChooseCallback;
import com.sankuai.ng.business.discount.delegates.DiscountDelegateFactory;
import com.sankuai.ng.business.discount.delegates.DiscountStrategy;
import com.sankuai.ng.business.discount.mobile.CampaignDiscountUtils;
import com.sankuai.ng.business.discount.mobile.CampaignStatisticHelper;
import com.sankuai.ng.business.discount.presenter.BaseCampaignOperatePresenter;
import com.sankuai.ng.business.discount.utils.CampaignNoticeHelper;
import com.sankuai.ng.business.discount.utils.CustomDiscountPermissions;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IPickGoodsService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.PickGoodsDialogParams;
import com.sankuai.ng.business.shoppingcart.vo.CampaignConfig;
import com.sankuai.ng.business.shoppingcart.vo.CartItem;
import com.sankuai.ng.business.shoppingcart.vo.ComboCartGroup;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.campaign.CampaignExtraGoods;
import com.sankuai.ng.deal.campaign.bean.DiscountReqAction;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.campain.IDiscount;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.kmp.business.deal.stock.StockChangeListener;
import com.sankuai.ng.kmp.business.deal.stock.StockHandler;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockResult;
import com.sankuai.ng.kmp.business.deal.stock.enums.KtGoodsStockTypeEnum;
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.KtStockSettingType;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * 营销弹框内部逻辑处理
 * 逻辑说明：
 * 1、展示弹框，初始化运行数据状态, {@link #showChooser(DiscountChooseParam, DiscountChooseCallback)}
 * 2、展示已使用营销, {@link #resetDataAndUi()}
 * {@link #loadAutoUseCampaigns()}
 * {@link #initCampaignLevels()}
 * {@link #refreshGoodsSelection()}
 * {@link #refreshView2()}
 * 3、选择一个优惠，加菜。Plus
 * {@link CampaignOperatePresenter#applyItemDiscount(CampaignConfig, CartItem)}
 * {@link CampaignOperatePresenter#addItemByType(DiscountStrategy, CampaignConfig, CartItem)}
 * {@link CampaignOperatePresenter#showDishPickDialog(DiscountStrategy, CampaignConfig, CartItem)}:添加菜，弹框选择
 * {@link CampaignOperatePresenter#addPickedDish(DiscountStrategy, CartItem, CampaignConfig, IGoods)}
 * {@link CampaignOperatePresenter#addCampaignItem(DiscountStrategy, CampaignConfig, CartItem)}：添加优惠菜品
 * 4、展汇总信息，并同步外部展示营销信息
 * {@link CampaignOperatePresenter#checkAndRefreshItem(CampaignConfig)}
 * {@link CampaignOperatePresenter#refreshView2()}
 */

public class CampaignOperatePresenter extends BaseCampaignOperatePresenter<DiscountContract.Presenter> implements DiscountContract.View2, CampaignGoodsVOHelper.SkuIdListFilter {
    /**
     * Assigned only in showChooser. createStrategy, getShowFrom, loadAutoUseCampaigns and
     * addCampaignItem all dereference it, so none of them may run before showChooser.
     */
    protected DiscountChooseParam chooseParam;
    /**
     * May be null; hideDialog and clearDiscounts both check it before calling back.
     */
    protected DiscountChooseCallback chooseCallback;
    /**
     * Replaced by a new list on every rebuild, which runs on the main thread like the plus and
     * minus taps, and then handed to the view. Each config is one auto-effective second-level
     * goods campaign together with its groups, counts and selected group keys.
     */
    protected List<CampaignConfig> campaignCartList;
    /**
     * The current order, replaced by showOrder after every successful operation. Each
     * createStrategy call reads it through getOrder, so strategies always see the latest order.
     */
    private Order order;
    /**
     * Set in showChooser from whether the caller passed any auto-use campaign ids.
     */
    boolean hasAutoUseCampaigns;
    /**
     * Holds the initView flag of the last showOrder call. clearDiscounts reports it to the caller
     * as the applied state.
     */
    boolean discountApplied;
    /**
     * Only ever OR-ed to true in applyOperate and never cleared in this class, so one split result
     * marks the whole session as changed.
     */
    boolean discountChanged;
    /**
     * Registered for GOODS stock settings in showChooser and removed in onDestroy. Any stock
     * change rebuilds all campaign data and the UI.
     */
    private StockChangeListener stockListener = new StockChangeListener() {
        @Override
        public void onSyncFinished() {
            resetDataAndUi();
        }

        @Override
        public void onStockChanged(@NonNull List<Long> result) {
        }
    };

    @Override
    protected DiscountShowFrom getShowFrom() {
        return chooseParam.getFromWhere();
    }

    @Override
    protected void onOperateSuccess(DiscountReqAction action, Order order) {
        // The order returned by a base-class operation becomes the current one with initView true,
        // so discountApplied turns true and the chooser is rebuilt from the new order.
        showOrder(order, false, true);
    }

    /**
     * 显示营销选择
     */
    @Override
    public void showChooser(DiscountChooseParam param, DiscountChooseCallback callback) {
        this.chooseParam = param;
        this.chooseCallback = callback;
        // Reads chooseParam, so it must follow the assignment on the line above.
        this.hasAutoUseCampaigns = !CollectionUtils2.isEmpty(chooseParam.getAutoUseCampaignIds());
        this.order = param.getOrder();
        // The stock helper is a single shared instance. The order is set on it before the listener
        // is added, so a stock callback rebuilds against this order.
        DiscountStockHelper.getInstance().setOrder(getOrder());
        DiscountStockHelper.getInstance().getStockHandler().addListener(stockListener, KtStockSettingType.GOODS); //库存监听
        // resetDataAndUi only starts asynchronous loading, so showDelayChoose and subscribeEvents
        // run before the campaign data is ready.
        resetDataAndUi();
        showDelayChoose();
        subscribeEvents();
    }

    /**
     * 处理营销事件
     */
    protected void handleCampaignApplyEvent(@NonNull CampaignApplyEvent event) {
        // Reacts only when the order changed, the chooser was opened from checkout and the event
        // concerns this order. In that case a toast is shown and the dialog is closed; every other
        // order change is ignored here.
        if (event.isOrderChanged() && isFromCheckout() && !isOtherOrderEvent(event)) {
            ToastUtils.show("订单已变更， 请重新选择优惠");
            getView().cancelDiscount();
        }
    }

    //订阅订单及优惠变更事件
    private void subscribeEvents() {
        // Order-change events go to handleCampaignApplyEvent, and plain DISCOUNT_CHANGED events
        // trigger a full rebuild. All other event types are dropped.
        subscribeEvent(CampaignApplyEvent.class, new io.reactivex.observers.ResourceObserver<Object>() {

            @Override
            public void onNext(Object event) {
                // The cast relies on the subscription being made for CampaignApplyEvent only.
                CampaignApplyEvent applyEvent = (CampaignApplyEvent) event;
                if (applyEvent.isOrderChanged()) {
                    handleCampaignApplyEvent(applyEvent);
                } else if (applyEvent.getEventType() == EventTypeEnum.DISCOUNT_CHANGED) {
                    resetDataAndUi();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged, and the dialog keeps its current state.
                Logger2.e("BaseCampaignOperatePresenter", "updateView err");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 选择商品提示
     */
    protected void showSelectGoodsTip() {
        // Runs on every refreshView2, so the tip is shown again each time the selection is pushed
        // to the view.
        getView().removeDiscount("请选择优惠商品");
    }

    /**
     * 初始化数据
     */
    private void resetDataAndUi() {
        // The three steps must stay in this order: loadAutoUseCampaigns creates campaignCartList,
        // initCampaignLevels seeds counts into those configs, and refreshGoodsSelection fills
        // items from the counts. An exception thrown in any step reaches onApiError instead of
        // onNext.
        Observable<Object> observable = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                loadAutoUseCampaigns();
                initCampaignLevels();
                refreshGoodsSelection();
                // onNext ignores the emitted value. The emission only signals that the list is
                // ready, so that the view update can happen on the main thread.
                emitter.onNext(campaignCartList);
                emitter.onComplete();
            }
        });

        // Loading runs on the main thread too, so it never races the plus and minus taps over
        // campaignCartList; onNext and onApiError run there as well, where the view may be touched.
        observable.subscribeOn(Schedulers.mainThread())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onApiError(ApiException exception) {
                        // On failure the view keeps whatever it showed before, a retry toast
                        // appears, and the error is reported with the order for monitoring.
                        Logger2.e("BaseCampaignOperatePresenter", "resetDataAndUi err", exception);
                        ToastUtils.show("数据初始化失败，请重试...");

                        //上报错误日志
                        MonitorHelper.report(order, "Pad 选优惠初始化失败", 3001, exception);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Each rebuild's subscription is tracked with addDisposable, the same way
                        // as the pick-dialog subscriptions below.
                        CampaignOperatePresenter.this.addDisposable(disposable);
                    }

                    @Override
                    public void onNext(Object object) {
                        // Only the view refresh happens here, after all three loading steps have
                        // finished.
                        refreshView2();
                    }
                });

    }

    /**
     * 延时选择
     */
    protected void showDelayChoose() {
        getView().applyDiscountCode("稍后选择");
    }

    @Override
    public void hideDialog() {
        // The view is cancelled first, and the optional callback is notified of the dismissal
        // afterwards.
        getView().cancelDiscount();
        if (chooseCallback != null) {
            chooseCallback.onDismiss();
        }
    }

    @Override
    public void clearDiscounts() {
        // The result of isCampaignValid over the configs decides whether the dialog closes with a
        // result. validateDescription shows the pending description of an incomplete goods package
        // as a toast, so the user sees why the dialog stays open.
        boolean allValid = Stream.ofNullable(campaignCartList).allMatch(config -> isCampaignValid(config));

        if (allValid) {
            getView().cancelDiscount();
            if (chooseCallback != null) {
                // The result carries the current order together with the discountChanged and
                // discountApplied flags gathered during this session.
                DiscountApplyResult result = new DiscountApplyResult.Builder()
                        .setDiscountResult(order, discountChanged, discountApplied)
                        .build();
                chooseCallback.onResult(result);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike showChooser, this checks the handler for null before removing the listener.
        StockHandler stockHandler = DiscountStockHelper.getInstance().getStockHandler();
        if (stockHandler != null) {
            stockHandler.removeListener(stockListener, KtStockSettingType.GOODS);
        }
    }

    /**
     * 展示订单
     */
    @Override
    public void showOrder(Order order, boolean showMoney, boolean initView) {
        // The new order replaces the old one, and initView is kept as discountApplied before the
        // full rebuild starts.
        this.order = order;
        this.discountApplied = initView;
        resetDataAndUi();
    }

    //添加菜
    @Override
    public void addItemDiscount(CampaignConfig config, CartItem item) {
        applyItemDiscount(config, item);
    }

    @Override
    public void removeItemDiscount(CampaignConfig config, CartItem item) {
        // A minus tap removes one multiplier. For example, count 2 with multiplier 1 gives 1 and
        // goes ahead, count 1 gives 0 and is still allowed, and count 0 gives -1, so the tap is
        // ignored.
        int newCount = item.getCount() - item.getMultiplier();
        if (newCount >= 0) {
            // The last goods of the item is taken and its strategy count lowered by one. Then the
            // new count is stored and the same three refresh steps as for a plus tap run.
            IGoods goods = item.pollLastGoods();
            DiscountStrategy strategy = createStrategy(config.getCampaign());
            strategy.setGoodsCount(goods, -1);
            item.setCount(newCount);
            refreshGoodsSelection();
            refreshView2();
            checkAndRefreshItem(config);

            CampaignStatisticHelper.reportGoodsClick(config.getCampaign().getCampaignType(),
                    CampaignStatisticHelper.GoodsClickAction.ACTION_MINUS);
        }
    }

    /**
     * 加菜
     */
    @Override
    @SuppressWarnings("unchecked")
    public void applyItemDiscount(CampaignConfig config, CartItem item) {
        ICampaign campaign = config.getCampaign();
        int maxSelect = config.getMaxSelect();
        List<ComboCartGroup> comboGroups = config.getComboGroups();
        DiscountStrategy strategy = createStrategy(campaign);

        CampaignStatisticHelper.reportGoodsClick(campaign.getCampaignType(),
                CampaignStatisticHelper.GoodsClickAction.ACTION_PLUS);

        // There are three outcomes. When isApplicable returns true, only a campaign notice toast
        // is shown. When canAddItem returns true, nothing is added. Only when both return false
        // does the item get added.
        if (strategy.isApplicable(item, comboGroups)) {
            getView().showToast(CampaignNoticeHelper.buildCampaignNotice(campaign, item.getCartItemId(), item.getNote()));
        } else if (strategy.canAddItem(item, maxSelect, comboGroups)) {
            // The row's own limit when that row is full, else the campaign's maxSelect; e.g. a
            // campaign with maxSelect 2 shows "只能选2个".
            int limit = item.getLimit() > 0 && item.getCount() + item.getMultiplier() > item.getLimit() ? item.getLimit() : maxSelect;
            if (limit > 0) {
                ToastUtils.show(String.format("只能选%d个", limit));
            }
        } else {
            // For a campaign with maxSelect 1, tapping an empty item with multiplier 1 first runs
            // refreshItems over all groups, and the item is added after that.
            if (maxSelect == 1 && item.getMultiplier() == 1 && item.getCount() == 0) {
                strategy.refreshItems(comboGroups);
            }
            addItemByType(strategy, config, item);
        }

    }

    private void addItemByType(DiscountStrategy strategy, CampaignConfig config, CartItem item) {
        // Only ORDER_FULL_GOODS_REDUCE campaigns take the refundable and weighed path; every other
        // type goes straight to addCampaignItem.
        if (config.getCampaign().getCampaignType() == CampaignType.ORDER_FULL_GOODS_REDUCE) {
            addByCampaignType(strategy, config, item);
        } else {
            addCampaignItem(strategy, config, item);
        }
    }

    private void addByCampaignType(DiscountStrategy strategy, CampaignConfig config, CartItem item) {
        // A refundable item with a positive price that is not weighed goes to showItemDiscount,
        // which resets it when it already has a count. Any other refundable item opens the pick
        // dialog. Non-refundable items are added directly.
        if (item.isRefundable()) {
            if (item.getPrice() > 0 && !item.isWeighed()) {
                showItemDiscount(config, item);
            } else {
                showDishPickDialog(strategy, config, item);
            }
        } else {
            addCampaignItem(strategy, config, item);
        }
    }

    @Override
    public void showItemDiscount(CampaignConfig config, CartItem item) {
        // Items with a zero count are ignored. A positive count is assumed to mean the goods list
        // is not empty, because its first element is read next.
        if (item.getCount() > 0) {
            DiscountStrategy strategy = createStrategy(config.getCampaign());
            // Only the first goods' status is tested. Goods already in the order need confirmation
            // in a dialog before the reset; goods with any other status are reset at once.
            if (item.getGoodsList().get(0).getStatus() == GoodsStatusEnum.ORDER) {
                getView().checkDiscount("将恢复原价，恢复原价后不能再应用为优惠菜。", "取消", "恢复原价")
                        .subscribe(checkResult -> {
                            if (checkResult.isConfirm()) {
                                resetDishItem(strategy, config, item);
                            }
                        });
            } else {
                resetDishItem(strategy, config, item);
            }
        }
    }

    /**
     * 原价菜品还原
     */
    private void resetDishItem(DiscountStrategy strategy, CampaignConfig config, CartItem item) {
        // Only TEMP goods give their strategy count back. Goods already ordered leave the item
        // without a strategy change. In both cases the count and price become zero, and
        // checkAndRefreshItem may then cancel the campaign.
        IGoods goods = item.pollLastGoods();
        if (goods != null) {
            if (goods.getStatus() == GoodsStatusEnum.TEMP) {
                strategy.setGoodsCount(goods, -1);
            }
            item.setCount(0);
            item.setPrice(0.0);
            checkAndRefreshItem(config);
        }
    }

    /**
     * 弹框选择称重菜品
     */
    private void showDishPickDialog(DiscountStrategy strategy, CampaignConfig config, CartItem item) {
        // When no pick service is registered or the item is not refundable, the tap does nothing.
        IPickGoodsService pickGoodsService = ServiceLocator.getService(IPickGoodsService.class);
        if (pickGoodsService != null && item.isRefundable()) {
            PickGoodsDialogParams dialogParams = new PickGoodsDialogParams();
            dialogParams.weightStyle(2);
            // When the item already holds goods, the first one is handed to the dialog for editing
            // and flagged as an edit within both the order and the discount.
            if (!CollectionUtils2.isEmpty(item.getGoodsList())) {
                dialogParams.editGoods(item.getGoodsList().get(0));
                dialogParams.setEditInOrder(true);
                dialogParams.setEditInDiscount(true);
            }
            dialogParams.setActualPrice(item.getPromotionId());
            dialogParams.spuId(item.getSkuId());
            dialogParams.skuId(item.getCartItemId());
            // The dialog shares the stock manager of the strategy created for this tap.
            dialogParams.setKtOrderStockManager(strategy.getStockManager());
            dialogParams.setSelectCampaign(true);
            io.reactivex.Maybe pickResult = pickGoodsService.openPickGoodsDialog(dialogParams);
            // When the dialog gives no result, nothing subscribes. Otherwise picked goods go to
            // addPickedDish, and errors are only logged.
            if (pickResult != null) {
                addDisposable(pickResult.subscribe(goods -> addPickedDish(strategy, item, config, (IGoods) goods),
                        throwable -> logShowDishPickError((Throwable) throwable)));
            }
        }
    }

    private void addPickedDish(final DiscountStrategy strategy, final CartItem item, final CampaignConfig config, IGoods selectedGoods) throws Exception {
        // The item's current goods are unmarked before anything else, so they are unmarked even
        // when the pick turns out to have zero weight.
        strategy.markGoods(item.getGoodsList(), false);
        // A pick with zero weight is handled like clearing the dish: showItemDiscount resets the
        // item if it had a count.
        if (selectedGoods.getWeight() == 0) {
            showItemDiscount(config, item);
            return;
        }
        // Whatever the item held before, its goods list is replaced by the single picked goods and
        // its count is fixed at 1.
        bindGoodsToItem(item, config);
        strategy.setGoodsCount(selectedGoods, 1);
        List<IGoods> goodsList = new ArrayList<>();
        goodsList.add(selectedGoods);
        item.setGoodsList(goodsList);
        item.setCount(1);
        checkAndRefreshItem(config);
    }

    private static void logShowDishPickError(Throwable throwable) throws Exception {
        Logger2.e("BaseCampaignOperatePresenter", "showDishPickDialog err", throwable);
    }

    /**
     * 添加优惠菜品，必要时弹框选择
     */
    private void addCampaignItem(final DiscountStrategy strategy, CampaignConfig config, CartItem item) {
        CampaignExtraGoods campaignGoods = null;
        // Only the CAMPAIGN submode needs a stock check and real goods. Other modes only raise the
        // count and refresh.
        boolean isCampaign = DealConfigProvider.matchMode(DiscountMode.CAMPAIGN, config.getCampaign().getSubModeValue());
        boolean needPick = false;
        //优惠菜需先校验可售量
        if (isCampaign) {
            // The live campaign is looked up by id in DealOperations, and the order comes from
            // chooseParam rather than the order field.
            campaignGoods = getCampaignExtraGoods(DealOperations.getInstance().getCampaign(config.getCampaign().getCampaignId())
                    , config.getComboGroups(), item, chooseParam.getOrder());
            // Picking is needed when no extra goods were found or when some goods are still
            // pending. For example, a null campaignGoods always sets needPick to true.
            needPick = campaignGoods == null || !CollectionUtils2.isEmpty(campaignGoods.getPendingGoods());
            if (needPick) {
                // createStockBean for one unit of this item must succeed. Otherwise "可售量不足" is
                // shown and the method returns before any count changes.
                if (!strategy.createStockBean(item.getCartItemId(), BigDecimal.ONE).isSuccess()) {
                    Logger2.info("BaseCampaignOperatePresenter", "plus  修改优惠菜品数量，可售量不足");
                    ToastUtils.show("可售量不足");
                    return;
                }
            }
        }
        // Hidden items that need picking go through the pick dialog, which adds the goods itself
        // later. All other items are added inline below.
        if (isCampaign && item.isHidden() && needPick) {
            showPickDialogForCampaign(config, item);
        } else {
            bindGoodsToItem(item, config);
            // The count grows by one multiplier; for example, count 1 with multiplier 2 becomes 3.
            item.setCount(item.getCount() + item.getMultiplier());
            if (isCampaign) {
                IGoods goods;
                if (needPick) {
                    // When picking is needed but the item is not hidden, the strategy supplies one
                    // goods. Otherwise all extra goods are added and the last one is used. Either
                    // way the strategy count rises by one, whatever the multiplier.
                    goods = strategy.findGoods(item);
                    item.addGoods(Collections.singletonList(goods));
                } else {
                    // campaignGoods cannot be null here, because needPick is false only when it is
                    // non-null.
                    goods = campaignGoods.getGoodsList().get(campaignGoods.getGoodsList().size() - 1);
                    item.addGoods(campaignGoods.getGoodsList());
                }
                strategy.setGoodsCount(goods, 1);

            }
            // The same refresh order as elsewhere: fill the items, push them to the view, then let
            // checkAndRefreshItem decide whether to cancel or dispatch the campaign.
            refreshGoodsSelection();
            refreshView2();
            checkAndRefreshItem(config);
        }
    }

    /**
     * 已选商品的库存是否都可用
     */
    public boolean checkItemsApplicable(DiscountStrategy strategy, CampaignConfig config) {
        // Returns true at once for a disabled strategy or a config without groups. Otherwise it
        // takes the items of all groups, keeps those with a positive count and applies
        // isStockAvailable to them, which can show toasts.
        List<ComboCartGroup> itemGroups = config.getComboGroups();
        if (!strategy.isEnabled() || CollectionUtils2.isEmpty(itemGroups)) {
            return true;
        }

        return Stream.of(itemGroups)
                .flatMap(CampaignOperatePresenter::groupGoodsStream)
                .filter(CampaignOperatePresenter::hasCount)
                .allMatch(item -> isStockAvailable(strategy, config, item));
    }

    static Stream<CartItem> groupGoodsStream(ComboCartGroup group) {
        return Stream.ofNullable(group.getItems());
    }

    private static boolean hasCount(CartItem item) {
        // Items with a count of zero or less are left out of the stock check.
        return item.getCount() > 0;
    }


    /**
     * 库存是否有效
     */
    final boolean isStockAvailable(DiscountStrategy strategy, CampaignConfig config, CartItem item) {
        // Delegates to validateStock with the arguments in a different order.
        return validateStock(strategy, item, config);
    }

    private boolean validateStock(DiscountStrategy strategy, CartItem item, CampaignConfig config) {
        boolean isStockValid = true;
        // When the strategy has no stock info for the item, the item is treated as available.
        StockResult stockBean = strategy.getStock(item);
        if (stockBean != null) {
            // Goods stopped for today always fail, with a toast pointing to the sell-out settings.
            if (stockBean.getStockType() == KtGoodsStockTypeEnum.STOP_SALE_TODAY) { // 当日停售
                getView().showToast("请到沽清中更改菜品售卖方式");
                isStockValid = false;
            } else if (stockBean.getRemainCount() != null && !stockBean.isAllowNegative() && stockBean.getRemainCount().compareTo(new BigDecimal(0)) < 0) {
                getView().showToast("菜品数量不足，请到沽清中修改数量");
                isStockValid = false;
            }
        }
        return isStockValid;
    }

    @Override
    public void refreshView() {
        // Only hides the dialog; no rebuild happens here.
        hideDialog();
    }


    // BaseCampaignOperatePresenter

    @Override
    protected Order getOrder() {
        return order;
    }


    /**
     * 加载可自动使用的营销活动
     */
    protected void loadAutoUseCampaigns() {
        // A new list on every rebuild, so all earlier configs, counts and selected ids are
        // dropped.
        campaignCartList = new ArrayList<>();
        List<IDiscount> discounts = CampaignDiscountUtils.getCampaignDiscounts(getOrder());
        List<Long> autoUseCampaignIds = chooseParam.getAutoUseCampaignIds();
        for (IDiscount discount : discounts) {
            // Discounts that are not campaigns, and campaigns that are not goods campaigns, are
            // skipped.
            if (!(discount instanceof ICampaign) || !DiscountOperateUtil.isGoodsCampaign((ICampaign) discount)) {
                continue;
            }
            // Unavailable campaigns, campaigns that are not auto-effective, and campaigns limited
            // by role are skipped as well.
            if (((ICampaign) discount).getState() == DiscountUseStateEnum.UNAVAILABLE ||
                    !((ICampaign) discount).getCampaign().getAutoEffected()
                    || CustomDiscountPermissions.isRoleLimited(((ICampaign) discount).getRoleLimit())) {
                continue;
            }
            // Only second-level campaigns are kept. When the caller gave auto-use ids, only the
            // listed campaigns are kept; an empty id list keeps them all.
            if (DiscountOperateUtil.isSecondLevelCampaign((ICampaign) discount)
                    && (CollectionUtils2.isEmpty(autoUseCampaignIds)
                    || autoUseCampaignIds.contains(((ICampaign) discount).getCampaignId()))) {
                CampaignConfig config = buildCampaignConfig((ICampaign) discount);
                campaignCartList.add(config);
            }
        }
    }

    private boolean isCampaignValid(CampaignConfig config) {
        return validateDescription(config);
    }

    private CampaignConfig buildCampaignConfig(ICampaign data) {
        DiscountStrategy strategy = createStrategy(data);
        CampaignConfig config = new CampaignConfig(data);
        // autoApply is true when the campaign's own discount mode matches its submode value.
        config.setAutoApply(DealConfigProvider.matchMode(data.getDiscountMode(), data.getSubModeValue()));
        // The strategy threshold becomes maxSelect, the limit passed on to fillItems, canAddItem
        // and calculateSaving.
        config.setMaxSelect(strategy.getThreshold());
        // This presenter is passed as the SkuIdListFilter, so selectItems can call back into
        // filter.
        config.setComboGroups(strategy.selectItems(this));
        return config;
    }

    /**
     * 初始化运行数据
     */
    @SuppressWarnings({"unchecked", "rawtypes", "Convert2MethodRef"})
    private void initCampaignLevels() {
        for (CampaignConfig config : campaignCartList) {
            ICampaign data = config.getCampaign();
            DiscountStrategy strategy = createStrategy(data);
            List<CampaignUseLevel> useLevels = strategy.getUseLevels();
            boolean isCampaign = DealConfigProvider.matchMode(DiscountMode.CAMPAIGN, data.getSubModeValue());

            // Keyed by level key. Each value maps a cart item id to the count taken from that
            // level's additional sku ids, and insertion order follows the level order.
            final LinkedHashMap<Long, Map<Long, Integer>> selectedGoodsCountUnicodeMap = new LinkedHashMap<>();
            final List<Long> selectedIds = new ArrayList<>();
            final Map<Long, CampaignUseLevel> stringCampaignUseLevelHashMap = new HashMap<>();
            // For each use level, buildLevelGroup records the level and its counts and returns the
            // group that matches it. updateCountsByLevel then assigns counts to that group's
            // items.
            Stream.ofNullable(useLevels)
                .map(level -> buildLevelGroup(stringCampaignUseLevelHashMap, selectedGoodsCountUnicodeMap, strategy, config, selectedIds, level))
                .flatMap(CampaignOperatePresenter::groupGoodsStreamOf)
                .forEach(cartItem -> updateCountsByLevel(selectedGoodsCountUnicodeMap, isCampaign, stringCampaignUseLevelHashMap, cartItem));

            // These maps replace the ones stored on the config by any earlier rebuild.
            config.setSkuQuantityMap(selectedGoodsCountUnicodeMap);
            config.setSelectedIds(selectedIds);

        }
    }

    /**
     * 记录档位，初始化该档位的商品数量，并找到档位对应的分组
     */
    static ComboCartGroup buildLevelGroup(final Map<Long, CampaignUseLevel> campaignUseLevelHashMap,
                                          final Map<Long, Map<Long, Integer>> unicodeGoodsCountMap,
                                          final DiscountStrategy strategy,
                                          final CampaignConfig config, final List<Long> selectedIds,
                                          final CampaignUseLevel level) {
        long levelKey = level.getLevelKey();
        // The maps are keyed by levelKey, and updateCountsByLevel reads them by the item's
        // compositeKey, so those two values must match for an item to find its level.
        campaignUseLevelHashMap.put(levelKey, level);

        Map<Long, Integer> unicodeCounts = new LinkedHashMap<>();
        // The level's counts are copied into a new map. An empty set of additional ids gives an
        // empty map, so every item of that level ends with count 0.
        if (!CollectionUtils2.isEmpty(level.getAdditionalSkuIds())) {
            unicodeCounts.putAll(level.getAdditionalSkuIds());
        }
        unicodeGoodsCountMap.put(levelKey, unicodeCounts);

        // The group found is used directly. The strategy must therefore return a group for every
        // level key, and that group's key is recorded as selected.
        ComboCartGroup group = strategy.findItemById(level.getLevelKey(),
                config.getComboGroups());
        selectedIds.add(group.getKey());

        return group;
    }

    private static Stream<CartItem> groupGoodsStreamOf(ComboCartGroup group) {
        return Stream.ofNullable(group.getItems());
    }

    /**
     * 按照商品数量划分到对应的购物车中
     */
    @SuppressWarnings({"unchecked", "Convert2MethodRef"})
    private void updateCountsByLevel(final Map<Long, Map<Long, Integer>> unicodeCountsMap,
                                     final boolean isCampaign,
                                     final Map<Long, CampaignUseLevel> campaignUseLevelHashMap,
                                     final CartItem cartItem) {
        long compositeKey = cartItem.getCompositeKey();
        Map<Long, Integer> countMap = unicodeCountsMap.get(compositeKey);
        // A cart item id missing from the level's map gives count 0, and the method stops there.
        cartItem.setCount(NumberUtils.toInt(countMap.get(cartItem.getCartItemId()), 0));
        if (cartItem.getCount() <= 0) {
            return;
        }
        if (isCampaign) {
            // In the CAMPAIGN submode, the keys of the level's selected goods map are resolved in
            // the current order. Goods that are missing or belong to another sku are dropped.
            List<IGoods> goodsList = Stream.ofNullable(campaignUseLevelHashMap.get(compositeKey).getSelectedGoodsMap())
                    .map(map1 -> this.getGoodsFromEntry(map1))
                    .filter(goods -> isSameSku(cartItem, goods))
                    .toList();
            if (!CollectionUtils2.isEmpty(goodsList)) {
                //按创建时间倒序排列
                Collections.sort(goodsList, new Comparator<IGoods>() {
                    @Override
                    public int compare(IGoods o1, IGoods o2) {
                        return (int) (o2.getCreatedTime() - o1.getCreatedTime());
                    }
                });
            }
            // A refundable item with goods gets locked, counts as weighed when that goods is TEMP,
            // and stores the goods' weight in its price field, which addByCampaignType later tests
            // for being above zero.
            if (!CollectionUtils2.isEmpty(goodsList) && cartItem.isRefundable()) {
                IGoods selectedGoods = goodsList.get(0);
                cartItem.setWeighed(selectedGoods.getStatus() == GoodsStatusEnum.TEMP);
                cartItem.setLocked(true);
                cartItem.setPrice(selectedGoods.getWeight());
            } else {
                cartItem.setLocked(false);
                cartItem.setWeighed(false);
            }
            // The goods list is replaced even when it is empty.
            cartItem.setGoodsList(goodsList);
        }
    }

    /**
     * 根据已选商品的键从订单中取商品
     */
    private IGoods getGoodsFromEntry(Map.Entry entry) {
        // Entry keys are cast to String and looked up in the current order.
        return getOrder().getGoods((String) entry.getKey());
    }

    private static boolean isSameSku(CartItem cartItem, IGoods goods) {
        // A null goods never matches. Otherwise the goods' sku id must equal the cart item id.
        return goods != null && goods.getSkuId() == cartItem.getCartItemId();
    }

    /**
     * 刷新商品选择
     */
    @SuppressWarnings({"Convert2MethodRef", "unchecked"})
    private void refreshGoodsSelection() {
        // For each config, every group's text is refreshed and every item is filled against the
        // config's maxSelect.
        for (CampaignConfig config : campaignCartList) {
            final DiscountStrategy strategy = createStrategy(config.getCampaign());
            List<ComboCartGroup> comboGroups = config.getComboGroups();

            Stream.ofNullable(comboGroups)
                    .flatMap(g -> refreshItemStream(strategy, g))
                    .forEach(item -> fillCampaignItems(strategy, comboGroups, config, item));
        }
    }

    private static Stream<CartItem> refreshItemStream(DiscountStrategy strategy, ComboCartGroup group) {
        // refreshItemText runs as each group is reached, before that group's items are filled.
        strategy.refreshItemText(group);
        return Stream.ofNullable(group.getItems());
    }

    static void fillCampaignItems(DiscountStrategy strategy, List list, CampaignConfig config, CartItem item) {
        strategy.fillItems(item, list, config.getMaxSelect());
    }

    /**
     * 创建运行时数据
     */
    private DiscountStrategy createStrategy(ICampaign data) {
        // A new strategy is created on every call from the current order and chooseParam, with the
        // auto-use flag set when any auto-use ids were given.
        DiscountGoodsChooseParam param = new DiscountGoodsChooseParam(getOrder(), data,
                chooseParam.getFromWhere(), !CollectionUtils2.isEmpty(chooseParam.getAutoUseCampaignIds()));
        return DiscountDelegateFactory.create(param);
    }


    /**
     * 显示选菜弹框
     */
    private void showPickDialogForCampaign(CampaignConfig config, CartItem item) {
        IPickGoodsService pickGoodsService = ServiceLocator.getService(IPickGoodsService.class);
        if (pickGoodsService != null) {
            DiscountStrategy strategy = createStrategy(config.getCampaign());
            PickGoodsDialogParams dialogParams = new PickGoodsDialogParams();
            //可选的优惠份数
            dialogParams.maxCount(strategy.calculateSaving(item, config.getComboGroups(), config.getMaxSelect()));
            dialogParams.minCount(1.0);
            dialogParams.incrementStep(1);
            // The actual price is parsed from the item's title text.
            dialogParams.setActualPrice(MoneyUtils.parse(item.getTitle()));
            dialogParams.spuId(item.getSkuId());
            dialogParams.skuId(item.getCartItemId());
            dialogParams.setKtOrderStockManager(strategy.getStockManager());
            dialogParams.setSelectCampaign(true);
            dialogParams.setBuyFreeWeight(item.isRefundable());

            // Goods picked in the dialog are passed on to addSelectedGoods.
            addDisposable(pickGoodsService.openPickGoodsDialog(dialogParams).subscribe(goods ->
                    addSelectedGoods(item, config, strategy, goods)));
        }
    }

    private void addSelectedGoods(CartItem item, CampaignConfig config, DiscountStrategy strategy,
                                  IGoods goods) throws Exception {
        bindGoodsToItem(item, config);
        // The picked goods are split into discount goods and marked. The count grows by the picked
        // count; for example, count 1 plus a pick of 2 gives 3.
        List<IGoods> goodsList = DiscountOperateUtil.splitDiscountGoods(goods);
        item.addGoods(goodsList);
        strategy.markGoods(goodsList, true);
        item.setCount(item.getCount() + goods.getCount());
        refreshGoodsSelection();
        refreshView2();
        checkAndRefreshItem(config);
    }

    private void handleCancel(final CampaignConfig config) {
        DiscountStrategy strategy = createStrategy(config.getCampaign());
        // The use levels are recomputed from the current groups. A used campaign that still has
        // levels needs user confirmation and then cancelCampaign; every other case goes to
        // dispatchCancel.
        final List<CampaignUseLevel> useLevels = strategy.getUseLevelsOf(config.getComboGroups());
        if (strategy.hasUseLevel(useLevels) && config.getCampaign().getState() == DiscountUseStateEnum.USED) {
            confirmCancel(config.getCampaign()).subscribe(checkResult -> {
                if (checkResult.isConfirm()) {
                    cancelCampaign(config.getCampaign());
                }
            });
        } else {
            dispatchCancel(config.getCampaign(), useLevels);
        }
    }

    protected io.reactivex.Single<CheckResult> confirmCancel(ICampaign campaign) {
        // Only campaigns that do not support the POS channel ask for confirmation; for all others
        // a confirmed CheckResult is wrapped directly.
        return campaign != null && !campaign.isCampaignSupportPosChannel() ? getView().checkDiscount("确认要撤销当前活动么？此活动为其他渠道的优惠活动，撤销后当前设备无法再次使用", "不撤销", "确认撤销") : io.reactivex.Single.just(new CheckResult(true));
    }

    /**
     * 分发解除
     */
    private void dispatchCancel(final ICampaign campaign, final List<CampaignUseLevel> targetLevels) {
        // A used campaign is updated with the new levels, and an unused one is picked with them.
        if (campaign.getState() == DiscountUseStateEnum.USED) {
            updateCampaign(campaign, targetLevels);
        } else {
            pickCampaign(campaign, targetLevels);
        }
    }

    /**
     * 商品所在分组与已选分组不同时，重置分组并记录当前分组
     */
    private void bindGoodsToItem(CartItem item, CampaignConfig config) {
        List<Long> ids = config.getSelectedIds();
        List<ComboCartGroup> itemGroups = config.getComboGroups();
        DiscountStrategy strategy = createStrategy(config.getCampaign());
        // For example, with ids [A] and an item key of B, the groups are refreshed and ids becomes
        // [B]. With empty ids nothing changes, and the item's key is not recorded.
        boolean isDiffGoods = !CollectionUtils2.isEmpty(ids) && !ids.contains(item.getCartKey());
        if (isDiffGoods) {
            strategy.refreshItems(itemGroups);
            ids.clear();
            ids.add(item.getCartKey());
        }
    }

    private void refreshView2() {
        // The tip is shown before the list is pushed to the view, each time.
        showSelectGoodsTip();
        getView().setSelectedItems(campaignCartList);
    }

    /**
     * 检测商品
     */
    private void checkAndRefreshItem(CampaignConfig config) {
        DiscountStrategy strategy = createStrategy(config.getCampaign());
        List<ComboCartGroup> itemGroups = config.getComboGroups();
        // Runs only when the stock checks pass. An empty description then goes to handleCancel; a
        // non-empty one leaves the campaign as it is here.
        if (checkItemsApplicable(strategy, config)) {
            String desc = strategy.buildDescription(itemGroups);
            if (StringUtils2.isEmpty(desc)) {
                handleCancel(config);
            }

        }

    }

    /**
     * 验证描述
     */
    private boolean validateDescription(CampaignConfig config) {
        DiscountStrategy strategy = createStrategy(config.getCampaign());
        // Only goods packages are checked. A non-empty description is shown as a toast and makes
        // the config invalid; every other strategy passes.
        if (strategy.isGoodsPackage()) {
            String desc = strategy.buildDescription(config.getComboGroups());
            if (!StringUtils2.isEmpty(desc)) {
                ToastUtils.show(desc);
                return false;
            }
        }
        return true;
    }

    @Override
    public List<Long> filter(List<Long> autoUseCampaignIds) {
        // Delegates to SkuIdFilterUtils.
        return SkuIdFilterUtils.filter(autoUseCampaignIds);
    }

    /**
     * 营销操作
     */
    @Override
    protected Observable<DiscountApplyResult> applyOperate(Observable<DiscountApplyResult> source, DiscountReqAction action, ICampaign origin) {
        // For non-cancel actions, each result passes through a map that sets discountChanged once
        // any result has split ordered goods. Cancel actions keep the base behaviour.
        if (action != DiscountReqAction.ACTION_CANCEL) {
            return source.map(new Function<DiscountApplyResult, DiscountApplyResult>() {
                @Override
                public DiscountApplyResult apply(@io.reactivex.annotations.NonNull DiscountApplyResult discountApplyResult) throws Exception {
                    discountChanged |= hasSplitOrderedGoods(discountApplyResult);
                    return discountApplyResult;
                }
            });
        } else {
            return super.applyOperate(source, action, origin);
        }
    }

}
