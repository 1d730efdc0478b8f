/*
 * 文字列表的适配器：每个数据项显示为一行文字，文字由子类的 getItemText 给出。
 */
package com.sankuai.ng.common.widget.mobile;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public abstract class TextListAdapter<T> extends BaseAdapter {
    /**
     * May be null; the list then reports zero rows.
     */
    private final List<T> data;

    public TextListAdapter(@Nullable List<T> data) {
        this.data = data;
    }

    protected abstract String getItemText(T data);

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        // No null check is needed: ListView asks only for positions below getCount, which is zero
        // for null data.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; otherwise a plain TextView with
        // default styling is created.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setText(getItemText(getItem(position)));
        return view;
    }
}
