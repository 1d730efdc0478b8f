/*
 * Boots the HTTP server in test mode with only the message-channel listener configured, then
 * pushes one message through it in three phases: before login, after a check task runs with a user
 * set, and after that user is cleared. Before the server starts, the test writes its own bean
 * table into BeanUtils and its own listener list and message-handler map into the shared
 * AppProperties singleton. Start reads both, so they must be in place first. RecordingHandler is
 * the only handler in the table, so any delivery shows on its latch and fields. tearDown undoes
 * every global change.
 */
package com.sankuai.sjst.rms.ls.common.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beust.jcommander.JCommander;
import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.ng.common.push.PushManager;
import com.sankuai.ng.common.push.tunnel.LocalQueueTunnel;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.config.MnsConfig;
import com.sankuai.sjst.local.server.config.config.SyncType;
import com.sankuai.sjst.local.server.config.config.WebListener;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.mns.ActionService;
import com.sankuai.sjst.local.server.mns.ActionService_Factory;
import com.sankuai.sjst.local.server.mns.ActionService_MembersInjector;
import com.sankuai.sjst.local.server.mns.MnsManager;
import com.sankuai.sjst.local.server.mns.MnsMsgHandler;
import com.sankuai.sjst.local.server.mns.MnsProvider;
import com.sankuai.sjst.local.server.mns.PushConfig;
import com.sankuai.sjst.local.server.mns.PushConfig_Factory;
import com.sankuai.sjst.local.server.mns.PushConfig_MembersInjector;
import com.sankuai.sjst.local.server.mns.PushStatus;
import com.sankuai.sjst.local.server.mns.db.MsgDao;
import com.sankuai.sjst.local.server.utils.BeanUtils;
import com.sankuai.sjst.local.sever.http.HttpServer;
import com.sankuai.sjst.local.sever.http.StartCommand;
import com.sankuai.sjst.module.CommonModule;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.mns.MnsCheckTask;

import dagger.Lazy;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 云端消息随服务启动：HttpServer 启动时 LSContextListener 按 web.listeners 启动 MnsContextListener，它按 mns.msgHandler 注册消息处理器；
 * 未登录时通道不启动，送来的消息留在队列里；登录后 MnsCheckTask 启动通道，消息交给业务类型对应的处理器；登出后通道挂起
 */
public class MnsContextListenerTest {

    /**
     * A fresh directory for each test, passed to StartCommand as -fp.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;

    /**
     * Opened by the test rather than by the server, so tearDown closes it itself.
     */
    private ConnectionSource connectionSource;

    /**
     * The values held by the process-wide AppProperties before this test replaced them; tearDown
     * writes them back so later tests see the original configuration.
     */
    private List<WebListener> oldListeners;

    private MnsConfig oldMns;

    /**
     * The latch opens on the first delivery. The test thread reads the fields only after await
     * returns true.
     */
    static class RecordingHandler extends MnsMsgHandler {
        final CountDownLatch handled = new CountDownLatch(1);
        volatile String data;
        volatile String uniqueId;

        @Override
        public void handleMsg(String data, String rawMsg, String msgUniqueID) {
            this.data = data;
            this.uniqueId = msgUniqueID;
            handled.countDown();
        }
    }

