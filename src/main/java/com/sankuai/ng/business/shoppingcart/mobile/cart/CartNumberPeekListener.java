/*
 * Connects a cart row's plus/minus stepper and its number dialog to the presenter. A stepper tap
 * is turned into a target count, offset by the row's delta count, and always forwarded. Dialog
 * input is checked against the SKU's minimum sale count first. The presenter's ACTION_ result then
 * decides whether the dialog accepts the value, closes, or later clamps it to available stock.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import android.view.View;

import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.stock.GoodsStockHelper;
import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

public class CartNumberPeekListener implements NumberPeekLayout.NumberPeekCallback {
    private static final String TAG = "shopping-cart";
    private IGoods goods;
    private NumberPeekLayout peekLayout;
    private CartContract.CartItemPresenter presenter;
    private CartGoodsItemVO item;
    /**
     * When true, dialog input below the minimum sale count is passed on instead of being rejected
     * with a toast.
     */
    private boolean allowBelowMinimum;

    public CartNumberPeekListener(IGoods goods, NumberPeekLayout peekLayout, CartContract.CartItemPresenter presenter,
                                  CartGoodsItemVO item, boolean allowBelowMinimum) {
        this.goods = goods;
        this.peekLayout = peekLayout;
        this.presenter = presenter;
        this.item = item;
        this.allowBelowMinimum = allowBelowMinimum;
    }

    @Override
    public boolean onPlusIntercept(View v, int num) {
        // Forwards num plus the row's delta count and always returns true; for example, num 2 with
        // delta 1 sends 3. The presenter's result is ignored here.
        presenter.onNumberInput(goods, num + item.getDeltaCount());
        return true;
    }

    @Override
    public boolean onReduceIntercept(View v, int num) {
        // Same as plus but subtracts the delta; for example, num 3 with delta 1 sends 2.
        presenter.onNumberInput(goods, num - item.getDeltaCount());
        return true;
    }


    @Override
    public void onCountUpdated(View v, int num) {

    }

    /**
     * 校验面板输入的数量并交由presenter处理
     *
     * @return true表示接受输入
     */
    @Override
    public boolean onNumberInput(NumberInputDialog dialog, View v, double num) {
        if (goods == null || peekLayout == null) {
            return false;
        }

        // The minimum comes from the goods' SKU. For example, with a minimum of 2, an input of 1
        // shows a toast and returns false, unless allowBelowMinimum is set.
        double minNum = GoodsPriceUtils2.getMinCount(goods.getSkuId());
        if (num < minNum && !allowBelowMinimum) {
            ToastUtils.show("起售数为" + minNum);
            return false;
        }

        int value = presenter.onNumberInput(goods, num);
        if (value == CartContract.CartItemPresenter.ACTION_RETRY) {
            // 按库存上限校验
            v.post(new PeekStockCheckTask(this, num, dialog));
            return false;
        } else if (value == CartContract.CartItemPresenter.ACTION_DISMISS) {
            dialog.dismissAllowingStateLoss();
            return false;
        } else if (value == CartContract.CartItemPresenter.ACTION_ACCEPT) {
            // ACTION_ACCEPT, ACTION_DEFAULT and unknown codes all return true.
            return true;
        }
        return true;
    }

    private void checkStockLimit(double num, NumberInputDialog dialog) {
        double limit = GoodsStockHelper.getAvailableQuantity(goods);
        // Only lowers the dialog value. For example, 5 requested with 3 available sets the dialog
        // to 3, while a request of 2 leaves it unchanged.
        if (Double.compare(num, limit) > 0) {
            dialog.setValue(limit);
        }
    }

    // 供库存校验任务调用
    static void applyStockLimit(CartNumberPeekListener listener, double num, NumberInputDialog dialog) {
        listener.checkStockLimit(num, dialog);
    }

}
