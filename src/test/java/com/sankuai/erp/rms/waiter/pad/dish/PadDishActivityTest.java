/*
 * 老一代（web）的平板点菜页：127.0.0.1 上的本地服务里 A1 已有一张单，平板桌台页开台时造的 /pad/dish 隐式 intent
 * （PadTableFragment.onTableOpen：桌台放在 tans_table_open_order 下）经清单落到 PadDishActivity，点菜页经 lsNgApi
 * 从本地服务载入这张单，并把菜单（本地服务的商品配置，由载入页的配置拉取载入 ConfigCenter2）排进菜品网格。
 */
package com.sankuai.erp.rms.waiter.pad.dish;

import static org.junit.Assert.assertEquals;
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
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.config.ConfigLoader;
import com.sankuai.erp.waiter.ng.pad.PadIntents;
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
import java.util.Collections;
import java.util.List;

/**
 * Runs the app against a real local ordering server started once for the class, and waits on the
 * main looper because loading the config and the order finish asynchronously.
 */
@RunWith(RobolectricTestRunner.class)
public class PadDishActivityTest {

    /**
     * The folder exists before startServer runs and is removed after the class, giving the server
     * a fresh data directory each run.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static AppOrderingServer server;

    /**
     * Starts the server, then registers the lsNgApi factory with a LocalNetProvider whose getHost
     * is overridden to include the server's actual port.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppOrderingServer(tmp.newFolder());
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
    public void theTablePagesDishIntentOpensTheMenuWithTheTablesOrder() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        // The order's item uses sku 11 and price 2800, matching the dish built in menu().
        String orderId = server.orderAt(101L, "g1", 11L, "宫保鸡丁", 2800L, 2800L);
        // 本地服务存着从云端同步来的菜单；载入页拉配置的一步（ConfigLoader.fetchConfig）经 lsNgApi 的
        // /api/v1/configs/cv 把它载入 ConfigCenter2
        server.saveConfig("goods", new Gson().toJson(menu()));
        // Clearing first means hasConfigs below turns true only through this fetch.
        ConfigCenter2.getInstance().clear();
        // subscribe starts the fetch; the loop below waits for its result.
        ConfigLoader.fetchConfig(false).subscribe();
        // Polls at most 100 times at 100 ms, about 10 seconds, idling the main looper each round
        // so results posted to it run; if configs never arrive, the dish check later fails
        // instead.
        for (int i = 0; i < 100 && !ConfigCenter2.getInstance().hasConfigs(); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        TableInfo table = new TableInfo();
        table.setTableName("A1");
        table.setOrderId(orderId);

        // 平板桌台页开台时的 intent（PadTableFragment.onTableOpen）
        Intent intent = PadIntents.buildIntentFromPath("/pad/dish");
        intent.putExtra("tans_table_open_order", table);
        // Resolving through the package manager checks that the manifest routes the implicit
        // intent to PadDishActivity; the null guard turns a missing match into an assertion
        // failure rather than an exception.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(PadDishActivity.class.getName(), info == null ? null : info.activityInfo.name);
        // Once verified, the intent is made explicit so buildActivity starts that activity.
        intent.setClassName(RuntimeEnvironment.getApplication(), info.activityInfo.name);

        PadDishActivity page = Robolectric.buildActivity(PadDishActivity.class, intent).setup().get();
        List<String> shown = dishes(page);
        // Lays out and rereads the grid each round, since the order and menu can arrive after
        // setup returns.
        for (int i = 0; i < 100 && !shown.contains("宫保鸡丁"); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            shown = dishes(page);
        }
        assertTrue(shown.toString(), shown.contains("宫保鸡丁"));
    }

    /** 菜单：热菜分类下一道宫保鸡丁（spu 110，sku 11，28 元），在架（status 1），没有分时段菜单 */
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
        goods.posMenuList = new ArrayList<>();
        return goods;
    }

    /** 点菜页菜品网格（已排版）上的字 */
    private static List<String> dishes(PadDishActivity page) {
        // A RecyclerView attaches rows only during layout, so it is measured 1000 wide and up to
        // 3000 tall and laid out before reading.
        RecyclerView list = page.findViewById(R.id.content);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 3000);
        return texts(list);
    }

    /**
     * Collects, depth first and in child order, the text of every TextView, including subclasses
     * such as buttons.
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
