/*
 * Implements the shared part of the discount module service. It turns campaign auto-use events
 * into campaign applications and builds per-goods discount info for orders. It also runs the
 * custom-discount flow, applies or cancels member campaigns, and orders discount lists for
 * display. Auto-use events go through the CampaignAutoUseManager singleton, which calls back into
 * handleCampaignAutoUseEvent; that method either leaves the choice to the subclass or builds a
 * level and calls applyCampaign. applyCampaign and the custom-discount chain both apply through
 * the campaign service and then save the result, which yields a CampaignApplyEvent. The static
 * applyingCampaignId is shared by all instances and blocks a second auto-apply of the same
 * campaign until the first one saves, fails or is disposed.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.sankuai.ng.business.discount.common.bean.CampaignGoodsRetreatParams;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.bean.ConfigGoodsCampaignInfo;
import com.sankuai.ng.business.discount.common.bean.ConfigGoodsCampaignInfoParam;
import com.sankuai.ng.business.discount.common.bean.CustomReduceInfo;
import com.sankuai.ng.business.discount.common.bean.DiscountGoodsChooseParam;
import com.sankuai.ng.business.discount.common.bean.DiscountShowFrom;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfoResult;
import com.sankuai.ng.business.discount.common.bean.MemberCampaignChooseParam;
import com.sankuai.ng.business.discount.common.bean.OrderDiscountInfoCollection;
import com.sankuai.ng.business.discount.common.bean.OrderGoodsDiscountsQueryParams;
import com.sankuai.ng.business.discount.common.interfaces.DiscountApplyCallback;
import com.sankuai.ng.business.discount.common.interfaces.GoodsChooseCallback;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.discount.entity.CampaignEntity;
import com.sankuai.ng.business.discount.infobuidler.DiscountInfoBuilderFactory;
import com.sankuai.ng.business.discount.notice.CampaignNoticeFactory;
import com.sankuai.ng.business.discount.utils.CustomDiscountPermissions;
import com.sankuai.ng.business.discount.utils.CustomDiscountUtils;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderGoodsDiscountHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.CommentHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.consants.enums.campain.CampaignTimeState;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.ng.deal.campaign.CampaignDiscountService;
import com.sankuai.ng.deal.campaign.bean.CampaignDiscountReq;
import com.sankuai.ng.deal.campaign.bean.CustomDiscountReq;
import com.sankuai.ng.deal.campaign.bean.DiscountReqAction;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.CampaignAutoUseEvent;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountChangeParam;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountGoods;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.campain.IDiscount;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.util.DiscountSchedulers;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockInfo;
import com.sankuai.ng.permission.AuthResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.util.DiscountUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Abstract base that leaves manual goods selection and campaign choice to subclasses through
 * selectGoodsForCampaign and selectCampaignFromList. The auto-use path works on the current order
 * fetched from DealOperations; the other methods work on the order passed in.
 */
public abstract class DiscountBaseModuleService extends DiscountServiceBase implements IDiscountModuleService {
    static final String TAG = "DiscountBaseModuleServiceImpl";
    /**
     * Color for the discount-type campaigns grouped in getCampaignColor, for goods and service-fee
     * custom discounts, and for any mode that getCampaignColor does not route elsewhere.
     */
    private static final int COLOR_DISCOUNT = -3982531;
    // 减免
    private static final int COLOR_REDUCE = -1353462;
    /**
     * Fallback color used when a campaign, or a qualifying member type, matches neither the
     * discount group nor the reduce group.
     */
    private static final int COLOR_DEFAULT = -16348284;

    /**
     * Id of the campaign currently being auto-applied, or 0 when none. It is static, so every
     * instance and thread shares it; applyCampaign sets it before the request and clears it on
     * save success, on API error or on disposal.
     */
    static AtomicLong applyingCampaignId = new AtomicLong(0);

    @Override
    public void chooseDiscountGoods(@NonNull DiscountGoodsChooseParam param) {
    }

    private void handleCampaignAutoUseEvent(CampaignAutoUseEvent event) {
        List<Long> campaignList = event.getCampaignIds();
        Order order = DealOperations.getOrderFacade().getCachedOrder();
        // Filtering against the current order happens first, so an event whose ids all drop out
        // does nothing; the log line below still prints the unfiltered ids from the event.
        campaignList = filterCampaignIds(order, campaignList);
        Logger2.info(TAG, "handleCampaignAutoUseEvent ids:", event.getCampaignIds().toString());
        if (CollectionUtils2.isEmpty(campaignList)) {
            return;
        }
        // With more than one candidate left, no campaign is picked here and the choice goes to the
        // subclass through selectCampaignFromList.
        if (campaignList.size() > 1) {
            selectCampaignFromList(order, campaignList);
            return;
        }
        long campaignId = 0;
        try {
            campaignId = campaignList.get(0);
        } catch (Exception e1) {
            Logger2.error(TAG, "handleAfterThrottleAutoEvent get campaignId  error ", e1);
        }
        // The single remaining id is resolved to a campaign; a missing or unavailable campaign
        // ends the auto-use silently, with no toast or log.
        ICampaign campaign = DealOperations.getCampaignService().getCampaignById(campaignId);
        if (campaign == null || campaign.getState() == DiscountUseStateEnum.UNAVAILABLE) {
            return;
        }
        // The manager decides how the campaign can be auto-used. The switch maps its type code: -1
        // does nothing, 1 applies without a level, 2 asks for manual goods selection, 3 fills
        // same-goods counts, and 0 tries to pick a single goods item automatically.
        CampaignEntity entity = CampaignAutoUseManager.getInstance().buildAutoUseResult(campaign);
        switch (entity.getAutoUseType()) {
            case -1:
                Logger2.info(TAG, "没有满足条件的优惠商品");
                break;
            case 1:
                Logger2.info(TAG, "自动应用直接使用");
                // 超过菜品的数量，不进行自动应用
                int discountGoodsCount = campaign.getMaxCount();
                // The goods-count limit is checked only for campaign types the manager reports as
                // auto-use types; other types skip the check and are applied directly.
                if (CampaignAutoUseManager.getInstance().isAutoUseType(campaign.getCampaignType())) {
                    if (!isWithinMaxDiscountCount(discountGoodsCount)) {
                        Logger2.info(TAG, "优惠商品过多， 不自动应用");
                        break;
                    }
                }
                // No level is appended on this branch; the request built in applyCampaign still
                // has auto pick goods set.
                applyCampaign(order, campaign, null);
                break;
            case 2:
                Logger2.info(TAG, "自动应用弹窗选菜");
                selectGoodsForCampaign(order, campaign);
                break;
            case 3:
                Logger2.info(TAG, "买赠同品，自动选菜");
                autoChooseSameGoods(order, campaign);
                break;
            case 0:
                Logger2.info(TAG, "自动应用默认选菜");
                autoChooseGoods(order, campaign, entity.getSkuIds());
                break;
            default:
                Logger2.info(TAG, "自动应用未知状态");
        }
    }

