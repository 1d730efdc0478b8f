/*
 * Drives the login screen: it binds a LoginViewModel to the layout, shows one BaseLoginFragment
 * per login type the model emits, and passes that fragment's LoginStrategy to a LoginProcessor
 * when the submit button is pressed. Login, SMS and offline-auth results come back through the
 * listener callbacks and are handed to the model or to the current fragment. The model in turn
 * emits named events (force bind, store selection, go to main, error dialog), which the activity
 * turns into dialogs or navigation. The currentFragment field is shared by fragment switching,
 * submit, input validation and SMS callbacks. Teardown in onDestroy releases the processor, the
 * local server search and the keyboard helper.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.meituan.epassport.EpassportException;
import com.meituan.epassport.constants.AccountGlobal;
import com.meituan.epassport.modules.login.model.User;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.base.service.utils.StatusBarUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.common.utils.PerformanceUtils;
import com.sankuai.erp.waiter.ng.base.NamedValue;
import com.sankuai.erp.waiter.ng.base.NullableObserver;
import com.sankuai.erp.waiter.ng.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.databinding.LoginActivityBinding;
import com.sankuai.erp.waiter.ng.entry.DeveloperActivity;
import com.sankuai.erp.waiter.ng.entry.login.base.AuthResultListener;
import com.sankuai.erp.waiter.ng.entry.login.base.OfflineAuthListener;
import com.sankuai.erp.waiter.ng.entry.login.base.UserBindInfo;
import com.sankuai.erp.waiter.ng.entry.login.component.BaseLoginFragment;
import com.sankuai.erp.waiter.ng.entry.login.component.LoginType;
import com.sankuai.erp.waiter.ng.entry.login.logic.LoginProcessor;
import com.sankuai.erp.waiter.ng.entry.login.poi.PoiBindInfo;
import com.sankuai.erp.waiter.ng.entry.login.poi.PoiEntity;
import com.sankuai.erp.waiter.ng.entry.login.poi.PoiSelectActivity;
import com.sankuai.erp.waiter.ng.entry.login.strategy.LoginStrategy;
import com.sankuai.erp.waiter.ng.load.LocalServerDiscovery;
import com.sankuai.erp.waiter.ng.load.NgLoadingActivity;
import com.sankuai.erp.waiter.ng.tech.net.utils.NetTypeUtils;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.update.UpdateManager;
import com.sankuai.erp.waiter.ng.tech.util.ViewClickUtils;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.erp.waiter.ng.widget.LoadingDialogManager;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.utils.SoftKeyboardHelper;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

/**
 * 登录界面
 */
public class NgBaseLoginActivity extends WaiterBaseActivity implements OfflineAuthListener, BaseLoginFragment.LoginInputListener {

    /**
     * Log tag for every LoganLogger error written by this activity.
     */
    private static final String TAG = "NgLoginActivity";
    private LoginActivityBinding binding;

    /**
     * Scoped to this activity through ViewModelProviders, so it outlives configuration changes; it
     * must be assigned before the binding and the observers in onCreate use it.
     */
    protected LoginViewModel viewModel;
    /**
     * Stays null until the first loginType value arrives, so submit, input-change and SMS
     * callbacks all check it before use.
     */
    private BaseLoginFragment currentFragment = null;

    /**
     * Built at field initialisation with this activity as its listener; it is stopped in onPause
     * and destroyed in onDestroy.
     */
    private LoginProcessor loginProcessor = LoginProcessor.create(this);

