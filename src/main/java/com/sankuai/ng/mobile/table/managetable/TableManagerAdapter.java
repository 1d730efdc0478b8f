/*
 * Shows waiter-managed tables in a RecyclerView as a flat list of area header rows and table rows,
 * followed by one extra footer spacer row. Selection state lives on the TableManagerItemVO objects
 * themselves. Clicks on a header's select-all view or on a table row reach onClick through the tag
 * that TableManagerViewHolder.bind sets. The adapter then changes that state, recomputes the area
 * header's select-all flag and tells the DataChangedListener. getSelectedTableIds and
 * isAllSelected read the same objects back when the caller needs the result.
 */
package com.sankuai.ng.mobile.table.managetable;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.table.common.bean.waitermanage.TableManagerItemVO;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ScreenUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.mobile.table.base.BaseTableAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Headers and tables are tied by areaId, not by position, so the select-all logic works whatever
 * order the list is in. Only getAreaPositions depends on positions.
 */
public class TableManagerAdapter extends BaseTableAdapter implements View.OnClickListener {
    /**
     * Held by reference. setItems replaces it without calling notifyDataSetChanged, so the caller
     * must refresh the view afterwards.
     */
    private List<TableManagerItemVO> items;
    private ItemClickListener itemClickListener;
    private DataChangedListener dataChangedListener;

    public static interface ItemClickListener {
        void onItemClick(TableManagerItemVO tableManagerItemVO);
    }

    public static interface DataChangedListener {
        void onDataChanged();
    }

