/*
 * Pairs the stock search presenter, which takes a keyword, with the view that renders the
 * resulting list of StockVO items.
 */
package com.sankuai.ng.business.stock.page.search;

import com.sankuai.ng.business.stock.model.bean.vo.StockVO;
import com.sankuai.ng.business.stock.page.pager.base.ChildPagerContract;

import java.util.List;

/**
 * 库存搜索page契约
 */
public interface SearchContract {

    interface SearchPresenter extends ChildPagerContract.Presenter<SearchView2> {

        void search(String keyword);

    }

    interface SearchView2 extends ChildPagerContract.View<SearchPresenter> {

        void showSearchResult(List<StockVO> stockVOS);
    }
}
