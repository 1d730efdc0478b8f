/*
 * Checks the call-number presenter against the in-process order store. Tests add orders built from
 * KDS-style JSON to the IOrderProvider, save call settings, then ask the presenter to show lists.
 * A FakeView records the last list, count text, page and toast it receives. setUp sets up
 * preferences, a clock on device time and the shared provider, and it clears earlier orders so
 * each test sees only its own.
 */
package com.sankuai.ng.business.callnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.config.ConfigCacheManager;
import com.sankuai.ng.business.callnumber.constant.CfnPage;
import com.sankuai.ng.business.callnumber.provider.IOrderProvider;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.time.TimeProvider;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.sjst.rms.kds.facade.order.enums.KdsSourceTypeEnum;
import com.sankuai.sjst.rms.ls.callorder.to.CallOrderSetting;
import com.sankuai.sjst.rms.ls.kds.common.enums.CallOrderSourceTypeEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 叫号：收下的订单在待叫号列表（带计数）；取餐结果存回后订单离开待叫号、出现在历史订单；按取餐号搜索；
 * 开着"手动取餐"时，叫过号的订单记下叫号次数和时间，仍留在待叫号列表等取餐；只列出设置里支持的订单来源（含预约单）
 */
@RunWith(RobolectricTestRunner.class)
public class CallNumberPresenterTest {

    /**
     * 记录界面收到的列表和计数
     */
    public static class FakeView implements CallNumberContract.CallNumberView {
        /**
         * Fields keep the last value the presenter passed; the tests read them directly.
         */
        List<CNOrder> calling = new ArrayList<>();
        List<CNOrder> history = new ArrayList<>();
        String callingCount;
        String historyCount;
        /**
         * Only ever set to true, so once an empty calling list has been shown it stays true for
         * that view.
         */
        boolean emptyCalling;
        CfnPage page;
        /**
         * Last toast message, or null if none was shown; the failed-call test polls for it.
         */
        String toast;

        @Override
        public void showControlState(boolean state) {
        }

        @Override
        public void showCallingCount(String count) {
            callingCount = count;
        }

        @Override
        public void showCallingList(List<CNOrder> orders, String searchKey) {
            calling = orders;
        }

        @Override
        public void showEmptyCalling() {
            emptyCalling = true;
        }

        @Override
        public void showHistoryCount(String count) {
            historyCount = count;
        }

        @Override
        public void showHistoryList(List<CNOrder> orders, String searchKey) {
            history = orders;
        }

        @Override
        public void showEmptyHistory() {
        }

        @Override
        public void showPage(CfnPage cfnPage) {
            page = cfnPage;
        }

        @Override
        public void clear() {
        }

        @Override
        public void showToast(String message) {
            toast = message;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void dismissLoading() {
        }

        /**
         * Tests create the presenter themselves and attach this view, so no presenter is returned
         * here.
         */
        @Override
        public CallNumberContract.PresenterContract createPresenter() {
            return null;
        }

        /**
         * Always reports the view as alive, so the presenter keeps delivering results to it.
         */
        @Override
        public boolean isAlive() {
            return true;
        }
    }

    private IOrderProvider provider;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        // Preferences must exist before ConfigCacheManager saves call settings in the tests.
        new PreferenceInit().init();
        // 应用启动时由时间同步建好的时钟；这里用本机时间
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
        // The provider comes from ServiceLocator and keeps orders in the process, so orders from
        // earlier tests stay until the cleanup below removes them.
        provider = ServiceLocator.getService(IOrderProvider.class);
        // 订单存在进程内：每天的清理去掉前一营业日的订单（这里的订单都是1970年的）
        provider.cleanupPreviousDay();
    }

    /**
     * 本地服务推给 KDS 的下单消息里的订单（OrderDTO 的 json，channelCode 2）
     */
    private static CNOrder order(String tradeNo, String pickupNo) {
        // Orders made with this overload come from the POS source.
        return order(tradeNo, pickupNo, KdsSourceTypeEnum.POS.getCode());
    }

    private static CNOrder order(String tradeNo, String pickupNo, int sourceType) {
        // tradeNo and pickupNo are placed into the JSON without escaping, so they must not contain
        // quotes; every order has orderTime 1000, deliverType 2 and one item.
        return JsonUtils.fromJson("{\"channelCode\":2,\"shopId\":\"1001\",\"tradeNo\":\"" + tradeNo
                + "\",\"pickupNo\":\"" + pickupNo + "\",\"sourceType\":" + sourceType + ",\"deliverType\":2,\"orderTime\":1000,"
                + "\"orderItemDTOS\":[{\"skuName\":\"牛肉面\",\"count\":1}]}", CNOrder.class);
    }

