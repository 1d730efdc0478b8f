/*
 * A vertical list of table-status filter rows, each with a label, a colored marker and a count,
 * where tapping a row makes it the single selected status. loadTypes fills the status list and
 * rebuilds the rows through initViews and bindItemView, giving each row a TableFilterClickListener
 * whose clicks return through onItemClick to selectType. refreshAll re-renders selectedType and
 * selectedCounts into every row binding, and the listener is told after each selection or reset.
 * Rows exist only after loadTypes, because constructors run initViews on an empty list and
 * detaching clears everything.
 */
package com.sankuai.erp.waiter.ng.table.filter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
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

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.databinding.TableFilterItemBinding;

import java.util.ArrayList;
import java.util.List;

public class TableFilterWidget extends LinearLayout {

    /**
     * Status codes in display order; empty until loadTypes and after detach, so no rows are built
     * then.
     */
    private List<Integer> itemIds = new ArrayList<>();

    /**
     * One binding per itemIds entry, in the same order; refreshAll walks these.
     */
    private List<TableFilterItemBinding> filterItems = new ArrayList<>();

    /**
     * Counts keyed by status code; a status with no entry shows (0).
     */
    private SparseIntArray selectedCounts = new SparseIntArray();

    /**
     * Highlighted status; starts at, and reset returns to, 62, the row labelled 全部.
     */
    private int selectedType = 62;

    private OnFilterChangeListener listener;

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

    public void setListener(OnFilterChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Copies each pair instead of keeping the caller's array, then redraws all rows.
     */
    public synchronized void setCounts(SparseIntArray counts) {
        selectedCounts.clear();
        for (int i = 0; i < counts.size(); i++) {
            selectedCounts.put(counts.keyAt(i), counts.valueAt(i));
        }
        refreshAll();
    }

    /**
     * Order is 62, 2, 4, 8, 32, with 16 appended last only when addTransferFilter is true; the
     * rebuild keeps selectedType and selectedCounts.
     */
    public synchronized void loadTypes(boolean addTransferFilter) {
        itemIds.clear();
        itemIds.add(62);
        itemIds.add(2);
        itemIds.add(4);
        itemIds.add(8);
        itemIds.add(32);
        if (addTransferFilter) {
            itemIds.add(16);
        }
        initViews(getContext());
    }

    /**
     * 重置过滤器选项 (全部)
     */
    public void reset() {
        selectedCounts.clear();
        selectedType = 62;
        // The listener runs after state is reset but before rows are redrawn, so getSelectedType
        // already returns 62 inside it.
        if (listener != null) {
            listener.onFilterChanged();
        }
        refreshAll();
    }

    /**
     * Showing or hiding always also resets selection and counts and notifies the listener.
     */
    public void setEnable(boolean tableStatusEnable){
        setVisibility(tableStatusEnable ? View.VISIBLE : View.GONE);
        reset();
    }

    private void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Clearing views and bindings together keeps filterItems aligned with the child rows when
        // loadTypes calls this again.
        removeAllViews();
        filterItems.clear();
        for (Integer status : itemIds) {
            // attachToRoot is true, so each row is added as a child in itemIds order.
            TableFilterItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.nw_layout_view_table_filter_item, this, true);
            bindItemView(binding, status);
            filterItems.add(binding);
        }

