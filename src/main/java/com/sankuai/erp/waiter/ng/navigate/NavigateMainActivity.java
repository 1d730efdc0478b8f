/*
 * Hosts the waiter app's main screen: a TabLayout of three tabs (tables, orders, mine), each
 * carrying its fragment as the tab tag. Every fragment is added up front, and selecting a tab
 * shows its fragment again through showFragmentByTab. onCreate sets things up in order: views are
 * bound before initTabLayout uses mTabLayout, then come the push connection, RxBus subscriptions,
 * socket-state receiver, config and update checks, and the debug monitor. RxBus events drive the
 * UI: order-count events update the badge on the order tab, and a forced update finishes the
 * activity and exits. Two ConfigCenter2 flags, configReady and popupEnabled, are shared with other
 * code and cleared here after one use.
 */
package com.sankuai.erp.waiter.ng.navigate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.StatusBarUtils;
import com.sankuai.erp.platform.component.socketio.SocketIOClient;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.common.utils.PerformanceUtils;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.ng.base.WaiterBaseFragment;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.config.ConfigLoader;
import com.sankuai.erp.waiter.ng.event.action.ToggleAction;
import com.sankuai.erp.waiter.ng.mine.MineFragment;
import com.sankuai.erp.waiter.ng.monitor.FloatMonitor;
import com.sankuai.erp.waiter.ng.message.MessageCenterRegistrar;
import com.sankuai.erp.waiter.ng.navigate.printer.WaiterPrintManager;
import com.sankuai.erp.waiter.ng.navigate.view.TabView;
import com.sankuai.erp.waiter.ng.odc.OdcFragment;
import com.sankuai.erp.waiter.ng.odc.event.OdcCountChangeEvent;
import com.sankuai.erp.waiter.ng.table.TableFragment;
import com.sankuai.erp.waiter.ng.tech.mtguard.FingerPrintReportManager;
import com.sankuai.erp.waiter.ng.tech.net.ws.LocalServerPushManager;
import com.sankuai.erp.waiter.ng.tech.update.UpdateEvents;
import com.sankuai.erp.waiter.ng.tech.update.UpdateManager;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.utils.LocalBroadcastUtils;
import com.sankuai.ng.rxbus.RxBus;

public class NavigateMainActivity extends WaiterBaseActivity {

    private static final String TAG = "NavigateMainActivity";

    @BindView(R.id.vw_tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.vw_container)
    public FrameLayout mContentView;

