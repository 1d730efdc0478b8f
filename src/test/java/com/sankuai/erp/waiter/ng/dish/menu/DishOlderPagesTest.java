/*
 * 老一代点菜页（DishMvpActivity，订单页“加菜”打开）再打开的三张页，都从页面自己造的 intent 打开：
 * 底栏的购物车按钮打开购物车页 DishCartActivity，列出本地服务（127.0.0.1）上这张单新点的菜；标题栏的搜索打开
 * DishSearchActivity，输入菜名搜出菜单上的菜；设置页的“点菜设置”一行打开 DishSettingActivity，列出点菜的设置项。
 * 购物车页下单（沽清查询失败时“继续下单”）后，新点的菜下到本地服务的这张单上。
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.config.ConfigLoader;
import com.sankuai.erp.waiter.ng.dish.setting.DishSettingActivity;
import com.sankuai.erp.waiter.ng.navigate.setting.SettingActivity;
import com.sankuai.erp.waiter.ng.order.OrderActivity;
import com.sankuai.erp.waiter.ng.tech.net.provider.LocalNetProvider;
import com.sankuai.ng.common.network.LazyRetrofitService;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosAllGoodsV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsCateV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.service.AppOrderingServer;

import butterknife.internal.DebouncingOnClickListener;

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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Tests run under Robolectric, so activities, views and the main looper are simulated on the JVM,
 * while the local ordering server listens on a real loopback port. Results arrive asynchronously,
 * so the tests wait by sleeping and then idling the main looper, up to a fixed number of rounds.
 */
@RunWith(RobolectricTestRunner.class)
public class DishOlderPagesTest {

    /**
     * The folder is a class rule, so it lasts from before startServer until after stopServer, and
     * the server's data directory stays in place for every test in the class.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * All tests share one server. It holds the menu config and every order the tests open, and no
     * test resets it, so each test works on its own table or order.
     */
    private static AppOrderingServer server;

