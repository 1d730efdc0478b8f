/*
 * Main pad screen: it hosts the table fragment and a side drawer whose menu leads to settings,
 * printer setup, about and logout. A NavigateMainPresenter loads shop and staff data and pushes it
 * back through the show* callbacks; opening the drawer and each onResume ask for that reload and
 * refresh two menu rows. Update events from the RxBus either refresh the menu or close the app,
 * and back must be pressed twice within two seconds to exit. Subclasses change the layout,
 * fragment and menu through the protected hooks.
 */
package com.sankuai.erp.rms.waiter.pad.table;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.platform.component.socketio.SocketIOClient;
import com.sankuai.erp.platform.ui.recyclerview.listener.ItemClickListener;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.common.utils.PerformanceUtils;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.config.ConfigLoader;
import com.sankuai.erp.waiter.ng.entry.login.LoginNavigator;
import com.sankuai.erp.waiter.ng.load.AccountManager;
import com.sankuai.erp.waiter.ng.monitor.FloatMonitor;
import com.sankuai.erp.waiter.ng.navigate.NavigateContract;
import com.sankuai.erp.waiter.ng.navigate.NavigateMainMenuList;
import com.sankuai.erp.waiter.ng.navigate.NavigateMainPresenter;
import com.sankuai.erp.waiter.ng.navigate.NavigateMenuItem;
import com.sankuai.erp.waiter.ng.navigate.about.AboutActivity;
import com.sankuai.erp.waiter.ng.navigate.printer.PrinterSettingsActivity;
import com.sankuai.erp.waiter.ng.navigate.setting.SettingActivity;
import com.sankuai.erp.waiter.ng.scanbind.ScanBindManager;
import com.sankuai.erp.waiter.ng.scanorder.message.NotificationHelper;
import com.sankuai.erp.waiter.ng.table.TableFragment;
import com.sankuai.erp.waiter.ng.tech.mtguard.FingerPrintReportManager;
import com.sankuai.erp.waiter.ng.tech.net.ws.LocalServerPushManager;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.update.UpdateEvents;
import com.sankuai.erp.waiter.ng.tech.update.UpdateManager;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the presenter's view and as the click listener for the drawer menu rows.
 */
