/*
 * Pad first-run dialog that asks the user to choose tables. While it is being created, it binds
 * all tables to the waiter through TableModelImpl and shows loading until a value or an error
 * arrives. createManageIntent points the settings action at PadTableManagementActivity. The
 * negative button goes through WelcomeDialogClickListener to noOp, which only dismisses.
 */
package com.sankuai.ng.pad.table;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.mobile.table.dialog.WelcomeDialogFragment;
import com.sankuai.ng.tablemodel.model.TableModelImpl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PadTableWelcomeDialogFragment extends WelcomeDialogFragment {

    private static final String TAG = PadTableWelcomeDialogFragment.class.getSimpleName();

    /**
     * A fragment already added under TAG blocks a second one, so repeated calls show at most one
     * dialog. The listener is set right after show(), whose transaction commits asynchronously.
     */
    public static void showWelcomeDialog(FragmentManager fm, DialogInterface.OnDismissListener onDismissListener) {
        Fragment f = fm.findFragmentByTag(TAG);
        if (f == null || !f.isAdded()) {
            PadTableWelcomeDialogFragment fragment = new PadTableWelcomeDialogFragment();
            fragment.show(fm, TAG);
            fragment.setDismissListener(onDismissListener);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observed on the main thread because the loading calls touch the UI; completion needs
        // nothing, since onNext already cleared loading.
        TableModelImpl.INSTANCE.bindWaiterAllTables().observeOn(Schedulers.mainThread()).subscribe(new Observer<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
            }

            @Override
            public void onNext(Boolean value) {
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected Intent createManageIntent() {
        return new Intent(getContext(), PadTableManagementActivity.class);
    }

    void noOp(View v) {
        dismiss();
    }

    @Override
    protected View.OnClickListener getNegativeClickListener() {
        return new WelcomeDialogClickListener(this);
    }

    @Override
    protected String getTitleText() {
        return ResourceUtils.getString(R.string.table_select_tables_for_pad);
    }

    @Override
    protected String getPositiveText() {
        return ResourceUtils.getString(R.string.nw_table_goto_setting);
    }

    @Override
    protected String getNegativeText() {
        return ResourceUtils.getString(R.string.nw_table_not_setting_now);
    }
}
