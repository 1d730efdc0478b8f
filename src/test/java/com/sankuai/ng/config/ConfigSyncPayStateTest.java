/*
 * Syncs two local-server answers that carry only payConfig, first with status 1 and then with
 * status 0. After each sync it checks the events on RxBus and PayHelper's switch. Each sync posts
 * one PayDataChangedEvent, and the first also posts PAY_STATE. AppContext is initialised and the
 * shop logged in before the test.
 */
package com.sankuai.ng.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.waiter.ConfigWaiterManager;
import com.sankuai.ng.deal.common.events.PayDataChangedEvent;
import com.sankuai.ng.deal.data.sdk.converter.pay.PayWrapperProvider;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

import io.reactivex.observers.TestObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 收银支付功能开关随配置同步：本地服务配置应答里的支付功能（payConfig）经点餐助手的分发器生效后投递 PAY_STATE，
 * 支付方式包装（PayWrapperProvider）随之重新分组并投递 PayDataChangedEvent；PayHelper 读到开关开（1）或关（0）
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigSyncPayStateTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        ShopInfoManager.getInstance().setLogin(true);
    }

    /**
     * Parses the JSON answer, dispatches its configsTO through a dispatcher from
     * ConfigWaiterManager.create(), and blocks until the dispatch completes.
     */
    private static void sync(String answer) {
        ConfigRespThrift resp = GsonUtils.fromJson(answer, ConfigRespThrift.class);
        ConfigWaiterManager.create().dispatch(resp.getConfigsTO(), new ConfigExtParam()).toList().blockingGet();
    }

    @Test
    public void thePayStateSwitchFromTheLocalServerAnswerRegroupsThePayMethods() {
        // Creates the PayWrapperProvider instance before any sync, so it already exists when the
        // pay state changes.
        PayWrapperProvider.getInstance();
        // Both observers subscribe before syncing so that they record the events each sync posts.
        TestObserver<ConfigUpdateEvent> updates = RxBus.getDefault().toObservable(ConfigUpdateEvent.class).test();
        TestObserver<PayDataChangedEvent> changed = RxBus.getDefault().toObservable(PayDataChangedEvent.class).test();

        sync("{\"cv\":7,\"configsTO\":{\"payConfig\":{\"status\":1}}}");

        // The first sync must post exactly one ConfigUpdateEvent, PAY_STATE, and one
        // PayDataChangedEvent, and status 1 turns the switch on.
        updates.assertValue(ConfigUpdateEvent.PAY_STATE);
        assertEquals(1, changed.valueCount());
        assertTrue(PayHelper.isPayStateEnabled());

        sync("{\"cv\":8,\"configsTO\":{\"payConfig\":{\"status\":0}}}");

        // The second sync adds one more PayDataChangedEvent, making two in total, and status 0
        // turns the switch off.
        assertEquals(2, changed.valueCount());
        assertFalse(PayHelper.isPayStateEnabled());
    }
}
