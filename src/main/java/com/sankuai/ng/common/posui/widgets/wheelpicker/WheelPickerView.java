/*
 * Shows one WheelView column per DataSource level, side by side, and keeps them chained. Each
 * column holds the column to its right; when its selection changes or it is reloaded, it fetches
 * that column's items for the path chosen so far. setDataSourceWithFocus builds or reuses the
 * column layouts and loads the root items into the first column, which starts the cascade. The
 * last column reports the full selection to the listener. Until columns exist, setCurrentSelected
 * throws and getCurrentSelected returns an empty list.
 */
package com.sankuai.ng.common.posui.widgets.wheelpicker;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.posui.widgets.wheelpicker.wheelview.OnWheelChangedListener;
import com.sankuai.ng.common.posui.widgets.wheelpicker.wheelview.WheelView;
import com.sankuai.ng.common.posui.widgets.wheelpicker.wheelview.adapter.ListWheelAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;

/**
 * 多级滚轮数据选择器
 */
public class WheelPickerView<V extends WheelPickerView.PickerItem> extends LinearLayout {

    private DataSource<V> dataSource;
    /**
     * Index 0 is the leftmost column; each holder's column links to the holder after it.
     */
    private LinkedList<ColumnHolder> columns;

    private OnSelectedChangeListener<V> listener;

    public WheelPickerView(Context context) {
        this(context, null);
    }

    public WheelPickerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setDataSource(DataSource<V> dataProvider) {
        setDataSourceWithFocus(dataProvider);
    }

    /**
     * 设置数据源
     *
     * @param dataProvider  数据源
     * @param selectedIndex 初始选中的数据位置，注：此参数长度应该为 数据源深度层级
     */
    public void setDataSourceWithFocus(DataSource<V> dataProvider, int... selectedIndex) {
        this.dataSource = dataProvider;
        // A null source or a depth of zero or less returns without building columns. The source is
        // stored before these checks.
        if (this.dataSource == null || this.dataSource.getDepth() <= 0) {
            return;
        }
        // No indexes means every column starts at its first entry; a count different from the
        // depth returns silently.
        if (selectedIndex == null || selectedIndex.length == 0) {
            selectedIndex = new int[this.dataSource.getDepth()];
        } else if (selectedIndex.length != this.dataSource.getDepth()) {
            return;
        }

        resetColumns();

        columns = new LinkedList<>();
        int depth = this.dataSource.getDepth();
        // Built from the last column backwards, so each new column can link to the one already at
        // the front of the list. addFirst then leaves the list in left-to-right order.
        for (int i = depth - 1; i >= 0; i--) {
            ColumnHolder holder = new ColumnHolder();
            // An existing child at this position is reused, which requires it to be a
            // LinearLayout; otherwise a new single-wheel layout is inflated.
            LinearLayout layout = (LinearLayout) getChildAt(i);
            if (layout != null) {
                holder.layout = layout;
            } else {
                holder.layout = (LinearLayout) inflate(getContext(), R.layout.posui_single_wheel_picker_layout, null);
            }
            LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            // Equal weights split the width evenly; every column but the last gets a right gap.
            params.rightMargin = (i == depth - 1) ? 0 : getResources().getDimensionPixelSize(R.dimen.xn9);
            holder.layout.setLayoutParams(params);
            holder.wheelView = holder.layout.findViewById(R.id.wheel);
            holder.column = new WheelColumn(holder.layout, holder.wheelView, i, (i == depth - 1) ? null : columns.getFirst().column,
                    selectedIndex[i]);
            columns.addFirst(holder);
        }

        for (int i = 0; i < columns.size(); i++) {
            ColumnHolder holder = columns.get(i);
            if (holder.layout.getParent() == null) {
                this.addView(holder.layout, i);
            }
        }

        //去除多余的view
        while (this.getChildCount() > columns.size()) {
            // Trims from the end: going from four levels to two drops the last two children.
            this.removeViewAt(this.getChildCount() - 1);
        }

        // Loading the leftmost column is what fills the others, since updateItems passes each
        // chosen path on to the next column.
        columns.getFirst().column.updateItems(dataSource.getRootItems(), null);
    }

