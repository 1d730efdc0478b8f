/*
 * Base RecyclerView adapter for member lists that keeps a list of items of type T and leaves
 * layout choice and binding to subclasses through getLayoutId and bindItem. Each holder is created
 * by inflating the layout for its view type, then gets one click handler and one long-click
 * handler that stay with it for life. At event time a handler reads the holder's current layout
 * position, fetches that item from the shared items list, and forwards both to the optional
 * listener. MemberViewHolder caches child views by id in a SparseArray, so repeated lookups during
 * binding skip findViewById.
 */
package com.sankuai.ng.business.mobile.member.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ng.common.widget.mobile.ViewClickListener;

import java.util.List;

public abstract class BaseMemberAdapter<T> extends RecyclerView.Adapter {

    /**
     * Shared by binding and by both event handlers, which read it at event time; it may be null,
     * which getItemCount reports as zero items.
     */
    protected List<T> items;

    private ItemClickListener<T> itemClickListener;

    private ItemLongClickListener<T> itemLongClickListener;


    /**
     * Keeps the caller's list reference as is and does not call notifyDataSetChanged.
     */
    public BaseMemberAdapter(List<T> items) {
        this.items = items;
    }

    public void setItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener<T> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateMemberViewHolder(parent, viewType);
    }

    /**
     * Runs once per holder, so the handlers are attached once and reused across every rebind. The
     * onViewHolderCreated hook is called last, so an override sees the listeners already in place.
     */
    public MemberViewHolder onCreateMemberViewHolder(ViewGroup parent, int viewType) {
        MemberViewHolder viewHolder = MemberViewHolder.create(parent, getLayoutId(viewType));
        viewHolder.itemView.setOnClickListener(new ItemClickHandler(viewHolder));
        viewHolder.itemView.setOnLongClickListener(new ItemLongClickHandler(viewHolder));
        onViewHolderCreated(viewHolder);
        return viewHolder;
    }

    public void onViewHolderCreated(MemberViewHolder holder) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder is made by onCreateMemberViewHolder.
        onBindMemberViewHolder((MemberViewHolder) holder, position);
    }

    public void onBindMemberViewHolder(MemberViewHolder holder, int position) {
        // The position must lie within items; bindItem receives the item and the same position.
        bindItem(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * 更新列表元素
     *
     * @param items 列表元素
     */
    public void setItems(List<T> items) {
        // Replaces the reference and refreshes the whole list instead of computing per-item
        // changes.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 根据viewType返回对应的布局资源id
     */
    public abstract int getLayoutId(int viewType);

    public abstract void bindItem(MemberViewHolder holder, T itemData, int position);


    /**
     * ViewHolder长按事件
     */
    private class ItemLongClickHandler implements View.OnLongClickListener {
        private final MemberViewHolder holder;

        ItemLongClickHandler(MemberViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onLongClick(View v) {
            // With no listener set, nothing is forwarded, but true is still returned below.
            if (itemLongClickListener != null) {
                // Read at event time rather than captured at creation, so a recycled holder
                // reports the item it shows now.
                int position = holder.getLayoutPosition();
                itemLongClickListener.onItemLongClick(holder.itemView, position, items.get(position));
            }
            // Returning true consumes the long press even when no listener is set.
            return true;
        }
    }

    /**
     * ViewHolder点击事件
     */
    private class ItemClickHandler extends ViewClickListener {

        private final MemberViewHolder holder;

        ItemClickHandler(MemberViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onViewClick(View v) {
            if (itemClickListener != null) {
                // Read at event time so the position matches the holder's current binding.
                int position = holder.getLayoutPosition();
                itemClickListener.onItemClick(holder.itemView, position, items.get(position));
            }
        }
    }

    /**
     * 定义每个Item被点击时的回调方法
     */
    public interface ItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    /**
     * 定义每个Item被长按时的回调方法
     */
    public interface ItemLongClickListener<T> {
        void onItemLongClick(View view, int position, T data);
    }

    /**
     * 会员的List<?>ViewHolder,具备快捷方法来快速查找View，减少重复调用findViewById
     */
    public static class MemberViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        /**
         * Keyed by view id; a missing view is stored as null, which reads back as a miss, so it is
         * looked up again on the next call.
         */
        private SparseArray<View> views;

        private MemberViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.views = new SparseArray<>();
        }

        public static MemberViewHolder create(ViewGroup parent, int itemViewType) {
            // Inflates with attachToRoot false because RecyclerView attaches the item view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(itemViewType, parent, false);
            return new MemberViewHolder(view);
        }

        public <T extends View> T findViewById(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = rootView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }

        /**
         * viewClass only fixes the generic return type; it is never read at run time.
         */
        public <T extends View> T findViewById(int viewId, Class<T> viewClass) {
            View view = views.get(viewId);
            if (view == null) {
                view = rootView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (T) view;
        }

        public void setText2(int viewId, String text) {
            // The id must name a TextView, or the assignment fails with a cast error.
            TextView tv = findViewById(viewId);
            tv.setText(text);
        }

    }
}
