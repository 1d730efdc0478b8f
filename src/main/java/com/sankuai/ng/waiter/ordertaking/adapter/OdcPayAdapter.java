/*
 * Binds one payment line: a name with a trailing full-width colon, the amount formatted by
 * formatYuanBrief, and an optional extra note inserted into a string resource.
 */
package com.sankuai.ng.waiter.ordertaking.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.view.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.ng.common.widget.mobile.view.recyclerviewadapter.BaseViewHolder;
import com.sankuai.erp.waiter.ng.odc.bean.OdcPayBean;
import com.sankuai.ng.waiter.ordertaking.utils.OrderDisplayUtils;

import java.util.List;

public class OdcPayAdapter extends BaseQuickAdapter<OdcPayBean, BaseViewHolder> {

    public OdcPayAdapter(@Nullable List<OdcPayBean> data) {
        super(R.layout.ordertaking_activity_odc_order_pay_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OdcPayBean item) {
        if (helper == null || item == null) {
            return;
        }

        // For example, the name "Cash" shows as "Cash：". An empty or null name writes an empty
        // string, so recycled rows lose old labels.
        if (!TextUtils.isEmpty(item.name)) {
            helper.setText(R.id.name, String.format("%s：", item.name));
        } else {
            helper.setText(R.id.name, "");
        }

        helper.setText(R.id.amount, OrderDisplayUtils.formatYuanBrief(item.amount));

        // The extra goes into the nw_odc_order_pay_extra resource only when it is non-empty.
        // Otherwise the field is cleared.
        if (!TextUtils.isEmpty(item.extra)) {
            helper.setText(R.id.extra, ResourceUtils.getString(R.string.nw_odc_order_pay_extra, item.extra));
        } else {
            helper.setText(R.id.extra, "");
        }
    }
}
