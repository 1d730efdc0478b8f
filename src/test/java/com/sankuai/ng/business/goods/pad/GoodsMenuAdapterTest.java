/*
 * 点菜菜单列表的数据：列表末尾总有一个占位行做 footer，追加的菜插在它之前，并通知列表刷新。
 */
package com.sankuai.ng.business.goods.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v7.widget.RecyclerView;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GoodsMenuAdapterTest {

    @Test
    public void goodsAppendedAfterTheFirstPageGoBeforeTheFooterAndRefreshTheList() {
        GoodsMenuAdapter adapter = new GoodsMenuAdapter();
        // A one-element array, so the anonymous observer can increment the count.
        final int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        GoodsItemVO first = new GoodsItemVO();
        GoodsItemVO more = new GoodsItemVO();
        // setItems and appendItems each fire onChanged once, which is how the change count reaches
        // 2.
        adapter.setItems(new ArrayList<>(Arrays.asList(first)));

        adapter.appendItems(Arrays.asList(more));

        // Three rows: the first item, the appended item, and the footer kept last.
        assertEquals(3, adapter.getItemCount());
        assertSame(first, adapter.getItem(0));
        assertSame(more, adapter.getItem(1));
        assertEquals(GoodsMenuAdapter.VIEW_TYPE_FOOTER, adapter.getItemViewType(2));
        assertEquals(2, changes[0]);
    }
}
