package com.sankuai.ng.business.mobile.member.manager.ui.detail;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A BaseAdapter over a list of T that supplies count, items and ids, leaving getView to
 * subclasses; each item's id is its position.
 */
public abstract class ObjectListAdapter<T> extends BaseAdapter {

    private List<T> items;

    /**
     * Keeps the caller's list as is, so later changes to it show on the next getCount.
     */
    public ObjectListAdapter(List<T> objects) {
        this.items = objects;
    }

    @Deprecated
    public ObjectListAdapter(T[] objects) {
        // Copies the array into a new ArrayList instead of keeping a reference.
        this.items = new ArrayList<>(Arrays.asList(objects));
    }

    public T getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items, so getView is never asked for a position.
        return items == null? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

}
