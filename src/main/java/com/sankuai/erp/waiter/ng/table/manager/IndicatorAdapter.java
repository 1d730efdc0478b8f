/*
 * Shows indicator titles in a RecyclerView and keeps one selected index, drawn bold with a visible
 * underline while other rows use the link color and hide it. The selection moves by a tap on a
 * row, which reports to the listener with false, or through selectPosition, which reports with
 * true and only when the index changes. Both paths store the new index and then refresh the old
 * and new rows so that bind redraws them. CenterScrollListener can serve as that listener,
 * scrolling toward the chosen item before passing the event on.
 */
package com.sankuai.erp.waiter.ng.table.manager;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;

import java.util.ArrayList;
import java.util.List;

public class IndicatorAdapter extends RecyclerView.Adapter {

    //定义监听器
    private OnIndicatorSelectListener listener;
    //数据集合
    private List<IndicatorItem> items;
    //当前选中位置
    private int selectedPosition;

    /**
     * Index 0 starts selected, so the first item shows as selected as soon as data arrives.
     */
    public IndicatorAdapter() {
        items = new ArrayList<>();
        selectedPosition = 0;
    }


    /**
     * The selected index is kept as is, so the same index stays highlighted in the new data, or no
     * row is highlighted if the new list is shorter.
     */
    public void setItems(@NonNull List<IndicatorItem> newItems) {
        //清空原有数据
        items.clear();
        //添加新数据
        items.addAll(newItems);
        //通知适配器更新
        notifyDataSetChanged();
    }

    public void setListener(OnIndicatorSelectListener listener) {
        this.listener = listener;
    }


