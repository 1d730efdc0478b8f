/*
 * Supplies one shared Comparator for Integer values, built in the static initializer and exposed
 * as INSTANCE, with the ordering rule itself left to AbstractSelectAdapter.compareIntegers.
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Comparator;

/**
 * 对Integer进行比较
 */
public final class IntegerComparator implements Comparator {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Assigned only in the unpatched branch of the static initializer, so it stays null when a
     * patch handles that block.
     */
    public static Comparator INSTANCE;

    @Override
    public int compare(Object object1, Object object2) {
        if (PatchProxy.isSupport(new Object[]{object1, object2}, this, patchRedirect, false, "4e525beda33e8727655727a9e0f55f94", 4611686018427387904L, new Class[]{Object.class, Object.class}, Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[]{object1, object2}, this, patchRedirect, false, "4e525beda33e8727655727a9e0f55f94", new Class[]{Object.class, Object.class}, Integer.TYPE);
        }
        // Both arguments are cast to Integer, so anything else throws ClassCastException; the raw
        // Comparator signature does not stop such calls.
        return AbstractSelectAdapter.compareIntegers((Integer) object1, (Integer) object2);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "fcf2da3f76c363dce53f387979c4f50d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "fcf2da3f76c363dce53f387979c4f50d", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new IntegerComparator();
        }
    }
}
