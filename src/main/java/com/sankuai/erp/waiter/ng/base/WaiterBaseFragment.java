/*
 * Base fragment for the waiter pad app. It builds the fragment's view from a subclass's
 * createContentView, optionally wraps it in an inflated toolbar layout, then binds ButterKnife
 * views to the resulting root. Lifecycle callbacks start a speed meter in onCreate and feed it
 * start and resume events. They also log a page view in onStart and a page duration in onStop
 * through PosStatUtil, when the subclass supplies an event name and the page name is non-empty.
 * Teardown is split: onDestroyView clears the Rx containers so they stay reusable for the next
 * view, while onDestroy disposes them for good; both also dismiss the loading dialog and unbind
 * views.
 */
package com.sankuai.erp.waiter.ng.base;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.time.ServerTimeUtils;
import com.meituan.metrics.speedmeter.SpeedMeter;
import com.sankuai.erp.platform.util.PosStatUtil;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.common.utils.PerformanceUtils;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.tech.util.DialogUtil;
import com.sankuai.erp.waiter.ng.widget.StatusBarHeightView;
import com.sankuai.erp.waiter.ng.widget.dialog.LoadingDialog2;

/**
 * 此Fragment类为服务员项目基础Fragment类. 此Fragment作为本项目的基础Fragment, 提供了一些共用的方法和内容:
 *
 * 通用的ButterKnife绑定设置, RxJava管理, 统一返回方法, 加载框显示, 统计.
 */
@SuppressLint("ResourceType")
public abstract class WaiterBaseFragment extends Fragment {

    /**
     * The toolbar fields are assigned only in createBaseLayout, so they stay null unless
     * shouldWrapContent returns true. The toolbar setters below must be called only after such a
     * wrapped view has been built.
     */
    private RelativeLayout toolbarLayout;
    private ImageView backButton;
    private ImageView rightButton;
    private TextView rightTextView;
    private TextView titleView;
    private StatusBarHeightView statusBarView;

    /**
     * Created lazily by the first showLoading call and then reused. It is set back to null when
     * dismissed in onDestroyView or onDestroy, so a later showLoading builds a new dialog from the
     * current context.
     */
    private LoadingDialog2 loadingDialog;

    private boolean hidden;

    /**
     * Started in onCreate under the class's simple name; the same meter is passed to every later
     * report call.
     */
    private SpeedMeter perfTracker;
    /**
     * Filled lazily by getPageName.
     */
    private String pageName;    // 此页面名称

    private Unbinder unbinder;
    /**
     * Server time taken at each onCreateView, so getPageDuration measures from the latest view
     * creation, not from fragment creation.
     */
    private long createTime;
    /**
     * Starts true, is passed to reportStart, and is replaced by whatever reportResume returns.
     */
    private boolean resumed = true;
    /**
     * Set in onStart only when the fragment is visible; it gates duration logging in onStop.
     */
    private boolean visibleReported;

    /**
     * 根RootView, 缓存该view对象, 避免多次创建View布局.
     */
    private View rootView = null;

    /**
     * Fragment视图销毁或Fragment销毁时需要结束的rx操作, 需要由派生类自行管理.
     */
    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Fragment视图销毁或Fragment销毁时需要结束的rx操作, 需要由派生类自行管理.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        perfTracker = PerformanceUtils.startMeter(getClass().getSimpleName());
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createTime = ServerTimeUtils.getServerTime();
        if (getActivity() != null) {
            AppHelper.applyHardwareAcceleration(getActivity().getWindow());
        }

        // 若无toolbar, 则直接使用并缓存 createContentView 的结果
        if (!shouldWrapContent()) {
            // Without a toolbar, the root view is cached across view recreations, such as
            // returning from the back stack. The hooks run only when content is actually built. A
            // cached view may still be attached to its old container, so it is detached first;
            // otherwise the framework's addView would throw IllegalStateException because the
            // child already has a parent.
            if (rootView == null) {
                onBeforeContentCreate();
                rootView = createContentView(inflater, container, savedInstanceState);
                onAfterContentCreate();
            } else {
                removeFromParent(rootView);
            }
            return rootView;
        }

