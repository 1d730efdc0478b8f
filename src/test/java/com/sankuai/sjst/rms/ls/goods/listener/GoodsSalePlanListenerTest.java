/*
 * Checks that saving a new goods configuration makes the sale-plan listener cancel plans whose
 * item is absent from that configuration. It also checks that the goods service answers from the
 * saved configuration. setUp wires the config, push, goods and sale-plan services by hand through
 * generated factories and member injectors. The goods service and the plan service both read the
 * one config service instance, and the listener is attached to the shared event service and plan
 * service. The test saves plans first, then the configuration, then polls, so the cancellation may
 * finish after save returns.
 */
package com.sankuai.sjst.rms.ls.goods.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.module.ConfigModule;
import com.sankuai.sjst.module.GoodsModule;
import com.sankuai.sjst.module.PushModule;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.config.db.dao.CashierConfigDao;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_Factory;
import com.sankuai.sjst.rms.ls.config.thrift.ConfigServiceFacadeImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.content.GoodsSalePlanTypeUtil;
import com.sankuai.sjst.rms.ls.goods.content.ItemTypeEnum;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanLogDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTimeIntervalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSalePlanTotalDao;
import com.sankuai.sjst.rms.ls.goods.db.dao.GoodsSaleStatusDao;
import com.sankuai.sjst.rms.ls.goods.service.GoodsQuantityChangeServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsQuantityChangeServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsSalePlanServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.GoodsServiceImpl_Factory;
import com.sankuai.sjst.rms.ls.goods.service.GoodsServiceImpl_MembersInjector;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsQuantityChangeService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanService;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsService;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlan;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanTO;
import com.sankuai.sjst.rms.ls.login.service.IDeviceService;
import com.sankuai.sjst.rms.ls.push.LsWebSocketServer_Factory;
import com.sankuai.sjst.rms.ls.push.LsWebSocketServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.LsXmSocketServer_Factory;
import com.sankuai.sjst.rms.ls.push.LsXmSocketServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.PushServer;
import com.sankuai.sjst.rms.ls.push.PushServer_Factory;
import com.sankuai.sjst.rms.ls.push.PushServer_MembersInjector;
import com.sankuai.sjst.rms.ls.push.db.MessageDao;
import com.sankuai.sjst.rms.ls.push.service.PushSender;
import com.sankuai.sjst.rms.ls.push.service.PushSender_Factory;
import com.sankuai.sjst.rms.ls.push.service.PushSender_MembersInjector;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 商品配置变更：门店配置的商品模块存入后，商品查询按新配置给出商品；售卖计划监听取消已不在配置里的单品、套餐的计划。
 */
public class GoodsSalePlanListenerTest {

    /**
     * Configuration with one SPU (id 100) holding SKU 1001 and one combo (id 2001), both with
     * status 1; plans keyed 1001 (normal) and 2001 (combo) match entries here, while a plan keyed
     * 3001 matches nothing.
     */
    private static final String GOODS = "{\"posGoodsSpuList\":[{\"id\":100,\"name\":\"宫保鸡丁\",\"status\":1,"
            + "\"goodsSkuList\":[{\"id\":1001,\"spec\":\"大份\"}]}],\"posComboList\":[{\"id\":2001,\"name\":\"双人餐\",\"status\":1}]}";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Stores the configuration the test saves; goodsService and planService are both given this
     * instance.
     */
    private ConfigServiceFacadeImpl configService;

    private IGoodsService goodsService;

    private IGoodsSalePlanService planService;

