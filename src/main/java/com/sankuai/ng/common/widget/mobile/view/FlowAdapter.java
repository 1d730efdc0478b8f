/*
 * A base adapter for flow-layout items backed by any Collection. Subclasses supply each item's
 * text and selection handling. getView reuses convertView through the ItemHolder kept in its tag,
 * then refreshes text, enabled state and position. A click goes through the holder, which looks up
 * the item by walking the collection, then calls onItemSelected followed by onItemClick.
 */
package com.sankuai.ng.common.widget.mobile.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;

import java.util.Collection;

/**
 * 流式布局适配器
 */
public abstract class FlowAdapter<T> extends BaseFlowAdapter {
    protected Collection<T> items = null;

    public FlowAdapter(Collection<T> items) {
        setItems(items);
    }

    public FlowAdapter() {

    }

    /**
     * 设置数据集
     */
    public void setItems(Collection<T> items) {
        // Keeps the given reference rather than a copy. A null collection gives getCount 0.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 获取全部的数据集
     */
    public Collection<T> getItems() {
        return this.items;
    }

    private boolean containsItem(T[] array, T item) {
        boolean found = false;
        for (int i = 0; i < array.length && !found; i++) {
            found = equalItems(array[i], item);
        }
        return found;
    }

    /**
     * Null-safe equality used by containsItem. Subclasses can override it to compare items by
     * their own key.
     */
    protected boolean equalItems(T item1, T item2) {
        return item1 == null ? item2 == null : item1.equals(item2);
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {

        ItemHolder holder;

        // A recycled view's tag must be an ItemHolder. This holds for views built here, because
        // the ItemHolder constructor sets the tag.
        if (null != convertView) {
            holder = (ItemHolder) convertView.getTag();
        } else {
            View view = createItemView(parent.getContext());
            holder = new ItemHolder(view);
        }

        holder.textView.setText(getItemText(pos));
        boolean enable = isItemEnabled(pos);
        holder.itemView.setEnabled(enable);
        holder.textView.setEnabled(enable);
        // Position is refreshed on every bind so that a recycled view reports its current slot
        // when clicked.
        holder.position = pos;

        return holder.itemView;
    }

    protected View createItemView(Context context) {
        return View.inflate(context, R.layout.widget_mobile_pop_flow_item, null);
    }

    protected boolean isItemEnabled(int pos) {
        return true;
    }

    /**
     * Collection has no index access, so this walks the iterator, which costs O(n). A position
     * past the end returns null.
     */
    public T getItemAt(int pos) {
        T result = null;
        int n = 0;

        for (T item : items) {
            if (n == pos) {
                result = item;
                break;
            }
            n++;
        }

        return result;
    }

    public abstract String getItemText(int pos);

    public abstract void bindItem(T item, int pos);

    public void onItemClick(View view, T item, int pos) {
    }

    public abstract void onItemSelected(T item, int pos);

    public class ItemHolder implements View.OnClickListener {
        public View itemView;
        public TextView textView;
        public int position;

        public ItemHolder(View view) {
            this.itemView = view;
            this.textView = (TextView) view.findViewById(R.id.pop_flow_item);
            this.itemView.setTag(this);
            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks on disabled items are ignored. onItemSelected always runs before onItemClick.
            if (view.isEnabled()) {
                T item = getItemAt(position);
                onItemSelected(item, position);
                onItemClick(view, item, position);
            }
        }
    }
}
