/*
 * Robolectric tests of the call screen. Orders are written straight into the shared
 * IOrderProvider, CfnCallActivity is launched, and its call view is clicked to open the dialog.
 * The nested fragments are then found by tag along the chain dialog, container, order area and the
 * calling or called page. The tests read the first row's pickup number and the count labels. They
 * then change the provider's data and poll the main looper until the pages redraw. One test marks
 * an order as taken and follows it to the history tab. The other adds a second order and checks
 * that every rebound row has a single state label.
 */
package com.sankuai.ng.business.callnumber.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.provider.IOrderProvider;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.time.TimeProvider;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 取餐叫号主界面：点开叫号弹框，待叫号页列出收下的订单；订单取餐后离开待叫号，切到历史订单页在列
 */
@RunWith(RobolectricTestRunner.class)
public class CfnCallScreenTest {

    /**
     * Fetched from ServiceLocator in setUp and emptied there; tests write orders into it before or
     * after the screen opens.
     */
    private IOrderProvider provider;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        new PreferenceInit().init();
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
        provider = ServiceLocator.getService(IOrderProvider.class);
        provider.cleanupPreviousDay();
    }

    @After
    public void tearDown() {
        Schedulers.setMainThread(null, -1);
    }

    /** 本地服务推给 KDS 的下单消息里的订单 */
    private static CNOrder order(String tradeNo, String pickupNo) {
        // The order is parsed from JSON so its fields are filled the same way as for a pushed
        // message. Only tradeNo and pickupNo vary: for example, order("T-9", "A088") gives tradeNo
        // T-9 and pickupNo A088, with one item of count 1 and orderTime 1000.
        return JsonUtils.fromJson("{\"channelCode\":2,\"shopId\":\"1001\",\"tradeNo\":\"" + tradeNo
                + "\",\"pickupNo\":\"" + pickupNo + "\",\"sourceType\":1,\"deliverType\":2,\"orderTime\":1000,"
                + "\"orderItemDTOS\":[{\"skuName\":\"牛肉面\",\"count\":1}]}", CNOrder.class);
    }

    /**
     * The assertion message is the tag, so a broken nesting level reports which fragment is
     * missing instead of failing later with a NullPointerException.
     */
    private static Fragment child(Fragment parent, String tag) {
        Fragment fragment = parent.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        return fragment;
    }

    /** 列表排好后第一行的取餐号 */
    private static String firstPickupNo(CfnBaseOrderFragment page) {
        RecyclerView list = page.getRecyclerView();
        // A RecyclerView creates no row views until it is measured and laid out. An exact 1000 by
        // 2000 pass gives it room, so child 0 is the first bound row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // If the list has no rows, getChildAt(0) returns null and this throws.
        return ((TextView) list.getChildAt(0).findViewById(R.id.cfn_order_item_pickup_no)).getText().toString();
    }

    /** 在主线程上跑到条件成立，最多 10 秒（列表刷新前有 100 毫秒的节流） */
    private static void idleUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Each round idles the looper, checks the condition, then sleeps 50 ms, until 10 s of wall
        // time have passed. The sleeps let delayed work fall due between idles.
        long deadline = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        } while (System.currentTimeMillis() < deadline);
        // Once the deadline passes, the condition is evaluated one last time, so a timeout fails
        // with the expected true against the actual false.
        assertEquals(true, condition.call());
    }

    @Test
    public void aTakenOrderMovesFromTheCallingPageToTheHistoryPage() throws Exception {
        // The order is stored before the activity is built, so the calling page shows it on its
        // first load.
        provider.addOrder(order("T-9", "A088"));
        CfnCallActivity activity = Robolectric.buildActivity(CfnCallActivity.class).setup().get();
        activity.findViewById(R.id.activity_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(CfnDialogFragment.TAG);
        CfnContainerFragment container = (CfnContainerFragment) child(dialog,
                CfnContainerFragment.TAG + CfnDialogFragment.TAG);
        // The order-area tag is the class name followed by container.toString(), so it identifies
        // this particular container instance.
        Fragment orderArea = child(container, "CfnOrderAreaFragment" + container);
        CfnCallingFragment calling = (CfnCallingFragment) child(orderArea, "CfnCallingFragment");
        CfnCalledFragment called = (CfnCalledFragment) child(orderArea, "CfnCalledFragment");

        assertEquals("A088", firstPickupNo(calling));
        assertEquals("待叫号 1 单", calling.getCountView().getText().toString());

        // 取餐结果存回（KDS 的取餐消息或本地服务的取餐回答）：待叫号页随之刷新
        provider.updateOrder(order("T-9", "A088"), true);
        idleUntil(() -> calling.getEmptyView().getVisibility() == View.VISIBLE);
        assertEquals("待叫号 0 单", calling.getCountView().getText().toString());

        // 切到历史订单页签
        TabLayout tabs = container.getView().findViewById(R.id.cfn_dialog_title_tab);
        // Tab index 1 is the history tab. The called page is then polled until it is visible and
        // its adapter holds exactly one item.
        tabs.getTabAt(1).select();
        idleUntil(() -> called.getView().getVisibility() == View.VISIBLE && called.getRecyclerView().getAdapter().getItemCount() == 1);
        assertEquals("A088", firstPickupNo(called));
        assertEquals("历史订单 1 单", called.getCountView().getText().toString());
    }

    @Test
    public void aRefreshedCallingListShowsOneStateLabelPerOrder() throws Exception {
        provider.addOrder(order("R-1", "B001"));
        CfnCallActivity activity = Robolectric.buildActivity(CfnCallActivity.class).setup().get();
        activity.findViewById(R.id.activity_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(CfnDialogFragment.TAG);
        CfnContainerFragment container = (CfnContainerFragment) child(dialog,
                CfnContainerFragment.TAG + CfnDialogFragment.TAG);
        CfnCallingFragment calling = (CfnCallingFragment) child(child(container, "CfnOrderAreaFragment" + container),
                "CfnCallingFragment");
        assertEquals("B001", firstPickupNo(calling));

        // 又收下一单：列表刷新，已排好的行重新绑定，每行的叫号状态区仍只有一个“叫号”
        provider.addOrder(order("R-2", "B002"));
        idleUntil(() -> "待叫号 2 单".equals(calling.getCountView().getText().toString()));
        // The return value is ignored; the call only measures and lays the list out again, so that
        // both rows exist as children.
        firstPickupNo(calling);
        RecyclerView list = calling.getRecyclerView();
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Exactly one child per state area catches a rebind that adds a label without removing
            // the previous one; with two orders this loop runs twice.
            ViewGroup state = list.getChildAt(i).findViewById(R.id.cfn_order_item_call_state);
            assertEquals(1, state.getChildCount());
            assertEquals("叫号", ((TextView) state.getChildAt(0)).getText().toString());
        }
    }
}
