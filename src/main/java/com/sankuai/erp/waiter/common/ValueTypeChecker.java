/*
 * Tells whether a value is null, a boxed primitive or a String, by comparing the value's exact
 * runtime class with a fixed list.
 */
package com.sankuai.erp.waiter.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用于检查对象value类型的工具类
 */
public class ValueTypeChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isSimpleValue(Object value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "731b776d932ae1fb0e040779a75d96bd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "731b776d932ae1fb0e040779a75d96bd")).booleanValue();
        } else if (value == null) {
            // Null counts as a simple value.
            return true;
        } else {
            // Any argument arrives here as an object, so getClass gives a boxed class and the
            // primitive TYPE entries never match. For example, 5 arrives as an Integer and returns
            // true, while an int array or a StringBuilder returns false.
            if (Boolean.TYPE != value.getClass() && Boolean.class != value.getClass() && Byte.TYPE != value.getClass() && Byte.class != value.getClass() && Integer.TYPE != value.getClass() && Integer.class != value.getClass() && Float.TYPE != value.getClass() && Float.class != value.getClass() && Double.TYPE != value.getClass() && Double.class != value.getClass() && Long.TYPE != value.getClass() && Long.class != value.getClass() && Short.TYPE != value.getClass() && Short.class != value.getClass() && Character.TYPE != value.getClass() && Character.class != value.getClass() && String.class != value.getClass()) {
                return false;
            }
            return true;
        }
    }
}
