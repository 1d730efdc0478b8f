/*
 * Gates app start-up. On create it drops a duplicate launcher start and asks for storage,
 * phone-state and camera permissions if any is missing. It then checks free storage and the
 * Android version, starts the deferred initializer and hands off to the login screen. Permission
 * results come back through onRequestPermissionsResult, which either resumes the same initCheck
 * path or shows a warning. Every warning dialog is a dead end: it cannot be cancelled and its only
 * button finishes the activity. After the hand-off the splash finishes itself after a further 200
 * delay, so the login screen is started before the splash goes away.
 */
package com.sankuai.erp.waiter;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.meituan.android.common.holmes.db.StorageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppContext;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.utils.StartupTracer;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.common.interfaces.IWaiterAccountLoginModule;
import com.sankuai.ng.account.waiter.monitor.AccountAction;
import com.sankuai.ng.account.waiter.monitor.AccountMonitor;
import com.sankuai.ng.common.base.BaseActivity;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.ToastUtils;

public class NgSplashActivity extends BaseActivity {
    /**
     * Threshold in MB compared against StorageUtils.getDataAvailableMb() in initCheck; any value
     * below it stops start-up with the storage warning dialog.
     */
    public static final long MIN_WARNING_SIZE = 20L;
    /**
     * The request code that onCreate passes to requestPermissions and that
     * onRequestPermissionsResult compares against.
     */
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 12;
    /**
     * Patch hook shared by every method in this class: when PatchProxy.isSupport finds a patch for
     * a method, accessDispatch runs it instead, the method body is skipped and the patched result
     * is returned where there is one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23c9329edf4b722c8ce34172806d35fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23c9329edf4b722c8ce34172806d35fb");
            return;
        }
        super.onCreate(savedInstanceState);
        // Marked right after super.onCreate, so the trace spans from the appOnCreate mark in
        // WaiterApplication to the splash screen.
        StartupTracer.mark("splashOnCreate", false);
        // Started again from the launcher while the task already exists: close this instance
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            // Only a launcher start (MAIN action with LAUNCHER category) is dropped; any other
            // intent that reaches a non-root splash falls through to the permission check.
            if (intent.hasCategory("android.intent.category.LAUNCHER") && !TextUtils.isEmpty(action) && action.equals("android.intent.action.MAIN")) {
                finish();
                return;
            }
        }
        // If any one of the three permissions is missing, the whole set is requested, and
        // initCheck then waits for onRequestPermissionsResult; otherwise the checks run at once.
        if (lackPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.CAMERA"}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            initCheck();
        }
    }

    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "99e5826a650f8dbc390f541682b2e706", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "99e5826a650f8dbc390f541682b2e706");
            return;
        }
        super.onResume();
        StartupTracer.mark("splashOnResume", true);
    }

    /**
     * Runs the start-up checks in a fixed order and stops at the first failure: low storage first,
     * then an API level below 17, each ending in a finishing dialog. Only when both pass does it
     * start the deferred initializer and schedule the login hand-off. It is reached from onCreate
     * and from onRequestPermissionsResult, including after a permanent denial.
     */
    @SuppressLint({"ObsoleteSdkInt"})
    private void initCheck() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "606897fe8a5dafdf4283adbc2949dca3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "606897fe8a5dafdf4283adbc2949dca3");
        } else if (StorageUtils.getDataAvailableMb() < MIN_WARNING_SIZE) {
            showWarningDialog(R.string.nw_check_external_not_enough, R.string.nw_check_external_not_enough_tip);
        } else if (Build.VERSION.SDK_INT < 17) {
            // The message is formatted with the required release "4.2" (API 17) and the device's
            // own Build.VERSION.RELEASE, so a 4.1 device sees both numbers side by side.
            showWarningDialog(getString(R.string.nw_version_incompatible), getString(R.string.version_incompatible_message, new Object[]{"4.2", Build.VERSION.RELEASE}));
        } else {
            // Deferred initialisation is started before the login hop is posted, so it is already
            // under way when the delayed runnable in initApplication runs.
            new AppInitializer(this).startDeferred();
            initApplication();
        }
    }

    /**
     * True when any one of write storage, phone state or camera is not granted;
     * checkSelfPermission returns 0 (PERMISSION_GRANTED) only for a granted permission.
     */
    private boolean lackPermission() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "978302f1d4b5ba26c8867f1f54bf8da7", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "978302f1d4b5ba26c8867f1f54bf8da7");
        }
        return ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") != 0 || ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0;
    }

    /**
     * Logs the overlay permission state. After a 200 delay it looks up the login module and, if
     * one is registered, records the APP_START_UP account action, opens login and schedules this
     * activity's finish.
     */
    private void initApplication() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d9d909cbfe3b2c8f794406d1ce8a7b9f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d9d909cbfe3b2c8f794406d1ce8a7b9f");
            return;
        }
        // Settings.canDrawOverlays exists only from API 23, so older devices just log that no
        // overlay permission is needed.
        if (Build.VERSION.SDK_INT >= 23) {
            LoganLogger.info("悬浮窗权限: " + Settings.canDrawOverlays(this));
        } else {
            LoganLogger.info("api < 6.0，无需悬浮窗");
        }
        AppContext.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "db042ec2971dd0b4861f52f0127748a6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "db042ec2971dd0b4861f52f0127748a6");
                    return;
                }
                IWaiterAccountLoginModule iWaiterAccountLoginModule = ServiceLocator.getService(IWaiterAccountLoginModule.class);
                // With no login module registered, nothing is recorded, no login screen opens and
                // this path never finishes the splash.
                if (iWaiterAccountLoginModule != null) {
                    // Records the same APP_START_UP action that WaiterApplication.onCreate opened
                    // with AccountMonitor.start.
                    AccountMonitor.record(AccountAction.APP_START_UP);
                    iWaiterAccountLoginModule.jumpToLogin();
                    NgSplashActivity.this.delayedFinish();
                }
            }
        }, 200);
    }

    /**
     * Posts finish() a further 200 after the login jump instead of calling it directly, so the
     * splash stays alive while the login screen is started.
     */
    private void delayedFinish() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fe108c856aac92968f5ff19c95af636c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fe108c856aac92968f5ff19c95af636c");
        } else {
            AppContext.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public void run() {
                    NgSplashActivity.this.finish();
                }
            }, 200);
        }
    }

    /**
     * Only request code 12 is handled. If everything is granted, start-up continues with
     * initCheck. If the system would still show a rationale for any of the three, the warning
     * dialog ends the activity. If not, which is the case after the user refuses further prompts,
     * a toast is shown and start-up continues without the permissions.
     */
    @Override // android.support.v4.app.ActivityCompat.OnRequestPermissionsResultCallback
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Object[] objArr = {Integer.valueOf(requestCode), permissions, grantResults};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa49b4b03733ab795d0c1447edb0a2b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fa49b4b03733ab795d0c1447edb0a2b6");
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (verifyPermissions(grantResults)) {
                initCheck();
            } else if (shouldRequestPermission()) {
                showWarningDialog(R.string.platform_permission_alert, R.string.platform_permission_message);
            } else {
                ToastUtils.show(ResourceUtils.getString(R.string.platform_permission_warning));
                initCheck();
            }
        }
    }

    /**
     * Returns true only when the array is non-empty and every entry is 0 (granted). An empty
     * array, which Android delivers when the request is interrupted, counts as refused. For
     * example {0, -1, 0} returns false at the second entry, and {0, 0, 0} returns true.
     */
    private static boolean verifyPermissions(int[] grantResults) {
        Object[] objArr = {grantResults};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c8d9de565c04be574a666d7ab8b68116", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c8d9de565c04be574a666d7ab8b68116");
        } else if (grantResults.length < 1) {
            return false;
        } else {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Builds a non-cancellable dialog, so back or an outside tap cannot dismiss it. The single OK
     * button calls onWarningDismissed, which finishes the activity, so every caller's path ends
     * here.
     */
    private void showWarningDialog(String title, String message) {
        Object[] objArr = {title, message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e60c781259bdc9fb77314c6a1e47b3c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e60c781259bdc9fb77314c6a1e47b3c1");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.nw_dialog_ok), this::onWarningDismissed);
        builder.create().show();
    }

    /**
     * Both arguments are ignored; any press of the dialog button closes the splash.
     */
    private void onWarningDismissed(DialogInterface dialogInterface, int which) {
        Object[] objArr = {dialogInterface, Integer.valueOf(which)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c3537ea83525a4f5cc6a26a181aed879", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c3537ea83525a4f5cc6a26a181aed879");
            return;
        }
        finish();
    }

    /**
     * Resolves both string resources and delegates to the String overload; the storage and
     * permission warnings use this form.
     */
    private void showWarningDialog(@StringRes int titleRes, @StringRes int messageRes) {
        Object[] objArr = {Integer.valueOf(titleRes), Integer.valueOf(messageRes)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e09783ddecb30cf0dcf2a7f5c5d59546", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e09783ddecb30cf0dcf2a7f5c5d59546");
        } else {
            showWarningDialog(getString(titleRes), getString(messageRes));
        }
    }

    /**
     * True if the system would still show a rationale for at least one of the three permissions,
     * so a new request is still possible. False for all three after a denial means none of them
     * can be requested again through a normal prompt.
     */
    private boolean shouldRequestPermission() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1f6619fb820598e84d59919c2f020a54", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1f6619fb820598e84d59919c2f020a54");
        }
        return ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE") || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_PHONE_STATE") || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA");
    }
}
