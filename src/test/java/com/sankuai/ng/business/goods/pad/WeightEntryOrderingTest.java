/*
 * 称重菜输入重量：127.0.0.1 上的本地服务为大厅 A1 开台后，点称重的“鲈鱼”卡片弹出点菜浮层，点重量一栏弹出输入重量的键盘，
 * 输入 1.5 确认（经优惠模块 IDiscountModuleService 判断这道菜不在优惠里、按起售数校验）后点“选好了”，
 * 1.5 斤的鲈鱼进购物车，小计 75 元；打开购物车点鲈鱼的重量改成 2 斤（购物车的重量键盘同样经优惠模块校验，ShoppingCartCore.updateWeight
 * 改重量、小计 100 元）后点购物车栏的下单进提单页下单，本地服务的订单上鲈鱼重 2、单价 50 元、小计 100 元。
 * A2 上输入低于起售数的 0.5：鲈鱼不在优惠里，浮层按起售数拒绝（“起售数为1”），键盘留着并改成 1。
 */
package com.sankuai.ng.business.goods.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.shoppingcart.pad.cart.ShoppingCartFragment;
import com.sankuai.ng.business.shoppingcart.pad.single.PickNormalGoodsDialog;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeConfig;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.common.widget.mobile.dialog.WeightNumberInputDialog;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.service.AppOrderingServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Each test drives the pad UI under Robolectric against one local ordering server started for the
 * whole class. The server, the registered API client and the synced config are shared by both
 * tests, while the current order is cleared after each one.
 */
@RunWith(RobolectricTestRunner.class)
public class WeightEntryOrderingTest {

    /**
     * Supplies fresh folders for the server's storage and for ShopInfoManager, and JUnit deletes
     * them once the class has finished.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Started in startServer before any test and stopped in stopServer. The tests read stored
     * orders through getOrderDao and add tables through addTable.
     */
    private static AppOrderingServer server;