    /**
     * Stops the server first, then closes the message store and clears the logged-in user. It then
     * restores both AppProperties values and sets the static BeanUtils table back to null, so no
     * instance registered here outlives the test.
     */
    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.stop();
        }
        if (connectionSource != null) {
            connectionSource.closeQuietly();
        }
        MasterPosContext.reset();
        AppProperties.getInstance().getWeb().setListeners(oldListeners);
        AppProperties.getInstance().setMns(oldMns);
        Field map = BeanUtils.class.getDeclaredField("map");
        map.setAccessible(true);
        map.set(null, null);
    }

    @Test
    public void messagesWaitUntilLoginAndReachTheHandlerOfTheirBusinessType() throws Exception {
        StartCommand command = new StartCommand();
        // Parsed the same way as real command-line arguments; the resulting context is set
        // globally before any of the providers below are called.
        new JCommander(command).parse("-fp", tmp.getRoot().getAbsolutePath(), "-env", "1", "-test");
        HostContext.Context context = command.toContext();
        HostContext.set(context);

        // 注入组件给出的实例表：消息库、推送配置、监听器与处理器
        connectionSource = MnsProvider.provideConnection(MnsProvider.provideDataStore());
        final MsgDao msgDao = MnsProvider.provideTableDao(connectionSource);
        // Built through the _Factory and _MembersInjector classes with lambda providers, giving
        // the chain msgDao, then ActionService, then PushConfig, with instances the test holds
        // directly.
        final ActionService actionService = ActionService_Factory.create(ActionService_MembersInjector.create(() -> msgDao)).get();
        final PushConfig pushConfig = PushConfig_Factory.create(PushConfig_MembersInjector.create(() -> actionService)).get();
        final IEventService eventService = CommonModule.provideEventServiceImpl(new EventServiceImpl());
        final MnsContextListener listener = MnsContextListener_Factory.create(
                MnsContextListener_MembersInjector.create(() -> eventService)).get();
        final RecordingHandler handler = new RecordingHandler();
        // Outer key is a class name or a bean name, inner key a bean name, and each value is a
        // Lazy returning the instance. The handler goes in under "recordingHandler", the name the
        // mns config below maps business type "12" to.
        Map<String, Map<String, Lazy>> beans = new HashMap<>();
        beans.put(MnsContextListener.class.getName(), Collections.<String, Lazy>singletonMap("mnsContextListener", () -> listener));
        beans.put(PushConfig.class.getName(), Collections.<String, Lazy>singletonMap("pushConfig", () -> pushConfig));
        beans.put("recordingHandler", Collections.<String, Lazy>singletonMap("recordingHandler", () -> handler));
        // Replaces the private static table by reflection; tearDown sets it back to null the same
        // way.
        Field map = BeanUtils.class.getDeclaredField("map");
        map.setAccessible(true);
        map.set(null, beans);

        WebListener webListener = new WebListener();
        webListener.setName(MnsContextListener.class.getName());
        webListener.setType(SyncType.SYNC);
        oldListeners = AppProperties.getInstance().getWeb().getListeners();
        AppProperties.getInstance().getWeb().setListeners(Collections.singletonList(webListener));
        MnsConfig mns = new MnsConfig();
        // Business type "12" maps to bean "recordingHandler"; the message sent below carries the
        // same businessType, which is how it reaches RecordingHandler.
        mns.setMsgHandler(Collections.singletonMap("12", "recordingHandler"));
        oldMns = AppProperties.getInstance().getMns();
        AppProperties.getInstance().setMns(mns);
        // Port 0 here, so the test does not depend on any fixed port being free.
        AppProperties.getInstance().getWeb().setPort(0);

        server = new HttpServer(context);
        server.start(System.nanoTime());
        assertEquals(PushStatus.NOT_STARTED, MnsManager.pushStatus);

        // The cast throws ClassCastException if the push manager holds any other kind of tunnel;
        // send puts the raw JSON on the local queue.
        LocalQueueTunnel tunnel = (LocalQueueTunnel) PushManager.getInstance().getTunnel();
        // data.body.data is itself an escaped JSON string. The handler is expected to receive that
        // inner string, {"module":"goods"}, as its data argument, and uniqueId m1 as msgUniqueID.
        tunnel.send("{\"uniqueId\":\"m1\",\"msgPushType\":1,\"businessType\":\"12\","
                + "\"data\":{\"body\":{\"data\":\"{\\\"module\\\":\\\"goods\\\"}\"}}}");
        // 300 ms with no delivery: the latch is still at 1, so the message is held while no user
        // is set.
        assertFalse(handler.handled.await(300, TimeUnit.MILLISECONDS));

        MasterPosContext.User user = new MasterPosContext.User();
        user.setToken("token-1");
        user.setPoiId(9);
        MasterPosContext.setUser(user);
        // doAction looks at the current user, so setUser must come first. With the user set, it
        // moves the status to STARTED, and the queued m1 then reaches the handler.
        MnsCheckTask checkTask = new MnsCheckTask();
        checkTask.doAction();
        assertEquals(PushStatus.STARTED, MnsManager.pushStatus);
        assertTrue(handler.handled.await(5, TimeUnit.SECONDS));
        assertEquals("{\"module\":\"goods\"}", handler.data);
        assertEquals("m1", handler.uniqueId);

        // Clearing the user and running the same task again is the logout path. Both the status
        // flag and the tunnel itself must then report stopped.
        MasterPosContext.reset();
        checkTask.doAction();
        assertEquals(PushStatus.SUSPENDED, MnsManager.pushStatus);
        assertFalse(tunnel.isStarted());
    }
}
