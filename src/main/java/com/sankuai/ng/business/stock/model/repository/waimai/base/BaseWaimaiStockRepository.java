/*
 * Shared base for the takeaway stock repositories: subclasses supply the channel's list request,
 * setting request and source type, and this class converts the responses into summaries, caches
 * them and posts bus events. loadStockSummaries fetches the list, converts each entry and rebuilds
 * summaryCache, which getSummary and findSummary then read, so lookups only see data after a load
 * has emitted. Single setting writes and batch operations post a StockChangeEvent afterwards,
 * while a rebuilt cache posts StockChangedEvent. It also checks whether the channel is bound and
 * has any channel goods, maps a spec ID to its dish or combo ID, and reports platform control
 * status for the subclass's business type.
 */
package com.sankuai.ng.business.stock.model.repository.waimai.base;

import com.sankuai.ng.business.goods.common.constant.CategoryStyle;
import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.model.api.SalePlanApi;
import com.sankuai.ng.business.stock.model.api.WmStockSyncApi;
import com.sankuai.ng.business.stock.model.bean.to.WaimaiSettingResp;
import com.sankuai.ng.business.stock.model.bean.to.WaimaiStockListResp;
import com.sankuai.ng.business.stock.model.bean.to.WaimaiStockTO;
import com.sankuai.ng.business.stock.model.bean.vo.StockErrorItemVO;
import com.sankuai.ng.business.stock.model.bean.vo.StockVO;
import com.sankuai.ng.business.stock.model.bean.vo.WaimaiStockSummaryVO;
import com.sankuai.ng.business.stock.model.event.StockChangeEvent;
import com.sankuai.ng.business.stock.model.event.StockChangedEvent;
import com.sankuai.ng.business.stock.model.helper.TransformHelper;
import com.sankuai.ng.business.stock.model.repository.base.AbstractStockRepository;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsItem;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.config.sdk.goods.SkuSpec;
import com.sankuai.ng.config.sdk.waimai.WaimaiConfig;
import com.sankuai.ng.config.sdk.waimai.WaimaiStockParamConfig;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.waimai.sdk.service.WmCommonService;
import com.sankuai.sjst.rms.ls.common.cloud.request.stock.WaiMaiBatchOperateStockReq;
import com.sankuai.sjst.rms.ls.goods.content.ChannelCodeEnum;
import com.sankuai.sjst.rms.ls.goods.pojo.BatchSetWMStockResult;
import com.sankuai.sjst.rms.ls.goods.pojo.ScmStock;
import com.sankuai.sjst.rms.ls.goods.pojo.SyncSellingOffReq;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 外卖库存父类（美团外卖、饿了么外卖共用）
 */
public abstract class BaseWaimaiStockRepository extends AbstractStockRepository implements WaimaiStockRepository {
    public static final String TAG = "BaseWaimaiStockRepository";

    /**
     * 外卖库存缓存
     * Key -> {@link #buildCacheKey(boolean, long)}
     * Value -> 外卖库存对象 {@link WaimaiStockSummaryVO}
     */
    private Map<String, WaimaiStockSummaryVO> summaryCache = new ConcurrentHashMap<>();

    /**
     * Resolved once when the repository is built; observeControlStatus and isControlled both query
     * it with the type code from getServiceBusinessType.
     */
    private final WmCommonService wmCommonService = ServiceLocator.getService(WmCommonService.class);

