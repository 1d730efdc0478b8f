/*
 * Decides whether and how campaigns are applied automatically, and funnels auto-use events to a
 * single callback. Callers post events into a subject. The shared dispatch pipeline debounces
 * them, moves them to the main thread, drops them while suspended, and hands the rest to the
 * registered CampaignCallback, but only after subscribeDispatch has been called. A separate bus
 * subscription turns CampaignApplyEvent discount changes into toasts. The remaining methods are
 * checks made around an auto-use: whether a chooser dialog is needed, which result code and SKU
 * list a campaign yields, and how many units of each selectable SKU fit the campaign quota and
 * current stock.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.Stream;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.business.discount.entity.CampaignEntity;
import com.sankuai.ng.business.discount.utils.CustomDiscountPermissions;
import com.sankuai.ng.business.shoppingcart.sdk.operate.CommentHelper;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.sdk.campaign.CampaignLevelMatcher;
import com.sankuai.ng.deal.common.sdk.campaign.CampaignSkuFilter;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockCheckParam;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockResult;
import com.sankuai.ng.kmp.business.deal.stock.enums.KtGoodsStockTypeEnum;
import com.sankuai.ng.kmp.business.deal.stock.enums.KtStockType;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsBuyFreeCampaign;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.order.calculator.campaign.util.DiscountUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * CampaignAutoUseManager — 自动使用营销的管理器。
 *
 * <p>单例，通过防抖后的 RxJava 事件流把事件分发给回调。
 */
public final class CampaignAutoUseManager {

    private static final String logTag = "CampaignAutoUseManager";
    /**
     * Quiet window for the dispatch pipeline: an event is delivered only if no newer one arrives
     * within 150 ms.
     */
    private static final long DEBOUNCE_MILLIS = 150;

    /**
     * 可自动使用的营销类型。
     */
    static final Set<CampaignType> autoUseGoodsTypes = new HashSet<>();

    /**
     * 暂停自动使用时仍允许的营销类型。
     */
    static final Set<CampaignType> autoUseOrderTypes = new HashSet<>();

    static {
        // Only this set is consulted by isAutoUseType.
        autoUseGoodsTypes.add(CampaignType.GOODS_BUY_FREE);
        autoUseGoodsTypes.add(CampaignType.GOODS_NTH_REDUCE);
        autoUseGoodsTypes.add(CampaignType.GOODS_NTH_DISCOUNT);
        autoUseGoodsTypes.add(CampaignType.GOODS_NTH_SPECIAL);
        autoUseGoodsTypes.add(CampaignType.GOODS_PACKAGE_REDUCE);
        autoUseGoodsTypes.add(CampaignType.GOODS_PACKAGE_DISCOUNT);
        autoUseGoodsTypes.add(CampaignType.GOODS_PACKAGE_SPECIAL);
        autoUseGoodsTypes.add(CampaignType.ORDER_FULL_FREE);
        autoUseGoodsTypes.add(CampaignType.GOODS_BUY_SINGLE_FREE);

        // Read only by isCampaignAllowed while suspended; these four types stay allowed then, and
        // every other type is refused.
        autoUseOrderTypes.add(CampaignType.GOODS_SPECIAL_PRICE);
        autoUseOrderTypes.add(CampaignType.GOODS_DISCOUNT);
        autoUseOrderTypes.add(CampaignType.ORDER_DISCOUNT);
        autoUseOrderTypes.add(CampaignType.ORDER_MULTI_DISCOUNT);
    }

    /**
     * 是否暂停自动使用
     */
    AtomicBoolean suspended = new AtomicBoolean(false);

    /**
     * 分发管线的回调。
     */
    CampaignAutoUseManager.CampaignCallback callback;

    /**
     * 分发管线的订阅。
     */
    private Disposable autoUseDisposable;

    /**
     * 营销事件订阅。
     */
    private Disposable eventDisposable;

