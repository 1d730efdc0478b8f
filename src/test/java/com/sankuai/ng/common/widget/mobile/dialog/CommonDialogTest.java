/*
 * Exercises CommonDialog in both button modes and the priority rule of ConfirmDialogUtils. The
 * first test fills in the message and button texts and checks that the views show them. It then
 * clicks confirm and expects exactly one listener call, after which the dialog must no longer be
 * showing. It also shows a BUTTON_MODE_SINGLE dialog and expects its cancel button to be GONE. The
 * second test shows a high-priority and then a low-priority single-button dialog on one activity
 * and expects only one of them to be shown.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.util.ConfirmDialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用提示弹窗：两按钮模式显示取消与确认，单按钮模式只有确认；点按钮回调对应监听并关闭弹窗；账号的确认弹窗显示着高优先级弹窗时，低优先级的不再弹出
 */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    @Test
    public void buttonsFollowTheModeAndCloseTheDialogAfterTheirListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> clicks = new ArrayList<>();

        CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitle("提示");
        dialog.setMessage("确定退出登录？");
        dialog.setCancelText("取消");
        dialog.setConfirmText("退出");
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks.add("confirm");
            }
        });
        dialog.show();
        TextView cancel = dialog.findViewById(R.id.widget_common_dialog_cancel);
        TextView confirm = dialog.findViewById(R.id.widget_common_dialog_confirm);
        // No button mode is set here, so the default mode must keep cancel visible.
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals("退出", confirm.getText().toString());
        assertEquals("确定退出登录？", ((TextView) dialog.findViewById(R.id.widget_common_dialog_message)).getText().toString());

        confirm.performClick();
        assertEquals(1, clicks.size());
        // The dialog closes itself after running the listener, so the listener does not call
        // dismiss.
        assertFalse(dialog.isShowing());

        // Single mode needs no cancel text or listener; only a message is set.
        CommonDialog single = new CommonDialog(activity);
        single.setButtonMode(CommonDialog.BUTTON_MODE_SINGLE);
        single.setMessage("主收银配置已更新，请重新获取配置");
        single.show();
        assertTrue(single.isShowing());
        assertEquals(View.GONE, single.findViewById(R.id.widget_common_dialog_cancel).getVisibility());
    }

    @Test
    public void aLowerPriorityConfirmDialogIsDroppedWhileAHigherOneShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfirmDialogUtils.showSingleButtonDialog(activity, ConfirmDialogUtils.HIGH_PRIORITY, "高", "知道了", null);
        ConfirmDialogUtils.showSingleButtonDialog(activity, ConfirmDialogUtils.LOW_PRIORITY, "低", "知道了", null);
        // The low-priority call made while the high-priority dialog is up must not add a shown
        // dialog, so the count stays at one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().dismiss();
    }
}
