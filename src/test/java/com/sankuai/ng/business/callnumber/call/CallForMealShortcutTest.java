/*
 * Robolectric tests that click the call-for-meal shortcut option on a bare FragmentActivity and
 * then inspect its support fragment manager. setUp prepares the global state the dialog path uses:
 * the application context, preferences, a wall-clock TimeManager and the RxJava main-thread
 * scheduler. It also tells the order provider to clean up the previous day's orders. tearDown
 * clears the scheduler again. One test checks that a single click leaves the dialog fragment with
 * its nested container. The other saves the activity's state, requires that the saved Bundle can
 * be written to a Parcel, restarts the activity and closes the dialog with its close view.
 */
package com.sankuai.ng.business.callnumber.call;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.view.View;
import android.support.v4.app.FragmentActivity;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.callnumber.provider.IOrderProvider;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.posui.widgets.CommonTitleMenu;
import com.sankuai.ng.common.posui.widgets.shortcut.CallForMealShortOption;
import com.sankuai.ng.common.service.ServiceLocator;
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

import java.util.Collections;

/**
 * 标题菜单的“叫号”快捷项：点开时经叫号弹窗服务（callnumber_dialog）在当前页面上打开取餐叫号弹窗，弹窗里装着叫号页
 */
@RunWith(RobolectricTestRunner.class)
public class CallForMealShortcutTest {

    @Before
    public void setUp() {
        // Both context globals are set first, so PreferenceInit and TimeManager, which run later
        // in this method, can use them.
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        new PreferenceInit().init();
        // The provider has no-op lifecycle methods and reports the real wall clock, so time-based
        // code in the dialog path sees ordinary times.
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
        // Main-thread work is routed to Android's main looper, which Robolectric runs only when it
        // is idled; tearDown sets it back to null so the scheduler does not carry over into other
        // tests.
        Schedulers.setMainThread(io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), -1);
        ServiceLocator.getService(IOrderProvider.class).cleanupPreviousDay();
    }

    @After
    public void tearDown() {
        Schedulers.setMainThread(null, -1);
    }

    @Test
    public void theShortcutOpensTheCallNumberDialog() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme must be set before setup() creates the activity, because the AppCompat widgets
        // inflated later need an AppCompat theme.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        FragmentActivity activity = controller.setup().get();

        // The option gets an empty ShortcutInfo and no sub-options; the test relies only on
        // onClick opening the dialog on the activity it is given.
        new CallForMealShortOption(new CommonTitleMenu.ShortcutMenuOption.ShortcutInfo(),
                Collections.emptyList()).onClick(activity);
        // Robolectric's main looper is paused, so the dialog's fragment transaction runs only
        // here; asserting before the idle would find no dialog.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(CfnDialogFragment.TAG);
        assertNotNull(dialog);
        // The container fragment's tag is the two TAG strings joined, container TAG first, and it
        // is looked up in the dialog's child manager, not the activity's.
        assertTrue(dialog.getChildFragmentManager().findFragmentByTag(CfnContainerFragment.TAG + CfnDialogFragment.TAG)
                instanceof CfnContainerFragment);
    }

    @Test
    public void theDialogSurvivesSavingStateAndItsCloseButtonClosesIt() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        FragmentActivity activity = controller.setup().get();
        new CallForMealShortOption(new CommonTitleMenu.ShortcutMenuOption.ShortcutInfo(),
                Collections.emptyList()).onClick(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // 退到后台：保存的状态（含弹窗的参数）要能写进 Parcel
        Bundle state = new Bundle();
        // The activity is paused and stopped before saveInstanceState, as in a real move to the
        // background. Writing the Bundle to a Parcel throws if any saved argument cannot be
        // parcelled.
        controller.pause().stop().saveInstanceState(state);
        state.writeToParcel(Parcel.obtain(), 0);
        // The same activity instance is restarted and resumed, so the dialog fragment is looked up
        // again by tag from its manager.
        controller.restart().resume();

        CfnDialogFragment dialog = (CfnDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(CfnDialogFragment.TAG);
        // checkedPerformClick fails if the close view is not clickable or not enabled, which a
        // plain performClick would not check.
        shadowOf(dialog.getDialog().<View>findViewById(R.id.cfn_dialog_title_tab_close)).checkedPerformClick();
        // The dismissal is itself a fragment transaction, so the looper must run before the tag
        // lookup can return null.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(CfnDialogFragment.TAG));
    }
}
