/*
 * Declares the sold-out page roles. The view side prints the sold-out list and switches
 * batch-selection mode. The presenter side shows failed sold-out items and receives the current
 * selection state, including the count and whether a category was chosen.
 */
package com.sankuai.ng.business.stock.page.pager.base;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.model.bean.vo.StockErrorItemVO;
import com.sankuai.ng.business.stock.page.base.StockPageContract;
import com.sankuai.ng.business.stock.page.pem.PemContract;

import java.util.List;

/**
 * 沽清页面 P/V 接口定义
 *
 */

public interface SoldOutPagerContract {

    /**
     * Also extends PemContract.PemView, so an implementation must satisfy both contracts for the
     * same presenter type.
     */
    interface SoldOutPagerView<V extends SoldOutPagerPresenter> extends StockPageContract.BaseView<V>,
            PemContract.PemView<V> {

        /**
         * 打印沽清列表
         *
         * @param goodsSourceType 菜品类型
         * @param soldOutCount    沽清单品数量
         */
        void printSoldOutList(GoodsSourceType goodsSourceType, int soldOutCount);

        /**
         * 设置多选
         *
         * @param enable true为多选模式
         */
        void setMultiSelect(boolean enable);

        /**
         * 是否处于批量选择模式
         */
        boolean isMultiSelectActive();

        /**
         * 进入批量选择模式
         */
        void enterMultiSelect();

        /**
         * 退出批量选择模式
         */
        void exitMultiSelect();
    }

    /**
     * updateSelectionState carries the whole selection state in one call, so a receiver can redraw
     * from its arguments alone.
     */
    interface SoldOutPagerPresenter<P extends SoldOutPagerView> extends StockPageContract.BasePresenter<P> {

        /**
         * 显示错误的沽清列表
         *
         * @param title            标题
         * @param stockErrorItemList 错误列表
         */
        void showErrorItems(String title, List<StockErrorItemVO> stockErrorItemList);

        /**
         * 多选状态更新
         *
         * @param multiSelecting   是否正在多选
         * @param selectedCount    已选择数量
         * @param selectedCategory 是否选择了集合菜
         */
        void updateSelectionState(boolean multiSelecting, int selectedCount, boolean selectedCategory);
    }
}