    @Override
    public void onEvent(CampaignAutoUseEvent event) {
        // The callback is registered only once, on the first event, and routes every later
        // dispatch back to handleCampaignAutoUseEvent of the instance that registered it.
        // subscribeDispatch runs on every event before post, so dispatch is set up before the
        // event is handed over.
        if (CampaignAutoUseManager.getInstance().getCallback() == null) {
            CampaignAutoUseManager.getInstance().setCallback(new CampaignAutoUseManager.CampaignCallback() {
                @Override
                public void onShowCampaign(Object data) {
                    handleCampaignAutoUseEvent((CampaignAutoUseEvent) data);
                }
            });
        }
        CampaignAutoUseManager.getInstance().subscribeDispatch();
        CampaignAutoUseManager.getInstance().post(event);
    }

    /**
     * 过滤活动id
     */
    protected List<Long> filterCampaignIds(Order order, List<Long> campaignList) {
        // Overridable hook; the base version delegates to the manager's order-based filter, and
        // handleCampaignAutoUseEvent treats an empty result as nothing to apply.
        return CampaignAutoUseManager.getInstance().filterSkuIdsByOrder(order, campaignList);
    }

    /**
     * 获取活动的商品
     */
    protected List<Long> getCampaignGoodsIds(ICampaign campaign) {
        // Overridable hook that autoChooseGoods uses to find the goods the campaign could take;
        // one id leads to automatic selection, several ids to manual selection.
        return CampaignAutoUseManager.getInstance().getAutoUseSkuIds(campaign);
    }

    /**
     * 自动应用默认选菜
     */
    private void autoChooseGoods(Order order, ICampaign campaign, List<Long> campaignGoodsList) {
        List<Long> goodsIds = getCampaignGoodsIds(campaign);
        if (CollectionUtils2.isEmpty(goodsIds)) {
            Logger2.info("dealCampaignGoodsChoose", "没有满足条件的优惠商品");
            return;
        }
        // 选菜
        if (goodsIds.size() > 1) {
            selectGoodsForCampaign(order, campaign);
            return;
        }
        // Exactly one goods id remains, so its count is worked out here. Example: with a campaign
        // max of 5, a selectable limit of 3 for this sku and 1 already selected, the cap is 3 and
        // 2 remain; if stock is 1 and overselling is off, the remainder drops to 1 and the sku is
        // requested with a total of 2.
        Long campaignGoodsId = goodsIds.get(0);
        int discountGoodsCount = campaign.getMaxCount();
        // 根据可用数量重置限购数量上限
        int maxAllowCountByGoods = NumberUtils.toInt(campaign.getMaxSelectAbleSkuCount().get(campaignGoodsId), discountGoodsCount);
        // Takes the smaller of the campaign maximum and the per-sku selectable limit; the campaign
        // maximum is passed as the fallback, so a sku with no entry keeps the campaign maximum as
        // its cap.
        discountGoodsCount = discountGoodsCount < maxAllowCountByGoods ? discountGoodsCount : maxAllowCountByGoods;
        // 已经选中的商品数量
        int selectGoodsCount = NumberUtils.toInt(campaign.getSelectedSkuCountMap().get(campaignGoodsId), 0);
        // 剩余可选数量
        int remainSelectCount = discountGoodsCount - selectGoodsCount;
        // 超过菜品的数量，不进行自动应用
        int maxDiscountCount = discountGoodsCount;
        // The limit check uses the capped count, not the remaining one, so a campaign whose cap
        // reaches the global limit is not auto-applied even if only a few goods remain to add.
        if (!isWithinMaxDiscountCount(maxDiscountCount)) {
            return;
        }
        // 售罄处理
        GoodsStockInfo stockInfo = DealOperations.getStockOperations().getStockItem(campaignGoodsId);
        // With no stock info, no stock limit is applied and the remaining count stays as computed
        // above.
        if (stockInfo != null) {
            // 停售不处理
            if (stockInfo.isSaleStopToday()) {
                Logger2.error(TAG, "goods ", campaignGoodsId, " has sale stop");
                return;
            }
            // Remaining stock lowers the count only when overselling is not allowed; the quantity
            // is truncated to an int, so 1.5 left allows 1.
            if (!stockInfo.allowOversold()) {
                // 商品库存
                Double skuRemainCount = stockInfo.getRemainQuantity();
                if (skuRemainCount != null && remainSelectCount > skuRemainCount.intValue()) {
                    remainSelectCount = skuRemainCount.intValue();
                }
            }
        }
        // A zero or negative remainder, from a full selection or from empty stock, stops here
        // without applying.
        if (remainSelectCount <= 0) {
            Logger2.error(TAG, "goods ", campaignGoodsId, " may has sale out");
            return;
        }
        Map<Long, Integer> goodsCountMap = new HashMap<>();
        // The requested count is the sku's total, already-selected plus newly added, not the
        // increment alone.
        goodsCountMap.put(campaignGoodsId, selectGoodsCount + remainSelectCount);
        List<CampaignLevel> levels = campaign.getAvailableLevels();
        if (CollectionUtils2.isEmpty(levels)) {
            return;
        }
        // The last entry of the available levels is used; its money and threshold values are
        // copied into the use level, with the goods counts attached.
        CampaignLevel level = levels.get(levels.size() - 1);

        CampaignUseLevel.Builder builder = new CampaignUseLevel.Builder()
                .setExtraMoneyValue(level.getExtraMoneyValue())
                .setConditionMoneyValue(level.getConditionMoneyValue())
                .setThresholdGoodsCount(level.getThresholdGoodsCount())
                .setAdditionalSkuIds(goodsCountMap);

        applyCampaign(order, campaign, builder.build());
    }

