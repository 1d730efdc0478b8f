/*
 * Image button that runs each click through a ClickScaleHelper supplied by setFeatureParams,
 * letting the helper veto the standard click. The helper must be set before any click, since it
 * starts null.
 */
package com.sankuai.erp.waiter.service.core.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DavidImageButton extends AppCompatImageButton implements ClickScaleTarget {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Read only in performClick.
	 */
	private ClickScaleHelper clickHelper = null;

	public DavidImageButton(Context context, AttributeSet attrs) {
	    super(context, attrs);
	    if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "85b3b47834efdb8c748e100923407203", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
	        PatchProxy.accessDispatch( new Object[]{context, attrs}, this, patchRedirect, false, "85b3b47834efdb8c748e100923407203", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
	    }
    }

	@Override
	public void setFeatureParams(ClickScaleHelper helper){
		this.clickHelper = helper;
	}

	@Override
	public boolean performClick(){
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d38252a6da7748b52be9b1535480bbcb", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
			return ((Boolean) PatchProxy.accessDispatch( new Object[0], this, patchRedirect, false, "d38252a6da7748b52be9b1535480bbcb", new Class[0], Boolean.TYPE)).booleanValue();
		}
		// If onViewClick returns true, the super call never runs, so a throttled or vetoed click
		// reports handled without notifying the click listener.
		return clickHelper.onViewClick(this) || super.performClick();
}
}
