/*
 * Drives the left-hand takeout stock list for one goods source. It loads summaries from a
 * repository chosen in the constructor, opens detail views, and runs batch clear and fill
 * operations on the goods held by the selection manager. refreshList is the single reload path. It
 * is called by user actions, by stock-change, takeout-order, sale-plan and config events, and by a
 * one-minute timer, all registered in registerEvents. Each subscribe call here passes its
 * Disposable to addDisposable. refreshDisposable holds only the latest list load, so a newer
 * reload cancels the older one. Results switch to the main thread before any view call.
 */
package com.sankuai.ng.business.stock.page.pager.waimai;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.model.bean.to.SelectGoodsInfo;
import com.sankuai.ng.business.stock.model.bean.to.StockMonitorInfo;
import com.sankuai.ng.business.stock.model.bean.vo.StockErrorItemVO;
import com.sankuai.ng.business.stock.model.bean.vo.StockVO;
import com.sankuai.ng.business.stock.model.bean.vo.WaimaiStockSummaryVO;
import com.sankuai.ng.business.stock.model.constant.StockMonitorOperationEnum;
import com.sankuai.ng.business.stock.model.event.StockChangeEvent;
import com.sankuai.ng.business.stock.model.repository.RepositoryFactory;
import com.sankuai.ng.business.stock.model.repository.waimai.base.WaimaiStockRepository;
import com.sankuai.ng.business.stock.page.pager.base.BaseSoldOutPresenter;
import com.sankuai.ng.business.stock.util.StockMonitorUtil;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.permission.AuthResult;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.sjst.rms.ls.common.cloud.request.stock.WaiMaiBatchOperateStockReq;
import com.sankuai.sjst.rms.ls.common.cloud.request.stock.WaiMaiOperateStockDTO;
import com.sankuai.sjst.rms.ls.goods.content.WaiMaiStockBatchOperateTypeEnum;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.i;
import io.reactivex.w;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 外卖左侧售罄。
 */
public class WaimaiStockPagerItemPresenter extends BaseSoldOutPresenter<WaimaiStockView> implements WaimaiStockPresenter {

    /**
     * 数据请求方
     */
    private WaimaiStockRepository stockRepository;

    private static final int DEFAULT_COUNT = 1;

    /**
     * 当前列表刷新的订阅，再次刷新前会被取消。{@link com.sankuai.ng.business.stock.page.pager.waimai.WaimaiStockPagerItemPresenter#refreshList}
     */
    private Disposable refreshDisposable;

    private static final String LOG_TAG = "WaimaiStockPagerItemPresenter";

    /**
     * The repository is created for the same source type given to the base class, so requests,
     * monitoring and the stock-change source check below all refer to one source.
     */
    public WaimaiStockPagerItemPresenter(GoodsSourceType goodsSourceType) {
        super(goodsSourceType);
        stockRepository = RepositoryFactory.createWaimaiRepository(goodsSourceType);
    }

