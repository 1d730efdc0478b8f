/*
 * Declares the waiter-mode pair of goods menu screen and presenter, each interface narrowing the
 * generic mobile contract of the same name to the other's type. The presenter pulls the order,
 * loads goods and saves the order, then pushes the results into the view through these calls.
 * Input the presenter needs back from the user, such as the choice to leave an order that already
 * has payments, returns as a Single<Boolean> from confirmDialog.
 */
package com.sankuai.ng.business.goods.mobile.waiter;

import android.support.annotation.NonNull;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;
import com.sankuai.ng.business.goods.mobile.bean.OrderSaveParam;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Only a holder for the two nested interfaces; it declares no members of its own.
 */
public class GoodsMenuContract {

    /**
     * The type argument ties this view to the waiter presenter below, so getView() in that
     * presenter returns this interface.
     */
    public interface GoodsMenuView extends
            com.sankuai.ng.business.goods.mobile.GoodsMenuContract.GoodsMenuView<GoodsMenuPresenter> {

        /**
         * 不允许离开当前页面
         */
        void denyExit();

        /**
         * 允许离开当前页面
         */
        void allowExit();

        void showOrderInfo();

        /**
         * 更新会员卡信息
         */
        void updateVipCard(long memberId, Boolean enabled);

        /**
         * 更新会员卡状态
         */
        void updateVipCardState(long memberId, boolean enabled);

        /**
         * 弹出确认框
         *
         * @param message          内容
         * @param positiveBtnText  确定按钮
         * @param negativeBtnText  取消按钮
         */
        Single<Boolean> confirmDialog(String message, String positiveBtnText, String negativeBtnText);

        /**
         * 重置购物车
         */
        void resetCart();

        /**
         * 显示商品列表
         */
        void showGoods(List<GoodsItemVO> goodsItemVOList);

        /**
         * refreshPriceInfo calls this with, in order, the shop name, the shop phone, the table
         * description, the table comment and the order channel name.
         */
        void showConfirmDialog(String shopName, String shopNo, String goodsOrderDesc, String desc, String channelDesc);

        /**
         * refreshOrderFlags passes true only when waiter mode, the goods switch and group buying
         * are all on and the order is not a manual order.
         */
        void setManualOrderEnabled(boolean enabled);

        /**
         * 刷新整个页面的 UI
         */
        void refreshView();

        /**
         * 跳转到桌台管理页面
         */
        void navigateToDesktop();

        /**
         * 展示必选分组
         */
        void showMandatoryGroups(List<MandatoryGroupVO> mandatoryGroupVOList);

        void showTable(TableTO table);

        void showMoreActionItems(List<MoreActionItem> moreActionItemList);

        void clearGoods();

        void refreshGoodsList();

        void hideLoading();

        void showLoading(String message);

        /**
         * Receives the changed item and its new count exactly as onGoodsCountChanged(Object, int)
         * hands them over.
         */
        void handleResult(Object vo, int count);

        void showLoadError();

        void onOrderUpdated();
    }

    /**
     * The type argument ties this presenter to the waiter view above.
     */
    public interface GoodsMenuPresenter extends
            com.sankuai.ng.business.goods.mobile.GoodsMenuContract.GoodsMenuPresenter<GoodsMenuView> {

        /**
         * 加载菜品列表
         */
        void loadGoods2();

        /**
         * 重新加载菜单
         */
        void refreshMenu();

        /**
         * 刷新会员卡
         */
        void refreshVipCard();

        /**
         * 刷新订单标识
         */
        void refreshOrderFlags();

        /**
         * 拉单并加载菜单
         */
        void loadMenu(boolean force);

        void refreshPriceInfo();

        /**
         * The waiter implementation adds the code through the order service, releases that
         * service, then reloads the menu without forcing.
         */
        void addGoodsByCode(String code);

        /**
         * 保存当前订单
         */
        void saveOrder(@NonNull OrderSaveParam orderSaveParam);

        /**
         * 桌台变化时刷新视图
         */
        void onTableChanged(TableTO table);

        /**
         * 添加后台任务 Disposable
         */
        void addDisposable(Disposable disposable);

        /**
         * 展示更多操作
         */
        void showMoreActions();

        /**
         * 退出至桌台管理页面
         */
        void exitToDesktop();

        /**
         * 离开前检查快餐订单是否已发生支付
         */
        void checkSnackOrder();

    }
}
