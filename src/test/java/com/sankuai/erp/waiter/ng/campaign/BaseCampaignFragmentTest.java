/*
 * 旧版活动弹窗基类（BaseCampaignFragment）：弹出后，总线上的加菜事件（ExtraDishEvent）在主线程关掉它，
 * 其他菜品事件不关。
 */
package com.sankuai.erp.waiter.ng.campaign;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEventTypes;
import com.sankuai.ng.rxbus.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The popup subclass is shown through a real support FragmentManager, and events posted on the
 * default RxBus are then checked against whether it stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseCampaignFragmentTest {

    /**
     * The subclass is public and static with the default constructor, as a FragmentManager needs
     * in order to re-create a fragment. onCreateView returns a bare TextView because the test only
     * needs a view to exist.
     */
    public static class CampaignPopup extends BaseCampaignFragment {
        @Override
        public View onCreateView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
            return new TextView(inflater.getContext());
        }
    }

    @Test
    public void anExtraDishEventClosesThePopup() {
        AppUtils.init(RuntimeEnvironment.application);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        CampaignPopup popup = new CampaignPopup();
        // After isInManager and executePendingTransactions, the popup reports itself as showing.
        // The tag lookup further down expects it under its class name.
        popup.isInManager(fm);
        fm.executePendingTransactions();
        assertTrue(popup.isShowing());

        // The ComboDishEvent is a negative control: another dish event must leave the popup open.
        RxBus.getDefault().post(new DishEventTypes.ComboDishEvent());
        // The subscriber closes the popup on the main thread, so the main looper has to be drained
        // before isShowing reflects any event.
        ShadowLooper.idleMainLooper();
        assertTrue(popup.isShowing());

        RxBus.getDefault().post(new DishEventTypes.ExtraDishEvent());
        ShadowLooper.idleMainLooper();
        // Dismissing the popup commits a fragment transaction, and executing it makes the removal
        // visible to findFragmentByTag.
        fm.executePendingTransactions();
        assertFalse(popup.isShowing());
        assertNull(fm.findFragmentByTag(CampaignPopup.class.getName()));
    }
}
