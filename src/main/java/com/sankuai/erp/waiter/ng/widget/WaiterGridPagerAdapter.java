/*
 * Lays out adapter items as a paged grid of rows by columns. Each page is an inflated GridLayout
 * set to that grid size. Each item is added with a fixed share of the cell's measured size.
 * notifyDataSetChanged also notifies an optional listener after the base refresh.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.mobile.table.view.RecyclePagerAdapter;

public class WaiterGridPagerAdapter extends RecyclePagerAdapter {
    private int rows;
    private int columns;

    private DataChangeListener dataChangeListener = null;

    public WaiterGridPagerAdapter(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    public WaiterGridPagerAdapter(int rows, int columns, BaseAdapter adapter) {
        super(adapter);
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public void addItemView(ViewGroup cell, ViewGroup page, View content) {
        addCell(cell, (GridLayout) page, content);
    }

    // Number of items shown on one page of the grid.
    @Override
    public int getItemsPerPage() {
        // For example, 2 rows by 2 columns gives 4 items per page.
        return rows * columns;
    }

    /**
     * Integer division drops the remainder, so a cell measured at 805 by 601 with 4 columns and 2
     * rows gives items of 201 by 300. Both rows and columns must be nonzero.
     */
    public void addCell(ViewGroup cell, GridLayout page, View content) {
        int width = cell.getMeasuredWidth() / this.columns;
        int height = cell.getMeasuredHeight() / this.rows;

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        page.addView(content, layoutParams);
    }

    public GridLayout createPageLayout(RecyclePagerAdapter parent, Context context) {
        GridLayout pageLayout = (GridLayout) View.inflate(context, R.layout.nw_inner_gridlayout, null);
        pageLayout.setColumnCount(this.columns);
        pageLayout.setRowCount(this.rows);

        return pageLayout;
    }

    @Override
    public ViewGroup createPageContainer(RecyclePagerAdapter parent, Context context) {
        return createPageLayout(parent, context);
    }

    @Override
    public void notifyDataSetChanged() {
        // The base refresh runs first so that the listener sees the updated counts.
        super.notifyDataSetChanged();

        if (dataChangeListener != null) {
            dataChangeListener.onDataChanged();
        }
    }

    public void setDataChangeListener(DataChangeListener listener) {
        dataChangeListener = listener;
    }

    public interface DataChangeListener {
        void onDataChanged();
    }
}
