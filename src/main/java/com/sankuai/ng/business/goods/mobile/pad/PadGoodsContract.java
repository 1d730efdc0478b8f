/*
 * Declares the matching view and presenter interfaces for the pad goods-ordering screen, each
 * typed to the other through the GoodsMenuContract base interfaces. The view side receives goods
 * lists, category maps, cart counts, table details, loading state and navigation requests. The
 * presenter side takes user actions such as category or search mode changes, cart edits, data
 * loading and order confirmation, and pushes results back through the view.
 */
package com.sankuai.ng.business.goods.mobile.pad;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;
import com.sankuai.ng.business.goods.mobile.GoodsMenuContract;

import java.util.List;
import java.util.Map;

public class PadGoodsContract {

    /**
     * Typed with PadGoodsPresenter, so the inherited GoodsMenuView methods refer to this screen's
     * presenter.
     */
    public interface PadGoodsView extends GoodsMenuContract.GoodsMenuView<PadGoodsPresenter> {

        /**
         * 更新全部商品
         */
        void updateAllGoods(List<GoodsItemVO> data);

        /**
         * 更新购物车信息
         */
        void updateShoppingCartInfo(int goodsCount, long id, boolean isAdd);

        /**
         * 刷新餐台信息
         */
        void refreshTableInfo(String tableName, String orderNo, String customerCount, boolean isEmpty);

        /**
         * 跳转至结算界面
         */
        void jumpToCheckout();

        /**
         * 跳转至主界面
         */
        void jumpToMainActivity(boolean loadData, boolean isFinish);

        /**
         * 按商品类目显示商品
         */
        void updateGoodsCategory(Map<Long, List<GoodsItemVO>> categoryGoodsItems);

        /**
         * 加载商品类目界面
         */
        void updateGoodsCategoryUI();

        /**
         * 加载商品列表界面
         */
        void updateGoodsMenuUI();


        /**
         * 显示促销服务费描述
         */
        void refreshCampaignServiceFeeMsg(List<String> msg, String totalPrice);

        /**
         * 不支持该桌位点餐
         */
        void showUnsupportOrder();

        /**
         * 显示loading蒙层
         */
        void showLoading(String tableName);

        void showToast(String message);

        /**
         * 销毁蒙层
         */
        void dismissLoading();

        void finish();

        /**
         * 显示/隐藏空界面
         */
        void showEmptyView(boolean isShow);

        void hideEmptyView();

        void showOpenDealChoice(List<MandatoryGroupVO> tagInfoVOS);
    }

    /**
     * Typed with PadGoodsView, so the inherited GoodsMenuPresenter methods work against this
     * screen's view.
     */
    public interface PadGoodsPresenter extends GoodsMenuContract.GoodsMenuPresenter<PadGoodsView> {

        void release();

        /**
         * 设置标签模式
         */
        void setCategoryMode(boolean isCategoryMode);

        /**
         * 设置搜索模式
         */
        void setSearchMode(boolean isSearchMode);

        /**
         * 搜索
         */
        void setSearching(boolean isSearching);

        void confirmOrder();

        /**
         * 加载商品数据
         */
        void loadGoodsData();

        void addGoodsItem3(GoodsItemVO item);

        /**
         * 刷新购物车
         */
        void refreshCart();

        /**
         * 商品变化
         * 第二个参数为 true:增加商品; false:删除商品
         */
        @Override
        void onGoodsCountChanged(long goodsId, boolean isAdd);

        /**
         * 清空购物车
         */
        void clearCart();

        void addDisposable(io.reactivex.disposables.Disposable disposable);

        void openMandatoryGroups();

        void checkOrderMode();

        /**
         * 查看已点（打开本单的购物车页）
         */
        void showOrderDetail();
    }

}
