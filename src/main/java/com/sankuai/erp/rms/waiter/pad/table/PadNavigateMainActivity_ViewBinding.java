/*
 * Binds PadNavigateMainActivity's seven view fields by id from a source view and clears them again
 * on unbind.
 */
package com.sankuai.erp.rms.waiter.pad.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.navigate.NavigateMainMenuList;

/**
 * PadNavigateMainActivity的ButterKnife
 */
public class PadNavigateMainActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null once unbind has run.
     */
    private PadNavigateMainActivity target;

    @UiThread
    public PadNavigateMainActivity_ViewBinding(PadNavigateMainActivity target) {
        // Without an explicit source, views are looked up under the window's decor view, which
        // contains the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PadNavigateMainActivity_ViewBinding(PadNavigateMainActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type raises an exception
        // naming the field.
        target.mPortraitTv = Utils.findRequiredViewAsType(source, R.id.portrait_tv, "field 'mPortraitTv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mRoleTv = Utils.findRequiredViewAsType(source, R.id.role_tv, "field 'mRoleTv'", TextView.class);
        target.mTvShopInfo = Utils.findRequiredViewAsType(source, R.id.tvShopInfo, "field 'mTvShopInfo'", TextView.class);
        target.mImageShopIcon = Utils.findRequiredViewAsType(source, R.id.imageShopIcon, "field 'mImageShopIcon'", ImageView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source,
                R.id.slide_menu, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mMenuList = Utils.findRequiredViewAsType(source,
                R.id.menu_list, "field 'mMenuList'", NavigateMainMenuList.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PadNavigateMainActivity target = this.target;
        // A second unbind throws, because the first one cleared the target reference.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes that check fail on any later call; the fields are then
        // nulled so the activity no longer references the views.
        this.target = null;

        target.mPortraitTv = null;
        target.mNameTv = null;
        target.mRoleTv = null;
        target.mTvShopInfo = null;
        target.mImageShopIcon = null;
        target.mDrawerLayout = null;
        target.mMenuList = null;
    }
}
