/*
 * Drives a real RecyclerView with a LinearLayoutManager through two layout passes, one before and
 * one after the footer swap, and reads the text of each attached child in order.
 */
package com.sankuai.erp.platform.ui.recyclerview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 列表适配器：头部、数据行、尾部依次显示；换尾部后显示新的尾部。
 */
@RunWith(RobolectricTestRunner.class)
public class RecyclerAdapterTest {

    @Test
    public void headerRowsAndLatestFooterAreShown() {
        Context context = RuntimeEnvironment.getApplication();
        // simple_list_item_1 inflates a bare TextView, which is why bindItem can cast itemView
        // directly.
        RecyclerAdapter<String> adapter = new RecyclerAdapter<String>(android.R.layout.simple_list_item_1,
                new ArrayList<>(Arrays.asList("宫保鸡丁", "酸辣土豆丝"))) {
            @Override
            protected void bindItem(CommonViewHolder holder, String data, int position) {
                ((TextView) holder.itemView).setText(data);
            }
        };
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Header and footer are added after setAdapter, so the adapter itself has to refresh the
        // list for them to appear.
        adapter.addHeader(text(context, "点菜单"));
        adapter.setFooter(text(context, "小计：62.00"));
        layout(recyclerView);
        // 换尾部：旧尾部换成新的
        adapter.setFooter(text(context, "合计：62.00"));
        layout(recyclerView);

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            // Data rows are TextViews; a header or footer row may be a wrapper whose first child
            // is the supplied TextView, so both shapes are read.
            TextView text = row instanceof TextView ? (TextView) row : (TextView) ((ViewGroup) row).getChildAt(0);
            shown.add(text.getText().toString());
        }
        // Four children in this order prove the old footer is no longer attached; 800 pixels of
        // height leave room for every row.
        assertEquals(Arrays.asList("点菜单", "宫保鸡丁", "酸辣土豆丝", "合计：62.00"), shown);
    }

    /**
     * A fixed 480×800 measure and layout makes the RecyclerView create its children; ending item
     * animations removes views still animating out, such as the replaced footer, which would
     * otherwise stay as children.
     */
    private static void layout(RecyclerView recyclerView) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        recyclerView.getItemAnimator().endAnimations();
    }

    private static TextView text(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }
}
