/*
 * 叫号订单详情弹框：取餐号、下单时间与菜品，点关闭收起
 */
package com.sankuai.ng.business.callnumber.call.dialog;

import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.call.OrderViewHolder;
import com.sankuai.ng.common.base.BaseDialogFragment;

/**
 * Shows one order through OrderViewHolder, which fills the dialog's own views.
 */
public class CfnOrderDetailDialog extends BaseDialogFragment {
    public static final String TAG = "CfnOrderDetailDialog";

    private CNOrder order;

    /**
     * Returns this so calls can be chained. It must be called before the view is created, because
     * the order is bound only in onViewCreated.
     */
    public CfnOrderDetailDialog setOrder(CNOrder order) {
        this.order = order;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfn_order_detail_dialog;
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an order, the views keep whatever the layout defines.
        if (order != null) {
            new OrderViewHolder(view).bind(order);
        }
        view.findViewById(R.id.cfn_order_detail_close).setOnClickListener(v -> dismiss());
    }

    public boolean isShowing() {
        // False while no dialog has been created yet.
        return getDialog() != null && getDialog().isShowing();
    }
}
