/*
 * 数据绑定的根映射（android.databinding.DataBinderMapperImpl，旧版的映射表并上新版模块的；新版一侧见
 * DataBinderMapperTest）：旧版的会员勾选框 CheckerView 经 DataBindingUtil 拿到它的绑定，点一下就切换选中。
 */
package com.sankuai.erp.waiter.ng.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.waiter.ng.member.view.CheckerView;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Each test builds its own bare FragmentActivity after AppUtils.init, so the two tests share no
 * state.
 */
@RunWith(RobolectricTestRunner.class)
public class OldGenDataBindingTest {

    @Test
    public void olderPageGetsItsBindingFromTheRootMapper() {
        AppUtils.init(RuntimeEnvironment.application);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // Built in code from the activity; the binding must already be set by the constructor.
        CheckerView checker = new CheckerView(activity);
        assertNotNull(checker.binding);
        // Applies pending bound values first, so the unselected state read next is the bound one.
        checker.binding.executePendingBindings();
        assertFalse(checker.isSelected());
        // The click goes to the binding's root, and selection must flip from false to true.
        checker.binding.root.performClick();
        assertTrue(checker.isSelected());
    }

    @Test
    public void aOneButtonConfirmDialogStillShowsItsMessage() {
        AppUtils.init(RuntimeEnvironment.application);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // 订单变更提示（MsgCompatActivity.dealChanged）：只有右侧按钮的确认框
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.setButtonMode(2);
        dialog.setMessage("订单已变更");
        dialog.setRightButtonText("我知道了");
        // showNow commits synchronously, and the looper is then idled so any posted view updates
        // run before the view is read.
        dialog.showNow(activity.getSupportFragmentManager(), "confirm");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ViewGroup root = (ViewGroup) dialog.getView();
        View message = null;
        // Only the root's direct children are searched, and the last match wins; if none matches,
        // message stays null and the visibility check throws.
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && "订单已变更".contentEquals(((TextView) child).getText())) {
                message = child;
            }
        }
        assertEquals(View.VISIBLE, message.getVisibility());
    }
}