    /**
     * 买赠活动，自动选菜
     */
    private void autoChooseSameGoods(Order order, ICampaign campaign) {
        // 获取最大选菜数
        Map<Long, Integer> goodsCountMap = CampaignAutoUseManager.getInstance().getMaxSelectableSkuCounts(campaign);
        // An empty count map means nothing can be selected, so no request is made. Unlike
        // autoChooseGoods, the counts are passed as they are, with no stock check and no
        // global-limit check.
        if (CollectionUtils.isEmpty(goodsCountMap)) {
            return;
        }
        List<CampaignLevel> levels = campaign.getAvailableLevels();
        if (CollectionUtils2.isEmpty(levels)) {
            Logger2.error(TAG, "没有可用的优惠阶梯");
            return;
        }
        // Same level choice as autoChooseGoods: the values of the last available level are reused.
        CampaignLevel level = levels.get(levels.size() - 1);
        CampaignUseLevel.Builder builder = new CampaignUseLevel.Builder()
                .setExtraMoneyValue(level.getExtraMoneyValue())
                .setConditionMoneyValue(level.getConditionMoneyValue())
                .setThresholdGoodsCount(level.getThresholdGoodsCount())
                .setAdditionalSkuIds(goodsCountMap);
        applyCampaign(order, campaign, builder.build());
    }

    /**
     * Returns true only when the count is strictly below the global maximum from DiscountUtils, so
     * an equal count already fails. With a maximum of 20, 19 passes while 20 shows the toast and
     * returns false; every failing call shows the toast again.
     */
    private boolean isWithinMaxDiscountCount(int discountCount) {
        // 超过菜品的数量，不进行自动应用
        int maxDiscountCount = DiscountUtils.getMaxDiscountGoodsCount();
        if (discountCount >= maxDiscountCount) {
            ToastUtils.show("商品数量过多，本次不自动应用促销，请手动选择促销");
            return false;
        }
        return true;
    }

