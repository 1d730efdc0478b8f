/*
 * Implements the shop stock repository by sending each call through SalePlanApi, unwrapping the
 * reply with ApiTransformer and, where needed, turning it into view objects. Every write (set,
 * batch set, cancel, batch cancel, status update, refresh) ends in internalOperation on each
 * emitted result, which raises a sale-plan-changed event when no live WebSocket connection exists.
 * listSummaries refills the in-memory summary cache, and getSummary reads that cache
 * synchronously. So getSummary returns null for every id until listSummaries has emitted at least
 * once. One shared instance is created on first use through a holder class.
 */
package com.sankuai.ng.business.stock.model.repository.shop;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.model.api.SalePlanApi;
import com.sankuai.ng.business.stock.model.bean.vo.ShopStockSummaryVO;
import com.sankuai.ng.business.stock.model.bean.vo.StockErrorItemVO;
import com.sankuai.ng.business.stock.model.bean.vo.StockShopEditFailedVO;
import com.sankuai.ng.business.stock.model.event.StockChangedEvent;
import com.sankuai.ng.business.stock.model.helper.TransformHelper;
import com.sankuai.ng.business.stock.model.repository.base.AbstractStockRepository;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.websocket.WebSocketClient;
import com.sankuai.ng.common.websocket.WebSocketManager;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.deal.common.events.DealEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.goods.content.ChannelCodeEnum;
import com.sankuai.sjst.rms.ls.goods.content.SaleStatusEnum;
import com.sankuai.sjst.rms.ls.goods.to.BatchCancelSalePlanReq;
import com.sankuai.sjst.rms.ls.goods.pojo.BatchCancelGoodsSalePlanResult;
import com.sankuai.sjst.rms.ls.goods.pojo.BatchSetGoodsSalePlanResult;
import com.sankuai.sjst.rms.ls.goods.pojo.OrderGoodsStockInfo;
import com.sankuai.sjst.rms.ls.goods.pojo.ScmStock;
import com.sankuai.sjst.rms.ls.goods.pojo.SetGoodsSalePlanResult;
import com.sankuai.sjst.rms.ls.goods.pojo.SyncSellingOffReq;
import com.sankuai.sjst.rms.ls.goods.pojo.SyncSellingOffResp;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlan;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanBatchSet;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanTO;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlansResp;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 门店库存Repository
 * 提供门店商品的销售计划、售罄相关接口
 */
public final class ShopStockRepositoryImpl extends AbstractStockRepository implements ShopStockRepository {
    /**
     * 库存summary缓存
     */
    private Map<String, ShopStockSummaryVO> summaryCache = new ConcurrentHashMap<>();

    /**
     * Private so that getInstance is the only way to obtain the repository, which keeps a single
     * summaryCache for all callers.
     */
    private ShopStockRepositoryImpl() {
    }

    @Override
    public GoodsSourceType getSourceType() {
        return GoodsSourceType.SHOP;
    }

    @Override
    public List<GoodsSourceType> getSourceTypes(long id) {
        // The list for an id comes from the inherited resolveSourceTypes, not from getSourceType,
        // which always reports SHOP.
        return resolveSourceTypes(id);
    }

    public static ShopStockRepository getInstance() {
        // InstanceHolder is loaded only on the first call, and JVM class initialisation guarantees
        // the instance is built exactly once even under concurrent first calls.
        return InstanceHolder.instance;
    }

    @Override
    public Observable<GoodsSalePlanTO> getSalePlan(long id) {
        return ApiClient.create(SalePlanApi.class).getSalePlanDetails(id).compose(ApiTransformers.transform());
    }

    @Override
    public Observable<Pair<Boolean, StockShopEditFailedVO>> setSalePlan(final GoodsSalePlanTO goodsSalePlan) {
        // The result is folded into a pair: (true, null) on success, or (false, failure details
        // from TransformHelper.toShopEditFailed). Callers must null-check the second element only
        // when the first is false.
        return ApiClient.create(SalePlanApi.class).setSalePlan(goodsSalePlan).compose(ApiTransformers.transform()).map(new Function<SetGoodsSalePlanResult, Pair<Boolean, StockShopEditFailedVO>>() {
            @Override
            public Pair<Boolean, StockShopEditFailedVO> apply(@NonNull SetGoodsSalePlanResult setGoodsSalePlanResult) throws Exception {
                if (setGoodsSalePlanResult.isSuccess()) {
                    return new Pair<>(true, null);
                } else {
                    StockShopEditFailedVO stockShopEditFailedVO = TransformHelper.toShopEditFailed(setGoodsSalePlanResult);
                    return new Pair<>(false, stockShopEditFailedVO);
                }
            }
        }).doOnNext(new Consumer<Pair<Boolean, StockShopEditFailedVO>>() {
            @Override
            public void accept(Pair<Boolean, StockShopEditFailedVO> booleanStockShopEditFailedVOX) throws Exception {
                // doOnNext sees every mapped pair, so the change notification fires after failed
                // edits too; a network or API error skips it because no item is emitted.
                internalOperation();
            }
        });
    }