        // 有Toolbar, 创建ContentView
        onBeforeContentCreate();
        // With a toolbar, content and toolbar are rebuilt on every call, and rootView is
        // overwritten with the new wrapper.
        View contentView = createContentView(inflater, container, savedInstanceState);
        // The subclass may return a view that already has a parent, for example one inflated with
        // attachToRoot true. It is detached so that addView below does not throw.
        removeFromParent(contentView);

        // 使用Toolbar Layout 作为根布局
        LinearLayout baseLayout = createBaseLayout(inflater);
        // 在Toolbar Layout 中添加ContentView
        baseLayout.addView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rootView = baseLayout;
        onAfterContentCreate();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the view the framework passes in, which is rootView. For the wrapped
        // layout this covers both toolbar and content. The Unbinder is kept so onDestroyView or
        // onDestroy can release it.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes the flag as it stood after the last onResume, or true on the first start.
        PerformanceUtils.reportStart(perfTracker, resumed);

        // 子页面统计
        Statistics.reportPageInfo(getPageName(), getClass().getName());

        // isVisible is false while the fragment is hidden or has no attached view, so a page view
        // is logged only for a page actually on screen.
        if (isVisible()) {
            if (!TextUtils.isEmpty(getEventName()) && !TextUtils.isEmpty(getPageName())) {
                PosStatUtil.logPageView(getPageName(), getEventName());
            }
            visibleReported = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = PerformanceUtils.reportResume(perfTracker, resumed, true);
    }

    @Override
    public void onStop() {
        // Logs duration only if a visible start set the flag, and only under the same name checks
        // as the page view in onStart.
        if (visibleReported && !TextUtils.isEmpty(getEventName()) && !TextUtils.isEmpty(getPageName())) {
            PosStatUtil.logPageDuration(getPageName(), getEventName());
        }
        super.onStop();
    }

    public final View getRootView() {
        return rootView;
    }

    /**
     * 创建包含Toolbar的LinearLayout根布局BaseLayout
     *
     * @param layoutInflater 布局加载器
     * @return BaseLayout实体.
     */
    private LinearLayout createBaseLayout(final LayoutInflater layoutInflater) {
        // Inflated with a null root, so the layout is not attached anywhere yet; onCreateView
        // returns it for the framework to attach.
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.nw_fragment_base, null);
        toolbarLayout = (RelativeLayout) layout.findViewById(R.id.rl_toolbar);
        backButton = (ImageView) layout.findViewById(R.id.iv_toolbar_back);
        rightButton = (ImageView) layout.findViewById(R.id.iv_toolbar_right);
        rightTextView = (TextView) layout.findViewById(R.id.iv_toolbar_right_text);
        titleView = (TextView) layout.findViewById(R.id.tv_toolbar_title);
        statusBarView = (StatusBarHeightView) layout.findViewById(R.id.nw_toolbar_status_bar);

        // 设置返回按钮事件
        backButton.setOnClickListener(new BaseFragmentClickListener(this));

        // 是否去掉根布局背景
        if (isTransparentToolbar()) {
            // Resource id 0 removes the layout's background, letting the content behind the
            // toolbar show.
            layout.setBackgroundResource(0);
        }

        // GONE rather than INVISIBLE, so the placeholder takes no space when hidden.
        statusBarView.setVisibility(isStatusBarVisible() ? View.VISIBLE : View.GONE);

