/*
 * 会员专享限购提醒：弹框正文列出超限的菜与超出份数，两键为提醒给的两个选项；点“特价下单”执行该选项，点“取消”不执行。
 */
package com.sankuai.ng.business.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.discount.common.bean.Button;
import com.sankuai.ng.business.discount.common.bean.VipSpecialsOverLimitWarning;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.sjst.rms.ls.discount.service.model.CampaignLimitCheckFail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Robolectric supplies the activity and dialog classes, so the warning can be shown and clicked on
 * the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class VipSpecialsOverLimitTest {

    @Test
    public void theWarningListsTheOverLimitDishesAndRunsTheChosenOption() {
        // A set-up FragmentActivity is registered as the top activity before the warning is
        // requested.
        ActivityUtils.setTopActivity(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        CampaignLimitCheckFail fail = new CampaignLimitCheckFail();
        // LinkedHashMap keeps insertion order, so the names appear in the message as "双人晚餐、火腿鸡翅".
        Map<Long, String> names = new LinkedHashMap<>();
        names.put(1L, "双人晚餐");
        names.put(2L, "火腿鸡翅");
        fail.skuName = names;
        fail.exceedCount = 1;
        // Records which button callbacks ran; after clicking confirm it must hold only the right
        // button's label.
        final List<String> clicked = new ArrayList<>();
        VipSpecialsOverLimitWarning warning = VipSpecialsOverLimitWarning.builder()
                .title("【会员专享】单品限购提醒")
                .limitCheck(Collections.singletonList(fail))
                .leftButton(Button.builder().text("取消").onClick(button -> clicked.add("取消")).build())
                .rightButton(Button.builder().text("特价下单").onClick(button -> clicked.add("特价下单")).build())
                .build();

        // An empty anonymous subclass provides the instance whose showVipSpecialsOverLimit is
        // called.
        new DiscountServiceBase() {
        }.showVipSpecialsOverLimit(warning);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The message is the title, a newline, the names joined by "、", then " 超出" with
        // exceedCount 1 and "份". The confirm view shows the right button's text.
        assertEquals("【会员专享】单品限购提醒\n双人晚餐、火腿鸡翅 超出1份",
                ((TextView) dialog.findViewById(R.id.widget_common_dialog_message)).getText().toString());
        assertEquals("特价下单", ((TextView) dialog.findViewById(R.id.widget_common_dialog_confirm)).getText().toString());
        // Clicking confirm runs only the right button's callback; the left button's callback never
        // runs.
        dialog.findViewById(R.id.widget_common_dialog_confirm).performClick();
        assertEquals(Collections.singletonList("特价下单"), clicked);
    }
}
