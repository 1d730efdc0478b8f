/*
 * Binds OdcFragment's four views and the title-setting click when it is constructed, then undoes
 * this in unbind. The constructor writes straight into the fragment's public fields and hooks a
 * debouncing click listener that forwards to onClick. unbind nulls those fields, detaches the
 * listener and clears target, so a second call throws.
 */
package com.sankuai.erp.waiter.ng.odc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

public class OdcFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private OdcFragment target;
    /**
     * Held only so unbind can remove the click listener set on it.
     */
    private View titleSettingView;

    @UiThread
    public OdcFragment_ViewBinding(OdcFragment odcFragment, View view) {
        if (PatchProxy.isSupport(new Object[]{odcFragment, view}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{OdcFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{odcFragment, view}, this, patchRedirect, false, "", new Class[]{OdcFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = odcFragment;
        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type, so a layout change shows up here rather than as a later null.
        odcFragment.mTabLayout = Utils.findRequiredViewAsType(view, R.id.odc_tab_layout, "field 'mTabLayout'", TabLayout.class);
        odcFragment.mViewPager = Utils.findRequiredViewAsType(view, R.id.odc_view_pager, "field 'mViewPager'", ViewPager.class);
        odcFragment.mContentLayout = Utils.findRequiredViewAsType(view, R.id.odc_content, "field 'mContentLayout'", ConstraintLayout.class);
        odcFragment.mNotOpenedLayout = Utils.findRequiredViewAsType(view, R.id.odc_not_open, "field 'mNotOpenedLayout'", LinearLayout.class);
        View settingView = Utils.findRequiredView(view, R.id.odc_title_setting, "method 'onClick'");
        this.titleSettingView = settingView;
        // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
        // quick double tap reaches onClick once.
        settingView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, patchRedirect, false, "", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clickedView}, this, patchRedirect, false, "", new Class[]{View.class}, Void.TYPE);
                } else {
                    odcFragment.onClick(clickedView);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // target doubles as the bound flag: null means unbind already ran, and a second call
        // throws instead of doing nothing.
        OdcFragment odcFragment = this.target;
        if (odcFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        odcFragment.mTabLayout = null;
        odcFragment.mViewPager = null;
        odcFragment.mContentLayout = null;
        odcFragment.mNotOpenedLayout = null;
        // The listener is removed so the view no longer reaches the fragment after unbinding.
        this.titleSettingView.setOnClickListener(null);
        this.titleSettingView = null;
    }
}