    @Before
    public void setUp() {
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        MasterPosContext.User user = new MasterPosContext.User();
        // Poi 9 matches the poi id the test passes to saveGoodsSalePlans and listAllGoodsPlan.
        user.setPoiId(9);
        MasterPosContext.setUser(user);
        final IEventService eventService = new EventServiceImpl();
        final CashierConfigDao configDao = new CashierConfigDao();
        // Config rows go to the config module's own store, separate from the goods store below.
        configDao.setConnectionSource(ConfigModule.provideConnection(ConfigModule.provideDataStore()));
        final MessageDao messageDao = new MessageDao();
        messageDao.setConnectionSource(PushModule.provideConnection(PushModule.provideDataStore()));
        final PushServer pushServer = PushServer_Factory.create(PushServer_MembersInjector.create(
                () -> LsWebSocketServer_Factory.create(LsWebSocketServer_MembersInjector.create(() -> eventService)).get(),
                () -> LsXmSocketServer_Factory.create(LsXmSocketServer_MembersInjector.create(() -> eventService)).get(),
                () -> messageDao, () -> eventService)).get();
        final IDeviceService noDevices = type -> Collections.<Integer>emptyList();
        final PushSender pushSender = PushSender_Factory.create(
                PushSender_MembersInjector.create(() -> eventService, () -> pushServer, () -> noDevices)).get();
        // Gets the shared event service and push sender; its third provider returns null.
        configService = ConfigServiceFacadeImpl_Factory.create(ConfigServiceFacadeImpl_MembersInjector.create(
                () -> configDao, () -> pushSender, () -> null, () -> eventService)).get();

        // One connection source for all five sale-plan DAOs.
        ConnectionSource goods = GoodsModule.provideConnection(GoodsModule.provideDataStore());
        final GoodsSalePlanDao planDao = new GoodsSalePlanDao();
        planDao.setConnectionSource(goods);
        final GoodsSalePlanTotalDao totalDao = new GoodsSalePlanTotalDao();
        totalDao.setConnectionSource(goods);
        final GoodsSalePlanTimeIntervalDao intervalDao = new GoodsSalePlanTimeIntervalDao();
        intervalDao.setConnectionSource(goods);
        final GoodsSaleStatusDao statusDao = new GoodsSaleStatusDao();
        statusDao.setConnectionSource(goods);
        final GoodsSalePlanLogDao logDao = new GoodsSalePlanLogDao();
        logDao.setConnectionSource(goods);
        // Goods lookups resolve through configService, so they see the configuration the test
        // saves.
        goodsService = GoodsServiceImpl_Factory.create(GoodsServiceImpl_MembersInjector.create(() -> configService)).get();
        final IGoodsQuantityChangeService quantityChange = GoodsQuantityChangeServiceImpl_Factory.create(
                GoodsQuantityChangeServiceImpl_MembersInjector.create(() -> eventService, () -> pushSender)).get();
        // Unlike in the controller test, goodsService and configService are supplied here instead
        // of null.
        planService = GoodsSalePlanServiceImpl_Factory.create(GoodsSalePlanServiceImpl_MembersInjector.create(
                () -> planDao, () -> totalDao, () -> intervalDao, () -> statusDao, () -> logDao, () -> quantityChange,
                () -> goodsService, () -> null, () -> configService)).get();
        GoodsSalePlanListener listener = GoodsSalePlanListener_Factory.create(
                GoodsSalePlanListener_MembersInjector.create(() -> eventService, () -> planService)).get();
        // Called directly with a null argument, as no servlet container runs here, and before the
        // test saves any configuration.
        listener.contextInitialized(null);
    }

    @After
    public void tearDown() {
        // Only the context needs resetting; no server was started.
        MasterPosContext.reset();
    }

    @Test
    public void plansOfGoodsNoLongerSoldAreCancelled() throws Exception {
        // Three total-stock plans for poi 9: normal 1001, combo 2001 and normal 3001.
        planService.saveGoodsSalePlans(Arrays.asList(plan(1001L, ItemTypeEnum.NORMAL), plan(2001L, ItemTypeEnum.COMBO),
                plan(3001L, ItemTypeEnum.NORMAL)), 9);
        assertEquals(3, planService.listAllGoodsPlan(9).size());

        Map<String, String> contents = new HashMap<>();
        contents.put("goods", GOODS);
        // Saved under key goods, the configuration change the listener is expected to act on.
        configService.save(contents);
        // Polls at most 100 times at 50 ms, about 5 seconds, and stops as soon as two plans
        // remain; if that never happens the assertion below fails and shows the actual ids.
        for (int i = 0; i < 100 && planService.listAllGoodsPlan(9).size() != 2; i++) {
            Thread.sleep(50);
        }
        // 3001 is gone because it is not in GOODS; 1001 survives as a SKU id and 2001 as a combo
        // id.
        assertEquals(new TreeSet<>(Arrays.asList(1001L, 2001L)), itemIds(planService.listAllGoodsPlan(9)));

        // SKU 1001 resolves to its one SPU from the saved configuration.
        List<PosGoodsSpuV1TO> spus = goodsService.listGoodsBySkuIds(Collections.singletonList(1001L));
        assertEquals(1, spus.size());
        // The name is the SPU's name; the SKU's spec is not part of it.
        assertEquals("宫保鸡丁", goodsService.getGoodsNameBySkuId(1001L));
        assertTrue(goodsService.isSpuInTimeBasedGoodsMenu(spus.get(0)));
    }

    /**
     * Total-stock plan with total 5, remain and limit -1, and no name set.
     */
    private static GoodsSalePlanTO plan(long itemId, ItemTypeEnum type) {
        GoodsSalePlanTO plan = new GoodsSalePlanTO();
        plan.setItemId(itemId);
        plan.setItemType(type.getType());
        plan.setPlanType(GoodsSalePlanTypeUtil.TOTOAL_STOCK);
        plan.setTotalQuantity(5);
        plan.setRemainQuantity(-1);
        plan.setLimitQuantity(-1);
        return plan;
    }

    /**
     * Sorted set, so the comparison ignores the order in which plans are listed.
     */
    private static Set<Long> itemIds(List<GoodsSalePlan> plans) {
        Set<Long> ids = new TreeSet<>();
        for (GoodsSalePlan plan : plans) {
            ids.add(plan.getItemId());
        }
        return ids;
    }
}
