/*
 * Forwards taps on a user-name input's right-hand icon back to that input's
 * onRightDrawableClicked, which reloads and opens its drop-down. ExtendPrettyUserNameInputText
 * installs one of these on itself in initRightDrawableListener.
 */
package com.sankuai.erp.waiter.ng.entry.login.widget;

import android.view.View;

import com.meituan.epassport.base.ui.BasicInputText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RightDrawableClickListener implements BasicInputText.a {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction, so one listener serves exactly one input.
     */
    private final ExtendPrettyUserNameInputText input;

    public RightDrawableClickListener(ExtendPrettyUserNameInputText input) {
        this.input = input;
    }

    /**
     * The tapped view is passed on unchanged, though onRightDrawableClicked does not use it.
     */
    @Override // com.meituan.epassport.core.view.basis.BasicInputText.a
    public void onClick(View rightView) {
        if (PatchProxy.isSupport(new Object[]{rightView}, this, changeQuickRedirect, false, "696d15b59bdef3ded73158c16966f725", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rightView}, this, changeQuickRedirect, false, "696d15b59bdef3ded73158c16966f725", new Class[]{View.class}, Void.TYPE);
        } else {
            this.input.onRightDrawableClicked(rightView);
        }
    }
}
