/*
 * 单菜点菜弹窗的 View 与 Presenter 契约：presenter 维护正在编辑的菜品，view 展示规格、做法、加料、数量与价格。
 */
package com.sankuai.ng.business.shoppingcart.mobile.single;

import com.sankuai.ng.business.shoppingcart.dialogs.side.SideItem;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecDetail;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecGroup;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecInfo;
import com.sankuai.ng.business.shoppingcart.dialogs.spec.SpecItem;
import com.sankuai.ng.business.shoppingcart.mobile.single.bean.CheckInputNumberVo;
import com.sankuai.ng.business.shoppingcart.mobile.single.bean.SideListVo;
import com.sankuai.ng.business.shoppingcart.mobile.single.bean.TerminalVo;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.List;

/**
 * Declares no methods of its own. It only encloses the View2 and Presenter pair, which refer to
 * each other through their generic bounds.
 */
public interface GroupConsumeResultConsumer {

    /**
     * The simple name View2 shadows the parent type, so the parent has to be written fully
     * qualified. The type argument ties this view to the Presenter declared below.
     */
    interface View2 extends com.sankuai.ng.common.mvp.View2<Presenter> {

        void bindHeader(TerminalVo vo);

        void showSpecInfo(SpecInfo spec);

        void showMethodInfo(SpecInfo spec);

        /**
         * Prices in this pair are long values (showPriceInput, updatePrice,
         * showWeightInputDialog's unitPrice). Counts and weights are double (getMinCount, the
         * number-input calls).
         */
        void showPriceInput(long price, String unit);

        void showSideList(SideListVo data);

        void refreshSelection(int flags);

        void showComment(String comment);

        void showPickedGoods(IGoods goods);

        void setBoxInfo(boolean visible, String boxInfo, boolean checked);

        void setCommentVisible(boolean visible);

        void showWeightInputDialog(double value, long unitPrice, String title, String subTitle);

        void dismiss();
    }

    /**
     * Attached to a View2 through MvpPresenter. It declares onDetach and release as separate
     * calls, so an implementation has to provide both.
     */
    interface Presenter extends MvpPresenter<View2> {

        void refreshView();

        boolean switchSpec(SpecItem specItem);

        int selectCookMethod(SpecGroup group, SpecDetail detail, boolean checked);

        /**
         * Returns the spec groups as a List; whether that is a live or a copied list depends on
         * the implementation.
         */
        List<SpecGroup> getSpecSelections();

        void confirmEdit();

        void onDetach();

        void showPriceEdit();

        void updatePrice(long price);

        boolean addSide(SideItem sideItem);

        boolean removeSide(SideItem sideItem);

        SideListVo getSideList();

        void refreshSideGoods();

        void increaseCount();

        void decreaseCount();

        boolean canAddMore();

        void release();

        double getMinCount();

        void setPacked(boolean packed);

        IGoods getGoods();

        void pushWeightPrice();

        /**
         * checkNumberInput and applyNumberInput take the same double input. The first returns a
         * CheckInputNumberVo holding a result flag and an input value; the second returns a plain
         * double.
         */
        CheckInputNumberVo checkNumberInput(double input);

        double applyNumberInput(double input);

        void updateComment(String comment);

        /**
         * Plain boolean query with no arguments; the view can call it at any point after
         * attaching.
         */
        boolean isEditMode();
    }
}
