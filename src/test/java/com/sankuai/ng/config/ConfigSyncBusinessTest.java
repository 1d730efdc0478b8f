/*
 * Parses a local-server config answer from JSON with GsonUtils and runs its configsTO through a
 * dispatcher from ConfigWaiterManager.create(). It then checks the business config read back from
 * BusinessConfigProvider, the ConfigUpdateEvent posted on RxBus, and the handler type list. A
 * second test calls notifyListeners with a cached answer and an update to check the merge rule. A
 * section missing from the update leaves the cached object in place, while a section that is
 * present replaces the values. AppContext is initialised before each test.
 */
package com.sankuai.ng.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.impl.business.BusinessConfigProvider;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessModeType;
import com.sankuai.ng.config.waiter.ConfigWaiterManager;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.reactivex.observers.TestObserver;

/**
 * 配置同步：本地服务的配置应答（按存储名的 json）经点餐助手的分发器解析后，经营配置可从 BusinessConfigProvider 读回；
 * 增量合并时应答里没有的模块保留缓存里的
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigSyncBusinessTest {

    /**
     * The answer holds only the posBusinessSettingConfig section. businessModes 2 must read back
     * as BusinessModeType.FAST and autoCleanTable 1 as true.
     */
    private static final String LS_ANSWER =
            "{\"cv\":7,\"configsTO\":{\"posBusinessSettingConfig\":{\"businessModes\":2,\"antiCheckout\":1,\"autoCleanTable\":1}}}";

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void businessConfigFromTheLocalServerAnswerIsReadBackThroughItsGetters() {
        ShopInfoManager.getInstance().setLogin(true);
        // Subscribing before the dispatch lets the TestObserver record the event it posts.
        // assertValue later requires exactly one event, BUSINESS.
        TestObserver<ConfigUpdateEvent> events = RxBus.getDefault().toObservable(ConfigUpdateEvent.class).test();
        ConfigRespThrift answer = GsonUtils.fromJson(LS_ANSWER, ConfigRespThrift.class);

        // dispatch emits progress values. toList().blockingGet() waits for it to complete and
        // collects them, and the last value must be 100.
        List<Integer> progress = ConfigWaiterManager.create().dispatch(answer.getConfigsTO(), new ConfigExtParam())
                .toList().blockingGet();

        assertEquals(100, (int) progress.get(progress.size() - 1));
        BusinessConfig3 config = BusinessConfigProvider.getInstance().getConfig();
        assertNotNull(config);
        assertEquals(BusinessModeType.FAST, config.getModeType());
        assertTrue(config.isAutoCleanTable());
        events.assertValue(ConfigUpdateEvent.BUSINESS);
        // The handler types come back as a single comma-separated string in a fixed order, so
        // adding, removing or reordering a handler changes it.
        assertEquals("posPayment,poi,permission,diancan,staff,onAccountPos,pay,posBusinessSetting,goods,mandatoryDishes,selfPickup",
                ConfigWaiterManager.getHandlerTypes());
    }

    @Test
    public void mergeKeepsTheCachedSectionWhenTheUpdateHasNone() {
        ConfigRespThrift cache = GsonUtils.fromJson(LS_ANSWER, ConfigRespThrift.class);
        CommonBusinessSettingTO cached = cache.getConfigsTO().getPosBusinessSettingConfig();
        // cv 8 with an empty configsTO is an update that carries no business section.
        ConfigRespThrift withoutSection = GsonUtils.fromJson("{\"cv\":8,\"configsTO\":{}}", ConfigRespThrift.class);

        ConfigWaiterManager.getInstance().notifyListeners(cache, withoutSection);
        // assertSame requires the very same cached object, not an equal copy.
        assertSame(cached, cache.getConfigsTO().getPosBusinessSettingConfig());

        ConfigRespThrift withSection = GsonUtils.fromJson(
                "{\"cv\":9,\"configsTO\":{\"posBusinessSettingConfig\":{\"businessModes\":1}}}", ConfigRespThrift.class);
        ConfigWaiterManager.getInstance().notifyListeners(cache, withSection);
        // An update that carries the section overwrites the cached values; here businessModes 2
        // becomes 1.
        assertEquals(1, cache.getConfigsTO().getPosBusinessSettingConfig().getBusinessModes());
    }
}
