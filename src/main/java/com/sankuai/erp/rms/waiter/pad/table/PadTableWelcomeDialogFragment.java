/*
 * Shows at most one tablet welcome dialog at a time, keyed by a fixed fragment tag. It fills the
 * base WelcomeDialogFragment with its title, button texts, positive click action and an intent to
 * the tablet table-management screen. On creation it starts fetching online status.
 */
package com.sankuai.erp.rms.waiter.pad.table;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;
import com.sankuai.erp.waiter.ng.pad.PadIntents;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.widget.dialog.WelcomeDialogFragment;

public class PadTableWelcomeDialogFragment extends WelcomeDialogFragment {

    private static final String TAG4 = "PadTableWelcomeDialog";

    public static void showWelcome(FragmentManager manager, WaiterBaseDialogFragment.DismissListener dismissListener) {
        // If a dialog with this tag is already added, none is created and the new dismiss listener
        // is not set.
        Fragment fragment = manager.findFragmentByTag(TAG4);
        if (fragment != null && fragment.isAdded()) {
            return;
        }

        PadTableWelcomeDialogFragment fragment2 = new PadTableWelcomeDialogFragment();
        fragment2.show(manager, TAG4);
        fragment2.setDismissListener(dismissListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing starts the status fetch; the empty subscriber does nothing with what it
        // emits.
        fetchOnlineStatus().subscribe(SubscriberFactory.createEmpty());
    }

    @Override
    public Intent newTableManagerIntent() {
        return PadIntents.buildIntentFromPath("/pad/table/management");
    }

    @Override
    public View.OnClickListener getPositiveClickListener() {
        return v -> dismiss();
    }

    @Override
    public String getTitleText() {
        return "请选择这台平板需要支持哪些桌台点餐";
    }

    @Override
    public String getButtonText() {
        return "去设置";
    }

    @Override
    public String getSubtitleText() {
        return "暂不设置";
    }
}
