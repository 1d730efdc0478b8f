/*
 * Declares the presenter and view pair for the takeaway sold-out page on top of the shared
 * sold-out pager contract. The presenter opens detail for a stock item or a summary, refreshes the
 * list, shows clean settings and clears all stock. The view receives the summary list, the chosen
 * summary's detail and notice that clearing goods stock succeeded.
 */
package com.sankuai.ng.business.stock.page.pager.waimai;

import com.sankuai.ng.business.stock.model.bean.vo.StockVO;
import com.sankuai.ng.business.stock.model.bean.vo.WaimaiStockSummaryVO;
import com.sankuai.ng.business.stock.page.pager.base.SoldOutPagerContract;

import java.util.List;

/**
 * 外卖沽清契约
 *
 */
public interface WaimaiStockContract {
    interface WaimaiStockPresenter extends SoldOutPagerContract.SoldOutPagerPresenter<WaimaiStockView> {

        /**
         * @param stockVO StockVO
         */
        void openStockDetail(StockVO stockVO);

        /**
         * @param summaryVO 外卖状态
         */
        void openStockDetail(WaimaiStockSummaryVO summaryVO);

        void refreshList(boolean showLoading);

        void showCleanSettings();

        void clearAllStock();
    }

    interface WaimaiStockView extends SoldOutPagerContract.SoldOutPagerView<WaimaiStockPresenter> {

        void onCleanGoodsStockSuccess();

        /**
         * @param summaryVO 外卖状态
         */
        void showStockDetail(WaimaiStockSummaryVO summaryVO);

        /**
         * @param waimaiStockSummaryDTOList 外卖状态列表
         */
        void showSummaryList(List<WaimaiStockSummaryVO> waimaiStockSummaryDTOList);
    }
}