    /**
     * Only selection does anything: choosing a tab passes it to showFragmentByTab, which adds or
     * shows its tagged fragment; unselect and reselect are no-ops.
     */
    private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            showFragmentByTab(tab);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Set by the first back press and cleared by resetBackPressedFlag 2000 ms later; a second
     * press while it is true exits the app.
     */
    private boolean mDoubleBackToExitPressedOnce;
    /**
     * Push服务连接状态
     */
    private BroadcastReceiver mNetWorkBroadcastReceiver = new BroadcastReceiver() {
        // Null until the first broadcast, so that broadcast always posts; after that only a change
        // in LocalServerPushManager.isConnected() posts a ToggleAction. For example, readings
        // true, true, false post twice, once for each of the two distinct states.
        private Boolean lastConnected;

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean thisConnected = LocalServerPushManager.isConnected();
            if (lastConnected != null && lastConnected == thisConnected) {
                LoganLogger.logInfo(TAG, "网络状态一样，不触发广播");
                return;
            }
            lastConnected = thisConnected;
            RxBus.getInstance().post(new ToggleAction(lastConnected));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nw_activity_navigate_main2);

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(android.R.color.transparent));
        StatusBarUtils.setLightStatusBar(this, true);

        // ButterKnife.bind must run before initTabLayout, which reads mTabLayout.
        ButterKnife.bind(this);
        initTabLayout();
        initWebsocket();
        initRxBus();
        initReceiver();
        initConfig();
        intAppCheck();
        initDebugInfo();
        WaiterPrintManager.queryPrinterList();
    }

    private void initReceiver() {
        // Paired with unregisterReceiver2 in onDestroy; each socket connect broadcast re-reads the
        // push connection state.
        LocalBroadcastUtils.registerReceiver2(mNetWorkBroadcastReceiver, "action.socket.connect");
    }

    @Override
    public void onResume() {
        super.onResume();
        // 启动主页面的最后一步
        if (!ConfigCenter2.getInstance().configReady) {
            return;
        }
        // configReady is cleared right after the meter is finished, so only the first resume after
        // config becomes ready records homeResume; initConfig reads the same flag earlier in
        // onCreate, before it is cleared here.
        PerformanceUtils.finishMeter("homeResume", true);
        ConfigCenter2.getInstance().configReady = false;
    }

    @Override
    public void onDestroy() {
        // The socket message listener is removed and the receiver unregistered before
        // super.onDestroy, so neither keeps calling into this activity once it is gone.
        SocketIOClient socketIOClient = ComponentHolder.getComponent().getSocketIo();
        if (socketIOClient != null) {
            socketIOClient.removeMessageListener();
        }
        LocalBroadcastUtils.unregisterReceiver2(mNetWorkBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public boolean isFitFullWindow() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Presses are ignored while finishing. The first press arms the flag and shows a toast; a
        // second press within 2000 ms runs the normal back handling, clears session data and exits
        // the app.
        if (isFinishing()) {
            return;
        }
        if (mDoubleBackToExitPressedOnce) {
            super.onBackPressed();
            AppHelper.clearSessionData();
            AppUtils.exitApp();
            return;
        }
        mDoubleBackToExitPressedOnce = true;
        ToastUtils.show("再按一次 退出应用");
        AppHelper.runOnMainThreadDelayed(this::resetBackPressedFlag, 2000);
    }

    private void resetBackPressedFlag() {
        mDoubleBackToExitPressedOnce = false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 in debug builds is handled. On API 23 and above with overlay
        // permission granted, the float monitor window opens; otherwise, including below API 23, a
        // toast asks for the permission.
        if (AppHelper.isDebugBuild() && requestCode == 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(AppUtils.getApplication())) {
                FloatMonitor.getInstance().showWindow();
            } else {
                ToastUtils.show("请允许在其他应用上层显示");
            }
            return;
        }
    }

    /**
     * 启动指纹上报并检查配置
     */
    private void initConfig() {
        FingerPrintReportManager.getInstance().startReport(getApplication());
        // homeCreate is finished only when config is already ready; when no configs exist at all,
        // the scan-to-bind tip is shown.
        if (ConfigCenter2.getInstance().configReady) {
            PerformanceUtils.finishMeter("homeCreate", false);
        }

        if (ConfigCenter2.getInstance().hasConfigs()) {
            return;
        }

        ConfigLoader.showScanBindTip();
    }

    /**
     * 版本更新检测
     */
    private void intAppCheck() {
        // popupEnabled works as a one-shot switch: the update check runs and the flag is cleared,
        // so later calls skip it until something sets it true again.
        if (!ConfigCenter2.getInstance().popupEnabled) {
            return;
        }
        UpdateManager.checkUpdate(getSupportFragmentManager(), false);
        ConfigCenter2.getInstance().popupEnabled = false;
    }

    private void initDebugInfo() {
        if (!AppHelper.isDebugBuild()) {
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The debug float monitor is on unless this preference has been turned off. It is posted
        // 500 ms later and shown only if its window is not already showing.
        boolean isDefaultEnable = preferences.getBoolean("nw_dev_preference_fd", true);
        if (!isDefaultEnable) {
            return;
        }
        AppHelper.runOnMainThreadDelayed(NavigateMainActivity::showFloatMonitorIfNeeded, 500);
    }

    private static void showFloatMonitorIfNeeded() {
        if (!FloatMonitor.getInstance().isWindowShowing()) {
            FloatMonitor.getInstance().showWhenPermitted();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this existing activity reconnects the push server and
        // registers the message listeners again.
        initWebsocket();
    }

    private void initWebsocket() {
        LocalServerPushManager.connect();
        MessageCenterRegistrar.getInstance().registerListeners();
    }

    private void initRxBus() {
        // Both subscriptions go into mDisposable, the disposable container this activity inherits.
        mDisposable.add(
                RxBus.getInstance().observe(OdcCountChangeEvent.class).subscribe(this::onOdcCountEvent, Throwable::printStackTrace)
        );
        //版本更新
        mDisposable.add(RxBus.getInstance().observe(UpdateEvents.BaseUpdateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateEvents.BaseUpdateEvent>() {
                    @Override
                    public void accept(UpdateEvents.BaseUpdateEvent event) throws Exception {
                        // Delivery is moved to the main thread first; only a ForceUpdateEvent that
                        // is not also a GreyUpdateEvent finishes this activity and exits, and
                        // other update events are ignored here.
                        if (!(event instanceof UpdateEvents.GreyUpdateEvent)
                                && event instanceof UpdateEvents.ForceUpdateEvent) {
                            NavigateMainActivity.this.finish();
                            AppUtils.exitApp();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LoganLogger.logError(TAG, "setAppCheckListener---error = " + throwable.getMessage());
                    }
                })
        );
    }

    private void onOdcCountEvent(OdcCountChangeEvent event) throws Exception {
        if (event == null) {
            return;
        }
        // 更新订单 标签页上的角标
        updateOdcCount(event.getValue());
    }

    private void updateOdcCount(int count) {
        // Scans every tab and changes only the one whose TabView name equals the order tab string.
        // A count of 150 shows "99+", 5 shows "5", and zero or a negative count hides the tip.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            View v = tab.getCustomView();
            TabView tabView = v instanceof TabView ? (TabView) v : null;
            if (tabView == null || !TextUtils.equals(AppUtils.getString(R.string.nw_navigate_order), tabView.getTabName())) {
                continue;
            }
            // 大于99个,只显示99+
            if (count > 99) {
                tabView.setTipVisible(true);
                tabView.setTip("99+", true);
            } else if (count > 0) {
                tabView.setTipVisible(true);
                tabView.setTip(count + "", true);
            } else {
                tabView.setTip("", false);
                tabView.setTipVisible(false);
            }
        }
    }

    private void initTabLayout() {
        // The three arrays are parallel: index i gives tab i its icon, name and fragment, so they
        // must keep the same length and order.
        int[] iconResIds = new int[]{R.drawable.nw_navigate_tab_table, R.drawable.nw_navigate_tab_order_taking, R.drawable.nw_navigate_tab_mine};
        int[] nameResIds = new int[]{R.string.nw_navigate_table, R.string.nw_navigate_order, R.string.nw_navigate_mine};
        WaiterBaseFragment[] fragments = new WaiterBaseFragment[]{new TableFragment(), new OdcFragment(), new MineFragment()};
        TabLayout.Tab[] tabs = new TabLayout.Tab[iconResIds.length];

        for (int i = 0; i < iconResIds.length; i++) {
            TabView tabView = new TabView(this, nameResIds[i], iconResIds[i]);
            tabView.setTipVisible(false);
            // The fragment is stored as the tab tag, and showFragmentByTab reads it back from
            // there.
            tabs[i] = mTabLayout.newTab().setCustomView(tabView).setTag(fragments[i]);
            mTabLayout.addTab(tabs[i]);
        }

        // 预先添加所有 fragment
        for (int i = tabs.length - 1; i >= 0; i--) {
            showFragmentByTab(tabs[i]);
        }
        // The listener is attached only after the tabs and fragments are added, so the selection
        // TabLayout makes while tabs are added does not call showFragmentByTab again.
        mTabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
    }

    private void showFragmentByTab(TabLayout.Tab tab) {
        // Tabs without a Fragment tag are ignored. The fragment's simple class name is passed as
        // its tag, so each fragment class maps to one tag.
        Fragment fragment = tab.getTag() instanceof Fragment ? (Fragment) tab.getTag() : null;
        if (fragment == null) {
            return;
        }
        addFragment(fragment, R.id.vw_container, fragment.getClass().getSimpleName());
    }

}
