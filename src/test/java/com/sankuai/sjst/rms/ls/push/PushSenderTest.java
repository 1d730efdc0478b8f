package com.sankuai.sjst.rms.ls.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.push.message.Message;
import com.sankuai.sjst.local.server.push.message.RetryType;
import com.sankuai.sjst.module.PushModule;
import com.sankuai.sjst.rms.ls.common.event.EventServiceImpl;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.login.service.IDeviceService;
import com.sankuai.sjst.rms.ls.push.db.MessageDao;
import com.sankuai.sjst.rms.ls.push.service.PushSender;
import com.sankuai.sjst.rms.ls.push.service.PushSender_Factory;
import com.sankuai.sjst.rms.ls.push.service.PushSender_MembersInjector;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 推送：设备以 socket.io 连上本地服务（127.0.0.1:3029），按设备、按设备类型推送的消息以端上的格式送达；
 * 发送设备本身不收；设备不在线且要求存库的消息在设备连上后由重发送达
 */
public class PushSenderTest {

    /**
     * Gives each test a fresh root directory, which setUp hands to HostContext before any data
     * store is provided.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PushServer pushServer;

    private PushSender pushSender;

    private MessageDao messageDao;

    private Socket client;

    @Before
    public void setUp() {
        // Set before PushModule provides the data store, so the message table for this test is
        // built under the temporary folder.
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        ConnectionSource cs = PushModule.provideConnection(PushModule.provideDataStore());
        messageDao = new MessageDao();
        messageDao.setConnectionSource(cs);
        final IEventService eventService = new EventServiceImpl();
        // The same eventService instance goes to both socket servers, the push server and the
        // sender, so they all share one event service.
        final LsWebSocketServer ws = LsWebSocketServer_Factory.create(LsWebSocketServer_MembersInjector.create(() -> eventService)).get();
        final LsXmSocketServer xm = LsXmSocketServer_Factory.create(LsXmSocketServer_MembersInjector.create(() -> eventService)).get();
        pushServer = PushServer_Factory.create(PushServer_MembersInjector.create(() -> ws, () -> xm, () -> messageDao, () -> eventService)).get();
        // PAD resolves to devices 5 and 7 and every other type to an empty list, so a PAD-typed
        // message is addressed to 5 and 7.
        final IDeviceService devices = new IDeviceService() {
            @Override
            public java.util.List<Integer> getDeviceIdsByDeviceType(int deviceType) {
                return deviceType == DeviceType.PAD.getType() ? Arrays.asList(5, 7) : Collections.<Integer>emptyList();
            }
        };
        pushSender = PushSender_Factory.create(PushSender_MembersInjector.create(() -> eventService, () -> pushServer, () -> devices)).get();
        // Started only after the sender is wired; connect() later reaches it on
        // LsWebSocketServer.PORT.
        pushServer.start("127.0.0.1");
    }

    @After
    public void tearDown() {
        // client stays null in tests that never call connect(), such as the expiry test.
        if (client != null) {
            client.close();
        }
        pushServer.stop();
    }

    @Test
    public void messagesReachConnectedDevicesAndStoredOnesAreResent() throws Exception {
        BlockingQueue<String> received = connect(5);
        // Sent by device type from device 7 with includeSelf unset; the connected device 5 is
        // expected to get exactly one copy, carrying targetDeviceId 5.
        pushSender.send(Message.builder().msgType("TABLE_STATUS_CHANGE").data("{\"tableId\":101}")
                .targetDeviceType(DeviceType.PAD.getType()).fromDeviceId(7).poiId(9).build(), true);
        // poll returns null after 10 seconds, and parsing null throws, so a lost message fails the
        // test instead of hanging it.
        JsonObject msg = new JsonParser().parse(received.poll(10, TimeUnit.SECONDS)).getAsJsonObject();
        assertEquals("TABLE_STATUS_CHANGE", msg.get("msgType").getAsString());
        assertEquals("{\"tableId\":101}", msg.get("data").getAsString());
        assertEquals(9, msg.get("poiId").getAsInt());
        assertEquals(5, msg.get("targetDeviceId").getAsInt());
        assertNotNull(msg.get("msgId").getAsString());
        assertTrue(msg.getAsJsonObject("header").has("LS_PUSH_START_TIME"));

        // 发送设备本身（includeSelf 未设）不收
        pushSender.send(Message.builder().msgType("LOGOUT_POINT").targetDeviceId(5).fromDeviceId(5).build(), true);
        // A one-second wait with nothing received is how the test shows that the self-addressed
        // message was not delivered.
        assertNull(received.poll(1, TimeUnit.SECONDS));

        // 设备 6 不在线：不要求存库的消息丢弃，要求存库的在它连上后重发送达
        pushSender.send(Message.builder().msgType("ORDER_PLACE").targetDeviceId(6).build(), true);
        // Device 6 is offline: ORDER_PLACE carries no retry type and UNBIND_POINT carries
        // RetryType.DATABASE, so exactly one pending row is expected.
        pushSender.send(Message.builder().msgType("UNBIND_POINT").targetDeviceId(6).retryType(RetryType.DATABASE).build(), true);
        assertEquals(1, messageDao.queryPending().size());
        // connect() overwrites the client field, so device 5 is closed first; otherwise tearDown
        // would close only the device 6 client.
        client.close();
        BlockingQueue<String> device6 = connect(6);
        // Retry is triggered by hand once device 6 is registered, because connect() has already
        // confirmed that device 6 can be reached.
        pushServer.retry();
        JsonObject resent = new JsonParser().parse(device6.poll(10, TimeUnit.SECONDS)).getAsJsonObject();
        assertEquals("UNBIND_POINT", resent.get("msgType").getAsString());
        assertTrue(messageDao.queryPending().isEmpty());
        // After the resend the pending row is gone and the dropped ORDER_PLACE never arrives.
        assertNull(device6.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void expiredStoredMessagesAreDropped() throws Exception {
        pushSender.send(Message.builder().msgType("UNBIND_POINT").targetDeviceId(8).retryType(RetryType.DATABASE)
                .timeout(-1L).build(), true);
        assertEquals(1, messageDao.queryPending().size());
        pushServer.retry();
        assertTrue(messageDao.queryPending().isEmpty());
        // push returns false because no device 8 is connected, so the expired message could not
        // have been delivered.
        assertFalse(pushServer.push(8, "{}"));
    }

    /**
     * Connects a socket.io client as deviceId with poiId 9 and returns a queue of every message it
     * receives. It returns only after a PING round trip shows that the server can push to that id.
     */
    private BlockingQueue<String> connect(int deviceId) throws Exception {
        final BlockingQueue<String> received = new LinkedBlockingQueue<>();
        final CountDownLatch connected = new CountDownLatch(1);
        IO.Options options = new IO.Options();
        // forceNew gives each call its own connection, and with reconnection off a closed client
        // stays closed between the two devices.
        options.forceNew = true;
        options.reconnection = false;
        // 与应用的 SocketIOClient 一样先走 websocket（轮询升级中途送出的消息可能丢）
        options.transports = new String[]{"websocket", "polling"};
        client = IO.socket("http://127.0.0.1:" + LsWebSocketServer.PORT + "?deviceId=" + deviceId + "&deviceType=32&poiId=9", options);
        client.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                connected.countDown();
            }
        });
        // Each message event's first argument is queued as a string for the test to poll and
        // parse.
        client.on(Socket.EVENT_MESSAGE, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                received.add(String.valueOf(args[0]));
            }
        });
        client.connect();
        assertTrue(connected.await(10, TimeUnit.SECONDS));
        // The client-side connect event does not show that the server has registered the device,
        // so the loop retries a PING push up to 50 times, 100 ms apart (about 5 seconds), until
        // push returns true.
        for (int i = 0; i < 50 && !pushServer.push(deviceId, "{\"msgType\":\"PING\"}"); i++) {
            Thread.sleep(100);
        }
        // Takes the PING off the queue so the caller's queue holds only the messages that come
        // after it.
        assertEquals("PING", new JsonParser().parse(received.poll(10, TimeUnit.SECONDS)).getAsJsonObject().get("msgType").getAsString());
        return received;
    }
}
