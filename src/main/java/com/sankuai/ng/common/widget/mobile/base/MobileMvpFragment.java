/*
 * Fragment base that owns a presenter, a reusable loading dialog and a combined visibility flag.
 * The presenter is created in onCreate and detached in onDestroy. The layout is inflated in
 * onCreateView, and initViews runs from onViewCreated. Resume, pause, hide or show, and ViewPager
 * hint changes all go through updateVisible, which calls onVisibleChanged only when the combined
 * flag flips.
 */
package com.sankuai.ng.common.widget.mobile.base;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.common.mvp.Presenter;
import com.sankuai.ng.commonutils.ToastUtils;

/**
 * 移动端 mvp 碎片基类（子类实现各自契约的 View 接口）：载入 getLayoutId 的布局，视图建好后调 initViews；presenter 随碎片创建与销毁绑定解绑，
 * showLoading/dismissLoading 用 BaseLoadingDialog；对用户可见与否变化时回调 onVisibleChanged；writeMC 上报点击
 */
public abstract class MobileMvpFragment<P extends Presenter> extends Fragment {

    private P presenter;
    private BaseLoadingDialog loadingDialog;
    /**
     * 碎片当前是否对用户可见：已 resume、未隐藏、且是 ViewPager 当前页（userVisibleHint）
     */
    private boolean visible;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract P createPresenter();

    public void initViews() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            // Because of this cast, a subclass must implement MvpView; otherwise creation fails
            // with a ClassCastException.
            presenter.attachView((MvpView) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the view to the container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so initViews can use findView.
        initViews();
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * 在碎片的根视图里找控件；视图未建好时为 null
     */
    public View findView(@IdRes int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Compared before super stores the new hint; setting the same value again gives false, so
        // onUserVisibleChanged fires only on a real switch.
        boolean changed = getUserVisibleHint() != isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager 在碎片建好视图之前也会设置，此时不回调
        if (changed && isResumed()) {
            onUserVisibleChanged(isVisibleToUser);
        }
        // Runs whether or not the hint changed or the fragment is resumed, keeping the combined
        // flag current.
        updateVisible();
    }

    private void updateVisible() {
        // All three conditions must hold; for example, a resumed, shown page that the pager moved
        // away from has the hint false and counts as not visible.
        boolean nowVisible = isResumed() && !isHidden() && getUserVisibleHint();
        // Compared with the stored flag, so repeated lifecycle calls with no change produce no
        // callback.
        if (nowVisible != visible) {
            visible = nowVisible;
            onVisibleChanged(nowVisible);
        }
    }

    /**
     * 碎片对用户可见或不可见时回调（resume/pause、显示/隐藏、ViewPager 切页）
     */
    protected void onVisibleChanged(boolean visible) {
    }

    /**
     * 已显示的碎片被 ViewPager 切为当前页或切走时回调（userVisibleHint 变化）
     */
    protected void onUserVisibleChanged(boolean visibleToUser) {
    }

    /**
     * 页面状态变化的回调，子类按需覆盖
     */
    protected void onStateChanged(boolean changed, int enabledType) {
    }

    /**
     * 页面的埋点 cid，默认没有
     */
    public String getCid() {
        return null;
    }

    /**
     * 上报点击
     */
    public void writeMC(String bid) {
        AnalysisClient.getInstance().reportClick(getClass().getSimpleName(), bid, getCid());
    }

    /**
     * 上报曝光
     */
    public void writeMV(String bid) {
        AnalysisClient.getInstance().reportView(getClass().getSimpleName(), bid, getCid());
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String message) {
        if (!isAlive()) {
            return;
        }
        if (loadingDialog == null) {
            // Created on first use against the current activity and reused afterwards.
            loadingDialog = new BaseLoadingDialog(getActivity());
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public boolean isAlive() {
        // Unlike BaseDialogFragment, this check still counts a fragment that is being removed as
        // alive.
        return getActivity() != null && isAdded();
    }

    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog before the presenter detaches; both happen after the base
        // onDestroy.
        dismissLoading();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
