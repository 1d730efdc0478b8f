/*
 * Adapter for the horizontal row of area tabs. It keeps its own copy of the areas and one selected
 * index, and each bound tab is styled as selected or plain from that index. Selection changes
 * arrive two ways: a tap in AreaViewHolder.onClick passes false to the listener, while
 * selectPosition, called from code, passes true, so the listener can tell a tap from a sync.
 * CenteringSelectListener wraps another listener and moves the tab row before passing the event
 * on.
 */
package com.sankuai.ng.mobile.table.managetable;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.table.common.bean.waitermanage.AreaItem;
import com.sankuai.ng.common.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域切换导航适配器
 */
public class AreaIndicatorAdapter extends RecyclerView.Adapter {

    // 数据源
    private final List<AreaItem> areaItems = new ArrayList<>();
    // 当前选中的index
    private int selectedPosition = 0;

    /**
     * setAreas leaves selectedPosition unchanged; selectPosition ignores indexes outside the
     * current list.
     */
    private AreaSelectListener selectListener;

    /**
     * 初始化区域数据
     *
     * @param areaItems 区域数据
     */
    public void setAreas(@NonNull List<AreaItem> areaItems) {
        // The items are copied into the internal list, so later changes to the caller's list do
        // not show up here.
        this.areaItems.clear();
        this.areaItems.addAll(areaItems);
        notifyDataSetChanged();
    }

    public void setSelectListener(AreaSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nw_item_view_indicator_area_list, parent, false);
        return new AreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AreaViewHolder) {
            ((AreaViewHolder) holder).bind(areaItems.get(position), selectedPosition == position);
            // The first tab gets no start padding and every other tab gets dp_12, so space appears
            // only between tabs; top, end and bottom padding are kept.
            int leftMargin = position == 0 ? 0 :
                    ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.dp_12);
            holder.itemView.setPaddingRelative(leftMargin, holder.itemView.getPaddingTop(),
                    holder.itemView.getPaddingEnd(), holder.itemView.getPaddingBottom());
        }
    }

    @Override
    public int getItemCount() {
        return areaItems.size();
    }

    /**
     * Returns the internal list itself, not a copy; ScrollTargetResolver reads it to map area ids
     * to tab indexes.
     */
    public List<AreaItem> getAreaItems() {
        return areaItems;
    }

    /**
     * 选中指定下标的item
     */
    public void selectPosition(int position) {
        // Drops out-of-range indexes and a repeat of the current selection, so repeated scroll
        // callbacks for the same area redraw nothing and never reach the listener.
        if (position < 0 || position >= areaItems.size() || selectedPosition == position) {
            return;
        }
        int preSelectIndex = selectedPosition;
        selectedPosition = position;
        // Both the old and the new tab are redrawn, so the old one loses its underline and bold
        // text.
        notifyItemChanged(preSelectIndex);
        notifyItemChanged(selectedPosition);
        if (selectListener != null) {
            selectListener.onAreaSelected(position, true);
        }
    }

    /**
     * 选中监听
     */
    public interface AreaSelectListener {
        /**
         * 选中某项
         *
         * @param position        下标
         * @param caseViewRefresh true:由selectPosition选中, false:由点击选中
         */
        void onAreaSelected(int position, boolean caseViewRefresh);
    }

    private class AreaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final View underline;
        private final TextView titleView;

        AreaViewHolder(@NonNull View itemView) {
            super(itemView);
            underline = itemView.findViewById(R.id.view_under_line);
            titleView = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(this);
        }

        void bind(AreaItem area, boolean checked) {
            titleView.setText(area.name);
            if (checked) {
                titleView.setTextColor(ResourceUtils.getColor(R.color.NcContentColor));
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                underline.setVisibility(View.VISIBLE);
            } else {
                titleView.setTextColor(ResourceUtils.getColor(R.color.NcLinkTextColor));
                titleView.setTypeface(Typeface.DEFAULT);
                underline.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            int preSelectedPosition = selectedPosition;
            // getAdapterPosition returns NO_POSITION, which is negative, while the adapter is
            // updating; such taps are dropped.
            int position = getAdapterPosition();
            if (position < 0 || position >= areaItems.size()) {
                return;
            }
            // Unlike selectPosition, a tap on the tab that is already selected still goes through,
            // so it scrolls the list back to that area's start.
            selectedPosition = position;
            if (selectListener != null) {
                selectListener.onAreaSelected(position, false);
            }
            notifyItemChanged(preSelectedPosition);
            notifyItemChanged(selectedPosition);
        }
    }

    /**
     * 可以将选中区域居中显示。
     */
    public static class CenteringSelectListener implements AreaSelectListener {

        private LinearLayoutManager layoutManager;
        private RecyclerView.Adapter adapter;
        private AreaSelectListener listener;

        public CenteringSelectListener(LinearLayoutManager layoutManager,
                                       RecyclerView.Adapter adapter,
                                       AreaSelectListener listener) {
            this.layoutManager = layoutManager;
            this.adapter = adapter;
            this.listener = listener;
        }

        @Override
        public void onAreaSelected(int position, boolean caseViewRefresh) {
            // centerOfScreen is the integer midpoint of firstItem and lastItem. Example: firstItem=2
            // and lastItem=8 give 5; selecting 7 gives offset 2 and scrollToPosition receives
            // clampPosition(10), while selecting 3 gives scrollToPosition clampPosition(0).
            // Selecting exactly 5 makes no scrollToPosition call.
            int firstItem = layoutManager.findFirstVisibleItemPosition();
            int lastItem = layoutManager.findLastVisibleItemPosition();
            int centerOfScreen = (firstItem + lastItem) / 2;
            int offset;
            if (position > centerOfScreen) {
                // 滚动到尾部
                offset = position - centerOfScreen;
                layoutManager.scrollToPosition(clampPosition(offset + lastItem));
            } else if (position < centerOfScreen) {
                // 滚动到头部
                offset = centerOfScreen - position;
                layoutManager.scrollToPosition(clampPosition(firstItem - offset));
            }
            // The wrapped listener always runs afterwards with the same flag, whether or not
            // scrollToPosition was called.
            if (listener != null) {
                listener.onAreaSelected(position, caseViewRefresh);
            }
        }

        /**
         * Keeps a position within 0 to getItemCount()-1: with 4 items, 10 becomes 3 and -2 becomes
         * 0. With no items, the upper branch yields -1.
         */
        private int clampPosition(int offset) {
            if (offset < 0) {
                offset = 0;
            } else if (offset >= adapter.getItemCount()) {
                offset = adapter.getItemCount() - 1;
            }
            return offset;
        }
    }
}
