/*
 * Drives editing of one takeaway goods' daily limit and remaining sellable quantity, for the
 * source type given at construction. showSummary must run first: it stores a bounded summary,
 * resolves the linked shop sku and name, fills the screen and queries the sell-out sync status.
 * The other methods read that state. Input handlers cap typed numbers at 10000 and echo them back.
 * Saving checks permission, then zips the quantity settings request with the sync-selling-off
 * request, and succeeds only when both succeed. Linked shop goods and supply-chain stock can
 * refill the quantities.
 */
package com.sankuai.ng.business.stock.page.edit.waimai.meituan;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.model.bean.to.StockMonitorInfo;
import com.sankuai.ng.business.stock.model.bean.to.WaimaiSettingResp;
import com.sankuai.ng.business.stock.model.bean.to.WaimaiStockTO;
import com.sankuai.ng.business.stock.model.bean.vo.WaimaiStockSummaryVO;
import com.sankuai.ng.business.stock.model.constant.StockMonitorOperationEnum;
import com.sankuai.ng.business.stock.model.repository.RepositoryFactory;
import com.sankuai.ng.business.stock.model.repository.shop.ShopStockRepositoryImpl;
import com.sankuai.ng.business.stock.model.repository.waimai.base.WaimaiStockRepository;
import com.sankuai.ng.business.stock.page.base.BaseStockPresenter;
import com.sankuai.ng.business.stock.util.NumberUtil2;
import com.sankuai.ng.business.stock.util.StockMonitorUtil;
import com.sankuai.ng.business.stock.util.StockSourceUtil;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.AuthResult;
import com.sankuai.sjst.rms.ls.goods.content.ScmLinkSwitchEnum;
import com.sankuai.sjst.rms.ls.goods.content.SyncSellingOffEnum;
import com.sankuai.sjst.rms.ls.goods.content.WmLinkSwitchEnum;
import com.sankuai.sjst.rms.ls.goods.pojo.ScmStock;
import com.sankuai.sjst.rms.ls.goods.pojo.SyncSellingOffReq;
import com.sankuai.sjst.rms.ls.goods.pojo.SyncSellingOffResp;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlan;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * 所有外卖沽清更新的Presenter
 */

public class WaimaiStockEditPresenter extends BaseStockPresenter<WaimaiStockEditContract.Presenter> implements WaimaiStockEditContract.View2 {

    public static final String LOG_TAG = "WaimaiStockEditPresenter";
    /**
     * Chosen by RepositoryFactory from the source type. It serves setting updates, sync requests
     * and lookups of the linked shop sku.
     */
    private WaimaiStockRepository stockRepository;
    /**
     * Summary from showSummary with its quantities bounded to 0–10000. It is null until then, and
     * the save and sync status paths check for that.
     */
    private WaimaiStockSummaryVO stockSummary;
    /**
     * Sku of the in-shop goods linked to this takeaway sku, or null when there is none;
     * setSyncSwitch does nothing without it.
     */
    private Long shopSkuId;
    /**
     * Name of that linked goods, or null when there is no link. It is placed in parentheses in the
     * realtime hint.
     */
    private String shopGoodsName;
    private GoodsSourceType sourceType;

    public WaimaiStockEditPresenter(GoodsSourceType sourceType) {
        this.sourceType = sourceType;
        this.stockRepository = RepositoryFactory.createWaimaiRepository(sourceType);
    }