    @Override
    public Observable<Pair<Boolean, List<StockErrorItemVO>>> batchSetSalePlans(GoodsSalePlanBatchSet batchSalePlan) {
        return ApiClient.create(SalePlanApi.class).batchSetSalePlans(batchSalePlan).compose(ApiTransformers.transform())
                .map(new Function<BatchSetGoodsSalePlanResult, Pair<Boolean, List<StockErrorItemVO>>>() {
                    @Override
                    public Pair<Boolean, List<StockErrorItemVO>> apply(@NonNull BatchSetGoodsSalePlanResult batchSetGoodsSalePlanResult) throws Exception {
                        if (batchSetGoodsSalePlanResult.isSuccess()) {
                            // Success carries the shared immutable empty list, so callers must not
                            // add to the error list they receive.
                            return new Pair<>(true, Collections.emptyList());
                        } else {
                            List<StockErrorItemVO> stockErrorItemVOList = TransformHelper.collectShopSetErrors(batchSetGoodsSalePlanResult.getGoodsSalePlanResultList());
                            return new Pair<>(false, stockErrorItemVOList);
                        }
                    }
                }).doOnNext(new Consumer<Pair<Boolean, List<StockErrorItemVO>>>() {
                    @Override
                    public void accept(Pair<Boolean, List<StockErrorItemVO>> booleanListx) throws Exception {
                        internalOperation();
                    }
                });
    }

    @Override
    public Observable<Boolean> buildSourceTypes(List<OrderGoodsStockInfo> saleInfos) {
        // Sends saleInfos to the update-stock endpoint, which saves the edited remaining stock, and
        // emits the server's Boolean unchanged; nothing here touches the cache or posts events.
        return ApiClient.create(SalePlanApi.class).updateSalePlanStock(saleInfos).compose(ApiTransformers.transform());
    }

