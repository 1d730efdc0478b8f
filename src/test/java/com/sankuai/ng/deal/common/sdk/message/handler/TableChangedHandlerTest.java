/*
 * 餐位状态推送（job 14）：本地服务经长连接推来的桌台变化消息变成粘性的 TABLE_STATUS_CHANGED 事件发到事件总线，
 * 事件带着消息类型和原始数据；数据不是合法 JSON 时消息解析失败，事件不带数据。
 */
package com.sankuai.ng.deal.common.sdk.message.handler;

import com.sankuai.ng.common.websocket.Message;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.events.TableChangedEvent;
import com.sankuai.ng.deal.common.sdk.message.handler.bean.MessageData;
import com.sankuai.ng.rxbus.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Every event in this test goes through the RxBus instance returned by getInstance. The
 * subscription is scoped to the try block so it only sees the two messages sent here.
 */
@RunWith(RobolectricTestRunner.class)
public class TableChangedHandlerTest {

    /**
     * Uses a fixed type string for every message. The handler carries this string into the event
     * data, where the assertions check it.
     */
    private static Message message(String data) {
        Message message = new Message();
        message.msgType = "TABLE_STATUS_CHANGED";
        message.data = data;
        return message;
    }

    @Test
    public void aTablePushBecomesAStickyTableStatusEventWithItsData() {
        final List<TableChangedEvent> events = new ArrayList<>();
        // A plain Consumer collects events into a list. The list is read only after dispose, so
        // the assertions need handleMessage to post before it returns.
        Disposable subscription = RxBus.getInstance().toObservable(TableChangedEvent.class)
                .subscribe(new Consumer<TableChangedEvent>() {
                    @Override
                    public void accept(TableChangedEvent event) {
                        events.add(event);
                    }
                });
        // The finally block disposes even when a handler throws, so this subscription does not
        // keep collecting events in later tests.
        try {
            TableChangedHandler handler = new TableChangedHandler();
            handler.handleMessage(message("{\"tableId\":8,\"status\":2}"));
            // A malformed payload still produces an event; the only difference is its null data,
            // asserted at the end.
            handler.handleMessage(message("{not json"));
        } finally {
            subscription.dispose();
        }

        // Two events for two messages: a parse failure does not suppress the event.
        assertEquals(2, events.size());
        TableChangedEvent first = events.get(0);
        assertEquals(EventTypeEnum.TABLE_STATUS_CHANGED, first.getType());
        assertTrue(first.isSticky());
        // getData is untyped, so it is cast to MessageData. The payload string comes back exactly
        // as sent, not re-serialised.
        MessageData data = (MessageData) first.getData();
        assertEquals("TABLE_STATUS_CHANGED", data.getMsgType());
        assertEquals("{\"tableId\":8,\"status\":2}", data.getData());
        assertNull(events.get(1).getData());
    }
}
