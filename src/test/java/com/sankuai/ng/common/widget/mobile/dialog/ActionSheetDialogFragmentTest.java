/*
 * Drives a string ActionSheetDialogFragment in a real FragmentActivity. It shows the sheet and
 * finds the group blocks under content_layout. It clicks a row and checks that the listener gets
 * that row's item while the sheet stays shown. It then clicks the trailing cancel row and checks
 * that the fragment is removed. After each show or dismiss, pending fragment transactions are
 * executed and the main looper is idled, so the dialog view exists, or is gone, before the asserts
 * run.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * 底部操作单：每组一块、每项一行，点一行把该项交给监听（不自动关闭）；末尾的“取消”关闭操作单
 */
@RunWith(RobolectricTestRunner.class)
public class ActionSheetDialogFragmentTest {

    @Test
    public void rowsReportTheirItemAndCancelClosesTheSheet() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<String> clicked = new ArrayList<>();
        ActionSheetDialogFragment<String> sheet = new ActionSheetDialogFragment<>();
        List<List<String>> groups = new ArrayList<>();
        groups.add(Arrays.asList("拍照", "从相册选择"));
        // The empty second group adds no block. content_layout ends up with only the first group's
        // block and the block that holds the cancel row.
        groups.add(new ArrayList<String>());
        sheet.setGroups(groups);
        sheet.setItemClickListener(new ActionSheetDialogFragment.OnItemClickListener<String>() {
            @Override
            public void onItemClick(DialogFragment dialog, String item) {
                clicked.add(item);
            }
        });
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout content = sheet.getDialog().findViewById(R.id.content_layout);
        assertEquals(2, content.getChildCount());
        LinearLayout items = (LinearLayout) content.getChildAt(0);
        assertEquals(2, items.getChildCount());
        // Clicking the second row must report exactly its own item, "从相册选择", and must leave the
        // sheet open, which isShowing2 confirms.
        items.getChildAt(1).performClick();
        assertEquals(Arrays.asList("从相册选择"), clicked);
        assertTrue(sheet.isShowing2());

        // The cancel row is the first child of the last block under content_layout.
        TextView cancel = (TextView) ((LinearLayout) content.getChildAt(1)).getChildAt(0);
        assertEquals("取消", cancel.getText().toString());
        cancel.performClick();
        // Dismissal goes through a fragment transaction, so it has to be flushed and the looper
        // idled before isAdded turns false.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
    }
}
