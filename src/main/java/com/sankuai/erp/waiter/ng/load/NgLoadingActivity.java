/*
 * Shows a full-screen page while configuration loads and the device connects, then moves on to the
 * tables page, back to the caller, or to login. launch() chooses how the activity is started and
 * passes the launch type and the caller's page name as extras. initView binds the views, creates
 * NgLoadingPresenter and, when a launch type is present, calls load(), which turns that type into
 * one presenter call. The presenter answers through the LoadContract.View callbacks progress,
 * error and route. A manual IP entry screen becomes reachable after a delay or on error, and
 * returning from it runs load() again.
 */
package com.sankuai.erp.waiter.ng.load;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.StatusBarUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.ng.entry.login.LoginNavigator;
import com.sankuai.erp.waiter.ng.flavor.FlavorNavigator;
import com.sankuai.erp.waiter.ng.flavor.PadFlavorNavigator;
import com.sankuai.erp.waiter.ng.load.helper.LoadHelper;
import com.sankuai.erp.waiter.ng.scanbind.ScanBindManager;
import com.sankuai.erp.waiter.ng.tech.net.NetChannelManager;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;

/**
 * 配置项加载界面
 */

public class NgLoadingActivity extends WaiterBaseActivity implements LoadContract.View {
    /**
     * Extra keys read in initView; the LAUNCH_TYPE values choose the presenter call in load() and
     * also drive onBackPressed and needVerify.
     */
    public static final String INTENT_LAUNCH_TYPE = "intent_launch_type";
    public static final String INTENT_LAUNCH_FROM = "intent_launch_from";
    public static final String LAUNCH_TYPE_INITIAL = "launch_type_initial";
    public static final String LAUNCH_TYPE_CONNECT = "launch_type_connect";
    public static final String LAUNCH_TYPE_CONFIG = "launch_type_config";
    public static final String LAUNCH_TYPE_CONFIG_FULL = "launch_type_config_full";
    private static final String TAG = "NgLoadingActivity";
    private static final int REQUEST_CODE_INPUT_IP = 1;
    /**
     * Public: an Activity started through launch() with any type but LAUNCH_TYPE_INITIAL returns
     * its result to the caller under this code.
     */
    public static final int REQUEST_CODE_LOADING = 2;

    /**
     * One static navigator serves two jobs: naming the caller page in launch() and opening the
     * tables page.
     */
    private static final FlavorNavigator FLAVOR_LOADING_MODULE = new PadFlavorNavigator();

    private LoadContract.Presenter mPresenter;
    @BindView(R.id.view_input_ip)
    public View inputIpView;
    @BindView(R.id.tv_title)
    public TextView title;
    @BindView(R.id.tv_text)
    public TextView text;

    /**
     * These defaults survive only when getIntent() is null; otherwise initView overwrites both,
     * with null if an extra is missing.
     */
    private String launchType = LAUNCH_TYPE_INITIAL;
    private String launchFrom = "unknown";

    /**
     * From a non-Activity context the intent needs FLAG_ACTIVITY_NEW_TASK and cannot return a
     * result, so it is a plain start. From an Activity, every type except LAUNCH_TYPE_INITIAL is
     * started for a result; e.g. launch(activity, LAUNCH_TYPE_CONFIG) lets route("route_back")
     * deliver RESULT_OK back to that activity.
     */
    public static void launch(Context context, String launchType) {
        Intent intent = new Intent(context, NgLoadingActivity.class);
        boolean launchOtherAct = context instanceof Activity;
        if (!launchOtherAct) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The caller name comes from the current top activity, not from context, so the two can
        // differ.
        intent.putExtra(INTENT_LAUNCH_FROM, covertLaunchFromType(AppUtils.getTopActivity()));
        intent.putExtra(INTENT_LAUNCH_TYPE, launchType);

        if (LAUNCH_TYPE_INITIAL.equals(launchType) || !launchOtherAct) {
            context.startActivity(intent);
        } else {
            ActivityCompat.startActivityForResult((Activity) context, intent, REQUEST_CODE_LOADING, null);
        }
    }

    /**
     * Falls back to "unknown" when there is no top activity, matching the launchFrom default.
     */
    private static String covertLaunchFromType(@Nullable Activity activity) {
        if (activity == null) {
            return "unknown";
        }

        return FLAVOR_LOADING_MODULE.getPageName(activity);
    }

