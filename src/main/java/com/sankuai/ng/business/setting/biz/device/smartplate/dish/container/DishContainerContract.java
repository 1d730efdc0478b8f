/*
 * Defines the view and presenter pair for the smart plate dish screen. The presenter loads dishes
 * and the link state and pushes them to the view, and the view reports the user's choice back
 * through selectDish. bindBarcode works on whatever getSelectedDish returns, so a dish must be
 * selected first.
 */
package com.sankuai.ng.business.setting.biz.device.smartplate.dish.container;

import com.sankuai.ng.business.setting.biz.device.smartplate.dish.base.DishVO;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

import java.util.List;

public interface DishContainerContract
{
    interface DishContainerView extends MvpView<DishContainerPresenter>
    {

        /**
         * 显示菜品
         *
         * @param ecrBeans
         */
        void showDishes(List<DishVO> ecrBeans);

        /**
         * 设置菜品已经被关联
         * @param isLinked
         */
        void setDishLinked(boolean isLinked);

        /**
         * Receives true when a selection event carries a dish and false when it carries null, so
         * the view can show whether a dish is chosen.
         */
        void setHasSelectedDish(boolean hasDish);
    }

    interface DishContainerPresenter extends MvpPresenter<DishContainerView>
    {

        /**
         * 选中菜品
         *
         * @param ecrBean
         */
        void selectDish(DishVO ecrBean);

        /**
         * 主动注册相关监听
         */
        void registerListeners();

        /**
         * 取消注册
         */
        void unregisterListeners();

        /**
         * 获取当前选中的菜品
         * @return
         */
        DishVO getSelectedDish();

        /**
         * 关联菜品条形码
         */
        void bindBarcode();

        /**
         * 获取餐品列表
         */
        void fetchDishes();
    }
}
