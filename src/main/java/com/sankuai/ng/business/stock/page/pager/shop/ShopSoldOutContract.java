/*
 * Binds the shop sold-out page. The presenter loads and reloads data, hands summaries to the view,
 * and also provides the ShopSoldOutActions callbacks. The view shows summaries, stock items, empty
 * and loading states, and the sold-out switch.
 */
package com.sankuai.ng.business.stock.page.pager.shop;

import com.sankuai.ng.business.stock.model.bean.vo.ShopStockSummaryVO;
import com.sankuai.ng.business.stock.model.bean.vo.StockVO;
import com.sankuai.ng.business.stock.page.pager.base.SoldOutPagerContract;

import java.util.List;

/**
 * 沽清方案 View Presenter 接口定义
 *
 */
public interface ShopSoldOutContract {

    /**
     * Because it extends ShopSoldOutActions, an implementation can be passed directly to
     * ShopSoldOutPresenter as its callback.
     */
    interface ShopPagerPresenter extends SoldOutPagerContract.SoldOutPagerPresenter<ShopPagerView>,
            ShopSoldOutPresenter.ShopSoldOutActions {

        /**
         * 加载数据
         */
        void loadData();

        /**
         * 显示单品沽清数据列表
         *
         * @param shopStockSummaryVOList
         */
        void showSummaries(List<ShopStockSummaryVO> shopStockSummaryVOList);

        /**
         * 重新获取沽清页面数据
         */
        void reloadData();
    }

    /**
     * Binds the sold-out view's presenter type to ShopPagerPresenter.
     */
    interface ShopPagerView extends SoldOutPagerContract.SoldOutPagerView<ShopPagerPresenter> {
        /**
         * 单品沽清数据
         *
         * @param  shopStockSummaryVO 全部单品沽清数据
         */
        void showSummary(ShopStockSummaryVO shopStockSummaryVO);

        /**
         * 显示库存信息
         * @param stockVO
         */
        void showStockItem(StockVO stockVO);

        /**
         * 沽清功能开关提示
         */
        void setSoldOutEnabled(boolean isEnable);

        /**
         * 刷新按钮状态
         */
        void refreshButtons();

        /**
         * 空数据提示
         */
        void showEmpty();

        /**
         * 显示 loading 弹框
         */
        void showLoading3();

        /**
         * 隐藏 loading 弹框
         */
        void hideLoading();
    }
}
