/*
 * Keeps a KtStockManager delegate that answers most stock queries, and also keeps its own cache of
 * raw stock entities, rebuilt from the GOODS sale plans of StockSynchronizer. init registers a
 * stock listener on the synchronizer and an RxBus subscription for goods config updates.
 * Sync-finished, stock-changed and config events all hand this object, as a Runnable, to a
 * single-thread executor whose run rebuilds the cache. When the rebuilt map differs from the
 * current one, it is swapped in and a REAL_STOCK deal event is posted so readers of getRawStock
 * can refresh. release removes both registrations, so init and release should be called in pairs.
 */
package com.sankuai.ng.deal.common.sdk.stock;

import android.support.annotation.Nullable;

import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.commonutils.ObjectUtils2;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.deal.common.events.DealEvents;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.kmp.business.deal.stock.KtStockManager;
import com.sankuai.ng.kmp.business.deal.stock.KtStockManagerImpl;
import com.sankuai.ng.kmp.business.deal.stock.StockChangeListener;
import com.sankuai.ng.kmp.business.deal.stock.beans.GoodsStockInfo;
import com.sankuai.ng.kmp.business.deal.stock.beans.KtGoodsSalePlanTO;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockEntity;
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.KtStockSettingType;
import com.sankuai.ng.kmp.business.deal.stock.synchronizer.StockSynchronizer;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * 库存wrapper类
 */
public class StockManagerWrapper extends StockManager implements Runnable {
    public static final String ANALYSIS_CODE = "c_eco_ng0020024";

    public static final String ANALYSIS_KEY = "b_eco_36j6g0s6_mc";

    public static final String LOG_TAG = "KtStockManagerWrapper";

    private static class SingletonHolder {
        private static final StockManagerWrapper INSTANCE = new StockManagerWrapper();
    }

    public static StockManagerWrapper getInstance() {
        // Every call sends an analysis report, not just the first one, and then returns the single
        // instance created lazily by the holder.
        AnalysisClient.getInstance().getReporter().report("", ANALYSIS_KEY, ANALYSIS_CODE, null);
        return SingletonHolder.INSTANCE;
    }

    /**
     * Raw stock cache read by getRawStock. Only syncRawStock writes it, and it replaces the whole
     * map rather than editing entries. It stays null until the first sync runs.
     */
    private volatile Map<Long, StockEntity> stockMap;

    @Override
    public void run() {
        // Runs on syncExecutor each time a listener or config event submits this object.
        syncRawStock();
    }

    private static final int POOL_CORE_SIZE = 1;
    private static final int POOL_MAX_SIZE = 1;

