package com.sankuai.ng.account.waiter.forceoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 被迫下线的对话框：显示给它的文字，没有左按钮时只留右按钮；按钮点击按标记交给登记的监听者；
 * 没给内容时提示登录已失效
 */
@RunWith(RobolectricTestRunner.class)
public class ForceOffDialogTest {

    @Test
    public void theDialogShowsItsTextAndHandsTheClickToItsTagsListener() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        ForceOffDialog.show(app, ForceOffDialog.newBuilder("kicked")
                .setMessage("帐号在其他设备登录").setRightButtonText("重新登录"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        ForceOffDialog dialog = Robolectric.buildActivity(ForceOffDialog.class, intent).setup().get();

        assertEquals("帐号在其他设备登录", ((TextView) dialog.findViewById(R.id.tv_confirm_title)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btnLeft).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tvTitle).getVisibility());
        final ForceOffDialog[] clicked = new ForceOffDialog[1];
        ForceOffClickRegistry.getInstance().registerRightListener("kicked", new ForceOffClickRegistry.ButtonClickListener() {
            @Override
            public void onClick(ForceOffDialog d) {
                clicked[0] = d;
                d.finish();
            }
        });
        dialog.findViewById(R.id.btnRight).performClick();
        assertSame(dialog, clicked[0]);
        assertTrue(dialog.isFinishing());

        ForceOffDialog plain = Robolectric.buildActivity(ForceOffDialog.class).setup().get();
        assertEquals("登录已失效，请重新登录", ((TextView) plain.findViewById(R.id.tv_confirm_title)).getText().toString());
        assertEquals("我知道了", ((TextView) plain.findViewById(R.id.btnRight)).getText().toString());
    }
}
