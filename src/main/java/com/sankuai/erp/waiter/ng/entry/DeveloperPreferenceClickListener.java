/*
 * Click listener bound to one DeveloperFragment that hands each preference click to that
 * fragment's onRobustTestClick.
 */
package com.sankuai.erp.waiter.ng.entry;

import android.preference.Preference;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 点击监听类
 */
public final class DeveloperPreferenceClickListener implements Preference.OnPreferenceClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in the constructor and dereferenced on every click, so it must be non-null.
     */
    private final DeveloperActivity.DeveloperFragment developerFragment;

    public DeveloperPreferenceClickListener(DeveloperActivity.DeveloperFragment developerFragment) {
        this.developerFragment = developerFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (PatchProxy.isSupport(new Object[]{preference}, this, changeQuickRedirect, false, "c20ce605c38fdbabd11ea3ded3f8078a", 4611686018427387904L, new Class[]{Preference.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{preference}, this, changeQuickRedirect, false, "c20ce605c38fdbabd11ea3ded3f8078a", new Class[]{Preference.class}, boolean.class);
        }
        // Returning true tells Android the click was handled, so the fragment's answer controls
        // whether default click handling still runs.
        return developerFragment.onRobustTestClick(preference);
    }
}
