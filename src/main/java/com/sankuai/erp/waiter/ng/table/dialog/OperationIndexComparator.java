/*
 * Gives the dialog's TreeMap an ascending order of group indices by delegating to
 * TableOperationDialog.compareByIndex through one shared instance.
 */
package com.sankuai.erp.waiter.ng.table.dialog;

import java.util.Comparator;

public final class OperationIndexComparator implements Comparator {
    public static final Comparator INSTANCE = new OperationIndexComparator();

    @Override
    public int compare(Object lhs, Object rhs) {
        return TableOperationDialog.compareByIndex((Integer) lhs, (Integer) rhs);
    }
}