    /**
     * Reloads the summary list. Calls can overlap because the timer and several events trigger
     * them, so any load still running is disposed first; a late result from an older request then
     * can't overwrite a newer list. The event and timer paths pass false, so those reloads happen
     * without a loading indicator.
     */
    @Override
    public void refreshList(boolean showLoading) {
        // Built before the request so the monitor transformer can tag this load as a
        // STOCK_SUMMARY_LIST operation for this goods source.
        final StockMonitorInfo monitorInfo = new StockMonitorInfo.Builder(getGoodsSourceType(), StockMonitorOperationEnum.STOCK_SUMMARY_LIST).build();
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
            // Nulled so the field never points at a finished subscription between here and
            // onSubscribe, which stores the new one.
            refreshDisposable = null;
        }
        if (showLoading) {
            getView().showLoading();
        }
        // The result is moved to the main thread before the monitor transformer and observer,
        // because both callbacks call the view.
        stockRepository.getSummaryList()
                .observeOn(Schedulers.mainThread())
                .compose(StockMonitorUtil.<List<WaimaiStockSummaryVO>>monitorTransformer(monitorInfo))
                .subscribe(new ApiObserver<List<WaimaiStockSummaryVO>>() {
                    @Override
                    public void onNext(List<WaimaiStockSummaryVO> waimaiStockSummaryVOList) {
                        // dismissLoading runs on success and on API error, even when showLoading
                        // was false, so neither outcome leaves the loading state up.
                        getView().dismissLoading();
                        getView().showSummaryList(waimaiStockSummaryVOList);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        getView().dismissLoading();
                        getView().showToast(e.getErrorMsg());
                        getView().showLoadFailed();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored as the current load so the next refreshList can cancel it, and
                        // also registered with addDisposable like the other subscriptions.
                        refreshDisposable = d;
                        addDisposable(d);
                    }
                });

    }

    /**
     * Maps a list row to its summary by looking it up in the repository with the combo flag and
     * sku id. A null row and a row with no matching summary both show the same not-found toast and
     * log an error, so the detail view only opens with a non-null summary.
     */
    @Override
    public void openStockDetail(StockVO stockVO) {
        if (stockVO != null) {
            reportClick("b_eco_ng020305_mc");
            WaimaiStockSummaryVO summary = stockRepository.findSummary(stockVO.isCombo(), stockVO.getSkuId(), stockVO);
            if (summary == null) {
                ToastUtils.show("未找到该菜品");
                Logger2.error(LOG_TAG, "未找到外卖菜：" + stockVO.toString());
            } else {
                getView().showStockDetail(summary);
            }
        } else {
            ToastUtils.show("未找到该菜品");
            Logger2.error(LOG_TAG, "传入StockVO为空");
        }
    }

    /**
     * The summary is already known here, so no repository lookup is made. Unlike the StockVO
     * overload, the argument is passed on without a null check.
     */
    @Override
    public void openStockDetail(WaimaiStockSummaryVO waimaiStockSummaryVO) {
        reportClick("b_eco_ng020309_mc");
        getView().showStockDetail(waimaiStockSummaryVO);
    }

    /**
     * Sets today's remaining saleable count to zero for every selected good. The steps are a
     * confirmation dialog quoting the selected count, a click report chosen by the dialog's
     * Boolean result, a SET_GOODS_STOCK permission check, and then, on the main thread, the CLEAR
     * batch request. Success or partial failure both clear the selection; an API error only shows
     * a toast and keeps the selection.
     */
    @Override
    public void clearAllStock() {
        final StockMonitorInfo monitorInfo = new StockMonitorInfo.Builder(getGoodsSourceType(), StockMonitorOperationEnum.MULTI_SET_GOODS_STOCK).build();
        reportClick("b_eco_fnx10t97_mc");
        getView().showConfirmDialog(
                String.format(Locale.getDefault(),
                        "确认沽清后，所选%d个菜品的今日剩余可售将被清零，是否确认沽清？",
                        getSelectManager().getSelectedCount()),
                "已设置自动补足、次日置满的菜品，次日“今日剩余可售”将自动补足到最大库存",
                "取消", "确认沽清")
                .c(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean cancel) throws Exception {
                        reportClick(cancel ? "b_eco_llyalq6h_mc" : "b_eco_dsyd1fbb_mc");
                    }
                }).a(Functions.c(true))
                .b(new Function<Boolean, w<AuthResult>>() {
                    @Override
                    public w<AuthResult> apply(@NonNull Boolean confirmed) throws Exception {
                        return PermissionChecker2.check(Permissions.STOCK.SET_GOODS_STOCK)
                                .g().a(AuthResult.GRANTED);
                    }
                }).k().observeOn(Schedulers.mainThread())
                .flatMap(new Function<AuthResult, Observable<Pair<Boolean, List<StockErrorItemVO>>>>() {
                    @Override
                    public Observable<Pair<Boolean, List<StockErrorItemVO>>> apply(@NonNull AuthResult result) throws Exception {
                        // The monitor info was built before the dialog opened; it is reset here so
                        // the monitored operation starts when the request is sent.
                        monitorInfo.resetStartTime();
                        // Loading is shown only once the request is about to run; the doFinally
                        // below hides it on completion, error or disposal.
                        getView().showLoading();
                        return batchOperateStock(WaiMaiStockBatchOperateTypeEnum.CLEAR);
                    }
                })
                .observeOn(Schedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                getView().dismissLoading();
            }
        }).compose(StockMonitorUtil.<Pair<Boolean, List<StockErrorItemVO>>>monitorTransformer(monitorInfo))
                .subscribe(new ApiObserver<Pair<Boolean, List<StockErrorItemVO>>>() {
                    @Override
                    public void onNext(@NonNull Pair<Boolean, List<StockErrorItemVO>> result) {
                        // first is true when every item succeeded; otherwise second holds the
                        // goods the server reported as failed.
                        if (result.first) {
                            getView().showToast("菜品沽清成功");
                        } else {
                            getView().showErrorItems("菜品沽清完成,以下菜品沽清失败,请重试", result.second);
                        }
                        // The selection is cleared after a partial failure too, so a retry means
                        // selecting the failed goods again.
                        getSelectManager().clearSelection();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        getView().showToast(e.getErrorMsg());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Despite its name, this fills the selected goods' remaining saleable count up to the daily
     * limit using the FILL operate type. The chain matches clearAllStock step for step and differs
     * only in its texts, click codes, monitor operation and operate type.
     */
    @Override
    public void showCleanSettings() {
        final StockMonitorInfo monitorInfo = new StockMonitorInfo.Builder(getGoodsSourceType(), StockMonitorOperationEnum.MULTI_RESET_GOODS_STOCK).build();
        reportClick("b_eco_gqdpa1c0_mc");
        getView().showConfirmDialog(
                String.format(Locale.getDefault(), "确认沽清后，所选%d个菜品的今日剩余可售将补足到每日限售数量，是否确认补足？", getSelectManager().getSelectedCount()),
                "", "暂不", "继续补足")
                .c(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean cancel) throws Exception {
                        reportClick(cancel ? "b_eco_hhoxcwqf_mc" : "b_eco_wbxq38eq_mc");
                    }
                }).a(Functions.c(true))
                .b(new Function<Boolean, w<AuthResult>>() {
                    @Override
                    public w<AuthResult> apply(@NonNull Boolean confirmed) throws Exception {
                        return PermissionChecker2.check(Permissions.STOCK.SET_GOODS_STOCK)
                                .g().a(AuthResult.GRANTED);
                    }
                }).k().observeOn(Schedulers.mainThread())
                .flatMap(new Function<AuthResult, Observable<Pair<Boolean, List<StockErrorItemVO>>>>() {
                    @Override
                    public Observable<Pair<Boolean, List<StockErrorItemVO>>> apply(@NonNull AuthResult result) throws Exception {
                        // As in clearAllStock, the monitor start time is reset so the time spent
                        // in the dialog and permission check is not counted.
                        monitorInfo.resetStartTime();
                        getView().showLoading();
                        return batchOperateStock(WaiMaiStockBatchOperateTypeEnum.FILL);
                    }
                })
                .observeOn(Schedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                getView().dismissLoading();
            }
        }).compose(StockMonitorUtil.<Pair<Boolean, List<StockErrorItemVO>>>monitorTransformer(monitorInfo))
                .subscribe(new ApiObserver<Pair<Boolean, List<StockErrorItemVO>>>() {
                    @Override
                    public void onNext(@NonNull Pair<Boolean, List<StockErrorItemVO>> result) {
                        if (result.first) {
                            getView().showToast("菜品补足可售量成功");
                        } else {
                            getView().showErrorItems("菜品补足可售量完成,以下菜品操作失败,请重试", result.second);
                        }
                        // As with clearing, the selection is dropped after both full and partial
                        // success; an API error keeps it.
                        getSelectManager().clearSelection();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        getView().showToast(e.getErrorMsg());
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 批量操作库存
     *
     * @param operateTypeEnum 操作类型
     * @return 是否全部成功及操作失败的菜品
     */
    private Observable<Pair<Boolean, List<StockErrorItemVO>>> batchOperateStock(WaiMaiStockBatchOperateTypeEnum operateTypeEnum) {
        // Builds one DTO per selected good, in selection order, carrying its name, sku id and spu
        // id. An empty selection produces a request with an empty stock list.
        List<WaiMaiOperateStockDTO> operateStockDTOList = new LinkedList<>();
        List<SelectGoodsInfo> selectGoodsInfoList = getSelectManager().getSelectedGoods();

        for (SelectGoodsInfo goodsInfo : selectGoodsInfoList) {
            WaiMaiOperateStockDTO waiMaiOperateStockDTO = WaiMaiOperateStockDTO.builder().itemName(goodsInfo.getName()).skuId(goodsInfo.getSkuId()).spuId(goodsInfo.getSpuId()).build();
            operateStockDTOList.add(waiMaiOperateStockDTO);
        }

        // The request carries the operate type code and the takeout source type, so CLEAR and FILL
        // share this builder and differ only in the code.
        WaiMaiBatchOperateStockReq operateStockReq = WaiMaiBatchOperateStockReq.builder()
                .operateType(operateTypeEnum.getCode())
                .wmSource(getGoodsSourceType().getType())
                .stockList(operateStockDTOList).build();
        // No thread switch is applied here; both callers observe the result on the main thread.
        return stockRepository.batchOperateStock(operateStockReq);
    }

    /**
     * Calls the base registration first, then adds four reload triggers. All of them call
     * refreshList(false), so each one quietly replaces any load in flight.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        // 库存有变化时，需要刷新列表
        subscribeEvent(StockChangeEvent.class, new Predicate<StockChangeEvent>() {
            @Override
            public boolean test(StockChangeEvent stockChangeEvent) throws Exception {
                // Only changes for this presenter's own source type pass, so a stock change on
                // another takeout source does not reload this list.
                return stockChangeEvent.getSourceType() == stockRepository.getSourceType();
            }
        }, new i<StockChangeEvent>() {
            @Override
            public void onNext(StockChangeEvent stockChangeEvent) {
                refreshList(false);
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        });

        // 上下单的量发生变化时，刷新库存
        subscribeEvent(CampaignApplyEvent.class, new Predicate<CampaignApplyEvent>() {
            // New takeout orders always pass. Sale plan changes pass only when
            // stockRepository.hasDateRanges() is true. Every other CampaignApplyEvent type is
            // dropped.
            @Override
            public boolean test(CampaignApplyEvent event) throws Exception {
                // 外卖新单，会影响销量、库存；
                if (event.getType() == EventTypeEnum.ORDER_WM_NEW) {
                    return true;
                }

                // 销售计划变更时，可能影响库存
                return event.getType() == EventTypeEnum.SHOP_SALE_PLAN_CHANGED && stockRepository.hasDateRanges();
            }

        }, new i<CampaignApplyEvent>() {
            @Override
            public void onNext(CampaignApplyEvent campaignApplyEvent) {
                refreshList(false);
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        });
        // 每分钟自动刷新列表
        Observable.interval(1, 1, TimeUnit.MINUTES, io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<Long>() {
                    // The interval waits one minute before its first tick and then ticks every
                    // minute. The tick value is unused, and each tick simply reloads. Its
                    // Disposable goes to addDisposable; nothing else in this class stops the
                    // timer.
                    @Override
                    public void onNext(Long minuteTicks) {
                        Logger2.info(LOG_TAG, "每分钟刷新一次外卖左侧列表");
                        refreshList(false);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
        // Only GOODS and BUSINESS config updates trigger a reload; every other ConfigUpdateEvent
        // is ignored.
        subscribeEvent(ConfigUpdateEvent.class, new Predicate<ConfigUpdateEvent>() {
            @Override
            public boolean test(ConfigUpdateEvent configUpdateEvent) throws Exception {
                return configUpdateEvent == ConfigUpdateEvent.GOODS || configUpdateEvent == ConfigUpdateEvent.BUSINESS;
            }
        }, new i<ConfigUpdateEvent>() {
            @Override
            public void onNext(ConfigUpdateEvent configUpdateEvent) {
                Logger2.info(LOG_TAG, "收到配置变化，刷新全部菜品: " + configUpdateEvent.name());
                refreshList(false);
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
