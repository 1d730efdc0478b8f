/*
 * Maps layouts and binding variable ids for data binding, but its tables are nearly empty. No
 * layout is registered, so both getDataBinder methods return null and getLayoutId returns 0 for
 * every tag. Only id 0 has a name. collectDependencies lists one more mapper, taken from the
 * library's baseAdapters package.
 */
package com.sankuai.ng.checkout.service;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Holds no entries, so get returns the default 0 for any layoutId and the tag checks below
     * never throw.
     */
    private static final SparseIntArray EMPTY_INT_ARRAY = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View v, int layoutId) {
        if (EMPTY_INT_ARRAY.get(layoutId) > 0 && v.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The null and length checks come first, so a null or empty array never reaches views[0].
        if (views != null && views.length != 0 && EMPTY_INT_ARRAY.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        int layoutId = 0;
        if (tag != null) {
            // A tag missing from the map gives 0, and so does a null tag, which skips the lookup
            // altogether.
            Integer tmpVal = (Integer)LayoutIdHolder.LAYOUT_IDS.get(tag);
            if (tmpVal == null) {
                layoutId = 0;
            } else {
                layoutId = tmpVal;
            }
        }

        return layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Returns "_all" for id 0 and null for any other id, since SparseArray.get yields null for
        // absent keys.
        return (String)BrIdHolder.BR_NAMES.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Each table lives in its own nested static class, so it is built only when that class is
     * first used.
     */
    private static class LayoutIdHolder {
        static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(0);
    }

    private static class BrIdHolder {
        static final SparseArray<String> BR_NAMES = new SparseArray<>(2);

        static {
            BR_NAMES.put(0, "_all");
        }
    }
}
