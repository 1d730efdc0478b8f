/*
 * 旧版按 IP 连接主收银失败时的提示（ConnectPosFailDialogUtil，经 DialogLauncher 转到主线程弹出）：弹窗带 ConnectPosFail
 * 标签、失败标题与说明，点按钮后关闭。
 */
package com.sankuai.erp.waiter.ng.tech.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConnectPosFailDialogUtilTest {

    @Test
    public void failedConnectionShowsTheTaggedDialogUntilItsButtonIsPressed() {
        AppUtils.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An AppCompat theme is needed before the support-library AlertDialog can be built on this
        // plain FragmentActivity.
        activity.setTheme(R.style.Theme_AppCompat_Light);

        ConnectPosFailDialogUtil.showConnectFailedDialog(activity, activity.getSupportFragmentManager());
        // Right after the call the fragment is not there yet: the show is posted to the main
        // looper, so nothing is added until that looper runs.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ConnectPosFail"));
        // Running queued main-looper tasks performs the show. executePendingTransactions then
        // commits the fragment transaction, so the tag lookup finds it.
        ShadowLooper.idleMainLooper();
        activity.getSupportFragmentManager().executePendingTransactions();

        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ConnectPosFail");
        assertNotNull(fragment);
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        // The body text must equal the nw_input_ip_connect_failed string resource, read from the
        // standard android message view.
        assertEquals(activity.getString(R.string.nw_input_ip_connect_failed),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Pressing the positive button dismisses the dialog. Idling the looper again lets the
        // dismissal finish before isShowing is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