        return layout;
    }

    /**
     * Fragment内容View,由派生类构建, 需要Toolbar时将被添加到Toolbar Layout中去.
     *
     * @param layoutInflater 布局加载器
     * @param container      View的容器
     * @param savedState     保存的状态
     * @return Fragment的内容View实例
     */
    public abstract View createContentView(final LayoutInflater layoutInflater, final ViewGroup container, final Bundle savedState);

    /**
     * 是否需要显示ToolBar, 有些没有ToolBar即没有返回按钮等部件
     *
     * @return false为没有ToolBar样式, 默认为false.
     */
    public boolean shouldWrapContent() {
        return false;
    }

    /**
     * 是否去掉Toolbar根布局的背景
     *
     * @return true为透明Toolbar, 默认为false.
     */
    public boolean isTransparentToolbar() {
        return false;
    }

    /**
     * 是否显示状态栏占位View
     *
     * @return true为显示, 默认为false.
     */
    public boolean isStatusBarVisible() {
        return false;
    }

    /**
     * 子类可复写, 在 View创建前执行
     */
    public void onBeforeContentCreate() {
    }

    /**
     * 子类可复写, 在 View创建后执行
     */
    public void onAfterContentCreate() {
    }

    /**
     * 已废弃, 子类可复写
     */
    @Deprecated
    public void onLegacyEvent() {
    }

    /**
     * 页面可见时调用。
     * 子类可复写
     */
    public void onPageVisible() {
    }

    /**
     * 页面不可见时调用。
     * 子类可复写
     */
    public void onPageInvisible() {
    }

    /**
     * 统一返回点击方法
     *
     * @param view 返回按钮view
     */
    public final void onBackClick(View view) {
        finishActivity();
    }

    /**
     * 将本来就有父布局的View从父布局中移除
     *
     * @param baseView 本来有父布局的View
     */
    private void removeFromParent(View baseView) {
        if (baseView == null) {
            return;
        }

        ViewGroup parentView = null;
        // getParent may return a non-ViewGroup ViewParent; only a ViewGroup parent can remove the
        // child.
        if (baseView.getParent() instanceof ViewGroup) {
            parentView = (ViewGroup) baseView.getParent();
        }

        if (parentView != null) {
            // removeViewInLayout detaches the child without requesting a relayout of the old
            // parent.
            parentView.removeViewInLayout(baseView);
        }
    }

    @Override
    public void onHiddenChanged(boolean b) {
        super.onHiddenChanged(b);
        // Stores the latest hidden flag, then dispatches to the matching hook; a value of false
        // means the page became visible.
        hidden = b;
        if (!b) {  // 显示
            onPageVisible();
        } else {
            onPageInvisible();
        }
    }


    /**
     * 从rootView中查找view
     *
     * @param id view的id
     * @return 查找到的view
     */
    @Nullable
    public final View findChildView(int id) {
        // Returns null before the first onCreateView, because rootView is still unset.
        if (rootView == null) {
            return null;
        }

        return rootView.findViewById(id);
    }

    public boolean isActivityUnavailable() {
        // True when there is no host activity or the fragment has been detached. The dialog
        // methods use it to avoid building or touching a dialog without a context.
        return getActivity() == null || isDetached();
    }

    public void finishActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void setRightIcon(@DrawableRes int resId, View.OnClickListener onClickListener) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(resId);
        rightButton.setOnClickListener(onClickListener);
    }

    public void setRightText(@StringRes int resId, View.OnClickListener onClickListener) {
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(resId);
        rightTextView.setOnClickListener(onClickListener);
    }

    public void setRightTextRes(@StringRes int resId) {
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(resId);
    }

    /**
     * 设置Toolbar是否可见
     *
     * @param visible true:可见, false:不可见.
     */
    @Deprecated
    public void setToolbarVisible(boolean visible) {
        toolbarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置返回按钮是否可见
     *
     * @param visible true:可见, false:不可见.
     */
    public void setBackVisible(boolean visible) {
        backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置返回按钮图标
     */
    public void setBackIcon(@DrawableRes int icon) {
        backButton.setImageResource(icon);
    }

    /**
     * 通过资源文件设置Toolbar标题
     *
     * @param strId 标题资源文件id
     */
    public void setTitleRes(@StringRes int strId) {
        titleView.setText(strId);
    }

    /**
     * 通过文本字符串设置Toolbar标题
     *
     * @param text 标题
     */
    public void setTitle(String text) {
        titleView.setText(text);

    }

    /**
     * 设置title与右侧文字颜色
     *
     * @param colorRes 颜色资源
     */
    public void setTitleColor(@ColorRes int colorRes) {
        // The same color resource is applied to both the title and the right-hand text.
        titleView.setTextColor(getResources().getColor(colorRes));
        rightTextView.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * 设置全局toolbar背景颜色
     */
    public void setToolbarColor(@ColorRes int colorRes) {
        toolbarLayout.setBackgroundColor(getResources().getColor(colorRes));
    }

    /**
     * <p>弹出加载框. BaseFragment自带弹出加载框函数.</p>
     *
     * @param message 显示的消息
     */
    public void showLoading(@NonNull String message) {
        // Shares the lazy dialog with the no-argument overload. Calling it again while the dialog
        // is showing only replaces the message.
        if (isActivityUnavailable()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(getContext());
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    /**
     * <p>弹出加载框. BaseFragment自带弹出加载框函数.</p>
     */
    public void showLoading() {
        if (isActivityUnavailable()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(getContext());
        }
        // Same as the overload above, with a fixed default message.
        loadingDialog.setMessage("加载中...");
        loadingDialog.show();
    }

    /**
     * <p>关闭加载框. BaseFragment自带关闭[弹出加载框]函数.</p>
     */
    public void dismissLoading() {
        if (isActivityUnavailable()) {
            return;
        }
        // The isShowing check makes repeated calls harmless. The dialog object is kept so that the
        // next showLoading reuses it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    public void showWifiNoConnectDialog(DialogInterface.OnClickListener listener) {
        // Uses the child fragment manager, so any fragment the helper shows belongs to this
        // fragment.
        DialogUtil.showNoWifiDialog(getContext(), getChildFragmentManager(), listener);
    }

    @Override
    public void onDestroy() {
        // 关闭loading
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // 取消所有注册的RX
        if (!disposables.isDisposed()) {
            // dispose, unlike clear, leaves the container permanently disposed; anything added
            // afterwards is disposed at once. This is correct only at final teardown.
            disposables.dispose();
        }

        if (!subscriptions.isUnsubscribed()) {
            // unsubscribe likewise makes the CompositeSubscription permanently unsubscribed, so
            // any later add unsubscribes the new subscription immediately.
            subscriptions.unsubscribe();
        }

        // 解开Unbinder绑定并将其置空
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling the field prevents a second unbind call, for example when both onDestroyView
            // and onDestroy reach this code.
            unbinder = null;
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // 关闭loading
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // 取消所有注册的RX
        if (!disposables.isDisposed()) {
            // clear disposes the current operations but keeps the container usable for the next
            // view of the same fragment instance.
            disposables.clear();
        }

        if (!subscriptions.isUnsubscribed()) {
            // clear unsubscribes the current subscriptions and keeps the container open for new
            // ones.
            subscriptions.clear();
        }

        // 解开Unbinder绑定并将其置空
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        super.onDestroyView();
    }

    public long getPageDuration() {
        // Difference in server time since the latest onCreateView. For example, createTime 1000
        // and current server time 4500 give 3500.
        return ServerTimeUtils.getServerTime() - createTime;
    }

    /**
     * 获得此页面名称, 首次调用时生成并缓存.
     */
    public String getPageName() {
        // Generated again whenever the cached value is null or empty, so an empty result from the
        // helper is retried on the next call.
        if (TextUtils.isEmpty(pageName)) {
            pageName = AppHelper.encodeStatsData(this);
        }
        return pageName;
    }

    /**
     * 获取页面事件名称，
     * 需要统计页面浏览和页面停留时间时请复写该函数
     */
    public String getEventName() {
        // The default null turns off both page-view and page-duration logging, because onStart and
        // onStop check that this name is non-empty.
        return null;
    }
}