    /**
     * 设置当前选中的数据
     */
    public void setCurrentSelected(int... selectedIndex) {
        if (columns == null) {
            throw new IllegalStateException("请先填充数据");
        }

        if (selectedIndex == null || selectedIndex.length != columns.size()) {
            throw new IllegalArgumentException("参数长度不于数据组数不同");
        }

        for (int i = 0; i < selectedIndex.length; i++) {
            // The stored indexes are applied by the reload below, clamped to each column's size,
            // then reset to 0.
            columns.get(i).column.selectedIndex = selectedIndex[i];
        }

        columns.getFirst().column.updateItems(dataSource.getRootItems(), null);
    }

    /**
     * 移除各列的滚动监听
     */
    private void resetColumns() {
        if (columns != null) {
            for (ColumnHolder holder : columns) {
                holder.column.clearAdapter();
            }
        }
    }


    public void setOnSelectedChangeListener(OnSelectedChangeListener<V> listener) {
        this.listener = listener;
    }

    private void notifySelectionChanged() {
        if (listener != null) {
            listener.onSelectionChanged(getCurrentSelected());
        }
    }

    /**
     * 获取选中的数据
     *
     * @return 当前选中的数据
     */
    public ArrayList<V> getCurrentSelected() {
        // One entry per column, left to right. A column without an adapter contributes null.
        ArrayList<V> result = new ArrayList<>();

        if (!com.sankuai.ng.commonutils.CollectionUtils.isEmpty((Collection) columns)) {
            for (int i = 0; i < columns.size(); i++) {
                result.add(columns.get(i).column.getSelectedItem());
            }
        }

        return result;
    }

    public interface OnSelectedChangeListener<V> {
        /**
         * 数据选择发生变化时进行回调（每个小格发生变化时会触发多次该回调）
         *
         * @param selected 当前选择的数据
         */
        void onSelectionChanged(ArrayList<V> selected);
    }

    public interface PickerItem {
        String getLabel();

        String getText();
    }

    public interface DataSource<V> {

        ArrayList<V> getRootItems();

        ArrayList<V> getChildItems(V root);

        ArrayList<V> getChildItems(V root, V parent);

        ArrayList<V> getChildItems(V root, V parent, V child);

        int getDepth();
    }

    private class WheelColumn {

        private int depth;
        /**
         * Index to show on the next load only. updateItems resets it to 0 after use, so reloads
         * triggered by columns to the left start at the first entry.
         */
        private int selectedIndex;

        private boolean singleItemHidden = false;
        private LinearLayout layout;
        private WheelView wheelView;
        /**
         * Despite its name, this is the column to the right, whose items depend on this column's
         * selection; it is null for the last column.
         */
        private WheelColumn parentColumn;
        private ListWheelAdapter<V> adapter;

        /**
         * Holds the selected values of the columns to the left, not this column's own entries,
         * which live in the adapter.
         */
        private ArrayList<V> items = new ArrayList<>();

        WheelColumn(LinearLayout wheelLayout,
                    WheelView wheelView, int depth,
                    WheelColumn parent,
                    int selectIndex,
                    boolean hidden) {
            layout = wheelLayout;
            this.wheelView = wheelView;
            this.depth = depth;
            parentColumn = parent;
            selectedIndex = selectIndex;
            this.wheelView.setCyclic(false);
            this.wheelView.addChangingListener(new OnWheelChangedListener<V>() {
                @Override
                public void onChanged(WheelView wheel, V oldValue, V newValue) {
                    // The path is the left-hand selections plus the new value. In a date picker
                    // the month column passes year and month, and the day column receives
                    // getChildItems(year, month).
                    if (parentColumn != null) {
                        ArrayList<V> currentItems = new ArrayList<>(items);
                        currentItems.add(newValue);
                        parentColumn.updateItems(fetchChildItems(currentItems), currentItems);
                    } else {
                        notifySelectionChanged();
                    }
                }
            });
            this.wheelView.setVisibleItems(5);
            singleItemHidden = hidden;
        }