    @Test
    public void placedOrderIsCallingUntilTakenThenHistory() {
        CallNumberPresenter presenter = new CallNumberPresenter();
        FakeView view = new FakeView();
        // The view must be attached before any show call so the presenter has somewhere to send
        // results.
        presenter.attachView(view);

        provider.addOrder(order("T-1", "A012"));
        presenter.showCallingOrders();
        assertEquals(1, view.calling.size());
        assertEquals("A012", view.calling.get(0).getPickupNo());
        // One order gives the count text "待叫号 1 单"; the number in the text is the size of the list
        // shown.
        assertEquals("待叫号 1 单", view.callingCount);

        // 取餐：本地服务的取餐结果经 CfnOrderOperator.requestOrder(tradeNo, true) 存回
        provider.updateOrder(order("T-1", "A012"), true);
        // After the order is stored back as taken, the calling list is empty and showEmptyCalling
        // was called.
        presenter.showCallingOrders();
        assertTrue(view.calling.isEmpty());
        assertTrue(view.emptyCalling);

        // Switching to HISTORY reports the page to the view; the history list then holds the taken
        // order.
        presenter.switchPage(CfnPage.HISTORY);
        presenter.showHistoryOrders();
        assertEquals(CfnPage.HISTORY, view.page);
        assertEquals(1, view.history.size());
        assertEquals("T-1", view.history.get(0).getTradeNo());
        assertEquals("历史订单 1 单", view.historyCount);
    }

    @Test
    public void searchKeepsOrdersWhosePickupNoContainsTheKey() {
        CallNumberPresenter presenter = new CallNumberPresenter();
        FakeView view = new FakeView();
        presenter.attachView(view);
        provider.addOrder(order("S-1", "A123"));
        provider.addOrder(order("S-2", "A45"));

        // Search "12" matches pickup number A123 but not A45, so only S-1 is left in the calling
        // list.
        presenter.search("12");
        assertEquals(1, view.calling.size());
        assertEquals("S-1", view.calling.get(0).getTradeNo());
    }

    @Test
    public void calledOrderStaysCallingWhileManualTakeIsOn() {
        // Taken before the call so the recorded call time can be checked against it.
        long before = TimeManager.getInstance().currentTimeMillis();
        CallOrderSetting setting = new CallOrderSetting();
        setting.setNeedMeal(true);
        // needMeal on means a called order waits in the calling list until it is taken.
        ConfigCacheManager.getInstance().saveCallOrderSetting(setting);
        CallNumberPresenter presenter = new CallNumberPresenter();
        FakeView view = new FakeView();
        presenter.attachView(view);
        provider.addOrder(order("C-1", "B7"));

        // 本地服务叫号后回来的订单，走 CfnOrderOperator 的叫号后处理
        CNOrder called = CfnOrderOperator.create().startCallVoice(order("C-1", "B7")).blockingFirst();
        // First call: the count goes from 0 to 1 and the time is stamped from TimeManager, so it
        // is at least before.
        assertEquals(1, called.getCallTimes());
        assertTrue(called.getLastCallTime() >= before);

        presenter.showCallingOrders();
        // Scans the whole list, because setUp clears only earlier orders and other orders may
        // still be present.
        boolean calling = false;
        for (CNOrder order : view.calling) {
            calling |= "C-1".equals(order.getTradeNo());
        }
        assertTrue(calling);
    }

    @Test
    public void onlyConfiguredOrderSourcesAreListed() {
        CallOrderSetting setting = new CallOrderSetting();
        // Only the Meituan call-order source is supported.
        setting.setSourceTypes(Collections.singletonList(CallOrderSourceTypeEnum.TYPE_MEITUAN.getCode()));
        ConfigCacheManager.getInstance().saveCallOrderSetting(setting);
        CallNumberPresenter presenter = new CallNumberPresenter();
        FakeView view = new FakeView();
        presenter.attachView(view);
        // Meituan and Meituan pre-book orders are listed (2), while the POS order is left out.
        provider.addOrder(order("M-1", "M1", KdsSourceTypeEnum.MEI_TUAN.getCode()));
        provider.addOrder(order("M-2", "M2", KdsSourceTypeEnum.MEI_TUAN_PRE_BOOK.getCode()));
        provider.addOrder(order("P-1", "P1", KdsSourceTypeEnum.POS.getCode()));

        presenter.showCallingOrders();
        assertEquals(2, view.calling.size());
        assertEquals("待叫号 2 单", view.callingCount);
        for (CNOrder order : view.calling) {
            assertTrue(order.getTradeNo().startsWith("M-"));
        }
    }

    @Test
    public void aCallTheLocalServerCannotAnswerShowsAToast() throws Exception {
        // 本地服务连不上（端口上没有服务）：叫号失败要提示
        ServerSocket closed = new ServerSocket(0);
        // The socket is closed right after reading its port, so nothing listens there and the call
        // cannot connect.
        final int port = closed.getLocalPort();
        closed.close();
        // lsApi is pointed at the unused port; this provider sends no extra headers.
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
        CallNumberPresenter presenter = new CallNumberPresenter();
        FakeView view = new FakeView();
        presenter.attachView(view);
        provider.addOrder(order("E-1", "E1"));

        // The call fails in the network layer, and the failure reaches the view as a toast.
        presenter.callNumber("E-1");
        // Polls for up to 10 s, idling the main looper every 20 ms, until a toast arrives.
        long end = System.currentTimeMillis() + 10000;
        while (view.toast == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(view.toast);
    }
}
