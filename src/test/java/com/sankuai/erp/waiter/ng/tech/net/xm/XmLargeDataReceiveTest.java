/*
 * 旧版 IM 通道收大消息：XmApi.init 把 ResponseDispatcher 挂在 1023 通道；发送方的分片信息和乱序到达的两片数据
 * 经连接监听的 onData 进来，按序号拼回的推送（type 3）交给 XmApi 登记的消息监听。
 */
package com.sankuai.erp.waiter.ng.tech.net.xm;

import static org.junit.Assert.assertEquals;

import com.sankuai.erp.waiter.ng.tech.net.xm.message.MessageListener;
import com.sankuai.erp.xm.proto.ProtoTypes;
import com.sankuai.erp.xm.proto.SliceDataMessage;
import com.sankuai.erp.xm.proto.SliceInfoMessage;
import com.sankuai.erp.xm.proto.SliceRequest;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.xm.base.proto.protobase.ProtoPacket;
import com.sankuai.xm.network.setting.EnvType;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XmLargeDataReceiveTest {

    /**
     * Every packet in this test carries this same task id, which is what ties the info message and
     * the two slices to one transfer.
     */
    private static final String TASK = "11111111-2222-3333-4444-555555555555";

    /**
     * Wraps any protocol message in a SliceRequest from uid 7 under TASK. The inner message is
     * marshalled into the request's data, then the whole request is marshalled again, giving the
     * bytes onData receives.
     */
    private static byte[] packet(ProtoPacket message) {
        SliceRequest request = new SliceRequest();
        request.setTaskUuid(TASK);
        request.setFromUid(7L);
        request.setData(message.marshall());
        return request.marshall();
    }

    /**
     * Builds one data slice. seq is its position in the reassembled payload (0 first) and data is
     * its share of the bytes.
     */
    private static byte[] slice(short seq, byte[] data) {
        SliceDataMessage message = new SliceDataMessage();
        message.setSliceSeq(seq);
        message.setData(data);
        return packet(message);
    }

    @Test
    public void slicedPushIsReassembledInOrderAndDispatched() throws Exception {
        // Initialisation comes first, so the channel handler exists before any data is fed to
        // onData below.
        XmApi.init(RuntimeEnvironment.getApplication(), EnvType.ENV_TEST, null, () -> { });
        BlockingQueue<Object> pushes = new LinkedBlockingQueue<>();
        XmApi.registerListener(pushes::add);

        byte[] json = "{\"type\":3,\"data\":{\"msgType\":\"ORDER_CHANGED\",\"data\":\"A2 加菜\"}}".getBytes(StandardCharsets.UTF_8);
        // The cut is by byte index, so it can fall inside a multi-byte UTF-8 character of the
        // Chinese text. The two parts only form valid text once the raw bytes are joined.
        int half = json.length / 2;
        SliceInfoMessage info = new SliceInfoMessage();
        // The info declares the total byte size and a slice count of 2. Its data holds the target
        // channel 1023 as a two-byte big-endian short, ByteBuffer's default order.
        info.setSize(json.length);
        info.setSlices((short) 2);
        info.setData(ByteBuffer.allocate(2).putShort((short) 1023).array());

        ResponseDispatcher connection = new ResponseDispatcher();
        // The info arrives first, then slice 1 before slice 0, so the expected text proves the
        // bytes are ordered by sliceSeq rather than by arrival.
        connection.onData(ProtoTypes.TYPE_SEND_SLICE_REQ, packet(info));
        connection.onData(ProtoTypes.TYPE_SEND_SLICE_REQ, slice((short) 1, Arrays.copyOfRange(json, half, json.length)));
        connection.onData(ProtoTypes.TYPE_SEND_SLICE_REQ, slice((short) 0, Arrays.copyOfRange(json, 0, half)));

        // poll waits up to five seconds, so delivery may be asynchronous. On a timeout it returns
        // null, and the next line fails with NullPointerException.
        Message push = (Message) pushes.poll(5, TimeUnit.SECONDS);
        assertEquals("ORDER_CHANGED", push.msgType);
        assertEquals("A2 加菜", push.data);
    }

    @Test
    public void aListenerThatStopsListeningOnAPushDoesNotHideThatPushFromTheNextListener() {
        BlockingQueue<Object> pushes = new LinkedBlockingQueue<>();
        // This listener removes itself from inside its own onMessage, while the dispatcher is
        // still delivering to the registered listeners.
        MessageListener once = new MessageListener() {
            @Override
            public void onMessage(Object message) {
                XmApi.unregisterListener(this);
            }
        };
        MessageListener next = pushes::add;
        XmApi.registerListener(once);
        XmApi.registerListener(next);

        // dispatch is called directly with a plain string, skipping the slice path. next must
        // still receive it even though the listener set shrank during delivery.
        MessageDispatcher.getInstance().dispatch("ORDER_CHANGED");
        // next is unregistered so the static listener registry does not carry it into other tests.
        XmApi.unregisterListener(next);

        assertEquals("ORDER_CHANGED", pushes.poll());
    }
}