        refreshAll();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A reattached widget shows no rows until loadTypes is called again.
        listener = null;
        filterItems.clear();
        itemIds.clear();
    }

    private void refreshAll() {
        for (TableFilterItemBinding binding : filterItems) {
            updateItemView(binding, binding.getStatus());
        }
    }

    public void updateItemView(TableFilterItemBinding binding, int status) {
        // Selected only on an exact match with selectedType; the selected row gets bold text in
        // its type color, the others normal text in NcContentColor.
        boolean selected = selectedType == status;
        binding.setVisible(selected);

        binding.setText(formatCount(selectedCounts.get(status, 0)));
        if (selected) {
            binding.tvStatus.setTypeface(null, Typeface.BOLD);
            binding.tvContent.setTypeface(null, Typeface.BOLD);
            binding.tvStatus.setTextColor(getColorForType(status));
            binding.tvContent.setTextColor(getColorForType(status));
        } else {
            binding.tvStatus.setTypeface(null, Typeface.NORMAL);
            binding.tvContent.setTypeface(null, Typeface.NORMAL);
            binding.tvStatus.setTextColor(getResources().getColor(R.color.NcContentColor));
            binding.tvContent.setTextColor(getResources().getColor(R.color.NcContentColor));
        }
    }

    public void bindItemView(final TableFilterItemBinding binding, final int status) {
        binding.viewDivider.setBackground(createSolidBackground(getResources().getColor(R.color.NcSelectedColor), getResources().getDimension(R.dimen.dp_1)));
        binding.ivStatus.setBackground(createBackgroundForType(status));
        binding.tvStatus.setTextColor(getResources().getColor(R.color.NcContentColor));
        binding.tvStatus.setText(labelForType(status));
        binding.tvContent.setTextColor(getResources().getColor(R.color.NcContentColor));
        binding.tvContent.setText(formatCount(0));
        binding.setStatus(status);
        // The click listener carries the status code, not a list index, so onItemClick receives
        // the status directly.
        binding.getRoot().setOnClickListener(new TableFilterClickListener(this, status));
    }

    public final void onItemClick(int status, View v) {
        selectType(status);
    }

    /**
     * Caps the shown value: 6000 gives (5999+), 5999 gives (5999).
     */
    private String formatCount(int count) {
        if (count > 5999) {
            return "(5999+)";
        } else {
            return String.format("(%s)", count);
        }
    }

    private Drawable createBackgroundForType(int type) {
        // Status 2 gets a white box with a thin NcRectLineColor outline; every other status gets a
        // box filled with its getColorForType color.
        if (type == 2) {
            return createStrokeBackground(AppUtils.getColor(R.color.NcRectLineColor), getResources().getDimension(R.dimen.dp_1));
        } else {
            return createSolidBackground(getColorForType(type), getResources().getDimension(R.dimen.dp_1));
        }
    }

    private void selectType(int type) {
        // Set before redrawing and notifying so the listener reads the new value; clicking the
        // selected row again still notifies.
        selectedType = type;
        refreshAll();
        if (listener != null) {
            listener.onFilterChanged();
        }
    }

    @ColorInt
    private int getColorForType(int type) {
        switch (type) {
            case 62: {
                return getResources().getColor(R.color.NcContentColor);
            }
            case 2: {
                return getResources().getColor(R.color.NcContentColor);
            }
            case 4: {
                return getResources().getColor(R.color.NcTableGreenDark);
            }
            case 8: {
                return getResources().getColor(R.color.NcTableRedDark);
            }
            case 16: {
                return getResources().getColor(R.color.NcTableBlueDark);
            }
            case 32: {
                return getResources().getColor(R.color.NcTableOrangeDark);
            }
            default: {
                // Unknown statuses get 0, a fully transparent color.
                return 0;
            }
        }
    }

    private Drawable createStrokeBackground(@ColorInt int color, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setStroke((int) getResources().getDimension(R.dimen.dp_half_1), color);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    private Drawable createSolidBackground(@ColorInt int color, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }

    public int getSelectedType() {
        // A zero selection is reported as 62.
        if (selectedType == 0) {
            return 62;
        }

        return selectedType;
    }

    private String labelForType(int type) {
        switch (type) {
            case 62:
                return "全部";
            case 2:
                return "空台";
            case 4:
                return "待下单";
            case 8:
                return "待结账";
            case 16:
                return "待清台";
            case 32:
                return "已预结";
            default:
                // Unknown statuses get an empty label.
                return "";
        }
    }

    /**
     * Takes no arguments; receivers read getSelectedType for the new state.
     */
    public interface OnFilterChangeListener {
        void onFilterChanged();
    }
}
