/*
 * 老一代平板点菜页的搜索页：点菜页的搜索按钮经 PadDishSearchActivity.launch 造的 intent 打开它，ButterKnife
 * 按类名找到 PadDishSearchActivity_ViewBinding 绑好搜索框、结果网格和按钮；点清空，搜索框里的字清掉；
 * 点取消，页面关闭。
 */
package com.sankuai.erp.rms.waiter.pad.dish.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuManager;
import com.sankuai.erp.waiter.ng.order.OrderTestDataFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.TimeUnit;

/**
 * Runs under Robolectric, so the activities, the views and the main looper are simulated in the
 * JVM, and queued main-thread work only runs when the test idles the looper by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class PadDishSearchActivityTest {

    @Test
    public void theDishPagesSearchOpensBoundAndItsButtonsWork() {
        // AppUtils gets the simulated application before any page is built, so the pages created
        // below find it already set.
        AppUtils.init(RuntimeEnvironment.getApplication());
        // 点菜页已载入这张桌的单
        DishMenuManager.getInstance().replaceOrder(OrderTestDataFactory.createOrder());
        // 点菜页搜索按钮的调用（PadDishActivity：PadDishSearchActivity.launch(this, 桌台单号)）
        FragmentActivity dishPage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // launch only starts an activity from dishPage. Robolectric records that start instead of
        // running it, so the intent is read back next and used to build the search page.
        PadDishSearchActivity.launch(dishPage, "order-a1");
        Intent intent = Shadows.shadowOf(dishPage).getNextStartedActivity();
        assertEquals(PadDishSearchActivity.class.getName(), intent.getComponent().getClassName());

        // The page is built from the intent launch produced, so whatever launch put in it, such as
        // the order id, reaches the page as it would on a device.
        PadDishSearchActivity page = Robolectric.buildActivity(PadDishSearchActivity.class, intent).setup().get();
        // A non-null adapter on the result grid shows the view binding and the page setup both ran
        // during setup().
        assertNotNull(page.mContentLayout.getAdapter());

        page.mSearchEt.setText("宫保");
        page.findViewById(R.id.cart_search_delete).performClick();
        assertEquals("", page.mSearchEt.getText().toString());
        // 防连点：下一次点击要等主线程放开
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        page.findViewById(R.id.cart_search_cancel).performClick();
        // Idling 200 ms of main-looper time lets work posted with a delay inside that window run
        // before isFinishing is checked.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertTrue(page.isFinishing());
    }
}
