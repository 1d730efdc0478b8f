/*
 * Orders Integer values ascending through SelectableAdapter.compareIntegers, shared as one
 * INSTANCE for sorting selected positions; non-Integer arguments fail the cast.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import java.util.Comparator;

class IntegerComparator implements Comparator {
    public static final IntegerComparator INSTANCE = new IntegerComparator();

    public IntegerComparator() {
    }

    @Override
    public int compare(Object o1, Object o2) {
        return SelectableAdapter.compareIntegers((Integer) o1, (Integer) o2);
    }
}
