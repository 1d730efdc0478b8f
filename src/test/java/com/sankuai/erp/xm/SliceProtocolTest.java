/*
 * 旧版大数据分片传输的协议与重试记录：分片请求经字节往返后，收件会话与数据不变、发件人转成回复会话；
 * 重试记录移除已回执的会话后，不留下没有会话的序号。
 */
package com.sankuai.erp.xm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sankuai.erp.xm.proto.SliceRequest;
import com.sankuai.erp.xm.proto.SliceSession;
import com.sankuai.erp.xm.utils.RetryMemo;
import com.sankuai.erp.xm.utils.SessionConverter;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

public class SliceProtocolTest {

    /**
     * Builds a session with fixed device type 2 and app id 7, so sessions differ only by uid. Each
     * call returns a new object, so the array and set checks below depend on SliceSession
     * comparing by value.
     */
    private static SliceSession session(long uid) {
        SliceSession session = new SliceSession();
        session.setToUid(uid);
        session.setDeviceType((byte) 2);
        session.setAppId((short) 7);
        return session;
    }

    @Test
    public void requestRoundTripKeepsSessionsAndDataAndRepliesToTheSender() {
        SliceRequest request = new SliceRequest();
        request.setDeviceType((byte) 3);
        request.setTaskUuid("task-1");
        request.setFromUid(42L);
        request.setToSessions(new SliceSession[]{session(1L), session(2L)});
        request.setData(new byte[]{1, 2, 3});

        SliceRequest read = new SliceRequest();
        // Reading the marshalled bytes into a fresh request means every field checked below has
        // gone through the byte form.
        read.unmarshall(request.marshall());

        assertEquals("task-1", read.getTaskUuid());
        assertArrayEquals(new SliceSession[]{session(1L), session(2L)}, read.getToSessions());
        assertArrayEquals(new byte[]{1, 2, 3}, read.getData());
        // The sender comes from the request's fromUid and its own device type 3. It does not come
        // from the target sessions, which carry type 2.
        UserInfo sender = SessionConverter.toUserInfoDirect(read);
        assertEquals(42L, sender.getUid());
        assertEquals(3, sender.getDeviceType());
        // Both converters must build an equal UserInfo for the same request.
        assertEquals(sender, SessionConverter.toUserInfoViaSession(read));
    }

    @Test
    public void removingAcknowledgedSessionsDropsSequenceIdsLeftEmpty() {
        RetryMemo memo = new RetryMemo();
        memo.putSeqIdAndSession((short) 1, new HashSet<>(Arrays.asList(session(1L), session(2L))));
        memo.putSeqIdAndSession((short) 2, new HashSet<>(Collections.singletonList(session(1L))));
        // This entry starts empty. It is gone afterwards too, since only seq 1 remains.
        memo.putSeqIdAndSession((short) 3, Collections.<SliceSession>emptySet());

        // Removing uid 1 leaves seq 1 holding only uid 2 and empties seq 2, which is then dropped.
        memo.removeSessions(null, Collections.singleton(session(1L)));

        assertEquals(Collections.singleton((short) 1), memo.keySet());
        assertArrayEquals(new SliceSession[]{session(2L)}, memo.getSessionBySeqId((short) 1));
        assertNull(memo.getSessionBySeqId((short) 2));
    }
}
