/*
 * 老一代（web）设置页：SettingActivity.launch 打开设置页，接单（odc）设置一行打开 OdcSettingActivity；拨动语音播报开关后
 * 设置被记住，再打开接单设置页时开关仍是拨过的样子。
 */
package com.sankuai.erp.waiter.ng.navigate.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.odc.OdcSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void theOdcRowOpensTheOdcSettingsWhoseVoiceSwitchIsRemembered() {
        AppUtils.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // SettingActivity.launch only records the started intent under Robolectric and nothing
        // opens, so the test reads it back with getNextStartedActivity and builds SettingActivity
        // from that intent itself.
        SettingActivity.launch(host);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();

        // The row's click is checked only through the intent it starts, which must name
        // OdcSettingActivity.
        settings.findViewById(R.id.odc_setting_layout).performClick();
        Intent odcIntent = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(OdcSettingActivity.class.getName(), odcIntent.getComponent().getClassName());
        OdcSettingActivity odc = Robolectric.buildActivity(OdcSettingActivity.class, odcIntent).setup().get();
        // The starting state is read rather than assumed, so the test holds for either default.
        boolean before = odc.mSwitch.isChecked();
        odc.mSwitch.performClick();

        // A second activity built from the same intent shares no views with the first, so its
        // switch can show the flipped value only if the click stored it outside the activity.
        OdcSettingActivity again = Robolectric.buildActivity(OdcSettingActivity.class, odcIntent).setup().get();
        assertEquals(!before, again.mSwitch.isChecked());
    }
}
