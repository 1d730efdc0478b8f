/*
 * Implements the child-menu view role by handing every selection query and change to a
 * multi-select manager looked up by goods source type, and passes the manager's selection events
 * on to the page's presenter. Events only arrive between registerEvents and unregisterEvents.
 * Visible-menu updates are forwarded only while the presenter reports the page as visible.
 */
package com.sankuai.ng.business.stock.page.pager.base;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.model.bean.vo.StockVO;
import com.sankuai.ng.business.stock.page.base.BaseStockPresenter;
import com.sankuai.ng.business.stock.page.menu.GoodsMultiSelectManagers;
import com.sankuai.ng.business.stock.page.menu.IGoodsMultiSelectManager;
import com.sankuai.ng.common.log.Logger2;

import java.util.List;

public abstract class BaseStockChildPresenter<V extends ChildPagerContract.ChildPagerPresenter>
        extends BaseStockPresenter<V> implements IGoodsMultiSelectManager.Listener, ChildPagerContract.ChildPagerView<V> {
    public static final String TAG = "BaseStockPagerChildPresenter";
    /**
     * Looked up once by source type in the constructor and kept for the object's lifetime.
     */
    private IGoodsMultiSelectManager multiSelectManager;

    public BaseStockChildPresenter(GoodsSourceType goodsSourceType) {
        this.multiSelectManager = GoodsMultiSelectManagers.getManager(goodsSourceType);
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        // The listener is added after the base registration and removed before the base
        // unregistration, so the two calls mirror each other.
        multiSelectManager.addListener(this);
    }

    @Override
    public void unregisterEvents() {
        multiSelectManager.removeListener(this);
        super.unregisterEvents();
    }

    @Override
    public void refreshMenu(List<StockVO> skuStockList) {
        //页面可见时向多选管理器更新可见的列表数据
        if (!getPresenter().isPageVisible()) {
            Logger2.e(TAG, "页面不可见，不向多选管理器更新可见菜品");
            return;
        }
        multiSelectManager.updateShowingGoods(skuStockList);
    }

    @Override
    public boolean isMultiSelecting() {
        return multiSelectManager.isMultiSelecting();
    }

    @Override
    public boolean isSelectable(StockVO skuStockVO) {
        return multiSelectManager.isSelectable(skuStockVO);
    }

    @Override
    public void onEvent(IGoodsMultiSelectManager.Event event) {
        //更新可见菜品的事件不需要刷新选择列表
        if (event.getAction() == IGoodsMultiSelectManager.Action.UPDATE_SHOWING_GOODS) {
            return;
        }

        List<Long> selectedGoodsList = event.getSelectedIds();
        getPresenter().onSelectedChanged(selectedGoodsList);
    }

    @Override
    public boolean isSelected(StockVO skuStockVO) {
        // A null item counts as not selected. Otherwise selection is looked up by SKU id, so two
        // StockVO objects with the same SKU id share one state.
        if (skuStockVO == null) {
            Logger2.e(TAG, "StockVO is null");
            return false;
        }
        return multiSelectManager.isSelected(skuStockVO.getSkuId());
    }

    @Override
    public void toggleSelected(StockVO skuStockVO) {
        if (skuStockVO == null) {
            Logger2.e(TAG, "StockVO is null");
        } else if (!isSelectable(skuStockVO)) {
            Logger2.e(TAG, skuStockVO.getSpuName(), "-", skuStockVO.getSkuName(), "不可批量选择");
        } else {
            multiSelectManager.toggleSelected(skuStockVO.getSkuId());
        }
    }
}
