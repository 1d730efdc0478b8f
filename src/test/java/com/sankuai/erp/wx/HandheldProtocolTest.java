/*
 * Drives the handheld protocol end to end inside the test. Each request is encoded with MtCoder as
 * the device would send it, parsed back, and handed to the MessageDispatcher. The receiver set in
 * setUp passes the message through MessageConverter to a RecordingProcessor and turns the
 * processor's answer into a reply with MessageBuildFactory. The sender encodes that reply into
 * packets and queues the joined bytes on wire, where exchange waits for them. The processor keeps
 * the last login and order it saw, so tests can check what the frames decoded to.
 */
package com.sankuai.erp.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.DishesOperationBean;
import com.sankuai.erp.wx.bean.IntRef;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.bean.MessageTypeEnum;
import com.sankuai.erp.wx.bean.OrderBean;
import com.sankuai.erp.wx.bean.OrderDiscountBean;
import com.sankuai.erp.wx.bean.OrderPayResponse;
import com.sankuai.erp.wx.bean.QueryOrderResponse;
import com.sankuai.erp.wx.bean.QueryTableResponse;
import com.sankuai.erp.wx.bean.SingleDishes;
import com.sankuai.erp.wx.bean.SoldOutResponse;
import com.sankuai.erp.wx.bean.TeDownLoadDataBean;
import com.sankuai.erp.wx.bean.TeUserBean;
import com.sankuai.erp.wx.bean.WeightModifyBean;
import com.sankuai.erp.wx.bean.WholeOrderRemarksBean;
import com.sankuai.erp.wx.driver.MessageBuildFactory;
import com.sankuai.erp.wx.driver.MessageDispatcher;
import com.sankuai.erp.wx.listener.IMessageProcessor;
import com.sankuai.erp.wx.listener.MessageConsumer;
import com.sankuai.erp.wx.listener.MessageReceiver;
import com.sankuai.erp.wx.util.MessageConverter;
import com.sankuai.erp.wx.util.MtCoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 点菜宝协议：测试端按设备的帧格式发出请求，经解帧、分发、处理器、应答组包，再由测试端解出应答
 */
public class HandheldProtocolTest {
    /**
     * Every text field in the frames is GBK: text() encodes with it and reply text is decoded with
     * it.
     */
    private static final Charset GBK = Charset.forName("GBK");

    /**
     * Holds the joined reply bytes, one entry per reply. The sender fills it and exchange drains
     * it; a blocking queue lets the test wait for a reply produced on the dispatcher's side.
     */
    private final LinkedBlockingQueue<byte[]> wire = new LinkedBlockingQueue<>();
    private final RecordingProcessor processor = new RecordingProcessor();
    /**
     * Rebuilt before each test and stopped in tearDown, so no dispatcher outlives its test.
     */
    private MessageDispatcher dispatcher;

