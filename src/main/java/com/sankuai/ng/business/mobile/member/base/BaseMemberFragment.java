/*
 * Base fragment for the mobile member screens; it ties a presenter to the fragment's visibility
 * and navigates through the host activity's FragmentsNavigator. onCreateView wraps the content in
 * a vertical layout with a default or custom title bar, which subclasses fill through overridable
 * getters. Navigation prefixes each route with i.c and requires a BaseMemberActivity host. Results
 * travel back as a Bundle stored by setResultData and handed to the target fragment's onResultData
 * when goBack runs. Report calls reach the presenter only when it also implements Reporter.
 */
package com.sankuai.ng.business.mobile.member.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.event.BaseEventFragment;
import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.mobile.member.base.navigation.FragmentsNavigator;
import com.sankuai.ng.business.mobile.member.base.utils.MonitorReporter.Reporter;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.KeyboardUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.core.OnCompleteListener;
import com.sankuai.waimai.router.core.UriRequest;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * P is bounded to a MemberPresenter so that visibility changes can be forwarded to it through
 * getPresenter.
 */
public abstract class BaseMemberFragment<P extends MemberContract.MemberPresenter<?>> extends BaseEventFragment<P> implements
        MemberContract.MemberView<P> , Reporter {

    private static final String TAG = "BaseMemberFragment";
    /**
     * Created lazily by addDisposable and cleared in onDestroy.
     */
    private CompositeDisposable disposables;
    /**
     * Holds the Bundle from the latest setResultData call; while it is null, goBack delivers
     * nothing to the target fragment.
     */
    private ResultItem resultItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.info(TAG, "BaseMemberFragment->onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger2.info(TAG, "BaseMemberFragment->onCreateView");
        // The base class builds the content view; it must not be null, because it is dereferenced
        // below.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Wrapping happens before the click flag and background are applied, so with a title bar
        // both land on the outer layout rather than the content.
        if (isTitleBarEnabled()) {
            rootView = wrapWithTitleBar(rootView);
        }
        //拦截事件
        rootView.setClickable(true);
        applyContainerBackground(rootView);
        return rootView;
    }

    @Override
    protected void onVisibleChanged(boolean visibleToUserChanged) {
        super.onVisibleChanged(visibleToUserChanged);
        // The flag carries the new visibility itself: false calls the presenter's onInvisible and
        // true its onVisible, after the base class has updated its own state.
        if (!visibleToUserChanged) {
            getPresenter().onInvisible();
        } else {
            getPresenter().onVisible();
        }
        Logger2.info(TAG, "onVisibleToUserChange,isVisibleToUser:" + visibleToUserChanged);
    }

    /**
     * Hook called from another fragment's goBack with this fragment's target request code and the
     * Bundle that fragment stored; it does nothing by default.
     */
    protected void onResultData(@NonNull int requestCode, @NonNull Bundle data) {
    }

    @Override
    public void onDestroy() {
        // Subscriptions are cleared before the base teardown so none of their callbacks run
        // against a fragment that is being destroyed.
        clearDisposables();
        super.onDestroy();
        Logger2.info(TAG, "BaseMemberFragment->onDestroy");
    }

    @Override
    public void showToast3(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showMessage(String title, String msg) {
        // Builds a new dialog on every call, with style 2 and a single acknowledge button; it
        // needs an attached context.
        CommonDialog commonDialog = new CommonDialog(getContext());
        commonDialog.setButtonMode(2);
        commonDialog.setTitle(title);
        commonDialog.setMessage(msg);
        commonDialog.setConfirmText("我知道了");
        commonDialog.show();
    }

    /**
     * 需要时为内容叠加容器形态背景
     */
    private void applyContainerBackground(View rootView) {
        // The container background is added only on the checkout (POS) end; otherwise the view
        // keeps its own background.
        if (onCheckoutFinish()) {
            rootView.setBackgroundResource(R.drawable.mobile_member_container_shape_bg);
        }
    }

    protected boolean onCheckoutFinish() {
        return ServiceLocator.getService(IAppModeService.class).isPosMode();
    }

    protected boolean isPadMode() {
        return ServiceLocator.getService(IAppModeService.class).isPadMode();
    }

    protected boolean isTableMode() {
        return ServiceLocator.getService(IAppModeService.class).isWaiterMode();
    }

    /**
     * Fragment 是否支持事件订阅
     * */
    public final boolean isEventSubscribeEnabled() {
        // Final and false, so no member fragment can turn on event subscription in
        // BaseEventFragment.
        return false;
    }

    /**
     * 是否开启标题栏
     * */
    public boolean isTitleBarEnabled() {
        return true;
    }

    /**
     * 内容部分包装标题栏
     */
    private View wrapWithTitleBar(View contentView) {
        // The content view must have no parent before it is added to the new layout;
        // removeAllViews detaches every child of that parent, not only this view.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }

        // The wrapper fills its container and stacks the title bar above the content.
        LinearLayout wrapLayout = new LinearLayout(getContext());
        wrapLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        wrapLayout.setOrientation(LinearLayout.VERTICAL);
        View customTitleView = getCustomTitleView();
        if (customTitleView == null) {
            //未提供自定义标题栏，使用默认的
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // With attachToRoot set to true, inflate adds the bar to wrapLayout and returns
            // wrapLayout itself, so the bar is then found by id inside it.
            View titleBarParent = inflater.inflate(R.layout.mobile_member_title_bar, wrapLayout, true);
            View wrapTitleBar = titleBarParent.findViewById(R.id.mobile_member_titlebar);
            //获取标题栏上的控件，并设置目标值
            wrapTitleBar.setBackgroundColor(getPageBackgroundColor());
            // A null listener from the getters is allowed and leaves that control without a click
            // action; by default the left area calls goBack.
            wrapTitleBar.findViewById(R.id.mobile_member_left_container).setOnClickListener(getLeftClickListener());
            TextView centerText = (TextView) wrapTitleBar.findViewById(R.id.mobile_member_center_txt);
            centerText.setText(getTitleText());

            TextView rightText = (TextView) wrapTitleBar.findViewById(R.id.mobile_member_right_txt);
            rightText.setText(getRightButtonText());
            rightText.setOnClickListener(getRightClickListener());
        } else {
            // A custom bar is sized WRAP_CONTENT in both directions.
            wrapLayout.addView(customTitleView, createWrapLayoutParams());
        }

        // Added last so that the content sits below the title bar.
        wrapLayout.addView(contentView);
        return wrapLayout;
    }

    private LinearLayout.LayoutParams createWrapLayoutParams() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public CharSequence getTitleText() {
        return null;
    }

    /**
     * 标题栏背景色，默认白色
     */
    protected int getPageBackgroundColor() {
        return ResourceUtils.getColor(R.color.ns_white);
    }

    /**
     * 自定义标题栏布局，如果返回值不为 null，则替换默认的标题栏
     * 标题栏高度默认为 WRAP_CONTENT
     */
    public View getCustomTitleView() {
        return null;
    }

    public CharSequence getRightButtonText() {
        return null;
    }

    public View.OnClickListener getRightClickListener() {
        return null;
    }

    public View.OnClickListener getLeftClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        };
    }

    public void navigateToPath(String path) {
        // Navigates inside the container with no arguments and a request code of -1.
        navigate(path, null);
    }

    public void navigate(String path, Bundle bundle) {
        navigateInContainer(path, bundle, -1);
    }

    public void navigateForResultCode(String path, int requestCode) {
        navigateInContainer(path, null, requestCode);
    }

    @SuppressLint("CheckResult")
    public void navigateForResult(final String path, Bundle bundle, int requestCode, int resultCode) {
        // The route is the path prefixed with i.c, and this fragment is passed as the source along
        // with the request and result codes; the stream only reports whether navigation succeeded,
        // and that outcome is logged.
        getNavigator().navigateForResult(com.sankuai.waimai.router.common.i.c + path, bundle, this, requestCode, resultCode)
                .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    Logger2.info(TAG, "跳转成功:" + path);
                } else {
                    Logger2.info(TAG, "跳转失败:" + path);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    public void navigateInContainer(final String path, Bundle bundle, int requestCode) {
        // Places the target into the host view with id mobile_member_container_activity, passing
        // this fragment as the source together with the Bundle and request code.
        getNavigator().navigateInContainer(com.sankuai.waimai.router.common.i.c + path,
                R.id.mobile_member_container_activity, this, bundle, requestCode)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            Logger2.info(TAG, "跳转成功:" + path);
                        } else {
                            Logger2.info(TAG, "跳转失败:" + path);
                        }
                    }
                });
    }

    public void setResultData(@NonNull Bundle data) {
        // Each call replaces any previous result with a fresh holder, which goBack later reads.
        resultItem = new ResultItem();
        resultItem.data = data;
    }

    protected void finishWithResult(int resultCode, Intent data) {
        // Only sets the result on the host activity; the activity is not finished here.
        requireActivity().setResult(resultCode, data);
    }

    private FragmentsNavigator getNavigator() {
        // Both checks go through requireActivity, which throws while the fragment is detached; a
        // host that does not extend BaseMemberActivity gets an IllegalStateException.
        if (!(requireActivity() instanceof BaseMemberActivity)) {
            throw new IllegalStateException("容器Activity请继承BaseMemberActivity");
        }
        return ((BaseMemberActivity) requireActivity()).getFragmentsNavigator();
    }

    protected Bundle getArgumentsOrEmpty() {
        // Returns a new empty Bundle when there are no arguments, so callers never get null;
        // values put into that empty Bundle are not kept.
        return getArguments() == null ? new Bundle() : getArguments();
    }

    //回退页面
    protected void goBack() {
        // When the fragment is detached, going back is skipped and only logged.
        if (getActivity() == null) {
            Logger2.error(TAG, "Activity == null " + this.getClass().getName());
        } else {
            // Hides the soft keyboard before leaving.
            KeyboardUtils.hideKeyboard(getContext());
            // A result is delivered only when the target is a BaseMemberFragment and setResultData
            // was called: its onResultData receives the target request code and the Bundle, and
            // the navigator returns to it. navigateBack below then runs in every attached case.
            if (getTargetFragment() != null && getTargetFragment() instanceof BaseMemberFragment && resultItem != null) {
                ((BaseMemberFragment) getTargetFragment()).onResultData(getTargetRequestCode(), resultItem.data);
                getNavigator().returnTo(getTargetFragment());
            }
            getNavigator().navigateBack(requireActivity());
        }
    }

    /**
     * 跳转桌台页面
     */
    private ViewClickListener createTableNavigateListener() {
        return new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                new DefaultUriRequest(BaseMemberFragment.this.requireActivity(), "/table/main")
                        .onComplete(new OnCompleteListener() {
                            @Override
                            public void onSuccess(@android.support.annotation.NonNull UriRequest request) {
                                Logger2.error("跳转桌台页面成功");
                            }

                            @Override
                            public void onError(@android.support.annotation.NonNull UriRequest request, int resultCode) {
                                Logger2.error("跳转桌台页面失败");
                            }
                        }).start();
            }
        };
    }

    protected void onConfigUpdate(ConfigUpdateEvent event) {
    }

    /**
     * 添加事件回调监听器
     */
    protected synchronized void addDisposable(Disposable disposable) {
        // Synchronized so that concurrent first calls create only one container.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    protected void clearDisposables() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
    }

    @Override
    public void reloadLSOrder() {
        // Raises a reload event through the event base class.
        dispatchReloadEvent();
    }

    @Override
    public void reloadOrder() {
    }

    private void dispatchReloadEvent() {
        // The event names this fragment's class and uses operation code 8; super.onMsgOperation
        // calls BaseEventFragment's handler directly, bypassing any override in a subclass.
        EventMsg eventMsg = new EventMsg(this.getClass().getName());
        eventMsg.setOps(8);
        super.onMsgOperation(eventMsg);
    }

    @Override
    public void report(String action, String label) {
        // Every report overload follows this shape: it forwards to the presenter when the
        // presenter is a Reporter and drops the call silently otherwise.
        Reporter reporter = getReporter();
        if (reporter != null) {
            reporter.report(action, label);
        }
    }

    @Override
    public void report(String action, String label, String remoteServiceLog) {
        Reporter reporter = getReporter();
        if (reporter != null) {
            reporter.report(action, label, remoteServiceLog);
        }
    }

    @Override
    public void report(String action, String label, ApiException remoteCallException) {
        Reporter reporter = getReporter();
        if (reporter != null) {
            reporter.report(action, label, remoteCallException);
        }
    }

    @Override
    public void report(String remoteServiceLog, String paramLog, String errorMessage, ApiException remoteCallException) {
        Reporter reporter = getReporter();
        if (reporter != null) {
            reporter.report(remoteServiceLog, paramLog, errorMessage, remoteCallException);
        }
    }

    @Override
    public void report(String action, String label, String remoteServiceLog, int duration, String paramLog) {
        Reporter reporter = getReporter();
        if (reporter != null) {
            reporter.report(action, label, remoteServiceLog, duration, paramLog);
        }
    }

    @Override
    public void report(String action, String label, String remoteServiceLog, Pair<String, Object>... paramLog) {
        Reporter reporter = getReporter();
        if (reporter != null) {
            reporter.report(action, label, remoteServiceLog, paramLog);
        }
    }

    @Override
    public void report(String category, String action, String label, Map<String, Object> remoteServiceLog,
                       String paramLog, String errorMessage, int duration) {
        Reporter reporter = getReporter();
        if (reporter != null) {
            reporter.report(category, action, label, remoteServiceLog, paramLog, errorMessage, duration);
        }
    }

    private Reporter getReporter() {
        P p = getPresenter();
        // instanceof is false for null, so a missing presenter also yields null.
        return (p instanceof Reporter) ? (Reporter) p : null;
    }

}
