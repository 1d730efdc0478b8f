/*
 * 旧版消息中心接入（MessageCenterRegistrar 的 attach）：消息监听、执行器、语音类型过滤接到消息中心上，socket.io 长连接的
 * MSG_CENTER 频道来的消息由语音过滤决定是否播报：扫码点餐语音开着时交给语音服务，关着时不播报
 */
package com.sankuai.erp.waiter.ng.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.waiter.ng.tech.util.DishSettingsStore;
import com.sankuai.ng.business.messagecenter.common.MessageCenterManager;
import com.sankuai.ng.business.messagecenter.common.model.MessageVO;
import com.sankuai.ng.business.messagecenter.common.model.MessageVOFactory;
import com.sankuai.ng.business.messagecenter.common.model.OperateMessageTO;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.websocket.SocketClient;
import com.sankuai.ng.common.websocket.SocketConfig;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.tts.VoicePlayService;
import com.sankuai.ng.tts.VoicePlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Attaches the message center to a fake socket, then pushes JSON operations through the handler
 * that attach registered for MSG_CENTER. The first add is delivered with the scan-order voice
 * setting off, then removed. A second add is delivered with the setting on, and the test checks
 * whether a service was started each time. The singleton is reset by reflection before and after
 * each test, and the voice player is released afterward, so no state carries into other tests.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterAttachTest {

    /** 测试用的 socket.io 连接：按消息类型登记的处理者收到送来的消息 */
    private static final class PushSocket implements SocketClient {
        /**
         * Keyed by message type, so registering a second listener for the same type replaces the
         * first.
         */
        final Map<String, MessageHandler> handlers = new HashMap<>();

        /**
         * Calls the handler synchronously on the caller's thread. A type with no registered
         * handler throws a NullPointerException here.
         */
        void deliver(String msgType, String data) {
            Message message = new Message();
            message.msgType = msgType;
            message.data = data;
            handlers.get(msgType).handleMessage(message);
        }

        @Override public void connect() { }
        @Override public void disconnect() { }
        @Override public void reconnect() { }
        @Override public boolean isConnected() { return true; }
        @Override public HttpUrl getUrl() { return null; }
        @Override public SocketConfig getConfig() { return null; }
        @Override public void send(Object message) { }
        @Override public void addMessageListener(String msgType, MessageHandler h) { handlers.put(msgType, h); }
        /**
         * Removes by type alone and ignores which handler is passed.
         */
        @Override public void removeMessageListener(String msgType, MessageHandler h) { handlers.remove(msgType); }
    }

    /**
     * Wraps a message in an operation envelope and serializes it to JSON, the form the handler
     * reads from the message data.
     */
    private static String operate(OperateMessageTO.Operation operation, MessageVO message) {
        OperateMessageTO operate = new OperateMessageTO();
        operate.setOperation(operation);
        operate.setMessage(message);
        return JsonUtils.toJson(operate);
    }

    /** 消息中心是进程内单例，别的测试留下的当前消息会占着展示位：每个测试用新的 */
    private static void freshMessageCenter() throws Exception {
        // Nulling the private static field makes the next getInstance build a new center.
        Field instance = MessageCenterManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        freshMessageCenter();
    }

    @After
    public void tearDown() throws Exception {
        freshMessageCenter();
        // 通知器建的播放器也是进程内单例，放掉它，下一个测试的语音服务再建自己的
        VoicePlayer.getInstance(RuntimeEnvironment.getApplication()).release();
    }

    @Test
    public void aPushedMessageIsVoicedOnlyWhenScanOrderVoiceIsOn() {
        AppUtils.init(RuntimeEnvironment.getApplication());
        AppContext.init(RuntimeEnvironment.getApplication());
        ShopInfoManager.getInstance().setLogin(true);
        PushSocket socket = new PushSocket();
        MessageCenterManager.getInstance().attach(new NoOpMessageListener(), new MessageCenterExecutor(),
                new VoiceMessageNotifier(), socket);
        // attach must have registered here, or every deliver below would fail on the missing
        // handler.
        assertTrue(socket.handlers.containsKey("MSG_CENTER"));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        DishSettingsStore.setOdcTtsEnabled(false);
        socket.deliver("MSG_CENTER", operate(OperateMessageTO.Operation.ADD,
                MessageVOFactory.createOnlineOrderHandReceipt("2101", "2101", 1)));
        // Runs the work queued on the main looper before the checks, so the outcome of handling is
        // visible.
        shadowOf(Looper.getMainLooper()).idle();
        // The message is still taken in and its id recorded even with voice off: the setting gates
        // only the voice, not the intake.
        assertTrue(MessageCenterManager.getInstance().isDuplicate("2101"));
        // Null means nothing was started, so no voice playback was requested.
        assertNull(app.getNextStartedService());
        // A bare message carrying only the id is enough to remove 2101. Removing it frees the
        // display slot so 2102 can become current.
        MessageVO removal = new MessageVO();
        removal.setId("2101");
        socket.deliver("MSG_CENTER", operate(OperateMessageTO.Operation.REMOVE, removal));

        // The setting is switched on only after the removal, so the two deliveries differ in this
        // one setting.
        DishSettingsStore.setOdcTtsEnabled(true);
        socket.deliver("MSG_CENTER", operate(OperateMessageTO.Operation.ADD,
                MessageVOFactory.createOnlineOrderHandReceipt("2102", "2102", 1)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent voice = app.getNextStartedService();
        assertNotNull(voice);
        // The started intent must name the voice play service class, not just any service.
        assertEquals(VoicePlayService.class.getName(), voice.getComponent().getClassName());
    }
}
