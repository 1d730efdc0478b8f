/*
 * Decides, per waiter user, whether to show the welcome, settings and tips guides by keeping one
 * boolean flag for each in the component's SharedPreferences under a key from buildPrefKey, and
 * also shortens names for display. The welcome check marks its flag on every call, and the
 * settings check can answer true only after that flag exists. The tips check needs at least one
 * holder whose isArea is false. Each check writes its flag whenever it returns true, so it returns
 * true at most once per user.
 */
package com.sankuai.erp.waiter.ng.table;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.table.base.ViewModelHolder;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.List;

public class TableGuide {
    public static ChangeQuickRedirect patchRedirect;

    public static final String settingsShownKey = "sp_key_settings_shown";

    private static final String welcomeShownKey = "sp_key_welcome_shown";

    private static final String tipsShownKey = "sp_key_tips_shown";

    public TableGuide() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3676117d93037ec9a9a20e96188c693c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3676117d93037ec9a9a20e96188c693c", new Class[0], Void.TYPE);
        }
    }

    // Shortens names longer than six characters; a numeric suffix after the last dash is kept.
    public static String abbreviate(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, null, patchRedirect, true, "2d52c0c6292b70531c4d82277b40f1de", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{name}, null, patchRedirect, true, "2d52c0c6292b70531c4d82277b40f1de", new Class[]{String.class}, String.class);
        }
        // A null name yields an empty string rather than throwing.
        if (name == null) {
            return "";
        }
        if (name.length() <= 6) {
            return name;
        }
        // matches requires the whole name to fit, so this branch runs only when the name ends in a
        // dash followed by one or more digits; "Table-A1" fails and falls through to the
        // four-character form.
        if (name.matches(".*?-(\\d+)")) {
            // Because the name ends in digits, the last dash is the one just before them:
            // "Garden-12" gives prefix "Garden", postfix "12" and the result "Ga..-12".
            int i = name.lastIndexOf("-");
            String prefix = name.substring(0, i);
            String postfix = name.substring(i + 1);
            // The digit suffix is never cut, so a long number can make the result longer than the
            // input, and an empty prefix as in "-1234567" gives "..-1234567".
            String abbr = String.format("%s..-%s", prefix.substring(0, Math.min(2, prefix.length())), postfix);
            return abbr;
        }
        // Names over six characters without a dash-digit ending keep their first four characters,
        // so "Balcony" becomes "Bala..".
        String abbr = String.format("%s..", name.substring(0, 4));
        return abbr;
    }

    public static boolean shouldShowWelcome(List<ViewModelHolder> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, patchRedirect, true, "ee06c1210c0f80f8233b1a901ec1f024", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list}, null, patchRedirect, true, "ee06c1210c0f80f8233b1a901ec1f024", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        }
        // Read before the write below, so only the first call for a user sees false here and every
        // later call sees true.
        boolean shown = ComponentHolder.getComponent().getSharedPreferences().getBoolean(buildPrefKey("sp_key_welcome_shown"), false);
        // Written even when this call returns false, so an early call with table items present
        // uses up the welcome; apply updates the in-memory value at once.
        ComponentHolder.getComponent().getSharedPreferences().edit().putBoolean(buildPrefKey("sp_key_welcome_shown"), true).apply();
        // True only if no holder has isArea false and the flag was unset before this call.
        return !hasNonAreaItems(list) && !shown;
    }

    public static boolean shouldShowSettings() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "c88fa43eb14855733129c5499b0670d1", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "c88fa43eb14855733129c5499b0670d1", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Settings stay hidden until shouldShowWelcome has stored its flag for this user, which
        // its first call always does.
        if (!ComponentHolder.getComponent().getSharedPreferences().getBoolean(buildPrefKey("sp_key_welcome_shown"), false)) {
            return false;
        }
        if (ComponentHolder.getComponent().getSharedPreferences().getBoolean(buildPrefKey("sp_key_settings_shown"), false)) {
            return false;
        }
        ComponentHolder.getComponent().getSharedPreferences().edit().putBoolean(buildPrefKey("sp_key_settings_shown"), true).apply();
        return true;
    }

    public static boolean shouldShowTips(List<ViewModelHolder> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, patchRedirect, true, "396fd97959195d520f260b6887649c5e", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list}, null, patchRedirect, true, "396fd97959195d520f260b6887649c5e", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        }
        if (ComponentHolder.getComponent().getSharedPreferences().getBoolean(buildPrefKey("sp_key_tips_shown"), false)) {
            return false;
        }
        // Returns without writing the flag, so a later call with table items can still show the
        // tips.
        if (!hasNonAreaItems(list)) {
            return false;
        }
        ComponentHolder.getComponent().getSharedPreferences().edit().putBoolean(buildPrefKey("sp_key_tips_shown"), true).apply();
        return true;
    }

    private static boolean hasNonAreaItems(List<ViewModelHolder> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, patchRedirect, true, "98e986d3dba9be520edf0df7bbe1a49f", 4611686018427387904L, new Class[]{List.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{list}, null, patchRedirect, true, "98e986d3dba9be520edf0df7bbe1a49f", new Class[]{List.class}, Boolean.TYPE)).booleanValue();
        }
        // Counts holders whose isArea is false: [area, table, table] gives 2 and true, and [area,
        // area] gives 0 and false.
        int count = 0;
        if (!CollectionUtils2.isEmpty(list)) {
            for (ViewModelHolder h : list) {
                if (!h.isArea) {
                    count++;
                }
            }
        }
        return count > 0;
    }

    public static String buildPrefKey(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, patchRedirect, true, "39c439330cefe717c0745680201e812b", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, null, patchRedirect, true, "39c439330cefe717c0745680201e812b", new Class[]{String.class}, String.class);
        }
        // The user id keeps each waiter user's flags apart: id 42 and "sp_key_tips_shown" give
        // "key_42_sp_key_tips_shown".
        return String.format("key_%s_%s", Integer.valueOf(ComponentHolder.getComponent().getWaiterUser().getId()), key);
    }
}
