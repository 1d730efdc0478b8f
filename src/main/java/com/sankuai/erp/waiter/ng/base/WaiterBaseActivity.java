/*
 * Base activity that subclasses extend to get an optional title bar wrapped around their content,
 * a reusable loading dialog that is re-shown after resume, runtime permission requests with
 * per-outcome callbacks, fragment replace and add helpers, and page statistics. Subclasses steer
 * it by overriding hooks such as showTitlebar, showCustomStatusBar, needCareConfig, getCid and
 * isFitFullWindow, which are read in onCreate and setContentView. The toolbar view fields are
 * assigned only when setContentView runs with showTitlebar returning true, so the title bar
 * setters depend on that call having happened first. Lifecycle callbacks feed the performance
 * tracker, register and remove the config-update observer, and release both reactive containers in
 * onDestroy.
 */
package com.sankuai.erp.waiter.ng.base;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.base.service.utils.StatusBarUtils;
import com.sankuai.erp.platform.util.PosStatUtil;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.common.utils.ActivityPerformanceTracker;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.config.ConfigLoader;
import com.sankuai.erp.waiter.ng.flavor.FlavorChecker;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.tech.util.DialogUtil;
import com.sankuai.erp.waiter.ng.tech.util.ViewHeightAdjuster;
import com.sankuai.erp.waiter.ng.widget.StatusBarHeightView;
import com.sankuai.erp.waiter.ng.widget.dialog.LoadingDialog2;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.ng.common.utils.ImmersiveUtils;

import java.util.LinkedList;
import java.util.List;

