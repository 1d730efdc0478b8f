/*
 * Refund variant of BaseDishNumActionDialog: supplies the title and reason type, and passes the
 * confirmed dishes straight to the listener.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.rms.waiter.pad.order.common.dialog.PadCommentDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 退菜弹窗：选退菜份数与退菜原因，确认后把退的菜品和原因交给 setOnRefundListener 的回调。
 */
public class DishRefundsDialog extends BaseDishNumActionDialog {

    public static final String TAG = "tag_dish_refunds";

    public static DishRefundsDialog newInstance(ArrayList<OrderDishBean> dishes) {
        DishRefundsDialog dialog = new DishRefundsDialog();
        dialog.setDishes(dishes);
        return dialog;
    }

    public void setOnRefundListener(OnActionListener listener) {
        // Stores the listener in the base class field that dispatchAction reads.
        this.listener = listener;
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.nw_order_action_refunds);
    }

    @Override
    protected int getReasonType() {
        return PadCommentDialog.TYPE_RETURN_REASON;
    }

    @Override
    protected void onConfirm(View view, List<OrderDishBean> selected, String reason) {
        // A refund has no target table, so the table argument is null.
        dispatchAction(view, selected, null, reason);
    }
}