    public TableManagerAdapter(List<TableManagerItemVO> list) {
        this.items = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindViewHolder((TableManagerViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createTableViewHolder(viewGroup, i);
    }

    public List<TableManagerItemVO> getItems() {
        return items;
    }

    public void setItems(List<TableManagerItemVO> list) {
        this.items = list;
    }

    /**
     * Fires the new listener at once, so it can sync with the current selection without waiting
     * for a click.
     */
    public void setDataChangedListener(DataChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
        DataChangedListener listener = this.dataChangedListener;
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    /**
     * View type 1 (header) and 0 (table) match the TableManagerViewHolder constants. Any other
     * type, which getItemViewType only returns for the last position, becomes a blank spacer.
     */
    public TableManagerViewHolder createTableViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        if (i == 1) {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nw_adapter_table_manager_header, viewGroup, false);
            // Only the select-all text is clickable in a header, and onClick tells it apart by its
            // id.
            inflate.findViewById(R.id.tv_select_all).setOnClickListener(this);
        } else if (i == 0) {
            inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nw_adapter_table_manager_item, viewGroup, false);
            inflate.setOnClickListener(this);
            // Each cell is getItemWidth() wide and 1.25 times as tall. For example, a 346 px width
            // gives (int) 432.5 = 432 px of height.
            inflate.setLayoutParams(new ViewGroup.LayoutParams(getItemWidth(), (int) (((double) getItemWidth()) * getItemWidthRatio())));
        } else {
            // Footer spacer at the end of the list
            View view = new View(viewGroup.getContext());
            // -1 is MATCH_PARENT, so the spacer spans the full width at a height of dp_80.
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, (int) ResourceUtils.getResources().getDimension(R.dimen.dp_80)));
            inflate = view;
        }
        return new TableManagerViewHolder(inflate, i);
    }

    protected double getItemWidthRatio() {
        return 1.25d;
    }

    /**
     * Splits the screen width, less dp_20, into three columns and truncates. For example, with a
     * 1080 px screen and dp_20 at 40 px, (1080 - 40) / 3 = 346.67, which gives 346.
     */
    protected int getItemWidth() {
        return (int) ((((float) ScreenUtils.getScreenSize().width) - ResourceUtils.getResources().getDimension(R.dimen.dp_20)) / 3.0f);
    }

    public void bindViewHolder(TableManagerViewHolder tableManagerViewHolder, int i) {
        // The footer position equals items.size(), so it fails this check and is never bound.
        if (i >= 0 && i < this.items.size()) {
            tableManagerViewHolder.bind(this.items.get(i));
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Any position past the data is the footer (type 2).
        if (i >= this.items.size()) {
            return 2;
        }
        return this.items.get(i).isArea() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer spacer.
        return this.items.size() + 1;
    }

    @Override
    public boolean isAreaPosition(int i) {
        if (this.items != null) {
            // The footer counts as an area position, just like real headers.
            if (i >= this.items.size() || (i >= 0 && this.items.get(i).isArea())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean isPinnedPosition(int i) {
        return false;
    }

    @Override
    public List<Integer> getAreaPositions() {
        ArrayList arrayList = new ArrayList();
        if (this.items != null && !this.items.isEmpty()) {
            for (int i = 0; i < this.items.size(); i++) {
                if (this.items.get(i).isArea()) {
                    arrayList.add(Integer.valueOf(i));
                }
            }
        }
        return arrayList;
    }

    @Override
    public void onClick(View view) {
        // Only views that bind() tagged with an item take part. Any other click skips straight to
        // the data-changed callback.
        if (view.getTag() != null && view.getTag() instanceof TableManagerItemVO) {
            int areaId = ((TableManagerItemVO) view.getTag()).getAreaId();
            if (view.getId() == R.id.tv_select_all) {
                toggleAreaSelection((TableManagerItemVO) view.getTag());
                // Recomputes the flag that toggleAreaSelection just set, so it ends up matching
                // the tables' actual state.
                updateAreaSelectAll(areaId);
            } else {
                ItemClickListener listener = this.itemClickListener;
                if (listener != null) {
                    listener.onItemClick((TableManagerItemVO) view.getTag());
                }
                // Runs after the listener, so any change the listener makes to the item's
                // selection is counted in the area's flag.
                updateAreaSelectAll(areaId);
            }
        }
        // Fires after every click, tagged or not.
        DataChangedListener listener = this.dataChangedListener;
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    /**
     * Finds the header for area i and sets its select-all flag to true only when no table of that
     * area is unselected. An area with no tables gets true. The view is refreshed whenever the
     * list is non-empty, even if no header matches.
     */
    public void updateAreaSelectAll(int i) {
        boolean selectAll;
        if (!CollectionUtils2.isEmpty(this.items)) {
            TableManagerItemVO tableManagerItemVO = null;
            boolean hasUnselected = false;
            for (TableManagerItemVO item : this.items) {
                if (item.getAreaId() == i) {
                    if (item.isArea()) {
                        tableManagerItemVO = item;
                    } else if (!item.isSelected()) {
                        hasUnselected = true;
                    }
                }
            }
            if (tableManagerItemVO != null) {
                if (hasUnselected) {
                    selectAll = false;
                } else {
                    selectAll = true;
                }
                tableManagerItemVO.setAreaSelectAll(selectAll);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Flips a whole area. If the header currently says all are selected, every item of that area
     * is deselected, otherwise every one is selected. The header item itself also gets
     * setSelected, because it shares the areaId.
     */
    public void toggleAreaSelection(TableManagerItemVO tableManagerItemVO) {
        if (tableManagerItemVO != null && !CollectionUtils2.isEmpty(this.items)) {
            boolean isAreaSelectAll = tableManagerItemVO.isAreaSelectAll();
            for (TableManagerItemVO item : this.items) {
                if (item.getAreaId() == tableManagerItemVO.getAreaId()) {
                    item.setSelected(!isAreaSelectAll);
                }
            }
            boolean selectAll = true;
            if (isAreaSelectAll) {
                selectAll = false;
            }
            // The flag ends up as the inverse of what it was before the toggle.
            tableManagerItemVO.setAreaSelectAll(selectAll);
            notifyDataSetChanged();
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public List<Integer> getSelectedTableIds() {
        ArrayList arrayList = new ArrayList();
        if (!CollectionUtils2.isEmpty(this.items)) {
            for (TableManagerItemVO tableManagerItemVO : this.items) {
                if (!tableManagerItemVO.isArea() && tableManagerItemVO.isSelected()) {
                    arrayList.add(Integer.valueOf(tableManagerItemVO.getTableId()));
                }
            }
        }
        return arrayList;
    }

    /**
     * True only if every header has its select-all flag set and every table is selected. An empty
     * list gives false.
     */
    public boolean isAllSelected() {
        if (!CollectionUtils2.isEmpty(this.items)) {
            for (TableManagerItemVO tableManagerItemVO : this.items) {
                if (!tableManagerItemVO.isArea() || tableManagerItemVO.isAreaSelectAll()) {
                    if (!tableManagerItemVO.isArea() && !tableManagerItemVO.isSelected()) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Sets headers' select-all flags and tables' selection to the same value. On an empty list
     * nothing happens, and no callback fires.
     */
    public void selectAll(boolean selected) {
        if (!CollectionUtils2.isEmpty(this.items)) {
            for (TableManagerItemVO tableManagerItemVO : this.items) {
                if (tableManagerItemVO.isArea()) {
                    tableManagerItemVO.setAreaSelectAll(selected);
                } else {
                    tableManagerItemVO.setSelected(selected);
                }
            }
            notifyDataSetChanged();
            DataChangedListener listener = this.dataChangedListener;
            if (listener != null) {
                listener.onDataChanged();
            }
        }
    }
}