@SuppressLint("ResourceType")
public abstract class WaiterBaseActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily by the first showLoading call and reused for later calls.
     */
    private LoadingDialog2 mProgressDialog;
    /**
     * Records whether the loading dialog is wanted; showLoading sets it and dismissLoading clears
     * it, and onResume uses it to show the dialog again when it is wanted but not showing.
     */
    private boolean mIsShowDialog;

    private RelativeLayout mRlToolbar;
    private ImageView mIvToolbarBack;
    private TextView mTvToolbarTitle;
    private ImageView mIvToolbarRight;
    /**
     * Cached page key filled lazily by getPageInfoKey.
     */
    private String mPageInfokey;
    protected TextView mTvToolbarRightText;
    private StatusBarHeightView mStatusBarHeightView;

    /**
     * onRequestPermissionsResult ignores results that carry any other request code.
     */
    private static final int REQUEST_CODE_PERMISSION = 2456;
    /**
     * A result with this code and RESULT_OK is treated as a successful network reconnect and calls
     * onNetReconnect.
     */
    private static final int REQUEST_CODE_LOADING = 2;

    /**
     * True between onResume and onPause; read through isActivityResume.
     */
    private boolean mIsResumed = false;
    private boolean mIsFirstLoad = true;

    /**
     * Subclasses add their subscriptions to these two containers; both are created in the
     * constructor, so they exist before onCreate, and are released in onDestroy.
     */
    protected io.reactivex.disposables.CompositeDisposable mDisposable;
    protected rx.subscriptions.CompositeSubscription mSubscriptions;
    /**
     * Receives the create, start and resume reports from the matching lifecycle callbacks.
     */
    public ActivityPerformanceTracker mActivityPageLoad = new ActivityPerformanceTracker(this);
    private volatile boolean needReportWindowFocus = true;

    public WaiterBaseActivity() {
        mDisposable = new io.reactivex.disposables.CompositeDisposable();
        mSubscriptions = new rx.subscriptions.CompositeSubscription();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityPageLoad.reportCreate();
        // Hardware acceleration is applied to the window in onCreate, before any subclass sets its
        // content view.
        AppHelper.applyHardwareAcceleration(getWindow());
        if (FlavorChecker.isPadFlavor()) {
            ImmersiveUtils.hideSystemUI(getWindow());
        }
        // observe(this, ...) ties the observer to this activity's lifecycle; onDestroy also
        // removes it under the same needCareConfig check.
        if (needCareConfig()) {
            ConfigCenter2.getInstance().getUpdateLiveData().observe(this, updateObserver);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // With a title bar, the layout is inflated with no parent and passed to the View overload
        // to be wrapped; a null parent drops the root's layout attributes, which the View overload
        // replaces with MATCH_PARENT.
        if (!showTitlebar()) {
            super.setContentView(layoutResID);
        } else {
            setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
        }
        // Only this resource-id overload attaches the navigation-bar height adjuster, and only
        // when the subclass opts in through isFitFullWindow and the device has a navigation bar.
        if (isFitFullWindow() && ViewHeightAdjuster.hasNavigationBar(this)) {
            ViewHeightAdjuster.attach(findViewById(android.R.id.content));
        }
    }

    @Override
    public void setContentView(View view) {
        if (!showTitlebar()) {
            super.setContentView(view);
            return;
        }
        // The subclass view is appended after the base layout's existing toolbar children and
        // filled to MATCH_PARENT in both directions.
        LinearLayout layoutView = getLayoutView();
        layoutView.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.setContentView(layoutView);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // An exception from saving state is logged and swallowed, so the activity keeps running
        // even if its state was not fully saved.
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            LoganLogger.logException(e);
        }
    }

    @Override
    public void onBackPressed() {
        // An exception from the framework's back handling is logged instead of propagated.
        try {
            super.onBackPressed();
        } catch (Exception e) {
            LoganLogger.logException(e);
        }
    }

    /**
     * Inflates a fresh base layout on each call and reassigns every toolbar field, so the fields
     * refer to the most recently wrapped content.
     */
    private LinearLayout getLayoutView() {
        LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.nw_acitivity_base, null);
        mRlToolbar = (RelativeLayout) layout.findViewById(R.id.rl_toolbar);
        mIvToolbarBack = (ImageView) layout.findViewById(R.id.iv_toolbar_back);
        mTvToolbarTitle = (TextView) layout.findViewById(R.id.tv_toolbar_title);
        mIvToolbarRight = (ImageView) layout.findViewById(R.id.iv_toolbar_right);
        mTvToolbarRightText = (TextView) layout.findViewById(R.id.iv_toolbar_right_text);
        mStatusBarHeightView = layout.findViewById(R.id.nw_toolbar_status_bar);

        // The back icon goes through onTitlebarLeftClick, which subclasses can override; by
        // default it behaves like the back key.
        mIvToolbarBack.setOnClickListener(view -> onTitlebarLeftClick());
        // The status-bar spacer is shown only when the subclass opts in through
        // showCustomStatusBar.
        mStatusBarHeightView.setVisibility(showCustomStatusBar() ? View.VISIBLE : View.GONE);
        return layout;
    }

    public void setTitlebarRightText(int resId) {
        setTitlebarRightText(getString(resId));
    }

    /**
     * Setting the text also makes the right-hand text visible, even if showTitlebarRightView hid
     * it earlier.
     */
    public void setTitlebarRightText(CharSequence text) {
        mTvToolbarRightText.setVisibility(View.VISIBLE);
        mTvToolbarRightText.setText(text);
    }

    public void setTitlebarRightTextClickListener(View.OnClickListener l) {
        mTvToolbarRightText.setOnClickListener(l);
    }

    /**
     * 展示右侧按钮
     *
     * @param resId
     * @param l
     */
    public void showTitlebarRightIcon(@DrawableRes int resId, View.OnClickListener l) {
        mIvToolbarRight.setVisibility(View.VISIBLE);
        mIvToolbarRight.setImageResource(resId);
        // A null listener leaves any listener set earlier in place.
        if (l != null) {
            mIvToolbarRight.setOnClickListener(l);
        }
    }

    /**
     * 标题栏左侧点击
     */
    public void onTitlebarLeftClick() {
        onBackPressed();
    }

    /**
     * 设置标题栏左侧是否可见
     *
     * @param isVisible
     */
    public void setTitlebarLeftVisible(boolean isVisible) {
        mIvToolbarBack.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setTitlebarLeftIcon(@DrawableRes int resId) {
        mIvToolbarBack.setImageResource(resId);
    }

    /**
     * 获取标题栏高度
     *
     * @return
     */
    public int getTitlebarHeight() {
        // Returns 0 until the toolbar has been laid out.
        return mRlToolbar.getHeight();
    }

    /**
     * 设置标题栏标题
     *
     * @param resId
     */
    public void setTitlebarTitle(@StringRes int resId) {
        mTvToolbarTitle.setText(resId);
    }

    /**
     * 设置标题栏标题
     *
     * @param title
     */
    public void setTitlebarTitle(String title) {
        mTvToolbarTitle.setText(title);
    }

    /**
     * @param isLight:
     *            true:白色主题
     *            false:默认主题
     */
    public void setTitlebarTheme(boolean isLight) {
        // Toolbar colors change only when the title bar is enabled, but the status bar color is
        // set either way; the light theme gives the toolbar and the status bar the same content
        // color.
        if (isLight) {
            if (showTitlebar()) {
                mRlToolbar.setBackgroundColor(getResources().getColor(R.color.NcContentColor));
                mIvToolbarBack.setImageResource(R.drawable.nw_icon_printer_actionbar_back);
                mTvToolbarTitle.setTextColor(getResources().getColor(R.color.NcWhite));
            }
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.NcContentColor));
        } else {
            if (showTitlebar()) {
                mRlToolbar.setBackgroundColor(getResources().getColor(R.color.NcTransparent));
                mIvToolbarBack.setImageResource(R.drawable.nw_ic_back);
                mTvToolbarTitle.setTextColor(getResources().getColor(R.color.NcTitleColor));
            }
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(android.R.color.white));
        }
    }

    /**
     * 显示标题栏左侧View
     *
     * @param isVisible
     */
    public void showTitlebarLeftView(boolean isVisible) {
        mIvToolbarBack.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 右侧按钮显示隐藏
     * @param isVisible
     */
    public void showTitlebarRightView(boolean isVisible) {
        // Hides or shows the right text and the right icon together.
        mTvToolbarRightText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mIvToolbarRight.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置标题栏背景色
     *
     * @param colorRes
     */
    public void setTitlebarBackgroundColor(@ColorRes int colorRes) {
        mRlToolbar.setBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * 设置标题栏文字颜色
     *
     * @param colorRes
     */
    public void setTitleTextColor(@ColorRes int colorRes) {
        mTvToolbarTitle.setTextColor(getResources().getColor(colorRes));
    }

    public void showLoading(@NonNull String message) {
        showLoading(message, true);
    }

    /**
     * Same as showLoading(message) with a default message; both of these overloads make the dialog
     * cancelable.
     */
    public void showLoading() {
        showLoading("加载中...", true);
    }

    public void showLoading(@NonNull String message, boolean cancelable) {
        // The flag is set before showing so that onResume can show the dialog again if it is not
        // showing when the activity resumes.
        mIsShowDialog = true;
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog2(this);
        }
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }


    public void dismissLoading() {
        // When finishing or destroyed this returns without clearing mIsShowDialog; onDestroy still
        // dismisses a dialog that is showing.
        if (isDestroyed() || isFinishing()) {
            return;
        }

        mIsShowDialog = false;
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * show wifi not found dialog
     */
    public void showWifiNoConnectDialog(DialogInterface.OnClickListener listener) {
        DialogUtil.showNoWifiDialog(this, getSupportFragmentManager(), listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-OK results fall through to the framework handling only.
        if (requestCode == REQUEST_CODE_LOADING && resultCode == RESULT_OK) {
            onNetReconnect();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mActivityPageLoad.reportStart();
        // Page views are logged only when both the cid and the page key are non-empty; getCid
        // returns null by default, so a subclass has to override it to enable this and the
        // matching duration log in onPause.
        if (!TextUtils.isEmpty(getCid()) && !TextUtils.isEmpty(getPageInfoKey())) {
            PosStatUtil.logPageView(getPageInfoKey(), getCid());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsResumed = true;
        mActivityPageLoad.reportResume();
        // Uses the same page key as onPause, so resume and pause reports pair up for one activity.
        com.meituan.android.common.statistics.Statistics.onPageResume(getPageInfoKey());
        // Shows the loading dialog again if it was requested but is not showing at resume.
        if (mIsShowDialog && mProgressDialog != null && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsResumed = false;
        com.meituan.android.common.statistics.Statistics.onPagePause(getPageInfoKey());
        // Same condition as the page-view log in onStart, so a duration is logged for a page only
        // when its view is logged as well.
        if(!TextUtils.isEmpty(getCid()) && !TextUtils.isEmpty(getPageInfoKey())){
            PosStatUtil.logPageDuration(getPageInfoKey(), getCid());
        }
    }

    @Override
    public void onDestroy() {
        // The observer is removed and a showing dialog is dismissed so neither outlives this
        // activity; each container is released only if it has not been released already.
        if (needCareConfig()) {
            ConfigCenter2.getInstance().getUpdateLiveData().removeObserver(updateObserver);
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (!mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        if (!mSubscriptions.isUnsubscribed()) {
            mSubscriptions.unsubscribe();
        }
        // The superclass call runs last, after this class has done its own cleanup.
        super.onDestroy();
    }

    /**
     * 网络重连成功之后的回调处理，在此进行一些数据的再次加载
     */
    public void onNetReconnect() {
    }

    public final boolean isActivityResume() {
        return mIsResumed;
    }

    /**
     * 设置状态栏颜色
     *
     * @param statusColor
     */
    public void setStatusBarColor(@ColorInt int statusColor) {
        // A finishing activity is left unchanged.
        if (isFinishing()) {
            return;
        }
        Window window = getWindow();
        // From Lollipop the window colors the status bar directly; on KitKat the status bar is
        // made translucent and a colored view as tall as the status bar is added at the top of the
        // decor view, with the content's first child set to fit system windows so it sits below
        // that view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup mContentView = (ViewGroup) window.getDecorView();
            View statusBarView = new View(window.getContext());
            int statusBarHeight = AppHelper.getStatusBarHeight(window.getContext());
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            params.gravity = Gravity.TOP;
            statusBarView.setLayoutParams(params);
            statusBarView.setBackgroundColor(statusColor);
            mContentView.addView(statusBarView);
            mContentView = (ViewGroup) window.findViewById(android.R.id.content);
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                mChildView.setFitsSystemWindows(true);
            }
        }
    }

    /**
     * 申请权限
     *
     * @param permission
     */
    public void requestPermission(String... permission) {
        // A null or empty argument does nothing.
        if (permission == null || permission.length < 1) {
            return;
        }
        String[] needRequestPermission = checkPermission(permission);
        // Only permissions not yet granted are requested; if all are already granted no request is
        // made and none of the permission callbacks fire.
        if (needRequestPermission != null
                && needRequestPermission.length >= 1) {
            ActivityCompat.requestPermissions(this, needRequestPermission, REQUEST_CODE_PERMISSION);
        }
    }

    /**
     * Returns the permissions not yet granted, in input order, for example [A granted, B not
     * granted] gives [B]; it returns an empty array when all are granted or when checking throws.
     */
    private String[] checkPermission(String[] permission) {
        try {
            List<String> needRequestPermission = null;
            for (String per : permission) {
                if (!checkPermission(per)) {
                    if (null == needRequestPermission) {
                        needRequestPermission = new LinkedList<>();
                    }
                    needRequestPermission.add(per);
                }
            }
            return needRequestPermission != null ? needRequestPermission
                    .toArray(new String[needRequestPermission.size()]) : new String[0];
        } catch (Exception e) {
            LoganLogger.logException(e);
        }
        return new String[0];
    }

    private boolean checkPermission(String per) {
        // Checks the permission for the calling process or this app and treats anything other than
        // PERMISSION_GRANTED as not granted.
        int result = PermissionChecker.checkCallingOrSelfPermission(this, per);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取权限回调结果
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults != null) {
            boolean granted = grantResults.length > 0;
            // The loop stops at the first denial, so only one callback fires. Example: results
            // [granted, denied, granted] call permissionNever or permissionDenied for the second
            // entry only. An empty result array counts as not granted and calls back nothing.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    if (!ActivityCompat
                            .shouldShowRequestPermissionRationale(this, permissions[i])) {
                        permissionNever(permissions[i]);
                    } else {
                        permissionDenied(permissions[i]);
                    }
                    break;
                }

                // Below Android M the permission is checked again against its actual state; a
                // failure there is reported only as denied, never through permissionNever, and
                // stops the loop.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (!checkPermission(permissions[i])) {
                        granted = false;
                        permissionDenied(permissions[i]);
                        break;
                    }
                }
            }
            // permissionGranted fires only when the array is non-empty and every entry passed both
            // checks.
            if (granted) {
                permissionGranted();
            }
        }
    }

    /**
     * 在权限发放通过的时候回调
     */
    public void permissionGranted() {

    }

    /**
     * 在权限拒绝的时候回调
     */
    public void permissionDenied(String permission) {

    }

    /**
     * 系统设定不再提示在回调
     */
    public void permissionNever(String permission) {

    }

    /**
     * Looks the tag up in the support fragment manager and returns null when no fragment holds it.
     */
    public final Fragment getFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Returns false without changing anything if the activity is finishing or destroyed, or if
     * this same fragment instance already holds the tag; otherwise it commits and returns true.
     */
    public final boolean replaceFragment(Fragment fragment, int id, String tag,
                                         boolean addToBackStack, boolean allowingStateLoss) {
        if (isFinishing() || isDestroyed()) {
            return false;
        }
        if (getSupportFragmentManager().findFragmentByTag(tag) == fragment) {
            return false;
        }
        FragmentTransaction fragmentTransaction =
                getSupportFragmentManager().beginTransaction();
        // The hook runs before replace is added, so changes it makes to the transaction, such as
        // animations, apply to the replacement.
        onFragmentTransactionStart(fragmentTransaction, tag);
        fragmentTransaction.replace(id, fragment, tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        // A plain commit throws once the activity has saved its state; commitAllowingStateLoss
        // avoids that, but the change can be lost if the state is restored.
        if (allowingStateLoss) {
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fragmentTransaction.commit();
        }
        return true;
    }

    public final Fragment findFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Hides every fragment except the one already holding the tag, then shows that one, or adds
     * the given fragment if none holds the tag; when the tag already exists, the given fragment is
     * not used. Example: with X and Y added and tag matching Y, X is hidden and Y shown.
     */
    public final boolean addFragment(Fragment fragment, int id, String tag) {
        if (isFinishing() || isDestroyed()) {
            return false;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment current = fragmentManager.findFragmentByTag(tag);
        List<Fragment> fragments = fragmentManager.getFragments();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A null or empty fragment list skips the hiding step.
        if (!CollectionUtils2.isEmpty(fragments)) {
            for (Fragment item : fragments) {
                if (item == current) {
                    continue;
                }
                fragmentTransaction.hide(item);
            }
        }
        if (current != null) {
            fragmentTransaction.show(current);
        } else {
            // The hook runs only when a new fragment is added, not when an existing one is shown.
            onFragmentTransactionStart(fragmentTransaction, tag);
            fragmentTransaction.add(id, fragment, tag);
        }

        // This helper commits with state loss allowed in every case.
        fragmentTransaction.commitAllowingStateLoss();
        return true;
    }

    /**
     * Receives the config center's update value; only a non-null true can show the scan-and-bind
     * tip, and only when consumeUpdateRequest also returns true.
     */
    private Observer updateObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object o) {
            handleConfigUpdate((Boolean) o);
        }

        public void handleConfigUpdate(@Nullable Boolean isReady) {
            if (isReady != null && isReady) {
                if(ConfigCenter2.getInstance().consumeUpdateRequest()){
                    LoganLogger.logInfo("需要更新配置");
                    ConfigLoader.showScanBindTip();
                }
            }
        }
    };

    /**
     * 子类实现，是否需要更新配置
     *
     * @return
     */
    public boolean needCareConfig() {
        // Defaults to true, so each subclass observes config updates unless it overrides this.
        return true;
    }

    /**
     * 子类实现，是否展示标题栏
     *
     * @return
     */
    public boolean showTitlebar() {
        // Read by both setContentView overloads and by setTitlebarTheme.
        return false;
    }

    /**
     * 子类实现，是否展示自定义的statusbar
     *
     * @return
     */
    public boolean showCustomStatusBar() {
        return false;
    }

    /**
     * activity的pageid
     *
     * @return
     */
    public String getPageInfoKey() {
        // The key is computed once from this instance and cached; it is recomputed only while the
        // cached value is empty.
        if (TextUtils.isEmpty(mPageInfokey)) {
            mPageInfokey = com.meituan.android.common.statistics.utils.StatisticsEncoder.encode((Object) this);
        }
        return mPageInfokey;
    }


    public String getCid() {
        // Returning null, as here, turns off the page-view and duration logs.
        return null;
    }

    public boolean isFitFullWindow() {
        return false;
    }

    public void onFragmentCreate(Fragment fragment) {
    }

    /**
     * Called by replaceFragment on each replace, and by addFragment only when it adds a new
     * fragment.
     */
    public void onFragmentTransactionStart(FragmentTransaction fragmentTransaction, String tag) {
    }


}
