/*
 * Handles shop-level stock edits for a combo item and saves full sale plans. A stock-edit action
 * either marks the combo sold out or makes it saleable. Both go through updateComboStock: the
 * inherited edit-permission check comes first, then the repository updates the sale status, and
 * then applyPlanDetails pushes matching plan values into the form. savePlan sends a complete
 * GoodsSalePlanTO through the repository on the main thread, wrapped in a monitoring transformer,
 * and reports either success or the failure details to the view. Every subscription is registered
 * with addDisposable, and loading is dismissed on both the success path and the error path.
 */
package com.sankuai.ng.business.stock.page.edit.shop;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.model.bean.to.StockMonitorInfo;
import com.sankuai.ng.business.stock.model.bean.vo.StockShopEditFailedVO;
import com.sankuai.ng.business.stock.model.constant.StockMonitorOperationEnum;
import com.sankuai.ng.business.stock.model.repository.shop.ShopStockRepositoryImpl;
import com.sankuai.ng.business.stock.util.NumberUtil2;
import com.sankuai.ng.business.stock.util.StockMonitorUtil;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.permission.AuthResult;
import com.sankuai.sjst.rms.ls.goods.content.AllowOversoldEnum;
import com.sankuai.sjst.rms.ls.goods.content.SaleStatusEnum;
import com.sankuai.sjst.rms.ls.goods.content.ScmLinkSwitchEnum;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanTO;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

public class ShopStockEditPresenter extends ShopStockEditPresenter2 implements StockEditActionContract.StockEditActionListener {

    @Override
    public void onStockEditAction(StockEditActionContract.StockEditAction action) {
        // Any action type other than ACTION_SALE_OUT, including an unknown value, is handled as
        // making the combo saleable.
        if (action.actionType == StockEditActionContract.ACTION_SALE_OUT) {
            applySaleOutStatus(action);
        } else {
            applyNormalStatus(action);
        }
    }

    private void applyNormalStatus(StockEditActionContract.StockEditAction action) {
        SaleStatusEnum status = SaleStatusEnum.SALEABLE;
        // Making the combo saleable passes zero as the quantity for the form and keeps the
        // caller's oversold choice.
        updateComboStock(status, action.allowOversold, 0);
    }

    /**
     * 套餐状态变化
     */
    private void updateComboStock(SaleStatusEnum saleStatus, boolean allowOversold, double goldTotalQuantity) {
        // Loading is shown only inside the flatMap, after permission is granted, so a failed check
        // never leaves a spinner on screen. goldTotalQuantity and allowOversold are not sent to
        // the repository; they only shape the form afterwards.
        this.checkEditPermission().flatMap(new Function<AuthResult, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(AuthResult authResult) throws Exception {
                getView().showLoading();
                // itemId is not declared in this class. The request sends the combo type, the
                // chosen status and a fixed 0.
                return ShopStockRepositoryImpl.getInstance().updateSaleStatus(itemId, GoodsTypeEnum.COMBO, saleStatus, 0);
            }
        }).observeOn(Schedulers.mainThread()).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onNext(Boolean saved) {
                handleResult(saved);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            private void handleResult(Boolean saved) {
                getView().dismissLoading();
                // The saved flag is not inspected, so the form is refreshed whenever onNext fires.
                // The values are plan type 1, time restriction STATUS_OFF and SCM link NONE, with
                // the status code cast to short. For a sale-out, the total is
                // NumberUtil2.defaultQuantity() and the oversold code is NO_OVERSOLD.
                applyPlanDetails(1, goldTotalQuantity, NumberUtil2.defaultQuantity(), NumberUtil2.defaultQuantity(), null,
                        EditContract.EditPresenter.STATUS_OFF,
                        allowOversold ? AllowOversoldEnum.ALLOW_OVERSOLD.getCode() : AllowOversoldEnum.NO_OVERSOLD.getCode(), ScmLinkSwitchEnum.NONE.getCode(), (short) saleStatus.getStatus());
            }

            @Override
            public void onApiError(ApiException e) {
                // On failure the form is left unchanged. The server message is shown as a toast
                // and logged.
                getView().dismissLoading();
                ToastUtils.show(e.getErrorMsg());
                Logger2.error("ShopStockEditPresenter", "updateComboStock Failed -> " + e.getErrorMsg());
            }
        });
    }

    @Override
    protected void savePlan(GoodsSalePlanTO plan) {
        // Tags the save as a shop-source, single-goods stock setting, so the monitor can attribute
        // its timing and outcome.
        StockMonitorInfo monitorInfo = new StockMonitorInfo.Builder(GoodsSourceType.SHOP, StockMonitorOperationEnum.SET_SINGLE_GOODS_STOCK)
                .goodsId(itemId).goodsName(itemName).build();
        // The start time is reset just before the request, so the measured duration covers only
        // this save.
        monitorInfo.resetStartTime();
        getView().showLoading();
        ShopStockRepositoryImpl.getInstance()
                .setSalePlan(plan)
                .observeOn(Schedulers.mainThread())
                .compose(StockMonitorUtil.monitorTransformer(monitorInfo))
                .subscribe(new ApiObserver<Pair<Boolean, StockShopEditFailedVO>>() {
                    @Override
                    public void onNext(Pair<Boolean, StockShopEditFailedVO> result) {
                        handleSaveResult(result);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    private void handleSaveResult(Pair<Boolean, StockShopEditFailedVO> result) {
                        getView().dismissLoading();
                        // first holds the success flag. When it is false, second carries the
                        // per-item failure details that the view renders.
                        if (result.first) {
                            getView().onPlanSaved();
                            ToastUtils.show("菜品设置沽清成功");
                        } else {
                            getView().showSaveFailed(result.second);
                        }
                    }

                    @Override
                    public void onApiError(ApiException throwable) {
                        // The exception is logged before the toast, so a failure in the view call
                        // still leaves a trace.
                        Logger2.error("ShopStockEditPresenter", "保存沽清出错 ", throwable);
                        getView().dismissLoading();
                        ToastUtils.show(throwable.getErrorMsg());
                    }
                });
    }

    private void applySaleOutStatus(StockEditActionContract.StockEditAction action) {
        SaleStatusEnum status = SaleStatusEnum.SALE_OUT;
        // A sale-out always turns overselling off and uses the default quantity as the total shown
        // in the form.
        updateComboStock(status, false, NumberUtil2.defaultQuantity());
    }

    @Override
    protected boolean checkTotalQuantity(double total, int goalsCount) {
        // This always returns true, so the inherited total-quantity check never blocks a save from
        // this presenter.
        return true;
    }
}
