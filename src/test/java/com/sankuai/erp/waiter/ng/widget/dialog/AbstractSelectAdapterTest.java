/*
 * 旧版选择弹窗的适配器（AbstractSelectAdapter）：多选时再点取消、单选时点谁选谁，空项不可选，选中项按下标升序给出。
 */
package com.sankuai.erp.waiter.ng.widget.dialog;

import static org.junit.Assert.assertEquals;

import com.sankuai.erp.widget.recyclerviewadapter.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AbstractSelectAdapterTest {

    /**
     * Items are a, b, null, d, so position 2 is the null item, and clicking it must select
     * nothing.
     */
    private static AbstractSelectAdapter<String> adapter(boolean multiSelect) {
        return new AbstractSelectAdapter<String>(0, Arrays.asList("a", "b", null, "d"), multiSelect) {
            @Override
            public void bindItem(BaseViewHolder helper, String item, boolean isSelected) {
            }
        };
    }

    @Test
    public void multiSelectTogglesAndGivesItemsInPositionOrder() {
        AbstractSelectAdapter<String> multi = adapter(true);
        // Clicks on 3, 1 and 0 select d, b and a. Clicking 1 again deselects b, and clicking 2
        // (the null item) is ignored. The result lists a before d by position, not by click order.
        multi.onItemClick(multi, null, 3);
        multi.onItemClick(multi, null, 1);
        multi.onItemClick(multi, null, 0);
        multi.onItemClick(multi, null, 1);
        multi.onItemClick(multi, null, 2);
        assertEquals(Arrays.asList("a", "d"), multi.getSelectedItems());

        AbstractSelectAdapter<String> single = adapter(false);
        // Single mode: clicking 3 then 0 moves the selection to a. Clicking 0 again keeps a
        // selected instead of toggling it off.
        single.onItemClick(single, null, 3);
        single.onItemClick(single, null, 0);
        single.onItemClick(single, null, 0);
        assertEquals(Collections.singletonList("a"), single.getSelectedItems());
    }
}
