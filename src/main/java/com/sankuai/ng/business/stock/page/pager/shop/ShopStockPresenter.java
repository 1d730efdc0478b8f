/*
 * Drives the shop sold-out page: it loads stock summaries from ShopStockRepositoryImpl and hands
 * them to the view, clears all stock after a permission check, opens a ShopSoldOutPresenter for
 * one item, and batch-cancels sale plans for the items picked in multi-select mode. Every
 * subscription goes through addDisposable so the base presenter can release it. Results are moved
 * to the main thread before they touch the view. Shop sale-plan change events and goods or
 * business config updates re-run setSoldOutEnabled(false), so the list reloads without a loading
 * spinner.
 */
package com.sankuai.ng.business.stock.page.pager.shop;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.model.bean.to.StockMonitorInfo;
import com.sankuai.ng.business.stock.model.bean.vo.ShopStockSummaryVO;
import com.sankuai.ng.business.stock.model.bean.vo.StockErrorItemVO;
import com.sankuai.ng.business.stock.model.bean.vo.StockVO;
import com.sankuai.ng.business.stock.model.constant.StockMonitorOperationEnum;
import com.sankuai.ng.business.stock.model.repository.shop.ShopStockRepositoryImpl;
import com.sankuai.ng.business.stock.page.pager.base.BaseSoldOutPresenter;
import com.sankuai.ng.business.stock.util.StockMonitorUtil;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.commonutils.TwoTuple;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.permission.AuthResult;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.sjst.rms.ls.goods.to.BatchCancelSalePlanReq;

import io.reactivex.MaybeObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.i;
import io.reactivex.w;
import io.reactivex.Observable;

import java.util.List;

/**
 * 店内沽清
 */

