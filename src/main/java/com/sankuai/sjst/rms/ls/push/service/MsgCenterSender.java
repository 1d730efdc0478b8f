/*
 * Builds message center payloads for book order make-timeout reminders and their withdrawal. The
 * payloads are queued through PushSender to the master and slave POS devices, with database retry.
 * Both public methods share one private send, and only the title and the remove flag differ.
 */
package com.sankuai.sjst.rms.ls.push.service;

import com.sankuai.sjst.local.server.push.message.Message;
import com.sankuai.sjst.local.server.push.message.RetryType;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 消息中心消息（端上 MSG_CENTER 频道）：预订单制作超时提醒的发出与撤回，发给主、副收银，送不到的存库重发。
 */
@Singleton
public class MsgCenterSender {

    static final String MSG_CENTER = "MSG_CENTER";

    static final String BOOK_ORDER_MAKE_TIMEOUT = "BOOK_ORDER_MAKE_TIMEOUT";

    @Inject
    PushSender pushSender;

    @Inject
    public MsgCenterSender() {
    }

    public void sendBookOrderMakeTimeOut(String orderId, String title) {
        // A reminder carries its title with remove set to false.
        send(orderId, title, false);
    }

    public void removeBookOrderMsg(String bookOrderId) {
        // A withdrawal reuses the same bizType and bizId, with a null title and remove set to
        // true, so devices can match it to the earlier reminder.
        send(bookOrderId, null, true);
    }

    private void send(String orderId, String title, boolean remove) {
        // The map is serialized to a JSON string and carried as the message data, inside
        // PushSender's own envelope.
        Map<String, Object> data = new HashMap<>();
        data.put("bizType", BOOK_ORDER_MAKE_TIMEOUT);
        data.put("bizId", orderId);
        data.put("title", title);
        data.put("remove", remove);
        // The one-argument send is asynchronous, so this returns before any device is reached.
        pushSender.send(Message.builder()
                .msgType(MSG_CENTER)
                .data(GsonUtil.t2Json(data))
                .targetDeviceType(DeviceType.MASTER_POS.getType() | DeviceType.SLAVE_POS.getType())
                .retryType(RetryType.DATABASE)
                .build());
    }
}
