/*
 * 本地服务推送进交易 SDK（桌台/订单刷新的来源）：长连接连上时 MessageBridge 把订单消息与桌台状态消息的处理者
 * 登记到连接上，同一条连接只登记一次；别的设备推来的下单消息变成粘性的 UPDATE 事件发到事件总线，
 * 不带数据的订单消息被丢弃，不发事件
 */
package com.sankuai.ng.deal.common.sdk.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.websocket.HeartBeatListener;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.common.websocket.MessageHandler;
import com.sankuai.ng.common.websocket.WebSocketClient;
import com.sankuai.ng.common.websocket.WebSocketConfig;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.observers.TestObserver;
import okhttp3.HttpUrl;

/**
 * Each test builds its own RecordingClient. The handler lists and registration counts are
 * therefore per test, even though MessageBridge and RxBus are reached through shared getInstance()
 * calls.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBridgeTest {

    /** 记下按类型登记的处理者，代替连到本地服务的长连接 */
    private static class RecordingClient implements WebSocketClient {
        /**
         * Keyed by message type. Each value is a list, so two registrations of one type give two
         * entries instead of one replacing the other.
         */
        final Map<String, List<MessageHandler>> handlers = new HashMap<>();
        /**
         * Counts every addMessageHandler call across all types. Comparing totals before and after
         * a second init catches a repeat registration of any type, not just the two asserted.
         */
        int registrations;

        /**
         * The lifecycle, sending and state-listener methods do nothing, and getUrl and getConfig
         * return null. The bridge's only visible effect on this client is through
         * addMessageHandler.
         */
        @Override public void connect() { }
        @Override public void disconnect() { }
        @Override public void reconnect() { }
        @Override public void ensureConnected() { }
        @Override public boolean isConnected() { return true; }
        @Override public void send(Object message) { }
        @Override public void sendRaw(Object message) { }
        /**
         * The list for a type is created on its first registration. Later handlers for that type
         * are appended in call order.
         */
        @Override public void addMessageHandler(String messageType, MessageHandler handler) {
            registrations++;
            List<MessageHandler> list = handlers.get(messageType);
            if (list == null) {
                list = new ArrayList<>();
                handlers.put(messageType, list);
            }
            list.add(handler);
        }
        /**
         * Removal is ignored, so a handler that was added stays in the map for the rest of the
         * test.
         */
        @Override public void removeMessageHandler(String messageType, MessageHandler handler) { }
        @Override public void addStateListener(HeartBeatListener listener) { }
        @Override public void removeStateListener(HeartBeatListener listener) { }
        @Override public HttpUrl getUrl() { return null; }
        @Override public WebSocketConfig getConfig() { return null; }
    }

    @Test
    public void anOrderPushFromAnotherDeviceReachesTheDealEventBusOnce() {
        // 启动时 WaiterApplication 先交出应用上下文（本机设备 id 从它的文件目录里读）
        AppContext.init(RuntimeEnvironment.getApplication());
        RecordingClient client = new RecordingClient();
        MessageBridge.getInstance().init(client, false);
        // Snapshot taken after the first init. The second init on the same client must leave this
        // total unchanged.
        int registered = client.registrations;
        MessageBridge.getInstance().init(client, false);
        assertEquals(registered, client.registrations);
        // Exactly one table-status handler means a push of that type would be dispatched once, not
        // twice.
        assertEquals(1, client.handlers.get(MessageEnum.TABLE_STATUS_CHANGE.getType()).size());

        // Subscribes before the push is handled, so the observer records the event raised by the
        // loop below.
        TestObserver<CampaignApplyEvent> events = RxBus.getInstance().toObservable(CampaignApplyEvent.class).test();
        Message push = new Message();
        push.msgType = MessageEnum.ORDER_PLACE.getType();
        // The test uses 7 as a sender id. The handler needs a non-empty data string to raise an
        // event; the second test shows this.
        push.fromDeviceId = 7;
        push.data = "{\"orderId\":\"o-1\"}";
        // Calls every handler registered for ORDER_PLACE directly, in place of a push arriving on
        // the socket. Duplicate handlers would show up as more than one value below.
        for (MessageHandler handler : client.handlers.get(MessageEnum.ORDER_PLACE.getType())) {
            handler.handleMessage(push);
        }

        events.assertValueCount(1);
        CampaignApplyEvent event = events.values().get(0);
        assertEquals(EventTypeEnum.UPDATE, event.getEventType());
        assertTrue(event.isSticky());
    }

    @Test
    public void anOrderPushWithoutDataIsDroppedWithoutAnEvent() {
        AppContext.init(RuntimeEnvironment.getApplication());
        RecordingClient client = new RecordingClient();
        // Handlers must be registered on this new client. Otherwise handlers.get below returns
        // null and the loop throws instead of testing the drop.
        MessageBridge.getInstance().init(client, false);

        TestObserver<CampaignApplyEvent> events = RxBus.getInstance().toObservable(CampaignApplyEvent.class).test();
        Message push = new Message();
        push.msgType = MessageEnum.ORDER_PLACE.getType();
        push.fromDeviceId = 7;
        push.data = "";
        for (MessageHandler handler : client.handlers.get(MessageEnum.ORDER_PLACE.getType())) {
            handler.handleMessage(push);
        }

        // The handler is reached but nothing is posted, so the observer sees no value at all.
        events.assertNoValues();
    }
}
