/*
 * Holds one accepted-order row and fills in its table name, member icon, status and summary line
 * from an OdcOrderItem. Status coloring comes from setStatus in OdcBaseViewHolder.
 */
package com.sankuai.ng.waiter.ordertaking.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;
import com.sankuai.ng.waiter.ordertaking.utils.OrderDisplayUtils;

/**
 * 接单后订单条目ViewHolder
 *
 */
public class OdcedViewHolder extends OdcBaseViewHolder {

    TextView nameView;
    TextView statusView;
    TextView infoView;

    public OdcedViewHolder(@NonNull View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.odced_order_name);
        statusView = (TextView) itemView.findViewById(R.id.odced_order_status);
        infoView = (TextView) itemView.findViewById(R.id.odced_order_info);
    }

    public void bind(OdcOrderItem info) {
        if (info == null) {
            return;
        }

        // Actions 3 and 4 prefix the table name with the add-dish label, and actions 1 and 2 with
        // the accept label. Any other action shows the table name alone.
        if (info.getAction() == 3 || info.getAction() == 4) {
            nameView.setText("加菜-" + info.getTableName());
        } else if (info.getAction() == 1 || info.getAction() == 2) {
            nameView.setText("接单-" + info.getTableName());
        } else {
            nameView.setText(info.getTableName());
        }
        // A positive card id adds an 18 by 15 dp icon to the right of the name, with 5 dp padding.
        // The else branch clears it, so a reused holder does not keep a previous member's icon.
        if (info.getVipCardId() > 0) {
            //显示会员图标
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.nw_odc_member);
            drawable.setBounds(0, 0, ResourceUtils.getDimensionPixelSize(R.dimen.dp_18), ResourceUtils.getDimensionPixelSize(R.dimen.dp_15));
            nameView.setCompoundDrawables(null, null, drawable, null);
            nameView.setCompoundDrawablePadding(ResourceUtils.getDimensionPixelSize(R.dimen.dp_5));
        } else {
            nameView.setCompoundDrawables(null, null, null, null);
        }

        setStatus(info, statusView);

        // The summary resource receives the dish count and the amount formatted by
        // formatYuanBrief.
        String format = ResourceUtils.getString(R.string.nw_odc_order_info, info.getDishesCount(), OrderDisplayUtils.formatYuanBrief(info.getAmount()));
        infoView.setText(format);
    }

}
