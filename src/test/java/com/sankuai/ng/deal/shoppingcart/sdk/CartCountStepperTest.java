/*
 * 购物车里改份数：127.0.0.1 上的本地服务为大厅 A1 开台，进点餐页后购物车里加上一份宫保鸡丁（28 元）。打开购物车点这一行的加号：
 * 份数经 ShoppingCartCore.updateCount 改成 2（小计 56 元），CampaignRecalcTransformer 重算订单金额并发 GOODS_CHANGED，
 * 点餐页底部购物车的合计（订单头的菜品优惠后合计）跟着变成 ¥56。
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.goods.pad.GoodsMenuActivity;
import com.sankuai.ng.business.shoppingcart.pad.cart.ShoppingCartFragment;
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

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CartCountStepperTest {

    /**
     * Gives one folder to the server and a second one, through another newFolder call, to the shop
     * info store.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Started once for the class and stopped after the only test.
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
        // The goods config is written before start(), so the menu is already present when the app
        // first asks for it.
        server = new AppOrderingServer(tmp.newFolder());
        // Shop-level fields spliced into both the SPU JSON and the category JSON.
        String shop = "\"publishType\":2,\"wmSource\":1,\"minCount\":1,\"deltaAmount\":1";
        // A single dish: SPU 110 with SKU 11 at 2800, which is 28 yuan; the test adds it to the
        // cart by these two ids.
        String chicken = "{\"id\":110,\"name\":\"宫保鸡丁\",\"displayCategoryId\":91,\"unitName\":\"份\",\"status\":1,\"rank\":1,"
                + shop + ",\"goodsSkuList\":[{\"id\":11,\"price\":2800}]}";
        // The dish is listed twice, in the flat SPU list and under category 91.
        server.saveConfig("goods", "{\"posGoodsSpuList\":[" + chicken + "],\"posCategoryList\":["
                + "{\"id\":91,\"name\":\"热菜\",\"parentId\":0,\"rank\":1," + shop + ",\"posGoodsSpuList\":[" + chicken + "]}]}");
        server.start();
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        final int port = server.getPort();
        // Routes every lsApi request to the local server with the header set below.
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
        // Clears the order held by the DealDataContext singleton, so the next class does not
        // inherit this table's order.
        DealDataContext.getInstance().updateOrder(null);
        server.stop();
    }

    /**
     * Sleeps to let background work progress, then drains the main looper so that posted UI
     * updates run.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds SPU 110 on the current order; returns null if it is absent, and then the callers'
     * getCount would throw.
     */
    private static IGoods chicken() {
        for (IGoods goods : DealDataContext.getInstance().getOrder().getGoods()) {
            if (goods.getSpuId() == 110L) {
                return goods;
            }
        }
        return null;
    }

    @Test
    public void thePlusOfACartRowDoublesTheDishAndTheCartTotal() throws Exception {
        // Setup order matters: the context holders come first, then preferences and time, then the
        // business config, the waiter config sync and the permissions, and the shop and account
        // ids last.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        // Blocks until the whole waiter config sync has emitted.
        ServiceLocator.getService(IConfigSyncServiceWaiter.class).initWaiterConfig("trace-1").toList().blockingGet();
        // Applies only the permission block of PERMISSIONS, which maps items 210 and 211 to role 7
        // and gives account 7 that role.
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
        // Account 7 matches the "a" header sent to the server.
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);

        TableTO free = null;
        // Scans the first area's tables and keeps the last one named A1; free stays null if no
        // table has that name.
        for (TableTO table : TableModelImpl.INSTANCE.getTablesOfTheArea("").timeout(30, TimeUnit.SECONDS)
                .blockingFirst().get(0).getTableTOList()) {
            free = "A1".equals(table.getName()) ? table : free;
        }
        // Opens A1 for 2 guests; the -1 values are passed as they stand.
        TableTO opened = TableModelImpl.INSTANCE.openTable(new TableReq().setTable(free).setCustomCount(2)
                .setVipCardId(-1).setApproverId(-1).setInterimAuthCode(-1).setDefaultCommission(true))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsMenuActivity.class);
        intent.putExtra("tableTO", opened);
        // Creates, starts, resumes and shows the menu activity, with the opened table in its
        // intent.
        GoodsMenuActivity menu = Robolectric.buildActivity(GoodsMenuActivity.class, intent).setup().visible().get();
        // Polls up to 100 times, about 10 seconds, until the activity has put the opened order
        // into DealDataContext.
        for (int i = 0; i < 100 && !opened.getOrderId().equals(DealDataContext.getInstance().getOrderId()); i++) {
            idle();
        }
        IShoppingCartOperation cart = DealOperations.getGoodsOperation();
        // Adds one portion of SPU 110, SKU 11, and waits for the add to finish.
        cart.addGoods(cart.createGoods(110L, 11L, 1)).timeout(30, TimeUnit.SECONDS).blockingFirst();
        idle();

        // 打开购物车，点宫保鸡丁一行的加号
        menu.findViewById(R.id.go_shopping).performClick();
        idle();
        ShoppingCartFragment cartPanel = null;
        for (Fragment fragment : menu.getSupportFragmentManager().getFragments()) {
            cartPanel = fragment instanceof ShoppingCartFragment ? (ShoppingCartFragment) fragment : cartPanel;
        }
        RecyclerView rows = cartPanel.getView().findViewById(R.id.cart_rv);
        // The list is measured and laid out so that it creates its rows; getChildAt(0) depends on
        // that.
        rows.measure(1000, 1000);
        rows.layout(0, 0, 1000, 1000);
        // Row 0 is the chicken, because it is the only dish in the cart.
        rows.getChildAt(0).findViewById(R.id.cart_item_number_peek).findViewById(R.id.plus).performClick();
        // The count changes asynchronously, so this waits for 1 plus one step, that is 2.
        for (int i = 0; i < 100 && chicken().getCount() != 2; i++) {
            idle();
        }
        TextView total = menu.findViewById(R.id.cart_total_price);
        // The footer total updates later still, so this polls until it reads ¥56, from 2 × 2800 =
        // 5600.
        for (int i = 0; i < 100 && !"¥56".equals(total.getText().toString()); i++) {
            idle();
        }

        // Worked numbers: 2 × 2800 = 5600 for the line and for the order's goods actual total,
        // shown as ¥56 in the footer.
        assertEquals(2, chicken().getCount());
        assertEquals(5600L, chicken().getTotalPrice());
        assertEquals(5600L, DealDataContext.getInstance().getOrder().getBase().getGoodsActualTotalPrice());
        assertEquals("¥56", total.getText().toString());
    }
}
