/*
 * Declares the paired presenter and view interfaces that every goods-menu screen builds on. Each
 * interface is typed by its partner, so a sub-contract such as the search or mandatory-goods one
 * binds its own presenter to its own view through these generic bounds. The presenter takes user
 * actions, such as adding goods with an optional count and a callback over property info. It also
 * reacts to cart, count and order changes, and loads and filters goods. The view answers with
 * dialogs, button refreshes and page jumps.
 */
package com.sankuai.ng.business.goods.mobile;

import android.os.Bundle;

import com.sankuai.ng.business.common.service.event.EventContract.EventPresenter;
import com.sankuai.ng.business.common.service.event.EventContract.EventView;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.CartOperationResult;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import java.util.List;
import java.util.Map;

/**
 * <pre>
 *  商品模块 presenter view 的基类 作为子类的契约
 * </pre>
 */
public class GoodsMenuContract {


    /**
     * In the mandatory-goods implementation, onOrderChanged and onGoodsCountChanged feed one
     * debouncer: an order change refreshes every available or in-sale-time group, while a count
     * change refreshes only the available ones. The search implementation instead reloads the
     * order or refreshes the cart summary.
     */
    public interface GoodsMenuPresenter<V extends GoodsMenuView> extends EventPresenter<V> {

        /**
         * 恢复状态
         */
        void restoreState(Bundle savedInstanceState);

        /**
         * This is the single-argument form; the search presenter reaches it only after checking
         * that the item is non-null and sellable.
         */
        void addGoodsItem(GoodsItemVO goodsItemVO);

        void addGoodsItemWithCount(GoodsItemVO goodsItemVO, int count, BiFunction<CartOperationResult, Boolean, Object> biFunction);

        void addGoodsItemWithCallback(GoodsItemVO goodsItemVO, BiFunction<CartOperationResult, Boolean, Object> biFunction);

        void addSpecGoodsItem(GoodsItemVO goodsItemVO, BiFunction<CartOperationResult, Boolean, Object> biFunction);

        /**
         * 商品数量变化
         */
        void onGoodsCountChanged(long spuOrComboId, boolean needAnim);

        void onCartChanged();

        /**
         * 订单变化
         */
        void onOrderChanged();

        /**
         * 刷新底部加菜按钮
         */
        void refreshMakeOrderButton();

        /**
         * 观察订单处理状态
         */
        Observable<Boolean> observeDealStatus();

        Observable<Boolean> observeCartVisible();

        /**
         * 必点分组列表
         */
        void onMandatoryGroupsLoaded(List<MandatoryGroupVO> mandatoryGroupList);

        /**
         * 展示加载动画
         */
        void showLoadingDialog();

        /**
         * 隐藏加载动画
         */
        void hideLoadingDialog();

        /**
         * 获取订单类型
         */
        OrderBusinessTypeEnum getOrderType();

        /**
         * 加载商品
         */
        void loadGoods();

        /**
         * 显示商品信息
         */
        void showGoods(List<GoodsItemVO> goodsItemVOES);


        void refreshGoodsList();

        /**
         * 过滤掉非菜品等无效的已点项
         *
         * @param orderList 原始已点列表
         * @return 被过滤后的已点列表
         */
        List<GoodsItemVO> filterGoods(List<GoodsItemVO> orderList);

        GoodsItemVO findGoodsItemAt(List<GoodsItemVO> goodsItems, int pos);

        Map<Long, List<GoodsItemVO>> groupGoodsBySpu(List<GoodsItemVO> goodsItemWithSpecs);

        void onFailure(Throwable throwable);

        void onError2(Throwable e);
    }

    /**
     * showVerifyCodeDialog returns a Single<Boolean>, so the presenter receives the dialog's
     * outcome asynchronously rather than as a plain return value.
     */
    public interface GoodsMenuView<P extends GoodsMenuPresenter> extends EventView<P> {


        /**
         * 显示选择操作员dialog页面
         */
        void showOrderReviewDialog();

        /**
         * 刷新右下角扫码加菜按钮
         */
        void refreshMakeOrderButton();

        /**
         * 展示核销码弹框
         */
        Single<Boolean> showVerifyCodeDialog();

        boolean shouldStartOrderReview();

        boolean isExisting();

        /**
         * 跳转点单页面
         */
        void jumpToPlaceOrderPage();

        void onGoodsImageTypeChange();
    }
}
