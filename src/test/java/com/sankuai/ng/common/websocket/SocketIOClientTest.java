/*
 * Runs a netty-socketio server on loopback and drives the app's own SocketIOClient, which shares
 * that library's simple name and so is written fully qualified. In the first test the server
 * pushes three "message" events with ack callbacks as soon as a client connects. The client must
 * hand each one to the handler registered for its msgType, drop the one whose poiId differs from
 * the poiId in its URL, and answer the others with their msgId. In the second test a server whose
 * authorization hook blocks keeps the client connecting, to check that a second connect starts no
 * new handshake and that disconnect followed by connect still gets through. Each test closes its
 * client and stops its server.
 */
package com.sankuai.ng.common.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.corundumstudio.socketio.AckCallback;
import com.corundumstudio.socketio.AuthorizationListener;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.HandshakeData;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.ConnectListener;
import com.sankuai.ng.common.websocket.heartbeat.HeartBeatConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 本地服务推送：连上 127.0.0.1 的 socket.io 服务后，按类型把消息交给注册的处理者并自动回执 msgId；
 * 地址带 poiId 时别家门店的消息被丢弃
 */
@RunWith(RobolectricTestRunner.class)
public class SocketIOClientTest {

    /**
     * Recreated for each test in setUp and stopped in tearDown.
     */
    private SocketIOServer server;
    private int port;
    /**
     * Filled from the server's ack threads; a blocking queue lets the test wait for acks with a
     * timeout.
     */
    private final BlockingQueue<Object> acks = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        // Binds port 0 to learn a free port, then releases it for the server to take.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        Configuration configuration = new Configuration();
        configuration.setHostname("127.0.0.1");
        configuration.setPort(port);
        server = new SocketIOServer(configuration);
        server.addConnectListener(new ConnectListener() {
            @Override
            public void onConnect(SocketIOClient client) {
                // poiId 999 differs from 601 in the client URL, so this message must not reach the
                // ORDER_NEW handler.
                client.sendEvent("message", ack(), "{\"msgType\":\"ORDER_NEW\",\"msgId\":\"m0\",\"poiId\":999,\"data\":\"other shop\"}");
                // Same store as the client URL, so this one is delivered and acked with m1.
                client.sendEvent("message", ack(), "{\"msgType\":\"ORDER_NEW\",\"msgId\":\"m1\",\"poiId\":601,\"data\":\"table 3\"}");
                // Sent last; the test waits for it before checking the earlier messages.
                client.sendEvent("message", ack(), "{\"msgType\":\"TABLE_CHANGE\",\"msgId\":\"m2\",\"poiId\":601,\"data\":\"table 5\"}");
            }
        });
        server.start();
    }

    private AckCallback<Object> ack() {
        // Waits up to 5 seconds for the client's reply and queues whatever it returns.
        return new AckCallback<Object>(Object.class, 5) {
            @Override
            public void onSuccess(Object result) {
                acks.add(result);
            }
        };
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void messagesReachTheirTypeHandlerAndAreAcked() throws Exception {
        // The poiId in the query is what the client compares each message's poiId against.
        final String url = "http://127.0.0.1:" + port + "/?poiId=601";
        com.sankuai.ng.common.websocket.SocketIOClient client = new com.sankuai.ng.common.websocket.SocketIOClient(new WebSocketConfig() {
            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public Map<String, String> getExtraHeaders() {
                // The client is given no extra headers and no heartbeat config and must cope with
                // null here.
                return null;
            }

            @Override
            public boolean isSlave() {
                return false;
            }

            @Override
            public HeartBeatConfig getHeartBeat() {
                return null;
            }
        });
        final List<Message> orders = new CopyOnWriteArrayList<>();
        final BlockingQueue<Message> tables = new LinkedBlockingQueue<>();
        // Handlers are keyed by msgType.
        client.addMessageHandler("ORDER_NEW", new MessageHandler() {
            @Override
            public void handleMessage(Message message) {
                orders.add(message);
            }
        });
        client.addMessageHandler("TABLE_CHANGE", new MessageHandler() {
            @Override
            public void handleMessage(Message message) {
                tables.add(message);
            }
        });
        // connect returns before the handshake ends; results are awaited below.
        client.connect();
        try {
            // Waits up to 20 seconds; a timeout returns null and the next line fails. Since this
            // message is sent last, the orders list is checked without a separate wait.
            Message table = tables.poll(20, TimeUnit.SECONDS);
            assertEquals("table 5", table.data);
            // One order only: the other store's message was dropped.
            assertEquals(1, orders.size());
            assertEquals("m1", orders.get(0).msgId);
            assertEquals("table 3", orders.get(0).data);
            assertTrue(client.isConnected());

            // Acks may arrive in either order, so both are joined and searched for m1 and m2;
            // String.valueOf turns a timed-out null poll into "null".
            String firstAck = String.valueOf(acks.poll(10, TimeUnit.SECONDS));
            String secondAck = String.valueOf(acks.poll(10, TimeUnit.SECONDS));
            assertTrue(firstAck + secondAck, (firstAck + secondAck).contains("m1") && (firstAck + secondAck).contains("m2"));
        } finally {
            // Closes the socket even when an assertion failed.
            client.closeSocket();
        }
    }

    /** 连接还在握手时再点连接：不另起一条连接；握手中断开后再连接，仍能连上 */
    @Test
    public void aConnectWhileTheFirstIsStillConnectingStartsNoSecondOne() throws Exception {
        int slowPort;
        try (ServerSocket s = new ServerSocket(0)) {
            slowPort = s.getLocalPort();
        }
        // Counts handshakes that reach the server's authorization hook.
        final AtomicInteger handshakes = new AtomicInteger();
        // Holds every handshake in the hook until it is released or 15 seconds pass.
        final CountDownLatch answer = new CountDownLatch(1);
        Configuration configuration = new Configuration();
        configuration.setHostname("127.0.0.1");
        configuration.setPort(slowPort);
        // Several worker threads, so one handshake held in the hook does not stop the server from
        // handling other requests.
        configuration.setWorkerThreads(4);
        // 服务端迟迟不回握手，客户端一直停在连接中
        configuration.setAuthorizationListener(new AuthorizationListener() {
            @Override
            public boolean isAuthorized(HandshakeData data) {
                handshakes.incrementAndGet();
                try {
                    answer.await(15, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that await cleared before throwing.
                    Thread.currentThread().interrupt();
                }
                // Every handshake is allowed once the hook stops waiting.
                return true;
            }
        });
        SocketIOServer slow = new SocketIOServer(configuration);
        slow.start();
        com.sankuai.ng.common.websocket.SocketIOClient client = client("http://127.0.0.1:" + slowPort + "/");
        try {
            client.connect();
            // Polls for up to 10 seconds until the first handshake reaches the hook.
            long end = System.currentTimeMillis() + 10000;
            while (handshakes.get() == 0 && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            assertEquals(1, handshakes.get());

            // A second connect while the first is still held; after 1.5 seconds the count must
            // still be 1.
            client.connect();
            Thread.sleep(1500);
            assertEquals(1, handshakes.get());

            // Disconnects while the handshake is pending, then lets it through; the client must
            // still report not connected, so the late answer does not revive the dropped
            // connection.
            client.disconnect();
            answer.countDown();
            Thread.sleep(500);
            assertFalse(client.isConnected());
            // With the latch open the hook answers at once, so a fresh connect must succeed within
            // 10 seconds.
            client.connect();
            end = System.currentTimeMillis() + 10000;
            while (!client.isConnected() && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            assertTrue(client.isConnected());
        } finally {
            // Releases the latch again in case an assertion failed first, so no server thread
            // stays blocked in the hook when the server stops.
            answer.countDown();
            client.closeSocket();
            slow.stop();
        }
    }

    /**
     * Builds a client for the given URL with no headers, no heartbeat and isSlave false, like the
     * first test.
     */
    private static com.sankuai.ng.common.websocket.SocketIOClient client(final String url) {
        return new com.sankuai.ng.common.websocket.SocketIOClient(new WebSocketConfig() {
            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public Map<String, String> getExtraHeaders() {
                return null;
            }

            @Override
            public boolean isSlave() {
                return false;
            }

            @Override
            public HeartBeatConfig getHeartBeat() {
                return null;
            }
        });
    }
}
