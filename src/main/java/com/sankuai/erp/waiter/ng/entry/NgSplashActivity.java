/*
 * Runs the app's launch screen. It drops duplicate launcher starts, asks for storage, phone-state
 * and camera permissions, and checks free internal storage and the Android version. After a
 * one-second delay it routes to the logged-in entry or to the login page. Control runs from
 * onCreate to initCheck, either directly or through onRequestPermissionsResult, then to
 * initApplication, which posts a delayed task. onInitDelayFinished picks the route and always
 * closes this activity. Failed checks show a non-cancelable dialog whose button finishes the
 * activity.
 */
package com.sankuai.erp.waiter.ng.entry;

import android.Manifest;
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
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.platform.util.ArrayUtils;
import com.sankuai.erp.platform.util.StorageUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.common.utils.PerformanceUtils;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.ng.entry.login.NgLoginActivity;
import com.sankuai.erp.waiter.ng.entry.login.PadLaunchEntry;
import com.sankuai.erp.waiter.ng.entry.login.logic.DeviceIdStore;
import com.sankuai.erp.waiter.ng.entry.login.poi.PoiDeviceHelper;
import com.sankuai.erp.waiter.ng.flavor.FlavorChecker;
import com.sankuai.erp.waiter.ng.load.NgLoadingActivity;
import com.sankuai.erp.waiter.ng.pad.PadLoadingLauncher;
import com.sankuai.erp.waiter.ng.scanbind.ScanBindManager;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.actions.scan.ScanAction;
import com.sankuai.ng.common.info.UserCenter;

/**
 * 程序主入口，Launch
 */
public class NgSplashActivity extends WaiterBaseActivity implements ScanAction {
    /**
     * Request code for the single request covering all three permissions, matched in
     * onRequestPermissionsResult.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 12;
    /**
     * 20 MB in bytes: 20 * 1024 * 1024 = 20,971,520. Less free internal storage than this triggers
     * the warning dialog.
     */
    private static final long MIN_WARNING_SIZE = 20 * 1024 * 1024L;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nw_activity_splash);
        // When the app's task already exists and the launcher starts this activity again with MAIN
        // and LAUNCHER, finishing here returns the user to that task instead of restarting the
        // launch flow.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && !TextUtils.isEmpty(action) && action.equals(
                    Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        if (lackPermission()) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.CAMERA},
                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            initCheck();
        }
        // Recorded on both branches, whether permissions were requested or the checks ran.
        PerformanceUtils.finishMeter("splashOnCreate", false);
    }

    @Override
    public void onResume() {
        super.onResume();
        PerformanceUtils.finishMeter("splashOnResume", false);
    }

    @SuppressLint("ObsoleteSdkInt")
    private void initCheck() {
        // Checks run in order and stop at the first failure: low storage first, then an Android
        // release below 4.2 (API 17). Startup continues only when both pass.
        if (StorageUtils.getInternalAvailableSize() < MIN_WARNING_SIZE) {
            showWarningDialog(R.string.nw_check_external_not_enough, R.string.nw_check_external_not_enough_tip);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            showWarningDialog(getString(R.string.nw_version_incompatible), getString(
                    R.string.version_incompatible_message, "4.2", Build.VERSION.RELEASE));
        } else {
            initApplication();
        }
    }

    private boolean lackPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PermissionChecker.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PermissionChecker.PERMISSION_GRANTED;
    }

    private void initApplication() {
        ComponentHolder.getComponent();
        // The 1000 ms delay keeps the splash up for at least a second before a SplashInitTask
        // holding this activity runs on the main thread.
        AppUtils.postToMainThreadDelayed(new SplashInitTask(this), 1000);
    }

    public final void onInitDelayFinished() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LoganLogger.log("悬浮窗权限: " + Settings.canDrawOverlays(this));
        } else {
            LoganLogger.log("api < 6.0，无需悬浮窗");
        }
        final ContextCallback callback = new PadLaunchEntry();
        // Logged-in and bound devices go straight to PadLaunchEntry with this activity as the
        // context; all others go to login. Either way the splash then finishes, so it does not
        // stay in the back stack.
        if (isLoginAndBind()) {
            callback.onContextReady(this);
        } else {
            launchLoginPage();
        }

        finish();
    }

    private boolean isLoginAndBind() {
        // All four conditions must hold, checked left to right with short-circuiting: stored shop
        // info, a valid device, a user POI ID equal to the device's resolved POI ID, and a
        // positive device ID. A device ID of 0 counts as unbound.
        return ScanBindManager.getInstance().hasShopInfo()
                && PoiDeviceHelper.hasValidDevice()
                && UserCenter.getInstance().getPoiId() == PoiDeviceHelper.resolvePoiId()
                && DeviceIdStore.getDeviceId() > 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            // PERMISSION_GRANTED is 0, so an all-zero result means every permission was granted.
            // If one was denied but a rationale can still be shown, the blocking dialog ends the
            // app. If none can be shown, for example after "don't ask again", a toast warns and
            // startup continues without the permissions.
            if (ArrayUtils.isAllZero(grantResults)) {
                initCheck();
            } else if (shouldRequestPermission()) {
                showWarningDialog(R.string.platform_permission_alert, R.string.platform_permission_message);
            } else {
                ToastUtils.show(R.string.platform_permission_warning);
                initCheck();
            }
        }
    }

    private void showWarningDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the back key cannot dismiss it. The positive button, whose listener
        // is built with this activity, is the only way out.
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.platform_permission_ok), new SplashWarningClickListener(this));
        builder.create().show();
    }

    public final void onWarningDialogConfirm(DialogInterface dialog, int which) {
        // Both arguments are ignored; confirming any warning simply ends the splash.
        finish();
    }

    private void showWarningDialog(@StringRes int titleId, @StringRes int messageId) {
        showWarningDialog(getString(titleId), getString(messageId));
    }

    private boolean shouldRequestPermission() {
        // True if the user can still be shown a reason for any of the three permissions, meaning
        // the system has not stopped asking for it.
        return ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA);
    }

    public void launchLoadingPage() {
        // Both flavors get the same initial launch type; only the loading screen differs.
        if (FlavorChecker.isPadFlavor()) {
            PadLoadingLauncher.launchLoading(this, "launch_type_initial");
        } else {
            NgLoadingActivity.launch(this, "launch_type_initial");
        }
    }

    /**
     * A plain explicit intent. Finishing the splash is left to the caller, as onInitDelayFinished
     * does.
     */
    public void launchLoginPage() {
        Intent intent = new Intent();
        intent.setClass(this, NgLoginActivity.class);
        startActivity(intent);
    }
}
