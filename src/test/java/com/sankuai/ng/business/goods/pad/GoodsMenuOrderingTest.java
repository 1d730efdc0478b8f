/*
 * 平板点餐页点菜：127.0.0.1 上的本地服务为大厅 A1 开台后，点餐页载入该桌的订单与菜单（分类、菜品来自本地服务的商品配置），页头是“A1（3人）”，
 * 含子分类的主分类“热菜”不单列；不带规格的“宫保鸡丁”卡片上直接是加减号。
 * A2 开台 3 位客人：点带规格的“可乐”弹出点菜浮层（经 ServiceLocator 取到的 PickGoodsServiceImpl），选“小杯”、做法
 * “加冰”、加一份加料“柠檬片”（浮层头部显示小杯的价格；已是起售数时再减给出“起售数为1”）后点“选好了”，加冰加柠檬的
 * 小杯可乐进购物车；再点一份宫保鸡丁，点购物车栏的下单进提单页下单：两道菜和可乐的加料落到本地服务的订单上（可乐带着加冰，
 * 单价是小杯的 4 元，小计 5 元），A2 显示已下单。
 * 沽清（job 30）：A4 上豉汁排骨点两份再减一份，收银的沽清页随后把它设为今日售罄（POST /api/v1/goods/sale-status/set），
 * 下单时本地服务整单拒绝，提单页弹出库存模块的沽清警告框，本地服务的订单上没有菜；应用再连上本地服务（读
 * /api/v1/goods/sale-plan/get-all-details）后 A5 的点餐页上豉汁排骨的卡片盖着售罄，没有加号可点。
 * A1 的购物车空着时点购物车，点餐页给出它自己的提示“购物车是空的，请先点菜”。
 * 存单：A3 点了宫保鸡丁后点页头的桌台名，校验框输入当天日期（MMdd），购物车经订单流转服务存到本地服务
 * （POST /api/v1/carts/dinner/save）后回到桌台页；本地服务上该单仍未下单、带着未下单的宫保鸡丁，再进 A3 的点餐页，购物车里是它。
 */
