/*
 * Holds the views for one adapter row: either an area header (name plus a select-all text) or a
 * table cell (name plus a check box), chosen by the view type the adapter passes in. bind fills
 * them from a TableManagerItemVO and stores the item as a tag. The adapter's onClick reads that
 * tag back, so bind must run before any click is handled. The footer type looks up no views, and
 * bind does nothing for it.
 */
package com.sankuai.ng.mobile.table.managetable;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.table.common.bean.waitermanage.TableManagerItemVO;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.mobile.table.TableUtil;

public class TableManagerViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 0;
    private TextView areaNameView;
    private CheckedTextView selectedCheckBox;
    private TextView selectAllView;
    private TextView tableNameView;
    private int viewType;

    /**
     * Any view type other than 0 or 1 leaves all view fields null.
     */
    public TableManagerViewHolder(View view, int i) {
        super(view);
        this.viewType = i;
        if (i == 1) {
            this.areaNameView = (TextView) view.findViewById(R.id.tv_name);
            this.selectAllView = (TextView) view.findViewById(R.id.tv_select_all);
        } else if (i == 0) {
            this.tableNameView = (TextView) view.findViewById(R.id.tv_name);
            this.selectedCheckBox = (CheckedTextView) view.findViewById(R.id.check_box_selected);
        }
    }

    public void bind(TableManagerItemVO tableManagerItemVO) {
        if (tableManagerItemVO != null) {
            if (this.viewType == 0) {
                bindTableItem(tableManagerItemVO);
                // Table rows carry the tag on the whole row, because the adapter registers the
                // click listener on the row itself.
                this.itemView.setTag(tableManagerItemVO);
            } else if (this.viewType == 1) {
                this.areaNameView.setText(tableManagerItemVO.getAreaName());
                // Header rows carry the tag on the select-all view, the only header view with a
                // click listener.
                this.selectAllView.setTag(tableManagerItemVO);
                // The label shows the action a click would take: cancel when the area is fully
                // selected, select all otherwise.
                this.selectAllView.setText(tableManagerItemVO.isAreaSelectAll() ? R.string.nw_table_cancel_all_select : R.string.nw_table_area_all_select);
            }
        }
    }

    private void bindTableItem(TableManagerItemVO tableManagerItemVO) {
        this.tableNameView.setText(TableUtil.abbreviateTableName(tableManagerItemVO.getTableName()));
        // Both the text colour and the check box follow isSelected, so a selection change shows up
        // on the next notifyDataSetChanged.
        this.tableNameView.setTextColor(ResourceUtils.getColor(tableManagerItemVO.isSelected() ? R.color.nw_table_management_selection_selected : R.color.nw_table_management_selection_normal));
        this.selectedCheckBox.setChecked(tableManagerItemVO.isSelected());
    }
}