    @Override
    public void showSummary(WaimaiStockSummaryVO stockSummary) {
        // With no summary there is nothing to edit, so after the log the view's onAttach is called
        // and no state is set.
        if (stockSummary == null) {
            Logger2.error(LOG_TAG, "传入外卖菜品沽清参数为空");
            getView().onAttach();
        } else {
            // Bounding is applied to a new VO built from the argument, so the setters below never
            // touch the caller's object.
            WaimaiStockSummaryVO summaryCopy = new WaimaiStockSummaryVO(stockSummary);
            // Both quantities are bounded to the range 0 to 10000, the same ceiling the input
            // handlers enforce.
            summaryCopy.setTotalQuantity(NumberUtil2.clampNullable(summaryCopy.getTotalQuantity(), 0D, 10000.0));
            summaryCopy.setRemainQuantity(NumberUtil2.clampNullable(summaryCopy.getRemainQuantity(), 0D, 10000.0));
            this.stockSummary = summaryCopy;
            this.shopSkuId = stockRepository.findSourceId(this.stockSummary.getSkuId());
            this.shopGoodsName = shopSkuId == null ? null : stockRepository.getName(shopSkuId);

            // The third argument is the unit caption; the source types are looked up by the
            // summary's sku id.
            getView().saveSellQuantity(this.stockSummary.getName(), stockRepository.getSourceTypes(stockSummary.getSkuId()), String.format("单位: %s", this.stockSummary.getDisplayUnit()));
            getView().loadSummary(this.stockSummary);
            // Runs only after stockSummary is assigned, because the status query reads the
            // summary's sku id and source type.
            fetchSyncSellingOffStatus();
        }
    }

    @Override
    public void showTotalQuantity(String stockNum) {
        // Text that does not parse clears the field; any value above 10000 is replaced by 10000
        // with a toast. Example: "12345" echoes "10000" and "abc" echoes "".
        Integer sold = NumberUtil2.parseInteger(stockNum);
        if (sold == null) {
            getView().onTotalQuantityChanged("");
        } else {
            if (sold > 10000) {
                getView().showToast("请填写0-10000之间的数字");
                getView().onTotalQuantityChanged(String.valueOf(10000));
            } else {
                getView().onTotalQuantityChanged(String.valueOf(sold));
            }
        }
    }

    @Override
    public void showRemainQuantity(String limitStok, String remainStok) {
        Integer integer = NumberUtil2.parseInteger(remainStok);
        if (integer == null) {
            getView().onRemainChanged("");
        } else {
            // A positive daily limit is checked before the 10000 cap. Example: a limit of 50 turns
            // a remaining of 80 into 50. A limit that parses to 0 or less skips this check,
            // leaving only the cap.
            int limit = NumberUtil2.parseIntOrZero(limitStok);
            if (limit > 0 && integer > limit) {
                getView().onRemainChanged(String.valueOf(limit));
                getView().showToast("今日剩余可售不能大于每日限售数量");
            } else if (integer > 10000) {
                getView().showToast("请填写0-10000之间的数字");
                getView().onRemainChanged(String.valueOf(10000));
            } else {
                getView().onRemainChanged(String.valueOf(integer));
            }
        }
    }

