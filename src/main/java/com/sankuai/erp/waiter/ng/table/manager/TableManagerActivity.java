/*
 * Hosts the table management screen. onCreate sets the layout, reuses or adds one
 * TableManagerFragment under a fixed tag, and pairs it with a new TableManagerPresenter. Looking
 * the fragment up by tag first means a recreated activity keeps the fragment the system restored
 * rather than adding a second one. onActivityResult refreshes that same fragment after a
 * successful result. getTableFragment and getLayoutResId are public, so a subclass can change the
 * fragment or the layout.
 */
package com.sankuai.erp.waiter.ng.table.manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.WaiterBaseActivity;

public class TableManagerActivity extends WaiterBaseActivity {
    public static final String KEY_EXT_TABLE_IDS = "table_ids";

    /**
     * The same tag is used to add the fragment and to find it. Changing only one of those uses
     * would add a duplicate fragment on recreation.
     */
    private static final String FRAGMENT_TAG = "table_manager_fragment";

    public static ChangeQuickRedirect changeQuickRedirect;

    public TableManagerActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57e1dd77ff1b47b3a7a2f6b4724434df", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57e1dd77ff1b47b3a7a2f6b4724434df", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6cc2c86e61589dbdf3def39d63b9e9d3", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            super.onCreate(savedInstanceState);
            // The content view is set before the fragment lookup because addFragment needs the
            // frameLayout_container view to exist.
            setTitlebarTheme(true);
            setContentView(getLayoutResId());

            TableManagerFragment fragment = (TableManagerFragment) findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = getTableFragment();
                addFragment(fragment, R.id.frameLayout_container, FRAGMENT_TAG);
            }

            // The presenter is created on every onCreate, including after recreation. The instance
            // is not stored here, so it stays reachable only through references its constructor
            // sets up.
            new TableManagerPresenter(fragment);
        } else {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6cc2c86e61589dbdf3def39d63b9e9d3", new Class[]{Bundle.class}, Void.TYPE);
        }
    }

    /**
     * Called only when no fragment with FRAGMENT_TAG exists; by default it returns
     * TableManagerFragment.newInstance().
     */
    public TableManagerFragment getTableFragment() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be76c36df36a3320b5ff594286f07791", 4611686018427387904L, new Class[0], TableManagerFragment.class) ? (TableManagerFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be76c36df36a3320b5ff594286f07791", new Class[0], TableManagerFragment.class) : TableManagerFragment.newInstance();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "dfbf76a820442c02920621f0b0844502", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only a successful result for request 2 makes the fragment rebuild its views.
            if (requestCode == 2 && resultCode == RESULT_OK) {
                Fragment fragment = findFragmentByTag(FRAGMENT_TAG);
                // The instanceof test also rejects null when no fragment carries the tag.
                if (fragment instanceof TableManagerFragment) {
                    ((TableManagerFragment) fragment).setupViews();
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "dfbf76a820442c02920621f0b0844502", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        }
    }

    @LayoutRes
    public int getLayoutResId() {
        // The layout must contain frameLayout_container, the view onCreate adds the fragment into.
        return R.layout.nw_activity_container;
    }
}
