/*
 * Generic RecyclerView adapter over a List<T>; subclasses turn it into rows by supplying a layout
 * id and a bindItem method. Creation runs onCreateViewHolder, then createHolder, which inflates
 * the layout, attaches whole-row click and long-click handlers and then calls the
 * onViewHolderCreated hook. Binding runs onBindViewHolder, bindHolder, getItem and then bindItem,
 * skipping null items and out-of-range positions. The list is held by reference and read again at
 * tap time, and setItems swaps it and redraws every row.
 */
package com.sankuai.ng.checkout.mobile.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ng.common.widget.mobile.ViewClickListener;

import java.util.List;

/**
 * 提供Item的基本实现。
 * <p>
 * 泛型类型参数T代表Adapter中Item的类型。
 * 子类必须指定布局id及进行View和数据的绑定。
 *
 */

public abstract class BaseRecyclerAdapter2<T> extends RecyclerView.Adapter {

    protected List<T> items;
    private OnItemClickListener<T> itemClickListener;
    private OnItemLongClickListener<T> itemLongClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because every holder is made by createHolder.
        this.bindHolder((BaseViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return this.createHolder(viewGroup, i);
    }

    /**
     * @param items 要显示的数据。
     *              其为null时，ItemSize为0；其为null时，getItem获得到的对象为null。
     */
    public BaseRecyclerAdapter2(List<T> items) {
        this.items = items;
    }

    /**
     * 设置Item点击监听事件。
     *
     * @param itemClickListener Item点击监听事件
     */
    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置Item长点击监听事件。
     *
     * @param itemLongClickListener Item长点击监听事件
     */
    public void setOnItemLongClickListener(OnItemLongClickListener<T> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * 创建ViewHolder，并为其Item设置点击和长点击监听。
     *
     * @param viewGroup 父布局
     * @param i         ViewType
     */
    public BaseViewHolder createHolder(ViewGroup viewGroup, int i) {
        BaseViewHolder holder = BaseViewHolder.create(viewGroup, this.getItemLayoutId(i));
        holder.itemView.setOnClickListener(new ItemClickHandler(holder));
        holder.itemView.setOnLongClickListener(new ItemLongClickHandler(holder));
        // Called last, after the whole-row handlers are set, so a subclass can add child-view
        // handlers to a holder that is otherwise ready.
        this.onViewHolderCreated(holder);
        return holder;
    }

    /**
     * 在ViewHolder创建完成后，设置相关绑定。
     *
     * @param baseViewHolder ViewHolder实例
     */
    public void onViewHolderCreated(BaseViewHolder baseViewHolder) {
    }

    /**
     * 执行View的填充操作，在每次需要填充View时调用。
     */
    public void bindHolder(BaseViewHolder baseViewHolder, int i) {
        // getItem gives null for a position outside the list or for a null entry, and such rows
        // are not bound at all.
        T itemData = this.getItem(i);
        if (itemData != null) {
            this.bindItem(baseViewHolder, itemData, i);
        }

    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public List<T> getItems() {
        return this.items;
    }

    public void setItems(List<T> items) {
        // The list is stored, not copied, and notifyDataSetChanged rebinds every visible row.
        this.items = items;
        this.notifyDataSetChanged();
    }

    public abstract int getItemLayoutId(int i);

    public abstract void bindItem(BaseViewHolder holder, T item, int position);

    protected boolean isValidPosition(int position) {
        return position >= 0 && this.items != null && position < this.items.size();
    }

    protected T getItem(int position) {
        return this.isValidPosition(position) ? this.items.get(position) : null;
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        /**
         * Caches findViewById results per id. A lookup that returned null is stored as null, so
         * that id is searched again on the next call.
         */
        private SparseArray<View> viewCache;

        private BaseViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.viewCache = new SparseArray<>();
        }

        public static BaseViewHolder create(ViewGroup parent, int layoutId) {
            // Passing the parent with attachToRoot false gives the row its layout params and
            // leaves attaching to RecyclerView.
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new BaseViewHolder(view);
        }

        public <T extends View> T findView(int viewId) {
            View view = this.viewCache.get(viewId);
            if (view == null) {
                view = this.rootView.findViewById(viewId);
                this.viewCache.put(viewId, view);
            }

            return (T) view;
        }

        /**
         * viewClass only fixes the return type. The cast is unchecked, so a wrong class fails
         * where the caller uses the view.
         */
        public <T extends View> T findView(int viewId, Class<T> viewClass) {
            View view = this.viewCache.get(viewId);
            if (view == null) {
                view = this.rootView.findViewById(viewId);
                this.viewCache.put(viewId, view);
            }

            return (T) view;
        }

        /**
         * Throws ClassCastException if the id does not belong to a TextView.
         */
        public void setText(int viewId, String text) {
            ((TextView)this.findView(viewId)).setText(text);
        }
    }

    private class ItemLongClickHandler implements View.OnLongClickListener {
        private final BaseViewHolder holder;

        ItemLongClickHandler(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onLongClick(View view) {
            // Always returns true, so a long press is consumed even with no listener set and no
            // click follows it. As for taps, the index is the adapter position, and a row with no
            // valid position is ignored.
            if (BaseRecyclerAdapter2.this.itemLongClickListener != null) {
                int index = this.holder.getAdapterPosition();
                if (BaseRecyclerAdapter2.this.isValidPosition(index)) {
                    BaseRecyclerAdapter2.this.itemLongClickListener.onItemLongClick(this.holder.itemView, index, BaseRecyclerAdapter2.this.items.get(index));
                }
            }

            return true;
        }
    }

    /**
     * 用于处理Item点击事件
     */
    private class ItemClickHandler extends ViewClickListener {
        private final BaseViewHolder holder;

        ItemClickHandler(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onViewClick(View view) {
            if (BaseRecyclerAdapter2.this.itemClickListener != null) {
                // The index is read from the adapter position at tap time, so it matches the
                // current list; a tap on a row with no valid position is ignored.
                int index = this.holder.getAdapterPosition();
                if (!BaseRecyclerAdapter2.this.isValidPosition(index)) {
                    return;
                }
                BaseRecyclerAdapter2.this.itemClickListener.onItemClick(this.holder.itemView, index, BaseRecyclerAdapter2.this.items.get(index));
            }

        }
    }

    /**
     * Item 点击事件回调
     *
     * @param <T>
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);
    }

    /**
     * Item 长点击事件回调
     *
     * @param <T>
     */
    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View view, int position, T item);
    }
}
