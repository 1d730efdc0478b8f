/*
 * Shows a checkout ConfirmDialogFragment inside a plain FragmentActivity and checks through its
 * view tree that the set texts appear. It also checks that a later setMessage is shown and that a
 * confirm click runs the listener and removes the dialog. Before each test, the library's
 * main-thread scheduler is set to RxJava's trampoline, so that work runs on the calling thread.
 * After each test it is cleared, so other tests are unaffected.
 */
package com.sankuai.erp.waiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.dialog.ConfirmDialogFragment;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 数据绑定：结账页的确认框（如“金额不足，请呼叫服务员”）经 DataBindingUtil 展开，根映射器合并应用模块的映射器及其收集的
 * 各模块映射器，找到它的绑定；框里显示对话框设的标题、内容与按钮文字，之后改的内容也跟着显示；点确认先跑调用方的回调再关闭
 */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    @Before
    public void started() {
        // AppContext is given the simulated application before any view is built.
        AppContext.init(RuntimeEnvironment.getApplication());
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
    }

    @After
    public void stopped() {
        Schedulers.setMainThread(null, -1);
    }

    @Test
    public void theCheckoutConfirmDialogShowsItsBoundTextsAndRunsItsConfirm() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<View> confirmed = new ArrayList<>();
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.setState(ConfirmDialogFragment.STATE_LOADING);
        dialog.setConfirmText("呼叫服务员");
        dialog.setTitleText("金额不足");
        dialog.setMessage("请呼叫服务员处理");
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                confirmed.add(v);
            }
        });

        // showNow commits the fragment at once, so getView is non-null right after; the tag is the
        // name the manager files it under.
        dialog.showNow(activity.getSupportFragmentManager(), "notEnoughDialogFragment");
        // Idling 100 ms lets binding updates posted to the main looper run before any text is
        // read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View root = dialog.getView();
        TextView cancel = root.findViewById(R.id.btn_cancel);
        TextView confirm = root.findViewById(R.id.btn_confirm);
        // "取消" is never set in this test, so it must come from the dialog's own default or its
        // layout.
        assertEquals("取消", cancel.getText().toString());
        assertEquals("呼叫服务员", confirm.getText().toString());
        assertTrue(textShown(root, "金额不足"));
        assertTrue(textShown(root, "请呼叫服务员处理"));

        dialog.setMessage("订单已变更");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The same root is searched again, so the new message must update the view already shown,
        // not a new one.
        assertTrue(textShown(root, "订单已变更"));

        confirm.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Exactly one callback is expected, and isAdded turns false, so one click both runs the
        // listener and dismisses the dialog.
        assertEquals(1, confirmed.size());
        assertFalse(dialog.isAdded());
    }

    private static boolean textShown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case. For
        // example, a message "金额不足，请充值" would also satisfy a search for "金额不足".
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }
}
