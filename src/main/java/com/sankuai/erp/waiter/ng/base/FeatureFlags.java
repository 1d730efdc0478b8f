/*
 * Holds seven process-wide boolean switches in static fields; they are set from build flag names
 * and read through instance getters. applyFlags and applyFlagString first create the shared
 * instance if needed. They then either reset every switch to its default, for empty input, or turn
 * on each switch whose name appears in the input. getInstance only returns that stored instance,
 * so it yields null until some applyFlags variant has run. Every FeatureFlags object reads the
 * same static fields, so a new apply call is seen by all holders at once.
 */
package com.sankuai.erp.waiter.ng.base;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.CollectionUtils2;
import com.sankuai.erp.platform.util.StringUtil2;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * 提供功能开关。
 */
public class FeatureFlags {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Defaults: all false except memberCenter, which both the static block and resetFlags set to
     * true.
     */
    private static boolean mergeTable;
    private static boolean tempDish;
    private static boolean campaignDish;
    private static boolean oldCombo;
    private static boolean memberCenter;
    private static boolean fullReduce;
    private static boolean chargeQuit;

    /**
     * Assigned only inside applyFlags(List), and only while still null, so it is never replaced
     * once set.
     */
    private static FeatureFlags instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "939d9fa5976eb4500422311f52786476", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "939d9fa5976eb4500422311f52786476", new Class[0], Void.TYPE);
        } else {
            memberCenter = true;
        }
    }

    public static FeatureFlags getInstance() {
        return (FeatureFlags) (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "03b8b25a192aa7d51430169e57265d0c", 4611686018427387904L, new Class[0], FeatureFlags.class) ? PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "03b8b25a192aa7d51430169e57265d0c", new Class[0], FeatureFlags.class) : instance);
    }

    public FeatureFlags() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "29e8730e6f733700ac15508613dcc863", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "29e8730e6f733700ac15508613dcc863", new Class[0], Void.TYPE);
        }
    }

    public static void applyFlags(String[] buildFlags) {
        if (PatchProxy.isSupport(new Object[]{buildFlags}, null, changeQuickRedirect, true, "5fb4f0de8738d2ad1ac14b0d6f6cdb6f", 4611686018427387904L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buildFlags}, null, changeQuickRedirect, true, "5fb4f0de8738d2ad1ac14b0d6f6cdb6f", new Class[]{String[].class}, Void.TYPE);
        } else {
            // A null or zero-length array becomes null so it takes the reset branch; any other
            // array is wrapped as a fixed-size list view.
            applyFlags(buildFlags == null || buildFlags.length == 0 ? null : Arrays.asList(buildFlags));
        }
    }

    public static void applyFlags(List<String> buildFlags) {
        if (PatchProxy.isSupport(new Object[]{buildFlags}, null, changeQuickRedirect, true, "39f0a3f8907a378f668b5748f77cf0a4", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buildFlags}, null, changeQuickRedirect, true, "39f0a3f8907a378f668b5748f77cf0a4", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (instance == null) {
            synchronized (FeatureFlags.class) {
                if (instance == null) {
                    instance = new FeatureFlags();
                }
            }
        }
        // Non-empty input only adds on top: parseFlags sets matching switches true and never
        // clears one. So after applyFlags(["temp_dish"]) and then applyFlags(["merge_table"]),
        // both are true. Only input that CollectionUtils2.isEmpty reports as empty brings all
        // switches back to their defaults.
        if (!CollectionUtils2.isEmpty((Collection<?>) buildFlags)) {
            parseFlags(buildFlags);
        } else {
            resetFlags();
        }
    }

    public static void applyFlagString(String flagString) {
        if (PatchProxy.isSupport(new Object[]{flagString}, null, changeQuickRedirect, true, "95589909b8ee6982aece9db0b5e955e6", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{flagString}, null, changeQuickRedirect, true, "95589909b8ee6982aece9db0b5e955e6", new Class[]{String.class}, Void.TYPE);
        } else {
            // Comma-separated names, for example "old_combo,charge_quit", arrive in applyFlags as
            // a two-element array.
            applyFlags(splitFlags(flagString));
        }
    }

    public static void clearFlags() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8221b53b3b7dfc3d9f8c5102b54a367b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8221b53b3b7dfc3d9f8c5102b54a367b", new Class[0], Void.TYPE);
        } else {
            // Routes through applyFlagString instead of calling resetFlags directly, so the shared
            // instance is also created if it did not exist yet.
            applyFlagString("");
        }
    }

    private static String[] splitFlags(String flagString) {
        if (PatchProxy.isSupport(new Object[]{flagString}, null, changeQuickRedirect, true, "8b3e44a8fe57e07758d34b86a8445cfd", 4611686018427387904L, new Class[]{String.class}, String[].class)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{flagString}, null, changeQuickRedirect, true, "8b3e44a8fe57e07758d34b86a8445cfd", new Class[]{String.class}, String[].class);
        } else if (StringUtil2.isEmpty(flagString)) {
            return null;
        } else {
            // Only the whole string is trimmed, so "merge_table, temp_dish" splits into
            // "merge_table" and " temp_dish"; the second, with its leading space, matches no name
            // in parseFlags.
            return flagString.trim().split(",");
        }
    }

    private static void resetFlags() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "13bdcf20a11426bf696ffabb064e0cb3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "13bdcf20a11426bf696ffabb064e0cb3", new Class[0], Void.TYPE);
            return;
        }
        mergeTable = false;
        tempDish = false;
        campaignDish = false;
        oldCombo = false;
        // memberCenter defaults to true, matching the static initializer; the six other switches
        // default to false.
        memberCenter = true;
        fullReduce = false;
        chargeQuit = false;
    }

    private static void parseFlags(List<String> buildFlags) {
        if (PatchProxy.isSupport(new Object[]{buildFlags}, null, changeQuickRedirect, true, "e3cb6b26dd92cf7712b3526543a9d0ca", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buildFlags}, null, changeQuickRedirect, true, "e3cb6b26dd92cf7712b3526543a9d0ca", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Each element is dereferenced, so a null element throws. Matching is exact and
        // case-sensitive, and unknown or repeated names change nothing further.
        for (String flag : buildFlags) {
            if (flag.equals("campaign_dish")) {
                campaignDish = true;
            } else if (flag.equals("full_reduce")) {
                fullReduce = true;
            } else if (flag.equals("member_center")) {
                memberCenter = true;
            } else if (flag.equals("old_combo")) {
                oldCombo = true;
            } else if (flag.equals("merge_table")) {
                mergeTable = true;
            } else if (flag.equals("temp_dish")) {
                tempDish = true;
            } else if (flag.equals("charge_quit")) {
                chargeQuit = true;
            }
        }
    }

    /**
     * Instance getter over shared static state: any FeatureFlags object, including one built with
     * new, returns the current process-wide value.
     */
    public boolean isMergeTable() {
        return mergeTable;
    }

    public boolean isTempDish() {
        return tempDish;
    }

    public boolean isCampaignDish() {
        return campaignDish;
    }

    public boolean isOldCombo() {
        return oldCombo;
    }

    /**
     * Returns true even before any flags are applied, because of the static initializer.
     */
    public boolean isMemberCenter() {
        return memberCenter;
    }


    public boolean isFullReduce() {
        return fullReduce;
    }

    public boolean isChargeQuit() {
        return chargeQuit;
    }
}