    @Override
    public Observable<List<WaimaiStockSummaryVO>> loadStockSummaries() {
        // The request comes from the subclass; after compose the stream carries the bare
        // WaimaiStockListResp payload, which is what the map below receives.
        return buildCategoryParam()
            .compose(ApiTransformers.unwrapResponse())
            .map(new Function<WaimaiStockListResp, List<WaimaiStockSummaryVO>>() {

                @Override
                public List<WaimaiStockSummaryVO> apply(final WaimaiStockListResp waimaiStockListResp)
                    throws Exception {

                    List<WaimaiStockSummaryVO> vos = new ArrayList<>();
                    // A null response or empty list yields an empty list, not an error, and that
                    // empty list still reaches doOnNext, so the cache is cleared and
                    // StockChangedEvent is still posted.
                    if (waimaiStockListResp == null || CollectionUtils3.isEmpty(waimaiStockListResp.getStockList())) {
                        return vos;
                    }

                    for (WaimaiStockTO waimaiStockTO : waimaiStockListResp.getStockList()) {
                        //外卖库存转换
                        WaimaiStockSummaryVO vo = TransformHelper.toWaimaiStockSummary(waimaiStockTO, getSourceType());
                        // Entries the converter returns null for are dropped, so the result can be
                        // shorter than the response list.
                        if (vo != null) {
                            vos.add(vo);
                        }
                    }
                    return vos;
                }
            })
            .doOnNext(new Consumer<List<WaimaiStockSummaryVO>>() {
                @Override
                public void accept(List<WaimaiStockSummaryVO> waimaiStockSummaryVOS) throws Exception {
                    // Runs for every emitted list, including empty ones, so each successful load
                    // fully replaces the cache.
                    buildSourceTypes(waimaiStockSummaryVOS);
                }
            });
    }

    @Override
    protected CategoryStyle getCategoryStyle() {
        // hasWaimaiDishes scans basic goods for this style; a subclass returning DISPLAY switches
        // it to display goods, and any other style leaves the list null so the check returns
        // false.
        return CategoryStyle.BASIC;
    }

    /**
     * 以新的外卖库存列表重建缓存，并发出缓存已更新的通知
     */
    private void buildSourceTypes(final List<WaimaiStockSummaryVO> vos) {
        // Clearing first drops dishes absent from the new list, so entries from an earlier load
        // never survive a reload.
        summaryCache.clear();
        for (WaimaiStockSummaryVO vo : vos) {
            // Keyed through buildCacheKey with the combo flag and SKU ID, the same key findSummary
            // builds for its lookups.
            summaryCache.put(buildCacheKey(vo.isCombo(), vo.getSkuId()), vo);
        }
        // Posted only after every entry is stored, so listeners reacting to this event read the
        // new cache contents.
        RxBus.getInstance().post(new StockChangedEvent(getSourceType()));
    }

    @Override
    public WaimaiStockSummaryVO getSummary(final boolean isCombo, final long dishId) {
        // Passing null for the stock skips the fallback, so anything not cached comes back as
        // null.
        return findSummary(isCombo, dishId, null);
    }

    /**
     * 查找外卖库存对象
     *
     * @param isCombo      是否为套餐
     * @param dishId       菜品/套餐 ID
     * @param dishStockVO  商品库存
     * @return 非最终外卖库存状态，以 门店是否控制 & 当前营业日库存 再次处理 得到
     */
    @Override
    public WaimaiStockSummaryVO findSummary(final boolean isCombo, final long dishId, final StockVO dishStockVO) {
        WaimaiStockSummaryVO summaryVO = summaryCache.get(buildCacheKey(isCombo, dishId));
        // The fallback runs only on a cache miss with a stock object given; its result is not
        // stored, so repeated calls convert again each time.
        if (summaryVO == null && dishStockVO != null) {
            // summaryCache 中找不到库存，尝试从菜品/套餐商品中获取外卖库存
            summaryVO = TransformHelper.buildWaimaiStockSummary(dishStockVO);
        }
        return summaryVO;
    }

    /**
     * 更新平台库存
     *
     * @param stockTO 新的库存请求参数
     * @return 是否成功
     */
    @Override
    public Observable<WaimaiSettingResp> updateSetting(final WaimaiStockTO stockTO) {
        return requestSetting(stockTO)
            .compose(ApiTransformers.unwrapResponse())
            .doOnNext(new Consumer<WaimaiSettingResp>() {
                @Override
                public void accept(WaimaiSettingResp resp) throws Exception {
                    // Only a successful result posts StockChangeEvent; a failed result still flows
                    // downstream unchanged for the caller to handle.
                    if (resp.getResult()) {
                        notifyStockChanged();
                    }
                }
            });
    }

