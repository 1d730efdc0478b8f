/*
 * Mutable pair of a string name and an arbitrary object value, built through two constructors or
 * the static factories of and ofValue. Both fields are public and non-final, so any holder can
 * change them after construction. No equality or hashing is defined here, so two pairs with the
 * same contents are still distinct objects.
 */
package com.sankuai.erp.waiter.ng.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @Description : 声明name和value的类
 */
public class NamedValue {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String name;
    /**
     * Left null by the one-argument constructor and by of, so readers must allow for a null value.
     */
    public Object value;

    public NamedValue(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "ae72ad4bfea54fd17c5928176346c779", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "ae72ad4bfea54fd17c5928176346c779", new Class[]{String.class}, Void.TYPE);
        } else {
            // Runs only when no PatchProxy redirect handles the constructor; otherwise the fields
            // are left to the redirect.
            this.name = name;
        }
    }

    public NamedValue(String name, Object value) {
        if (PatchProxy.isSupport(new Object[]{name, value}, this, changeQuickRedirect, false, "5a71af244058710640f1b97ffe58a6c4", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, value}, this, changeQuickRedirect, false, "5a71af244058710640f1b97ffe58a6c4", new Class[]{String.class, Object.class}, Void.TYPE);
        } else {
            this.name = name;
            this.value = value;
        }
    }

    public static NamedValue of(String name) {
        return (NamedValue) (PatchProxy.isSupport(new Object[]{name}, null, changeQuickRedirect, true, "82d9d5693dcc561d890fb1beb8102ee0", 4611686018427387904L, new Class[]{String.class}, NamedValue.class) ? PatchProxy.accessDispatch(new Object[]{name}, null, changeQuickRedirect, true, "82d9d5693dcc561d890fb1beb8102ee0", new Class[]{String.class}, NamedValue.class) : new NamedValue(name));
    }

    /**
     * Example: ofValue("count", 3) yields name "count" with the value as an autoboxed Integer 3;
     * of("count") yields the same name with a null value.
     */
    public static NamedValue ofValue(String name, Object value) {
        return (NamedValue) (PatchProxy.isSupport(new Object[]{name, value}, null, changeQuickRedirect, true, "b3c09cef71d4171b066fde74c1db051d", 4611686018427387904L, new Class[]{String.class, Object.class}, NamedValue.class) ? PatchProxy.accessDispatch(new Object[]{name, value}, null, changeQuickRedirect, true, "b3c09cef71d4171b066fde74c1db051d", new Class[]{String.class, Object.class}, NamedValue.class) : new NamedValue(name, value));
    }
}
