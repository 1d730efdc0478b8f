/*
 * Before checkout, goes through every goods item in the deal and keeps the ones that are not null,
 * not cancelled and not already served. If none remain, onComplete runs at once. Otherwise their
 * names, one per line, are shown in a dialog where the user can continue to checkout or go back.
 */
package com.sankuai.ng.checkout.mobile.interactor;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.Interactor.base.BaseInteractor;
import com.sankuai.ng.checkout.Interactor.base.InteractorContract;
import com.sankuai.ng.checkout.common.ChangeDialogCallback;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 结账流程检查：菜品状态，有未完成的菜品时弹窗确认是否继续结账
 */
public class GoodsCheckInteractor extends BaseInteractor {

    private final GoodsCheckCallback callback;

    public GoodsCheckInteractor(GoodsCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onRun() {
        List<IGoods> list = DealOperations.getGoodsOperation().getGoods();
        List<IGoods> preOrderGoods = new ArrayList<>();
        for (IGoods goods : list) {
            // Combo goods are skipped unless isInnerDish is true.
            if (goods == null || goods.getStatus() == GoodsStatusEnum.CANCEL || goods.getStatus() == GoodsStatusEnum.ORDERCANCEL
                    || (goods.isCombo() && !goods.isInnerDish())
                    || goods.isServing()){
                continue;
            }
            preOrderGoods.add(goods);
        }

        if (CollectionUtils2.isEmpty(preOrderGoods)) {
            callback.onComplete();
        } else {
            StringBuilder combine = new StringBuilder();
            for (IGoods goods: preOrderGoods) {
                // Nulls were filtered out above, so every kept item adds a line; a missing name
                // still adds an empty line.
                if (goods != null) {
                    String name = GoodsHelper.getDisplayName(goods);
                    if (StringUtils2.isEmpty(name)) {
                        name = "";
                    }
                    combine.append(name).append("\n");
                }
            }
            // At least one line was appended, so this only strips the final newline.
            combine.setLength(combine.length() - 1);
            String title = ResourceUtils.getString(R.string.nw_pad_order_goto_checkout_title);
            String subTitle = ResourceUtils.getFormattedString(R.string.nw_pad_order_goto_checkout_warning, combine.toString());
            String cancelText = ResourceUtils.getString(R.string.nw_pad_order_goto_checkout_cancel);
            String goCheckoutText = ResourceUtils.getString(R.string.nw_pad_order_goto_checkout_continue);

            callback.showDialog(title, subTitle, cancelText, goCheckoutText, new ChangeDialogCallback.ChangeChoiceCallback() {
                @Override
                public void onChoice(String selectOption) {
                    // Only the continue button text leads to onComplete; any other option,
                    // including cancel, calls onProceed.
                    if (goCheckoutText.equals(selectOption)) {
                        GoodsCheckInteractor.this.callback.onComplete();
                    } else {
                        GoodsCheckInteractor.this.callback.onProceed();
                    }
                }
            });
        }
    }

    @Override
    protected String getTag() {
        return "CheckGoodsInteractor";
    }

    /**
     * onFailed is ignored by default because this step never calls it; subclasses still implement
     * onProceed.
     */
    public abstract static class GoodsCheckCallback implements InteractorContract.Callback, ChangeDialogCallback {

        @Override
        public void onFailed(String selectOption) {
            // do nothing
        }

        public abstract void onProceed();
    }
}
