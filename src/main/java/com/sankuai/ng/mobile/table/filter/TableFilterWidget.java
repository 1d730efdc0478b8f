/*
 * Vertical list of status filter rows, where each row shows a label, a colored marker and a table
 * count, and one row is selected at a time. initFilterItems fills the filter values and rebuilds
 * the rows. bindItem sets each row's fixed look and tags the row with its value, and updateItems
 * later redraws selection and counts from that tag. A row click goes through
 * FilterItemClickListener to selectItem, which stores the value and notifies the listener; the
 * listener reads it back with getSelectedValue.
 */
package com.sankuai.ng.mobile.table.filter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class TableFilterWidget extends LinearLayout {
    /**
     * Row order follows this list. It stays empty until initFilterItems runs, so the constructors
     * build no rows.
     */
    private final List<Integer> filterValues = new ArrayList<>();   //筛选条件
    private FilterChangeListener listener;                          //条件改变监听器
    /**
     * Keyed by filter value; a value with no entry shows a count of 0.
     */
    private final SparseIntArray counts = new SparseIntArray();     //统计数量
    private int selectedValue = TableFilter.ALL;                    //选中的筛选条件

    public interface FilterChangeListener {

        /**
         * 筛选条件改变监听器
         */
        void onFilterChanged();
    }


    public TableFilterWidget(Context context) {
        super(context);
        initViews(context);
    }

    public TableFilterWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TableFilterWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    public void setListener(FilterChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 设置各个筛选项的数量
     *
     * @param counts 各筛选项的数量
     */
    public synchronized void setCounts(SparseIntArray counts) {
        // The entries are copied into this widget's own array, so later changes to the caller's
        // array do not show until the next call.
        this.counts.clear();
        for (int i = 0; i < counts.size(); i++) {
            this.counts.put(counts.keyAt(i), counts.valueAt(i));
        }
        updateItems();
    }

    /**
     * Builds the rows in a fixed order, with PAY last and only when needPayStatus is true. Calling
     * it again replaces all rows but keeps the current selection and counts; a selected value with
     * no row leaves every row unselected.
     */
    public void initFilterItems(boolean needPayStatus) {
        filterValues.clear();
        filterValues.add(TableFilter.ALL);
        filterValues.add(TableFilter.FREE);
        filterValues.add(TableFilter.OPEN);
        filterValues.add(TableFilter.ORDER);
        filterValues.add(TableFilter.PREPAY);
        if (needPayStatus) {
            filterValues.add(TableFilter.PAY);
        }

        initViews(getContext());
    }


    /**
     * 重置列表
     */
    public void reset() {
        // The listener runs before the rows are redrawn, but the selection is already ALL when it
        // runs.
        counts.clear();
        selectedValue = TableFilter.ALL;
        if (listener != null) {
            listener.onFilterChanged();
        }
        updateItems();
    }

    public void setEnable(boolean enable) {
        // Hiding or showing also drops the counts and the selection, and fires onFilterChanged
        // either way.
        this.setVisibility(enable ? VISIBLE : GONE);
        reset();
    }

    private void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // removeAllViews makes every call a full rebuild. Each inflated row is bound immediately,
        // so its tag holds the filter value that updateItems reads.
        removeAllViews();
        View itemView;
        for (Integer filterValue : filterValues) {
            itemView = inflater.inflate(R.layout.nw_layout_view_table_filter_item, this, false);
            addView(itemView);
            bindItem(itemView, filterValue);
        }
        updateItems();
    }

    @Override
    protected void onDetachedFromWindow() {
        // After detaching, the list is emptied and the listener dropped, while the rows stay. A
        // later initFilterItems rebuilds the rows, and setListener must be called again for
        // changes to be reported.
        super.onDetachedFromWindow();
        listener = null;
        filterValues.clear();
    }


    private void updateItems() {
        View itemView;
        int count = getChildCount();
        // Each row's value comes from its tag, and the cast unboxes the Integer stored in
        // bindItem.
        for (int i = 0; i < count; i++) {
            itemView = getChildAt(i);
            if (itemView != null) {
                updateItem(itemView, (int) itemView.getTag());
            }
        }
    }

    /**
     * 更新子项
     * 根据选中情况，设置相应的颜色或加粗显示
     *
     * @param itemView 子项布局
     * @param value    子项筛选值
     */
    public void updateItem(View itemView, int value) {
        // Only the row whose value equals selectedValue is highlighted: its background is shown,
        // its text is bold, and label and count take the status color.
        boolean selected = selectedValue == value;
        View backgroundView = itemView.findViewById(R.id.view_background);
        if (selected) {
            backgroundView.setVisibility(VISIBLE);
        } else {
            backgroundView.setVisibility(GONE);
        }
        TextView countView = itemView.findViewById(R.id.tv_count);
        TextView statusView = itemView.findViewById(R.id.tv_status);
        countView.setText(formatCount(counts.get(value, 0)));

        if (selected) {
            statusView.setTypeface(null, Typeface.BOLD);
            countView.setTypeface(null, Typeface.BOLD);
            statusView.setTextColor(statusColor(value));
            countView.setTextColor(statusColor(value));
        } else {
            statusView.setTypeface(null, Typeface.NORMAL);
            countView.setTypeface(null, Typeface.NORMAL);
            statusView.setTextColor(getResources().getColor(R.color.NcContentColor));
            countView.setTextColor(getResources().getColor(R.color.NcContentColor));
        }
    }

    /**
     * 绑定子项
     *
     * @param itemView 子项布局
     * @param value    子项筛选值
     */
    public void bindItem(View itemView, int value) {
        // Sets everything that does not change with selection: the highlight background, the
        // status marker, the label, a zero count and the click handler. The value is stored as the
        // row tag for updateItems.
        View view = itemView.findViewById(R.id.view_background);
        view.setBackground(createSolidDrawable(getResources().getColor(R.color.NcSelectedColor),
                getResources().getDimension(R.dimen.dp_1)));
        TextView countView = itemView.findViewById(R.id.tv_count);
        TextView statusView = itemView.findViewById(R.id.tv_status);
        view = itemView.findViewById(R.id.iv_status);
        view.setBackground(getItemBorder(value));
        statusView.setTextColor(getResources().getColor(R.color.NcContentColor));
        statusView.setText(statusLabel(value));
        countView.setTextColor(getResources().getColor(R.color.NcContentColor));
        countView.setText(formatCount(0));
        itemView.setTag(value);
        itemView.setOnClickListener(new FilterItemClickListener(this, value));
    }

    void onItemClicked(int value, View view) {
        selectItem(value);
    }


    /**
     * Counts above 5999 collapse to a fixed label, so 6000 shows "(5999+)" while 5999 shows
     * "(5999)".
     */
    private String formatCount(int count) {
        if (count > 5999) {
            return "(5999+)";
        }
        return String.format("(%s)", count);
    }

    /**
     * Unknown values get an empty label.
     */
    private String statusLabel(int value) {
        switch (value) {
            case TableFilter.ALL:
                return "全部";
            case TableFilter.FREE:
                return "空台";
            case TableFilter.OPEN:
                return "待下单";
            case TableFilter.ORDER:
                return "待结账";
            case TableFilter.PAY:
                return "待清台";
            case TableFilter.PREPAY:
                return "已预结";
            default:
                // do nothing
        }
        return "";
    }

    /**
     * FREE gets a white fill with a thin NcRectLineColor outline, and every other value gets a
     * solid fill in its status color. The dp_1 dimension is used as the corner radius.
     */
    private Drawable getItemBorder(int value) {
        float border = getResources().getDimension(R.dimen.dp_1);
        if (value == TableFilter.FREE) {
            return createStrokeDrawable(ResourceUtils.getColor(R.color.NcRectLineColor), border);
        } else {
            return createSolidDrawable(statusColor(value), border);
        }
    }

    private void selectItem(int value) {
        // The selection is stored and drawn before the listener runs, so getSelectedValue already
        // returns the new value inside onFilterChanged.
        selectedValue = value;
        updateItems();
        if (listener != null) {
            listener.onFilterChanged();
        }
    }

    private int statusColor(int value) {
        // FREE and ALL share the plain content color; an unknown value returns 0, a fully
        // transparent color int.
        switch (value) {
            case TableFilter.FREE:
            case TableFilter.ALL:
                return getResources().getColor(R.color.NcContentColor);
            case TableFilter.OPEN:
                return getResources().getColor(R.color.NcTableGreenDark);
            case TableFilter.ORDER:
                return getResources().getColor(R.color.NcTableRedDark);
            case TableFilter.PREPAY:
                return getResources().getColor(R.color.NcTableOrangeDark);
            case TableFilter.PAY:
                return getResources().getColor(R.color.NcTableBlueDark);
            default:
                // do nothing
        }
        return 0;
    }


    /**
     * radius is the corner radius; the stroke width comes from dp_half_1.
     */
    private Drawable createStrokeDrawable(@ColorInt int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFFFFFFF);
        drawable.setStroke((int) getResources().getDimension(R.dimen.dp_half_1), color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    private Drawable createSolidDrawable(@ColorInt int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }


    public int getSelectedValue() {
        // A stored 0 is reported as ALL.
        return selectedValue == 0 ? TableFilter.ALL : selectedValue;
    }
}