    //创建ViewHolder对象。
    // 1.通过LayoutInflater从布局文件加载"nw_item_view_indicator_area_list"布局。
    // 2.创建并返回IndicatorViewHolder对象，传入加载的布局视图。
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nw_item_view_indicator_area_list, parent, false);
        return new IndicatorViewHolder(view);
    }

    //绑定数据到RecyclerView的ViewHolder上。
    //判断holder是否为IndicatorViewHolder类型。
    //将对应position处的IndicatorItem对象和是否为当前选中位置的状态，绑定到IndicatorViewHolder上
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IndicatorViewHolder) {
            ((IndicatorViewHolder) holder).bind(items.get(position), selectedPosition == position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the adapter's own list, not a copy, so edits made through it are not announced to
     * the RecyclerView.
     */
    public List<IndicatorItem> getItems() {
        return items;
    }

    public void selectPosition(int position) {
        //判断选择的位置是否合法（大于等于0且小于列表长度），同时位置不等于当前位置
        if (position < 0 || position >= items.size()) {
            // Out-of-range requests are ignored without touching the selection or the listener,
            // including every call while the list is empty.
            return;
        }

        if (selectedPosition != position) {
            int oldPosition = selectedPosition; // 记录上一次选择的位置
            selectedPosition = position; // 更新当前选择位置

            // Both rows are redrawn, the old one to drop the bold text and underline and the new
            // one to gain them.
            notifyItemChanged(oldPosition); // 刷新旧的位置
            notifyItemChanged(selectedPosition); // 刷新新的位置
            if (listener != null) {//调用监听器的方法。
                // Passing true tells the listener the change came from this method rather than
                // from a tap.
                listener.onItemSelected(position, true);
            }
        }
    }


    //IndicatorViewHolder类是自定义的ViewHolder类
    //是RecyclerView适配器中的ViewHolder，用于管理单个指示器项（IndicatorItem）展示的UI组件和交互
    //绑定视图
    //事件监听（点击事件）
    //处理选择和取消选择
    private class IndicatorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        //用于显示标题
        private TextView titleView;
        //用于显示标记项被选择的状态（如下划线）
        private View underLine;

        public IndicatorViewHolder(@NonNull View itemView) {
            super(itemView);
            underLine = itemView.findViewById(R.id.view_under_line);
            titleView = itemView.findViewById(R.id.tv_title);
            itemView.setOnClickListener(this);
        }

        //用于将IndicatorItem中的数据，如标题和选择状态，绑定到ViewHolder的UI组件上
        public void bind(IndicatorItem item, boolean selected) {
            titleView.setText(item.title);
            if (selected) {
                titleView.setTextColor(AppHelper.getApplication().getResources().getColor(R.color.NcContentColor));
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                underLine.setVisibility(View.VISIBLE);
            } else {
                //未选中时，标题的文本颜色被设置为NcLinkTextColor，字体设置为默认字体Typeface.DEFAULT，并且underLine的可见性被设置为隐藏。
                titleView.setTextColor(AppHelper.getApplication().getResources().getColor(R.color.NcLinkTextColor));
                titleView.setTypeface(Typeface.DEFAULT);
                underLine.setVisibility(View.GONE);
            }
        }

        /**
         * Unlike selectPosition, a tap on the row that is already selected still calls the
         * listener and redraws that row.
         */
        @Override
        public void onClick(View v) {
            //获取当前前选择位置
            int currentPosition = selectedPosition;
            //当前适配器中的位置
            int clickedPosition = getAdapterPosition();
            //判断点击位置是否有效
            if (clickedPosition < 0 || clickedPosition >= items.size()) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is
                // being removed or before the data is laid out, so such taps are dropped.
                return;
            }
            //更新当前选择位置和标记位置
            selectedPosition = clickedPosition;
            //判断监听器是否为空
            if (listener != null) {
                listener.onItemSelected(clickedPosition, false);
            }
            //通知适配器更新选中的位置
            notifyItemChanged(currentPosition);
            notifyItemChanged(clickedPosition);
        }
    }

    //定义选择监听器接口
    public interface OnIndicatorSelectListener {
        void onItemSelected(int position, boolean byResizeWindow);
    }

    //定义一个包含位置和标题的数据类
    public static class IndicatorItem {
        /**
         * The adapter selects and binds by list position and never reads this field.
         */
        public int index;
        public String title;

        public IndicatorItem(int index, String title) {
            this.index = index;
            this.title = title;
        }
    }

    public static class CenterScrollListener implements IndicatorAdapter.OnIndicatorSelectListener {
        //定义布局管理器
        private LinearLayoutManager layoutManager;
        //定义适配器
        private RecyclerView.Adapter adapter;
        //定义监听器
        private OnIndicatorSelectListener listener;

        public CenterScrollListener(LinearLayoutManager layoutManager,
                                    RecyclerView.Adapter adapter,
                                    OnIndicatorSelectListener listener) {
            this.layoutManager = layoutManager;
            this.adapter = adapter;
            this.listener = listener;
        }

        //重写监听器的接口方法，实现居中滚动的效果，并调用传入的监听器方法
        @Override
        public void onItemSelected(int position, boolean byResizeWindow) {
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            int lastPosition = layoutManager.findLastVisibleItemPosition();

            // Example: with items 3 to 9 visible the center is 6, so picking 8 gives delta 2 and
            // target 9 + 2 = 11, picking 4 gives target 3 - 2 = 1, and picking 6 scrolls nothing.
            // scrollToPosition scrolls only as far as needed to show the target, so the view
            // shifts by about delta items.
            int centerHorizontalPosition = (firstPosition + lastPosition) / 2;
            if (position > centerHorizontalPosition) {
                int delta = position - centerHorizontalPosition;
                int newFirstPosition = lastPosition + delta;
                layoutManager.scrollToPosition(clampPosition(newFirstPosition));
            } else if (position < centerHorizontalPosition) {
                int delta = centerHorizontalPosition - position;
                int newLastPosition = firstPosition - delta;
                layoutManager.scrollToPosition(clampPosition(newLastPosition));
            }
            // The wrapped listener gets the same arguments whether or not a scroll happened.
            if (listener != null) {
                listener.onItemSelected(position, byResizeWindow);
            }
        }

        //判断传入的位置参数，再根据适配器返回正确的结果
        private int clampPosition(int position) {
            // Keeps the scroll target within 0 to itemCount - 1, so 11 with 10 items becomes 9.
            if (position < 0) {
                return 0;
            } else if (position >= adapter.getItemCount()) {
                return adapter.getItemCount() - 1;
            } else {
                return position;
            }
        }
    }

}
