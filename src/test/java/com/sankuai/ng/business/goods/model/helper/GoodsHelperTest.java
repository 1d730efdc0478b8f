/*
 * 点菜页的加菜弹窗规则（GoodsHelper），商品配置由连上本地服务后的首次配置同步放进商品缓存：
 * 本地服务的营业设置没有加菜弹窗项（按普通方式）：多规格的菜在要求选规格时弹窗，单规格的菜即使做法必选也直接加。
 */
package com.sankuai.ng.business.goods.model.helper;

import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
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
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.impl.goods.GoodsCache;
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.sjst.rms.ls.order.service.AppOrderingServer;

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
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Checks GoodsHelper.needShowAddDishPopup on goods that reach GoodsCache through the app's real
 * config sync from an in-process ordering server. Class setup saves a goods config holding a
 * single-spec dish marked methodRequired and a drink with two specs. It then starts the server and
 * registers the lsApi client against it with fixed headers. Before each test, the context,
 * preferences, time manager and an empty business config are set up, and the waiter config sync
 * runs to completion. The test then reads both spus from the cache and asks whether each needs the
 * popup.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsHelperTest {

    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static AppOrderingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server backed by a class-wide temp folder serves every test in this class and is
        // stopped in stopServer.
        server = new AppOrderingServer(tmp.newFolder());
        // 本地服务的商品配置：做法必选的单规格宫保鸡丁与两种规格的可乐
        server.saveConfig("goods", "{\"posGoodsSpuList\":["
                + "{\"id\":110,\"name\":\"宫保鸡丁\",\"displayCategoryId\":5,\"methodRequired\":1,\"status\":1,"
                + "\"goodsSkuList\":[{\"id\":11,\"price\":2800}]},"
                + "{\"id\":220,\"name\":\"可乐\",\"displayCategoryId\":6,\"status\":1,\"goodsSkuList\":["
                + "{\"id\":22,\"spec\":\"大杯\",\"price\":600},{\"id\":23,\"spec\":\"小杯\",\"price\":400}]}]}");
        server.start();
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        ShopInfoManager.getInstance().setPoiId(9).setAccountId(7);
        // The port is read after start and captured as final, so the anonymous provider can build
        // the host URL from it.
        final int port = server.getPort();
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }

            @Override
            public HashMap<String, String> getHeaders() {
                // A new map with the same fixed values is built on every call.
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
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        // A default-built BusinessConfig3 carries no add-dish popup option, so the helper uses its
        // normal behaviour.
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        // toList().blockingGet() waits for the whole progress stream. The last value must be 100,
        // which shows the sync finished before any cache lookup.
        List<Integer> progress = ServiceLocator.getService(IConfigSyncServiceWaiter.class)
                .initWaiterConfig("trace-1").toList().blockingGet();
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }

    @Test
    public void withTheNormalPopUpSettingOnlyAMultiSpecDishPopsAndOnlyWhenSpecsMustBeChosen() {
        GoodsVO cola = new GoodsVO();
        cola.setGoodsSpu(GoodsCache.getInstance().getSpu(220L));
        GoodsVO chicken = new GoodsVO();
        chicken.setGoodsSpu(GoodsCache.getInstance().getSpu(110L));

        // The cola has two specs, so the popup shows when specs must be chosen (second argument
        // true) and not otherwise.
        assertTrue(GoodsHelper.needShowAddDishPopup(cola, true));
        assertFalse(GoodsHelper.needShowAddDishPopup(cola, false));
        // The chicken has one spec, so there is no popup even though a cooking method is required
        // and true is passed.
        assertFalse(GoodsHelper.needShowAddDishPopup(chicken, true));
    }
}
