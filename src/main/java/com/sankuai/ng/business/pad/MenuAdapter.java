/*
 * RecyclerView adapter for the user center menu. Each PadItemInfo fills one row with its label, an
 * icon and a message dot.
 */
package com.sankuai.ng.business.pad;

import android.support.annotation.Nullable;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.pad.beans.PadItemInfo;
import com.sankuai.ng.common.widget.mobile.view.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.ng.common.widget.mobile.view.recyclerviewadapter.BaseViewHolder;

import java.util.List;

public class MenuAdapter extends BaseQuickAdapter<PadItemInfo, BaseViewHolder> {

    public MenuAdapter(@Nullable List<PadItemInfo> data) {
        super(R.layout.usercenter_navigation_menu_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PadItemInfo item) {
        if (item != null) {
            helper.setText(R.id.menu_name, item.getLabel());
            // getIndex is used as a drawable resource id, so it must hold a valid resource.
            helper.setImageResource(R.id.menu_icon, item.getIndex());
            // Visibility is set in both branches, so a recycled row never keeps the dot from its
            // previous item.
            if (item.getEnabled()) {
                helper.setVisible(R.id.menu_message_dot, true);
            } else {
                helper.setVisible(R.id.menu_message_dot, false);
            }
        }
    }
}
