/*
 * A single Robolectric test mounts CfnContainerFragment, with SHOW_TYPE set to POS, directly in a
 * bare activity's content view and then checks the POS title bar. The tab labels must be exact and
 * in order. Selecting the second tab must reveal the history fragment inside the order area. The
 * device icon in the title menu must start the settings activity. setUp runs the app's deferred
 * initialisation rather than PreferenceInit alone, plus the same context, clock and scheduler
 * setup as the other call tests. A generic depth-first search finds the title menu without knowing
 * its id.
 */
package com.sankuai.ng.business.callnumber.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.callnumber.setting.CfnMainSettingActivity;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.posui.widgets.CommonTitleMenu;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.time.TimeProvider;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * 取餐叫号容器的 POS 模式（/kds_call/main 带 show_type=pos）：标题栏由 CallTitlebarFactory 建，两个页签切换待叫号/历史订单，
 * 右侧设备图标打开叫号设置页
 */
@RunWith(RobolectricTestRunner.class)
public class CfnPosTitlebarTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        // The full deferred startup is used here, in place of the PreferenceInit call made by the
        // other call tests.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        TimeManager.createInstance(new TimeProvider() {
            @Override
            public void initialize() {
            }

            @Override
            public void shutdown() {
            }

            @Override
            public long currentTimeMillis() {
                return System.currentTimeMillis();
            }
        });
        Schedulers.setMainThread(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), -1);
    }

    @After
    public void tearDown() {
        Schedulers.setMainThread(null, -1);
    }

    /**
     * Depth-first pre-order search that returns the first view of the requested type, the root
     * included, or null if there is none. For example, a root that is itself a CommonTitleMenu is
     * returned at once, without visiting its children.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void posTitlebarSwitchesPagesAndOpensTheSettings() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The AppCompat theme is taken from the support library's own R class and must be set
        // before setup() creates the activity.
        controller.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        FragmentActivity activity = controller.setup().get();
        CfnContainerFragment container = new CfnContainerFragment();
        Bundle arguments = new Bundle();
        arguments.putString(CfnContainerFragment.SHOW_TYPE, CfnContainerFragment.POS);
        container.setArguments(arguments);
        // commitNow adds the fragment synchronously, so getView() is non-null afterwards; the idle
        // then runs any work the fragment posted while being created.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, container, "pos").commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = container.getView().findViewById(R.id.cfn_pos_title_tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("叫号取餐", tabs.getTabAt(0).getText().toString());
        assertEquals("历史订单", tabs.getTabAt(1).getText().toString());

        // The tag includes container.toString(), so only this container's order area matches.
        Fragment orderArea = container.getChildFragmentManager().findFragmentByTag("CfnOrderAreaFragment" + container);
        assertNotNull(orderArea);
        Fragment called = orderArea.getChildFragmentManager().findFragmentByTag("CfnCalledFragment");
        // The history page starts hidden; after tab 1 is selected and the looper is idled it must
        // be shown, which proves the tab drives the page switch.
        assertTrue(called.isHidden());
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(called.isHidden());

        // 右侧菜单里的设备图标
        CommonTitleMenu menu = find(container.getView(), CommonTitleMenu.class);
        // The device icon is recognised by the drawable resource it was created from. The loop
        // keeps the last matching ImageView, so if several matched, the last one would be clicked.
        View device = null;
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child instanceof ImageView && ((ImageView) child).getDrawable() != null
                    && shadowOf(((ImageView) child).getDrawable()).getCreatedFromResId() == R.drawable.cfn_title_device_lose) {
                device = child;
            }
        }
        assertNotNull(device);
        device.performClick();
        // Robolectric records started intents instead of launching them; the next recorded intent
        // must target the settings activity class.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CfnMainSettingActivity.class.getName(), started.getComponent().getClassName());
    }
}
