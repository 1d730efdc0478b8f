/*
 * A FrameLayout that wraps a RecyclerView between optional header and footer views, with
 * subclasses supplying the layout manager and a RecyclerAdapter. Construction inflates a
 * horizontal or vertical layout and wires the adapter with this view as its click listener. Item
 * clicks and long clicks are then forwarded to an external ItemClickListener. The item methods
 * check positions against the adapter's count and pair each change to the adapter's list with
 * RecyclerView notifications. A down touch that lands on no item is reported to a
 * NoItemClickListener.
 */
package com.sankuai.erp.platform.ui.recyclerview;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sankuai.erp.platform.ui.recyclerview.decoration.DividerDecoration;
import com.sankuai.erp.platform.ui.recyclerview.listener.ItemClickListener;
import com.sankuai.erp.platform.ui.recyclerview.listener.NoItemClickListener;
import com.sankuai.erp.platform.util.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 1. 添加header和footer
 * 2. 处理点击事件
 */
public abstract class BaseRecyclerView<T> extends FrameLayout implements ItemClickListener<T> {
    protected LinearLayout header;
    protected LinearLayout footer;
    protected RecyclerView recyclerView;
    protected ItemClickListener<T> itemClickListener;
    protected NoItemClickListener noItemClickListener;
    /**
     * Created once from getAdapter and kept for the life of the view; every list operation below
     * goes through it.
     */
    private RecyclerAdapter<T> adapter;

