/*
 * Declares the two sides of the goods menu page. View2 receives the main categories with a flag
 * for whether sub-categories exist, the sub-categories, and stock lists with their count.
 * Presenter is asked to load main categories, react to category picks and report the current
 * picks. Each side is typed against the other through the ChildPagerContract base types.
 */
package com.sankuai.ng.business.stock.page.menu;

import com.sankuai.ng.business.goods.common.bean.MainCategoryVO;
import com.sankuai.ng.business.goods.common.bean.SubCategoryVO;
import com.sankuai.ng.business.stock.model.bean.vo.StockVO;
import com.sankuai.ng.business.stock.page.pager.base.ChildPagerContract;

import java.util.List;

public interface GoodsMenuContract {

    interface View2 extends ChildPagerContract.ChildPagerPresenter<Presenter> {

        void showSubCategories(List<SubCategoryVO> subCategoryVOList);

        void showMainCategories(List<MainCategoryVO> mainCategoryVOList, boolean hasSubCategories);

        /**
         * GoodsMenuPresenter passes isAll as true only for the all-goods list, and only when
         * sub-categories exist.
         */
        void showStocks(List<StockVO> stockVOList, boolean isAll, int stockNum);
    }

    interface Presenter extends ChildPagerContract.ChildPagerView<View2> {

        void loadMainCategories();

        void selectMainCategory(MainCategoryVO mainCategoryVO);

        void selectSubCategory(SubCategoryVO subCategoryVO);

        MainCategoryVO getSelectedMainCategory();

        SubCategoryVO getSelectedSubCategory();

        boolean hasSubCategories();
    }
}
