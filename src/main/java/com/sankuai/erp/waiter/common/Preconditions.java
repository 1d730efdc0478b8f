/*
 * Throws IllegalArgumentException with a formatted message when a required condition is false.
 */
package com.sankuai.erp.waiter.common;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 简单的参数预校验
 */
public class Preconditions {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void checkArgument(boolean expression, String parttenMessgae, Object... params) {
        // The boolean is boxed as a Byte, 1 or 0, to fit the argument array for dispatch.
        Object[] objArr = {new Byte(expression ? (byte) 1 : 0), parttenMessgae, params};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f21d0d9f3621a58cee7478abf777507c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f21d0d9f3621a58cee7478abf777507c");
        } else if (!expression) {
            // The message is built only on failure. For example, checkArgument(n > 0, "n=%d", n)
            // with n = 0 throws with the message n=0. A pattern whose specifiers do not match
            // params makes String.format throw its own exception instead.
            throw new IllegalArgumentException(String.format(parttenMessgae, params));
        }
    }
}