    @Override
    public void showStockFields(String totalQuantity, String remainQuantity, boolean stockRealtime, boolean syncSelling, int scmLinkSwitch, int wmLinkSwitch) {
        // Saving needs the sku, spu and source type of the stored summary, so nothing is sent
        // before showSummary.
        if (stockSummary == null) {
            Logger2.error(LOG_TAG, "传入的 WaimaiStockSummaryVO 为空");
            return;
        }

        // Built before validation and permission; its start time is reset inside the flatMap once
        // a permission result arrives.
        final StockMonitorInfo monitorInfo = new StockMonitorInfo.Builder(sourceType, StockMonitorOperationEnum.SET_SINGLE_GOODS_STOCK)//
                .goodsId(stockSummary.getSkuId())//
                .goodsName(stockSummary.getName())//
                .build();

        // The click is reported before validation, so rejected input is counted too.
        reportClick("b_eco_ng020308_mc");

        // Empty quantities are allowed only when the supply-chain link is OPEN. Otherwise the
        // total is checked first, then the remaining, and only the first problem is toasted.
        if (StringUtils2.isEmpty(totalQuantity) && scmLinkSwitch != ScmLinkSwitchEnum.OPEN.getCode()) {
            getView().showToast("每日限售数量不能为空");
        } else if (StringUtils2.isEmpty(remainQuantity) && scmLinkSwitch != ScmLinkSwitchEnum.OPEN.getCode()) {
            getView().showToast("今日剩余可售不能为空");
        } else {
            PermissionChecker2.of(Permissions.STOCK.SET_GOODS_STOCK).check().a(AuthResult.GRANTED).k().observeOn(Schedulers.mainThread()).flatMap(new Function<AuthResult, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> apply(@NonNull AuthResult authResult) throws Exception {
                    monitorInfo.resetStartTime();
                    getView().showLoading();
                    // zip waits for both requests and pairs their results; the save succeeds only
                    // when both are true. Example: settings saved but sync false yields false and
                    // the failure toast.
                    return Observable.zip(buildWaimaiSetting(totalQuantity, remainQuantity, stockRealtime, scmLinkSwitch, wmLinkSwitch), syncSellingOff(stockSummary.getSourceType(), stockSummary.getSkuId(), syncSelling), new BiFunction<WaimaiSettingResp, Boolean, Boolean>() {
                        @NonNull
                        @Override
                        public Boolean apply(@NonNull WaimaiSettingResp waimaiSettingResp, @NonNull Boolean updateSync) throws Exception {
                            return waimaiSettingResp.getResult() && updateSync;
                        }
                    });
                }
            }).observeOn(Schedulers.mainThread()).compose(StockMonitorUtil.<Boolean>monitorTransformer(monitorInfo)).subscribe(new ApiObserver<Boolean>() {
                @Override
                public void onNext(Boolean isSuccess) {
                    onSaveResult(isSuccess);
                }

                private void onSaveResult(Boolean isSuccess) {
                    // Loading is dismissed on both outcomes; success calls the view's onAttach,
                    // while failure keeps the screen and shows a toast.
                    getView().dismissLoading();
                    if (isSuccess) {
                        getView().onAttach();
                    } else {
                        getView().showToast("保存沽清失败");
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onApiError(ApiException e) {
                    getView().dismissLoading();
                    getView().showToast(e.getErrorMsg());
                }
            });
        }

    }

    private Observable<WaimaiSettingResp> buildWaimaiSetting(String totalQuantity, String remainQuantity, boolean stockRealtime, int scmLinkSwitch, int wmLinkSwitch) {
        // The remaining quantity is passed before the total. Text goes through parseIntOrZero. The
        // realtime flag is sent as 1 or 0, except for WAIMAI_MEITUAN, where it is null.
        return stockRepository.updateSetting(new WaimaiStockTO(stockSummary.getSpuId(), stockSummary.getSkuId(), NumberUtil2.parseIntOrZero(remainQuantity), NumberUtil2.parseIntOrZero(totalQuantity), stockRepository.getSourceType() == GoodsSourceType.WAIMAI_MEITUAN ? null : Integer.valueOf(stockRealtime ? 1 : 0), scmLinkSwitch, wmLinkSwitch));
    }

    private Observable<Boolean> syncSellingOff(GoodsSourceType sourceType, long skuId, boolean syncSelling) {
        SyncSellingOffReq request = new SyncSellingOffReq();
        request.setSkuId(skuId);
        // A null source type leaves the request's source unset; the sku and the flag are always
        // set.
        if (sourceType != null) {
            request.setSource(sourceType.getType());
        }
        // The boolean is mapped to the SYNC_SELLING_OFF or NOT_SYNC_SELLING_OFF code expected by
        // the request.
        request.setSyncSellingOff(syncSelling ? SyncSellingOffEnum.SYNC_SELLING_OFF.getCode() : SyncSellingOffEnum.NOT_SYNC_SELLING_OFF.getCode());
        return stockRepository.syncSellingOff(request);
    }

    /**
     * 查询外卖同步售罄状态，并决定是否展示同步开关
     */
    private void fetchSyncSellingOffStatus() {
        // Without a summary or its source type no query is made, and onSyncChanged is never
        // called.
        if (stockSummary == null || stockSummary.getSourceType() == null) {
            return;
        }
        final long skuId = stockSummary.getSkuId();
        ShopStockRepositoryImpl.getInstance().syncSellingOff(skuId, Integer.valueOf(stockSummary.getSourceType().getType())).subscribe(new ApiObserver<SyncSellingOffResp>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SyncSellingOffResp syncSellingOffResp) {
                onSyncStatus(syncSellingOffResp);
            }

            private void onSyncStatus(SyncSellingOffResp syncSellingOffResp) {
                // The switch is shown only when the reply carries both a sync value and a sku id.
                // The repository must also report no time slots, no date ranges and allow stopping
                // today's sale.
                boolean show = syncSellingOffResp != null && syncSellingOffResp.getSyncSellingOff() != null && syncSellingOffResp.getSkuId() != null;
                if (show) {
                    show = !stockRepository.hasTimeSlots() && !stockRepository.hasDateRanges() && stockRepository.allowStopTodaySale();
                }
                // Checked only when the reply's value equals SYNC_SELLING_OFF; a null reply or
                // value means unchecked.
                boolean isSyncSellingOff = syncSellingOffResp != null && syncSellingOffResp.getSyncSellingOff() != null && syncSellingOffResp.getSyncSellingOff().intValue() == SyncSellingOffEnum.SYNC_SELLING_OFF.getCode();
                Logger2.info("获取外卖同步：skuId = " + skuId + ",show = " + show + ",是否同步 = " + isSyncSellingOff);
                getView().onSyncChanged(show, isSyncSellingOff);
            }

            @Override
            public void onApiError(ApiException e) {
                // An error only shows a toast. onSyncChanged is not called, so the switch keeps
                // whatever state the view had.
                getView().showToast(e.getErrorMsg());
            }
        });
    }

    @Override
    public WaimaiStockSummaryVO getStockSummary() {
        return this.stockSummary;
    }

    @Override
    public boolean isScmLinkEnabled() {
        // False before showSummary; otherwise true for any switch code other than NONE.
        return this.stockSummary != null && this.stockSummary.getScmLinkSwitch() != ScmLinkSwitchEnum.NONE.getCode();
    }

    @Override
    public boolean isWmLinkEnabled() {
        // Same rule as isScmLinkEnabled, applied to the takeaway link switch.
        return this.stockSummary != null && this.stockSummary.getWmLinkSwitch() != WmLinkSwitchEnum.NONE.getCode();
    }

    @Override
    public void setRealtimeEnabled(boolean enabled) {
        // The linked goods name is added in parentheses when known and left out otherwise. The
        // platform name comes from the repository's source type, and the wording depends on
        // enabled.
        final String tick = String.format(enabled ? "已关联的店内菜品%s可售量自动同步至%s平台" : "已关联的店内菜品%s可售量已暂停同步至%s平台", StringUtils2.isEmpty(shopGoodsName) ? "" : "(" + shopGoodsName + ")", StockSourceUtil.getSourceName(stockRepository.getSourceType()));
        getView().onDisplayUnitChanged(tick);
    }

    @Override
    public void setSyncSwitch(boolean enabled) {
        // Without a linked shop sku there is no sale plan to read, so the call is logged and
        // ignored.
        if (shopSkuId == null) {
            Logger2.error(LOG_TAG, "找不到关联菜品" + stockSummary);
            return;
        }

        // Turning the switch off makes no request; only turning it on refills the quantities from
        // the linked goods.
        if (enabled) {
            getView().showLoading();
            // doFinally dismisses loading whether the plan request succeeds or fails.
            ShopStockRepositoryImpl.getInstance().getSpuName(shopSkuId).observeOn(Schedulers.mainThread()).doFinally(new Action() {
                @Override
                public void run() throws Exception {
                    getView().dismissLoading();
                }
            }).subscribe(new ApiObserver<GoodsSalePlan>() {
                @Override
                public void onNext(@NonNull GoodsSalePlan plan) {
                    applyPlan(plan);
                }

                private void applyPlan(@NonNull GoodsSalePlan plan) {
                    // Both plan quantities go through formatStock, so unlimited or oversized
                    // values show as 10000.
                    getView().onTotalQuantityChanged(formatStock(plan.getLimitQuantity()));
                    getView().onRemainChanged(formatStock(plan.getRemainQuantity()));
                    getView().onSyncToggle(false);
                }

                @Override
                public void onSubscribe(@NonNull Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onApiError(ApiException e) {
                    // A failure is only logged; the fields keep the values the user already had.
                    Logger2.error(LOG_TAG, "获取店内关联菜品实时库存失败", e);
                }
            });
        }
    }

    @Override
    public void refreshRealtimeStock() {
        PermissionChecker2.of(Permissions.STOCK.LINK_SCM_AUTO_CALCULATE_STOCK) // 同步供应链
                .check()
                .a(Schedulers.mainThread())
                .c(new Consumer<AuthResult>() {
                    @Override
                    public void accept(AuthResult authResult) throws Exception {
                        // A denied permission calls the view's onDestroy; a failed check does the
                        // same in the error consumer below.
                        if (!authResult.isGranted()) {
                            getView().onDestroy();
                        }
                    }
                }).d(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().onDestroy();
            }
        }).a(new Predicate<AuthResult>() {
            @Override
            public boolean test(@NonNull AuthResult auth) throws Exception {
                // Only a granted result while isSyncEnabled() returns true gets past this
                // predicate to the loading step and the query.
                return auth.isGranted() && getView().isSyncEnabled();
            }
        }).k().doOnNext(new Consumer<AuthResult>() {
            @Override
            public void accept(AuthResult authResult) throws Exception {
                getView().showLoading();
            }
        }).flatMap(new Function<AuthResult, ObservableSource<ScmStock>>() {
            @Override
            public ObservableSource<ScmStock> apply(@NonNull AuthResult authResult) throws Exception {
                // Reads the stored summary's sku and weight flag, so showSummary must have run
                // before a refresh.
                return stockRepository.queryScmStock(stockSummary.getSkuId(), stockSummary.isWeight());
            }
        }).filter(new Predicate<ScmStock>() {
            @Override
            public boolean test(@NonNull ScmStock scmStock) throws Exception {
                // Stock that fails isStockValidate is dropped with no message. The fields stay
                // unchanged, but doFinally still dismisses loading.
                return scmStock.isStockValidate();
            }
        }).observeOn(Schedulers.mainThread()).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                getView().dismissLoading();
            }
        }).subscribe(new ApiObserver<ScmStock>() {
            @Override
            public void onNext(@NonNull ScmStock scmStock) {
                applyStock(scmStock);
            }

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                addDisposable(disposable);
            }

            private void applyStock(@NonNull ScmStock scmStock) {
                // The daily limit is set to the 10000 maximum and the remaining quantity to the
                // formatted supply-chain stock.
                getView().onTotalQuantityChanged(String.valueOf(10000));
                getView().onRemainChanged(NumberUtil2.formatQuantity(scmStock.getStock()));
                getView().onSyncToggle(false);

                reportClick("b_eco_yo0wifw1_mc");
            }

            @Override
            public void onApiError(ApiException e) {
                Logger2.error(LOG_TAG, "获取供应链实时计算库存失败", e);
            }
        });
    }

    private String formatStock(double stock) {
        // Unlimited values and anything above 10000 become 10000, and the rest is truncated by the
        // int cast. Example: 37.8 gives "37" and 15000 gives "10000".
        double actual = NumberUtil2.isUnlimited(stock) ? 10000.0 : Math.min(10000.0, stock);
        return String.valueOf((int) actual);
    }
}
