/*
 * Asks a waiter how to manage tables, built on BaseModeChoiceDialog. The positive button binds all
 * tables to the waiter through TableModelImpl and closes the dialog on success. The negative
 * button opens TableManagerActivity for manual selection. The skip button is hidden and its
 * listener does nothing, and the static show helper avoids adding a second copy under the same
 * tag.
 */
package com.sankuai.ng.mobile.table.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.monitor.analysis.AnalysisCallbacks;
import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.BaseModeChoiceDialog;
import com.sankuai.ng.common.widget.mobile.utils.ToastUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.mobile.table.managetable.TableManagerActivity;
import com.sankuai.ng.tablemodel.model.TableModelImpl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 桌台管理方式选择弹窗
 */

public class WelcomeDialogFragment extends BaseModeChoiceDialog {

    private static final String TAG = WelcomeDialogFragment.class.getSimpleName();

    private Disposable mBindDisposable;

    /**
     * 快捷展示方法，已展示时不重复展示
     */
    public static void show(FragmentManager manager, DialogInterface.OnDismissListener dismissListener) {
        WelcomeDialogFragment welcome = null;
        Fragment f = manager.findFragmentByTag(TAG);
        // A fragment that is still registered under the tag but no longer added does not block a
        // new instance.
        if (f == null || !f.isAdded()) {
            welcome = new WelcomeDialogFragment();
            welcome.show(manager, TAG);
            welcome.setDismissListener(dismissListener);
        }
    }

    @Override
    protected View.OnClickListener getPositiveClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before the bind request starts.
                AnalysisClient.getInstance().getReporter().reportClick(AnalysisCallbacks.getPageInfo(WelcomeDialogFragment.this), "b_eco_nlzrioh0_mc", "c_eco_n9oyc09n");
                //绑定所有桌台
                TableModelImpl.INSTANCE.bindWaiterAllTables().observeOn(Schedulers.mainThread()).subscribe(new Observer<Boolean>() {
                    // The loading indicator appears as soon as the request is subscribed;
                    // observeOn delivers the results on the main thread for the UI calls below.
                    @Override
                    public void onSubscribe(Disposable d) {
                        mBindDisposable = d;
                        showLoading();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only success closes the dialog; on error it stays open so the choice can
                        // be made again.
                        dismissLoading();
                        ToastUtils.showSuccess(R.string.table_mange_all_tables_success);
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // An ApiException supplies its own message, falling back to the fixed
                        // failure text, and any other error is shown as a network error.
                        ToastUtils.showError(e instanceof ApiException ? ((ApiException) e).getErrorMsg("操作失败") : "网络错误");
                    }

                    // Completion needs no work because onNext already dismissed the dialog.
                    @Override
                    public void onComplete() {

                    }
                });
            }
        };
    }

    @Override
    protected View.OnClickListener getNegativeClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onManageTablesClicked(v);
            }
        };
    }

    /**
     * 手动选台按钮点击监听方法
     */
    private void onManageTablesClicked(View v) {
        AnalysisClient.getInstance().getReporter().reportClick(AnalysisCallbacks.getPageInfo(this), "b_eco_zipnyodz_mc", "c_eco_n9oyc09n");
        // The manage page is started before this dialog dismisses itself.
        startActivity(createManageIntent());
        dismissAllowingStateLoss();
    }

    /**
     * 创建进入桌台管理页的Intent
     */
    protected Intent createManageIntent() {
        // Protected so a subclass can point the manual choice to another screen.
        return new Intent(getContext(), TableManagerActivity.class);
    }

    @Override
    protected View.OnClickListener getSkipClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noOp(v);
            }
        };
    }

    /**
     * Target of the skip listener, which isSkipVisible keeps hidden.
     */
    private static void noOp(View v) {
    }

    @Override
    protected String getNegativeText() {
        return ResourceUtils.getString(R.string.table_manage_manual_select);
    }

    @Override
    protected boolean isSkipVisible() {
        // Hides the skip button.
        return false;
    }

    @Override
    protected String getPositiveText() {
        return ResourceUtils.getString(R.string.table_manage_all_tables);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.table_manage_select_title);
    }

    @Override
    public void onDestroy() {
        if (mBindDisposable != null) {
            mBindDisposable.dispose();
        }
        super.onDestroy();
    }
}