    /**
     * One worker and a queue of capacity one let at most one sync run while one waits. Further
     * submissions reach the handler below and are dropped with a log line. Dropping loses nothing,
     * because the waiting task reads the latest sale plans when it starts.
     */
    private Executor syncExecutor = new ThreadPoolExecutor(POOL_CORE_SIZE,
            POOL_MAX_SIZE,
            0L,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(1),
            new RejectedExecutionHandler() {
                @Override
                public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                    Logger2.d(LOG_TAG, "抛弃多余执行任务");
                }
            });

    /**
     * Both callbacks only schedule a cache rebuild. The changed id list is ignored because the
     * whole map is recomputed.
     */
    private StockChangeListener stockListener = new StockChangeListener() {

        @Override
        public void onSyncFinished() {
            syncExecutor.execute(StockManagerWrapper.this);
        }

        @Override
        public void onStockChanged(@NotNull List<Long> list) {
            syncExecutor.execute(StockManagerWrapper.this);
        }

    };

    private final KtStockManager stockDelegate;

    private Disposable configSubscription;

    public StockManagerWrapper() {
        // The delegate is built from the deal data source at construction, so queries can reach it
        // even before init.
        this.stockDelegate = new KtStockManagerImpl(DealDataContext.getInstance().getDataSource());
    }

    @Override
    public void init() {
        stockDelegate.init();
        subscribeConfigUpdates();
    }

    @Override
    public void release() {
        stockDelegate.release();
        unsubscribeConfigUpdates();
    }

    @Override
    public GoodsStockInfo getStockInfo(long id) {
        return stockDelegate.getStockInfo(id);
    }

    @Override
    public GoodsStockInfo getSkuStockInfo(long skuId) {
        return stockDelegate.getSkuStockInfo(skuId);
    }

    private void subscribeConfigUpdates() {

        StockSynchronizer.Companion.addListener(stockListener, KtStockSettingType.GOODS);

        // Each goods config update also schedules a rebuild through the same executor, so it
        // shares the one-running, one-waiting limit.
        configSubscription = RxBus.getInstance().toObservable(ConfigUpdateEvent.class) // 监听配置更新事件
                .filter(ConfigUpdateFilter.getInstance()) // 过滤菜品配置更新
                .subscribe(new Consumer<ConfigUpdateEvent>() {
                    @Override
                    public void accept(ConfigUpdateEvent configUpdateEvent) throws Exception {
                        syncExecutor.execute(StockManagerWrapper.this);
                    }
                });
    }

    private void unsubscribeConfigUpdates() {
        StockSynchronizer.Companion.removeListener(stockListener, KtStockSettingType.GOODS);

        // 取消订阅
        if (configSubscription != null && !configSubscription.isDisposed()) {
            configSubscription.dispose();
        }
    }

    private void syncRawStock() {
        Logger2.i(LOG_TAG, "stock info sync success , update raw stock");
        try {
            //计算原始库存
            Map<Long, KtGoodsSalePlanTO> goodsSalePlanMap =
                    StockSynchronizer.Companion.getGoodsSalePlans(KtStockSettingType.GOODS);
            HashMap<Long, GoodsStockInfo> goodsStockInfoMap = new HashMap<>();
            HashMap<Long, StockEntity> stockEntityMap = new HashMap<>();
            // With no sale plans both maps stay empty, so a previously filled cache is replaced by
            // an empty one.
            if (!CollectionUtils.isEmpty(goodsSalePlanMap)) {
                // Sale plans are first converted into GoodsStockInfo keyed by id, and those are
                // then converted into StockEntity values.
                StockConverter.toStockInfoMap(goodsSalePlanMap,
                          goodsStockInfoMap,
                          false);
                StockConverter.toStockEntityMap(goodsStockInfoMap, stockEntityMap);
            }
            // Only a real change replaces the cache and posts REAL_STOCK, so repeated syncs of
            // identical data send no event.
            if (!ObjectUtils2.isEqual(stockEntityMap, stockMap)) {
                stockMap = stockEntityMap;
                DealEvents.post(EventTypeEnum.REAL_STOCK);
            }
        } catch (Exception e) {
            Logger2.e(LOG_TAG, "update raw stock failed ,err info = " + e.getMessage());
        }
    }

    @Override
    public StockEntity getStock(long id) {
        return stockDelegate.getStock(id);
    }

    @Override
    public StockEntity getSkuStock(long skuId) {
        return stockDelegate.getSkuStock(skuId);
    }

    @Override
    public boolean isEnabled() {
        return stockDelegate.isEnabled();
    }

    /**
     * 获取原始库存
     */
    @Nullable
    @Override
    public StockEntity getRawStock(long skuId) {
        // Returns null before the first sync, or when the cache has no entry for skuId.
        return stockMap == null ? null : stockMap.get(skuId);
    }

    @Override
    public void requestStockSync(boolean isRequest) {
        // false does nothing. true asks the synchronizer for a GOODS sync, and its completion
        // later reaches onSyncFinished, which rebuilds the cache.
        if (isRequest) {
            StockSynchronizer.Companion.triggerSync(KtStockSettingType.GOODS);
        }
    }

    @Override
    public Observable<Boolean> refreshStockFromLS() {
        // Nothing runs until something subscribes, and each subscription requests a new GOODS
        // sync, then emits true and completes at once, without waiting for that sync to finish.
        // The doOnNext and doOnError stages only log.
        return Observable.create(
                        new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                Logger2.d(LOG_TAG, "refreshStockFromLS -> subscribe");
                                requestStockSync(true);
                                emitter.onNext(true);
                                emitter.onComplete();
                            }
                        })
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        Logger2.d(LOG_TAG, "refreshStockFromLS -> onNext " + result);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger2.d(LOG_TAG, "refreshStockFromLS -> onError ", throwable);
                    }
                });
    }

    /**
     * 库存是否就绪：原始库存已同步过一次
     */
    public Observable<Boolean> observeStockReady() {
        return Observable.fromCallable(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return stockMap != null;
            }
        });
    }

    @Override
    public void reset() {
        // Only the delegate is reset; the raw stock cache and its subscriptions are left as they
        // are.
        stockDelegate.reset();
    }
}
