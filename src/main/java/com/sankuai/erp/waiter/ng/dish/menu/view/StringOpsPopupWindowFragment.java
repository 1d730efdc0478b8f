/*
 * Deprecated popup fragment for plain strings: each item is shown as its own text, and the flavor
 * option is on only when FlavorChecker reports the default flavor.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.flavor.FlavorChecker;

@Deprecated
public class StringOpsPopupWindowFragment extends BaseOpsPopupWindowFragment<String> {
    public static ChangeQuickRedirect patchRedirect;

    public StringOpsPopupWindowFragment() {
        // No early return is needed after the redirect, since the constructor has no body of its
        // own.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "81342cde4233450b92bb595ee1f7982b",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "81342cde4233450b92bb595ee1f7982b",
                    new Class[0], void.class);
        }
    }

    @Override
    public String getItemLabel(String s) {
        return s;
    }

    @Override
    public boolean isFlavorEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a690dfc9ede528c1d02585ef418987e6",
                4611686018427387904L, new Class[0], boolean.class)) {
            // A redirected call returns a boxed Boolean, which is unboxed here.
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false,
                    "a690dfc9ede528c1d02585ef418987e6", new Class[0], boolean.class);
        }
        return FlavorChecker.isDefaultFlavor();
    }

}
