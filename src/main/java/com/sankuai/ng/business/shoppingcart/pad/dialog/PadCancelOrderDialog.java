/*
 * Cancel-order dialog that reuses BaseCancelOrderDialog with the pad layout and resizes its window
 * on every resume. newInstance writes the table name and order directly into inherited fields,
 * with no argument bundle.
 */
package com.sankuai.ng.business.shoppingcart.pad.dialog;

import android.util.DisplayMetrics;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.mobile.widget.dialog.BaseCancelOrderDialog;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

/**
 * 取消订单弹窗
 */
public class PadCancelOrderDialog extends BaseCancelOrderDialog {

    /**
     * Reference screen height that both window sides are scaled against.
     */
    private static final int DESIGN_WIDTH = 768;

    /**
     * 创建弹窗
     *
     * @param tableName   桌位名
     * @param order       当前订单
     */
    public static PadCancelOrderDialog newInstance(String tableName, Order order) {
        PadCancelOrderDialog dialog = new PadCancelOrderDialog();

        dialog.tableName = tableName;
        dialog.order = order;

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resizing happens in onResume because the dialog window exists by then, and it is
        // repeated on every resume.
        adjustWindowSize();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shopping_pad_dialog_cancel_order;
    }

    public void adjustWindowSize() {
        // 按屏幕高度等比调整window大小，以768高为基准，宽400、高526
        final DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Both sides scale with screen height, and integer division truncates. For example, a 1536
        // px tall screen gives 1536*400/768 = 800 wide and 1536*526/768 = 1052 tall.
        getDialog().getWindow().setLayout(metrics.heightPixels * 400 / DESIGN_WIDTH,
                metrics.heightPixels * 526 / DESIGN_WIDTH);
    }
}