    /** openDishPage 在本地服务上开的单 */
    private static String orderId;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppOrderingServer(tmp.newFolder());
        // 本地服务存着从云端同步来的菜单；载入页拉配置的一步（ConfigLoader.fetchConfig）把它载入 ConfigCenter2
        server.saveConfig("goods", new Gson().toJson(menu()));
        server.start();
        // The port goes into a final local so that the anonymous provider below can capture it.
        final int port = server.getPort();
        // 本地服务在 127.0.0.1（代码的设置），端口是测试服务的
        NetworkManager.registerFactory("lsNgApi", new LazyRetrofitService(new LocalNetProvider("127.0.0.1") {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Before
    public void clicksEnabledAgain() throws Exception {
        // 点菜页没排上窗口（见 openDishPage）：ButterKnife 防连点在它上面点过一次后，复位点击开关的 post 排在那页的视图上，
        // 永远不跑；这里替它复位
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void theCartButtonOpensTheCartListingTheNewDish() throws Exception {
        DishMvpActivity page = openDishPage(101L, "A1");
        // Tapping plus on the first laid-out dish row adds one portion, and this is what enables
        // the cart button checked below. The idle lets the posted updates run before the check.
        page.mContentLayout.findViewById(R.id.plus).performClick();
        idle();
        assertTrue(page.mGoCart.isEnabled());

        page.findViewById(R.id.dish_cart_btn).performClick();
        // The cart page is started for a result, so its intent comes from
        // getNextStartedActivityForResult. Plain getNextStartedActivity would not return it, and
        // null here means nothing was started.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertNotNull(started);
        // Resolving through the package manager checks that the manifest declares a page for this
        // intent, not just that the intent names a class.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started.intent, 0);
        assertEquals(DishCartActivity.class.getName(), info.activityInfo.name);
        // The cart is built from the dish page's own intent, so it receives the extras that page
        // put in. If it could not read them, it would be finishing, which is checked next.
        DishCartActivity cart = Robolectric.buildActivity(DishCartActivity.class, started.intent).setup().get();
        idle();
        assertFalse(cart.isFinishing());
        // The cart page is laid out by hand before reading, because its list creates no rows until
        // a layout pass.
        List<String> shown = laidOut(cart.mRecyclerView);
        assertTrue(shown.toString(), shown.contains("宫保鸡丁"));
        // 表头：单上已点的一份加新点的一份
        assertEquals("合计 ¥56", cart.mPrice.getText().toString());
        assertEquals("共2份", cart.mDishMsg.getText().toString());

        // 下单先查沽清（lsApi 的 /api/v1/goods/sale-plan/list，测试的本地服务没挂这条路径）：查询失败，页面照它的样子提示，
        // 点“继续下单”，新点的一份下到本地服务的这张单上
        clicksEnabledAgain();
        cart.findViewById(R.id.cart_do_order).performClick();
        Dialog retry = ShadowDialog.getLatestDialog();
        // Polls for up to 100 rounds of 100 ms until the latest dialog contains a view reading
        // "继续下单". The failing stock query reports back asynchronously, so the dialog does not
        // appear at once.
        for (int i = 0; i < 100 && (retry == null || withText(retry.getWindow().getDecorView(), "继续下单") == null); i++) {
            Thread.sleep(100);
            idle();
            retry = ShadowDialog.getLatestDialog();
        }
        // If the dialog never showed up in time, this line throws, and the test fails here.
        withText(retry.getWindow().getDecorView(), "继续下单").performClick();
        // Each poll recounts from zero. It sums only goods whose status is ORDER and stops once
        // the total reaches 2: the portion orderAt placed plus the one just added.
        int ordered = 0;
        for (int i = 0; i < 100 && ordered < 2; i++) {
            Thread.sleep(100);
            idle();
            ordered = 0;
            for (OrderGoodsDO goods : server.getOrderDao().query(orderId).getGoods()) {
                ordered += GoodsStatusEnum.ORDER.getType().equals(goods.getStatus()) ? goods.getCount().intValue() : 0;
            }
        }
        assertEquals(2, ordered);
    }

    @Test
    public void theTitleSearchOpensTheSearchPageWhichFindsTheDishByName() throws Exception {
        // Adds a second table so this test's order is separate from table 101's order.
        // openDishPage overwrites the static orderId with the order on this table.
        server.addTable(102L, "A2");
        DishMvpActivity page = openDishPage(102L, "A2");
        page.findViewById(R.id.dish_title_search).performClick();
        // The search page is started with a plain startActivity, unlike the cart page, so it is
        // read with getNextStartedActivity.
        Intent intent = Shadows.shadowOf(page).getNextStartedActivity();
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(DishSearchActivity.class.getName(), info.activityInfo.name);
        DishSearchActivity search = Robolectric.buildActivity(DishSearchActivity.class, intent).setup().get();
        assertFalse(search.isFinishing());

        // Matches appear only some time after the text changes, so the list is laid out again on
        // every poll, for up to 50 rounds of 100 ms.
        search.mSearchEt.setText("宫保");
        List<String> shown = laidOut(search.mContentLayout);
        for (int i = 0; i < 50 && !shown.contains("宫保鸡丁"); i++) {
            Thread.sleep(100);
            idle();
            shown = laidOut(search.mContentLayout);
        }
        assertTrue(shown.toString(), shown.contains("宫保鸡丁"));
    }

    @Test
    public void theDishRowOfTheSettingsOpensTheDishSettings() {
        // This test needs no server. The settings page is started from a bare Activity, and the
        // intent it sends is taken from that activity's shadow.
        AppUtils.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SettingActivity.launch(host);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                Shadows.shadowOf(host).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.dish_setting_layout).performClick();
        Intent intent = Shadows.shadowOf(settings).getNextStartedActivity();
        // Checks the target by the intent's component here, instead of resolving it through the
        // package manager.
        assertEquals(DishSettingActivity.class.getName(), intent.getComponent().getClassName());
        DishSettingActivity dish = Robolectric.buildActivity(DishSettingActivity.class, intent).setup().get();
        ViewGroup container = (ViewGroup) dish.findViewById(R.id.view_setting_container);
        // 两个设置项（桌台筛选、点菜模式）之间一条分隔线
        assertEquals(3, container.getChildCount());
        // Collects every TextView's text under the container in tree order, then looks for the
        // table-filter label from the string resource.
        assertTrue(texts(container).toString(),
                texts(container).contains(dish.getString(R.string.nw_setting_table_filter)));
    }

    /** 订单页“加菜”打开点菜页，菜单（本地服务的商品配置）排进菜品列表（见 DishMvpActivityTest） */
    private static DishMvpActivity openDishPage(long tableId, String tableName) throws Exception {
        // Shared by both dish-page tests. It leaves the static orderId set to the new order, which
        // the cart test later queries on the server.
        AppUtils.init(RuntimeEnvironment.getApplication());
        // The second argument, "g" + tableId, differs for each table. The order holds one portion
        // of the menu dish at 2800.
        orderId = server.orderAt(tableId, "g" + tableId, 11L, "宫保鸡丁", 2800L, 2800L);
        // Clearing first keeps hasConfigs false until this fetch lands. Otherwise the wait below
        // could pass at once on configs left by an earlier test.
        ConfigCenter2.getInstance().clear();
        // A non-forced fetch. Subscribing without handlers only starts it, so completion is
        // detected by polling hasConfigs for up to 10 s.
        ConfigLoader.fetchConfig(false).subscribe();
        for (int i = 0; i < 100 && !ConfigCenter2.getInstance().hasConfigs(); i++) {
            Thread.sleep(100);
            idle();
        }
        TableInfo table = new TableInfo();
        table.setTableName(tableName);
        table.setOrderId(orderId);
        Intent open = new Intent();
        open.putExtra("TRANS_TABLE_OPEN_TO_DETAIL", table);
        open.setClass(RuntimeEnvironment.getApplication(), OrderActivity.class);
        // The order page gets a full setup, and tapping "加菜" records the dish page's intent on its
        // shadow.
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, open).setup().get();
        order.findViewById(R.id.btn_add_dish).performClick();
        Intent intent = Shadows.shadowOf(order).getNextStartedActivity();
        // Stops at resume without visible(), so the page is never attached to a window. That is
        // why clicksEnabledAgain and laidOut are needed.
        DishMvpActivity page = Robolectric.buildActivity(DishMvpActivity.class, intent)
                .create().start().postCreate(null).resume().get();
        List<String> shown = laidOut(page.mContentLayout);
        for (int i = 0; i < 100 && !shown.contains("宫保鸡丁"); i++) {
            Thread.sleep(100);
            idle();
            shown = laidOut(page.mContentLayout);
        }
        assertTrue(shown.toString(), shown.contains("宫保鸡丁"));
        return page;
    }

    private static void idle() {
        // Runs every task posted to the main looper so far. Work posted later still needs another
        // call.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** 菜单：热菜分类下一道宫保鸡丁（spu 110，sku 11，28 元），在架，没有分时段菜单 */
    private static PosAllGoodsV1TO menu() {
        PosGoodsSkuV1TO sku = new PosGoodsSkuV1TO();
        sku.id = 11L;
        sku.spec = "份";
        sku.price = 2800;
        PosGoodsSpuV1TO spu = new PosGoodsSpuV1TO();
        spu.id = 110L;
        spu.name = "宫保鸡丁";
        spu.status = 1;
        spu.goodsSkuList = new ArrayList<>(Collections.singletonList(sku));
        PosGoodsCateV1TO hot = new PosGoodsCateV1TO();
        hot.id = 1L;
        hot.name = "热菜";
        hot.posGoodsSpuList = new ArrayList<>(Collections.singletonList(spu));
        PosAllGoodsV1TO goods = new PosAllGoodsV1TO();
        goods.posCategoryList = new ArrayList<>(Collections.singletonList(hot));
        // An empty list rather than null, meaning the menu has no time-period menus.
        goods.posMenuList = new ArrayList<>();
        return goods;
    }

    /** 列表手动排版后其上的字 */
    private static List<String> laidOut(RecyclerView list) {
        // Measures at exactly 1000 px wide and at most 3000 px tall, then lays out. A RecyclerView
        // binds rows only during layout, so without this step texts would find no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 3000);
        return texts(list);
    }

    /**
     * Depth-first search that returns the first view whose text matches, or null if none does.
     * contentEquals compares against the CharSequence directly, without calling toString.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects text in depth-first order. Any TextView subclass, such as a Button, counts as a
     * leaf, and its children are not searched.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }
}
