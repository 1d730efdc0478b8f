/*
 * Checks the tip bar at the top of PadTableMainFragment by saving service-control data into
 * StoreManager and then opening the page in a bare activity. Each test saves a bean with a dialog
 * title and records the buffer-period dialog date before openTables runs, since the assertions
 * read the page right after it opens. openTables attaches the fragment, fires registerOpenEvent,
 * drains the main looper, dismisses any child dialog, drains again and returns the tip container.
 * The two tests differ only in whether setStatus(1) is called.
 */
package com.sankuai.ng.pad.table;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.ng.account.waiter.forceoff.bean.ServiceControlBean;
import com.sankuai.ng.account.waiter.store.StoreManager;
import com.sankuai.ng.common.info.ShopInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 平板桌台页的服务管控小红条：首页引导走完后（MainGuideHolder 调 registerOpenEvent）、欢迎页关掉后，桌台页向账号模块要管控提示；
 * 门店存有服务员的管控数据（状态非 0）且今天已弹过管控弹窗时，页头放上红条，文字为管控弹窗的标题；
 * 管控状态为 0（不管控）时页头的容器保持隐藏
 */
@RunWith(RobolectricTestRunner.class)
public class PadServiceControlTipTest {

    @Before
    public void startTheApp() {
        // The app's deferred start-up runs before each test, ahead of poi 9 and account 7 being
        // set.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
    }

    @Test
    public void aControlledShopShowsTheTipBarOverTheTables() {
        ServiceControlBean.Dialog dialog = new ServiceControlBean.Dialog();
        dialog.setTitle("门店服务已到期，请尽快续费");
        ServiceControlBean control = new ServiceControlBean();
        // Status 1 is the only difference from the other test's bean.
        control.setStatus(1);
        control.setDialog(dialog);
        StoreManager.getInstance().saveServiceControlData(control);
        StoreManager.getInstance().saveBufferPeriodDialogDate();

        LinearLayout container = openTables();

        assertEquals(View.VISIBLE, container.getVisibility());
        // The tip's text is held by the first child of the container.
        assertEquals("门店服务已到期，请尽快续费", ((TextView) container.getChildAt(0)).getText().toString());
    }

    @Test
    public void statusZeroMeansNoControl() {
        ServiceControlBean.Dialog dialog = new ServiceControlBean.Dialog();
        dialog.setTitle("门店服务已到期，请尽快续费");
        ServiceControlBean control = new ServiceControlBean();
        // setStatus is not called here, so the bean keeps its default status.
        control.setDialog(dialog);
        StoreManager.getInstance().saveServiceControlData(control);
        StoreManager.getInstance().saveBufferPeriodDialogDate();

        LinearLayout container = openTables();

        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    private static LinearLayout openTables() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PadTableMainFragment tables = new PadTableMainFragment();
        // commitNow attaches the fragment synchronously, so getView is ready for the calls below.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tables).commitNow();
        // Calls registerOpenEvent directly in place of the home guide finishing.
        tables.registerOpenEvent();
        shadowOf(Looper.getMainLooper()).idle();
        // 门店第一次进桌台页时先出欢迎页，关掉后才要管控提示
        for (Fragment welcome : tables.getChildFragmentManager().getFragments()) {
            // Every child DialogFragment is dismissed, not only the first one found.
            if (welcome instanceof DialogFragment) {
                ((DialogFragment) welcome).dismiss();
            }
        }
        // Runs whatever the dismissal queued on the main looper before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return tables.getView().findViewById(R.id.service_control_container_pad);
    }
}
