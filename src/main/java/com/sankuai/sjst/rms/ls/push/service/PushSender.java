/*
 * Turns a Message into per-device deliveries. targets resolves device ids from an explicit id or a
 * device-type bit mask, and drops the sender unless includeSelf is true. toWire wraps the message
 * in a JSON envelope for each device. doSend hands each envelope to PushServer, with or without
 * database storage. Asynchronous sends run one at a time on a single shared background thread, so
 * they go out in submission order.
 */
package com.sankuai.sjst.rms.ls.push.service;

import com.sankuai.sjst.local.server.push.message.Message;
import com.sankuai.sjst.local.server.push.message.RetryType;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.event.IEventService;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.login.service.IDeviceService;
import com.sankuai.sjst.rms.ls.push.PushServer;

import dagger.Lazy;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 给各设备推消息：目标为指定设备，或按设备类型（DeviceType 位或）取已登录的设备；发送设备本身只在
 * includeSelf 时收到。消息按端上长连接的格式（msgId、msgType、data、poiId、header 中的推送时间）发出；
 * 默认异步发送，send(message, true) 在调用线程发送。
 */
@Slf4j
@Singleton
public class PushSender {

    /**
     * 存库重发的消息默认 10 分钟过期
     */
    private static final long DEFAULT_TIMEOUT = 10 * 60 * 1000L;

    /**
     * A single thread keeps asynchronous sends in submission order; a slow send delays the ones
     * queued behind it.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    @Inject
    Lazy<IEventService> eventService;

    @Inject
    Lazy<PushServer> pushServer;

    @Inject
    Lazy<IDeviceService> deviceService;

    @Inject
    public PushSender() {
    }

    public void send(Message message) {
        send(message, false);
    }

    public void send(final Message message, boolean sync) {
        if (sync) {
            // Synchronous sends propagate exceptions to the caller, while asynchronous ones are
            // only logged.
            doSend(message);
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    doSend(message);
                } catch (Exception e) {
                    log.error("推送消息失败, msgType:{}", message.getMsgType(), e);
                }
            }
        });
    }

    /**
     * 按目标逐台发送，返回送达的设备数
     */
    int doSend(Message message) {
        // Every target device of this message shares one msgId, so several stored rows can carry
        // it.
        String msgId = UUID.randomUUID().toString();
        int sent = 0;
        for (Integer deviceId : targets(message)) {
            // Built per device because targetDeviceId and the push start time differ from device
            // to device.
            String content = GsonUtil.t2Json(toWire(message, msgId, deviceId));
            boolean ok;
            if (message.getRetryType() == RetryType.DATABASE) {
                // A null timeout falls back to 600000 ms. A message with timeout 5000 that is
                // stored at time t expires at t + 5000.
                long timeout = message.getTimeout() == null ? DEFAULT_TIMEOUT : message.getTimeout();
                ok = pushServer.get().pushOrSave(deviceId, msgId, content, timeout);
            } else {
                ok = pushServer.get().push(deviceId, content);
            }
            if (ok) {
                sent++;
            }
        }
        // Counts only immediate deliveries. A device whose copy was stored for retry is not
        // counted.
        return sent;
    }

    private Set<Integer> targets(Message message) {
        Set<Integer> deviceIds = new LinkedHashSet<>();
        // An explicit target id takes precedence, and the device-type mask is then ignored.
        if (message.getTargetDeviceId() != null) {
            deviceIds.add(message.getTargetDeviceId());
        } else if (message.getTargetDeviceType() != null) {
            for (DeviceType deviceType : DeviceType.values()) {
                // Each DeviceType whose bit is set contributes the ids deviceService returns for
                // it. The LinkedHashSet drops ids returned twice and keeps first-seen order.
                if ((message.getTargetDeviceType() & deviceType.getType()) != 0) {
                    deviceIds.addAll(deviceService.get().getDeviceIdsByDeviceType(deviceType.getType()));
                }
            }
        }
        // The sender is removed even when it is the explicit target, unless includeSelf is TRUE. A
        // null includeSelf counts as false.
        if (message.getFromDeviceId() != null && !Boolean.TRUE.equals(message.getIncludeSelf())) {
            deviceIds.remove(message.getFromDeviceId());
        }
        // May be empty, in which case doSend sends nothing and returns 0.
        return deviceIds;
    }

    private Map<String, Object> toWire(Message message, String msgId, int deviceId) {
        Map<String, Object> wire = new HashMap<>();
        wire.put("msgId", msgId);
        wire.put("msgType", message.getMsgType());
        wire.put("data", message.getData());
        wire.put("targetDeviceId", deviceId);
        // A null target type or sender becomes 0, so these envelope fields are always numbers.
        wire.put("targetDeviceType", message.getTargetDeviceType() == null ? 0 : message.getTargetDeviceType());
        wire.put("fromDeviceId", message.getFromDeviceId() == null ? 0 : message.getFromDeviceId());
        wire.put("includeSelf", Boolean.TRUE.equals(message.getIncludeSelf()));
        // Falls back to the master POS context's poiId when the message carries none.
        wire.put("poiId", message.getPoiId() == null ? MasterPosContext.getPoiId() : message.getPoiId());
        Map<String, Object> header = new HashMap<>();
        // Taken when this device's envelope is built, just before its send.
        header.put("LS_PUSH_START_TIME", System.currentTimeMillis());
        wire.put("header", header);
        return wire;
    }
}
