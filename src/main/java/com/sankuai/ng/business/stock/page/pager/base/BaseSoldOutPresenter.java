/*
 * Implements the sold-out view role on top of a multi-select manager looked up by goods source
 * type. Mode switches go to the manager, and each manager event becomes a selection-state update
 * on the presenter, plus a toast when the event carries a message. Printing goes through the
 * repository's sync call: its subscription is added to this object's disposables, and its Boolean
 * result or API error is shown as a toast. Listening only happens between registerEvents and
 * unregisterEvents.
 */
package com.sankuai.ng.business.stock.page.pager.base;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.page.base.BaseStockPresenter;
import com.sankuai.ng.business.stock.page.menu.GoodsMultiSelectManagers;
import com.sankuai.ng.business.stock.page.menu.IGoodsMultiSelectManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.business.stock.model.repository.shop.ShopStockRepositoryImpl;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 沽清页面 Presenter 基类
 *
 */
public class BaseSoldOutPresenter<V extends SoldOutPagerContract.SoldOutPagerPresenter> extends BaseStockPresenter<V>
        implements IGoodsMultiSelectManager.Listener, SoldOutPagerContract.SoldOutPagerView<V> {

    private IGoodsMultiSelectManager multiSelectManager;
    /**
     * Kept so subclasses can branch on the page type through getSourceType.
     */
    private GoodsSourceType sourceType;

    public BaseSoldOutPresenter(GoodsSourceType sourceType) {
        multiSelectManager = GoodsMultiSelectManagers.getManager(sourceType);
        this.sourceType = sourceType;
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        multiSelectManager.addListener(this);
    }

    @Override
    public void unregisterEvents() {
        multiSelectManager.removeListener(this);
        super.unregisterEvents();
    }

    public GoodsSourceType getSourceType() {
        return this.sourceType;
    }

    protected IGoodsMultiSelectManager getMultiSelectManager() {
        return multiSelectManager;
    }

    @Override
    public void setMultiSelect(boolean enabled) {
        if (enabled) {
            multiSelectManager.enableMultiSelect();
        } else {
            multiSelectManager.disableMultiSelect();
        }
    }

    @Override
    public boolean isMultiSelectActive() {
        return multiSelectManager.isMultiSelecting();
    }

    @Override
    public void enterMultiSelect() {
        if (getSourceType() == GoodsSourceType.SHOP) {
        }
        reportEvent("b_eco_p24sakh7_mc");
        multiSelectManager.startMultiSelect();
    }

    @Override
    public void exitMultiSelect() {
        multiSelectManager.stopMultiSelect();
    }

    @Override
    public void onEvent(IGoodsMultiSelectManager.Event event) {
        // Any action other than STOP_MULTI_SELECT_MODE counts as still selecting. For example, a
        // toggle reports true with its new count, while a stop reports false.
        boolean multiSelectEnabled = event.getAction() != IGoodsMultiSelectManager.Action.STOP_MULTI_SELECT_MODE;
        getPresenter().updateSelectionState(multiSelectEnabled, event.getSelectedCount(), event.isSelectedCategory());
        // Silent events and events with an empty message update the state without a toast.
        if (!event.isSilent() && !StringUtils2.isEmpty((CharSequence) event.getMessage())) {
            getPresenter().showToast(event.getMessage());
        }
    }

    @Override
    public void printSoldOutList(GoodsSourceType goodsSourceType, int soldOutCount) {
        // A count of zero or below stops here, before any request is made.
        if (soldOutCount < 1) {
            ToastUtils.show("当前没有沽清菜品，无法打印");
        } else {
            if (goodsSourceType == null) {
                goodsSourceType = GoodsSourceType.SHOP;
            }
            Logger2.info("BasePresenter", "开始打印沽清列表：sourceType = " + goodsSourceType.getType());

            ShopStockRepositoryImpl.getInstance().syncByType(goodsSourceType.getType()).subscribe(new ApiObserver<Boolean>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    // Passed to addDisposable, so the request is tracked with this presenter's
                    // other subscriptions.
                    addDisposable(disposable);
                }

                @Override
                public void onNext(Boolean success) {
                    Logger2.info("BasePresenter", "打印沽清列表：success = " + success);
                    // A false result is reported as a failed print, not routed through the error
                    // path.
                    ToastUtils.show(success ? "打印成功" : "打印失败，请重新打印");
                }

                @Override
                public void onApiError(ApiException e) {
                    Logger2.info("BasePresenter", "打印沽清列表：异常 = " + e.getErrorMsg());
                    ToastUtils.show(e.getErrorMsg());
                }
            });
        }
    }
}
