/*
 * Button whose clicks first pass through an injected ClickScaleHelper, which can animate them and
 * can swallow them before the normal click listener runs. setFeatureParams must be called before
 * the first click, because the helper starts null.
 */
package com.sankuai.erp.waiter.service.core.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 按钮组件，支持点击缩放动画和限制快速多次点击
 */
public class DavidButton extends AppCompatButton implements ClickScaleTarget {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Supplied from outside through setFeatureParams; the button never builds one itself.
     */
    private ClickScaleHelper clickHelper = null;

    public DavidButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "e3bc086e6d6eedd002b16b0a6157d85e", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch( new Object[]{context, attrs}, this, patchRedirect, false, "e3bc086e6d6eedd002b16b0a6157d85e", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override
    public void setFeatureParams(ClickScaleHelper helper) {
        this.clickHelper = helper;
    }

    @Override
    public boolean performClick() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "f647dd8bbd1da8d41db8f7c2add7c931", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch( new Object[0], this, patchRedirect, false, "f647dd8bbd1da8d41db8f7c2add7c931", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Short-circuit: when the helper claims the click, super.performClick is skipped, so no
        // OnClickListener fires and true is still returned; otherwise the standard click runs.
        return clickHelper.onViewClick(this) || super.performClick();
    }
}