        WheelColumn(LinearLayout wheelLayout, WheelView wheelView, int depth, WheelColumn parent, int selectIndex) {
            this(wheelLayout, wheelView, depth, parent, selectIndex, false);
        }

        void updateItems(ArrayList<V> items, ArrayList<V> parent) {
            this.items.clear();
            if (!com.sankuai.ng.commonutils.CollectionUtils.isEmpty((Collection<V>) parent)) {
                this.items.addAll(parent);
            }
            // Read before the new adapter is set, to tell whether the wheel already sat at the
            // index being loaded.
            int currentIndex = wheelView.getCurrentItem();
            int reloadIndex = selectedIndex;
            if (com.sankuai.ng.commonutils.CollectionUtils.isEmpty((Collection<V>) items) || (singleItemHidden && items.size() == 1)) {
                layout.setVisibility(INVISIBLE);
                adapter = null;
            } else {
                adapter = new ListWheelAdapter<V>(getContext(), items) {
                    @Override
                    public String getItemText(V item) {
                        return item.getLabel();
                    }
                };
                // Clamp into range: index 7 with 5 entries becomes 4, and a negative index becomes
                // 0.
                if (selectedIndex < 0) {
                    selectedIndex = 0;
                }
                if (selectedIndex >= items.size()) {
                    selectedIndex = items.size() - 1;
                }
                reloadIndex = selectedIndex;
                adapter.setCurrentPosition(selectedIndex);
                wheelView.setViewAdapter(adapter);
                wheelView.setCurrentItem(selectedIndex);
                // Consumed, so the requested focus applies to this load only.
                selectedIndex = 0;
            }

            // The next column is refreshed here only when the wheel already sat at the loaded
            // index, or no adapter was built, and the new items are non-empty with a non-null
            // first entry. Otherwise this method leaves the next column unchanged. The last column
            // instead notifies the listener on every load.
            if (parentColumn != null && (reloadIndex == currentIndex || adapter == null) && !com.sankuai.ng.commonutils.CollectionUtils.isEmpty((Collection<V>) items) && items.get(0) != null) {
                ArrayList<V> currentItems = new ArrayList<>(this.items);
                currentItems.add(items.get(reloadIndex));
                parentColumn.updateItems(fetchChildItems(currentItems), currentItems);
            } else if (parentColumn == null) {
                notifySelectionChanged();
            }
            layout.setVisibility(adapter == null ? INVISIBLE : VISIBLE);
        }

        V getSelectedItem() {
            return adapter != null ? adapter.getCurrentItem() : null;
        }

        private ArrayList<V> fetchChildItems(ArrayList<V> path) {
            ArrayList<V> currentItems = null;
            // The column's own index picks the overload and equals the path length minus one. From
            // the fourth column on, an empty list comes back, so a fifth column gets no entries
            // and stays hidden.
            switch (depth) {
                case 0:
                    currentItems = dataSource.getChildItems(path.get(0));
                    break;
                case 1:
                    currentItems = dataSource.getChildItems(path.get(0), path.get(1));
                    break;
                case 2:
                    currentItems = dataSource.getChildItems(path.get(0), path.get(1), path.get(2));
                    break;
                default:
                    currentItems = new ArrayList<>();
                    break;
            }
            return currentItems;
        }

        void clearAdapter() {
            wheelView.removeChangingListener((OnWheelChangedListener) null);
        }
    }

    private class ColumnHolder {
        LinearLayout layout;
        WheelView wheelView;
        WheelColumn column;
    }
}
