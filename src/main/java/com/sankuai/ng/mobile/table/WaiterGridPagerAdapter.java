/*
 * Lays the delegate adapter's items into pager pages, each a rows×columns GridLayout. The
 * RecyclePagerAdapter base calls createPageContainer to build each page and addItemView to place
 * each item. Cell sizes are derived from the measured size of the cell container.
 * notifyDataSetChanged also notifies an optional OnDataChangedListener.
 */
package com.sankuai.ng.mobile.table;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.mobile.table.view.RecyclePagerAdapter;

/**
 * desc: 网格页面数据适配
 *
 */
public class WaiterGridPagerAdapter extends RecyclePagerAdapter {
    private int rows;
    private int columns;

    private OnDataChangedListener listener = null;

    @Override
    protected void addItemView(ViewGroup flCellContainer, ViewGroup itemContainer, View itemView) {
        // The cast holds because createPageContainer always builds a GridLayout.
        GridLayout vgPageItem = (GridLayout) itemContainer;

        addCellView(flCellContainer, vgPageItem, itemView);
    }

    @Override
    protected ViewGroup createPageContainer(RecyclePagerAdapter adapter, Context context) {
        return createGridLayout(adapter, context);
    }

    public WaiterGridPagerAdapter(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    public WaiterGridPagerAdapter(int rows, int columns, BaseAdapter delegateAdapter) {
        super(delegateAdapter);
        this.rows = rows;
        this.columns = columns;
    }

    protected void addCellView(ViewGroup flCellContainer, GridLayout vgPageItem,
            View itemView) {
        // Example: an 800×600 container with 4 columns and 3 rows gives 200×200 cells. Integer
        // division drops any remainder, and a container that has not been measured yet gives 0×0
        // cells.
        int width = flCellContainer.getMeasuredWidth() / columns;
        int height = flCellContainer.getMeasuredHeight() / rows;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        vgPageItem.addView(itemView, layoutParams);
    }

    @Override
    protected int getItemsPerPage() {
        // Example: 3 rows × 4 columns means 12 items per page.
        return rows * columns;
    }

    protected GridLayout createGridLayout(RecyclePagerAdapter adapter, Context context) {
        // Inflated without a parent. Column and row counts are set right after from the
        // constructor values.
        GridLayout vgPageItem = (GridLayout) View.inflate(context, R.layout.nw_inner_gridlayout,
                null);
        vgPageItem.setColumnCount(columns);
        vgPageItem.setRowCount(rows);
        return vgPageItem;
    }

    @Override
    public void notifyDataSetChanged() {
        // The base update runs first, so the listener sees the new data.
        super.notifyDataSetChanged();

        if (listener != null) {
            listener.onDataChanged();
        }
    }

    public interface OnDataChangedListener {
        public void onDataChanged();
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }
}