    /**
     * 请求更新当前外卖渠道的库存设置
     *
     * @return 库存设置结果
     */
    protected abstract Observable<ApiResponse<WaimaiSettingResp>> requestSetting(WaimaiStockTO stockTO);

    /**
     * 请求当前外卖渠道的库存列表
     *
     * @return 库存列表
     */
    protected abstract Observable<ApiResponse<WaimaiStockListResp>> buildCategoryParam();

    /**
     * 批量设置外卖库存
     */
    @Override
    public Observable<Pair<Boolean, List<StockErrorItemVO>>> batchOperateStock(WaiMaiBatchOperateStockReq req) {
        return ApiClient.create(WmStockSyncApi.class)
            .batchOperateWmStock(req)
            .compose(ApiTransformers.unwrapResponse())
            .map(
                new Function<BatchSetWMStockResult, Pair<Boolean, List<StockErrorItemVO>>>() {
                    @Override
                    public Pair<Boolean, List<StockErrorItemVO>> apply(@NonNull BatchSetWMStockResult result)
                        throws Exception {
                        Pair<Boolean, List<StockErrorItemVO>> batchResult;
                        // On success the error list is the shared immutable empty list, so callers
                        // must not add to it.
                        if (result.isSuccess()) {
                            batchResult = new Pair<>(true, Collections.emptyList());
                        } else {
                            // On failure the per-item results are passed, together with this
                            // repository, to the helper that builds the error items.
                            List<StockErrorItemVO> errorItems = TransformHelper.collectWaimaiOperateErrors(
                                BaseWaimaiStockRepository.this, result.getWaiMaiBatchOperateStockResultList());
                            batchResult = new Pair<>(false, errorItems);
                        }
                        return batchResult;
                    }
                })
            .doOnNext(new Consumer<Pair<Boolean, List<StockErrorItemVO>>>() {
                @Override
                public void accept(final Pair<Boolean, List<StockErrorItemVO>> batchResult) throws Exception {
                    // Runs for every batch result, successful or not, and posts the change event
                    // after a 500 ms delay; this timer is subscribed separately, so disposing the
                    // returned stream does not cancel it.
                    Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(new ApiObserver<Long>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Long aLong) {
                            notifyStockChanged();
                        }

                        @Override
                        public void onApiError(ApiException e) {

                        }
                    });
                }
            });
    }

    /**
     * 发通知，触发外卖库存缓存更新
     */
    @Override
    public void notifyStockChanged() {
        // Distinct from the StockChangedEvent posted after a cache rebuild: this one follows
        // writes and carries the subclass's source type.
        RxBus.getInstance().post(new StockChangeEvent(getSourceType()));
    }

    @Override
    public Observable<Boolean> syncSellingOff(SyncSellingOffReq req) {
        // Neither touches the cache nor posts an event; a caller that needs a refresh must call
        // notifyStockChanged itself.
        return ApiClient.create(SalePlanApi.class)
            .setSyncSellingOff(req).compose(ApiTransformers.unwrapResponse());
    }

    @Override
    public boolean hasWaimaiDishes() {
        // Checks run in order (config present, channel bound, goods list not empty, some goods on
        // the channel), and the first failing step returns false.
        final WaimaiStockParamConfig waimaiConfig = buildStockParam();
        if (waimaiConfig == null) {
            return false;
        }

        GoodsSourceType sourceType = getSourceType();
        // Only the binding flag matching this repository's source type is checked; any other
        // source type passes both checks.
        if (sourceType == GoodsSourceType.WAIMAI_MEITUAN && !waimaiConfig.isMeituanBound()) {
            // 未绑定美团外卖，业务上拦截
            return false;
        }
        if (sourceType == GoodsSourceType.WAIMAI_ELEME && !waimaiConfig.isElemeBound()) {
            // 未绑定饿了么外卖，业务上拦截
            return false;
        }

        Logger2.info(TAG, "已绑定外卖:" + sourceType);
        //商品是否按 基础分类/展示分类 进行售罄
        Collection<GoodsItem> waimaiDishes = null;
        CategoryStyle categoryStyle = getCategoryStyle();
        if (categoryStyle == CategoryStyle.BASIC) {
            waimaiDishes = configService.getBasicGoods();
        } else if (categoryStyle == CategoryStyle.DISPLAY) {
            waimaiDishes = configService.getDisplayGoods();
        }

        if (CollectionUtils3.isEmpty(waimaiDishes)) {
            // 外卖菜品为空，业务上拦截
            Logger2.error(TAG, "无外卖菜品 categoryStyle:", categoryStyle, " sourceType:", sourceType);
            return false;
        }

        for (GoodsItem dish : waimaiDishes) {
            // Stops at the first dish hasChannelGoods accepts; when none match, every dish is
            // checked before returning false.
            if (hasChannelGoods(dish.getId(), dish.getType())) {
                Logger2.info(TAG, "有外卖菜品:" + sourceType);
                return true;
            }
        }
        Logger2.error(TAG, "无外卖菜品 categoryStyle:", categoryStyle, " sourceType:", sourceType);
        return false;
    }

    /**
     * 菜品（规格或套餐）是否上了本外卖渠道：其外卖来源里有本渠道
     */
    private boolean hasChannelGoods(long goodsId, int goodsType) {
        return resolveSourceTypes(goodsId).contains(getSourceType());
    }

    private WaimaiStockParamConfig buildStockParam() {
        // Fetched from the service locator on each call rather than kept in a field.
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        WaimaiConfig config =  configService.getWaimai();
        return config.getStockParamConfig() != null ? config.getStockParamConfig() : null;

    }

    @Override
    public Observable<ScmStock> queryScmStock(long dishId, boolean isCombo) {
        // Delegates to the inherited three-argument query, fixing the channel to the WAIMAI code.
        return queryScmStockByChannel(dishId, isCombo, ChannelCodeEnum.WAIMAI.getCode());
    }

    @Override
    public List<GoodsSourceType> getSourceTypes(long goodsId) {
        // Goods that resolve to no dish or combo give an immutable empty list, never null.
        Long spuId = findSourceId(goodsId);
        return spuId == null ? Collections.emptyList() : resolveSourceTypes(spuId);
    }

    @Override
    public Long findSourceId(long goodsId) {
        // The ID is first classed as dish or combo, then every owner's specs are scanned for that
        // spec ID and the owner's ID is returned; e.g. spec 12 listed under SKU 5 returns 5. IDs
        // that are neither, or whose spec is not found, return null.
        if (getSku(goodsId) != null) {
            // 菜品
            for (SkuInfo skuInfo : configService.getSkuInfos()) {
                for (SkuSpec skuSpecInfo : skuInfo.getSkuSpecs()) {
                    if (skuSpecInfo.getId() == goodsId) {
                        return skuInfo.getId();
                    }
                }
            }
        } else if (getCombo(goodsId) != null) {
            // 套餐
            for (ComboSkuConfig comboConfig : configService.getComboConfigs()) {
                for (SkuSpec skuSpecInfo : comboConfig.getSkuSpecs()) {
                    if (skuSpecInfo.getId() == goodsId) {
                        return comboConfig.getId();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final Single<Boolean> observeControlStatus() {
        // Emits the status when the source emits exactly one item and false when it completes
        // empty; more than one item ends in an error.
        return wmCommonService.getWmControlStatus(getServiceBusinessType().getType()).single(false);
    }

    @Override
    public final boolean isControlled() {
        // Synchronous counterpart of observeControlStatus, using the same business type code.
        return wmCommonService.isControlForWmPlatform(getServiceBusinessType().getType());
    }
}