public class ShopStockPresenter extends BaseSoldOutPresenter<ShopStockContract.ShopPagerView>
        implements ShopStockContract.ShopPagerPresenter {

    /**
     * Log tag used by the null-argument errors and the config-update log line.
     */
    public static final String TAG = "ShopStockPagerItemPresenter";

    /**
     * Subscription of the latest summary load, held apart from the base presenter's disposables so
     * that a new load can cancel just the previous one.
     */
    private Disposable disposable;

    public ShopStockPresenter(GoodsSourceType type) {
        super(type);
    }

    /**
     * Reloads the summary list, and the flag only decides whether a spinner is shown; the event
     * handlers pass false to refresh silently. Each call first disposes any load still in flight,
     * so only the newest request can reach showSummaries and a slower, older response cannot
     * overwrite it.
     */
    @Override
    public void setSoldOutEnabled(boolean isTradeHours) {
        // Monitoring info tagged with the source type and the summary-list operation, fed to the
        // monitor transformer wrapped around the request.
        final StockMonitorInfo info = new StockMonitorInfo.Builder(getSourceType(), StockMonitorOperationEnum
                .STOCK_SUMMARY_LIST)
                .build();

        // 取消上一次尚未完成的加载
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        // When false no spinner is shown, but the success and error paths still call
        // dismissLoading.
        if (isTradeHours) {
            getView().showLoading();
        }
        ShopStockRepositoryImpl.getInstance().listSummaries()
                .observeOn(SchedulerUtils.mainThread())
                .compose(StockMonitorUtil.monitorTransformer(info))
                .subscribe(new ApiObserver<List<ShopStockSummaryVO>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Stored so the next call can cancel it, and also handed to the base
                        // presenter for cleanup with its other subscriptions.
                        disposable = d;
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<ShopStockSummaryVO> value) {
                        showSummaries(value);
                    }

                    // On failure the spinner is hidden, the server message is toasted and the view
                    // switches to its load-failed state.
                    @Override
                    public void onApiError(ApiException t) {
                        getView().dismissLoading();
                        getView().showToast(t.getErrorMsg());
                        getView().showLoadFailed();
                    }
                });
    }

    /**
     * Hides the spinner before handing the list to the view.
     */
    private void showSummaries(List<ShopStockSummaryVO> shopStockSummaries) {
        getView().dismissLoading();
        getView().showSummaries(shopStockSummaries);
    }

    /**
     * Sends the refreshShopStock request behind a spinner; the Boolean reply goes to
     * onClearConfirmed, while an error hides the spinner and toasts the server message.
     */
    @Override
    public void showEmpty() {
        getView().showLoading();
        ShopStockRepositoryImpl.getInstance()
                .refreshShopStock()
                .observeOn(SchedulerUtils.mainThread())
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Boolean value) {
                        onClearConfirmed(value);
                    }

                    @Override
                    public void onApiError(ApiException t) {
                        getView().dismissLoading();
                        getView().showToast(t.getErrorMsg());
                    }
                });
    }

    /**
     * A false reply toasts that clearing all sold-out settings failed; a true reply only hides the
     * spinner, and no list reload happens here.
     */
    private void onClearConfirmed(Boolean value) {
        getView().dismissLoading();
        if (!value) {
            getView().showToast("清空全部沽清失败");
        }
    }

    /**
     * Reports the click, then checks the clean-goods-stock permission; when the check yields a
     * result, onAuthResult opens the clear-all confirmation dialog. Errors and completion without
     * a result leave the page as it is.
     */
    @Override
    public void refreshButtons() {
        reportClick("b_eco_ng020303_mc");
        //校验清空沽清权限,通过后弹出清空确认框
        PermissionChecker2.check(Permissions.STOCK.CLEAN_GOODS_STOCK)
                .g()
                .a(AuthResult.IS_AUTHORIZED)
                .a(new MaybeObserver<AuthResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(AuthResult authResult) {
                        onAuthResult(authResult);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Does not read the value it receives; it only opens the clear-all dialog.
     */
    private void onAuthResult(AuthResult authResult) {
        getView().showCleanAllDialog();
    }


    /**
     * A null argument is logged and ignored; otherwise a ShopSoldOutPresenter built from the combo
     * flag, stock id and SKU id shows the detail for that one stock entry.
     */
    @Override
    public void showStockItem(StockVO stockVO) {
        if (stockVO == null) {
            Logger2.e(TAG, "传入的stockVO为null");
            return;
        }
        reportClick("b_eco_ng020296_mc");
        new ShopSoldOutPresenter(stockVO.isCombo(), stockVO.getStockId(), stockVO.getSkuId(), getView()).show();
    }

    /**
     * Same flow as showStockItem, but for a summary row, which passes the goods id where
     * showStockItem passes the SKU id.
     */
    @Override
    public void showSummary(ShopStockSummaryVO stockSummary) {
        if (stockSummary == null) {
            Logger2.e(TAG, "传入的ShopStockSummaryVO为null");
            return;
        }
        reportClick("b_eco_ng020301_mc");
        new ShopSoldOutPresenter(stockSummary.isCombo(), stockSummary.getStockId(), stockSummary.getGoodsId(),
                getView()).show();
    }

    /**
     * Batch-cancels sale plans for the multi-selected items: confirmation dialog, a click report
     * of the choice, a permission check, then the batchCancelSalePlans request. The spinner
     * appears only once the request starts, and doFinally hides it again.
     */
    @Override
    public void showLoading3() {
        // Built before the dialog opens, so its start time is reset inside flatMap; the monitor
        // then measures only the network call and not the time spent in the dialog and permission
        // prompt.
        final StockMonitorInfo monitorInfo = new StockMonitorInfo.Builder(getSourceType(), StockMonitorOperationEnum
                .MULTI_CANCEL_GOODS_STOCK).build();
        reportClick("b_eco_gqdpa1c0_mc");
        getView().showConfirmDialog("取消沽清设置后，菜品将恢复售卖，是否继续取消沽清设置？", "", "暂不", "继续取消")
                .c(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Reports which button was pressed before the choice goes on down the
                        // chain.
                        reportClick(aBoolean ? "b_eco_hhoxcwqf_mc" : "b_eco_wbxq38eq_mc");
                    }
                })
                .a(Functions.c(true))
                .b(new Function<Boolean, w<AuthResult>>() {
                    @Override
                    public w<AuthResult> apply(@NonNull Boolean aBoolean) throws Exception {
                        return PermissionChecker2.check(Permissions.STOCK.CLEAN_GOODS_STOCK)
                                .g()
                                .a(AuthResult.IS_AUTHORIZED);
                    }
                })
                .k()
                .observeOn(SchedulerUtils.mainThread())
                .flatMap(new Function<AuthResult, Observable<TwoTuple<Boolean, List<StockErrorItemVO>>>>() {
                    @Override
                    public Observable<TwoTuple<Boolean, List<StockErrorItemVO>>> apply(@NonNull AuthResult authResult) throws
                            Exception {
                        // Runs on the main thread because of the observeOn just before flatMap,
                        // which the showLoading call needs.
                        monitorInfo.resetStartTime();
                        getView().showLoading();
                        BatchCancelSalePlanReq req = new BatchCancelSalePlanReq();
                        // The ids are read when the request is built, after confirmation, so the
                        // selection as it stands at that moment is what gets sent.
                        req.setItemIds(getMultiSelectManager().getSelectedIds());
                        return ShopStockRepositoryImpl.getInstance()
                                .batchCancelSalePlans(req);
                    }
                })
                .observeOn(SchedulerUtils.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().dismissLoading();
                    }
                })
                .compose(StockMonitorUtil.<TwoTuple<Boolean, List<StockErrorItemVO>>>monitorTransformer(monitorInfo))
                .subscribe(new ApiObserver<TwoTuple<Boolean, List<StockErrorItemVO>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(@NonNull TwoTuple<Boolean, List<StockErrorItemVO>> result) {
                        onCleanResult(result);
                    }

                    @Override
                    public void onApiError(ApiException t) {
                        getView().showToast(t.getErrorMsg());
                    }
                });
    }

    /**
     * The tuple's first value marks full success; otherwise its second holds the items that
     * failed, and these are shown with a retry message. Multi-select mode is left in both cases.
     */
    private void onCleanResult(@NonNull TwoTuple<Boolean, List<StockErrorItemVO>> result) {
        if (result.a) {
            getView().showToast("菜品沽清设置取消成功");
        } else {
            getView().showErrorItems("取消设置完成,以下菜品取消失败,请重试", result.b);
        }
        //退出多选
        getMultiSelectManager().exitMultiSelect();
    }

    @Override
    public void onFilterClose() {
        reportClick("b_eco_p24sakh7_mc");
    }

    /**
     * Adds two bus subscriptions on top of the base ones, and both reload the summaries silently.
     */
    @Override
    public void registerEvents() {
        super.registerEvents();
        subscribeEvent(CampaignApplyEvent.class, new Predicate<CampaignApplyEvent>() {
            @Override
            public boolean test(CampaignApplyEvent event) throws Exception {
                // Only shop sale-plan changes pass; other campaign event types are dropped.
                return event.getType() == EventTypeEnum.SHOP_SALE_PLAN_CHANGED;
            }
        }, new i<CampaignApplyEvent>() {
            @Override
            public void onNext(CampaignApplyEvent event) {
                onSalePlanChanged(event);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        subscribeEvent(ConfigUpdateEvent.class, new Predicate<ConfigUpdateEvent>() {
            @Override
            public boolean test(ConfigUpdateEvent event) throws Exception {
                // Only goods and business configuration updates trigger a reload.
                return event == ConfigUpdateEvent.GOODS || event == ConfigUpdateEvent.BUSINESS;
            }
        }, new i<ConfigUpdateEvent>() {
            @Override
            public void onNext(ConfigUpdateEvent event) {
                onConfigUpdated(event);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    private void onSalePlanChanged(CampaignApplyEvent event) {
        setSoldOutEnabled(false);
    }

    private void onConfigUpdated(ConfigUpdateEvent event) {
        Logger2.info(TAG, "收到配置变化，刷新全部菜品: " + event.name());
        setSoldOutEnabled(false);
    }
}
