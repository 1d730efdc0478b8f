/*
 * Shows two loading dialogs through LoadingDialogHelper, one without text and one with a message,
 * and checks that a single dismissLoading call closes both. AppContext is initialised first. The
 * main looper is idled after every call because the display happens on the main thread.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * 全局加载框：任意线程发起，主线程显示（无文字时显示“加载中”）；dismissLoading 关闭此前显示的所有加载框
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogHelperTest {

    @Test
    public void dismissLoadingClosesEveryShownLoadingDialog() {
        AppContext.init(RuntimeEnvironment.getApplication());

        LoadingDialogHelper.showLoading();
        shadowOf(Looper.getMainLooper()).idle();
        // Each show request creates its own Dialog, so the latest shown dialog after each idle is
        // the one just requested.
        Dialog first = ShadowDialog.getLatestDialog();
        LoadingDialogHelper.showLoadingMessage("正在同步配置");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog second = ShadowDialog.getLatestDialog();

        assertTrue(first.isShowing());
        assertTrue(second.isShowing());
        // With no text given, the message view falls back to "加载中".
        assertEquals("加载中", ((TextView) first.findViewById(R.id.loading_message)).getText().toString());
        assertEquals("正在同步配置", ((TextView) second.findViewById(R.id.loading_message)).getText().toString());

        LoadingDialogHelper.dismissLoading();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());
        assertFalse(second.isShowing());
    }
}
