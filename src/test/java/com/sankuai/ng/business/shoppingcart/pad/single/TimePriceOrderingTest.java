/*
 * 时价菜改价：127.0.0.1 上的本地服务为大厅 A1 开台后，点时价的“帝王蟹”（商品库里允许收银端临时改价）卡片弹出点菜浮层，
 * 浮层头部有“修改价格”；服务员（有 90018 时价菜改价权限）点它弹出价格键盘，输入 388 确认后点“选好了”，
 * 帝王蟹以 388 元进购物车，下单后本地服务的订单上它的单价是 38800 分。
 * 角色没有时价菜改价权限的账号点“修改价格”：权限校验弹出没有权限的提示，不弹价格键盘。
 */
package com.sankuai.ng.business.shoppingcart.pad.single;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.pad.GoodsItemListAdapter;
import com.sankuai.ng.business.goods.pad.GoodsMenuActivity;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.PlaceOrderCommand;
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
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TimePriceOrderingTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Shared by both tests and started once per class, so table A1 opened by the first test and
     * table A2 added by the second both live on the same local service; the service keeps its data
     * under a folder from the class-level temporary folder rule.
     */
    private static AppOrderingServer server;

    /** 角色 7（服务员）有点菜、下单与时价菜改价权限，员工 7 是服务员 */
    private static final String PERMISSIONS = "{\"cv\":3,\"configsTO\":{\"permissionConfig\":{"
            + "\"roles\":[{\"id\":7,\"name\":\"服务员\"}],"
            + "\"permissions\":[{\"id\":90010,\"name\":\"下单\",\"itemIds\":[210]},{\"id\":90022,\"name\":\"点菜\",\"itemIds\":[211]},"
            + "{\"id\":90018,\"name\":\"时价菜改价\",\"itemIds\":[212]}],"
            + "\"items\":[{\"code\":210,\"name\":\"下单\"},{\"code\":211,\"name\":\"点菜\"},{\"code\":212,\"name\":\"时价菜改价\"}],"
            + "\"itemRoles\":{\"210\":[7],\"211\":[7],\"212\":[7]},"
            + "\"accts\":[{\"bizAcctId\":7,\"roleIds\":[7]}]}}}";

    @BeforeClass
    public static void startServer() throws Exception {
        // Each run gets a fresh folder from the rule, so no orders or tables carry over from an
        // earlier run.
        server = new AppOrderingServer(tmp.newFolder());
        String shop = "\"publishType\":2,\"wmSource\":1,\"minCount\":1,\"deltaAmount\":1";
        // The crab has priceChangeSupport set to 1 and one SKU with id 15 priced 29900 fen, which
        // is 299 yuan; the first test later expects this SKU at 38800 instead.
        String crab = "{\"id\":150,\"name\":\"帝王蟹\",\"type\":0,\"displayCategoryId\":92,\"unitName\":\"只\",\"status\":1,\"rank\":1,"
                + "\"priceChangeSupport\":1," + shop + ",\"goodsSkuList\":[{\"id\":15,\"price\":29900}]}";
        // The same crab JSON appears both in the top-level SPU list and inside category 92, so the
        // goods config carries the dish in both places.
        server.saveConfig("goods", "{\"posGoodsSpuList\":[" + crab + "],\"posCategoryList\":["
                + "{\"id\":92,\"name\":\"海鲜\",\"parentId\":0,\"rank\":1," + shop + ",\"posGoodsSpuList\":[" + crab + "]}]}");
        // The server must be started before getPort is read on the next lines, because the client
        // host is built from that port.
        server.start();
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        final int port = server.getPort();
        // Points the client registered as lsApi at the local server; the port is captured in a
        // final local so the anonymous provider can use it on every request.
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
                // Requests carry ls-skip-sign-check set to 1 alongside the fixed a, d and dt
                // values.
                headers.put("ls-skip-sign-check", "1");
                return headers;
            }
        }));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    private static void idle() throws InterruptedException {
        // The 100 ms sleep gives work on other threads time to post results, and idling the paused
        // main looper then runs whatever was posted to it.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls the cart up to 100 times, about ten seconds or more, for the goods with SPU id 150; it
     * returns null if none appears, and if several match, the last one in the list wins.
     */
    private static IGoods crab() throws InterruptedException {
        IGoods crab = null;
        for (int i = 0; i < 100 && crab == null; i++) {
            idle();
            for (IGoods goods : DealOperations.getGoodsOperation().getGoods()) {
                crab = goods.getSpuId() == 150L ? goods : crab;
            }
        }
        return crab;
    }

    private static TableTO open(String tableName) {
        TableTO table = null;
        // Only the first group returned for the empty area key is searched; if several tables
        // share the name the last one wins, and if none match, table stays null.
        for (TableTO t : TableModelImpl.INSTANCE.getTablesOfTheArea("").timeout(30, TimeUnit.SECONDS)
                .blockingFirst().get(0).getTableTOList()) {
            table = tableName.equals(t.getName()) ? t : table;
        }
        // The blockingFirst call holds the test thread until the open-table result arrives or the
        // 30-second timeout fails the test.
        return TableModelImpl.INSTANCE.openTable(new TableReq().setTable(table).setCustomCount(2)
                .setVipCardId(-1).setApproverId(-1).setInterimAuthCode(-1).setDefaultCommission(true))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
    }

    @Before
    public void synced() {
        // The application, context and preference setup run first, then the time manager and an
        // empty business config, then the waiter config sync, then the test's role map. The
        // permission handler is called last among the config steps.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        ServiceLocator.getService(IConfigSyncServiceWaiter.class).initWaiterConfig("trace-1").toList().blockingGet();
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
        // Account 7 matches bizAcctId 7 in PERMISSIONS, which gives it role 7.
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
    }

    @After
    public void tearDown() {
        // Clearing the current order keeps one test's cart from leaking into the next, since both
        // tests share the same deal context.
        DealDataContext.getInstance().updateOrder(null);
    }

    /** 开台后进点餐页，点帝王蟹的卡片，返回弹出的点菜浮层 */
    private static PickNormalGoodsDialog pickCrab(TableTO table) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsMenuActivity.class);
        intent.putExtra("tableTO", table);
        // setup and visible take the activity through its lifecycle to a shown state so its views
        // can be found and clicked.
        GoodsMenuActivity activity = Robolectric.buildActivity(GoodsMenuActivity.class, intent).setup().visible().get();
        RecyclerView grid = activity.findViewById(R.id.content);
        int crabPosition = -1;
        // The goods grid fills in after the menu loads, so the loop polls up to 100 times until an
        // item named 帝王蟹 is found; category rows are skipped by the isGoodsVO check.
        for (int i = 0; i < 100 && crabPosition < 0; i++) {
            idle();
            List<GoodsItemVO> items = ((GoodsItemListAdapter) grid.getAdapter()).getItems();
            for (int p = 0; items != null && p < items.size(); p++) {
                crabPosition = items.get(p).isGoodsVO() && "帝王蟹".equals(items.get(p).getGoodsVO().getName()) ? p : crabPosition;
            }
        }
        // Measuring and laying out the RecyclerView makes it bind view holders; without this
        // findViewHolderForAdapterPosition returns null and the click below fails.
        grid.measure(1000, 1000);
        grid.layout(0, 0, 1000, 1000);
        grid.findViewHolderForAdapterPosition(crabPosition).itemView.performClick();
        idle();
        // The picker shown by the click is taken to be the most recently added fragment of the
        // activity.
        return (PickNormalGoodsDialog) activity.getSupportFragmentManager().getFragments().get(
                activity.getSupportFragmentManager().getFragments().size() - 1);
    }

    @Test
    public void thePriceTypedForATimePricedDishIsOrderedOnTheLocalServer() throws Exception {
        TableTO table = open("A1");
        PickNormalGoodsDialog dialog = pickCrab(table);

        // 浮层头部的“修改价格”弹出价格键盘，改成 388 元
        View modifyPrice = dialog.getView().findViewById(R.id.dish_real_time_price);
        // The link to change the price is expected to be visible here, where the crab allows price
        // changes and role 7 holds permission item 212.
        assertEquals(View.VISIBLE, modifyPrice.getVisibility());
        modifyPrice.performClick();
        idle();
        NumberInputDialog keyboard = (NumberInputDialog) dialog.getChildFragmentManager().findFragmentByTag("edit-price");
        // Keys are found by view tag: the key tagged B is pressed seven times, then 3, 8, 8; the
        // test expects this entry to set the price to 388 yuan.
        for (String key : new String[]{"B", "B", "B", "B", "B", "B", "B", "3", "8", "8"}) {
            keyboard.getView().findViewWithTag(key).performClick();
        }
        keyboard.getView().findViewById(R.id.commit).performClick();
        idle();
        dialog.getView().findViewById(R.id.confirm_layout).performClick();
        // 388 yuan is stored in fen, 388 × 100 = 38800, replacing the catalogue price of 29900.
        assertEquals(38800L, crab().getPrice());

        assertTrue(new PlaceOrderCommand(128).execute().timeout(30, TimeUnit.SECONDS).blockingGet());
        // Reads the order straight from the server's storage, so the check covers what the service
        // saved, not the pad's cart.
        List<OrderGoodsDO> stored = server.getOrderDao().query(table.getOrderId()).getGoods();
        assertEquals(1, stored.size());
        // SKU 15 is the crab's only SKU, and its stored price must be the typed 38800, not 29900.
        assertEquals(Long.valueOf(15L), stored.get(0).getSkuId());
        assertEquals(Long.valueOf(38800L), stored.get(0).getPrice());
    }

    @Test
    public void withoutTheTimePricePermissionNoPriceIsAsked() throws Exception {
        // A2 is added as table 102 so this test opens a table that the first test did not use.
        server.addTable(102L, "A2");
        TableTO table = open("A2");
        // Swapping 212 from role 7 to role 8 removes the price-change permission from account 7,
        // which holds only role 7; this runs after the table is opened, and the order and
        // dish-pick items 210 and 211 stay with role 7.
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS.replace("\"212\":[7]", "\"212\":[8]"),
                ConfigRespThrift.class).getConfigsTO());
        PickNormalGoodsDialog dialog = pickCrab(table);
        dialog.getView().findViewById(R.id.dish_real_time_price).performClick();
        // Waits up to 100 idle rounds for the latest shown dialog to be a CommonDialog that is
        // showing, since the permission check answers asynchronously.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof CommonDialog && ShadowDialog.getLatestDialog().isShowing()); i++) {
            idle();
        }
        CommonDialog refused = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertTrue(((TextView) refused.findViewById(R.id.widget_common_dialog_message)).getText().toString().startsWith("当前账号没有"));
        // With no price keyboard fragment under the edit-price tag, the refusal stopped the flow
        // before any price could be typed.
        assertNull(dialog.getChildFragmentManager().findFragmentByTag("edit-price"));
    }
}
