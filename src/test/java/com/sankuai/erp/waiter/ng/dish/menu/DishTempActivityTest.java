/*
 * 老一代点菜页的临时菜：本地服务（127.0.0.1）上门店开了临时菜（经营设置 tempDish 1）、有后厨打印方案，A1 有一张单。
 * 订单页的“加菜”打开 DishMvpActivity，左侧分组末尾的“临时菜”打开 DishTempActivity（页面自己造的 intent），
 * 本地服务的后厨打印方案只有一个时已选上；填菜名、用数字键盘输价格与份数、选分类后确定，菜回到点菜页进购物车，购物车存到本地服务。
 * 载入页的强制刷新从版本 0 取回全部配置，本地记着的配置版本更新时也一样。
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.config.ConfigLoader;
import com.sankuai.erp.waiter.ng.order.OrderActivity;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.net.provider.LocalNetProvider;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.ng.common.network.LazyRetrofitService;
import com.sankuai.ng.common.network.NetworkManager;
import com.sankuai.sjst.rms.cashier.thrift.model.config.ConfigsTO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosAllGoodsV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsCateV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.domain.OrderGoodsDO;
import com.sankuai.sjst.rms.ls.order.service.AppOrderingServer;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigTO;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A single test that covers the temp dish from the config fetch, through the dish page and the
 * temp dish page, to the goods saved on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class DishTempActivityTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static AppOrderingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppOrderingServer(tmp.newFolder());
        // The only kitchen print config served, with id 7. Because it is the only one, the temp
        // dish page preselects it, and its id appears later in the saved goods' extra.
        ConfigTO kitchen = new ConfigTO();
        kitchen.setId(7L);
        kitchen.setName("热菜档口");
        kitchen.setType(1);
        server.serveKitchenConfigs(kitchen);
        server.start();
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

    @Test
    public void theTempDishGroupOpensTheTempDishPageAndTheTypedDishGoesIntoTheCart() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        // Table 101 gets an order with one portion at 2800. This later gives the cart's first
        // portion and 28 of the ¥46 total.
        String orderId = server.orderAt(101L, "g1", 11L, "宫保鸡丁", 2800L, 2800L);
        // 本地服务从云端同步来的菜单、经营设置（开临时菜，抹零规则）与打印配置，由载入页的配置拉取载入 ConfigCenter2
        server.saveConfig("goods", new Gson().toJson(menu()));
        // The business setting turns on tempDish. The wait below polls isTempDishEnabled rather
        // than hasConfigs, because that flag is the one the rest of the test depends on.
        server.saveConfig("posBusinessSetting", "{\"tempDish\":1,\"oddment\":{\"type\":1,\"paymentType\":1}}");
        server.saveConfig("printConfig", "{\"printConfigs\":[{\"id\":7,\"name\":\"热菜档口\",\"type\":2}]}");
        ConfigCenter2.getInstance().clear();
        ConfigLoader.fetchConfig(false).subscribe();
        for (int i = 0; i < 100 && !ConfigCenter2.getInstance().isTempDishEnabled(); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ConfigCenter2.getInstance().isTempDishEnabled());
        // 本地记着的配置版本比本地服务的还新（换了本地服务）时，载入页的强制刷新也取回全部配置
        ConfigCenter2.getInstance().clear();
        ConfigRespThrift ahead = new ConfigRespThrift();
        ahead.cv = 1000L;
        ahead.setConfigsTO(new ConfigsTO());
        ConfigCenter2.getInstance().updateConfig(ahead);
        ConfigLoader.fetchConfig(true).subscribe();
        for (int i = 0; i < 50 && !ConfigCenter2.getInstance().isTempDishEnabled(); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ConfigCenter2.getInstance().isTempDishEnabled());
        TableInfo table = new TableInfo();
        table.setTableName("A1");
        table.setOrderId(orderId);
        Intent open = new Intent();
        open.putExtra("TRANS_TABLE_OPEN_TO_DETAIL", table);
        open.setClass(RuntimeEnvironment.getApplication(), OrderActivity.class);
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, open).setup().get();
        order.findViewById(R.id.btn_add_dish).performClick();
        Intent toMenu = Shadows.shadowOf(order).getNextStartedActivity();
        // 不 visible()：页面可见时每一帧都重新排版（见 DishMvpActivityTest）
        DishMvpActivity page = Robolectric.buildActivity(DishMvpActivity.class, toMenu)
                .create().start().postCreate(null).resume().get();
        // Starts at -1 and stays there until the group list holds a "临时菜" group. The adapter is
        // read again on every poll.
        int tempGroup = -1;
        for (int i = 0; i < 100 && tempGroup < 0; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            tempGroup = group(page.mMenuListView, "临时菜");
        }
        assertTrue("临时菜 group", tempGroup >= 0);

        // 点“临时菜”分组：打开临时菜页
        page.mMenuListView.performItemClick(null, page.mMenuListView.getFlatListPosition(
                ExpandableListView.getPackedPositionForGroup(tempGroup)), 0L);
        // The temp dish page is started for a result. The result is handed back by hand further
        // down.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(page).getNextStartedActivityForResult();
        assertNotNull(started);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started.intent, 0);
        assertEquals(DishTempActivity.class.getName(), info.activityInfo.name);
        DishTempActivity temp = Robolectric.buildActivity(DishTempActivity.class, started.intent).setup().get();
        // 本地服务的后厨打印方案只有一个：已选上
        for (int i = 0; i < 100 && temp.mPrinter.getText().length() == 0; i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("热菜档口", temp.mPrinter.getText().toString());

        temp.mName.setText("蒜蓉西兰花");
        // 价格与份数：点输入框弹出数字键盘，按键后确定
        typeOnPad(temp, temp.mPrice, "18");
        typeOnPad(temp, temp.mCount, "1");
        // Only the price is checked here. The count of 1 shows up later in the cart total.
        assertEquals("18", temp.mPrice.getText().toString());
        // 选分类：弹窗里点“热菜”，再点确定
        temp.mCategory.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's list is laid out by hand (600 wide, up to 1000 tall) so its rows exist. Row
        // 0 is "热菜", the menu's only category.
        RecyclerView cates = (RecyclerView) dialog.findViewById(R.id.lsDishes);
        cates.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        cates.layout(0, 0, 600, 1000);
        cates.getChildAt(0).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The confirm button is found by the text of its string resource.
        find(dialog.getWindow().getDecorView(), temp.getString(R.string.nw_input_confirm)).performClick();
        assertEquals("热菜", temp.mCategory.getText().toString());

        temp.findViewById(R.id.temp_dish_confirm).performClick();
        assertTrue(temp.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(temp).getResultCode());
        // Robolectric does not deliver activity results on its own. receiveResult passes the temp
        // page's result intent to the dish page, matched by the request intent.
        Shadows.shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, Shadows.shadowOf(temp).getResultIntent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // 购物车：单上的宫保鸡丁加上临时菜一份，底栏 28 + 18 元
        assertEquals("2", page.mDishCount.getText().toString());
        assertEquals("¥46", page.mDishSum.getText().toString());
        // 购物车每变一次存到本地服务（正餐存单）：单上多了这道未下单的临时菜，18 元，带选的后厨打印方案
        OrderGoodsDO saved = null;
        for (int i = 0; i < 100 && saved == null; i++) {
            Thread.sleep(100);
            for (OrderGoodsDO goods : server.getOrderDao().query(orderId).getGoods()) {
                saved = "蒜蓉西兰花".equals(goods.getName()) ? goods : saved;
            }
        }
        assertNotNull(saved);
        assertTrue(saved.getTemp());
        // The typed price of 18 is stored as 1800, the same scale as the menu's 2800 for 28 yuan.
        assertEquals(1800L, saved.getPrice().longValue());
        // The chosen printer's id, 7, is stored in the extra JSON as a string.
        assertTrue(saved.getExtra(), saved.getExtra().contains("\"tempPrinterConfigIds\":\"7\""));
    }

    /**
     * Clicking the field opens the number pad fragment. Digits are pressed by their key labels,
     * then commit is pressed. If no pad fragment is found, pad stays null and the next lookup
     * throws.
     */
    private static void typeOnPad(DishTempActivity page, TextView field, String digits) {
        field.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View pad = null;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            pad = fragment instanceof WaiterNumberInputPopupWindowFragment ? fragment.getView() : pad;
        }
        for (char digit : digits.toCharArray()) {
            find(pad.findViewById(R.id.keyboard), String.valueOf(digit)).performClick();
        }
        pad.findViewById(R.id.commit).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** 左侧分组列表里名为 name 的分组的位置，没有时 -1 */
    private static int group(ExpandableListView list, String name) {
        // The adapter is null until the page binds the menu, and the method then returns -1. Only
        // groups that are OrderDishBean are compared, by dishGroup.
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
            Object group = adapter.getGroup(i);
            if (group instanceof OrderDishBean && name.equals(((OrderDishBean) group).dishGroup)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search as withText in the page tests, but it compares toString() with equals.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 菜单：热菜分类下一道宫保鸡丁（spu 110，sku 11，28 元），在架（status 1），没有分时段菜单 */
    private static PosAllGoodsV1TO menu() {
        // Same menu as DishOlderPagesTest: one dish at 2800 in the one category.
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
        goods.posMenuList = new ArrayList<>();
        return goods;
    }
}
