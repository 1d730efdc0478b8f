/*
 * Base adapter for a wheel picker. It holds a context, a list of items and the selected position,
 * and leaves the layout id and item binding to subclasses. getView reuses the given view or
 * inflates one through createItemView, then passes it to bindItemView with the item at that index.
 * Registered observers get onChanged when setItems replaces the list, or when setCurrentItem finds
 * its item. setCurrentPosition changes the position without notifying anyone.
 */
package com.sankuai.ng.common.posui.widgets.wheelpicker.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseWheelAdapter<T> implements WheelAdapter<T> {
    protected Context context;
    protected List<T> items;
    protected int position;
    /**
     * Created on the first registration, so notify and unregister calls made before then do
     * nothing.
     */
    private List<DataSetObserver> observers;

    public BaseWheelAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (observers == null) {
            observers = new LinkedList<>();
        }
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observers != null) {
            observers.remove(observer);
        }
    }

    protected void notifyDataSetChanged() {
        if (observers != null) {
            for (DataSetObserver observer : observers) {
                observer.onChanged();
            }
        }
    }

    protected void notifyDataSetInvalidated() {
        if (observers != null) {
            for (DataSetObserver observer : observers) {
                observer.onInvalidated();
            }
        }
    }

    @Override
    public void setCurrentPosition(int position) {
        this.position = position;
    }

    /**
     * Linear search with equals, where the first match wins. For items [a, b, c] and item b,
     * position becomes 1 and observers are notified. For item d the loop ends with index 3, equal
     * to the size, so position stays as it was and nothing is notified.
     */
    public void setCurrentItem(T item) {
        int index;
        for (index = 0; index < items.size(); index++) {
            if (item.equals(items.get(index))) {
                position = index;
                break;
            }
        }
        if (index != items.size()) {
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createItemView(context, parent);
        }
        bindItemView(convertView, index, getItem(index));
        return convertView;
    }

    @Override
    public View createItemView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(getLayoutResId(), parent, false);
    }

    @Override
    public T getItem(int index) {
        // Returns null instead of throwing for a negative index, a null list, or an index at or
        // past the end.
        return index >= 0 && items != null && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Nullable
    public T getCurrentItem() {
        // Returns null for a null or empty list or a negative position. Other positions go through
        // getItem's own range check.
        return (items == null || items.isEmpty() || position < 0 || position > items.size()) ? null
                : getItem(position);
    }

}
