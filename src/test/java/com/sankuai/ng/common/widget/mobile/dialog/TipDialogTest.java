/*
 * Checks TipDialog.show against ActivityUtils' top activity. With none set, show returns null.
 * With an activity set, it returns a showing single-button CommonDialog whose confirm text is the
 * given button text. Clicking confirm calls the listener once and closes the dialog.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ActivityUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * 单按钮提示（如被锁台提示）：显示在栈顶页面上，只有一个按钮，点按钮回调后关闭；没有页面时不显示
 */
@RunWith(RobolectricTestRunner.class)
public class TipDialogTest {

    @Test
    public void showsOnTheTopPageWithOneButton() {
        // Clearing the top activity leaves show no page to attach to, so it must return null.
        ActivityUtils.setTopActivity(null);
        assertNull(TipDialog.show("桌台已被锁定", "我知道了", null));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.setTopActivity(activity);
        final List<View> clicks = new ArrayList<>();
        // show returns the CommonDialog it built, which lets the test inspect its views.
        CommonDialog dialog = TipDialog.show("桌台已被锁定", "我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks.add(v);
            }
        });
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.widget_common_dialog_cancel).getVisibility());
        TextView confirm = dialog.findViewById(R.id.widget_common_dialog_confirm);
        assertEquals("我知道了", confirm.getText().toString());
        confirm.performClick();
        assertEquals(1, clicks.size());
        assertFalse(dialog.isShowing());
    }
}
