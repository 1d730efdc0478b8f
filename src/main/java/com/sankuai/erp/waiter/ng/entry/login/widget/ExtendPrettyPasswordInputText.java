/*
 * Password input that keeps all of PrettyPasswordInputText's behaviour and changes only the toggle
 * icon. After each setChecked call it picks this app's login visible or invisible drawable based
 * on the parent's field f. The constructors add nothing beyond passing their arguments to the
 * parent, apart from the PatchProxy redirect check that every member here performs first.
 */
package com.sankuai.erp.waiter.ng.entry.login.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.epassport.base.ui.PrettyPasswordInputText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class ExtendPrettyPasswordInputText extends PrettyPasswordInputText {
    /**
     * Redirect table read by the PatchProxy checks in the constructors and in setChecked.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructors only forward to the parent and have no init step of their own; the custom
     * icon is applied only through setChecked.
     */
    public ExtendPrettyPasswordInputText(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "04d29f4f0047d4cac20ab39c45725cf8", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "04d29f4f0047d4cac20ab39c45725cf8", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public ExtendPrettyPasswordInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f151c697f2b3e3d29904ca39075d316d", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "f151c697f2b3e3d29904ca39075d316d", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public ExtendPrettyPasswordInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "da3a5c885d3eff971bc60c9511aa61b3", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "da3a5c885d3eff971bc60c9511aa61b3", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Overrides the parent's toggle so that each change of checked state also swaps the icon; a
     * patch redirect, when present, replaces both steps.
     */
    @Override
    public void setChecked(boolean checked) {
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f549b5fe6775466235733f4c7abc582b", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f549b5fe6775466235733f4c7abc582b", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // super.setChecked runs first so that field f is read after the parent has applied the new
        // state. The icon is the visible one when f is true and the invisible one otherwise.
        super.setChecked(checked);
        setToggleDrawable(getResources().getDrawable(this.f ? R.drawable.nw_ic_login_visible : R.drawable.nw_ic_login_invisible));
    }
}
