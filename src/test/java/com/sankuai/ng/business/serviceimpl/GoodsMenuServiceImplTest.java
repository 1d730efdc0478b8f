/*
 * 菜品图片与菜单图片设置（IGoodsMenuService，注册为 GoodsMenuServiceImpl）：应用从 127.0.0.1 上的本地服务同步菜品配置后，
 * 购物车与选菜浮层（ShoppingCartHelper）显示的菜品图就是本地服务给这道菜的图片；没有图片的菜用平板的默认图。
 * 本地服务的经营设置不带菜单图片设置，菜单按 1:1 图片、每行 4 个排。
 */
package com.sankuai.ng.business.serviceimpl;

import static org.junit.Assert.assertEquals;

import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.goods.common.enums.GoodsImageType;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuService;
import com.sankuai.ng.business.shoppingcart.mobile.helper.ShoppingCartHelper;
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
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.sjst.rms.ls.order.service.AppOrderingServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class GoodsMenuServiceImplTest {

    /**
     * A class-level temporary folder gives both the server's data directory and the shop-info
     * directory. It is deleted after the class finishes.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Shared by all tests: started once in startServer and stopped in stopServer.
     */
    private static AppOrderingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppOrderingServer(tmp.newFolder());
        // Dish 110 has two image URLs and dish 220 has none. This goods config is saved before
        // start(), and each test's sync reads it back.
        server.saveConfig("goods", "{\"posGoodsSpuList\":["
                + "{\"id\":110,\"name\":\"宫保鸡丁\",\"unitName\":\"份\",\"status\":1,"
                + "\"imgUrls\":[\"https://img.local/gongbao.jpg\",\"https://img.local/gongbao-2.jpg\"],"
                + "\"goodsSkuList\":[{\"id\":11,\"price\":2800}]},"
                + "{\"id\":220,\"name\":\"可乐\",\"unitName\":\"份\",\"status\":1,\"goodsSkuList\":[{\"id\":22,\"price\":600}]}]}");
        server.start();
        // The shop info is kept in its own temporary directory, separate from the server's data.
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        // getPort() is read after start(), and lsApi requests are pointed at that port on
        // 127.0.0.1.
        final int port = server.getPort();
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                // These fixed headers are sent with each lsApi request.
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

    @Before
    public void startedAndSynced() {
        Schedulers.setMainThread(io.reactivex.schedulers.Schedulers.trampoline(), -1);
        // The contexts, preferences and time manager are set up before the config sync, which runs
        // next.
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        // An empty BusinessConfig3 carries no menu image setting. This is the case the
        // column-count test relies on.
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        // The sync runs before every test. toList().blockingGet() waits for all of its emissions,
        // so the goods config is loaded before any assertion.
        ServiceLocator.getService(IConfigSyncServiceWaiter.class).initWaiterConfig("trace-1").toList().blockingGet();
        // The shop's poi and account are set after the sync completes.
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
    }

    @After
    public void tearDown() {
        Schedulers.setMainThread(null, -1);
    }

    @Test
    public void theCartShowsTheDishImageTheLocalServerSends() {
        // Dish 110 has two image URLs, and the cart uses the first one.
        assertEquals("https://img.local/gongbao.jpg",
                ShoppingCartHelper.getGoodsImageUrl(DataServiceFacade.getInstance().getGoodsConfig(110L)));
    }

    @Test
    public void aDishWithoutAnImageShowsThePadsDefaultImage() {
        // Dish 220 has no imgUrls, so the helper falls back to its default image URL.
        assertEquals(ShoppingCartHelper.getDefaultImageUrl(),
                ShoppingCartHelper.getGoodsImageUrl(DataServiceFacade.getInstance().getGoodsConfig(220L)));
    }

    @Test
    public void withoutAnImageSettingTheMenuShowsFourSquareImagesARow() {
        IGoodsMenuService service = ServiceLocator.getService(IGoodsMenuService.class);
        // With no image setting, the menu uses 4 columns and 1:1 images.
        assertEquals(4, service.getImageColumnCount().intValue());
        assertEquals(GoodsImageType.ONE_MATCH_ONE, service.getGoodsImageType());
    }
}