    public BaseRecyclerView(Context context) {
        this(context, null);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs from the constructor, so the subclass overrides it calls (orientation, header,
        // footer, layout manager, adapter) execute before the subclass's own fields are
        // initialized.
        initView(context);
    }

    protected void initView(Context context) {
        if (getOrientation() == LinearLayout.HORIZONTAL) {
            LayoutInflater.from(context).inflate(R.layout.platform_widget_horizontal_recycler, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.platform_widget_vertical_recycler, this, true);
        }

        header = findViewById(R.id.header);
        footer = findViewById(R.id.footer);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setBackgroundColor(getRecyclerViewBackgroundColor());

        // getHeader and getFooter are each called twice; an override that builds a new view on
        // every call adds a different instance from the one it tested.
        if (getHeader() == null) {
            header.setVisibility(GONE);
        } else {
            header.addView(getHeader());
        }

        if (getFooter() == null) {
            footer.setVisibility(GONE);
        } else {
            footer.addView(getFooter());
        }

        // Fixed size tells the RecyclerView that content changes do not alter its own size; with
        // no item animator, notifications redraw rows without animation.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        // The layout manager is set before the adapter, so
        // RecyclerAdapter.onAttachedToRecyclerView can see a GridLayoutManager and install its
        // span rule.
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.addItemDecoration(getDividerItemDecoration());
        // Always null on first construction, so the subclass adapter is fetched here and given
        // this view as its click listener.
        if (adapter == null) {
            adapter = getAdapter();
            adapter.setItemClickListener(this);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * set the RecyclerView background color
     *
     * @return background color
     */
    @ColorInt
    protected int getRecyclerViewBackgroundColor() {
        return getResources().getColor(R.color.platform_recycler_view_background);
    }

    protected int getOrientation() {
        return LinearLayout.VERTICAL;
    }

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected View getHeader() {
        return null;
    }

    protected View getFooter() {
        return null;
    }

    public void setOnItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnNoItemClickListener(NoItemClickListener noItemClickListener) {
        this.noItemClickListener = noItemClickListener;
    }

    @Override
    public void onItemClick(View view, int position, T data) {
        // Without an external listener, clicks are dropped.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position, data);
        }
    }

    @Override
    public void onLongItemClick(View v, int position, T data) {
        if (itemClickListener != null) {
            itemClickListener.onLongItemClick(v, position, data);
        }
    }

    /**
     * 按下时若未点中任何item，则回调noItemClickListener
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        int[] location = new int[2];
        // The raw screen position is converted into the RecyclerView's own coordinates, which
        // findChildViewUnder expects.
        getRecyclerView().getLocationOnScreen(location);
        float x = ev.getRawX() - location[0];
        float y = ev.getRawY() - location[1];
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Only ACTION_DOWN is checked, and the event is still dispatched normally
                // afterwards, so the no-item callback does not consume the touch.
                if (getRecyclerView().findChildViewUnder(x, y) == null) {
                    if (noItemClickListener != null) {
                        noItemClickListener.onNoItemClick();
                    }
                }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 设置RecyclerView的背景颜色
     *
     * @param platform_divider 颜色资源id
     */
    public void setBackground(@ColorRes int platform_divider) {
        // Overloads View.setBackground with a color resource id and colors only the RecyclerView,
        // not this frame.
        recyclerView.setBackgroundColor(getResources().getColor(platform_divider));
    }

    public int getSize() {
        if (adapter != null) {
            return adapter.getItemCount();
        }
        return 0;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new DividerDecoration.Builder(getContext())
                .setColor(getResources().getColor(R.color.platform_recycler_view_divider))
                .build();
    }

    public void notifyAllChanged() {
        if (adapter != null) {
            // Rebinds every row without changing the count.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    public void refreshItem(int itemPosition) {
        // Out-of-range positions are silently ignored.
        if (adapter == null || !isValidIndex(itemPosition)) {
            return;
        }
        adapter.notifyItemChanged(itemPosition);
    }

    public void refreshItems(int itemPosition, int itemCount) {
        if (adapter == null || !isValidRange(itemPosition, itemCount)) {
            return;
        }
        adapter.notifyItemRangeChanged(itemPosition, itemCount);
    }

    public void addItem(T data) {
        if (adapter != null) {
            // Appending is an insert at the current count, which isValidInsertIndex accepts.
            insertItem(data, adapter.getItemCount());
        }
    }

    public void addItems(List<T> dataList) {
        if (adapter != null) {
            insertItems(dataList, adapter.getItemCount());
        }
    }

    public void insertItem(T data, int position) {
        if (adapter == null || !isValidInsertIndex(position) || data == null) {
            return;
        }

        // The insertion is announced before the list changes; the range change that follows starts
        // at the position and uses the new count, e.g. inserting at 2 into 5 items passes position
        // 2 and count 6.
        adapter.notifyItemInserted(position);
        adapter.insertItem(position, data);
        //notifyItemRangeChanged需在insertItem()之后调用，以取得最新的getItemCount()
        adapter.notifyItemRangeChanged(position, adapter.getItemCount());
    }

    public void insertItems(List<T> dataList, int position) {
        // A null or empty list does nothing.
        if (adapter == null || !isValidInsertIndex(position) || CollectionUtils2.isEmpty(dataList)) {
            return;
        }

        adapter.notifyItemRangeInserted(position, dataList.size());
        adapter.insertItems(position, dataList);
        //notifyItemRangeChanged需在insertItems()之后调用，以取得最新的getItemCount()
        adapter.notifyItemRangeChanged(position, adapter.getItemCount());
    }

    public void removeItem(int position) {
        if (adapter == null || !isValidIndex(position)) {
            return;
        }

        // Removing index 1 from 4 items announces removal at 1, then passes position 1 and count 3
        // to the range change.
        adapter.notifyItemRemoved(position);
        adapter.removeItem(position);
        //notifyItemRangeChanged需在removeItem()之后调用，以取得最新的getItemCount()
        adapter.notifyItemRangeChanged(position, adapter.getItemCount());
    }

    public void setupRecyclerList(List<T> dataList) {
        if (adapter != null && dataList != null) {
            // Copies the argument first, so clearing the adapter's list cannot also empty it when
            // the caller passed that same list back; addAll then refreshes everything, and null
            // input is ignored.
            List<T> newData = new ArrayList<>(dataList);
            adapter.clearData();
            adapter.addAll(newData);
        }
    }

    public void clearItems() {
        if (adapter != null) {
            // Removal is announced for the old count before clearing; the following range change
            // uses the new count of 0.
            adapter.notifyItemRangeRemoved(0, adapter.getItemCount());
            adapter.clearData();
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    public List<T> getDataList() {
        if (adapter != null) {
            // Returns the adapter's live list, not a copy, so edits made through it skip the
            // notifications above.
            return adapter.getData();
        }
        return null;
    }

    public int getItemSize() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    private boolean isValidIndex(int index) {
        return index >= 0 && index < getItemSize();
    }

    private boolean isValidInsertIndex(int index) {
        return index >= 0 && index <= getItemSize();
    }

    // 区间[index, index + size)需落在列表范围内
    private boolean isValidRange(int index, int size) {
        // With 5 items, index 3 and size 2 pass (end 5) but size 3 fails; size 0 still needs a
        // valid index.
        return size >= 0 && isValidIndex(index) && isValidInsertIndex(index + size);
    }

    /**
     * Called once during construction, before subclass fields are set.
     */
    protected abstract RecyclerAdapter<T> getAdapter();
}
