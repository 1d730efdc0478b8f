/*
 * 套餐来自本地服务：127.0.0.1 上的本地服务的商品配置里有一个套餐（固定分组 + 二选一的可选分组），应用同步配置后，
 * 套餐弹窗按套餐规格 id 取到它的分组与子菜，分组的选菜上下限与能否重复选随之而来；点菜页列出它的分类里有这个套餐。
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.business.goods.common.bean.CurrentClock;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.constant.CategoryStyle;
import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.goods.common.param.SkuQueryParam;
import com.sankuai.ng.business.goods.model.repository.GoodsMenuRepository;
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
import com.sankuai.ng.config.interfaces.IConfigSyncServiceWaiter;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroupType;
import com.sankuai.ng.config.sdk.goods.ComboSkuItem;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.service.AppOrderingServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * Runs under Robolectric so that the app initialisers in the test get an Android application.
 */
@RunWith(RobolectricTestRunner.class)
public class ComboFromServerTest {

    /**
     * One folder tree for the whole class, from which both the server's data folder and the
     * shop-info folder are created.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static AppOrderingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server gets a new folder of its own, separate from the one later given to
        // ShopInfoManager.
        server = new AppOrderingServer(tmp.newFolder());
        // Spliced into every goods and category object, so each of them carries the same
        // publishType and wmSource.
        String shop = "\"publishType\":2,\"wmSource\":1";
        // Three single-sku goods, all in display category 91: spu 130, 220 and 230 with sku 13, 22
        // and 23, priced 200, 600 and 800.
        String rice = "{\"id\":130,\"name\":\"米饭\",\"displayCategoryId\":91,\"unitName\":\"碗\",\"status\":1," + shop + ",\"goodsSkuList\":[{\"id\":13,\"price\":200}]}";
        String cola = "{\"id\":220,\"name\":\"可乐\",\"displayCategoryId\":91,\"unitName\":\"瓶\",\"status\":1," + shop + ",\"goodsSkuList\":[{\"id\":22,\"price\":600}]}";
        String tea = "{\"id\":230,\"name\":\"柠檬茶\",\"displayCategoryId\":91,\"unitName\":\"杯\",\"status\":1," + shop + ",\"goodsSkuList\":[{\"id\":23,\"price\":800}]}";
        // Combo 300 has group 1 of type 1 holding rice as a required dish, and group 2 of type 2
        // with amount 1 and canCheckBox 0, holding cola as the default and lemon tea with
        // priceChange 200. The assertions read type 1 as FIX_COMBO and type 2 as SELECT_COMBO.
        String combo = "{\"id\":300,\"name\":\"午市套餐\",\"status\":1,\"comboGroupList\":["
                + "{\"id\":1,\"name\":\"主食\",\"type\":1,\"price\":200,\"comboSkuList\":[{\"skuId\":13,\"spuId\":130,\"spuName\":\"米饭\",\"initAmount\":1,\"increaseAmount\":1,\"requiredSku\":true,\"skuComboPrice\":200}]},"
                + "{\"id\":2,\"name\":\"饮品\",\"type\":2,\"optionType\":1,\"amount\":1,\"canCheckBox\":0,\"price\":600,\"comboSkuList\":["
                + "{\"skuId\":22,\"spuId\":220,\"spuName\":\"可乐\",\"initAmount\":1,\"increaseAmount\":1,\"defaultSku\":true},"
                + "{\"skuId\":23,\"spuId\":230,\"spuName\":\"柠檬茶\",\"initAmount\":1,\"increaseAmount\":1,\"priceChange\":200}]}]}";
        // The goods config lists the items twice, once at the top level and once inside category
        // 91, whose parent is category 3. It is saved before start(), so the first sync request
        // already finds it.
        server.saveConfig("goods", "{\"posGoodsSpuList\":[" + rice + "," + cola + "," + tea + "],\"posComboList\":[" + combo + "],"
                + "\"posCategoryList\":[{\"id\":3,\"name\":\"午市\",\"parentId\":0," + shop + "},"
                + "{\"id\":91,\"name\":\"套餐\",\"parentId\":3," + shop + ",\"posGoodsSpuList\":[" + rice + "," + cola + "," + tea + "],"
                + "\"posComboList\":[" + combo + "]}]}");
        server.start();
        // Initialised after the server is up and before the client is registered; shop info is
        // kept in a second temporary folder.
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        // The port is read after start(), so the lsApi host points at the port the server is
        // actually using.
        final int port = server.getPort();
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
        // Stops the shared server once, after the single test.
        server.stop();
    }

    @Test
    public void theSyncedComboCarriesItsGroupsAndChoices() {
        // Initialisation happens inside the test rather than in @BeforeClass, because Robolectric
        // gives each test its own application and none exists while the class is being set up.
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        new PreferenceInit().init();
        TimeManager.createInstance(new TimeConfig(AppContext.getContext()));
        // An empty business config is put in place before the config sync is started.
        BusinessConfigProvider.getInstance().update(new BusinessConfig3.Builder().build());
        // toList().blockingGet() waits until the sync stream completes, so the lookups below read
        // the synced goods config.
        ServiceLocator.getService(IConfigSyncServiceWaiter.class).initWaiterConfig("trace-1").toList().blockingGet();

        // 300 is the id that the combo object carries in the saved config.
        ComboSkuConfig combo = DataServiceFacade.getInstance().getComboBySkuId(300);
        assertEquals("午市套餐", combo.getName());
        // Groups come back in JSON order, staple first and drinks second, which is what the get(0)
        // and get(1) below depend on.
        assertEquals(2, combo.getGroups().size());

        // Wraps the synced group so the limits derived from it can be checked.
        ComboGroupVo staple = new ComboGroupVo(combo.getGroups().get(0));
        assertEquals(ComboSkuGroupType.FIX_COMBO, staple.getGroupType());
        assertTrue(staple.getConfig().getItems().get(0).isRequired());

        // 可选分组二选一，同一饮品只能选一份；柠檬茶加价 2 元
        ComboGroupVo drinks = new ComboGroupVo(combo.getGroups().get(1));
        assertEquals(ComboSkuGroupType.SELECT_COMBO, drinks.getGroupType());
        // amount 1 in the JSON gives both a minimum and a maximum of 1, and canCheckBox 0 gives a
        // group where the same drink cannot be picked twice.
        assertEquals(1, drinks.getMinSelect());
        assertEquals(1, drinks.getMaxSelect());
        assertFalse(drinks.isRepeatable());
        ComboSkuItem cola = drinks.getConfig().getItems().get(0);
        ComboSkuItem tea = drinks.getConfig().getItems().get(1);
        assertTrue(cola.isDefaultSelected());
        // The tea's priceChange of 200 shows up as an extra price of 200 as a long.
        assertEquals(200L, tea.getExtraPrice());
        // Resolves the tea's sku id 23 through the synced goods to the spu it belongs to.
        assertEquals("柠檬茶", DataServiceFacade.getInstance().getSpuBySkuId(tea.getSkuId()).getName());

        // 点菜页“套餐”分类里列出这个套餐（分类与发布来源随列出它的分类）
        DealDataContext.getInstance().updateOrder(new Order(OrderBusinessTypeEnum.DINNER));
        // Queries shop-sourced goods by display category at the current clock.
        SkuQueryParam param = new SkuQueryParam.Builder(GoodsSourceType.SHOP, CategoryStyle.DISPLAY,
                CurrentClock.newInstance()).setCount(511).build();
        // Names are joined with spaces, so a failed assertion shows the whole list that category
        // 91 returned.
        StringBuilder names = new StringBuilder();
        for (GoodsVO goods : GoodsMenuRepository.getInstance().getGoodsByCategory(91L, param).blockingFirst()) {
            names.append(goods.getName()).append(' ');
        }
        // Clears the order set for the query, so the singleton context does not keep it after the
        // test.
        DealDataContext.getInstance().updateOrder(null);
        assertTrue(names.toString(), names.toString().contains("午市套餐"));
    }
}
