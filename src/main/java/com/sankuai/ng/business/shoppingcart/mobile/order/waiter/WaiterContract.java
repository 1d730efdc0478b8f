/*
 * Declares the presenter and view pair for the waiter order detail screen. Presenter extends the
 * shared goods-operation presenter typed on View2, and View2 extends the goods-operation view
 * typed on Presenter, so each side is bound to the other's type. The presenter side declares the
 * operations: goods transfer, discounts, printing, password checks, reload and release. The view
 * side declares the rendering callbacks: goods lists, status, table-transfer dialogs, and price
 * and weight edits. The interfaces fix no call order; that is left to implementations.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order.waiter;

import android.support.annotation.StringRes;

import com.sankuai.ng.business.discount.common.bean.DiscountTipResult;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.ServiceFeeItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.order.GoodsOperationContract;
import com.sankuai.ng.business.shoppingcart.mobile.order.bean.OrderItemVO;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.shoppingcart.sdk.TransferGoodsException;

import java.util.List;
import java.util.Map;

public interface WaiterContract {

    /**
     * The generic argument View2 makes getView-style access from the shared presenter contract
     * return this screen's view type.
     */
    public interface Presenter extends GoodsOperationContract.GoodsOperationPresenter<View2> {
        void transferGoods(int type, long sourceId, long targetId, String message);

        void start();

        void selectTable(long tableId);

        void showActions(List<MoreActionItem> list);

        void showDiscountTip(DiscountTipResult discountTipResult);

        void printOrder(Order order);

        void showMessage(CharSequence charSequence);

        void loadTimeRange(String id, long startTime, long endTime);
        void showOrderItems(List<OrderItemVO> list);
        void refreshData();
        void showBatchGoodsMenu(List<BatchSelectGoodsItem> list, MoreActionItem action);
        /**
         * Takes the map, target table, count and the TransferGoodsException together, so a failure
         * is handled along with the context of the transfer that raised it.
         */
        void handleTransferError(Map<String, Integer> map, TableTO tableTO, int count, TransferGoodsException transferGoodsException);

        void setEditable(boolean editable);

        void submitDiscount(String id, int type, String name, boolean checked);

        void confirmOrder(String title, String content, String extra, boolean flag);

        void showServiceFees(List<ServiceFeeItemVO> list);

        void showGoodsActions(List<IGoods> list, MoreActionItem action);

        void updateGoods(List<IGoods> list);

        io.reactivex.Single<Boolean> checkPasswordWithReason(String title, String permission, String message, String reason);

        io.reactivex.Single<Boolean> checkPassword(String title, String permission, String message);

        void reload();

        void release();
    }

    /**
     * Typed on Presenter, which closes the two-way generic binding with the interface above.
     */
    public interface View2 extends GoodsOperationContract.GoodsOperationView<Presenter> {
        void showMapStatus(boolean show, Map<String, Integer> map, String message);

        io.reactivex.Single<Boolean> confirmDialog(@StringRes int messageRes);

        void showCustomGoods(CustomType customType, List<IGoods> list);

        void showGoodsSuits(IGoods iGoods, List<IGoods> list);

        void updateGoodsWeight(IGoods iGoods, double weight);

        void showTableTransfer(TableTO tableTO, int count, Map<String, Integer> map);

        /**
         * Same parameters as showTableTransfer, plus a trailing confirm flag.
         */
        void showTableTransferConfirm(TableTO tableTO, int count, Map<String, Integer> map, boolean confirm);

        /**
         * Same parameters as showGoodsMoreAction, plus a trailing boolean flag.
         */
        void showGoodsMoreActionWithFlag(List<IGoods> list, MoreActionItem action, boolean flag);

        void clearCart();

        void showGoods(List<IGoods> list);
        void showEmpty();

        void showStatus(boolean show, String message, int code);

        void updateGoodsPrice(IGoods iGoods, double price);

        void refreshCart();

        void refreshOrder();

        void showGoodsMoreAction(List<IGoods> list, MoreActionItem action);

        void showMoreAction(MoreActionItem action);

        void finishPage();

        void showNetworkError();

        /**
         * Lets the presenter hand objects of type io.reactivex.disposables.b to the view, which
         * then holds them.
         */
        void addDisposable(io.reactivex.disposables.Disposable disposable);
    }
}
