/*
 * Binds payment rows: convert casts each item to OdcPayBean, and bindPay writes its name, amount
 * and optional extra text into the row. The name and extra views are cleared when their text is
 * empty, so recycled rows show no stale values.
 */
package com.sankuai.erp.waiter.ng.odc.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.odc.bean.OdcPayBean;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;

import java.util.List;

public class OdcOrderPayAdapter extends BaseQuickAdapter {

    public OdcOrderPayAdapter(@Nullable List data) {
        super(R.layout.nw_activity_odc_order_pay_item, data);
    }

    @Override
    public void convert(final BaseViewHolder baseViewHolder, Object item) {
        OdcPayBean data = (OdcPayBean) item;
        bindPay(baseViewHolder, data);
    }

    /**
     * A null holder or bean leaves the row untouched. A non-empty name gets a full-width colon
     * appended, so "Cash" shows as "Cash：".
     */
    public void bindPay(BaseViewHolder baseViewHolder, final OdcPayBean pair) {
        if (baseViewHolder == null || pair == null) {
            return;
        }

        if (!TextUtils.isEmpty(pair.name)) {
            baseViewHolder.setText(R.id.name, String.format("%s：", pair.name));
        } else {
            baseViewHolder.setText(R.id.name, "");
        }
        baseViewHolder.setText(R.id.amount, MoneyUtils.formatMoneyWithSymbol(pair.amount, true));

        // The extra text is passed as the single format argument of the nw_odc_order_pay_extra
        // string resource.
        if (!TextUtils.isEmpty(pair.extra)) {
            baseViewHolder.setText(R.id.extra, ResourceUtils
                    .getFormattedString(R.string.nw_odc_order_pay_extra, new Object[]{pair.extra}));
        } else {
            baseViewHolder.setText(R.id.extra, "");
        }
    }
}