    /**
     * 直接应用
     */
    private void applyCampaign(Order order, ICampaign campaign, CampaignUseLevel level) {
        // Guards against a second apply of the same campaign while one is still in flight: the
        // call is dropped and reported to monitoring with the campaign title and type. A different
        // campaign id passes and replaces the marker.
        if (applyingCampaignId.get() == campaign.getCampaignId()) {
            Logger2.error(TAG, "same campaign is applying");
            Map<String, Object> tag = new HashMap<>();
            tag.put("name", campaign.getDiscountTitle());
            tag.put("type", campaign.getCampaignType());
            MonitorHelper.report("DISCOUNT_CHANGE", "活动正在应用过程中", tag);
            return;
        }
        // The marker is set before the request is built, so an event that arrives while this
        // request runs is rejected by the check above.
        applyingCampaignId.set(campaign.getCampaignId());
        CampaignDiscountService campaignDiscountService = DealOperations.getCampaignService();
        // Placement state is left unchanged and auto pick goods is always on. The action is update
        // when the campaign is already used and pick otherwise; the level is null when this is
        // called from the direct-apply branch.
        CampaignDiscountReq request = new CampaignDiscountReq.Builder()
                .setOrderId(order.getOrderId())
                .setOrder(order)
                .setIsNeedSetPlaceState(false)
                .setAction(campaign.getState() == DiscountUseStateEnum.USED ? DiscountReqAction.ACTION_UPDATE : DiscountReqAction.ACTION_PICK)
                .setCampaignId(campaign.getCampaignId())
                .setCampaignType(campaign.getCampaignType())
                .appendLevel(level)
                .setAutoPickGoods(true)
                .build();

        // The apply runs on the discount io scheduler and its result is saved through the same
        // service. The marker is cleared as soon as the save emits an event, before the event is
        // moved to the main thread.
        campaignDiscountService.applyCampaignDiscount(request).subscribeOn(DiscountSchedulers.io())
                .flatMap(new Function<DiscountApplyResult, ObservableSource<CampaignApplyEvent>>() {
                    @Override
                    public ObservableSource<CampaignApplyEvent> apply(DiscountApplyResult result) throws Exception {
                        return publishResult(result);
                    }

                    public ObservableSource<CampaignApplyEvent> publishResult(DiscountApplyResult result) throws Exception {
                        return campaignDiscountService.saveDiscountResult(result).doOnNext(new Consumer<CampaignApplyEvent>() {
                            @Override
                            public void accept(CampaignApplyEvent campaignApplyEvent) throws Exception {
                                Logger2.error(TAG, "autoUseCampaign success");
                                applyingCampaignId.set(0);
                            }
                        });
                    }
                })
                .observeOn(Schedulers.mainThread()).doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                // Disposing the chain also clears the marker, so a cancelled apply does not block
                // later attempts at the same campaign.
                Logger2.info(TAG, "auto use has been removed ");
                applyingCampaignId.set(0);
            }
        }).subscribe(new ApiObserver<CampaignApplyEvent>() {
            @Override
            public void onNext(@NonNull CampaignApplyEvent event) {
                handleApplyEvent(event);
            }

            @Override
            public void onApiError(@NonNull ApiException e1) {
                // Clearing the marker on API error lets the same campaign be auto-applied again on
                // a later event.
                applyingCampaignId.set(0);
                Logger2.error(TAG, "autoUseCampaign err", e1);
            }

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            public void handleApplyEvent(CampaignApplyEvent event) {
            }
        });
    }

    @Override
    public List<ConfigGoodsCampaignInfo> listConfigGoodsCampaigns(ConfigGoodsCampaignInfoParam param) {
        List<ConfigGoodsCampaignInfo> goodsCampaigns = Collections.emptyList();
        // A null parameter returns the shared immutable empty list. Otherwise every built info
        // gets the same fixed color whatever its campaign type, unlike getCampaignColor.
        if (param == null) {
            return goodsCampaigns;
        }
        goodsCampaigns = ConfigGoodsCampaignHelper.buildCampaignInfos(param);
        if (!CollectionUtils2.isEmpty(goodsCampaigns)) {
            for (ConfigGoodsCampaignInfo campaignInfo : goodsCampaigns) {
                campaignInfo.setCampaignColor(-1556);
            }
        }
        return goodsCampaigns;
    }

    /**
     * Maps a discount mode and type code to a display color. Member discounts are colored like
     * campaigns only when their type code is greater than the member DISCOUNT value; for those and
     * for campaigns, the code is read as a CampaignType. Custom mode reads the code as a
     * CustomType instead. Every other case, including member types at or below DISCOUNT, gets
     * COLOR_DISCOUNT.
     */
    protected int getCampaignColor(DiscountMode discountMode, int campaignType) {
        int color = COLOR_DEFAULT;
        boolean isVipDiscount = discountMode == DiscountMode.VIP && campaignType > MemberDiscountType.DISCOUNT.getValue();
        if (discountMode == DiscountMode.CAMPAIGN || isVipDiscount) {
            switch (CampaignType.valueOf(campaignType)) {
                case GOODS_DISCOUNT:
                case ORDER_DISCOUNT:
                case ORDER_MULTI_DISCOUNT:
                    // 打折
                    color = COLOR_DISCOUNT;
                    break;
                case ORDER_FULL_REDUCE:
                case ORDER_FULL_FREE:
                case ORDER_FULL_ADDITION:
                case ORDER_FULL_GOODS_REDUCE:
                case ORDER_FULL_DISCOUNT:
                    // 减免
                    color = COLOR_REDUCE;
                    break;
                default:
                    color = COLOR_DEFAULT;
                    break;
            }
        } else if (discountMode == DiscountMode.CUSTOM) {
            color = getCustomColor(campaignType);
        } else {
            color = COLOR_DISCOUNT;
        }
        return color;
    }

    /**
     * Goods and service-fee custom discounts share the discount color; every other custom type
     * gets the reduce color.
     */
    private int getCustomColor(int customType) {
        switch (CustomType.valueOf(customType)) {
            case GOODS_CUSTOM:
            case SERVICE_FEE_CUSTOM:
                return COLOR_DISCOUNT;
            default:
                return COLOR_REDUCE;
        }
    }

    @Override
    public Map<String, GoodsDiscountInfo> getOrderGoodsDiscountMap(Order order) {
        if (order == null) {
            return Collections.emptyMap();
        }
        // flatUnionGoodsMap flattens the goods map of union orders before flatGoodsMap runs; plain
        // orders go straight to flatGoodsMap, so both builders always see one flattened map.
        Map<String, IGoods> goodsMap = (order.isUnionOrder())
                ? GoodsUtils.flatUnionGoodsMap(order.getGoodsMap())
                : order.getGoodsMap();
        Map<String, IGoods> allGoods = GoodsUtils.flatGoodsMap(goodsMap);

        Map<String, GoodsDiscountInfo> discountInfoMap = new HashMap<>();
        // Builders 1 and 4 run in this order, each taking the map returned by the previous call,
        // so the result holds what both added; getGoodsCampaignApplyInfo runs the same pair after
        // its optional builder 2.
        discountInfoMap = DiscountInfoBuilderFactory.createBuilder(order, allGoods, 1, discountInfoMap);
        discountInfoMap = DiscountInfoBuilderFactory.createBuilder(order, allGoods, 4, discountInfoMap);
        return discountInfoMap;
    }

    @Override
    public GoodsDiscountInfoResult queryOrderGoodsDiscounts(OrderGoodsDiscountsQueryParams params) {
        GoodsDiscountInfoResult goodsDiscountInfoResult;
        // A null params object, or params without an order, yields the empty result instead of an
        // exception.
        if (params == null || params.getOrder() == null) {
            Logger2.error(TAG, "{method = getOrderGoodsDiscounts} params参数异常");
            return GoodsDiscountInfoResult.empty();
        }

        Logger2.info(TAG, "{method = getOrderGoodsDiscounts} 查询订单优惠信息入参：orderId = " + params.getOrder().getOrderId()
                + " queryType = " + params.getQueryType());

        // Query type 1 returns only the goods discount map, with an empty second map. Any other
        // value takes the applied-and-available path.
        if (params.getQueryType() == 1) {
            // 商品可用优惠活动
            Map<String, GoodsDiscountInfo> orderGoodsDiscountMap = getOrderGoodsDiscountMap(params.getOrder());
            goodsDiscountInfoResult = new GoodsDiscountInfoResult(orderGoodsDiscountMap, Collections.EMPTY_MAP);
        } else {
            // 查询订单中的商品已应用、可用活动
            goodsDiscountInfoResult = getGoodsCampaignApplyInfo(params.getOrder());
        }
        return goodsDiscountInfoResult;
    }

    @Override
    public List<GoodsDiscountInfo> matchGoodsDiscounts(IGoods goods, Map<String, List<GoodsDiscountInfo>> discountInfoMap) {
        return DiscountInfoHelper.getGoodsDiscountInfos(goods, discountInfoMap);
    }

    /**
     * 获取订单优惠商品信息
     *
     * @return 订单商品优惠信息
     */
    public GoodsDiscountInfoResult getGoodsCampaignApplyInfo(Order order) {
        if (order == null) {
            Logger2.error(TAG, "{method = getGoodsCampaignApplyInfo} order为null");
            return GoodsDiscountInfoResult.empty();
        }
        Map<String, IGoods> goodsMap = (order.isUnionOrder())
                ? GoodsUtils.flatUnionGoodsMap(order.getGoodsMap())
                : order.getGoodsMap();
        Map<String, IGoods> allGoods = GoodsUtils.flatGoodsMap(goodsMap);
        Map<String, GoodsDiscountInfo> discountInfoMap = new HashMap<>();

        Map<String, GoodsDiscountInfo> orderDiscountInfos = discountInfoMap;
        // Builder 2 runs first and only when the primary config switch is on; builders 1 and 4
        // always follow on the same accumulating map.
        if (DiscountInfoHelper.isPrimaryConfigEnabled()) {
            orderDiscountInfos = DiscountInfoBuilderFactory.createBuilder(order, allGoods, 2, orderDiscountInfos);
        }
        orderDiscountInfos = DiscountInfoBuilderFactory.createBuilder(order, allGoods, 1, orderDiscountInfos);
        orderDiscountInfos = DiscountInfoBuilderFactory.createBuilder(order, allGoods, 4, orderDiscountInfos);
        Map<String, GoodsDiscountInfo> mapCanUseGoodsDiscount = new HashMap<>();
        // The second map is filled only by builder 3 and only when the secondary config switch is
        // on; otherwise the result carries an empty map there.
        if (DiscountInfoHelper.isSecondaryConfigEnabled()) {
            mapCanUseGoodsDiscount = DiscountInfoBuilderFactory.createBuilder(order, allGoods, 3, mapCanUseGoodsDiscount);
        }
        return new GoodsDiscountInfoResult(orderDiscountInfos, mapCanUseGoodsDiscount);
    }

    @Override
    public CampaignsForSkuCollection getAllCampaignsForSku() {
        // Uses TimeManager's current time as the timestamp and goes through getCampaignsForSku, so
        // an override of that method applies here too.
        return getCampaignsForSku(TimeManager.getInstance().currentTimeMillis());
    }

    @Override
    public CampaignsForSkuCollection getCampaignsForSku(long timestamp) {
        // The timestamp is in milliseconds, as the Date constructor takes it, and the campaign
        // service does the lookup for that date.
        return DealOperations.getCampaignService().getCampaignsByDate(new Date(timestamp));
    }

    @Override
    public OrderDiscountInfoCollection getOrderDiscountInfo(Order order) {
        if (order == null) {
            // A null order gets a new empty collection rather than null, so callers can use the
            // result directly.
            return new OrderDiscountInfoCollection();
        }
        return DiscountInfoHelper.buildOrderDiscountInfo(order);
    }

    @Override
    public Observable<CampaignApplyEvent> submitCustomDiscount(CustomDiscountReq request) {
        // Runs the custom-discount flow with the permission check on; submitCustomDiscountAsync
        // runs the same flow without it.
        return doApplyCustomDiscount(request, true);
    }

    private Observable<CampaignApplyEvent> doApplyCustomDiscount(final CustomDiscountReq request, boolean checkPermission) {
        // Timing markers shared by every stage of the chain: start_discount here, predict_end
        // after the apply result, confirm_end after the conflict confirmation, and save_end after
        // saving. The map goes to reportDiscountCost for each emitted event.
        final Map<String, Long> timeMarkers = new HashMap<>();
        timeMarkers.put("start_discount", System.currentTimeMillis());
        // Only the first apply result is taken, and it continues on the main thread because the
        // conflict check that follows may show a dialog.
        return DealOperations.getCampaignService().applyCustomDiscount(request)
                .doOnNext(new Consumer<DiscountApplyResult>() {
                    @Override
                    public void accept(DiscountApplyResult result) throws Exception {
                        timeMarkers.put("predict_end", System.currentTimeMillis());
                    }
                })
                .observeOn(Schedulers.mainThread())
                .firstElement()
                .flatMapSingle(new Function<DiscountApplyResult, SingleSource<CheckResult<DiscountApplyResult>>>() {
                    @Override
                    public SingleSource<CheckResult<DiscountApplyResult>> apply(DiscountApplyResult result) throws Exception {
                        return confirmIfConflict(result);
                    }

                    public SingleSource<CheckResult<DiscountApplyResult>> confirmIfConflict(DiscountApplyResult result) throws Exception {
                        // No disabled details means no conflict, so the result is confirmed at
                        // once without a dialog.
                        if (CollectionUtils2.isEmpty(result.getDisabledDetails())) {
                            timeMarkers.put("confirm_end", System.currentTimeMillis());
                            return Single.just(new CheckResult<>(true, result));
                        }
                        // Otherwise a dialog shows the formatted disabled details and a
                        // description of the requested custom discount. The emitter is handed to
                        // showConfirmDialog, so this single completes only when the dialog emits,
                        // and confirm_end is recorded then.
                        Single<CheckResult<DiscountApplyResult>> discountResultObservable = Single.create(new SingleOnSubscribe<CheckResult<DiscountApplyResult>>() {
                            @Override
                            public void subscribe(SingleEmitter<CheckResult<DiscountApplyResult>> emitter) throws Exception {
                                String reason = CommentHelper.buildDiscountDisabledText(result.getDisabledDetails());
                                String discount = DiscountOperateUtil.buildCustomDiscountMessage(request);
                                showConfirmDialog("优惠冲突提示", discount, reason, "取消", "确认", emitter, result);
                            }
                        }).doOnSuccess(new Consumer<CheckResult<DiscountApplyResult>>() {
                            public void confirmEnd(CheckResult<DiscountApplyResult> confirm) throws Exception {
                                timeMarkers.put("confirm_end", System.currentTimeMillis());
                            }

                            @Override
                            public void accept(CheckResult<DiscountApplyResult> checkResult2) throws Exception {
                                confirmEnd(checkResult2);
                            }
                        });

                        return discountResultObservable;
                    }
                })
                .flatMap(new Function<CheckResult<DiscountApplyResult>, SingleSource<CheckResult<DiscountApplyResult>>>() {
                    @Override
                    public SingleSource<CheckResult<DiscountApplyResult>> apply(CheckResult<DiscountApplyResult> result) throws Exception {
                        return checkCustomPermission(result);
                    }

                    public SingleSource<CheckResult<DiscountApplyResult>> checkCustomPermission(CheckResult<DiscountApplyResult> result) throws Exception {
                        // The permission check runs only for a confirmed result and only when the
                        // caller asked for it. The custom reduce amounts are derived from the
                        // discounts of the after-order in the apply result, so permission is
                        // judged on the computed effect together with the request.
                        if (result.isConfirm() && checkPermission) {
                            List<OrderDiscount> discounts = OrderConverter.discountConverter().fromList(result.getData().getAfterLsOrder().getOrder().getDiscounts());
                            List<CustomReduceInfo> reduceInfos = CustomDiscountUtils.calculateCustomReduces(request.getOrder(), request, discounts);
                            return CustomDiscountPermissions.getPermissionForRequest(request, reduceInfos)
                                    .map(new Function<AuthResult, CheckResult<DiscountApplyResult>>() {
                                        @Override
                                        public CheckResult<DiscountApplyResult> apply(AuthResult permissionResult) throws Exception {
                                            return applyPermission(permissionResult);
                                        }

                                        public CheckResult<DiscountApplyResult> applyPermission(AuthResult permissionResult) throws Exception {
                                            // A denied permission raises no error; it turns the
                                            // same CheckResult into an unconfirmed one and passes
                                            // it on.
                                            if (!permissionResult.hasPermission()) {
                                                result.setConfirm(false);
                                            }
                                            return result;
                                        }
                                    });
                        }
                        return Single.just(result);
                    }
                })
                .filter(ResultTransformers.create())
                .toObservable()
                .flatMap(new Function<CheckResult<DiscountApplyResult>, ObservableSource<CampaignApplyEvent>>() {
                    @Override
                    public ObservableSource<CampaignApplyEvent> apply(CheckResult<DiscountApplyResult> confirm) throws Exception {
                        return saveConfirmed(confirm);
                    }

                    public ObservableSource<CampaignApplyEvent> saveConfirmed(CheckResult<DiscountApplyResult> confirm) throws Exception {
                        // Saves the apply result carried by the CheckResult and records save_end
                        // each time the save emits an event.
                        return DealOperations.getCampaignService().saveDiscountResult(confirm.getData())
                                .doOnNext(new Consumer<CampaignApplyEvent>() {
                                    public void saveEnd(CampaignApplyEvent campaignApplyEvent) throws Exception {
                                        timeMarkers.put("save_end", System.currentTimeMillis());
                                    }

                                    @Override
                                    public void accept(CampaignApplyEvent campaignApplyEvent2) throws Exception {
                                        saveEnd(campaignApplyEvent2);
                                    }
                                });
                    }
                })
                .observeOn(Schedulers.mainThread())
                .doOnNext(new Consumer<CampaignApplyEvent>() {
                    public void reportEnd(CampaignApplyEvent campaignApplyEvent) throws Exception {
                        DiscountOperateUtil.reportDiscountCost(request, timeMarkers);
                    }

                    @Override
                    public void accept(CampaignApplyEvent campaignApplyEvent2) throws Exception {
                        reportEnd(campaignApplyEvent2);
                    }
                });
    }

    @Override
    public Observable<CampaignApplyEvent> submitCustomDiscountAsync(CustomDiscountReq request) {
        // Same flow as submitCustomDiscount with the permission check off; a conflict dialog can
        // still be shown.
        return doApplyCustomDiscount(request, false);
    }

    @Override
    public String describeDiscountGoods(List<DiscountGoods> discountGoodsList) {
        final StringBuilder builder = new StringBuilder();
        // 打折商品
        Map groupGoodsMap = (Map) Stream.ofNullable(discountGoodsList).groupBy(GoodsTypeMapper.create())
                .collect(Collectors.toMap(GoodsTypeKeyFunction.create(), GoodsListCollector.create()));
        // Combo and normal goods are joined into one dishes line, combos first; boxes and feedings
        // get their own lines. A group with no names adds no line, and goods of any other type are
        // never read.
        String goodsNames = CustomDiscountHelper.joinGoodsNames(CollectionUtils2.concat(new List[]{
                (List) groupGoodsMap.get(GoodsTypeEnum.COMBO),
                (List) groupGoodsMap.get(GoodsTypeEnum.NORMAL)}));
        if (!StringUtils2.isEmpty(goodsNames)) {
            builder.append("[菜品] ").append(goodsNames).append("\n");
        }
        String mealBoxNames = CustomDiscountHelper.joinGoodsNames((List) groupGoodsMap.get(GoodsTypeEnum.BOX));
        if (!StringUtils2.isEmpty(mealBoxNames)) {
            builder.append("[餐盒] ").append(mealBoxNames).append("\n");
        }
        String feedingNames = CustomDiscountHelper.joinGoodsNames((List) groupGoodsMap.get(GoodsTypeEnum.FEEDING));
        if (!StringUtils2.isEmpty(feedingNames)) {
            builder.append("[加料] ").append(feedingNames).append("\n");
        }
        // An empty builder means no group had names, so an empty string is returned; otherwise the
        // last newline is cut off. Example: with only feeding goods named A and B, the result is a
        // single feeding line of their joined names with no trailing newline.
        if (builder.length() == 0) {
            return "";
        }
        return builder.substring(0, builder.length() - 1);
    }

    @Override
    public void refreshDiscountGoods(List<DiscountGoods> discountGoodsList) {
        // An empty list shows no dialog. Otherwise the message dialog lists the described goods
        // under its title, and its result and any error are ignored.
        if (CollectionUtils2.isEmpty(discountGoodsList)) {
            return;
        }

        final String message = describeDiscountGoods(discountGoodsList);
        showMessageDialog("不允许打折的菜品", "", message).subscribe(new SingleObserver<CheckResult>() {
            public void refreshResult(CheckResult checkResult) {
            }

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onSuccess(@NonNull CheckResult checkResult) {
                refreshResult(checkResult);
            }

            @Override
            public void onError(@NonNull Throwable e1) {
            }
        });
    }

    @Override
    public boolean isGoodsDiscountable(IGoods goods, Order order) {
        // Returns true only when the goods has a used discount with a campaign detail and its UUID
        // is in that detail's discount goods list; a missing discount or detail returns false.
        OrderDiscount discount = OrderGoodsDiscountHelper.findGoodsUsedDiscount(order, goods);
        if (discount == null) {
            return false;
        }
        AbstractDiscountDetail campaignDetail = discount.getCampaignDetail();
        if (campaignDetail == null) {
            return false;
        }
        // 条件商品不算优惠商品
        List<String> goodsNos = campaignDetail.getConditionGoodsNoList();
        if (!CollectionUtils3.isEmpty(goodsNos) && goodsNos.contains(goods.getUUID())) {
            return false;
        }
        List<String> discountGoods = campaignDetail.getDiscountGoodsNoList();
        // A null discount goods list counts as not discountable.
        return discountGoods == null ? false : discountGoods.contains(goods.getUUID());
    }

    /**
     * 活动选菜
     *
     * @param param    选菜参数
     * @param callback 选菜结果
     * @see DiscountApplyCallback
     */
    @Override
    public void chooseMemberCampaign(MemberCampaignChooseParam param, final DiscountApplyCallback callback) {
        assert param.getCampaign() != null && callback != null;
        assert param.getLsOrder() != null || param.getOrder() != null;
        // The given Order is used when present; otherwise it is converted from the LsOrder, so at
        // least one of the two must be set.
        Order order = param.getOrder();
        if (order == null) {
            order = OrderConverter.getInstance().from(param.getLsOrder());
        }
        // 收银机分两层选菜的活动
        if (param.getCampaign().shouldSelectInSecondLevel()) {
            // Snack orders open the chooser from goods picking; all other orders open it from
            // checkout.
            final DiscountGoodsChooseParam chooseParam = new DiscountGoodsChooseParam(
                    order,
                    param.getCampaign(),
                    order.isSnack() ? DiscountShowFrom.FROM_PICK_GOODS : DiscountShowFrom.FROM_CHECKOUT
            );
            Single.create(new SingleOnSubscribe<CheckResult>() {
                @Override
                public void subscribe(final SingleEmitter<CheckResult> emitter) throws Exception {
                    // The chooser callback completes the single. Cancel emits a CheckResult with
                    // no data. A choice emits the result, after its after-LsOrder has been filled
                    // from the after-order when the apply succeeded.
                    chooseDiscountGoodsWithCallback(chooseParam, new GoodsChooseCallback() {
                        @Override
                        public void onCancel() {
                            Logger2.info(TAG, "onCancel");
                            emitter.onSuccess(new CheckResult<>(false));
                        }

                        @Override
                        public void onChooseGoods(DiscountApplyResult result) {
                            if (result.isSuccess()) {
                                result.setAfterLsOrder(OrderConverter.getInstance().toTO(result.getAfterOrder()));
                            }
                            Logger2.info(TAG, "onChooseGoods");
                            emitter.onSuccess(new CheckResult<>(true, result));
                        }

                        @Override
                        public void onRetreat(CampaignGoodsRetreatParams retreatParams) {
                        }
                    });
                }
            }).subscribeOn(Schedulers.mainThread()).subscribe(new SingleObserver<CheckResult>() {
                // A result with data goes to onApplied even when the apply itself failed; no data,
                // which comes from cancel, goes to onCancelled. An error in the chain also ends in
                // onCancelled.
                public void handleChooseResult(CheckResult<DiscountApplyResult> chooseResult) {
                    if (chooseResult.getData() != null) {
                        callback.onApplied(chooseResult.getData());
                    } else {
                        callback.onCancelled();
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onSuccess(CheckResult checkResult) {
                    handleChooseResult(checkResult);
                }

                @Override
                public void onError(Throwable e1) {
                    Logger2.error(TAG, "showCampaignGoodsChooseDialog err:", e1);
                    callback.onCancelled();
                }

            });
        } else if (param.getCampaign().getState() == DiscountUseStateEnum.UNAVAILABLE) {
            // An unavailable campaign is answered at once with a failed result carrying its
            // disable reasons, and no request is sent.
            DiscountChangeParam changeParam = new DiscountChangeParam();
            changeParam.setErrReasons(param.getCampaign().getDisableReason());
            callback.onApplied(new DiscountApplyResult.Builder().setDiscountApplyResult(false).setDiscountChangeData(changeParam).build());
        } else {
            // The action toggles the campaign: a used campaign is cancelled and any other state is
            // picked. The time state is always NORMAL on this path.
            final CampaignDiscountReq request = new CampaignDiscountReq.Builder()
                    .setAction(param.getCampaign().getState() == DiscountUseStateEnum.USED ? DiscountReqAction.ACTION_CANCEL : DiscountReqAction.ACTION_PICK)
                    .setCampaignId(param.getCampaign().getCampaignId())
                    .setCampaignType(param.getCampaign().getCampaignType())
                    .setOrder(param.getOrder())
                    .setOrder(order)
                    .setCampaign(param.getCampaign())
                    .setCampaignRule(param.getCampaign().getCampaign())
                    .setOrderId(order.getOrderId())
                    .setTimeState(CampaignTimeState.NORMAL)
                    .build();
            // Each apply result is passed to the callback as it is. An API error becomes a failed
            // result holding the error message, so on this path the caller gets onApplied rather
            // than onCancelled.
            DealOperations.getCampaignService().applyCampaignDiscount(request).subscribe(new ApiObserver<DiscountApplyResult>() {
                public void onResult(DiscountApplyResult result) {
                    if (callback != null) {
                        callback.onApplied(result);
                    }

                }

                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onNext(DiscountApplyResult discountApplyResult) {
                    onResult(discountApplyResult);
                }

                @Override
                public void onApiError(ApiException e1) {
                    Logger2.error(TAG, "handle member campaign failed :", e1);
                    DiscountChangeParam changeParam = new DiscountChangeParam();
                    changeParam.setErrReasons(Collections.singletonList(e1.getErrorMsg()));
                    callback.onApplied(new DiscountApplyResult.Builder().setDiscountApplyResult(false).setDiscountChangeData(changeParam).build());
                }
            });
        }
    }

    @Override
    public String describeCampaign(ICampaign campaign) {
        // The notice is chosen by campaign type and its text is then built from the campaign
        // itself.
        return CampaignNoticeFactory.getNotice(campaign.getCampaignType()).describeCampaign(campaign);
    }

    @Override
    public void reset() {
        // Resetting only resubscribes the auto-use manager to its events.
        CampaignAutoUseManager.getInstance().subscribeEvents();
    }

    @Override
    public List<IDiscount> filterDiscounts(List<IDiscount> discountList) {
        // The list is reordered only when it is non-empty and the config switch is on; otherwise
        // it comes back unchanged.
        if (!CollectionUtils2.isEmpty(discountList) && isDiscountEnabled()) {
            // 自定义优惠在前，其余按创建时间倒序，不可用排列在可用之后
            Map<Boolean, List<IDiscount>> filterGroup = (Map) Stream.of(discountList)
                    .collect(Collectors.partitioningBy((IDiscount discount) -> discount.getDiscountMode() == DiscountMode.CUSTOM));

            // Custom-mode discounts are kept as one group and placed ahead of all others.
            List<IDiscount> orderDiscounts = filterGroup.get(true);
            List<IDiscount> to = new LinkedList<>((Collection<IDiscount>) filterGroup.get(false));
            // Two sorts in sequence: newest first by campaign created time, then by state rank.
            // Collections.sort is stable, so the second sort keeps newest-first order inside each
            // state group. Example: used A created at 1 and unavailable B created at 2 end as A
            // then B, since rank 1 sorts before rank 2.
            Collections.sort(to, (lc, rc) -> compareCampaignCreatedTime(lc, rc));
            Collections.sort(to, (lc, rc) -> getStateOrder(lc.getState()) - getStateOrder(rc.getState()));
            discountList = CollectionUtils2.concat(new List[]{orderDiscounts, to});
        }
        return discountList;
    }

    /**
     * 没有配置为false
     */
    private static boolean isDiscountEnabled() {
        // The config service is looked up through ServiceLocator on every call, so the result
        // follows the configuration at call time.
        return Optional.ofNullable(ServiceLocator.getService(IConfigService.class))
                .filter(ConfigNotNullPredicate.create())
                .filter(ConfigFlagPredicate.create())
                .map(ConfigCampaignMapper.create())
                .map(ConfigSelectorMapper.create())
                .orElse(false);
    }

    private static int getStateOrder(DiscountUseStateEnum state) {
        // Lower ranks sort earlier: used and unused share rank 1, unavailable is 2, and any other
        // state falls to 3 at the end.
        switch (state) {
            case UNAVAILABLE:
                return 2;
            case USED:
            case UNUSED:
                return 1;
            default:
                return 3;
        }
    }

    private static int compareCampaignCreatedTime(IDiscount lc, IDiscount rc) {
        // Compares right against left so that later created times sort first. For created times
        // 100 and 200, compare(200, 100) is positive and the 200 campaign goes first. Non-campaign
        // discounts, and campaigns lacking a rule or a created time, compare as equal and keep
        // their relative order.
        int r = 0;
        if (lc instanceof ICampaign && rc instanceof ICampaign) {
            ICampaign lcam = (ICampaign) lc;
            ICampaign rcam = (ICampaign) rc;
            if (lcam.getCampaign() == null || rcam.getCampaign() == null
                    || lcam.getCampaign().getCreatedTime() == null
                    || rcam.getCampaign().getCreatedTime() == null) {
                return r;
            }
            r = Long.compare(rcam.getCampaign().getCreatedTime(), lcam.getCampaign().getCreatedTime());
        }
        return r;
    }

    /**
     * 手动选菜
     *
     * @param order    选菜针对的原始点菜单对象
     * @param campaign 选菜活动
     */
    protected abstract void selectGoodsForCampaign(Order order, ICampaign campaign);

    /**
     * Called when an auto-use event still holds more than one campaign id after filtering; the
     * subclass makes the choice.
     */
    protected abstract void selectCampaignFromList(Order order, List<Long> campaignIds);
}
