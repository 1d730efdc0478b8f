/*
 * Binds online payment records to rows showing the creation time, a status label and the paid
 * amount prefixed with a yuan sign, with getStatusText turning the status code into that label.
 */
package com.sankuai.ng.checkout.pad.adapter;

import android.support.annotation.Nullable;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.checkout.mobile.adapter.BaseRecyclerAdapter2;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;

import java.util.List;

/**
 * 线上付详情适配器
 */
public class OnlinePayDetailAdapter extends BaseRecyclerAdapter2<OrderPay> {

    public OnlinePayDetailAdapter(@Nullable List<OrderPay> items) {
        super(items);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.ck_dialog_online_pay_detail_item;
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, OrderPay item, int position) {
        // Null items are skipped entirely, so a recycled row keeps the texts from its previous
        // binding.
        if (item != null) {
            viewHolder.setText(R.id.tvTime, DateUtils.formatDateTime(item.getCreatedTime()));
            viewHolder.setText(R.id.tvStatus, getStatusText(item.getStatus().getStatus()));
            viewHolder.setText(R.id.tvAmount, String.format("¥%s", MoneyUtils.format(item.getPayed())));
        }
    }

    /**
     * PAID shows the pay-success string and CANCEL shows the refund-success string, so a cancelled
     * online pay reads as refunded; any other code falls back to the enum's own name for that
     * code.
     */
    private String getStatusText(int code) {
        if (code == OrderPayStatusEnum.PAID.getStatus()) {
            return ResourceUtils.getString(R.string.nw_checkout_pay_success);
        } else if (code == OrderPayStatusEnum.CANCEL.getStatus()) {
            return ResourceUtils.getString(R.string.nw_checkout_refund_success);
        }
        return OrderPayStatusEnum.getName(code);
    }
}