package com.sankuai.ng.business.goods.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.common.pad.verify.PadVerifyDialogFragment;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.shoppingcart.pad.confirm.OrderConfirmActivity;
import com.sankuai.ng.business.shoppingcart.pad.single.PickNormalGoodsDialog;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialog;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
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
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.component.home.pad.activity.MainActivity;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.deal.common.sdk.stock.StockManager;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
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
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GoodsMenuOrderingTest {

    /**
     * A class rule: one temporary folder serves every test and is deleted after the class.
     * startServer takes the server's and ShopInfoManager's folders from it.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A single server holds the orders of all tests, so each test opens its own table, A1 to A5,
     * to keep their orders apart.
     */
    private static AppOrderingServer server;

    /** 角色 7（服务员）有点菜与下单权限，员工 7 是服务员 */
    private static final String PERMISSIONS = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
            + "\"roles\":[{\"id\":7,\"name\":\"服务员\"}],"
            + "\"permissions\":[{\"id\":90010,\"name\":\"下单\",\"itemIds\":[210]},{\"id\":90022,\"name\":\"点菜\",\"itemIds\":[211]}],"
            + "\"items\":[{\"code\":210,\"name\":\"下单\"},{\"code\":211,\"name\":\"点菜\"}],"
            + "\"itemRoles\":{\"210\":[7],\"211\":[7]},"
            + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[7]}]}}}";

    @BeforeClass
    public static void startServer() throws Exception {
        // The server gets a fresh folder, so no saved orders exist before the first test.
        server = new AppOrderingServer(tmp.newFolder());
        String shop = "\"publishType\":2,\"wmSource\":1,\"minCount\":1,\"deltaAmount\":1";
        // Prices are in fen. Gongbao sku 11 costs 2800, and it has a single sku, so its card gets
        // a plus and minus directly.
        String gongbao = "{\"id\":110,\"name\":\"宫保鸡丁\",\"displayCategoryId\":91,\"unitName\":\"份\",\"status\":1,\"rank\":1," + shop + ",\"goodsSkuList\":[{\"id\":11,\"price\":2800}]}";
        // Cola has two skus, 22 large at 600 and 23 small at 400. "加冰" carries changePriceType 1
        // with changePrice 100; together with the small cup this gives the stored subtotal of 500.
        // Side group 8 offers lemon sku 55.
        String cola = "{\"id\":220,\"name\":\"可乐\",\"displayCategoryId\":91,\"unitName\":\"份\",\"status\":1,\"rank\":2," + shop
                + ",\"goodsSkuList\":[{\"id\":22,\"spec\":\"大杯\",\"price\":600},{\"id\":23,\"spec\":\"小杯\",\"price\":400}],"
                + "\"goodsMethodGroupList\":[{\"name\":\"冰量\",\"goodsMethodList\":[{\"id\":5,\"name\":\"去冰\"},"
                + "{\"id\":6,\"name\":\"加冰\",\"changePriceType\":1,\"changePrice\":100}]}],"
                + "\"goodsSideGroupList\":[{\"id\":8,\"sideGoodsSpuList\":[{\"id\":550,\"name\":\"柠檬片\",\"goodsSkuList\":[{\"id\":55,\"price\":100}]}]}]}";
        // Paigu's sku 72 is the one that setSoldOut and StockManager look up later.
        String paigu = "{\"id\":720,\"name\":\"豉汁排骨\",\"displayCategoryId\":91,\"unitName\":\"份\",\"status\":1,\"rank\":3," + shop + ",\"goodsSkuList\":[{\"id\":72,\"price\":3800}]}";
        // The lemon is also listed as a spu of its own with the same sku 55. It has no
        // displayCategoryId and is absent from category 91, so the menu lists only three dishes.
        String lemon = "{\"id\":550,\"name\":\"柠檬片\",\"unitName\":\"份\",\"status\":1,\"minCount\":1,\"deltaAmount\":1,\"goodsSkuList\":[{\"id\":55,\"price\":100}]}";
        // Category 3 has no dishes of its own, only child 91. The expected menu names therefore
        // begin with 川菜 and never show 热菜.
        server.saveConfig("goods", "{\"posGoodsSpuList\":[" + gongbao + "," + cola + "," + paigu + "," + lemon + "],\"posCategoryList\":["
                + "{\"id\":3,\"name\":\"热菜\",\"parentId\":0,\"rank\":1," + shop + "},"
                + "{\"id\":91,\"name\":\"川菜\",\"parentId\":3," + shop + ",\"posGoodsSpuList\":[" + gongbao + "," + cola + "," + paigu + "]}]}");
        // Called before start, like saveConfig.
        server.serveSalePlans();
        server.start();
        // Only A2 to A5 are added here. startAndOpen("A1") depends on the server already having
        // A1, and table() throws an AssertionError for any missing name.
        server.addTable(102L, "A2");
        server.addTable(103L, "A3");
        server.addTable(104L, "A4");
        server.addTable(105L, "A5");
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        // The port is read after start and copied into a final local for the anonymous provider
        // below.
        final int port = server.getPort();
        // Points the app's "lsApi" client at the local server, with fixed header values and
        // ls-skip-sign-check set to "1".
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
        // Stops the shared server only after every test has run.
        server.stop();
    }

    @After
    public void tearDown() {
        // Runs after each test: it clears the order held by the process-wide DealDataContext, so
        // the next test starts without the previous table's order.
        DealDataContext.getInstance().updateOrder(null);
    }

    /** 应用启动、同步配置（服务员 7 有点菜与下单权限），大厅的桌开台 3 位客人 */
    private static TableTO startAndOpen(String tableName) {
        // Each test reruns the full startup, so tests do not depend on the order they run in. The
        // sold-out test reruns it mid-test to reconnect.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        // Blocks until the waiter config sync against the local server has finished.
        ServiceLocator.getService(IConfigSyncServiceWaiter.class).initWaiterConfig("trace-1").toList().blockingGet();
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // Opens with 3 guests, which is the "（3人）" in the page header. The returned TableTO
        // carries the order id that tests use to query the server.
        return TableModelImpl.INSTANCE.openTable(new TableReq().setTable(table(tableName)).setCustomCount(3)
                .setVipCardId(-1).setApproverId(-1).setInterimAuthCode(-1).setDefaultCommission(true))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
    }

    /**
     * Fetches a fresh table list on every call, so the statuses it returns are current (A2's
     * status is read this way after ordering). An unknown name throws an AssertionError carrying
     * that name.
     */
    private static TableTO table(String name) {
        for (TableTO table : TableModelImpl.INSTANCE.getTablesOfTheArea("").timeout(30, TimeUnit.SECONDS)
                .blockingFirst().get(0).getTableTOList()) {
            if (name.equals(table.getName())) {
                return table;
            }
        }
        throw new AssertionError(name);
    }

    /** 从桌台进入点餐页，等菜单列出来；返回列出的分类名与菜名 */
    private static List<String> openMenu(TableTO table, GoodsMenuActivity[] opened) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsMenuActivity.class);
        intent.putExtra("tableTO", table);
        // The activity is handed back through opened[0], since the method already returns the list
        // of names.
        opened[0] = Robolectric.buildActivity(GoodsMenuActivity.class, intent).setup().visible().get();
        RecyclerView grid = opened[0].findViewById(R.id.content);
        List<String> names = new ArrayList<>();
        // Idles until the adapter has items, for up to 100 rounds, and treats a null list as
        // empty. Category rows add their category name. The footer row adds null, which is the
        // trailing null in the expected list.
        for (int i = 0; i < 100 && names.isEmpty(); i++) {
            idle();
            GoodsItemListAdapter adapter = (GoodsItemListAdapter) grid.getAdapter();
            for (GoodsItemVO item : adapter.getItems() == null ? new ArrayList<GoodsItemVO>() : adapter.getItems()) {
                names.add(item.isGoodsVO() ? item.getGoodsVO().getName() : item.getCategoryName());
            }
        }
        // Lays out the grid so that view holders exist at the positions the tests use: 1 gongbao,
        // 2 cola, 3 paigu.
        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        return names;
    }

    /** 点浮层里某一排选项中文字以 label 开头的一项 */
    private static void tap(ViewGroup options, String label) {
        // Clicks every option whose text starts with label, not just the first.
        // checkedPerformClick throws if the view is not clickable as shown.
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = options.getChildAt(i).findViewById(R.id.pop_flow_item);
            if (option.getText().toString().startsWith(label)) {
                shadowOf(options.getChildAt(i)).checkedPerformClick();
            }
        }
    }

    /** 点购物车栏的“下单”进提单页，再点提单页的下单；返回提单页 */
    static OrderConfirmActivity placeOrder(GoodsMenuActivity menu) throws Exception {
        // The click starts OrderConfirmActivity through an intent. Robolectric only records that
        // intent, so the test polls for it and builds the activity itself.
        shadowOf((View) menu.findViewById(R.id.go_check)).checkedPerformClick();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            idle();
            started = shadowOf(menu).getNextStartedActivity();
        }
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, started).setup().visible().get();
        idle();
        // Returns right after the click without waiting for the server. Callers poll the server or
        // the confirm page for the outcome.
        shadowOf((View) confirm.findViewById(R.id.btn_confirm)).checkedPerformClick();
        return confirm;
    }

    /**
     * Sleeps 100 ms so background calls can post their results, then runs the main looper's queue.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTablesMenuShowsTheServersDishesWithAPlusForADishWithoutSpec() throws Exception {
        TableTO table = startAndOpen("A1");
        GoodsMenuActivity[] opened = new GoodsMenuActivity[1];
        List<String> names = openMenu(table, opened);
        RecyclerView grid = opened[0].findViewById(R.id.content);
        // The order the page loaded must be the one openTable created for A1.
        assertEquals(table.getOrderId(), DealDataContext.getInstance().getCurrentOrderId());
        assertEquals("[川菜, 宫保鸡丁, 可乐, 豉汁排骨, null]", names.toString());
        // 从本地服务载入的订单仍带着开台进入时记下的桌台：页头是桌台名与人数
        assertEquals("A1（3人）", ((TextView) opened[0].findViewById(R.id.table_seat_name)).getText().toString());

        // Position 1 is gongbao, because position 0 is the 川菜 category row.
        NumberPeekLayout card = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dish_copy_picker);
        // 不带规格的菜在卡片上直接给加减号（不弹规格框）
        assertEquals(View.VISIBLE, card.getVisibility());
        // 购物车空着时点购物车，只给出点餐页自己的提示
        shadowOf((View) opened[0].findViewById(R.id.pad_dish_cart_default_container)).checkedPerformClick();
        assertEquals("购物车是空的，请先点菜", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDishWithASpecIsPickedInTheSpecDialogAndTheOrderLandsOnTheLocalServer() throws Exception {
        TableTO table = startAndOpen("A2");
        GoodsMenuActivity[] opened = new GoodsMenuActivity[1];
        openMenu(table, opened);
        RecyclerView grid = opened[0].findViewById(R.id.content);

        // 点可乐的卡片：弹出点菜浮层，选小杯、加冰，加一份柠檬片
        shadowOf(grid.findViewHolderForAdapterPosition(2).itemView).checkedPerformClick();
        idle();
        // The newly shown dialog is taken as the last fragment of the manager.
        PickNormalGoodsDialog dialog = (PickNormalGoodsDialog) opened[0].getSupportFragmentManager().getFragments().get(
                opened[0].getSupportFragmentManager().getFragments().size() - 1);
        tap(dialog.getView().findViewById(R.id.dish_multi_spec_flowlayout), "小杯");
        tap(dialog.getView().findViewById(R.id.dish_attr_flowlayout), "加冰");
        ViewGroup sides = dialog.getView().findViewById(R.id.ll_dish_side);
        // Finds the side row whose name starts with 柠檬片 and presses its plus once.
        for (int i = 0; i < sides.getChildCount(); i++) {
            TextView name = sides.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && name.getText().toString().startsWith("柠檬片")) {
                shadowOf(((NumberPeekLayout) sides.getChildAt(i).findViewById(R.id.number_peek)).getPlusView()).checkedPerformClick();
            }
        }
        // 浮层头部按所选规格（小杯）与做法显示价格，底部是“选好了”
        idle();
        TextView price = dialog.getView().findViewById(R.id.dish_spu_price);
        // The price text is passed as the failure message. "¥4" comes from the small cup's 400.
        assertTrue(price.getText().toString(), price.getText().toString().startsWith("¥4"));
        assertEquals("选好了", ((TextView) dialog.getView().findViewById(R.id.tv_confirm)).getText().toString());
        // 已是起售数（1 份）时再减，浮层给出它自己的提示，份数不变
        shadowOf(((NumberPeekLayout) dialog.getView().findViewById(R.id.nw_dish_spu_number_peek)).getReduceView()).checkedPerformClick();
        assertEquals("起售数为1", ShadowToast.getTextOfLatestToast());
        // Confirming adds the cola to the cart. The loop polls until a goods with spu 220 shows
        // up.
        shadowOf((View) dialog.getView().findViewById(R.id.confirm_layout)).checkedPerformClick();
        IGoods cola = null;
        for (int i = 0; i < 100 && cola == null; i++) {
            idle();
            for (IGoods goods : DealOperations.getGoodsOperation().getGoods()) {
                cola = goods.getSpuId() == 220L ? goods : cola;
            }
        }
        assertEquals(23L, cola.getSkuId());
        assertEquals("小杯", cola.getSpecs());
        // In the cart both the price and the total of the small cola are 400. Only the stored
        // order below shows 500.
        assertEquals(400L, cola.getPrice());
        assertEquals(400L, cola.getTotalPrice());
        assertEquals("加冰", cola.getCookMethods().get(0).getValue());
        assertEquals(55L, cola.getSideGoodsList().get(0).getSkuId());

        // 宫保鸡丁卡片上的加号
        NumberPeekLayout plus = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dish_copy_picker);
        shadowOf(plus.getPlusView()).checkedPerformClick();
        // Waits until the cart holds two goods: the cola and the gongbao.
        for (int i = 0; i < 100 && DealOperations.getGoodsOperation().getGoodsSize() < 2; i++) {
            idle();
        }

        placeOrder(opened[0]);
        // Polls the server until the order's status is ORDERED, because placeOrder returns right
        // after its click.
        OrderDO stored = server.getOrderDao().query(table.getOrderId());
        for (int i = 0; i < 100 && stored.getBase().getStatus() != OrderStatusEnum.ORDERED.getStatus(); i++) {
            idle();
            stored = server.getOrderDao().query(table.getOrderId());
        }
        assertEquals(OrderStatusEnum.ORDERED.getStatus(), stored.getBase().getStatus());
        List<Long> skuIds = new ArrayList<>();
        for (OrderGoodsDO goods : stored.getGoods()) {
            skuIds.add(goods.getSkuId());
            if (goods.getSkuId() == 23L) {
                // 选的小杯：单价是小杯的价，小计再加上加冰的 1 元
                assertEquals(400L, (long) goods.getPrice());
                // 400 for the small cup plus 100 for the ice gives a subtotal of 500.
                assertEquals(500L, (long) goods.getTotalPrice());
            }
        }
        Collections.sort(skuIds);
        // 11 gongbao, 23 small cola, and 55, the lemon side stored as a goods row of its own. The
        // large cup 22 must be absent.
        assertEquals("[11, 23, 55]", skuIds.toString());
        assertTrue(String.valueOf(stored.getGoods()), String.valueOf(stored.getGoods()).contains("加冰"));
        // A fresh lookup through table() reads A2's status after ordering.
        assertEquals(TableShowStatus.ORDER, table("A2").getStatus());
    }

    @Test
    public void aTapOnTheTableNameSavesTheCartOnTheLocalServerAndTheTableBringsItBack() throws Exception {
        TableTO table = startAndOpen("A3");
        GoodsMenuActivity[] opened = new GoodsMenuActivity[1];
        openMenu(table, opened);
        RecyclerView grid = opened[0].findViewById(R.id.content);
        // Presses the plus on the gongbao card at position 1, then waits until the cart holds it.
        shadowOf(((NumberPeekLayout) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.dish_copy_picker))
                .getPlusView()).checkedPerformClick();
        for (int i = 0; i < 100 && DealOperations.getGoodsOperation().getGoodsSize() < 1; i++) {
            idle();
        }
        // Tapping the table name opens the verify dialog, which is then found by its tag.
        shadowOf((View) opened[0].findViewById(R.id.table_seat_name)).checkedPerformClick();
        PadVerifyDialogFragment verify = (PadVerifyDialogFragment) opened[0].getSupportFragmentManager()
                .findFragmentByTag("PadVerifyDialogFragment");
        // Types today's date in the default locale as MMdd, four digits entered one at a time.
        for (char digit : new SimpleDateFormat("MMdd", Locale.getDefault()).format(new Date()).toCharArray()) {
            verify.onDigitInput(String.valueOf(digit));
        }
        // Committing saves the cart, and the page then starts MainActivity. The loop polls for
        // that intent.
        verify.onCommit();
        Intent back = null;
        for (int i = 0; i < 100 && back == null; i++) {
            idle();
            back = shadowOf(opened[0]).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        OrderDO stored = server.getOrderDao().query(table.getOrderId());
        // CREATED means the order was saved but not placed. Its only goods row has status TEMP.
        assertEquals(OrderStatusEnum.CREATED.getStatus(), stored.getBase().getStatus());
        assertEquals(1, stored.getGoods().size());
        assertEquals(GoodsStatusEnum.TEMP.getType(), stored.getGoods().get(0).getStatus());

        // Clears the in-memory order, so reopening A3 must bring the cart back from the server.
        DealDataContext.getInstance().updateOrder(null);
        openMenu(table("A3"), opened);
        for (int i = 0; i < 100 && DealOperations.getGoodsOperation().getGoodsSize() < 1; i++) {
            idle();
        }
        assertEquals("宫保鸡丁", DealOperations.getGoodsOperation().getGoods().get(0).getName());
    }

    @Test
    public void aDishSoldOutOnTheLocalServerIsRefusedWithTheStockWarningAndShownSoldOut() throws Exception {
        TableTO table = startAndOpen("A4");
        GoodsMenuActivity[] opened = new GoodsMenuActivity[1];
        openMenu(table, opened);
        // Position 3 is paigu, so this is its card's plus-and-minus control.
        NumberPeekLayout paigu = opened[0].<RecyclerView>findViewById(R.id.content).findViewHolderForAdapterPosition(3)
                .itemView.findViewById(R.id.dish_copy_picker);
        // Each step waits for its effect before the next: the first plus until the cart has one
        // goods, the second until the card shows 2, the minus until the count is back to 1.
        shadowOf(paigu.getPlusView()).checkedPerformClick();
        for (int i = 0; i < 100 && DealOperations.getGoodsOperation().getGoodsSize() < 1; i++) {
            idle();
        }
        shadowOf(paigu.getPlusView()).checkedPerformClick();
        for (int i = 0; i < 100 && paigu.getCount() < 2; i++) {
            idle();
        }
        // 卡片上的减号减去一份
        shadowOf(paigu.getReduceView()).checkedPerformClick();
        for (int i = 0; i < 100 && DealOperations.getGoodsOperation().getGoods().get(0).getCount() != 1; i++) {
            idle();
        }
        assertEquals(1, DealOperations.getGoodsOperation().getGoods().get(0).getCount());

        // 点菜后收银把豉汁排骨设为今日售罄：下单被本地服务整单拒绝，提单页弹出沽清警告框
        server.setSoldOut(72L);
        OrderConfirmActivity confirm = placeOrder(opened[0]);
        Object warning = null;
        for (int i = 0; i < 100 && warning == null; i++) {
            idle();
            // Polls the confirm page for the fragment tagged "StockCheckWarningDialog".
            warning = confirm.getSupportFragmentManager().findFragmentByTag("StockCheckWarningDialog");
        }
        assertTrue(String.valueOf(warning), warning instanceof WarningDialog);
        // 本地服务的校验结果不原样提示出来
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("saleStatus"));
        // The refused order left no goods on the server.
        assertEquals(0, server.getOrderDao().query(table.getOrderId()).getGoods().size());

        // 应用再连上本地服务，读到豉汁排骨售罄：卡片盖着售罄，加号不在
        TableTO other = startAndOpen("A5");
        for (int i = 0; i < 100 && StockManager.getInstance().getSkuStockInfo(72L) == null; i++) {
            idle();
        }
        openMenu(other, opened);
        // Position 3 is still paigu on A5's freshly opened menu.
        View card = opened[0].<RecyclerView>findViewById(R.id.content).findViewHolderForAdapterPosition(3).itemView;
        assertEquals(View.VISIBLE, card.findViewById(R.id.dish_shadow).getVisibility());
        assertEquals("已售罄", ((TextView) card.findViewById(R.id.dish_sale_tag)).getText().toString());
        // checkedPerformClick throws a RuntimeException whose message contains "not visible" when
        // the plus is hidden. fail throws an AssertionError, which is not a RuntimeException, so a
        // click that succeeded would still fail the test.
        try {
            shadowOf(((NumberPeekLayout) card.findViewById(R.id.dish_copy_picker)).getPlusView()).checkedPerformClick();
            fail("售罄的菜不能加");
        } catch (RuntimeException hidden) {
            assertTrue(hidden.getMessage(), hidden.getMessage().contains("not visible"));
        }
    }
}
