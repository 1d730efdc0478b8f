/*
 * 购物车开着时删菜：门店配置的活动区有两个自动生效的满赠活动“满20赠可乐”“满30赠可乐”，127.0.0.1 上的本地服务为大厅 A1
 * 开台，进点餐页后购物车里加上宫保鸡丁（28 元）与可乐（6 元），两个活动都匹配上。打开购物车，点可乐一行的减号删掉它：删菜经
 * CampaignRecalcTransformer 重算订单上的活动并再发 GOODS_CHANGED，开着的购物车因此从本地服务重新载入订单
 * （OrderFacadeImpl.loadOrderByNoFlag）。本地服务上这张单还没有菜；未下单的宫保鸡丁留在载入的订单上，活动与金额按它重算
 * （只剩 28 元，只有满20的匹配）。
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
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
import com.sankuai.ng.common.widget.mobile.view.TextWithTagView;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.config.handler.PermissionConfigHandler;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.impl.campaign.CampaignCache;
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.campaign.CampaignConfig;
import com.sankuai.ng.config.sdk.campaign.OrderFullFreeCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.OrderFullFreeRuleConfig;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.service.AppOrderingServer;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CartPanelReloadTest {

    /**
     * Gives one folder to the server and a second one to the shop info store.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Started once for the class; the assertions also query its order DAO directly.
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
        // The goods config is written before start(), so both dishes are on the menu from the
        // first request.
        server = new AppOrderingServer(tmp.newFolder());
        // Shop-level fields shared by both SPUs and the category.
        String shop = "\"publishType\":2,\"wmSource\":1,\"minCount\":1,\"deltaAmount\":1";
        // Chicken is SPU 110 with SKU 11 at 2800, which is 28 yuan.
        String chicken = "{\"id\":110,\"name\":\"宫保鸡丁\",\"displayCategoryId\":91,\"unitName\":\"份\",\"status\":1,\"rank\":1,"
                + shop + ",\"goodsSkuList\":[{\"id\":11,\"price\":2800}]}";
        // Cola is SPU 220 with SKU 22 at 600; SKU 22 is also the gift in both campaigns.
        String cola = "{\"id\":220,\"name\":\"可乐\",\"displayCategoryId\":91,\"unitName\":\"份\",\"status\":1,\"rank\":2,"
                + shop + ",\"goodsSkuList\":[{\"id\":22,\"price\":600}]}";
        // Both dishes appear in the flat SPU list and under category 91.
        server.saveConfig("goods", "{\"posGoodsSpuList\":[" + chicken + "," + cola + "],\"posCategoryList\":["
                + "{\"id\":91,\"name\":\"热菜\",\"parentId\":0,\"rank\":1," + shop + ",\"posGoodsSpuList\":[" + chicken + "," + cola + "]}]}");
        server.start();
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        final int port = server.getPort();
        // Routes every lsApi request, including the cart's reload, to the local server.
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
        // Clears the singleton's order, so later classes start without this table's order.
        DealDataContext.getInstance().updateOrder(null);
        server.stop();
    }

    /**
     * Sleeps to let background work progress, then drains the main looper so posted UI updates
     * run.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks up a dish by SPU on the current order and returns null when it is gone; the test uses
     * that null to show the cola was removed.
     */
    private static IGoods dish(long spuId) {
        for (IGoods goods : DealDataContext.getInstance().getOrder().getGoods()) {
            if (goods.getSpuId() == spuId) {
                return goods;
            }
        }
        return null;
    }

    /** 自动生效的满赠活动：订单满 threshold 分赠可乐 1 份 */
    private static CampaignConfig giftCampaign(long campaignId, String title, long threshold) {
        // A single rule: when the order reaches threshold, one unit of SKU 22, the cola, is
        // presented.
        OrderFullFreeRuleConfig present = new OrderFullFreeRuleConfig();
        present.setThreshold(threshold);
        present.setPresentCount(1);
        present.setPresentSkuIds(Collections.singletonList(22L));
        OrderFullFreeCampaignConfig fullFree = new OrderFullFreeCampaignConfig();
        fullFree.setRepeatable(false);
        fullFree.setRules(Collections.singletonList(present));
        CampaignConfig config = new CampaignConfig();
        config.setCampaignId(campaignId);
        config.setCampaignType(CampaignType.ORDER_FULL_FREE.getValue());
        config.setTitle(title);
        // Auto-effected, so the campaign is matched whenever goods change, without anyone choosing
        // it.
        config.setAutoEffected(true);
        config.setStartDate("2020-01-01");
        config.setEndDate("2099-12-31");
        // The full-free settings are attached to a config whose type is ORDER_FULL_FREE.
        config.setOrderFullFreeConfig(fullFree);
        return config;
    }

    @Test
    public void aDishDeletedWithTheCartOpenRematchesTheCampaignAndTheReloadKeepsTheUnsentDishes() throws Exception {
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        ServiceLocator.getService(IConfigSyncServiceWaiter.class).initWaiterConfig("trace-1").toList().blockingGet();
        new PermissionConfigHandler().applyConfig(GsonUtils.fromJson(PERMISSIONS, ConfigRespThrift.class).getConfigsTO());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // Thresholds of 2000 and 3000: chicken plus cola is 2800 + 600 = 3400, which meets both;
        // chicken alone is 2800, which meets only 2000.
        CampaignCache.getInstance().replaceAll(Arrays.asList(giftCampaign(41L, "满20赠可乐", 2000L), giftCampaign(42L, "满30赠可乐", 3000L)));

        // Keeps the last table named A1 in the first area; free stays null if none has that name.
        TableTO free = null;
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
        GoodsMenuActivity menu = Robolectric.buildActivity(GoodsMenuActivity.class, intent).setup().visible().get();
        // Waits up to about 10 seconds for the activity to load the opened order into
        // DealDataContext.
        for (int i = 0; i < 100 && !opened.getOrderId().equals(DealDataContext.getInstance().getOrderId()); i++) {
            idle();
        }
        IShoppingCartOperation cart = DealOperations.getGoodsOperation();
        cart.addGoods(cart.createGoods(110L, 11L, 1)).timeout(30, TimeUnit.SECONDS).blockingFirst();
        cart.addGoods(cart.createGoods(220L, 22L, 1)).timeout(30, TimeUnit.SECONDS).blockingFirst();
        // Both campaigns match once the cola is in, since 3400 is at least 3000.
        assertEquals(2, DealDataContext.getInstance().getOrder().getCampaignList().size());
        idle();

        // 打开购物车，点可乐一行的减号
        menu.findViewById(R.id.go_shopping).performClick();
        idle();
        ShoppingCartFragment cartPanel = null;
        for (Fragment fragment : menu.getSupportFragmentManager().getFragments()) {
            cartPanel = fragment instanceof ShoppingCartFragment ? (ShoppingCartFragment) fragment : cartPanel;
        }
        // Measured and laid out by hand so the list creates its rows before they are searched.
        RecyclerView rows = cartPanel.getView().findViewById(R.id.cart_rv);
        rows.measure(1000, 1000);
        rows.layout(0, 0, 1000, 1000);
        // Finds the cola row by its title text instead of its position; colaRow stays null if no
        // title contains the name.
        View colaRow = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextWithTagView title = rows.getChildAt(i).findViewById(R.id.cart_item_title);
            colaRow = title != null && title.getTitleTv().getText().toString().contains("可乐") ? rows.getChildAt(i) : colaRow;
        }
        // Holds the order object from before the delete, so the wait below can tell when the
        // reload has replaced it.
        Order beforeDelete = DealDataContext.getInstance().getOrder();
        colaRow.findViewById(R.id.cart_item_number_peek).findViewById(R.id.reduce).performClick();
        // Polls until DealDataContext holds a different Order instance, meaning the reload has
        // landed, for up to about 10 seconds.
        for (int i = 0; i < 100 && DealDataContext.getInstance().getOrder() == beforeDelete; i++) {
            idle();
        }

        // 开着的购物车已从本地服务重新载入订单（本地服务上这张单还没有菜）：未下单的宫保鸡丁还在，
        // 活动按只剩的 28 元重算，满30的不再匹配
        Order reloaded = DealDataContext.getInstance().getOrder();
        // A new instance shows that a reload happened, not just an edit of the same order.
        assertNotSame(beforeDelete, reloaded);
        // Nothing was sent to the server, so its copy of the order has no goods.
        assertTrue(server.getOrderDao().query(opened.getOrderId()).getGoods().isEmpty());
        assertNull(dish(220L));
        // The unsent chicken survives the reload and is still TEMP.
        assertEquals(GoodsStatusEnum.TEMP, dish(110L).getStatus());
        // Worked numbers: 2800 is at least 2000 but below 3000, so only campaign 41 remains; the
        // amount is the chicken's 2800.
        assertEquals(1, reloaded.getCampaignList().size());
        assertEquals(41L, reloaded.getCampaignList().get(0).getCampaignId());
        assertEquals(DiscountUseStateEnum.UNUSED, reloaded.getCampaignList().get(0).getState());
        assertEquals(2800L, reloaded.getBase().getAmount());
    }
}
