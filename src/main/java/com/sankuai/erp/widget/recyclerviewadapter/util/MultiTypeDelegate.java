/*
 * getDefItemViewType maps the item at a position to a view type through the subclass, using type 0
 * for a null item. getLayoutId returns the layout registered for that type through
 * registerItemType, or 0 when none was registered.
 */
package com.sankuai.erp.widget.recyclerviewadapter.util;

import android.support.annotation.LayoutRes;
import android.util.SparseIntArray;

import java.util.List;

/**
 * 多类型列表的类型代理：由数据项算出类型，并按类型登记各自的布局
 */
public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray layouts = new SparseIntArray();

    public final int getDefItemViewType(List<T> data, int position) {
        T item = data.get(position);
        return item != null ? getItemType(item) : 0;
    }

    protected abstract int getItemType(T t);

    public final int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }

    public MultiTypeDelegate<T> registerItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }
}
