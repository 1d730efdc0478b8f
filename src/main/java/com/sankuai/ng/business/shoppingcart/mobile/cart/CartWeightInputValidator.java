/*
 * Validates a count entered in the number dialog before the cart takes it. It picks a minimum
 * using the discount service and the SKU, and shows a toast and rejects input below it. It then
 * lets the presenter decide. On ACTION_RETRY it posts a StockCheckTask, which calls clampToStock
 * to lower the dialog value to available stock.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart;

import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.shoppingcart.sdk.stock.GoodsStockHelper;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.deal.common.sdk.goods.GoodsPriceUtils2;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

public class CartWeightInputValidator implements NumberInputDialog.Validator2 {
    private static final String TAG = "shopping-cart";
    private NumberInputDialog dialog;
    private IGoods goods;
    private boolean allowBelowMinimum;
    private CartContract.CartItemPresenter presenter;

    public CartWeightInputValidator(NumberInputDialog dialog, IGoods goods, boolean allowBelowMinimum,
                                    CartContract.CartItemPresenter presenter) {
        this.dialog = dialog;
        this.goods = goods;
        this.allowBelowMinimum = allowBelowMinimum;
        this.presenter = presenter;
    }

    @Override
    public boolean validate(double count) {
        double minNum;
        IDiscountModuleService discountModuleService = ServiceLocator.getService(IDiscountModuleService.class);
        // For discountable goods the minimum is Double.MIN_VALUE, the smallest positive double, so
        // only zero or negative counts fail. Otherwise the SKU minimum applies.
        if (discountModuleService.isGoodsDiscountable(goods, DealDataContext.getInstance().getOrder())) {
            minNum = Double.MIN_VALUE;
        } else {
            minNum = GoodsPriceUtils2.getMinCount(goods.getSkuId());
        }
        if (count < minNum && !allowBelowMinimum) {
            // A minimum under 0.001, including the discountable case, shows a zero-not-allowed
            // toast instead of a number.
            if (minNum < 0.001) {
                ToastUtils.show("数量不能为0");
            } else {
                if (goods.isWeight()) {
                    // Weighed goods show up to three decimals, so 0.25 stays 0.25. Other goods
                    // round half up, so 1.5 shows as 2.
                    ToastUtils.show("起售数为" + NumberUtils.format(minNum, "0.###"));
                } else {
                    ToastUtils.show("起售数为" + (int) (minNum + 0.5));
                }
            }
            return false;
        }

        int value = presenter.onNumberInput(goods, count);
        if (value == CartContract.CartItemPresenter.ACTION_RETRY) {
            // 按库存上限校验
            dialog.getView().post(new StockCheckTask(this, count));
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

    final void clampToStock(double count) {
        double limit = GoodsStockHelper.getAvailableQuantity(goods);
        // The dialog value is only ever lowered; for example, 2.5 with 1.8 available becomes 1.8,
        // and a count at or below the limit is left as is.
        if (Double.compare(count, limit) > 0) {
            dialog.setValue(limit);
        }
    }

}
