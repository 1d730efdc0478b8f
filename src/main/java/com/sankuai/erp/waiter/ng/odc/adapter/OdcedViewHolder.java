/*
 * Holds and fills the views of one order row. ButterKnife binds the name, status and info
 * TextViews in the constructor, and bind then writes them from an OdcOrderItem. The name gets a
 * prefix chosen by action code and a member icon when a card id is present. The status text comes
 * from OdcOrderUtils and is coloured by bindStatus, and the info line combines dish count and
 * amount through a string resource. Each branch sets or clears its view because the holder is
 * reused.
 */
package com.sankuai.erp.waiter.ng.odc.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
import com.sankuai.erp.waiter.ng.odc.utils.OdcOrderUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;

public class OdcedViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.odced_order_name)
    public TextView orderName;

    @BindView(R.id.odced_order_status)
    public TextView orderStatus;

    @BindView(R.id.odced_order_info)
    public TextView orderInfo;

    /**
     * ButterKnife.bind must run before bind is called, since it assigns the three annotated
     * fields, which otherwise stay null.
     */
    public OdcedViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(OdcOrderItem item) {
        if (item == null) {
            return;
        }

        // Actions 3 or 4 select one fixed text prefix and actions 1 or 2 another, each placed
        // before the table name. Any other action shows the table name alone.
        if (item.getAction() == 3 || item.getAction() == 4) {
            orderName.setText("加菜-" + item.getTableName());
        } else if (item.getAction() == 1 || item.getAction() == 2) {
            orderName.setText("接单-" + item.getTableName());
        } else {
            orderName.setText(item.getTableName());
        }
        // setCompoundDrawables uses the drawable's existing bounds, so the bounds are first set to
        // the dp_18 by dp_15 dimensions; otherwise the icon would have zero size. A card id of
        // zero or less clears the icon.
        if (item.getVipCardId() > 0) {
            Drawable rightDrawable = AppUtils.getDrawable(R.drawable.nw_odc_member);
            rightDrawable.setBounds(0, 0,
                    AppUtils.getResources().getDimensionPixelOffset(R.dimen.dp_18),
                    AppUtils.getResources().getDimensionPixelOffset(R.dimen.dp_15));
            orderName.setCompoundDrawables(null, null, rightDrawable, null);
            orderName.setCompoundDrawablePadding(AppUtils.getResources().getDimensionPixelOffset(R.dimen.dp_5));
        } else {
            orderName.setCompoundDrawables(null, null, null, null);
        }

        bindStatus(item);
        // The dish count and the amount, formatted with the symbol flag false, fill the
        // nw_odc_order_info format string.
        String orderInfoText = AppUtils.getString(R.string.nw_odc_order_info,
                item.getDishesCount(), MoneyUtils.formatMoneyWithSymbol(item.getAmount(), false));
        orderInfo.setText(orderInfoText);
    }

    /**
     * A non-empty hint takes priority over the status code and shows a fixed label in the warning
     * colour. Otherwise status 4 uses the warning colour, and statuses 2, 3, 5 and all others use
     * the gray text colour. Each span covers the whole text.
     */
    private void bindStatus(OdcOrderItem item) {
        if (item == null) {
            return;
        }
        String statusText = OdcOrderUtils.getOrderStatusText(item.getStatus());
        if (!TextUtils.isEmpty(item.getHint())) {
            SpannableString ss = new SpannableString("异常");
            ss.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.nw_odc_count_down_warn)),
                    0, "异常".length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            orderStatus.setText(ss);
        } else if (item.getStatus() == 2) {
            SpannableString ss = new SpannableString(statusText);
            ss.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.NcTextGrayColor)),
                    0, statusText.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            orderStatus.setText(ss);
        } else if (item.getStatus() == 3) {
            SpannableString ss = new SpannableString(statusText);
            ss.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.NcTextGrayColor)),
                    0, statusText.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            orderStatus.setText(ss);
        } else if (item.getStatus() == 4) {
            SpannableString ss = new SpannableString(statusText);
            ss.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.nw_odc_count_down_warn)),
                    0, statusText.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            orderStatus.setText(ss);
        } else if (item.getStatus() == 5) {
            SpannableString ss = new SpannableString(statusText);
            ss.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.NcTextGrayColor)),
                    0, statusText.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            orderStatus.setText(ss);
        } else {
            SpannableString ss = new SpannableString(statusText);
            ss.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.NcTextGrayColor)),
                    0, statusText.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            orderStatus.setText(ss);
        }
    }
}
