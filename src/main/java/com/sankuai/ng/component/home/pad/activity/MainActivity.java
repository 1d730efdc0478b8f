/*
 * Pad main screen, registered as router page /table/main behind DinnerUriInterceptor and published
 * as the HomeNavigationService implementation. initView connects local push, starts TTS and adds
 * the table fragment once, then runs the debug monitor, update check and fingerprint report.
 * onNewIntent repeats the push and TTS setup and passes the verify flag to MainGuideHolder. The
 * shouldReShowUserCenterDialog flag links openDrawer's dialog callback with onPause, which
 * dismisses the dialog, and onResume, which reopens it. A second back press within 2000 ms exits
 * the app.
 */
package com.sankuai.ng.component.home.pad.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.common.interfaces.IWaiterTestEnvModule;
import com.sankuai.ng.business.common.devtools.monitor.MonitorManager;
import com.sankuai.ng.business.common.mobile.BaseMobileMvpActivity;
import com.sankuai.ng.business.common.mobile.ws.LocalServerPushManager;
import com.sankuai.ng.business.common.router.intercps.DinnerUriInterceptor;
import com.sankuai.ng.business.common.service.interfaces.HomeNavigationService;
import com.sankuai.ng.business.common.service.utils.PoiPreferenceUtil;
import com.sankuai.ng.business.common.update.UpdateManager;
import com.sankuai.ng.business.pad.UserCenterDialog;
import com.sankuai.ng.business.pad.beans.PadItemInfo;
import com.sankuai.ng.common.finger.FingerprintReporter;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.widget.mobile.dialog.DialogUtils;
import com.sankuai.ng.common.widget.mobile.utils.ToastUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.component.home.pad.holder.MainGuideHolder;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.pad.table.PadTableMainFragment;
import com.sankuai.ng.waiter.business.ordertaking.common.IOrderTakingComponent;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.waimai.router.annotation.RouterPage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RouterPage(interceptors = {DinnerUriInterceptor.class}, path = "/table/main")
@ServiceInterface(interfaceClass = HomeNavigationService.class, key = "KEY_HOME_NAVIGATION_SERVICE")
public class MainActivity extends BaseMobileMvpActivity<PadMainContract.MainPresenter> implements HomeNavigationService, PadMainContract.MainView {

    // Default shared-preferences key for the debug monitor switch; a missing value counts as on.
    public static final String SP_SWITCH_KEY = "nw_dev_preference_fd";
    // Boolean intent extra read in onCreate and onNewIntent; an absent extra means false.
    private static final String EXTRA_KEY_VERIFY = "extra_key_verify";
    private static final String TAG = "MainActivity";
    // Tag under which the table fragment is both added and found again, so both uses must stay
    // identical.
    private static final String FRAGMENT_TAG = "fragment_tag";
    // These tags, with TAG_GUIDE, identify the entries built in getMenuList.
    protected static final String TAG_LOGOUT = "TAG_LOGOUT";
    protected static final String TAG_PRINT_SETTING = "TAG_PRINT_SETTING";
    private static final String TAG_GUIDE = "TAG_GUIDE";
    protected static final String TAG_ABOUT = "TAG_ABOUT";
    // Assigned only when initView adds a new table fragment; if one was already found by tag, it
    // stays null.
    private Fragment mTableFragment;

    private MainGuideHolder mMainGuideHolder;
    // Set by the first back press and cleared by a task scheduled 2000 ms later.
    private boolean mDoubleBackToExitPressedOnce;

    // Set from the dialog's action callback; when true, the next onResume reopens the user center
    // dialog.
    private boolean shouldReShowUserCenterDialog = false;

    @Override
    public int getLayoutId() {
        return R.layout.nw_activity_navigate_main_pad;
    }

