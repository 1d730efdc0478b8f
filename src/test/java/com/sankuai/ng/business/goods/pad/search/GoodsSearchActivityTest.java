/*
 * 平板搜菜（job 25）：应用从 127.0.0.1 上的本地服务同步商品配置（宫保鸡丁、水煮鱼、可乐）后，从点餐页的搜索框打开搜索页，
 * 在搜索框输入“鱼”，搜索页的菜品列表只列出水煮鱼；改成“可”，只列出可乐。
 */
package com.sankuai.ng.business.goods.pad.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.pad.GoodsMenuActivity;
import com.sankuai.ng.business.goods.pad.GoodsMenuAdapter;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.service.AppOrderingServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * A single test syncs three dishes from a local server, opens the search page from the menu page's
 * search box and checks which dishes are listed after each keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsSearchActivityTest {

    /**
     * Supplies fresh folders for the server's storage and for ShopInfoManager.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static AppOrderingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppOrderingServer(tmp.newFolder());
        // These fields are appended to every dish and category below.
        String shop = "\"publishType\":2,\"wmSource\":1";
        String gongbao = "{\"id\":110,\"name\":\"宫保鸡丁\",\"displayCategoryId\":91,\"unitName\":\"份\",\"status\":1,\"rank\":1," + shop + ",\"goodsSkuList\":[{\"id\":11,\"price\":2800}]}";
        String fish = "{\"id\":120,\"name\":\"水煮鱼\",\"displayCategoryId\":91,\"unitName\":\"份\",\"status\":1,\"rank\":2," + shop + ",\"goodsSkuList\":[{\"id\":12,\"price\":5800}]}";
        String cola = "{\"id\":220,\"name\":\"可乐\",\"displayCategoryId\":9,\"unitName\":\"份\",\"status\":1," + shop + ",\"goodsSkuList\":[{\"id\":22,\"price\":600}]}";
        // Category 9 holds cola. Category 3 is top-level and holds no dishes, and 91 is its child
        // (parentId 3) holding both hot dishes, so the fish sits one level below a top-level
        // category.
        server.saveConfig("goods", "{\"posGoodsSpuList\":[" + gongbao + "," + fish + "," + cola + "],"
                + "\"posCategoryList\":["
                + "{\"id\":9,\"name\":\"饮品\",\"parentId\":0,\"rank\":2," + shop + ",\"posGoodsSpuList\":[" + cola + "]},"
                + "{\"id\":3,\"name\":\"热菜\",\"parentId\":0,\"rank\":1," + shop + "},"
                + "{\"id\":91,\"name\":\"川菜\",\"parentId\":3," + shop + ",\"posGoodsSpuList\":[" + gongbao + "," + fish + "]}]}");
        // The config is saved before start() so the sync inside the test finds it.
        server.start();
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        final int port = server.getPort();
        // Points the "lsApi" client at the local server on the port it was given.
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("a", "7");
                headers.put("d", "3");
                headers.put("dt", "32");
                headers.put("ls-skip-sign-check", "1");
                return headers;
            }
        }));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @After
    public void tearDown() {
        // Clears the DINNER order the test sets, so no order is left behind.
        DealDataContext.getInstance().updateOrder(null);
    }

    /**
     * Polls up to 100 times, 100 ms apart, running main-looper tasks each time. On timeout it
     * returns quietly, leaving the assertEquals that follows to report the failure.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** 搜索页列表里的菜名（列表末尾另有一个占位行） */
    private static String dishes(RecyclerView list) {
        // Each name gets a trailing space, so one match yields "水煮鱼 ". Items without a goods VO,
        // such as the trailing placeholder row, are skipped, and a null item list gives "".
        StringBuilder names = new StringBuilder();
        List<GoodsItemVO> items = ((GoodsMenuAdapter) list.getAdapter()).getItems();
        if (items != null) {
            for (GoodsItemVO item : items) {
                if (item.getGoodsVO() != null) {
                    names.append(item.getGoodsVO().getName()).append(' ');
                }
            }
        }
        return names.toString();
    }

    @Test
    public void aKeywordTypedInTheSearchBoxListsTheMatchingDish() throws Exception {
        // The same app setup as WeightEntryOrderingTest.synced without the permission config, done
        // inline because this class has only one test.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        ServiceLocator.getService(IConfigSyncServiceWaiter.class).initWaiterConfig("trace-1").toList().blockingGet();
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // The menu page works on the current deal order, here a new DINNER order created locally.
        DealDataContext.getInstance().updateOrder(new Order(OrderBusinessTypeEnum.DINNER));

        // The table is built by hand with an order id and is never opened on the server.
        TableTO table = new TableTO();
        table.setId(12L);
        table.setName("A1");
        table.setCustomCount(3);
        table.setOrderId("order-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsMenuActivity.class);
        intent.putExtra("tableTO", table);
        GoodsMenuActivity menu = Robolectric.buildActivity(GoodsMenuActivity.class, intent).setup().get();
        ActivityUtils.setTopActivity(menu);
        // Robolectric records a started activity instead of launching it, so the search page is
        // built from the intent captured from the menu's shadow.
        menu.findViewById(R.id.pad_dish_search_edit).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class, started).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_goods_menu);

        ((EditText) search.findViewById(R.id.et_search)).setText("鱼");
        await(() -> "水煮鱼 ".equals(dishes(list)));
        assertEquals("水煮鱼 ", dishes(list));

        ((EditText) search.findViewById(R.id.et_search)).setText("可");
        await(() -> "可乐 ".equals(dishes(list)));
        assertEquals("可乐 ", dishes(list));
    }
}
