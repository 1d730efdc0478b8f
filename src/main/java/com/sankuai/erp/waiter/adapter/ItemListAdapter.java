/*
 * A generic RecyclerView adapter that shows a list of T, where subclasses supply the layout for
 * each view type and fill each row. onCreateViewHolder inflates the row through
 * ItemViewHolder.create and attaches a click and a long-click listener to it once. Each listener
 * reads the holder's current adapter position when the event fires, looks up the item, and
 * forwards the row view, position and item to the listener set from outside. ItemViewHolder caches
 * findViewById results per view id, so repeated binds of a recycled row skip the view-tree search.
 */
package com.sankuai.erp.waiter.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;

import java.util.List;

/**
 * 列表Adapter
 */
public abstract class ItemListAdapter<T> extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {
    /**
     * Every PatchProxy guard in this class reads this field; when isSupport returns true, the call
     * is handed to PatchProxy.accessDispatch and the normal body below it is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * May be null, which getItemCount treats as an empty list; the list is held by reference, so
     * changes made to it from outside need a notify call before the RecyclerView sees them.
     */
    protected List<T> items;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public ItemListAdapter(List<T> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeRedirect, false, "99746d797933a04a344b848d84e4184d", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeRedirect, false, "99746d797933a04a344b848d84e4184d", new Class[]{List.class}, Void.TYPE);
        } else {
            // Keeps the caller's list itself rather than a copy.
            this.items = items;
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        longClickListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeRedirect, false, "dc401a79925ee66f2cb6c9f20bb9ba3e", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ItemViewHolder.class)) {
            return (ItemViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeRedirect, false, "dc401a79925ee66f2cb6c9f20bb9ba3e", new Class[]{ViewGroup.class, Integer.TYPE}, ItemViewHolder.class);
        }
        // getLayoutRes receives the view type; unless a subclass overrides getItemViewType,
        // RecyclerView passes 0 for every row.
        ItemViewHolder viewHolder = ItemViewHolder.create(parent, getLayoutRes(viewType));
        // Listeners are attached once per holder, not on each bind, so a recycled holder keeps
        // them and they must resolve the position at event time.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(viewHolder));
        viewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(viewHolder));

        // Runs after both listeners are attached, so a subclass can replace them or prepare child
        // views here once per holder.
        onViewHolderCreated(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeRedirect, false, "2ee23ad17083fd2f937ae05dfe985af5", 4611686018427387904L, new Class[]{ItemViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeRedirect, false, "2ee23ad17083fd2f937ae05dfe985af5", new Class[]{ItemViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            // RecyclerView only binds positions below getItemCount, so items is non-null whenever
            // this line runs.
            T item = items.get(position);
            bindItem(holder, item, position);
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "475e12f1cef2d9c55bf69de0613de0e4", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "475e12f1cef2d9c55bf69de0613de0e4", new Class[0], Integer.TYPE)).intValue();
        }
        // A null list shows zero rows instead of failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Called on every bind with the item at that position; it must set every child view again,
     * because a recycled holder still shows the row it showed before.
     */
    public abstract void bindItem(ItemViewHolder holder, T item, int position);

    /**
     * No-op by default; subclasses override it for per-holder setup.
     */
    public void onViewHolderCreated(ItemViewHolder holder) {
    }

    /**
     * Returns the layout resource id to inflate for the given view type.
     */
    public abstract int getLayoutRes(int viewType);

    /**
     * Returns the live list, not a copy; changes made through it need a notify call.
     */
    public List<T> getItems() {
        return this.items;
    }

    public void setItems(List<T> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, changeRedirect, false, "909e7fb5f707bb9f89c6587c19081ace", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, changeRedirect, false, "909e7fb5f707bb9f89c6587c19081ace", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Replaces the list and redraws every row; passing null clears the view.
        this.items = items;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener<T> {
        /**
         * index is the adapter position at click time and item is items.get(index).
         */
        void onItemClick(View itemView, int index, T item);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View itemView, int index, T item);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeRedirect;
        private View rootView;
        /**
         * Maps a view id to the child view found under rootView; an id with no match is stored as
         * null, which reads the same as missing, so it is searched again on each call.
         */
        private SparseArray<View> viewCache;

        public ItemViewHolder(View itemView) {
            super(itemView);
            if (PatchProxy.isSupport(new Object[]{itemView}, this, changeRedirect, false, "87dd79b6cb66c488ac567b17aa96c63b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{itemView}, this, changeRedirect, false, "87dd79b6cb66c488ac567b17aa96c63b", new Class[]{View.class}, Void.TYPE);
                return;
            }
            this.rootView = itemView;
            viewCache = new SparseArray<>();
        }


        public static ItemViewHolder create(ViewGroup parent, int layout) {
            if (PatchProxy.isSupport(new Object[]{parent, new Integer(layout)}, null, changeRedirect, true, "8114eb64ce7800972a14fe5777271ef9", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, ItemViewHolder.class)) {
                return (ItemViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(layout)}, null, changeRedirect, true, "8114eb64ce7800972a14fe5777271ef9", new Class[]{ViewGroup.class, Integer.TYPE}, ItemViewHolder.class);
            }
            // Inflating with the parent but attachToRoot false applies the parent's layout params,
            // while leaving RecyclerView to add the view itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new ItemViewHolder(itemView);
        }

        /**
         * The result is cast without a check, so assigning it to the wrong view type throws
         * ClassCastException at the caller, for example asking a TextView id for an ImageView.
         */
        public <T extends View> T findView(int viewId) {
            if (PatchProxy.isSupport(new Object[]{new Integer(viewId)}, this, changeRedirect, false, "42a616684dac511684b2ec843425e29c", 4611686018427387904L, new Class[]{Integer.TYPE}, View.class)) {
                return (T) ((View) PatchProxy.accessDispatch(new Object[]{new Integer(viewId)}, this, changeRedirect, false, "42a616684dac511684b2ec843425e29c", new Class[]{Integer.TYPE}, View.class));
            }
            View view = viewCache.get(viewId);
            if (view == null) {
                view = rootView.findViewById(viewId);
                viewCache.put(viewId, view);
            }
            return (T) view;
        }

        /**
         * Uses the same cached lookup as findView(int); the class argument gives the compiler the
         * return type.
         */
        public <T extends View> T findView(int viewId, Class<T> clazz) {
            if (PatchProxy.isSupport(new Object[]{new Integer(viewId), clazz}, this, changeRedirect, false, "43af38b3206a949d0bd59a0462c9c7cc", 4611686018427387904L, new Class[]{Integer.TYPE, Class.class}, View.class)) {
                return (T) ((View) PatchProxy.accessDispatch(new Object[]{new Integer(viewId), clazz}, this, changeRedirect, false, "43af38b3206a949d0bd59a0462c9c7cc", new Class[]{Integer.TYPE, Class.class}, View.class));
            }
            View view = viewCache.get(viewId);
            if (view == null) {
                view = rootView.findViewById(viewId);
                viewCache.put(viewId, view);
            }
            return (T) view;
        }

        public void setTextById(int viewId, String label) {
            if (PatchProxy.isSupport(new Object[]{new Integer(viewId), label}, this, changeRedirect, false, "e39ac7677d118693d8380faa390c59d4", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(viewId), label}, this, changeRedirect, false, "e39ac7677d118693d8380faa390c59d4", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            } else {
                // The id must resolve to a TextView (or subclass) inside this row.
                TextView textView = findView(viewId);
                textView.setText(label);
            }
        }
    }

    /**
     * Receives clicks through onDebouncedClick from ThrottledClickListener and maps them to an
     * item.
     */
    private class ItemClickListener extends ThrottledClickListener {
        public static ChangeQuickRedirect changeRedirect;
        private ItemViewHolder holder;

        public ItemClickListener(ItemViewHolder holder) {
            if (PatchProxy.isSupport(new Object[]{ItemListAdapter.this, holder}, this, changeRedirect, false, "76bd2d20615ae9047dab3f9dfa783851", 4611686018427387904L, new Class[]{ItemListAdapter.class, ItemViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ItemListAdapter.this, holder}, this, changeRedirect, false, "76bd2d20615ae9047dab3f9dfa783851", new Class[]{ItemListAdapter.class, ItemViewHolder.class}, Void.TYPE);
                return;
            }
            this.holder = holder;
        }

        @Override
        public void onDebouncedClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, "9dcec571149f8cd3375fe0c8fcc00d27", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, "9dcec571149f8cd3375fe0c8fcc00d27", new Class[]{View.class}, Void.TYPE);
            } else if (clickListener != null) {
                // The adapter position is read when clicked, so it matches the current data even
                // after rows were inserted or removed. A row being removed has no position.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // Passes the holder's row view, so the callback gets the same root view whatever
                // child fired the click.
                clickListener.onItemClick(holder.itemView, pos, items.get(pos));
            }
        }
    }

    private class ItemLongClickListener implements View.OnLongClickListener {
        public static ChangeQuickRedirect changeRedirect;
        private ItemViewHolder holder;

        public ItemLongClickListener(ItemViewHolder holder) {
            if (PatchProxy.isSupport(new Object[]{ItemListAdapter.this, holder}, this, changeRedirect, false, "c44cdbaecd5c91d9c728d289cd9e078b", 4611686018427387904L, new Class[]{ItemListAdapter.class, ItemViewHolder.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ItemListAdapter.this, holder}, this, changeRedirect, false, "c44cdbaecd5c91d9c728d289cd9e078b", new Class[]{ItemListAdapter.class, ItemViewHolder.class}, Void.TYPE);
                return;
            }
            this.holder = holder;
        }

        @Override
        public boolean onLongClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, "3d01bacda0ca3e395ece23f2aec9b081", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, "3d01bacda0ca3e395ece23f2aec9b081", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
            }
            if (longClickListener != null) {
                // Read at event time for the same reason as in ItemClickListener; a row being
                // removed is skipped.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    longClickListener.onItemLongClick(holder.itemView, pos, items.get(pos));
                }
            }
            // Always returns true, even with no listener set, so the long press is consumed and no
            // plain click follows it.
            return true;
        }
    }
}
