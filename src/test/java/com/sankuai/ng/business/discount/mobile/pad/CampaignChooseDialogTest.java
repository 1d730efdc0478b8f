/*
 * 提单页选赠品（优惠模块 IDiscountModuleService 的平板实现 DiscountModuleServiceImpl）：门店配置的活动区有自动生效的满赠活动
 * “满20赠可乐”（满 20 元赠可乐 1 份），127.0.0.1 上的本地服务为大厅 A1 开台，购物车里加上宫保鸡丁（28 元）；加菜后的活动重算
 * （CampaignRecalcTransformer -> CampaignCalculateHelper.refreshCampaigns）把匹配上的活动放进订单的活动列表。提单页的赠品一栏
 * 给出模块的提示“已满足赠品活动条件，可选择赠品”；点这一栏，模块弹出选优惠弹框（CampaignGoodsSelectDialog，
 * CampaignOperatePresenter），列出这项活动“已满足【满20赠可乐】活动条件，可赠送…”，标题提示选优惠商品；点“稍后选择”关掉弹框。
 */
package com.sankuai.ng.business.discount.mobile.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.erp.waiter.init.StatisticsInit;
import com.sankuai.ng.business.common.util.PageUtil;
import com.sankuai.ng.business.discount.mobile.pad.ui.CampaignGoodsSelectDialog;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.OrderLoadTask;
import com.sankuai.ng.business.shoppingcart.pad.confirm.OrderConfirmActivity;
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
import com.sankuai.ng.config.impl.campaign.CampaignCache;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.campaign.CampaignConfig;
import com.sankuai.ng.config.sdk.campaign.OrderFullFreeCampaignConfig;
import com.sankuai.ng.config.sdk.campaign.OrderFullFreeRuleConfig;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.deal.shoppingcart.sdk.IShoppingCartOperation;
import com.sankuai.ng.tablemodel.bean.TableReq;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.rms.ls.order.service.AppOrderingServer;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;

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

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Robolectric runs the activities, fragments and main looper on the JVM, against an in-process
 * ordering server.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignChooseDialogTest {

    /**
     * Supplies both the ordering server's data folder and ShopInfoManager's folder.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static AppOrderingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Goods config is saved before start: SPU 110 宫保鸡丁 with SKU 11 at 2800, and SPU 220 可乐
        // with SKU 22 at 600 (in fen). The cart below adds SPU 110 and SKU 11.
        server = new AppOrderingServer(tmp.newFolder());
        server.saveConfig("goods", "{\"posGoodsSpuList\":["
                + "{\"id\":110,\"name\":\"宫保鸡丁\",\"unitName\":\"份\",\"status\":1,\"goodsSkuList\":[{\"id\":11,\"price\":2800}]},"
                + "{\"id\":220,\"name\":\"可乐\",\"unitName\":\"份\",\"status\":1,\"goodsSkuList\":[{\"id\":22,\"price\":600}]}]}");
        server.start();
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        final int port = server.getPort();
        // The app's lsApi calls go to the ordering server's port as account 7 and device 3 with
        // device type 32, with signature checks skipped.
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
        // Clears DealDataContext's current order, then stops the server.
        DealDataContext.getInstance().updateOrder(null);
        server.stop();
    }

    /**
     * Sleeps 100 ms so background work can progress, then runs every task queued on the main
     * looper.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theConfirmPagesGiftRowOpensTheModulesCampaignChooser() throws Exception {
        // The app-context, preference, statistics, time, business-config, config-sync, shop and
        // router setup all happen before any table or order call. The config sync blocks until its
        // stream completes.
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        // 应用启动时的统计任务（库存入口每次取用都上报一次埋点）
        new StatisticsInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        ServiceLocator.getService(IConfigSyncServiceWaiter.class).initWaiterConfig("trace-1").toList().blockingGet();
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        Router.init(new DefaultRootUriHandler(RuntimeEnvironment.getApplication()));
        Router.lazyInit();
        // Scans the first area's tables for A1. Later matches overwrite earlier ones, and free
        // stays null if there is none.
        TableTO free = null;
        for (TableTO table : TableModelImpl.INSTANCE.getTablesOfTheArea("").timeout(30, TimeUnit.SECONDS)
                .blockingFirst().get(0).getTableTOList()) {
            free = "A1".equals(table.getName()) ? table : free;
        }
        // Opens A1 for 2 guests, with −1 for the VIP card, approver and interim auth code and the
        // default commission. The resulting order is then loaded as the current order.
        TableTO opened = TableModelImpl.INSTANCE.openTable(new TableReq().setTable(free).setCustomCount(2)
                .setVipCardId(-1).setApproverId(-1).setInterimAuthCode(-1).setDefaultCommission(true))
                .timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertTrue(new OrderLoadTask(opened.getOrderId()).execute().timeout(30, TimeUnit.SECONDS).blockingGet());
        // One rule: when the order reaches 2000 (20 yuan), give 1 portion of SKU 22 (可乐);
        // repeatable is off, so the gift is given once.
        OrderFullFreeRuleConfig present = new OrderFullFreeRuleConfig();
        present.setThreshold(2000L);
        present.setPresentCount(1);
        present.setPresentSkuIds(Collections.singletonList(22L));
        OrderFullFreeCampaignConfig fullFree = new OrderFullFreeCampaignConfig();
        fullFree.setRepeatable(false);
        fullFree.setRules(Collections.singletonList(present));
        CampaignConfig config = new CampaignConfig();
        config.setCampaignId(41L);
        config.setCampaignType(CampaignType.ORDER_FULL_FREE.getValue());
        config.setTitle("满20赠可乐");
        // An auto-effected ORDER_FULL_FREE campaign, whose date range covers the run. replaceAll
        // makes it the only campaign in the cache.
        config.setAutoEffected(true);
        config.setStartDate("2020-01-01");
        config.setEndDate("2099-12-31");
        config.setOrderFullFreeConfig(fullFree);
        CampaignCache.getInstance().replaceAll(Collections.singletonList(config));

        IShoppingCartOperation cart = DealOperations.getGoodsOperation();
        // One 宫保鸡丁 at 2800 passes the 2000 threshold, so the recalculation after adding it must
        // leave exactly one campaign on the order.
        cart.addGoods(cart.createGoods(110L, 11L, 1)).timeout(30, TimeUnit.SECONDS).blockingFirst();
        assertEquals(1, DealDataContext.getInstance().getOrder().getCampaignList().size());

        // jumpToConfirmOrder starts the confirm page from the top activity. Robolectric captures
        // that intent, and the intent is used to build OrderConfirmActivity, which then becomes
        // the top activity.
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.setTopActivity(menu);
        PageUtil.jumpToConfirmOrder();
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class,
                Shadows.shadowOf(menu).getNextStartedActivity()).setup().visible().get();
        ActivityUtils.setTopActivity(confirm);
        idle();

        View giftRow = confirm.findViewById(R.id.shopping_pad_choose_gift_layout);
        // The gift row must be visible and show the module's tip that a gift can now be chosen.
        assertEquals(View.VISIBLE, giftRow.getVisibility());
        assertEquals("已满足赠品活动条件，可选择赠品",
                ((TextView) confirm.findViewById(R.id.pad_dish_cart_choose_gift_tip)).getText().toString());
        giftRow.performClick();
        // The dialog opens asynchronously. Up to 100 idle rounds (at least 10 s of sleeps) look
        // for the fragment tagged with CampaignGoodsSelectDialog's simple name until its title
        // reads "请选择优惠商品"; before that, the title counts as "".
        CampaignGoodsSelectDialog dialog = null;
        String title = "";
        for (int i = 0; i < 100 && !"请选择优惠商品".equals(title); i++) {
            idle();
            dialog = (CampaignGoodsSelectDialog) confirm.getSupportFragmentManager()
                    .findFragmentByTag(CampaignGoodsSelectDialog.class.getSimpleName());
            title = dialog == null || dialog.getView() == null ? ""
                    : ((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString();
        }
        assertEquals("请选择优惠商品", title);
        // The adapter must hold exactly one campaign. Row views exist only after layout, so the
        // list is measured at 1000 wide and at most 2000 high and laid out before row 0 is read.
        RecyclerView campaigns = dialog.getView().findViewById(R.id.rlv_campaign_list);
        assertEquals(1, campaigns.getAdapter().getItemCount());
        campaigns.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        campaigns.layout(0, 0, 1000, 2000);
        String desc = ((TextView) campaigns.getChildAt(0).findViewById(R.id.campaign_tv_choose_desc)).getText().toString();
        // Only the start of the row's text is checked, up to "可赠送"; the full text is the failure
        // message.
        assertTrue(desc, desc.startsWith("已满足【满20赠可乐】活动条件，可赠送"));

        // "稍后选择" closes the dialog; after the looper runs, the fragment must no longer be added.
        dialog.getView().findViewById(R.id.choose_later).performClick();
        idle();
        assertFalse(dialog.isAdded());
    }
}