    /**
     * 事件经防抖、切到主线程并在未暂停时才继续分发。
     */
    private final PublishSubject<Object> eventSubject = PublishSubject.create();
    /**
     * Built once from the subject, so every subscription made through subscribeDispatch shares
     * this chain. Example: posts at 0, 100 and 200 ms yield one delivery, of the third event,
     * about 350 ms in. The suspension flag is read after the switch to the main thread, so an
     * event filtered out there is lost rather than held until resume.
     */
    private Observable<Object> dispatchPipeline = eventSubject
            .ofType(Object.class)
            .debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.io())
            .observeOn(Schedulers.mainThread())
            .filter(o -> !suspended.get());

    /**
     * Private, so the only instance comes from getInstance.
     */
    private CampaignAutoUseManager() {
    }

    public CampaignAutoUseManager.CampaignCallback getCallback() {
        return callback;
    }

    /**
     * Can be set before or after subscribeDispatch, because the callback field is read again for
     * each delivered event.
     */
    public void setCallback(CampaignAutoUseManager.CampaignCallback callback) {
        this.callback = callback;
    }

    /**
     * 释放回调与分发订阅，并恢复自动使用。
     */
    public void reset() {
        // Only the dispatch subscription is released here; the CampaignApplyEvent subscription
        // from subscribeEvents is left as it is.
        callback = null;
        if (autoUseDisposable != null) {
            if (!autoUseDisposable.isDisposed()) {
                autoUseDisposable.dispose();
            }
            // Nulling the handle lets the next subscribeDispatch call build a fresh subscription.
            autoUseDisposable = null;
        }
        // Resumes so that a later subscription does not start out muted.
        setSuspended(false);
    }

    private static CampaignAutoUseManager instance;

    /**
     * 获取管理器单例实例。
     *
     * @return CampaignAutoUseManager 实例
     */
    public static synchronized CampaignAutoUseManager getInstance() {
        // Lazy creation under the class lock, so concurrent first calls still share one instance.
        if (instance == null) {
            instance = new CampaignAutoUseManager();
        }

        return instance;
    }

    /**
     * 订阅事件回调。
     */
    public void subscribeEvents() {
        // 释放之前的订阅
        if (eventDisposable != null && !eventDisposable.isDisposed()) {
            // Dropping the old bus subscription keeps repeated calls from showing each toast more
            // than once.
            eventDisposable.dispose();
        }
        RxBus.getInstance().toObservable(CampaignApplyEvent.class)
                .observeOn(Schedulers.mainThread())
                .subscribeWith(new ApiObserver<CampaignApplyEvent>() {
                    @Override
                    public void onNext(CampaignApplyEvent campaignApplyEvent) {
                        handleCampaignApplyEvent(campaignApplyEvent);
                    }

                    // Errors are ignored, with no toast and no log.
                    @Override
                    public void onApiError(ApiException e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so the next subscribeEvents call can release this subscription.
                        eventDisposable = d;
                    }

                    /**
                     * 处理营销应用事件，展示优惠变化的 toast。
                     *
                     * @param campaignApplyEvent 营销应用事件
                     */
                    public void handleCampaignApplyEvent(CampaignApplyEvent campaignApplyEvent) {
                        // 处理营销后优惠变化提示
                        String changeDiscountText = "";
                        if (campaignApplyEvent.hasDiscountChange()) {
                            changeDiscountText = CommentHelper.buildChangedDiscountText(campaignApplyEvent.getDiscountDetails());
                        }

                        // Nothing is shown when there is no discount change or the built text is
                        // empty.
                        if (StringUtils2.isEmpty(changeDiscountText)) {
                            return;
                        }

                        ToastUtils.show(changeDiscountText);
                    }
                });
    }

    /**
     * 暂停或恢复自动使用优惠。
     *
     * @param suspended true 表示暂停，false 表示恢复
     */
    public void setSuspended(boolean suspended) {
        // Only the dispatch filter and isCampaignAllowed read this flag. Events filtered out while
        // suspended are not replayed on resume.
        this.suspended.getAndSet(suspended);
    }

    /**
     * 订阅自动使用分发管线，已有有效订阅时直接返回。
     *
     * @return 订阅句柄
     */
    public Disposable subscribeDispatch() {
        // Reuses a live subscription, so repeated calls never attach a second consumer to the
        // pipeline.
        if (autoUseDisposable == null || autoUseDisposable.isDisposed()) {
            autoUseDisposable = dispatchPipeline.subscribe(
                    o -> {
                        // With no callback set, the debounced event is discarded.
                        if (callback != null) {
                            callback.onShowCampaign(o);
                        }
                    },
                    e -> Logger2.info(logTag, "getShowCampaignDispose err:", e));
        }
        return autoUseDisposable;
    }

    /**
     * 将事件发布到自动使用分发管线。
     *
     * @param o 事件对象
     */
    public void post(Object o) {
        // Any thread may post. Delivery happens later on the main thread, and only while a
        // dispatch subscription exists, since a PublishSubject keeps nothing for later
        // subscribers.
        eventSubject.onNext(o);
    }

    /**
     * 判断是否需要弹出商品选择对话框。
     *
     * @param campaignIds 营销 ID 列表
     * @return true 表示需要弹框
     */
    public boolean needShowChooseDialog(List<Long> campaignIds) {
        boolean needShow = false;
        // A null or empty list means no dialog.
        if (!CollectionUtils2.isEmpty(campaignIds)) {
            // Several campaigns always need the dialog, whatever their types.
            if (campaignIds.size() > 1) {
                needShow = true;
            } else {
                long campaignId = 0L;
                // If reading the id throws, campaignId stays 0 and the lookup below still runs
                // with that value.
                try {
                    campaignId = campaignIds.get(0);
                } catch (Exception e) {
                    Logger2.error(logTag, "checkNeedAutoChooseShowDialog get campaignId error ", e);
                }
                ICampaign campaign = DealOperations.getCampaignService().getCampaign(campaignId);
                // 满赠类营销始终需要弹框
                if (campaign != null) {
                    if (isOrderAdditionCampaign(campaign)) {
                        needShow = true;
                    } else if (campaign.isAutoUseNeedChooseGoods()) {
                        List<Long> selectAbleSkuList = campaign.getSelectAbleSkuList();
                        if (!CollectionUtils2.isEmpty(selectAbleSkuList)) {
                            // Example: three selectable SKUs on a GOODS_BUY_FREE campaign without
                            // limitPresent give true. With limitPresent set, or with only one SKU,
                            // the result is false. An empty list leaves it false.
                            needShow = (selectAbleSkuList.size() > 1 && !hasLimitPresent(campaign));
                        }
                    }
                }
            }
        }
        return needShow;
    }

    /**
     * 判断是否为满赠类营销。
     *
     * @param campaign 营销
     * @return true 表示为满赠类营销
     */
    public boolean isOrderAdditionCampaign(ICampaign campaign) {
        // The same three-type test also forces result 2 in buildAutoUseResult.
        return campaign.getCampaignType() == CampaignType.ORDER_FULL_ADDITION ||
                campaign.getCampaignType() == CampaignType.ORDER_FULL_GOODS_REDUCE ||
                campaign.getCampaignType() == CampaignType.GOODS_FULL_ADDITION;
    }

    /**
     * 构建自动使用营销检查结果：营销为空或不可用时为 -2，无需选商品时为 1，
     * 否则按可选 SKU 得出 -1、3、2 或 0。
     *
     * @param campaign 营销
     * @return 自动使用营销检查结果
     */
    public CampaignEntity buildAutoUseResult(ICampaign campaign) {
        CampaignEntity autoUseResult;
        // 营销为空或不可用
        if (campaign == null || campaign.getState() == DiscountUseStateEnum.UNAVAILABLE) {
            autoUseResult = new CampaignEntity(-2);
        } else {
            // No goods to pick gives result 1, with no SKU list attached.
            if (!campaign.isAutoUseNeedChooseGoods()) {
                autoUseResult = new CampaignEntity(1);
            } else {
                List<Long> skuIds = getAutoUseSkuIds(campaign);
                int resultType;
                // The order of checks matters. An empty list gives -1 even for a limitPresent
                // campaign, and limitPresent gives 3 even when several SKUs are present.
                if (CollectionUtils2.isEmpty(skuIds)) {
                    resultType = -1;
                } else if (hasLimitPresent(campaign)) {
                    resultType = 3;
                } else if (skuIds.size() > 1 || isOrderAdditionCampaign(campaign)) {
                    resultType = 2;
                } else {
                    resultType = 0;
                }
                autoUseResult = new CampaignEntity(resultType);
                // The SKU list is attached on every choose-goods outcome, including the empty list
                // behind -1.
                autoUseResult.setSkuIds(skuIds);
            }
        }
        return autoUseResult;
    }

    /**
     * 判断营销类型是否可自动使用。
     *
     * @param campaignType 营销类型
     * @return 是否可自动使用
     */
    public boolean isAutoUseType(CampaignType campaignType) {
        // Only autoUseGoodsTypes is checked, so the four types in autoUseOrderTypes return false
        // here.
        return autoUseGoodsTypes.contains(campaignType);
    }

    /**
     * 获取可用等级中最后一个过滤后非空的加购 SKU ID 列表。
     *
     * @param campaign 营销
     * @return 自动使用的 SKU ID 列表
     */
    public List<Long> getAutoUseSkuIds(ICampaign campaign) {
        List<CampaignLevel> levels = campaign.getAvailableLevels();
        // One matcher built from the campaign is reused when filtering the SKUs of every level.
        CampaignLevelMatcher calculator = ConfigGoodsCampaignHelper.createCampaignCalculator(campaign);
        List<List<Long>> levelSkuIds = Stream.ofNullable(levels)
                .sortBy(level -> level.getLevelKey())
                .map(level -> level.getAdditionalSkuIds())
                .map(skuIds -> CampaignSkuFilter.filterSkuIds(skuIds, calculator))
                .filter(skuIds -> !CollectionUtils2.isEmpty(skuIds))
                .toList();

        // With no non-empty level list left, the result is an immutable empty list; otherwise it
        // is the last surviving list.
        if (CollectionUtils2.isEmpty(levelSkuIds)) {
            return Collections.emptyList();
        }

        return levelSkuIds.get(levelSkuIds.size() - 1);
    }

    /**
     * 过滤出订单中存在且可用的营销 ID。
     *
     * @param order 订单
     * @param campaignIds 营销 ID 列表
     * @return 过滤后的营销 ID 列表
     */
    public List<Long> filterSkuIdsByOrder(Order order, List<Long> campaignIds) {
        return Stream.ofNullable(campaignIds)
                .map(campaignId -> {
                    // Each id is matched by a linear scan of the order's campaigns. An id with no
                    // match maps to null, which the following non-null predicate rejects before
                    // the permission check sees it.
                    List<ICampaign> campaignList = order.getCampaignList();
                    if (!CollectionUtils2.isEmpty(campaignList)) {
                        for (ICampaign campaign : campaignList) {
                            // Compared as primitive longs, so boxed ids match by value.
                            if (campaign.getCampaignId() == campaignId.longValue()) {
                                return campaign;
                            }
                        }
                    }
                    return null;
                })
                .filter(campaign -> campaign != null)
                .filter(campaign -> CustomDiscountPermissions.hasCampaignRole(order, campaign))
                .map(campaign -> campaign.getCampaignId())
                .toList();
    }

    public boolean isCampaignAllowed(ICampaign campaign) {
        // When not suspended, every campaign passes. When suspended, only the four
        // autoUseOrderTypes pass: for example, ORDER_DISCOUNT stays allowed while GOODS_BUY_FREE
        // does not.
        if (suspended.get()) {
            return autoUseOrderTypes.contains(campaign.getCampaignType());
        }
        return true;
    }

    /**
     * 判断买赠营销是否设置了 limitPresent。
     *
     * @param campaign 营销
     * @return 是否设置了 limitPresent
     */
    private boolean hasLimitPresent(ICampaign campaign) {
        // Only GOODS_BUY_FREE can report limitPresent; null or any other type gives false.
        if (campaign == null || campaign.getCampaignType() != CampaignType.GOODS_BUY_FREE) {
            return false;
        }
        AbstractCampaign cpDef = campaign.getCampaign();
        // The flag lives on the underlying GoodsBuyFreeCampaign definition, so a definition of any
        // other class yields false.
        if (cpDef != null && cpDef instanceof GoodsBuyFreeCampaign) {
            GoodsBuyFreeCampaign buyFreeCampaign = (GoodsBuyFreeCampaign) cpDef;
            return buyFreeCampaign.isLimitPresent();
        }
        return false;
    }

    /**
     * 获取可自动选择的 SKU 及每个 SKU 的数量
     *
     * @return key-skuid  value-skuCount
     */
    public Map<Long, Integer> getMaxSelectableSkuCounts(ICampaign campaign) {
        // Three early exits return an immutable empty map: no campaign, no per-SKU maxima, or no
        // SKU left after filtering with the campaign matcher.
        if (campaign == null) {
            Logger2.error(logTag, "无效的优惠信息");
            return Collections.emptyMap();
        }
        Map<Long, Integer> maxSelectSkuCountMap = campaign.getMaxSelectAbleSkuCount();
        if (CollectionUtils2.isEmpty(maxSelectSkuCountMap)) {
            Logger2.info(logTag, "没有满足条件的优惠商品");
            return Collections.emptyMap();
        }
        CampaignLevelMatcher calculator = ConfigGoodsCampaignHelper.createCampaignCalculator(campaign);
        List<Long> canUseSkuCountIds = CampaignSkuFilter.filterSkuIds(new ArrayList<>(maxSelectSkuCountMap.keySet()), calculator);
        if (CollectionUtils.isEmpty(canUseSkuCountIds)) {
            Logger2.info(logTag, "过滤后没有满足条件的优惠商品");
            return Collections.emptyMap();
        }

        Map<Long, Integer> currCampaignSelectedSkuMap = campaign.getSelectedSkuCountMap();
        // maxCount is the campaign-wide quota. Minus the units already selected, it becomes the
        // pool that all SKUs below draw from.
        int maxCount = campaign.getMaxCount();
        int selectedGoodsCount = Stream.ofNullable(campaign.getSelectedSkuCountMap())
                .mapToInt(entry -> entry.getValue())
                .sum();
        // SKUs earlier in getSelectAbleSkuList are served first, since each one takes from the
        // pool before the next. A pool at or below zero allocates nothing new.
        final AtomicInteger needSkuCount = new AtomicInteger(maxCount - selectedGoodsCount);
        List<Long> availableGoodsIds = campaign.getSelectAbleSkuList();
        Map<Long, Integer> maxEnableCounts = new HashMap<>();

        // 遍历中通过 AtomicInteger 逐个扣减剩余的 needSkuCount
        Stream.ofNullable(availableGoodsIds)
                .forEach(skuId -> {
                    Integer maxSelectCount = skuId != null ? maxSelectSkuCountMap.get(skuId) : null;
                    // A SKU is considered only if it has a non-null id, a per-SKU maximum and a
                    // place in the filtered list; all others are left out of the result.
                    if (skuId != null && maxSelectCount != null && canUseSkuCountIds.contains(skuId)) {
                        // The cap passed on is the smaller of the campaign quota and the per-SKU
                        // maximum. The SKU's current selection defaults to 0 when it is absent.
                        allocateSkuCount(
                                skuId,
                                maxEnableCounts,
                                needSkuCount,
                                Math.min(maxCount, maxSelectCount),
                                currCampaignSelectedSkuMap != null
                                        ? NumberUtils.toInt(currCampaignSelectedSkuMap.get(skuId), 0) : 0);
                    }
                });
        // Holds only SKUs that have a current selection or a new allocation.
        return maxEnableCounts;
    }

    /**
     * Example: cap 5, already selected 2 and pool 4 give min(3, 4) = 3. If stock reports 1 left, 1
     * is taken, the pool drops to 3, and the map records 1 + 2 = 3 for this SKU.
     */
    final void allocateSkuCount(Long sku, Map<Long, Integer> allocateMaxCounts, AtomicInteger needCount, int maxCount, int selectedSkuCount) {
        int remainNeedSkuCount = needCount.get();
        int needSkuCount = Math.min(maxCount - selectedSkuCount, remainNeedSkuCount);
        // Existing selections are recorded before any check, so a SKU that fails the limit or
        // stock test still keeps its current count.
        if (selectedSkuCount > 0) {
            allocateMaxCounts.put(sku, selectedSkuCount);
        }
        // Checked per SKU, so the toast can appear once for each SKU whose cap reaches the limit.
        if (!isWithinGoodsLimit(maxCount)) {
            return;
        }

        // A zero or negative need, for example when the cap is already met or the pool is empty,
        // skips the stock check and leaves the pool unchanged.
        if (needSkuCount > 0) {
            StockCheckParam param = new StockCheckParam(KtStockType.SKU, sku, BigDecimal.ONE, BigDecimal.ZERO);
            StockResult stockResult = DealOperations.getStockOperations().getStockHandler().checkStock(param);
            if (stockResult != null) {
                KtGoodsStockTypeEnum stockType = stockResult.getStockType();
                // A SKU stopped for today adds nothing and does not draw from the pool.
                if (stockType == KtGoodsStockTypeEnum.STOP_SALE_TODAY) {
                    Logger2.error(logTag, "goods ", sku, " has sale stop");
                    return;
                }
                // OVERSOLD skips the left-count clamp, so the full need is taken. Any other type
                // clamps the need to the remaining stock, truncated by intValue: for example, 2.5
                // left allows 2.
                if (stockType != KtGoodsStockTypeEnum.OVERSOLD) {
                    BigDecimal leftStock = stockResult.getLeftCount();
                    if (leftStock != null && needSkuCount > leftStock.intValue()) {
                        needSkuCount = leftStock.intValue();
                    }
                }
            }

            Logger2.info(logTag, "current applyIngCampaignId needSkuCount :" + needSkuCount);
            // 重新设置 需要的商品
            needCount.getAndSet(remainNeedSkuCount - needSkuCount);
            // 上限大于 0 时记录分配的数量
            if (maxCount > 0) {
                // The pool has already been reduced even when this put is skipped.
                allocateMaxCounts.put(sku, needSkuCount + selectedSkuCount);
            }
        }
    }

    /**
     * Compares the cap handed in, not the order total, with
     * DiscountUtils.getMaxDiscountGoodsCount(); a cap equal to that limit already fails.
     */
    private boolean isWithinGoodsLimit(int maxCount) {
        // 商品数量达到上限时不自动应用
        if (maxCount >= DiscountUtils.getMaxDiscountGoodsCount()) {
            ToastUtils.show("商品数量过多，本次不自动应用促销，请手动选择促销");
            return false;
        }
        return true;
    }

    /**
     * 分发管线的回调接口。
     */
    public interface CampaignCallback {
        /**
         * 接收防抖后分发的事件。
         *
         * @param campaignEntity 事件对象
         */
        void onShowCampaign(Object campaignEntity);
    }
}
