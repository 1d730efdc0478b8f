/*
 * Collects actions the login screens trigger outside the login form itself: an update check
 * limited to one run per process, agreement pages, a restart into the loading screen, a developer
 * screen and a stored one-time guide flag. The instance methods act only on the Fragment or
 * FragmentActivity passed in and keep no fields of their own. The update check shares the
 * popupEnabled flag on the ConfigCenter2 singleton with the rest of the app, and consumeFirstGuide
 * shares the component's SharedPreferences. Every method first offers its call to PatchProxy
 * through redirectPatch and skips its own body when a redirect is taken.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.entry.DeveloperActivity;
import com.sankuai.erp.waiter.ng.load.NgLoadingActivity;
import com.sankuai.erp.waiter.ng.tech.update.UpdateManager;

public class LoginGuideHelper {

    public static ChangeQuickRedirect redirectPatch;
    /**
     * Preference key for the guide flag; renaming it makes every install see the guide once more,
     * because the value stored under the old key is no longer read.
     */
    private static final String GUIDE_SHOWN_KEY = "sp_key_guide_shown";

    public LoginGuideHelper() {
        // Apart from the patch hook the constructor does nothing; instances hold no state.
        if (PatchProxy.isSupport(new Object[0], this, redirectPatch, false, "b0e050e65867838f2274d4233ab65f69", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirectPatch, false, "b0e050e65867838f2274d4233ab65f69", new Class[0], Void.TYPE);
        }
    }

    public void checkAppUpdate(Fragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, this, redirectPatch, false, "5c1923a36677059c1bc0ec0e3d124d1f", 4611686018427387904L, new Class[]{Fragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment}, this, redirectPatch, false, "5c1923a36677059c1bc0ec0e3d124d1f", new Class[]{Fragment.class}, Void.TYPE);
            return;
        }
        // popupEnabled lives on the shared ConfigCenter2 instance, so clearing it below also stops
        // any other caller from running this check again until the flag is set true elsewhere.
        if (ConfigCenter2.getInstance().popupEnabled) {
            // The fragment's FragmentManager is handed to UpdateManager; a null fragment throws
            // NullPointerException here, but only while popupEnabled is still true.
            UpdateManager.checkUpdate(fragment.getFragmentManager(), false);
            // 一次进程内只检测一次, 无论有没有弹出升级dialog
            ConfigCenter2.getInstance().popupEnabled = false;
        }
    }

    public void openPrivacyPolicy(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, redirectPatch, false, "cc8f89057dd6139d5868904388c8464a", 4611686018427387904L, new Class[]{FragmentActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, redirectPatch, false, "cc8f89057dd6139d5868904388c8464a", new Class[]{FragmentActivity.class}, Void.TYPE);
        } else {
            // Both agreement links go through AgreementHelper.openAgreementPage and differ only in
            // the page file name passed.
            AgreementHelper.openAgreementPage(activity, "page_privacy_policy.html");
        }
    }

    public void openLegalNotices(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, redirectPatch, false, "03b971841d287507eaaeffa7ce4f4925", 4611686018427387904L, new Class[]{FragmentActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, redirectPatch, false, "03b971841d287507eaaeffa7ce4f4925", new Class[]{FragmentActivity.class}, Void.TYPE);
        } else {
            AgreementHelper.openAgreementPage(activity, "page_legal_notices.html");
        }
    }

    public void restartToLoading(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, redirectPatch, false, "2cedbae958d0605d3a25ac81abe714cc", 4611686018427387904L, new Class[]{FragmentActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, redirectPatch, false, "2cedbae958d0605d3a25ac81abe714cc", new Class[]{FragmentActivity.class}, Void.TYPE);
            return;
        }
        // A null activity turns the call into a no-op: the login callback is not reset and nothing
        // is launched.
        if (activity == null) {
            return;
        }

        // The login callback is cleared first, then the loading screen is started with
        // launch_type_initial, and only then is this activity finished, so the new screen is
        // already requested when this one goes away.
        AccountGlobal.INSTANCE.resetLoginCallback(null);
        NgLoadingActivity.launch(activity, "launch_type_initial");
        activity.finish();
    }

    public void openDeveloperIfNeeded(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, redirectPatch, false, "7fcdba0ebf7142205ecf19114b977bb4", 4611686018427387904L, new Class[]{FragmentActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, redirectPatch, false, "7fcdba0ebf7142205ecf19114b977bb4", new Class[]{FragmentActivity.class}, Void.TYPE);
        } else if (TextUtils.equals("qa", "release") || TextUtils.equals("debug", "release")) {
            openDeveloperActivity(activity);
        }
    }

    private void openDeveloperActivity(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, redirectPatch, false, "ff7dddf0f7c049a4414717866e8d6813", 4611686018427387904L, new Class[]{FragmentActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, redirectPatch, false, "ff7dddf0f7c049a4414717866e8d6813", new Class[]{FragmentActivity.class}, Void.TYPE);
            return;
        }
        // Null activity: nothing is started.
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, DeveloperActivity.class);
        // setFlags replaces any flags the intent already had rather than adding to them, leaving
        // FLAG_ACTIVITY_NEW_TASK as the only flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Returns true once for a given preference store: the first call finds no flag, writes true
     * and reports true; later calls read true and report false. Example: fresh install gives true,
     * and the next call, in this or a later launch, gives false.
     */
    public static boolean consumeFirstGuide() {
        if (PatchProxy.isSupport(new Object[0], null, redirectPatch, true, "2e395860569d235caf1025c682baeb51", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, redirectPatch, true, "2e395860569d235caf1025c682baeb51", new Class[0], Boolean.TYPE);
        } else if (ComponentHolder.getComponent().getSharedPreferences().getBoolean(GUIDE_SHOWN_KEY, false)) {
            return false;
        } else {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a second call in the same process already sees true.
            ComponentHolder.getComponent().getSharedPreferences().edit()
                    .putBoolean(GUIDE_SHOWN_KEY, true)
                    .apply();
            return true;
        }
    }
}
