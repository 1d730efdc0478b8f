/*
 * Reuses the manual table-opening form to edit an existing order's diner count and manual pickup
 * number. newInstance stores the order, the order's table data from TableDataRepository and a
 * callback. The inherited form is filled from the order, and onConfirm validates both fields,
 * passes a ModifyResult to the callback and closes.
 */
package com.sankuai.ng.mobile.table.open;

import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.table.common.ModifyResultCallback;
import com.sankuai.ng.business.table.common.bean.ModifyResult;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.mobile.table.TableDataRepository;

import java.util.Locale;

/**
 * 手工修改订单的就餐人数与桌台流水号
 */
public class ManualModifyFragment extends ManualOpenFragment {

    private Order order;
    private ModifyResultCallback modifyCallback;

    public static ManualModifyFragment newInstance(Order order, ModifyResultCallback callback) {
        ManualModifyFragment fragment = new ManualModifyFragment();
        fragment.order = order;
        // Looks up table data by the order's table id and order id, so the order and its table
        // must be non-null.
        fragment.tableTO = TableDataRepository.getTableTO(order.getTable().getTableId(), order.getOrderId());
        fragment.modifyCallback = callback;
        return fragment;
    }

    @Override
    protected void applyConfirmButton() {
        super.applyConfirmButton();
        TextView confirm = (TextView) buttonContainer.findViewById(R.id.tv_extra_3);
        confirm.setText("确定");
    }

    @Override
    protected void fillData() {
        super.fillData();
        // Runs after super.fillData so the order's values replace whatever the parent filled in.
        customerCountInput.setText(order.getBase().getCustomerCount() + "");
        pickupNoInput.setText(order.getBase().getManualPickupNo());
    }

    @Override
    protected void fillTitle() {
        titleView.setText(String.format(Locale.getDefault(), "修改桌台信息（%s）", order.getBase().getPickupNo()));
        titleActionView.setOnClickListener(this);
    }

    @Override
    protected void onConfirm() {
        // Empty or non-numeric input parses to 0, and any count of zero or less keeps the fragment
        // open with a toast.
        int count = NumberUtils.parseInt(customerCountInput.getText().toString(), 0);
        if (count <= 0) {
            showToast("请输入就餐人数");
            return;
        }
        String visNr = pickupNoInput.getText().toString();
        // The pickup number is rejected when CollectionUtils3.isEmpty reports it empty.
        if (CollectionUtils3.isEmpty(visNr)) {
            showToast("请输入桌台流水号");
            return;
        }
        if (modifyCallback != null) {
            ModifyResult result = new ModifyResult();
            result.setCustomerCount(count);
            result.setManualPickupNo(visNr);
            modifyCallback.onModifyResult(result);
        }
        // Dismisses even when no callback is set; failed validation returns earlier and leaves the
        // fragment open.
        dismissAllowingStateLoss();
    }
}