    @Override
    public Observable<Boolean> cancelSalePlan(long id) {
        // The notification runs whatever Boolean the server returns, including false.
        return ApiClient.create(SalePlanApi.class).cancelSalePlan(id).compose(ApiTransformers.transform()).doOnNext(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                internalOperation();
            }
        });
    }

    /**
     * 刷新售卖计划
     *
     * @return Boolean
     */
    @Override
    public Observable<Boolean> refreshShopStock() {
        // Same pattern as cancelSalePlan: the server refreshes the plans, and the local side only
        // signals a change; summaryCache is not reloaded here.
        return ApiClient.create(SalePlanApi.class).refreshSalePlans().compose(ApiTransformers.transform()).doOnNext(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                internalOperation();
            }
        });
    }

    @Override
    public Observable<Pair<Boolean, List<StockErrorItemVO>>> batchCancelSalePlans(BatchCancelSalePlanReq cancelReq) {
        return ApiClient.create(SalePlanApi.class).batchCancelSalePlans(cancelReq).compose(ApiTransformers.transform())
                .map(new Function<BatchCancelGoodsSalePlanResult, Pair<Boolean, List<StockErrorItemVO>>>() {
                    @Override
                    public Pair<Boolean, List<StockErrorItemVO>> apply(@NonNull BatchCancelGoodsSalePlanResult batchCancelGoodsSalePlanResult) throws Exception {
                        if (batchCancelGoodsSalePlanResult.isSuccess()) {
                            return new Pair<>(true, Collections.emptyList());
                        } else {
                            // Failure details come from the per-goods cancel results; success
                            // gives an empty list, never null.
                            List<StockErrorItemVO> stockErrorItemVOList = TransformHelper.collectShopCancelErrors(batchCancelGoodsSalePlanResult.getCancelGoodsSalePlanResultList());
                            return new Pair<>(false, stockErrorItemVOList);
                        }
                    }
                }).doOnNext(new Consumer<Pair<Boolean, List<StockErrorItemVO>>>() {
                    @Override
                    public void accept(Pair<Boolean, List<StockErrorItemVO>> booleanListx) throws Exception {
                        internalOperation();
                    }
                });
    }

    @Override
    public Observable<Boolean> updateSaleStatus(long goodsId, GoodsTypeEnum type, SaleStatusEnum status, Integer source) {
        // type and status are unwrapped eagerly with getType and getStatus, so passing null for
        // either throws when this method is called, before any Observable exists.
        return ApiClient.create(SalePlanApi.class).setSaleStatus(goodsId, type.getType(), status.getStatus(), source).compose(ApiTransformers.transform()).doOnNext(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                internalOperation();
            }
        });
    }

    /**
     * Shared by every write method so that a change is signalled even without a live connection;
     * with a connected WebSocket nothing is posted from here.
     */
    private void internalOperation() {
        // 在非ws环境下，需要主动触发更新
        WebSocketClient connection = WebSocketManager.getInstance().getClient();
        // The null check comes first so an absent connection is treated like a disconnected one
        // instead of throwing.
        if (connection == null || !connection.isConnected()) {
            RxBus.getDefault().post(new DealEvent.Builder().type(EventTypeEnum.SHOP_SALE_PLAN_CHANGED).build());
        }
    }

    @Override
    public Observable<List<ShopStockSummaryVO>> listSummaries() {
        return ApiClient.create(SalePlanApi.class).listSalePlans().compose(ApiTransformers.transform())
                .map(new Function<Object, List<ShopStockSummaryVO>>() {
                    @Override
                    public List<ShopStockSummaryVO> apply(Object o) throws Exception {
                        // The stream is declared as Object, so the response is cast here; any
                        // other type fails the stream with a ClassCastException.
                        GoodsSalePlansResp goodsSalePlansResp = (GoodsSalePlansResp) o;
                        List<ShopStockSummaryVO> summaryVoList = new ArrayList<>();
                        List<GoodsSalePlan> goodsSalePlanList = goodsSalePlansResp.getGoodsSalePlanList();
                        // A null or empty plan list yields an empty summary list, which still
                        // reaches updateCache and empties the cache.
                        if (!CollectionUtils.isEmpty(goodsSalePlansResp.goodsSalePlanList)) {
                            for (GoodsSalePlan salePlan : goodsSalePlanList) {
                                ShopStockSummaryVO vo = TransformHelper.toShopStockSummary(salePlan);
                                // Plans that TransformHelper.toShopStockSummary maps to null are dropped
                                // instead of being cached.
                                if (vo != null) {
                                    summaryVoList.add(vo);
                                }
                            }
                        }
                        return summaryVoList;
                    }
                }).doOnNext(new Consumer<List<ShopStockSummaryVO>>() {
                    @Override
                    public void accept(List<ShopStockSummaryVO> value) throws Exception {
                        // Runs on every emission, so each successful listSummaries replaces the
                        // whole cache rather than merging into it.
                        updateCache(value);
                    }
                });
    }

    @Override
    public Observable<GoodsSalePlan> getSpuName(long skuId) {
        // The goods type sent with the request is resolved from skuId with the inherited
        // getGoodsType before the call.
        return ApiClient.create(SalePlanApi.class).getSalePlanByItemId(skuId, getGoodsType(skuId)).compose(ApiTransformers.transform());
    }

    private void updateCache(List<ShopStockSummaryVO> stockSummaryVOList) {
        // Clearing before refilling removes plans that no longer exist; a concurrent getSummary
        // between the two steps can briefly see null. If two summaries share a combo flag and
        // goods id, the later one in the list wins.
        summaryCache.clear();
        for (ShopStockSummaryVO summaryVO : stockSummaryVOList) {
            summaryCache.put(buildCacheKey(summaryVO.isCombo(), summaryVO.getGoodsId()), summaryVO);
        }
        // Posted only after the cache is full, so listeners that react with getSummary read the
        // new data.
        RxBus.getDefault().post(new StockChangedEvent(getSourceType()));
    }

    @Override
    public ShopStockSummaryVO getSummary(boolean isCombo, long id) {
        // Reads only the cache, with no network call: it returns null when listSummaries has not
        // run yet or the plan is absent.
        return summaryCache.get(buildCacheKey(isCombo, id));
    }

    @Override
    public Observable<Double> getStockQuantity(long skuId) {
        return ApiClient.create(SalePlanApi.class).getTodayReserveCount(skuId).compose(ApiTransformers.transform());
    }

    @Override
    public Observable<SyncSellingOffResp> syncSellingOff(Long skuId, Integer source) {
        SyncSellingOffReq request = new SyncSellingOffReq();
        request.setSource(source);
        request.setSkuId(skuId);
        // observeOn moves downstream handling onto the default scheduler; the explicit type
        // argument fixes the result type of transform.
        return ApiClient.create(SalePlanApi.class).getSyncSellingOff(request).compose(ApiTransformers.<SyncSellingOffResp>transform()).observeOn(SchedulerUtils.defaultScheduler());
    }

    @Override
    public Observable<Boolean> syncByType(Integer source) {
        // Like syncSellingOff, results are delivered on the default scheduler; no cache update or
        // notification follows.
        return ApiClient.create(SalePlanApi.class).syncByType(source).compose(ApiTransformers.transform()).observeOn(SchedulerUtils.defaultScheduler());
    }

    @Override
    public Observable<ScmStock> queryScmStock(long skuId, boolean isCombo) {
        // The two-argument form always uses the STORE channel code for the inherited
        // three-argument query.
        return queryScmStockByChannel(skuId, isCombo, ChannelCodeEnum.STORE.getCode());
    }

    private static final class InstanceHolder {
        /**
         * Holding the instance in a nested class defers construction until getInstance first
         * touches it.
         */
        static final ShopStockRepository instance = new ShopStockRepositoryImpl();
    }
}
