/*
 * 老一代订单页的“加菜”（降级开关关着，默认）打开的点菜页 DishMvpActivity：本地服务（127.0.0.1）上 A1 有一张单，
 * 订单页自己造的 intent 经清单落到 DishMvpActivity，页面带着这张桌台打开，标题是桌台，菜单（本地服务的商品配置，由载入页的
 * 配置拉取载入 ConfigCenter2）排进右侧菜品列表，点一道菜的加号进购物车，底栏的份数和金额跟着变。
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
import com.sankuai.erp.waiter.ng.config.ConfigCenter;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.config.ConfigLoader;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishGroupExpandableAdapter;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.order.OrderActivity;
import com.sankuai.erp.waiter.ng.tech.net.provider.LocalNetProvider;
import com.sankuai.ng.common.network.LazyRetrofitService;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosAllGoodsV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsCateV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.service.AppOrderingServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Drives the order page and the dish page in Robolectric against one AppOrderingServer, which
 * serves both the order and the menu config.
 */
@RunWith(RobolectricTestRunner.class)
public class DishMvpActivityTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static AppOrderingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class; its port is read afterwards and captured for the host
        // override below.
        server = new AppOrderingServer(tmp.newFolder());
        server.start();
        final int port = server.getPort();
        // 本地服务在 127.0.0.1（代码的设置），端口是测试服务的
        NetworkManager.registerFactory("lsNgApi", new LazyRetrofitService(new LocalNetProvider("127.0.0.1") {
            // Points lsNgApi at the test server's port, so both the config fetch and the page
            // requests reach it.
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

    @Test
    public void theOrderPagesAddDishOpensTheDefaultDishPageAndADishGoesIntoTheCart() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        // The order created here already holds one dish, which is why the bottom bar later starts
        // at 1.
        String orderId = server.orderAt(101L, "g1", 11L, "宫保鸡丁", 2800L, 2800L);
        // 本地服务存着从云端同步来的菜单；载入页拉配置的一步（ConfigLoader.fetchConfig）经 lsNgApi 把它载入 ConfigCenter2
        server.saveConfig("goods", new Gson().toJson(menu()));
        // Cleared first, so that hasConfigs turns true only once this fetch has loaded the saved
        // menu.
        ConfigCenter2.getInstance().clear();
        // Subscribed with no error handler; the loop below only waits, up to 100 rounds of 100 ms.
        ConfigLoader.fetchConfig(false).subscribe();
        for (int i = 0; i < 100 && !ConfigCenter2.getInstance().hasConfigs(); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks the precondition that decides which dish page the add-dish button opens.
        assertFalse(ConfigCenter.getInstance().businessConfig.dinnerDowngrade);
        TableInfo table = new TableInfo();
        table.setTableName("A1");
        table.setOrderId(orderId);
        Intent open = new Intent();
        // The table is passed under the extra key that OrderActivity reads.
        open.putExtra("TRANS_TABLE_OPEN_TO_DETAIL", table);
        open.setClass(RuntimeEnvironment.getApplication(), OrderActivity.class);
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, open).setup().get();

        order.findViewById(R.id.btn_add_dish).performClick();
        Intent intent = Shadows.shadowOf(order).getNextStartedActivity();
        // Resolving through the package manager checks that the manifest actually routes this
        // intent to DishMvpActivity, not just that the intent names it.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(DishMvpActivity.class.getName(), info.activityInfo.name);
        // 不 visible()：页面每一帧都重新排版（应用栏的偏移回调每次排版都改搜索框的布局参数，菜品列表的滚动回调每次都刷新分组列表），Robolectric 的 idle 停不下来；
        // 菜品列表由 dishes() 手动排版
        DishMvpActivity page = Robolectric.buildActivity(DishMvpActivity.class, intent)
                .create().start().postCreate(null).resume().get();
        // Each round sleeps, idles and lays out the list again, because rows appear only after the
        // menu is bound and a layout pass runs.
        List<String> shown = dishes(page);
        for (int i = 0; i < 100 && !shown.contains("宫保鸡丁"); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            shown = dishes(page);
        }
        // 标题是这张桌台，人数是本地服务上这张单的；底栏是单上已点的一道
        assertEquals("A1（2人）", page.mTitleTxt.getText().toString());
        assertTrue(shown.toString(), shown.contains("宫保鸡丁"));
        // 1 is the one dish already on the server's order, before anything is added on this page.
        assertEquals("1", page.mDishCount.getText().toString());

        // 点宫保鸡丁的加号：购物车多一份，底栏是单上的加新点的
        page.mContentLayout.findViewById(R.id.plus).performClick();
        // Runs the cart updates that the click posted, so the bottom bar shows the new count and
        // sum.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", page.mDishCount.getText().toString());
        // Two portions at 2800 fen each make 5600 fen, shown as ¥56.
        assertEquals("¥56", page.mDishSum.getText().toString());
        // The page must still be open after the add.
        assertFalse(page.isFinishing());
    }

    /** 左侧分组列表按 parent 排子分组：父分组自己的 children 没填时，子分组照样取得到 */
    @Test
    public void aSubGroupLinkedByItsParentIsTheGroupsChild() {
        OrderDishBean hot = new OrderDishBean();
        hot.dishGroup = "热菜";
        OrderDishBean stir = new OrderDishBean();
        stir.dishGroup = "小炒";
        // Only the child points to its parent; hot.children is left unset on purpose, which is
        // exactly the case the adapter has to handle.
        stir.parent = hot;
        DishGroupExpandableAdapter adapter = new DishGroupExpandableAdapter(RuntimeEnvironment.getApplication(),
                Arrays.asList(hot, stir), null);
        // Group 0 is 热菜, and its single child must be the very object 小炒.
        assertEquals(1, adapter.getChildrenCount(0));
        assertSame(stir, adapter.getChild(0, 0));
    }

    /** 菜单：热菜分类下一道宫保鸡丁（spu 110，sku 11，28 元），在架（status 1），没有分时段菜单 */
    private static PosAllGoodsV1TO menu() {
        PosGoodsSkuV1TO sku = new PosGoodsSkuV1TO();
        sku.id = 11L;
        sku.spec = "份";
        // The price is in fen: 2800 is 28 yuan, which the cart sum above builds on.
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
        goods.posMenuList = new ArrayList<>();
        return goods;
    }

    /** 右侧菜品列表（已排版）上的字 */
    private static List<String> dishes(DishMvpActivity page) {
        // The page is never made visible, so the list gets no layout pass of its own; without this
        // measure and layout at 1000 by at most 3000, no rows would be bound.
        RecyclerView list = page.mContentLayout;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 3000);
        return texts(list);
    }

    /**
     * Collects every TextView's full text in depth-first order; view groups contribute only
     * through their children.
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