public class PadNavigateMainActivity extends WaiterBaseActivity implements ItemClickListener<NavigateMenuItem>
        , NavigateContract.NavigateContractView {
    /**
     * Log tag for the error output of the update event subscription.
     */
    private static final String TAG = "NavigateMainActivity";
    /**
     * Tag under which the table fragment is added, so initView can tell whether one already
     * exists.
     */
    private static final String FRAGMENT_TAG = "fragment_tag";

    /**
     * 退出系统
     */
    protected static final String TAG_LOGOUT = "TAG_LOGOUT";

    /**
     * Menu key that onItemClick answers with an update check whose second argument is true, unlike
     * the false used at startup.
     */
    private static final String TAG_UPDATE = "TAG_UPDATE";

    /**
     * 设置
     */
    private static final String TAG_SETTINGS = "TAG_SETTINGS";

    /**
     * 关于页面
     */
    protected static final String TAG_ABOUT = "TAG_ABOUT";

    /**
     * 打印机
     */
    protected static final String TAG_PRINT_SETTING = "TAG_PRINT_SETTING";

    /**
     * Staff avatar image, filled by showStaffAvatar.
     */
    @BindView(R.id.portrait_tv)
    ImageView mPortraitTv;

    @BindView(R.id.name_tv)
    TextView mNameTv;

    @BindView(R.id.role_tv)
    TextView mRoleTv;

    @BindView(R.id.slide_menu)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.tvShopInfo)
    protected TextView mTvShopInfo;

    /**
     * 门店图片
     */
    @BindView(R.id.imageShopIcon)
    ImageView mImageShopIcon;

    /**
     * 侧边栏点击列表
     */
    @BindView(R.id.menu_list)
    protected NavigateMainMenuList mMenuList;

    /**
     * Set by the first back press and cleared 2000 ms later by a posted task; while true, the next
     * back press exits.
     */
    private boolean mDoubleBackToExitPressedOnce;
    /**
     * Created in onCreate, but setPresenter can replace it.
     */
    private NavigateContract.NavigateContractPresenter mPresenter;

    /**
     * Assigned only when initView adds a new fragment; when one is already present under
     * FRAGMENT_TAG it keeps its default null.
     */
    private TableFragment mTableFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView binds the views against it.
        setContentView(getLayoutResId());
        mPresenter = new NavigateMainPresenter(this);
        mPresenter.start();
        initView();
        setAppCheckListener();
        // The startup update check runs once: clearing popupEnabled stops later creations of this
        // screen from repeating it.
        if (ConfigCenter2.getInstance().popupEnabled) {
            UpdateManager.checkUpdate(getSupportFragmentManager(), false);
            ConfigCenter2.getInstance().popupEnabled = false;
        }
        LocalServerPushManager.connect();
        // With no configs loaded, a scan-to-bind hint is shown.
        if (!ConfigCenter2.getInstance().hasConfigs()) {
            ConfigLoader.showScanBindTip();
        }
        FingerPrintReportManager.getInstance().startReport(getApplication());

        // configReady stays set until onResume logs its own meter and clears it, so both meters
        // are logged for the same ready state.
        if (ConfigCenter2.getInstance().configReady) {
            PerformanceUtils.finishMeter("homeCreate", false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reconnects the local push channel when the running activity is brought back with a new
        // intent.
        LocalServerPushManager.connect();
    }

    /**
     * Binds views, adds the table fragment, wires the drawer and builds the menu; subclasses
     * extend it after calling super.
     */
    protected void initView() {
        setTitlebarTheme(true);
        ButterKnife.bind(this);

        // Skips adding when the fragment survived a recreation, which would otherwise put a second
        // table fragment in the container.
        if (findFragmentByTag(FRAGMENT_TAG) == null) {
            mTableFragment = getTableFragment();
            addFragment(mTableFragment, R.id.main_content_container, FRAGMENT_TAG);
        }

        DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Each opening reloads shop and staff info at once, then again after the account
                // info request emits, so fresh account data shows up while the drawer is open.
                mPresenter.loadShopAndStaffInfo();
                refreshMessageCenter();
                refreshSoftwareUpdate();
                AccountManager.loadAccountInfo().subscribe(SubscriberFactory.create(info -> mPresenter.loadShopAndStaffInfo()));
                AnalyticsUtils.reportPageEvent(getPageInfoKey(), "c_eco_exts1dqu", null);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        };

        // setDrawerListener keeps a single listener, replacing any set earlier.
        mDrawerLayout.setDrawerListener(drawerListener);
        setUpMenuList();

        // 在开发版本中，默认展示，后续可在设置中去掉
        if (AppHelper.isDebugBuild() && PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean("nw_dev_preference_fd", true)) {
            AppHelper.runOnMainThreadDelayed(() -> {
                if (!FloatMonitor.getInstance().isWindowShowing()) {
                    FloatMonitor.getInstance().showWhenPermitted();
                }
            }, 500L);
        }
    }

    /**
     * Hook for the fragment placed in the container; PadTableActivity returns a PadTableFragment.
     */
    protected TableFragment getTableFragment() {
        return new TableFragment();
    }

    /**
     * Subscribes to update events, handled on the main thread; the subscription is added to
     * mDisposable.
     */
    public void setAppCheckListener() {
        mDisposable.add(RxBus.getInstance().toObservable(UpdateEvents.BaseUpdateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleAppCheckEvent((UpdateEvents.BaseUpdateEvent) o);
                    }

                    public void handleAppCheckEvent(UpdateEvents.BaseUpdateEvent baseUpdateEvent) throws Exception {
                        // A recommended update only refreshes a menu row; a forced update finishes
                        // this screen and exits the app. Other event types are ignored.
                        if (baseUpdateEvent instanceof UpdateEvents.RecommendUpdateEvent) {
                            refreshSoftwareUpdate();
                        } else if (baseUpdateEvent instanceof UpdateEvents.ForceUpdateEvent) {
                            finish();
                            AppUtils.exitApp();
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleAppCheckError((Throwable) o);
                    }

                    public void handleAppCheckError(Throwable throwable) throws Exception {
                        // Errors are only logged; the stream ends after an error, so no further
                        // update events arrive on this subscription.
                        Logger.print(TAG, "setAppCheckListener---error = " + throwable.getMessage());
                    }
                }));
    }

    /**
     * Rebinds the menu row at index 1 of the list built by setUpMenuList.
     */
    private void refreshSoftwareUpdate() {
        mMenuList.refreshItem(1);
    }

    /**
     * Rebinds the menu row at index 0.
     */
    private void refreshMessageCenter() {
        mMenuList.refreshItem(0);
    }

    /**
     * Opens the drawer from the start edge, which is the left in left-to-right layouts.
     */
    public void openDrawer() {
        mDrawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Row order here fixes the indexes: 0 settings, 1 printer, 2 about, 3 logout. Clicks come back
     * to onItemClick, which matches them by key.
     */
    protected void setUpMenuList() {
        List<NavigateMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new NavigateMenuItem(TAG_SETTINGS, R.drawable.nw_ic_settings
                , getString(R.string.nw_main_menu_settings), false));
        menuItems.add(new NavigateMenuItem(TAG_PRINT_SETTING, R.mipmap.nw_menu_printer
                , getString(R.string.nw_main_menu_print_setting), false));

        menuItems.add(new NavigateMenuItem(TAG_ABOUT, R.mipmap.nw_menu_about
                , getString(R.string.nw_main_menu_about), false));
        menuItems.add(new NavigateMenuItem(TAG_LOGOUT, R.mipmap.nw_menu_logout
                , getString(R.string.nw_main_menu_logout), false));
        mMenuList.setOnItemClickListener(this);
        mMenuList.setupRecyclerList(menuItems);
        mMenuList.getRecyclerView().setHasFixedSize(true);
    }

    @Override
    public void showStaffName(String staffName) {
        mNameTv.setText(staffName);
    }

    @Override
    public void showStaffRoleName(String roleName) {
        mRoleTv.setText(roleName);
    }

    /**
     * A null bitmap falls back to the default icon; otherwise the bitmap is drawn clipped to a
     * circle.
     */
    @Override
    public void showStaffAvatar(Bitmap avatarBitmap) {
        if (avatarBitmap == null) {
            mPortraitTv.setImageResource(R.mipmap.nw_menu_default_icon);
        } else {
            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), avatarBitmap);
            roundedBitmapDrawable.setCircular(true);
            mPortraitTv.setImageDrawable(roundedBitmapDrawable);
        }
    }

    @Override
    public void onItemClick(View view, int position, NavigateMenuItem item) {
        // Dispatches on the item key rather than the position; keys not listed fall to default and
        // do nothing here, leaving them to subclasses.
        switch (item.getKey()) {
            case TAG_ABOUT:
                Intent i = new Intent(this, AboutActivity.class);
                startActivity(i);
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_o61exbpd_mc",
                        null, "c_eco_exts1dqu");
                break;
            case TAG_SETTINGS:
                SettingActivity.launch(this);
                break;
            case TAG_LOGOUT:
                showLogoutDialog();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_10u825mm_mc",
                        null, "c_eco_exts1dqu");
                break;
            case TAG_PRINT_SETTING:
                gotoPrinterSetting();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_a6clbkca_mc", null,
                        "c_eco_exts1dqu");
                break;
            case TAG_UPDATE:
                UpdateManager.checkUpdate(getSupportFragmentManager(), true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLongItemClick(View view, int position, NavigateMenuItem item) {

    }

    private void gotoPrinterSetting() {
        Intent intent = new Intent(this, PrinterSettingsActivity.class);
        startActivity(intent);
    }

    /**
     * Asks for confirmation before logout. Confirm sends the unbind request and, on its success,
     * cancels notifications, opens login and finishes; cancel only reports and dismisses.
     */
    private void showLogoutDialog() {
        ConfirmDialog logoutDialog = new ConfirmDialog(this);
        logoutDialog.setMessage("退出登录会导致未提交的订单丢失，确定退出？");
        logoutDialog.setCancelText("取消");
        logoutDialog.setConfirmText("确定退出");
        logoutDialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(@Nullable View v) {
                // Navigation happens inside the success callback, so the screen stays until the
                // unbind request emits.
                ScanBindManager.getInstance().unbindRequest().subscribe(SubscriberFactory.create(
                        success -> {
                            NotificationHelper.getInstance().cancelAll();
                            LoginNavigator.startLoginActivity(PadNavigateMainActivity.this);
                            // Finishing after starting login removes this screen from the back
                            // stack.
                            finish();
                            AnalyticsUtils.reportEvent(getPageInfoKey(),
                                    "b_eco_nwz78us0_mc", null, "c_eco_exts1dqu");
                        }));
            }
        });
        logoutDialog.setCancelListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(@Nullable View v) {
                AnalyticsUtils.reportEvent(getPageInfoKey(),
                        "b_eco_725d8xje_mc", null, "c_eco_exts1dqu");
                logoutDialog.dismiss();
            }
        });
        // In QA builds the dialog is switched to mode 5, which the toast describes as needing five
        // consecutive taps to log out.
        if (AppHelper.isQaEnv()) {
            ToastUtils.show("QA包，设置连续5次点击才能退出");
            logoutDialog.setMode(5);
        }
        DialogUtils2.showDialog(logoutDialog);
    }

    @Override
    public void setPresenter(@NonNull NavigateContract.NavigateContractPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showWarning(@NonNull String message) {
        ToastUtils.show(message);
    }

    /**
     * Every resume reloads shop and staff info and refreshes both menu rows, so data changed while
     * this screen was in the background is shown on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.loadShopAndStaffInfo();
        refreshMessageCenter();
        refreshSoftwareUpdate();
        // The resume meter is logged once per ready state, then configReady is cleared.
        if (ConfigCenter2.getInstance().configReady) {
            PerformanceUtils.finishMeter("homeResume", true);
            ConfigCenter2.getInstance().configReady = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The socket client may be absent, so the listener is removed only when one exists.
        SocketIOClient socketIOClient = ComponentHolder.getComponent().getSocketIo();
        if (socketIOClient != null) {
            socketIOClient.removeMessageListener();
        }
    }

    @Override
    public void onBackPressed() {
        // Presses while the activity is finishing are ignored.
        if (isFinishing()) {
            return;
        }
        // Second press within the window: finish normally, open tech support through the
        // presenter, then exit the app. Example: presses at 0 s and 1.5 s exit; at 0 s and 2.5 s
        // the second press only shows the toast again.
        if (mDoubleBackToExitPressedOnce) {
            super.onBackPressed();
            mPresenter.openTechSupport();
            AppUtils.exitApp();
            return;
        }
        this.mDoubleBackToExitPressedOnce = true;
        ToastUtils.show("再按一次 退出应用");
        // The Handler is bound to the calling thread's looper, here the main thread, and clears
        // the flag after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDoubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    @Override
    public void showShopInfo(String shopInfo) {
        mTvShopInfo.setText(shopInfo);
    }

    /**
     * Same null fallback and circular clipping as showStaffAvatar, for the shop image.
     */
    @Override
    public void showShopAvatar(Bitmap avatarBitmap) {
        if (avatarBitmap == null) {
            mImageShopIcon.setImageResource(R.mipmap.nw_menu_default_icon);
        } else {
            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), avatarBitmap);
            roundedBitmapDrawable.setCircular(true);
            mImageShopIcon.setImageDrawable(roundedBitmapDrawable);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Debug builds only, for request code 2: the float window opens when overlay permission is
        // granted on API 23 or later; on older versions or without permission a toast asks for it.
        if (AppHelper.isDebugBuild() && requestCode == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(AppUtils.getApplication())) {
                FloatMonitor.getInstance().showWindow();
            } else {
                ToastUtils.show("请允许在其他应用上层显示");
            }
        }
    }

    /**
     * Layout hook; PadTableActivity supplies its own layout with extra views.
     */
    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.nw_activity_navigate_main;
    }
}
