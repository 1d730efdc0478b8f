/*
 * 旧版菜品设置的桌位过滤开关（TableFilterSettingItem）：pad 版里开关存下的值决定 DishSettingsStore.isDishSettingEnabled
 * （旧桌台页据此显示过滤栏），未存时为关；问号图标在顶层页面打开使用说明，说明的按钮关闭它。
 */
package com.sankuai.erp.waiter.ng.dish.setting.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.tech.util.DishSettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric supplies a real activity, fragment manager and toast shadow, so the switch, its
 * saved value and the guide dialog can all be driven in one test.
 */
@RunWith(RobolectricTestRunner.class)
public class TableFilterSettingItemTest {

    @Test
    public void switchDecidesTheSettingAndTheIconOpensTheGuide() {
        AppUtils.init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before any view is inflated, so the item's layout and the guide inflate
        // against it.
        activity.setTheme(R.style.Theme_AppCompat_Light);
        // The container becomes the activity's content. Views found in it are attached to the
        // window, and the guide opened from it is added to this activity.
        LinearLayout container = new LinearLayout(activity);
        activity.setContentView(container);

        // The item is given the store's own preferences, so whatever it writes is what
        // isDishSettingEnabled reads back.
        TableFilterSettingItem item = new TableFilterSettingItem(DishSettingsStore.getSettingsPreferences());
        // Views are inflated first and load runs after them. The reopened item below repeats the
        // same order.
        item.inflateInto(activity.getLayoutInflater(), container);
        item.load();
        Switch filterSwitch = (Switch) container.findViewById(R.id.switch_table_filter);
        // Nothing is stored yet, so both the switch and the setting read as off.
        assertFalse(filterSwitch.isChecked());
        assertFalse(DishSettingsStore.isDishSettingEnabled());

        // One click toggles the switch, and its saved value turns the setting on.
        filterSwitch.performClick();
        assertTrue(DishSettingsStore.isDishSettingEnabled());

        // 再进设置页：开关显示已开，只读出存下的值，不再存一遍、不弹“设置成功”
        int toasts = ShadowToast.shownToastCount();
        // A second, detached container is enough for findViewById. It keeps the reopened item's
        // views apart from the first ones.
        LinearLayout again = new LinearLayout(activity);
        TableFilterSettingItem reopened = new TableFilterSettingItem(DishSettingsStore.getSettingsPreferences());
        reopened.inflateInto(activity.getLayoutInflater(), again);
        reopened.load();
        assertTrue(((Switch) again.findViewById(R.id.switch_table_filter)).isChecked());
        // An unchanged toast count means load only showed the stored value and did not go through
        // the path that saves and toasts.
        assertEquals(toasts, ShadowToast.shownToastCount());

        // The icon is clicked in the first container, which is attached to the activity that hosts
        // the guide.
        container.findViewById(R.id.iv_guide).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // The guide is looked up by the tag it is added under.
        DialogFragment guide = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TableFilterGuideFragment");
        assertNotNull(guide);
        // The button click dismisses the guide. Idling and flushing apply the removal, so the tag
        // lookup then returns null.
        guide.getView().findViewById(R.id.btn_submit).performClick();
        ShadowLooper.idleMainLooper();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TableFilterGuideFragment"));
    }
}