    /** 角色 7（服务员）有点菜与下单权限，员工 7 是服务员 */
    private static final String PERMISSIONS = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
            + "\"roles\":[{\"id\":7,\"name\":\"服务员\"}],"
            + "\"permissions\":[{\"id\":90010,\"name\":\"下单\",\"itemIds\":[210]},{\"id\":90022,\"name\":\"点菜\",\"itemIds\":[211]}],"
            + "\"items\":[{\"code\":210,\"name\":\"下单\"},{\"code\":211,\"name\":\"点菜\"}],"
            + "\"itemRoles\":{\"210\":[7],\"211\":[7]},"
            + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[7]}]}}}";

    /**
     * The goods config is saved before start() so the server already holds it when synced() pulls
     * config. The API client is registered after start() because the port is only known then.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppOrderingServer(tmp.newFolder());
        // minCount 1 is the limit the second test hits: 0.5 is refused with the toast naming 1.
        // These fields go on both the dish and its category.
        String shop = "\"publishType\":2,\"wmSource\":1,\"minCount\":1,\"deltaAmount\":1";
        // Price 5000 is in hundredths per 斤, so 1.5 斤 gives 1.5 × 5000 = 7500 and 2 斤 gives 10000,
        // the totals asserted below.
        String fish = "{\"id\":140,\"name\":\"鲈鱼\",\"type\":3,\"displayCategoryId\":91,\"unitName\":\"斤\",\"status\":1,\"rank\":1,"
                + shop + ",\"goodsSkuList\":[{\"id\":14,\"price\":5000}]}";
        // The dish appears both in the top-level list and inside category 91, whose id matches its
        // displayCategoryId.
        server.saveConfig("goods", "{\"posGoodsSpuList\":[" + fish + "],\"posCategoryList\":["
                + "{\"id\":91,\"name\":\"河鲜\",\"parentId\":0,\"rank\":1," + shop + ",\"posGoodsSpuList\":[" + fish + "]}]}");
        server.start();
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        final int port = server.getPort();
        // Points the "lsApi" client at the local server; the port is copied into a final local so
        // the anonymous provider can read it.
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                // A new map is built on every call, so a caller that changes it does not affect
                // later requests.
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

    /**
     * Sleeps 100 ms so work on other threads can progress, then runs every task queued on the
     * paused main looper. Each polling loop below calls this once per try, so 100 tries wait at
     * least ten seconds.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls the current deal's goods for up to 100 tries until one with SPU 140, the fish in the
     * saved config, appears. It returns null if none ever appears, and if several match, the last
     * one wins.
     */
    private static IGoods fish() throws InterruptedException {
        IGoods fish = null;
        for (int i = 0; i < 100 && fish == null; i++) {
            idle();
            for (IGoods goods : DealOperations.getGoodsOperation().getGoods()) {
                fish = goods.getSpuId() == 140L ? goods : fish;
            }
        }
        return fish;
    }

    /**
     * Finds the named table in the first area returned for an empty area filter and opens it for 2
     * guests, blocking up to 30 seconds per call. The last name match wins, and if no name
     * matches, null is passed to openTable.
     */
    private static TableTO open(String tableName) {
        TableTO table = null;
        for (TableTO t : TableModelImpl.INSTANCE.getTablesOfTheArea("").timeout(30, TimeUnit.SECONDS)
                .blockingFirst().get(0).getTableTOList()) {
            table = tableName.equals(t.getName()) ? t : table;
        }
        return TableModelImpl.INSTANCE.openTable(new TableReq().setTable(table).setCustomCount(2)
                .setVipCardId(-1).setApproverId(-1).setInterimAuthCode(-1).setDefaultCommission(true))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
    }

    /** 应用启动、同步配置，开台进点餐页，点鲈鱼的卡片、点重量一栏，返回弹出的重量键盘（点菜浮层在 dialogs[0]） */
    private static WeightNumberInputDialog weightKeyboard(TableTO table, GoodsMenuActivity[] activities, PickNormalGoodsDialog[] dialogs)
            throws Exception {
        // The table travels as the "tableTO" extra, the same key PadWelcomeActivityTest expects
        // the menu page to receive.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsMenuActivity.class);
        intent.putExtra("tableTO", table);
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so views can be clicked and laid out.
        GoodsMenuActivity activity = Robolectric.buildActivity(GoodsMenuActivity.class, intent).setup().visible().get();
        activities[0] = activity;
        RecyclerView grid = activity.findViewById(R.id.content);
        // Stays -1 until the adapter lists a goods item named 鲈鱼; the menu loads asynchronously,
        // so the loop polls up to 100 times.
        int fishPosition = -1;
        for (int i = 0; i < 100 && fishPosition < 0; i++) {
            idle();
            List<GoodsItemVO> items = ((GoodsItemListAdapter) grid.getAdapter()).getItems();
            for (int p = 0; items != null && p < items.size(); p++) {
                fishPosition = items.get(p).isGoodsVO() && "鲈鱼".equals(items.get(p).getGoodsVO().getName()) ? p : fishPosition;
            }
        }
        // A RecyclerView only creates view holders during layout, so it is measured and laid out
        // at 1000×1000 before findViewHolderForAdapterPosition can return the fish card.
        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        // checkedPerformClick fails the test if the view is not shown or not enabled, instead of
        // clicking silently.
        shadowOf(grid.findViewHolderForAdapterPosition(fishPosition).itemView).checkedPerformClick();
        idle();
        // The pick dialog is taken to be the last fragment in the activity's manager after the
        // card click.
        PickNormalGoodsDialog dialog = (PickNormalGoodsDialog) activity.getSupportFragmentManager().getFragments().get(
                activity.getSupportFragmentManager().getFragments().size() - 1);
        dialogs[0] = dialog;
        // The weight row opens the keyboard as a child fragment of the pick dialog, which is then
        // found by its tag.
        shadowOf((View) dialog.getView().findViewById(R.id.nw_ll_weight_number)).checkedPerformClick();
        idle();
        return (WeightNumberInputDialog) dialog.getChildFragmentManager().findFragmentByTag("WeightInputDialog");
    }

    /**
     * Each key is found by a view tag equal to its label, so "1", ".", "5" enters 1.5. Commit is
     * always pressed last, and that triggers the checks the tests assert.
     */
    private static void type(WeightNumberInputDialog keyboard, String... keys) {
        for (String key : keys) {
            shadowOf((View) keyboard.getView().findViewWithTag(key)).checkedPerformClick();
        }
        shadowOf((View) keyboard.getView().findViewById(R.id.commit)).checkedPerformClick();
    }

    /**
     * Runs before each test. The config sync comes after the context, preference and time setup
     * above it and blocks until the app has pulled its config from the local server.
     */
    @Before
    public void synced() {
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        ServiceLocator.getService(IConfigSyncServiceWaiter.class).initWaiterConfig("trace-1").toList().blockingGet();
        // Account 7, set on the next line, matches the bizAcctId in PERMISSIONS.
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
    }

    @After
    public void tearDown() {
        // Clears the current order so a later test does not start with this test's cart.
        DealDataContext.getInstance().updateOrder(null);
    }

    @Test
    public void aWeightEnteredInThePickDialogIsOrderedOnTheLocalServerAndTheCartChangesIt() throws Exception {
        // A1 must already be among the server's tables; A2 is added by the other test itself.
        TableTO table = open("A1");
        GoodsMenuActivity[] activities = new GoodsMenuActivity[1];
        PickNormalGoodsDialog[] dialogs = new PickNormalGoodsDialog[1];
        // 点鲈鱼的卡片弹出点菜浮层，点重量一栏弹出重量键盘，输入 1.5 确认
        type(weightKeyboard(table, activities, dialogs), "1", ".", "5");
        idle();
        // Confirming the pick dialog puts the fish in the cart, and fish() then polls until it
        // shows up.
        shadowOf((View) dialogs[0].getView().findViewById(R.id.confirm_layout)).checkedPerformClick();
        GoodsMenuActivity activity = activities[0];
        IGoods fish = fish();
        // 14 is the SKU from the saved config, and 7500 = 1.5 × 5000.
        assertEquals(14L, fish.getSkuId());
        assertEquals(1.5, fish.getWeight(), 0.0001);
        assertEquals(7500L, fish.getTotalPrice());

        // 打开购物车，点鲈鱼一行的重量，输入 2 确认
        for (int i = 0; i < 100 && !activity.findViewById(R.id.go_shopping).isShown(); i++) {
            idle();
        }
        shadowOf((View) activity.findViewById(R.id.go_shopping)).checkedPerformClick();
        idle();
        ShoppingCartFragment cartPanel = null;
        // Keeps the last ShoppingCartFragment found among the activity's fragments.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            cartPanel = fragment instanceof ShoppingCartFragment ? (ShoppingCartFragment) fragment : cartPanel;
        }
        RecyclerView rows = cartPanel.getView().findViewById(R.id.cart_rv);
        // The cart list is laid out so its row views exist as children before they are scanned.
        rows.measure(1000, 1000);
        rows.layout(0, 0, 1000, 1000);
        View weightRow = null;
        // Only rows with a visible weight input qualify, and the last such row wins; the fish is
        // the only goods in the cart.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View input = rows.getChildAt(i).findViewById(R.id.cart_item_input_layout);
            weightRow = input != null && input.getVisibility() == View.VISIBLE ? input : weightRow;
        }
        shadowOf(weightRow).checkedPerformClick();
        idle();
        // The cart's keyboard is tagged with the class's simple name, unlike the
        // "WeightInputDialog" tag used inside the pick dialog.
        WeightNumberInputDialog cartWeight = (WeightNumberInputDialog) cartPanel.getChildFragmentManager()
                .findFragmentByTag(WeightNumberInputDialog.class.getSimpleName());
        type(cartWeight, "2");
        // The new weight reaches the deal asynchronously, so this polls with an exact match on
        // 2.0; the asserts that follow use a tolerance.
        for (int i = 0; i < 100 && fish().getWeight() != 2.0; i++) {
            idle();
        }
        assertEquals(2.0, fish().getWeight(), 0.0001);
        assertEquals(10000L, fish().getTotalPrice());

        // Reuses the submit flow from GoodsMenuOrderingTest to go from the cart to the order page
        // and place the order.
        GoodsMenuOrderingTest.placeOrder(activity);
        // Reads the goods the server stored under this table's order id, polling again while the
        // list is still empty.
        List<OrderGoodsDO> stored = server.getOrderDao().query(table.getOrderId()).getGoods();
        for (int i = 0; i < 100 && stored.isEmpty(); i++) {
            idle();
            stored = server.getOrderDao().query(table.getOrderId()).getGoods();
        }
        assertEquals(1, stored.size());
        assertEquals(Long.valueOf(14L), stored.get(0).getSkuId());
        assertEquals(2.0, stored.get(0).getWeight(), 0.0001);
        // The stored price stays 5000 per 斤, and the total is 2 × 5000 = 10000, matching the
        // changed cart.
        assertEquals(5000L, (long) stored.get(0).getPrice());
        assertEquals(10000L, (long) stored.get(0).getTotalPrice());
    }

    @Test
    public void aWeightBelowTheMinimumIsRefusedAndTheMinimumOffered() throws Exception {
        // Adds table A2 with id 102 so this test works on a table other than A1.
        server.addTable(102L, "A2");
        WeightNumberInputDialog keyboard = weightKeyboard(open("A2"), new GoodsMenuActivity[1], new PickNormalGoodsDialog[1]);
        // 鲈鱼不在优惠里（优惠模块答否），0.5 低于起售数 1：键盘给出提示、留着并改成 1
        type(keyboard, "0", ".", "5");
        assertEquals("起售数为1", ShadowToast.getTextOfLatestToast());
        // The refused commit leaves the keyboard added and replaces its value with the minimum,
        // 1.0.
        assertTrue(keyboard.isAdded());
        assertEquals(1.0, keyboard.getValue(), 0.0001);
    }
}
