/*
 * Declares the presenter and view roles for a second-level stock menu list. The view side
 * refreshes the menu and answers selection questions for each SKU. The presenter side reports
 * whether the page is visible and receives the changed list of selected SKU ids.
 */
package com.sankuai.ng.business.stock.page.pager.base;

import com.sankuai.ng.business.stock.model.bean.vo.StockVO;
import com.sankuai.ng.business.stock.page.base.StockPageContract;

import java.util.List;

/**
 * 二级菜单 item(比如具体单品)
 * 基础 P/V 接口定义
 */

public interface ChildPagerContract {

    /**
     * Generic in its presenter type, so an implementation can reach presenter-only calls through
     * the base view contract.
     */
    interface ChildPagerView<V extends ChildPagerPresenter> extends StockPageContract.BaseView<V> {
        /**
         * 刷新二级菜单
         *
         * @param stock 二级菜单原始数据列表
         */
        void refreshMenu(List<StockVO> stock);

        /**
         * 是否支持当前SKU选取
         *
         * @param skuStockVO SKU实体
         */
        boolean isSelectable(StockVO skuStockVO);

        /**
         * 是否选中
         *
         * @param skuStockVO SKU实体
         */
        boolean isSelected(StockVO skuStockVO);

        /**
         * 切换选中状态
         *
         * @param skuStockVO SKU实体
         */
        void toggleSelected(StockVO skuStockVO);

        /**
         * 是否在多选状态
         */
        boolean isMultiSelecting();
    }

    interface ChildPagerPresenter<P extends ChildPagerView> extends StockPageContract.BasePresenter<P> {

        /**
         * Checked before visible items are passed on, so a hidden page does not replace the list
         * of showing goods.
         */
        boolean isPageVisible();

        /**
         * 选择状态变更
         *
         * @param selectedIds 选择的SKU列表
         */
        void onSelectedChanged(List<Long> selectedIds);
    }
}