    @Before
    public void setUp() {
        dispatcher = new MessageDispatcher();
        // Every message the dispatcher receives goes to the processor, and the reply built from
        // its result is sent to target. That is how it reaches the sender below and then wire.
        dispatcher.setReceiver(new MessageReceiver() {
            @Override
            public void onMessage(Message msg) {
                MessageBuildFactory.buildResult(MessageConverter.handleMessage(processor, msg)).sendToTarget();
            }
        });
        dispatcher.setSender(new MessageConsumer() {
            @Override
            public void onMessage(Message msg) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // A long reply comes back as several packets. Writing them back to back gives the
                // byte stream the device would read, which parseFrame reassembles.
                for (byte[] packet : MtCoder.encodeMessage(msg)) {
                    out.write(packet, 0, packet.length);
                }
                wire.offer(out.toByteArray());
            }
        });
        dispatcher.start();
    }

    @After
    public void tearDown() {
        dispatcher.stop();
    }

    @Test
    public void loginAndOrderDishOverFrames() throws Exception {
        // Type 13 is handled as login: a 5-byte user code, then an 8-byte name. The name's 4 GBK
        // bytes are padded with spaces to 8, and the asserts show the processor receives it
        // without those trailing spaces.
        Message login = exchange(13, concat(text("00012", 5), text("张三", 8)));
        assertEquals("00012", processor.user.getUserCode());
        assertEquals("张三", processor.user.getUserName());
        // 应答的收发方互换，状态位 1 表示成功，后接提示
        assertEquals(9, login.getSrcId());
        assertEquals(3, login.getDstId());
        assertEquals(1, login.getData()[0]);
        assertEquals("登录成功", new String(login.getData(), 1, login.getData().length - 1, GBK));

        // 桌号 A08，2 人，两道单品；未带金额时菜品紧接备注
        byte[] head = concat(text("A08", 4), new byte[]{0, 0, 2}, text("少辣", 12));
        // Each dish is a 5-byte number and a 4-byte quantity text, then fields this test leaves as
        // 0, "0", "1" and "2", and a final byte before any method text.
        byte[] dish1 = concat(text("10001", 5), text("1", 4), new byte[]{0}, text("0", 2), text("1", 4), text("2", 4), new byte[]{0});
        // The final byte matches the length of the method text after it: 4 for the 4 GBK bytes
        // here, and 0 for dish1, which has no method text.
        byte[] dish2 = concat(text("10002", 5), text("2.5", 4), new byte[]{0}, text("0", 2), text("1", 4), text("2", 4),
                new byte[]{4}, text("微辣", 4));
        // Type 16 carries the order: the head followed directly by the two dishes.
        Message ordered = exchange(16, concat(head, dish1, dish2));
        OrderBean order = processor.order;
        assertEquals("A08", order.getTableNo());
        assertEquals("少辣", order.getMemo());
        assertEquals(2, order.getCustomerCount());
        assertEquals(2, order.getSingleDishes().length);
        assertEquals("10002", order.getSingleDishes()[1].getDishesNo());
        // The quantity text "2.5" is read as a float, so the delta allows for rounding.
        assertEquals(2.5f, order.getSingleDishes()[1].getNum(), 0.001f);
        assertEquals("微辣", order.getSingleDishes()[1].getMethod());
        // 点菜（0x10）的状态位是反的：0 表示成功
        assertEquals(0, ordered.getData()[0]);
    }

    @Test
    public void failedProcessorResultIsReportedAsFailure() throws Exception {
        // Makes the processor answer -1 with its own text. The reply carries this as status 0
        // followed by that text.
        processor.loginOk = false;
        Message reply = exchange(13, concat(text("00013", 5), text("李四", 8)));
        assertEquals(0, reply.getData()[0]);
        assertEquals("工号不存在", new String(reply.getData(), 1, reply.getData().length - 1, GBK));
    }

    @Test
    public void aHandheldTheStationDoesNotKnowIsToldItIsNotSignedOn() {
        // 基站的终端表里没有这台点菜宝：它的点菜被标为未登录，应答里写明
        Message msg = new Message(16);
        msg.setSrcId((byte) 7);
        // Marking the message UN_LOGIN is enough for buildResponse to answer with -1 and its fixed
        // text; no processor takes part.
        msg.setTypeEnum(MessageTypeEnum.UN_LOGIN);
        BaseTeResponse response = MessageBuildFactory.buildResponse(msg).getResponse();
        assertEquals(-1, response.getResultCode());
        assertEquals("点菜宝未登录", response.getResultInfo());
    }

    @Test
    public void longFramesAreSplitAndEscapedBytesSurviveTheRoundTrip() {
        byte[] data = new byte[150];
        // Fills 150 bytes with 0xF0 to 0xFF repeating (i % 16). Every data byte is high-valued,
        // and the frame is long enough to be split into more than one packet.
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (0xF0 + i % 16);
        }
        Message msg = new Message(16);
        msg.setSrcId((byte) 7);
        // A set serial number lets the test check that it survives reassembly.
        msg.setSerNumberId((byte) 5);
        msg.setData(data);
        List<byte[]> packets = MtCoder.encodeMessage(msg);
        assertTrue(packets.size() > 1);
        for (byte[] packet : packets) {
            assertTrue(packet.length <= MtCoder.MAX_SINGLE_PACKET_SIZE);
        }
        // The packets joined in order must parse back as one message carrying all 150 bytes.
        byte[] wireBytes = join(packets);
        Message parsed = MtCoder.parseFrame(wireBytes, 0, wireBytes.length, new IntRef());
        assertNotNull(parsed);
        assertEquals(16, parsed.getType());
        assertEquals(5, parsed.getSerNumberId());
        assertEquals(150, parsed.getDataLen());
        // Comparing the Arrays.toString output checks every byte and prints both arrays if they
        // differ.
        assertEquals(java.util.Arrays.toString(data), java.util.Arrays.toString(parsed.getData()));
    }

    @Test
    public void corruptedCheckByteIsRejected() {
        Message msg = new Message(13);
        // The 13-byte field is the code padded with spaces.
        msg.setData(text("00012", 13));
        byte[] wireBytes = join(MtCoder.encodeMessage(msg));
        // XOR 0x01 flips the lowest bit of the second-to-last byte, the byte this test treats as
        // the check byte. parseFrame must then return null.
        wireBytes[wireBytes.length - 2] ^= 0x01;
        assertEquals(null, MtCoder.parseFrame(wireBytes, 0, wireBytes.length, new IntRef()));
    }

    @Test
    public void aReplyThatFailsToGoOutDoesNotStopLaterReplies() throws Exception {
        // True until the first send. getAndSet clears it just before that send throws, so the wait
        // loop can see the failure happened.
        final AtomicBoolean failNext = new AtomicBoolean(true);
        dispatcher.setSender(new MessageConsumer() {
            @Override
            public void onMessage(Message msg) {
                if (failNext.getAndSet(false)) {
                    throw new IllegalStateException("USB 写失败");
                }
                wire.offer(join(MtCoder.encodeMessage(msg)));
            }
        });
        dispatcher.dispatch(received(13, concat(text("00012", 5), text("张三", 8))));
        // Waits at most 50 × 100 ms = 5 s for the failing send to be tried.
        for (int i = 0; i < 50 && failNext.get(); i++) {
            Thread.sleep(100);
        }
        assertTrue(!failNext.get());
        // 第一份应答没发出去，点菜宝重发登录时仍要收到应答
        Message login = exchange(13, concat(text("00012", 5), text("张三", 8)));
        // The failed reply never reached wire, so this poll gets the reply to the resent login.
        // Receiving it shows the dispatcher kept going after the sender threw.
        assertEquals("登录成功", new String(login.getData(), 1, login.getData().length - 1, GBK));
    }

    @Test
    public void downloadWithoutDishTypesKeepsTheDictionariesAtTheirOffsets() {
        // 没有菜品分类时，字母索引仍从 2244 起，退菜原因表仍从 2480 起
        byte[] data = MtCoder.buildDownloadData(new TeDownLoadDataBean()).toByteArray();
        assertEquals("1a", new String(data, 2244, 2, GBK));
        assertEquals("00", new String(data, 2480, 2, GBK));
    }

    /**
     * 设备发出一帧，等待主机的应答帧并解出
     */
    private Message exchange(int type, byte[] data) throws InterruptedException {
        // Sends one request and waits up to 5 seconds for the reply. A null poll fails the test
        // with the message below instead of blocking.
        dispatcher.dispatch(received(type, data));
        byte[] reply = wire.poll(5, TimeUnit.SECONDS);
        assertNotNull("no reply from host", reply);
        // Each wire entry is a complete set of packets, so parsing the whole array from offset 0
        // yields one message.
        Message parsed = MtCoder.parseFrame(reply, 0, reply.length, new IntRef());
        assertNotNull(parsed);
        return parsed;
    }

    /**
     * 设备（3 号）发给主机（9 号）的一帧，按基站收到的样子解出
     */
    private static Message received(int type, byte[] data) {
        // Encoding and then parsing gives the dispatcher a message shaped exactly as parseFrame
        // produces it, not a hand-built object.
        Message request = new Message(type);
        request.setSrcId((byte) 3);
        request.setDstId((byte) 9);
        request.setSerNumberId((byte) 1);
        request.setData(data);
        byte[] wireBytes = join(MtCoder.encodeMessage(request));
        Message received = MtCoder.parseFrame(wireBytes, 0, wireBytes.length, new IntRef());
        assertNotNull(received);
        // Flags the message as received and stamps it with a millisecond clock value (nanoTime /
        // 1,000,000) before dispatch.
        received.setRcvdMessage(true);
        received.setLastMessageRelativeTime(System.nanoTime() / 1000000L);
        return received;
    }

    private static byte[] text(String s, int len) {
        // Encodes in GBK, fills the rest with spaces and cuts anything longer than len. For
        // example, "A08" into 4 bytes becomes A, 0, 8, space.
        byte[] b = s.getBytes(GBK);
        byte[] out = new byte[len];
        java.util.Arrays.fill(out, (byte) ' ');
        System.arraycopy(b, 0, out, 0, Math.min(b.length, len));
        return out;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    private static byte[] join(List<byte[]> packets) {
        // Turns the packet list into one array, in order, as the device would receive it.
        return concat(packets.toArray(new byte[0][]));
    }

    /**
     * 测试用业务处理器：记录收到的请求
     */
    public static class RecordingProcessor implements IMessageProcessor {
        /**
         * Volatile because the processor runs when the dispatcher handles a message, while the
         * test thread reads these fields after exchange returns.
         */
        volatile TeUserBean user;
        volatile OrderBean order;
        /**
         * Chooses the login result; a test sets it before sending a login.
         */
        volatile boolean loginOk = true;

        /**
         * Code 0 for success and -1 for failure, with the given text.
         */
        private static BaseTeResponse result(boolean ok, String info) {
            BaseTeResponse r = new BaseTeResponse();
            r.setResultCode(ok ? 0 : -1);
            r.setResultInfo(info);
            return r;
        }

        @Override public BaseTeResponse login(TeUserBean user) {
            this.user = user;
            return loginOk ? result(true, "登录成功") : result(false, "工号不存在");
        }
        @Override public BaseTeResponse orderDishes(OrderBean req) {
            this.order = req;
            return result(true, "下单成功");
        }
        /**
         * These are requests the tests here never send; each returns null.
         */
        @Override public BaseTeResponse modifyPassword(TeUserBean user) { return null; }
        @Override public BaseTeResponse openTable(String tableId, int numberOfPax) { return null; }
        @Override public BaseTeResponse openPreTable(String tableId, int numberOfPax) { return null; }
        @Override public BaseTeResponse queryTableByTable(String tableId) { return null; }
        @Override public BaseTeResponse switchTable(String o, String d) { return null; }
        @Override public BaseTeResponse mergeTable(String o, String d) { return null; }
        @Override public BaseTeResponse cancelDishes(DishesOperationBean cancel) { return null; }
        @Override public BaseTeResponse giftDishes(DishesOperationBean gift) { return null; }
        @Override public BaseTeResponse prePrint(String orderId) { return null; }
        @Override public OrderPayResponse requestPayOrder(String orderId, boolean needPrice) { return null; }
        @Override public BaseTeResponse requestPayResult(String q) { return null; }
        @Override public BaseTeResponse modifyTableInfo(String tableId, int numberOfPax) { return null; }
        @Override public BaseTeResponse hastenDishes(String tableId, String orderId) { return null; }
        @Override public BaseTeResponse hastenTable(String tableId) { return null; }
        @Override public BaseTeResponse tempFood(SingleDishes dishDTO) { return null; }
        @Override public BaseTeResponse wholeOrderRemarks(WholeOrderRemarksBean remark) { return null; }
        @Override public QueryOrderResponse queryOrder(String tableId) { return null; }
        @Override public BaseTeResponse confirmWeight(WeightModifyBean w) { return null; }
        @Override public BaseTeResponse finishDishes(int tableId) { return null; }
        @Override public BaseTeResponse finishSingleDishes(String orderId, String menuId) { return null; }
        @Override public QueryTableResponse queryAllTable() { return null; }
        @Override public BaseTeResponse freshTables(String key) { return null; }
        @Override public BaseTeResponse cancelTable(String c) { return null; }
        @Override public BaseTeResponse orderDiscount(OrderDiscountBean o) { return null; }
        @Override public SoldOutResponse listSoldOut() { return null; }
    }
}
