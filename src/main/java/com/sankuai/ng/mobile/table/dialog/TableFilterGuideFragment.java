/*
 * Shows a one-button guide dialog about table filtering. The static show helper adds it under a
 * class-name tag unless a fragment with that tag is already added, and the layout's submit button
 * dismisses it.
 */
package com.sankuai.ng.mobile.table.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;

/**
 * 桌台筛选引导弹窗
 */
public class TableFilterGuideFragment extends BaseDialogFragment {

    private static final String TAG = TableFilterGuideFragment.class.getSimpleName();

    /**
     * 快捷展示方法，已展示时不重复展示
     */
    public static void show(FragmentManager manager, DialogInterface.OnDismissListener dismissListener) {
        TableFilterGuideFragment guideFragment = null;
        Fragment f = manager.findFragmentByTag(TAG);
        // A fragment that is still registered under the tag but no longer added does not block a
        // new instance.
        if (f == null || !f.isAdded()) {
            guideFragment = new TableFilterGuideFragment();
            guideFragment.show(manager, TAG);
            // The listener is set right after show(); show() only commits a transaction, so the
            // listener is in place before the dialog can be dismissed.
            guideFragment.setDismissListener(dismissListener);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.table_dialog_guide_table_filter, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The submit button is the only way out the layout offers here; it simply dismisses the
        // dialog.
        view.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissGuide(v);
            }
        });
    }

    private void dismissGuide(View view) {
        dismiss();
    }
}
