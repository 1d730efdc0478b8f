/*
 * Shared preference-change listener that forwards each change to the static
 * DeveloperActivity.DeveloperFragment.onMonitorSwitchChange and returns its answer. It keeps no
 * state of its own, so the single INSTANCE can be set on any number of preferences.
 */
package com.sankuai.erp.waiter.ng.entry;

import android.preference.Preference;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeveloperPreferenceChangeListener implements Preference.OnPreferenceChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned once in the static block below, and only the path where the patch dispatch is not
     * taken creates a listener; on the other path it stays null.
     */
    public static final Preference.OnPreferenceChangeListener INSTANCE;

    static {
        Preference.OnPreferenceChangeListener instance = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5409254698731216c4f3e2261bc79605", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5409254698731216c4f3e2261bc79605", new Class[0], void.class);
        } else {
            instance = new DeveloperPreferenceChangeListener();
        }
        INSTANCE = instance;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        if (PatchProxy.isSupport(new Object[]{preference, newValue}, this, changeQuickRedirect, false, "8b47dd9de7df4368e54d5d80a4bfa4e5", 4611686018427387904L, new Class[]{Preference.class, Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{preference, newValue}, this, changeQuickRedirect, false, "8b47dd9de7df4368e54d5d80a4bfa4e5", new Class[]{Preference.class, Object.class}, boolean.class);
        }
        // Android stores newValue in the preference only when this returns true, so the fragment
        // method decides whether the switch change is kept.
        return DeveloperActivity.DeveloperFragment.onMonitorSwitchChange(preference, newValue);
    }
}
