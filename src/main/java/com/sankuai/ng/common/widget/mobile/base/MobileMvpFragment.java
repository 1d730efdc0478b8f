package com.sankuai.ng.common.widget.mobile.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.ng.common.mvp.LoadingView;
import com.sankuai.ng.common.mvp.Presenter;

/**
 * 移动端 mvp 碎片基类：载入 getLayoutId 的布局，视图建好后调 initViews；presenter 随碎片创建与销毁绑定解绑，
 * showLoading/dismissLoading 用 BaseLoadingDialog
 */
public abstract class MobileMvpFragment<P extends Presenter> extends Fragment implements LoadingView<P> {

    private P presenter;
    private BaseLoadingDialog loadingDialog;

    @LayoutRes
    public abstract int getLayoutId();

    public void initViews() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String message) {
        if (!isAlive()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new BaseLoadingDialog(getActivity());
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean isAlive() {
        return getActivity() != null && isAdded();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
