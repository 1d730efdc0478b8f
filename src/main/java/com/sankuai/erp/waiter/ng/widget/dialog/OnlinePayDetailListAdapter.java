/*
 * Fills each online-payment row with the pay's creation time to the minute, a status label and the
 * paid amount. The base adapter calls convert for each item, and convert hands off to bindPay,
 * which maps the status through describeStatus.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import android.support.annotation.Nullable;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.utils.DateUtils2;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;

import java.util.List;

public class OnlinePayDetailListAdapter extends BaseQuickAdapter<OrderPay, BaseViewHolder> {

    public OnlinePayDetailListAdapter(@Nullable List<OrderPay> data) {
        super(R.layout.nw_dialog_online_pay_detail_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderPay pay) {
        bindPay(helper, pay);
    }

    public void bindPay(BaseViewHolder helper, OrderPay itemData) {
        // A null item writes nothing to the row.
        if (itemData == null) {
            return;
        }

        helper.setText(R.id.tvTime, DateUtils2.formatMillisDateTimeMinute(itemData.createdTime));
        helper.setText(R.id.tvStatus, describeStatus(itemData.status));
        // payed is formatted as cents and shown with a ￥ prefix.
        helper.setText(R.id.tvAmount, String.format("￥%s", MoneyUtils.formatCents(itemData.payed, true)));

    }

    /**
     * PAID maps to the pay-success string and CANCEL to the refund-success string. Any other
     * status uses the enum's own name lookup.
     */
    private String describeStatus(int status) {
        if (status == OrderPayStatusEnum.PAID.getStatus()) {
            return ResourceUtils.getString(R.string.nw_checkout_pay_success);
        } else if (status == OrderPayStatusEnum.CANCEL.getStatus()) {
            return ResourceUtils.getString(R.string.nw_checkout_refund_success);
        }
        return OrderPayStatusEnum.getName(status);
    }
}
