/*
 * 推送 SDK 的替身（stand-in）：轮询线程每轮取出的两项——first 为上次收到消息的时间（Long，作 pullSinceTime 的起点），
 * second 为已分发但尚未 ack 的消息 id（List<String>）。
 */
package com.sankuai.ng.common.push.utils;

public class PendingMessages {

    public final Object first;

    public final Object second;

    public PendingMessages(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
