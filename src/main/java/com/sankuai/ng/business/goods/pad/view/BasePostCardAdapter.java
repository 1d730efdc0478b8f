/*
 * Base adapter that holds a list of position-aware cards and a list of inflated item views, each
 * with a used flag. setItems replaces the contents and notifies observers, subclasses create views
 * and append holders, and findRecycledView hands out unused holders whose position has a matching
 * view type.
 */
package com.sankuai.ng.business.goods.pad.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.sankuai.ng.business.goods.common.bean.PostPosition;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePostCardAdapter<T extends PostPosition> extends BaseAdapter {

    /**
     * Null until the first setItems; getCount and isValidPosition dereference it, so setItems must
     * be called before the adapter is queried.
     */
    protected List<T> items;

    protected List<ItemHolder> itemHolders = new ArrayList<>();

    protected LayoutInflater inflater;

    public BasePostCardAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List items) {
        if (this.items != null) {
            this.items.clear();
        } else {
            this.items = new ArrayList<>();
        }
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // are not seen until setItems is called again.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public T getItemAt(int position) {
        return isValidPosition(position) ? items.get(position) : null;
    }



    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected boolean isValidPosition(int position) {
        return position >= 0 && position < items.size();
    }

    // Hands out an unused inflated view of the given type and marks it as used.
    public View findRecycledView(int type) {
        // Returns null when no unused holder of the requested type exists.
        View view = null;
        // Pairs holder i with item position i, so itemHolders must have at least getCount()
        // entries in position order. Example: with types SMALL, LARGE, SMALL and all holders
        // unused, asking for SMALL returns holder 0's view, the next call holder 2's view, and the
        // third call null.
        for (int position = 0; position < getCount(); position++) {
            ItemHolder holder = itemHolders.get(position);
            if ((getItemViewType(position) == type) && !holder.used) {
                holder.used = true;
                view = holder.view;
                break;
            }
        }
        return view;
    }

    public static class ItemHolder {
        View view;
        boolean used;

        public ItemHolder(View view, boolean used) {
            this.view = view;
            this.used = used;
        }
    }

}
