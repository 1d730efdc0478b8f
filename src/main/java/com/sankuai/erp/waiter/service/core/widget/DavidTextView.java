/*
 * Clickable text label that hands each click to a ClickScaleHelper first and falls back to the
 * standard TextView click only when the helper does not claim it. The helper comes from
 * setFeatureParams and has to be in place before the label is clicked.
 */
package com.sankuai.erp.waiter.service.core.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 文本标签
 */
public class DavidTextView extends AppCompatTextView implements  ClickScaleTarget {
    public static ChangeQuickRedirect patchRedirect;
    private ClickScaleHelper clickHelper = null;

	public DavidTextView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "690265866a08c2843145c8a127e65eac", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
	        PatchProxy.accessDispatch( new Object[]{context, attrs}, this, patchRedirect, false, "690265866a08c2843145c8a127e65eac", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
	    }
    }

	@Override
	public void setFeatureParams(ClickScaleHelper helper){
		this.clickHelper = helper;
	}

	@Override
	public boolean performClick(){
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9b3c6d379ae92853f00a41781ef8ef5a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch( new Object[0], this, patchRedirect, false, "9b3c6d379ae92853f00a41781ef8ef5a", new Class[0], Boolean.TYPE)).booleanValue();
		}
		// A true from the helper ends the expression, so listeners attached to the label are not
		// called for that click.
		return clickHelper.onViewClick(this) || super.performClick();
	}
}
