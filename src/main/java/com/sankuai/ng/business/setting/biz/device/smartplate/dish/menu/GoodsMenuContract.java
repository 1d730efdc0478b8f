/*
 * Defines the category menu for the dish picker. The presenter loads main categories, then loads
 * sub-categories or dishes as the user selects, and pushes each list to the view. The view calls
 * selectMainCategory and selectSubCategory and reads the current choices back through the getters.
 * registerListeners starts listening for later updates, and detach stops all pending work.
 */
package com.sankuai.ng.business.setting.biz.device.smartplate.dish.menu;

import com.sankuai.ng.business.goods.common.bean.MainCategoryVO;
import com.sankuai.ng.business.goods.common.bean.SubCategoryVO;
import com.sankuai.ng.business.setting.biz.device.smartplate.dish.base.DishVO;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

import java.util.List;

public interface GoodsMenuContract
{
    interface GoodsMenuView extends MvpView<GoodsMenuPresenter>
    {

        /**
         * 收到菜品
         *
         * @param dishContainerDishVOS
         */
        void showDishes(List<DishVO> dishContainerDishVOS, boolean needSubCategory, int size);

        /**
         * 显示主分类列表
         *
         * @param categories
         * @param allDishes 是否开启二级分类
         */
        void showMainCategories(List<MainCategoryVO> categories, boolean allDishes);

        /**
         * 显示二级分类列表
         *
         * @param categories
         */
        void showSubCategories(List<SubCategoryVO> categories);
    }

    interface GoodsMenuPresenter extends MvpPresenter<GoodsMenuView>
    {

        /**
         * 是否开启二级分类
         *
         * @return
         */
        boolean isSubCategoryEnabled();

        /**
         * 获取主分类
         */
        void loadMainCategories();

        /**
         * 选择主分类
         *
         * @param categoryVO
         */
        void selectMainCategory(MainCategoryVO categoryVO);

        /**
         * 选择二级分类
         *
         * @param goodsDishSubCategoryVO
         */
        void selectSubCategory(SubCategoryVO goodsDishSubCategoryVO);

        /**
         * 手动注册一些必须的监听
         */
        void registerListeners();

        /**
         * 取消监听
         */
        void detach();

        /**
         * Returns the last value passed to selectMainCategory, which may be null.
         */
        MainCategoryVO getSelectedMainCategory();

        /**
         * Set to null when sub-categories are off, when the total main category is picked, or when
         * a reload returns no main categories.
         */
        SubCategoryVO getSelectedSubCategory();
    }
}
