/*
 * Shows a flat list of TableItem rows as a grid of table cells under sticky area headers, with one
 * spacer footer after the last row. A click on a cell first goes to the item listener, and then
 * the header of that cell's area is recomputed. A click on a header's select-all flips every row
 * in that area. Each click ends by telling the change listener. The list is held by reference, so
 * the caller, the getters and the bulk selection methods all read and change the same flags.
 */
package com.sankuai.erp.waiter.ng.table.manager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.table.base.TableAdapter;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TableManagerAdapter extends TableAdapter<TableItemViewHolder> implements View.OnClickListener {


    public interface ItemClickListener {
        void onItemClick(TableItem tableItem);
    }

    public interface DataChangedListener {
        void onDataChanged();
    }

    private List<TableItem> tables;
    private DataChangedListener changeListener;
    private ItemClickListener itemClickListener;

    public TableManagerAdapter(List<TableItem> tableItems) {
        this.tables = tableItems;
    }

    public List<TableItem> getTables() {
        return tables;
    }

    public void setTables(List<TableItem> tables) {
        this.tables = tables;
    }

    /**
     * Fires once right away, so a new listener sees the current selection without waiting for a
     * click.
     */
    public void setChangeListener(DataChangedListener changeListener) {
        this.changeListener = changeListener;
        if (changeListener != null) {
            changeListener.onDataChanged();
        }
    }

    @Override
    public TableItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // 1: area header, 0: table cell, otherwise footer
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nw_adapter_table_manager_header, parent, false);
            // Only the select-all label gets the click listener, so tapping elsewhere on a header
            // does nothing.
            view.findViewById(R.id.tv_select_all).setOnClickListener(this);
        } else if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nw_adapter_table_manager_item, parent, false);
            view.setOnClickListener(this);
            // The height is the width times 1.25, so a 300 px cell is 375 px tall.
            view.setLayoutParams(new ViewGroup.LayoutParams(getItemWidth(), (int) (getWidthRatio() * getItemWidth())));
        } else {
            view = new View(parent.getContext());
            // A width of -1 is MATCH_PARENT, so the footer is a blank full-width strip dp_80 tall.
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) AppUtils.getResources().getDimension(R.dimen.dp_80)));
        }
        return new TableItemViewHolder(view, viewType);
    }

    /**
     * Splits the screen width, minus dp_20, into three columns and truncates the result: (1080 -
     * 40) / 3 = 346.67 becomes 346.
     */
    public int getItemWidth() {
        return (int) ((UiUtils.getScreenSize().width - AppUtils.getResources().getDimension(R.dimen.dp_20)) / 3.0F);
    }

    @Override
    public void onBindViewHolder(TableItemViewHolder holder, int position) {
        // The footer sits at tables.size(), so it falls out here and gets nothing bound.
        if (position < 0 || position > tables.size() - 1) {
            return;
        }
        holder.bind(tables.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // 2: footer, 1: area header, 0: table cell
        if (position >= tables.size()) {
            return 2;
        }
        TableItem tableItem = tables.get(position);
        return tableItem.isArea() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // add footer layout
        return tables.size() + 1;
    }

    /**
     * Counts the footer as sticky along with the headers and returns false on a null list.
     */
    @Override
    public boolean isStickyPosition(int position) {
        if (tables == null) {
            return false;
        }

        if (position >= tables.size()) {
            return true;
        }

        if (position < 0) {
            return false;
        }

        TableItem tableItem = tables.get(position);
        return tableItem.isArea();
    }

    /**
     * Lists only header positions, with no footer, in ascending order.
     */
    @Override
    public List<Integer> getStickyIndexes() {
        if (tables == null || tables.isEmpty()) {
            return CollectionUtils2.newArrayList();
        }

        List<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < tables.size(); i++) {
            if (tables.get(i).isArea()) {
                indexes.add(i);
            }
        }

        return indexes;
    }

    @Override
    public void onClick(View v) {
        // Clicks whose view has no TableItem tag skip the selection logic but still reach the
        // change listener below.
        if (v.getTag() != null && v.getTag() instanceof TableItem) {
            TableItem tableItem = (TableItem) v.getTag();
            // This holds the area id, which both toggle calls use to find the rows of the clicked
            // area.
            int tableId = tableItem.getAreaId();
            if (v.getId() == R.id.tv_select_all) { //全选
                toggleTableSelection(tableItem);
                // Rechecks the header after the flip, so its flag follows its cells.
                toggleAreaSelection(tableId);

            } else { //正常 点击事件
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(tableItem);
                }
                // Runs after the item listener, so the header picks up any checked change the
                // listener made.
                toggleAreaSelection(tableId);
            }
        }
        if (changeListener != null) {
            changeListener.onDataChanged();
        }
    }

    public double getWidthRatio() {
        return 1.25d;
    }

    /**
     * Recomputes rather than flips: the header ends up checked only if every cell with this area
     * id is checked, and an area with no cells counts as all checked. The refresh still happens
     * when no header matches.
     */
    public void toggleAreaSelection(int areaId) {
        if (CollectionUtils.isEmpty((Collection<?>) tables)) {
            return;
        }

        boolean isAllChecked = true;
        TableItem areaTable = null;
        for (TableItem item : tables) {
            if (item.getAreaId() != areaId) {
                continue;
            }

            if (item.isArea()) {
                areaTable = item;
            } else if (!item.isChecked()) {
                isAllChecked = false;
            }
        }
        if (areaTable != null) {
            areaTable.setAreaChecked(isAllChecked);
        }

        notifyDataSetChanged();
    }

    public void toggleTableSelection(TableItem areaItem) {
        if (areaItem == null) {
            return;
        }
        if (CollectionUtils.isEmpty((Collection<?>) tables)) {
            return;
        }
        // The old header state decides the new value for every row in the area, including the
        // header's own checked flag. For example, an unchecked header over three cells, two of
        // them checked, leaves all three checked and the header checked.
        boolean checked = areaItem.isAreaChecked();
        for (TableItem item : tables) {
            if (item.getAreaId() == areaItem.getAreaId()) {
                item.setChecked(!checked);
            }
        }
        areaItem.setAreaChecked(!checked);
        notifyDataSetChanged();
        String eventName;
        // A true old state means this click cleared the area, so the clear event is reported.
        if (checked) {
            eventName = "b_eco_54qsma7x_mc";
        } else {
            eventName = "b_eco_edarx7zy_mc";
        }
        AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), eventName, null, "c_eco_c20tht7n");
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Returns the ids of checked cells in list order, or a new empty list when there are no rows.
     */
    public List<Integer> getCheckedTableIds() {
        if (CollectionUtils.isEmpty((Collection<?>) tables)) {
            return CollectionUtils2.newArrayList();
        }
        List<Integer> list = new ArrayList<>();
        for (TableItem item : tables) {
            if (!item.isArea() && item.isChecked()) {
                list.add(item.getTableId());
            }
        }

        return list;
    }

    /**
     * An empty list counts as not all selected; otherwise every header must be areaChecked and
     * every cell checked.
     */
    public boolean isAllSelected() {
        if (CollectionUtils.isEmpty((Collection<?>) tables)) {
            return false;
        }
        for (TableItem item : tables) {
            if (item.isArea() && !item.isAreaChecked()) {
                return false;
            }
            if (!item.isArea() && !item.isChecked()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Sets the flags directly, without going through the toggles; an empty list returns before the
     * change listener runs.
     */
    public void setAllSelected(boolean value) {
        if (CollectionUtils.isEmpty((Collection<?>) tables)) {
            return;
        }
        for (TableItem item : tables) {
            if (item.isArea()) {
                item.setAreaChecked(value);
            } else {
                item.setChecked(value);
            }
        }
        notifyDataSetChanged();
        if (changeListener != null) {
            changeListener.onDataChanged();
        }
    }
}
