/*
 * Declares the paired view and presenter contracts for the mobile cart screen. The view renders
 * the goods list, totals, tags, discount tips, more-action popups, messages and busy state. The
 * presenter reacts to select-all, tag changes, quantity input and the load, clear, submit and
 * checkout steps. Each side is generic over the other, so implementations are bound as a matching
 * pair.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.ng.business.common.service.event.EventContract;
import com.sankuai.ng.business.discount.common.bean.DiscountTipResult;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.common.mvp.BaseView;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.List;

/**
 * 购物车View接口层定义
 */
public interface CartContract {

    /**
     * Adds event handling to the base view contract. The type parameter ties each view to the
     * presenter type that drives it.
     */
    interface CartItemView<T extends CartItemPresenter> extends EventContract.EventView<T>,
            BaseView<T> {
        void showEmptyState();

        /**
         * 应付金额，原价，总数
         */
        void showSummary(long totalPrice, long originPrice, int count);

        void showDiscountTip(DiscountTipResult result);

        void showGoodsDetail(IGoods goods);

        /**
         * 商品右侧更多操作气泡
         * @param goods 当前菜品商品
         * @param actionList 操作列表
         */
        void showMoreActions(IGoods goods, List<MoreActionItem> actionList, View view);

        void addDisposable(io.reactivex.disposables.Disposable disposable);

        void showMessage(@Nullable CharSequence message);

        void showToast(String message);

        void showMoreActionList(List<MoreActionItem> actionList);

        void showTags(List<String> tags, boolean needRefresh);

        void showLoading(String message);

        /**
         * Null is accepted here, as the annotation marks.
         */
        void showGoodsList(@Nullable List<CartGoodsItemVO> items);

        void showOrder(Order order);

        void setBusy(boolean busy);

        void refreshView();

        void dismissLoading();

        void hideContent();
    }

    /**
     * onNumberInput returns one of the ACTION_ codes. In the dialog listeners of this package,
     * ACTION_RETRY rejects the value and posts a later check against available stock.
     * ACTION_DISMISS rejects the value and closes the dialog. ACTION_ACCEPT, ACTION_DEFAULT and
     * any other value accept the input.
     */
    interface CartItemPresenter<T extends CartItemView> extends EventContract.EventPresenter<T> {
        /**
         * 数量输入结果：默认处理
         */
        int ACTION_DEFAULT = 1;
        /**
         * 数量输入结果：接受
         */
        int ACTION_ACCEPT = 2;
        /**
         * 数量输入结果：关闭面板
         */
        int ACTION_DISMISS = 3;
        /**
         * 数量输入结果：按库存重新校验
         */
        int ACTION_RETRY = 4;

        void onCheckAllChanged(boolean checkAll);

        void onTagsChanged(List<String> tags, boolean isCheck);

        /**
         * 判断商品是否可编辑
         */
        boolean canEdit(IGoods goods);

        /**
         * 数量面板输入数量
         *
         * @return 1: default, 2: accept, 3: dismiss, 4: retry
         */
        @Nullable
        int onNumberInput(IGoods goods, double count);

        void onGoodsMoreClick(IGoods goods, View view);

        void addDisposable(io.reactivex.disposables.Disposable disposable);

        void onError3(Throwable throwable);

        void onStart();

        void onClear();

        void onStop();

        void onDestroy();

        void onRefresh();
    }
}
