/*
 * Dialog wrapper that embeds a CfnContainerFragment in dialog mode inside a dialog of fixed
 * dimension-resource size. When its view is created it hands the container a bundle with the
 * DIALOG show type and a serializable click callback that dismisses this dialog. The dialog header
 * later binds that callback to its close button.
 */
package com.sankuai.ng.business.callnumber.call;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.base.BaseDialogFragment;

import java.io.Serializable;

/**
 * 取餐叫号对话框模式Fragment
 */
public class CfnDialogFragment extends BaseDialogFragment {
    public static final String TAG = "CfnDialogFragment";
    /**
     * Bundle key for the close callback; CfnDialogHeaderFragment reads the same key.
     */
    public static final String CLICK_KEY = "click";

    @Override
    public int getLayoutId() {
        return R.layout.cfn_dialog_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getChildFragmentManager().findFragmentByTag(CfnContainerFragment.TAG + TAG) != null) {
            return;
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        CfnContainerFragment fragment = new CfnContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CfnContainerFragment.SHOW_TYPE, CfnContainerFragment.DIALOG);
        // A Bundle only stores a Serializable value here, hence the Click interface. DismissClick
        // keeps this dialog in a transient field, so saving the arguments does not serialize it.
        bundle.putSerializable(CLICK_KEY, new DismissClick(this));
        fragment.setArguments(bundle);
        transaction.add(R.id.cfn_dailog_fragment_container, fragment, CfnContainerFragment.TAG + TAG);
        // A synchronous commit, so the container exists as soon as the dialog's view is created.
        transaction.commitNow();
    }

    @Override
    public int getWidth() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.xn1100);
    }

    @Override
    public int getHeight() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.yn630);
    }

    public static void show(FragmentManager fm) {
        CfnDialogFragment fragment = new CfnDialogFragment();
        fragment.setShowsDialog(true);
        fragment.showNow(fm, TAG);
    }

    /**
     * Does nothing when the context is not a FragmentActivity.
     */
    public static void show(Context context) {
        if (context instanceof FragmentActivity) {
            CfnDialogFragment fragment = new CfnDialogFragment();
            fragment.setShowsDialog(true);
            fragment.showNow(((FragmentActivity) context).getSupportFragmentManager(), TAG);
        }
    }

    public interface Click extends View.OnClickListener, Serializable {

    }

    private static class DismissClick implements Click {
        private final transient CfnDialogFragment dialog;

        DismissClick(CfnDialogFragment dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
