/*
 * Checks the wire codes of SocketActionEnum: fromAction maps each value's getAction code back to
 * that value, and any code with no matching value falls back to HEART_BEAT.
 */
package com.sankuai.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * 打印 App 套接字协议的动作码：每个码解回自己的动作，未知码（含空缺的 8 和负数）按心跳处理。
 */
public class SocketActionEnumTest {

    @Test
    public void everyWireCodeDecodesToItsOwnAction() {
        for (SocketActionEnum action : SocketActionEnum.values()) {
            assertEquals(action, SocketActionEnum.fromAction(action.getAction()));
        }
        // Code 5 is pinned to ADD_PRINT_JOB, so renumbering the enum fails here and not only the
        // round trip above.
        assertEquals(SocketActionEnum.ADD_PRINT_JOB, SocketActionEnum.fromAction(5));
    }

    @Test
    public void unknownCodesFallBackToHeartBeat() {
        assertEquals(SocketActionEnum.HEART_BEAT, SocketActionEnum.fromAction(8));
        assertEquals(SocketActionEnum.HEART_BEAT, SocketActionEnum.fromAction(-1));
        assertEquals(SocketActionEnum.HEART_BEAT, SocketActionEnum.fromAction(99));
    }
}