    @Override
    public boolean needCareConfig() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nw_waiter_activity_loading);
        initView();
    }

    private void initView() {
        // Binding must come first: inputIpView, title and text stay null until it runs.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.NcStandardYellow));

        inputIpView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onInputIp();
            }
        });

        // The instance is not kept here. mPresenter is filled only through setPresenter, and
        // load() uses it without a null check.
        new NgLoadingPresenter(this);

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        launchType = intent.getStringExtra(INTENT_LAUNCH_TYPE);
        launchFrom = intent.getStringExtra(INTENT_LAUNCH_FROM);
        LoganLogger.info(TAG, String.format("init with %s", launchType));
        // With no launch type nothing loads and the page event is not reported, so the page stays
        // idle.
        if (TextUtils.isEmpty(launchType)) {
            return;
        }
        load();

        AnalyticsUtils.reportPageEvent(getPageInfoKey(), "c_eco_qgl2mvjs", null);
    }

    private void load() {
        // A null launchType would make this String switch throw; initView returns before calling
        // load() in that case.
        switch (launchType) {
            // CONFIG and CONFIG_FULL differ only in the flag passed to setLoading. CONNECT and
            // INITIAL call the success and failure entry points.
            case LAUNCH_TYPE_CONFIG:
                mPresenter.setLoading(true);
                break;
            case LAUNCH_TYPE_CONFIG_FULL:
                mPresenter.setLoading(false);
                break;
            case LAUNCH_TYPE_CONNECT:
                mPresenter.showConnectSuccess();
                break;
            case LAUNCH_TYPE_INITIAL:
                mPresenter.showConnectFailed();
                break;
            default:
                break;
        }
        // Each call, including reruns after manual IP entry, posts another 5000 ms runnable and
        // starts another server search.
        AppUtils.postToMainThreadDelayed(new ManualInputIpRunnable(this), 5 * 1000L);
        LocalServerDiscovery.startSearch(ScanBindManager.getInstance().getShopIdString());
        LoganLogger.info(TAG, String.format("load with %s", launchType));
        LoadHelper.logWarn();
    }

    @Override
    public void goToLoginActivity() {
        LoginNavigator.startLoginActivity(this);
        this.finish();
    }

    @Override
    public void manualInputIpAvailable() {
        inputIpView.setVisibility(View.VISIBLE);
    }

    @Override
    public void progress(final int progress) {
        // May be called off the main thread; the runnable hands the value to updateProgress on the
        // main thread.
        AppHelper.runOnMainThread(new ProgressRunnable(this, progress));
    }

    public final void updateProgress(int progress) {
        // Title and body text both come from the same progress value through LoadStatus.
        title.setText(LoadStatus.getConnectStatus(progress));
        text.setText(LoadStatus.getProgressMessage(progress));
        LoganLogger.debug(TAG, String.format("update progress: %s", progress));
    }

    private void onInputIp() {
        // The presenter is moved to its no-network state before the IP screen opens. onDestroy
        // makes the same call.
        mPresenter.showNoNetwork();
        // The result only triggers load() again in onActivityResult; resultCode and data are
        // ignored.
        startActivityForResult(new Intent(this, NgInputIPActivity.class), REQUEST_CODE_INPUT_IP);
        LoadHelper.logInit();
        AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_lpp1rv7p_mc", null, "c_eco_qgl2mvjs");
        LoganLogger.info(TAG, "try manual input ip");
    }

    @Override
    public void error(String message) {
        // Retry always runs showConnectFailed (the initial load), whatever the launch type. The
        // null check covers a tap after onDestroy has cleared the presenter.
        ConfirmDialogUtils.showDialog(10, message,
                ResourceUtils.getString(R.string.na_dialog_retry), new ThrottledClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        LoganLogger.debug(TAG, "触发重新拉取配置");
                        if (mPresenter != null) {
                            mPresenter.showConnectFailed();
                        }
                    }
                });
        // The manual IP entry is revealed together with the retry dialog.
        manualInputIpAvailable();
    }

    private void tryLogout() {
        ScanBindManager.getInstance().unbindRequest().subscribe(SubscriberFactory.create(new LogoutResultAction(this)));
    }

    /**
     * The result is ignored: success or failure both open login and close this page.
     */
    public final void onLogoutResult(Boolean result) {
        LoginNavigator.startLoginActivity(this);
        this.finish();
    }

    @Override
    public void route(String key) {
        // An empty key does nothing and leaves the page open.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // Without shop info every key leads to login instead, so the tables page cannot be
        // reached.
        if (!ScanBindManager.getInstance().hasShopInfo()) {
            goToLoginActivity();
            return;
        }

        // Logged before the switch, so a key that matches no case is still counted.
        statisticChannelType();

        LoganLogger.info(TAG, String.format("跳转至 %s", key));
        switch (key) {
            // route_table opens the tables page and finishes. route_back sets RESULT_OK, which
            // reaches the caller only when launch() used startActivityForResult.
            case "route_table":
                openTablesPage();
                this.finish();
                break;
            case "route_back":
                this.setResult(RESULT_OK);
                finish();
            default:
                break;
        }
    }

    private void statisticChannelType() {
        if (NetChannelManager.getInstance().isXmChannel()) {
            LoadHelper.logInfoB();
        } else {
            LoadHelper.logInfoA();
        }
    }

    @Override
    public void onBackPressed() {
        // Null is mapped to "" so the switch cannot throw and falls to default. INITIAL leaves
        // through the unbind request and onLogoutResult. CONFIG and CONNECT report
        // RESULT_CANCELED. CONFIG_FULL and any other value just finish.
        switch (launchType == null ? "" : launchType) {
            case LAUNCH_TYPE_INITIAL:
                tryLogout();
                break;
            case LAUNCH_TYPE_CONFIG:
            case LAUNCH_TYPE_CONNECT:
                this.setResult(RESULT_CANCELED);
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the IP entry screen reruns load().
        if (requestCode == REQUEST_CODE_INPUT_IP) {
            load();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // showNoNetwork is the last call made on the presenter before the reference is dropped.
        if (mPresenter != null) {
            mPresenter.showNoNetwork();
            mPresenter = null;
        }
    }

    @Override
    public void setPresenter(@NonNull LoadContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 从桌台页面发起的配置加载不需要校验
     */
    private boolean needVerify() {
        if (!"table".equals(launchFrom)) {
            return true;
        }

        // E.g. launchFrom "table" with LAUNCH_TYPE_CONNECT gives true, while with
        // LAUNCH_TYPE_CONFIG_FULL it gives false.
        return !(LAUNCH_TYPE_CONFIG.equals(launchType) || LAUNCH_TYPE_CONFIG_FULL.equals(launchType));
    }

    public void openTablesPage() {
        // The verify flag is the only option passed to the navigator.
        FlavorNavigator.NavigateOptions options = FlavorNavigator.NavigateOptions.create(needVerify());
        FLAVOR_LOADING_MODULE.navigate(this, options);
    }
}