    @Override
    public PadMainContract.MainPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.info(TAG, "{method = onCreate}}");
        // The holder gets whatever mTableFragment holds at this point, which is null unless
        // initView has already created the fragment.
        mMainGuideHolder = new MainGuideHolder(mTableFragment, getIntent().getBooleanExtra(EXTRA_KEY_VERIFY, false));
        mMainGuideHolder.startGuide();
    }

    public boolean hideSystemKeyboard() {
        return true;
    }

    @Override
    public void initView() {
        Logger2.info(TAG, "{method = initView}");
        // The same push connect and TTS setup runs again in onNewIntent.
        LocalServerPushManager.connect();
        IOrderTakingComponent orderTakingComponent = ServiceLocator.getService(IOrderTakingComponent.class);
        orderTakingComponent.initTTS();
        setTitlebarTheme(true);
        // Looking up by tag stops a recreated activity, whose fragment manager restored the table
        // fragment, from adding a second copy.
        Fragment tableFragment = findFragmentByTag(FRAGMENT_TAG);
        if (tableFragment == null) {
            mTableFragment = getTableFragment();
            addFragment(mTableFragment, R.id.main_content_container, FRAGMENT_TAG);
        }

        initDebugInfo();
        intAppCheck();
        initConfig();

        // Cleared so that a stale request does not reopen the dialog after the view is built.
        shouldReShowUserCenterDialog = false;
    }

    // Acts only in debug or QA builds with the switch on, and shows the monitor 500 ms later.
    private void initDebugInfo() {
        if (isDebugOrQaBuild()) {
            boolean isOpenSettings = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(SP_SWITCH_KEY, true);
            if (isOpenSettings) {
                SchedulerUtils.getScheduler().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        // Checked inside the delayed task, so a second scheduling cannot show the
                        // monitor twice.
                        if (!MonitorManager.getInstance().isShowing()) {
                            MonitorManager.getInstance().show();
                        }
                    }
                }, 500, TimeUnit.MILLISECONDS);
            }
        }
    }

    private boolean isDebugOrQaBuild() {
        return AppInfo.debugOrQa;
    }


    // PoiPreferenceUtil decides whether to report; after a report, the current time is saved as
    // the first report time.
    private void initConfig() {
        if (PoiPreferenceUtil.shouldReportFingerPrint()) {
            Logger2.info(TAG, "{method = initConfig,进行指纹上报，time= }" + TimeManager.getInstance());
            FingerprintReporter.report();
            PoiPreferenceUtil.setFirstReportFingerPrintTime(TimeManager.getInstance().currentTimeMillis());
        } else {
            Logger2.info(TAG, "{method = initConfig,不进行指纹上报}");

        }
    }

    // The flag is cleared after one check, so later initView calls skip the update check until
    // something sets the flag again.
    private void intAppCheck() {
        if (UpdateManager.getInstance().autoCheckEnabled) {
            UpdateManager.getInstance().updateByEva();
            UpdateManager.getInstance().autoCheckEnabled = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissed on pause; onResume reopens the dialog only if its callback asked for that.
        if (mUserCenterDialog != null && mUserCenterDialog.isShowing()) {
            mUserCenterDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, not only at creation, so the deal context holds DINNER
        // whenever this screen is in front.
        DealDataContext.getInstance().setOrderBusinessType(OrderBusinessTypeEnum.DINNER);
        IWaiterTestEnvModule testEnvModule = ServiceLocator.getService(IWaiterTestEnvModule.class);
        // The null check lets the screen run without that service; the hint needs the flag unset
        // and a test environment.
        if (testEnvModule != null && !testEnvModule.isHintShown() && testEnvModule.isTestEnv()) {
            // Marked as shown before the dialog appears, so later resumes skip the hint.
            testEnvModule.setHintShown(true);
            testEnvHint();
        }
        if (shouldReShowUserCenterDialog) {
            Logger2.info(TAG, "onResume(), shouldReShowUserCenterDialog is true, so open drawer");
            openDrawer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        shouldReShowUserCenterDialog = false;
    }

    private void testEnvHint() {
        String msg = "当前为训练模式，可使用收银等功能";
        String btnTxt = "知道了";
        DialogUtils.showConfirmDialog(this, msg, btnTxt, null);

    }

    // Two-press exit: a press at 0 ms sets the flag and shows a toast, and a second press before
    // 2000 ms exits; otherwise, the scheduled task clears the flag and the next press starts over.
    @Override
    public void onBackPressed() {
        // Presses while the activity is finishing are ignored, so the exit cannot start twice.
        if (isFinishing()) {
            return;
        }
        if (mDoubleBackToExitPressedOnce) {
            // Order matters here: super handles the back press, notifications are cleared, and
            // then the process is ended after a delay.
            super.onBackPressed();
            clearAllNotificationsWhenExitApp();
            killApp();
        } else {
            mDoubleBackToExitPressedOnce = true;
            ToastUtils.show("再按一次 退出应用");
            SchedulerUtils.getScheduler().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    mDoubleBackToExitPressedOnce = false;
                    Logger2.info(TAG, "{method = onBackPressed, mDoubleBackToExitPressedOnce = }" + mDoubleBackToExitPressedOnce);

                }
            }, 2000, TimeUnit.MILLISECONDS
            );
        }
    }

    private void clearAllNotificationsWhenExitApp() {
        NotificationManager manager = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Skips clearing when the system service is unavailable.
        if (manager != null) {
            manager.cancelAll();
        }
    }

    private void killApp() {
        SchedulerUtils.getScheduler().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 500, TimeUnit.MILLISECONDS
        );
    }

    private final Fragment findFragmentByTag(String tag) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        return supportFragmentManager.findFragmentByTag(tag);
    }

    private Fragment getTableFragment() {
        return new PadTableMainFragment();
    }


    // Handles only request code 2, and only in debug or QA builds. On Android M or later with
    // overlay permission granted, the monitor is notified; otherwise, older versions included, a
    // toast asks for the permission.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isDebugOrQaBuild() && requestCode == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(getApplication())) {
                MonitorManager.getInstance().onOverlayPermissionGranted();
            } else {
                ToastUtils.show("请允许在其他应用上层显示");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LocalServerPushManager.connect();
        IOrderTakingComponent orderTakingComponent = ServiceLocator.getService(IOrderTakingComponent.class);
        orderTakingComponent.initTTS();
        if (intent != null) {
            // onNewIntent reaches only an existing instance that has already run onCreate, so
            // mMainGuideHolder is set; a missing extra counts as not verified.
            boolean isVerify = intent.getBooleanExtra(EXTRA_KEY_VERIFY, false);
            mMainGuideHolder.verifyForActivity(this, isVerify);
        }
    }

    // Hides every fragment except the one with the given tag, then shows that one if it exists or
    // adds the passed fragment under the tag. Returns false and does nothing once the activity is
    // finishing or destroyed.
    private final boolean addFragment(Fragment fragment, int containerViewId, String tag) {
        boolean success = false;
        if (!isFinishing() && !isDestroyed()) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Fragment tempFragment = supportFragmentManager.findFragmentByTag(tag);
            List<Fragment> fragmentList = supportFragmentManager.getFragments();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            if (!CollectionUtils2.isEmpty(fragmentList)) {
                for (Fragment f : fragmentList) {
                    if (f != tempFragment) {
                        transaction.hide(f);
                    }
                }
            }
            if (tempFragment != null) {
                transaction.show(tempFragment);
            } else {
                // The subclass hook runs only when a new fragment is added, and before the add, so
                // it can adjust this transaction.
                onFragmentTransactionStart(transaction, tag);
                transaction.add(containerViewId, fragment, tag);
            }
            // commitAllowingStateLoss avoids the exception a normal commit throws after state is
            // saved, at the cost that the change may be lost on restore.
            transaction.commitAllowingStateLoss();
            success = true;
        }
        return success;
    }

    // Empty by default; override it to adjust a transaction that adds a new fragment.
    protected void onFragmentTransactionStart(FragmentTransaction transaction, String tag) {

    }

    /**
     * 补充实现首页HomeNavigationService接口
     */

    private UserCenterDialog mUserCenterDialog;

    // The dialog is created once with the menu list and then reused; its callback records whether
    // the dialog should reopen after the next resume.
    @Override
    public void openDrawer() {
        if (mUserCenterDialog == null) {
            mUserCenterDialog = UserCenterDialog.newInstance(getMenuList());
            mUserCenterDialog.setCallback(new UserCenterDialog.ActionCallback() {
                @Override
                public void onAction(boolean shouldReShow) {
                    shouldReShowUserCenterDialog = shouldReShow;
                    Logger2.info(TAG, "openDrawer() -> shouldReShowUserCenterDialog: " + shouldReShowUserCenterDialog);
                }
            });
        }
        if (!mUserCenterDialog.isShowing()) {
            // Reset before showing, so only an action taken during this showing can request a
            // reopen.
            shouldReShowUserCenterDialog = false;

            mUserCenterDialog.show(getSupportFragmentManager(), "");
        }
        Logger2.info(TAG, "showUserCenterDialog");
    }

    // Built lazily by getMenuList; protected so subclasses can fill or replace it.
    protected List<PadItemInfo> menuList;

    // Rebuilt whenever the list is null or empty, in the order guide, print setting, about,
    // logout, with false passed as the last argument to each entry.
    protected List<PadItemInfo> getMenuList() {
        if (CollectionUtils2.isEmpty(menuList)) {
            menuList = new ArrayList<>();
            menuList.add(new PadItemInfo(TAG_GUIDE, R.mipmap.nw_pad_ic_menu_guide, getString(R.string.nw_main_menu_guide), false));
            menuList.add(new PadItemInfo(TAG_PRINT_SETTING, R.mipmap.nw_pad_ic_menu_printer, getString(R.string.nw_main_menu_print_setting), false));
            menuList.add(new PadItemInfo(TAG_ABOUT, R.mipmap.nw_pad_ic_menu_about, getString(R.string.nw_main_menu_about), false));
            menuList.add(new PadItemInfo(TAG_LOGOUT, R.mipmap.nw_pad_ic_menu_exit, getString(R.string.nw_main_menu_logout), false));
        }
        return menuList;
    }
}