    /**
     * Created in initKeyboardListener and detached in onDestroy.
     */
    private SoftKeyboardHelper keyboardDetector = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, AppUtils.getColor(R.color.NcContentColor));
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.nw_ng_activity_login);
        // Setting the lifecycle owner lets LiveData expressions in the layout refresh by
        // themselves.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        // The error text uses the shared static listener with a throttle argument of 5; a tap ends
        // in onStaticClick, which toggles 4G.
        binding.tvError.setOnClickListener(ViewClickUtils.withClickThrottle(
                INSTANCE, 5));
        // The update check runs only while popupEnabled is set, and clearing the flag keeps later
        // creations of this screen from checking again.
        if (ConfigCenter2.getInstance().popupEnabled) {
            UpdateManager.checkUpdate(getSupportFragmentManager(), false);
            ConfigCenter2.getInstance().popupEnabled = false;
        }
        binding.agreementLayout.tvPrivacyPolicy.setOnClickListener(new NgBaseLoginCreateClickListener(this));
        binding.agreementLayout.tvLegalNotices.setOnClickListener(new NgBaseLoginClickListener(this));
        binding.tvAppName.setOnLongClickListener(new NgBaseLoginLongClickListener(this));
        binding.tvWarning.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onUnBindClick();
            }
        });

        binding.loginButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // 账号密码登录 || 快捷登录
                onAccountLoginClick();
            }
        });
        initKeyboardListener();
        // LiveData hands its current value to each new observer, so values set by init still reach
        // the observers registered below.
        viewModel.init();
        viewModel.loginType.observe(this, new NullableObserver<LoginType>() {
            @Override
            public void onValue(@NonNull LoginType loginType) {
                switchFragment(loginType);
            }
        });
        // loginResult carries whether the current input is valid (see onInputTextChanged) and only
        // restyles the submit button.
        viewModel.loginResult.observe(this, new NullableObserver<Boolean>() {
            @Override
            public void onValue(@NonNull Boolean result) {
                refreshSubmitButton(result);
            }
        });
        // An empty merchant number is ignored; a non-empty one starts local server discovery for
        // that merchant.
        viewModel.merchantNo.observe(this, new NullableObserver<String>() {
            @Override
            public void onValue(@NonNull String merchantNo) {
                if (!TextUtils.isEmpty(merchantNo)) {
                    LocalServerDiscovery.startSearch(merchantNo);
                }
            }
        });
        // Unknown event names fall through to default and do nothing. A force_bind value that is
        // not a String becomes an empty message, which forceBindPoi replaces with its default
        // prompt. goto_poi_select and confirm_dialog are dropped when their value is not a String.
        viewModel.observeEvent(this, new NullableObserver<NamedValue>() {
            @Override
            public void onValue(@NonNull NamedValue event) {
                switch (event.name) {
                    case "force_bind":
                        String message = event.value instanceof String ? (String) event.value : "";
                        forceBindPoi(message);
                        break;
                    case "goto_poi_select":
                        if (event.value instanceof String) {
                            PoiSelectActivity.launch(NgBaseLoginActivity.this, (String) event.value);
                        }
                        break;
                    case "goto_main":
                        gotoMain();
                        break;
                    case "confirm_dialog":
                        if (event.value instanceof String) {
                            error((String) event.value);
                        }
                        break;
                    default:
                }
            }
        });
        // The startup meter is finished only when configReady is set; onResume later clears that
        // flag.
        if (ConfigCenter2.getInstance().configReady) {
            PerformanceUtils.finishMeter("loginCreate", false);
        }
    }

    /**
     * Shared by all instances and holds no activity reference.
     */
    private static final NgBaseLoginStaticClickListener INSTANCE = new NgBaseLoginStaticClickListener();

    private static final class NgBaseLoginStaticClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View view) {
            NgBaseLoginActivity.onStaticClick(view);
        }
    }

    public static final void onStaticClick(View v) {
        NetTypeUtils.toggle4G();
    }

    /**
     * Like the other nested listener classes, it keeps an explicit activity reference and forwards
     * the event to a public method on it.
     */
    private static final class NgBaseLoginCreateClickListener implements View.OnClickListener {
        private final NgBaseLoginActivity activity;

        private NgBaseLoginCreateClickListener(NgBaseLoginActivity activity) {
            this.activity = activity;
        }

        public final void onClick(View view) {
            activity.onPrivacyPolicyClick(view);
        }
    }

    private static final class NgBaseLoginClickListener implements View.OnClickListener {
        private final NgBaseLoginActivity activity;

        private NgBaseLoginClickListener(NgBaseLoginActivity activity) {
            this.activity = activity;
        }

        public final void onClick(View view) {
            activity.onLegalNoticesClick(view);
        }
    }

    private static final class NgBaseLoginLongClickListener implements View.OnLongClickListener {
        private final NgBaseLoginActivity activity;

        private NgBaseLoginLongClickListener(NgBaseLoginActivity activity) {
            this.activity = activity;
        }

        public final boolean onLongClick(View view) {
            return activity.onLongClick(view);
        }
    }

    /**
     * 查看隐私协议
     */
    public final void onPrivacyPolicyClick(View view) {
        viewPrivacyPolicyAgreement();
    }

    /**
     * Opens the bundled privacy page and reports a click event whose ID depends on whether the
     * device is valid (see statistic).
     */
    private void viewPrivacyPolicyAgreement() {
        AgreementHelper.openAgreementPage(this, "page_privacy_policy.html");
        statistic("b_eco_8ilkjqp9_mc", "b_eco_uam7kus1_mc");
    }

    /**
     * 查看法律声明
     */
    public final void onLegalNoticesClick(View view) {
        viewLegalNoticesAgreement();
    }

    /**
     * Unlike the privacy page, this page reports no statistic.
     */
    private void viewLegalNoticesAgreement() {
        AgreementHelper.openAgreementPage(this, "page_legal_notices.html");
    }

    /**
     * The confirm action reloads the store list and clears the fragment's inputs. The dialog sets
     * no cancel action of its own.
     */
    private void onUnBindClick() {
        // 解绑点击的时候要出来一个弹框
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage("解绑后必须连接了互联网才能连接主收银");
        dialog.setCancelText("取消");
        dialog.setConfirmText("继续解绑");
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                viewModel.loadPoiList();
                // 清空所有的输入内容
                if (currentFragment != null) {
                    currentFragment.clearInput();
                }
            }
        });
        dialog.show();
        // Reported when the dialog opens, before the user chooses. Because failClick is null,
        // nothing is reported unless the device is valid.
        statistic("b_eco_9e6l8owr_mc", null);
    }

    private static final class NgBaseLoginErrorClickListener implements View.OnClickListener {
        private final NgBaseLoginActivity activity;

        private NgBaseLoginErrorClickListener(NgBaseLoginActivity activity) {
            this.activity = activity;
        }

        public final void onClick(View view) {
            activity.onErrorClick(view);
        }
    }

    /**
     * Reached when the error dialog is acknowledged; it asks the model to reload the bindings.
     */
    public final void onErrorClick(View view) {
        viewModel.refreshBindings();
    }

    /**
     * Enabled gives the yellow background with a dp_10 shadow; disabled gives the disabled colour
     * with no shadow. The button stays clickable either way, so onAccountLoginClick rechecks the
     * input itself.
     */
    private void refreshSubmitButton(boolean enable) {
        binding.submitContainer.setBgColor(AppUtils.getColor(enable ? R.color.NcStandardYellow : R.color.NcBtnDisableColor));
        binding.submitContainer.setShadowRadius(AppUtils.getResources().getDimension(enable ? R.dimen.dp_10 : R.dimen.dp_0));
    }

    /**
     * A fragment is reused by its type tag and added only if not yet attached. The new one is
     * shown and the old one hidden unless they are the same object. For example, switching from A
     * to B hides A and shows B, while re-emitting A only shows A again. commitNow runs the
     * transaction synchronously, so the fragment is attached before clearInputs is called.
     */
    private void switchFragment(@NonNull LoginType loginType) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(loginType.tag());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            fragment = BaseLoginFragment.create(loginType);
        }
        if (!fragment.isAdded()) {
            transaction.add(R.id.view_container, fragment, loginType.tag());
        }
        transaction.show(fragment);
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        transaction.commitNow();
        currentFragment = (BaseLoginFragment) fragment;
        currentFragment.clearInputs();
    }

    /**
     * A missing fragment or invalid input is only logged, so a press on the restyled-but-clickable
     * button does nothing.
     */
    private void onAccountLoginClick() {
        if (currentFragment == null) {
            LoganLogger.e(TAG, "currentFragment == null");
            return;
        }
        if (!currentFragment.isInputValid()) {
            LoganLogger.e(TAG, "AccountLogin: input text is empty");
            return;
        }
        LoginStrategy strategy = currentFragment.createStrategy();
        // The strategy is stored on the model before the processor starts, so the model already
        // holds the strategy for this attempt when the result callbacks arrive.
        viewModel.setLoginStrategy(strategy);
        loginProcessor.login(strategy);
    }

    /**
     * 启动开发者页面
     */
    private void gotoDeveloperPage() {
        Intent intent = new Intent(this, DeveloperActivity.class);
        // NEW_TASK lets the developer page start as its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Always returns true, so the long press is consumed.
     */
    public final boolean onLongClick(View view) {
        if (TextUtils.equals("qa", "release") || TextUtils.equals("debug", "release")) {
            gotoDeveloperPage();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ConfigCenter2.getInstance().configReady) {
            PerformanceUtils.finishMeter("loginResume", true);
            ConfigCenter2.getInstance().configReady = false;
        }
    }

    private void initKeyboardListener() {
        keyboardDetector = new SoftKeyboardHelper(this);
        keyboardDetector.setKeyboardListener(new NgBaseLoginKeyboardListener(
                this));
    }

    private static final class NgBaseLoginKeyboardListener implements SoftKeyboardHelper.KeyboardListener {
        private final NgBaseLoginActivity activity;

        private NgBaseLoginKeyboardListener(NgBaseLoginActivity activity) {
            this.activity = activity;
        }

        public final void onKeyboardChanged(boolean visible, int height) {
            activity.onKeyboardChanged(visible, height);
        }
    }

    /**
     * When the keyboard shows, the content moves up by dp_90 over 100 ms after a 10 ms delay. When
     * it hides, the content snaps back with zero duration.
     */
    public final void onKeyboardChanged(boolean visible, int height) {
        // 在键盘显示后把输入框上移，隐藏后复位
        if (visible) {
            float transHeight = getResources().getDimension(R.dimen.dp_90);
            binding.contentLayout.animate().translationY(-1 * transHeight).setDuration(100).setStartDelay(10);
        } else {
            binding.contentLayout.animate().translationY(0f).setDuration(0);
        }
    }

    /**
     * 埋点
     */
    private void statistic(@Nullable String successClick, @Nullable String failClick) {
        if (viewModel.deviceValid.getValue() != null && viewModel.deviceValid.getValue()
                && !TextUtils.isEmpty(successClick)) {
            AnalyticsUtils.reportEvent(getPageInfoKey(), successClick, null, "c_eco_aqasvxq8");
        } else if (!TextUtils.isEmpty(failClick)) {
            AnalyticsUtils.reportEvent(getPageInfoKey(), failClick, null, "c_eco_lxwz66ob");
        }
    }

    public void gotoMain() {
        // Clears the stored login callback, starts the loading screen with the initial launch
        // type, and finishes this activity so Back does not return to login.
        AccountGlobal.INSTANCE.resetLoginCallback(null);
        NgLoadingActivity.launch(this, "launch_type_initial");
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // parseResult gives null for anything other than a store-picker result. A picked store
        // pushes both its merchant number and its IP into the model.
        PoiEntity poiEntity = PoiSelectActivity.parseResult(requestCode, resultCode, data);
        if (poiEntity != null) {
            viewModel.selectMerchantNo(poiEntity.merchantNo);
            viewModel.setPresetIp(poiEntity.ip);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        loginProcessor.stop();
    }

    @Override
    public void onDestroy() {
        // Each step sits inside the try, so a failure is logged and super.onDestroy still runs in
        // finally. An exception does skip the steps that follow it.
        try {
            viewModel.clearSubscriptions();
            loginProcessor.destroy();
            // 停止查找本地服务
            LocalServerDiscovery.stopSearch();
            if (keyboardDetector != null) {
                keyboardDetector.detach();
            }
        } catch (Exception e) {
            LoganLogger.e(TAG, "Login Activity onDestroy failed", e);
        } finally {
            super.onDestroy();
        }
    }

    /**
     * 强制绑定
     */
    public void forceBindPoi(String message) {
        // An empty message falls back to a default prompt. Cancel reloads the bindings, and
        // confirm calls loadPoiInfo(true).
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage(TextUtils.isEmpty(message) ? "强制绑定?" : message);
        confirmDialog.setCancelText("暂不");
        confirmDialog.setCancelListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                viewModel.refreshBindings();
            }
        });
        confirmDialog.setConfirmText("确认绑定");
        confirmDialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                viewModel.loadPoiInfo(true);
            }
        });
        DialogUtils2.showDialog(confirmDialog);
    }


    /**
     * 错误弹框
     *
     * @param message 错误文本
     */
    public void error(String message) {
        // Pending loading dialogs are dismissed first. Acknowledging the error dialog calls
        // onErrorClick, which refreshes the bindings.
        LoadingDialogManager.postDismissDialogs();
        ConfirmDialogUtils.showDialog(50, message, new NgBaseLoginErrorClickListener(this));
    }

    @Override
    public void onSendSmsSuccess() {
        // SMS results reach the fragment only if it implements AuthResultListener; otherwise they
        // are dropped.
        if (currentFragment instanceof AuthResultListener) {
            ((AuthResultListener) currentFragment).onSuccess();
        }
    }

    @Override
    public void onSendSmsFailed(Throwable throwable) {
        if (currentFragment instanceof AuthResultListener) {
            ((AuthResultListener) currentFragment).onFailure(throwable);
        }
    }

    @Override
    public void onLoginSuccess(User user) {
        // The user from a successful login is turned into bind info, and the model decides the
        // next step from it.
        viewModel.handleUserBindInfo(UserBindInfo.create(user));
    }

    @Override
    public void onLoginFailed(Throwable throwable) {
        LoganLogger.e(TAG, "ep login failed", throwable);
        // A toast appears only when this yields a non-null exception whose isShow is true; any
        // other failure is only logged.
        EpassportException exception = com.meituan.epassport.core.error.f.a().b(throwable);
        // 表明需要提示
        if (exception != null && exception.isShow()) {
            ToastUtils.show(exception.getShowMessage());
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.showLoading();
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.postDismissDialogs();
    }

    @Override
    public void onInputTextChanged() {
        // Recomputed on every text change, and false when no fragment is shown yet; the observer
        // in onCreate restyles the button from it.
        viewModel.loginResult.setValue(currentFragment != null && currentFragment.isInputValid());
    }

    @Override
    public void onSendSmsCode(LoginStrategy strategy) {
        loginProcessor.sendSmsCode(strategy);
    }

    @Override
    public void onAuthOfflineSucceed(UserTO to) {
        // Both the user bind info and the store bind info are built from the same offline UserTO.
        viewModel.onOfflineLoginSuccess(UserBindInfo.create(to), PoiBindInfo.create(to));
    }

    @Override
    public void onAuthOfflineFailed(Throwable throwable) {
        // Shows the error with a fallback message that asks the user to check the network.
        RxErrorTransformer.showError(throwable, "登录失败，请检查网络");
    }
}
