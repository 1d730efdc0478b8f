/*
 * 数据绑定的根映射（android.databinding.DataBinderMapperImpl，旧版的映射表并上新版模块的；新版一侧见
 * DataBinderMapperTest）：旧版的会员勾选框 CheckerView 经 DataBindingUtil 拿到它的绑定，点一下就切换选中。
 */
package com.sankuai.erp.waiter.ng.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.waiter.ng.member.view.CheckerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OldGenDataBindingTest {

    @Test
    public void olderPageGetsItsBindingFromTheRootMapper() {
        AppUtils.init(RuntimeEnvironment.application);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        CheckerView checker = new CheckerView(activity);
        assertNotNull(checker.binding);
        checker.binding.executePendingBindings();
        assertFalse(checker.isSelected());
        checker.binding.root.performClick();
        assertTrue(checker.isSelected());
    }
}
