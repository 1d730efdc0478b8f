/*
 * Runs the local server end to end through a simulated base station on a fake USB serial link.
 * plugIn registers the fake USB device, makes the device service bindable and hands BaseStation's
 * streams to the serial layer. BaseStation answers station commands and holds handheld 21's
 * request frames until the driver polls that handheld; it then collects the frames the server
 * sends back. The test seeds an employee account and a dish into a temporary data directory,
 * starts the server through LocalServerMain, exchanges frames with send, and checks both the reply
 * bytes and the order seen over HTTP. The static helpers are shared with HandheldTableTest, and
 * each plugIn is paired with unplug.
 */
package com.sankuai.sjst.local.sever.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbManager;

import com.felhr.usbserial.UsbSerialDevice;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.erp.device.AndroidUsbService;
import com.sankuai.erp.hid.standin.UsbHidDevices;
import com.sankuai.erp.wx.bean.IntRef;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.config.AndroidEnvironment;
import com.sankuai.erp.wx.util.MtCoder;
import com.sankuai.ng.common.utils.ContextHolder;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.module.AccountModule;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountDO;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 点菜宝点菜：本地服务照 README 起来后，点菜宝启动服务经基站驱动（SignalStation -> MTWXDriver -> 轮询 -> AndroidUsbChannel）
 * 打开设备服务找到的基站 USB 串口；测试端在串口另一头扮作基站和 21 号点菜宝：点菜宝被轮询到时交出请求帧，读回应答帧。
 * 校验字节坏了的帧被丢弃；未登录的点菜宝点菜被拒，以工号密码登录后在 A1 点一份宫保鸡丁（菜号为商品编码 10001），订单在本地服务上；点不存在的桌台被拒
 */
@RunWith(RobolectricTestRunner.class)
public class HandheldOrderingTest {
    /**
     * Field widths in frames are counted in GBK bytes, where a Chinese character takes two bytes,
     * so "微辣" exactly fills a 4-byte field.
     */
    private static final Charset GBK = Charset.forName("GBK");

    /**
     * Gives each test its own data directory, which JUnit deletes after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit builds a new instance per test, so the station's queues and serial counter start empty
     * for each test.
     */
    private final BaseStation station = new BaseStation();

    @Before
    public void plugInStation() {
        plugIn(station);
    }

    @After
    public void tearDown() {
        unplug();
    }

    /** 收银机上插着基站（CH340 串口），设备管理服务（AndroidUsbService）可绑定，串口另一头是测试端的基站 */
    static void plugIn(BaseStation station) {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.init(app);
        UsbManager usb = (UsbManager) app.getSystemService(Context.USB_SERVICE);
        // The true flag grants permission for the device, so the device service can open it
        // without asking.
        shadowOf(usb).addOrUpdateUsbDevice(UsbHidDevices.create("/dev/bus/usb/001/002", 0x1a86, 0x7523, "WCH",
                "USB Serial", UsbHidDevices.CLASS_VENDOR), true);
        // Binding returns the binder of a service that Robolectric built; its connection callbacks
        // run on the main looper, which is why request idles that looper.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AndroidUsbService.class),
                Robolectric.setupService(AndroidUsbService.class).onBind(new Intent()));
        // From here on, bytes the station queues in toDevice are what the driver reads, and
        // whatever the driver writes goes to received.
        UsbSerialDevice.attach(station.in, station.out);
        // 每个测试是新的 Application：照基站启动时那样初始化宿主环境
        AndroidEnvironment.init();
    }

    static void unplug() {
        // Stops the server before detaching the streams, so no driver writes reach a station that
        // belongs to a finished test.
        LocalServerMain.stop();
        UsbSerialDevice.attach(null, null);
    }

    @Test
    public void handheldLogsInAndOrdersADishOverTheStation() throws Exception {
        File dir = tmp.newFolder("ls");
        seedHandheldAccountAndDish(dir);
        LocalServerMain server = LocalServerMain.start(dir);

        // 校验字节坏了的登录帧被基站驱动丢弃，点菜宝仍未登录
        station.offer(13, concat(text("00012", 5), text("888888", 8)), true);
        // Type 16 is the ordering frame; the handheld is still logged out because the damaged
        // login frame was dropped.
        Message notLoggedIn = send(16, order("A1"));
        // 点菜（0x10）的状态位是反的：1 表示失败
        assertEquals(1, notLoggedIn.getData()[0]);
        // Byte 0 of a reply is the status and the rest is GBK text.
        assertEquals("点菜宝未登录", new String(notLoggedIn.getData(), 1, notLoggedIn.getData().length - 1, GBK));

        // The login frame holds a 5-byte login and an 8-byte password, both space padded; for
        // login a status of 1 means success, the opposite of ordering.
        Message login = send(13, concat(text("00012", 5), text("888888", 8)));
        assertEquals(1, login.getData()[0]);
        assertEquals("李四", new String(login.getData(), 1, login.getData().length - 1, GBK));

        Message ordered = send(16, order("A1"));
        assertEquals(0, ordered.getData()[0]);

        // Table 101 is A1 as seeded by LocalServerMain.
        JsonObject a1 = server.get("/api/v1/order-tables/table-ids?tableIdList=101").getAsJsonObject("data")
                .getAsJsonArray("TableComboTOs").get(0).getAsJsonObject();
        Order order = server.detail(a1.get("orderId").getAsString());
        // The customer count of 2 comes from the last of the three bytes {0, 0, 2} in order's
        // head.
        assertEquals(2, order.getBase().getCustomerCount());
        assertEquals(1, order.getGoods().size());
        assertEquals("宫保鸡丁", order.getGoods().get(0).getName());
        // The price of 2800 comes from the seeded goods config, not from the frame.
        assertEquals(2800L, order.getGoods().get(0).getPrice());
        assertEquals("微辣", order.getGoods().get(0).getComment());

        // Z9 was never seeded, so the server rejects it.
        Message noSuchTable = send(16, order("Z9"));
        assertEquals(1, noSuchTable.getData()[0]);
        assertEquals("Z9桌台不存在", text(noSuchTable));
    }

    /** 起本地服务，21 号点菜宝以李四（00012/888888）登录 */
    static LocalServerMain startAndLogIn(TemporaryFolder tmp, BaseStation station) throws Exception {
        File dir = tmp.newFolder("ls");
        seedHandheldAccountAndDish(dir);
        LocalServerMain server = LocalServerMain.start(dir);
        assertEquals("李四", text(station.send(13, concat(text("00012", 5), text("888888", 8)))));
        return server;
    }

    /** A1 上的一道菜操作：菜号、份数、原因 01 */
    static byte[] dishOperation(String dishesNo, String count) {
        // Builds 4 + 20 + 4 + 10 = 38 bytes, each field space padded; for example, dish "10001"
        // fills the first 5 of its 20 bytes.
        return concat(text("A1", 4), text(dishesNo, 20), text(count, 4), text("01", 10));
    }

    static String orderIdAt(LocalServerMain server, long tableId) throws Exception {
        JsonArray tables = server.get("/api/v1/order-tables/table-ids?tableIdList=" + tableId).getAsJsonObject("data")
                .getAsJsonArray("TableComboTOs");
        // 空闲的桌不在列表里
        return tables.size() == 0 ? "" : tables.get(0).getAsJsonObject().get("orderId").getAsString();
    }

    /** 应答帧状态位之后的文字 */
    static String text(Message reply) {
        // Replies always have at least one data byte, because received queues only frames whose
        // data length is above zero, so the range here is never negative.
        return new String(reply.getData(), 1, reply.getData().length - 1, GBK);
    }

    /** 2 人，一份 10001，做法微辣 */
    static byte[] order(String table) {
        // The head is 4 + 3 + 12 = 19 bytes and the dish is 5 + 4 + 1 + 2 + 4 + 4 + 1 + 4 = 25
        // bytes, so each order frame carries 44 bytes.
        byte[] head = concat(text(table, 4), new byte[]{0, 0, 2}, text("", 12));
        byte[] dish = concat(text("10001", 5), text("1", 4), new byte[]{0}, text("0", 2), text("1", 4), text("2", 4),
                new byte[]{4}, text("微辣", 4));
        return concat(head, dish);
    }

    private Message send(int type, byte[] data) throws InterruptedException {
        return station.send(type, data);
    }

    /** 点菜宝用的 8 号员工李四（工号 00012），商品库里的宫保鸡丁（编码 10001，28 元） */
    static void seedHandheldAccountAndDish(File dir) throws Exception {
        // Points the host context at this test's directory before the account store is opened, the
        // same order LocalServerMain.seed uses.
        HostContext.setFilePath(dir.getAbsolutePath());
        ConnectionSource accounts = AccountModule.provideConnection(AccountModule.provideDataStore());
        OfflineAccountDO account = new OfflineAccountDO();
        account.setMerchantNo("m9");
        account.setLogin("00012");
        account.setPassword("888888");
        account.setAccountId(8);
        account.setAccountName("李四");
        account.setPoiId(9);
        AccountModule.provideOfflineAccountDao(accounts).save(account);
        // Closed before the server starts so the server is the only user of the store.
        accounts.close();
        // The 5-byte dish number in the handheld frame is matched against the SPU code "10001";
        // the single SKU gives the price of 2800.
        LocalServerMain.saveConfig(dir, ConfigModuleEnum.GOODS, "{\"posGoodsSpuList\":[{\"id\":110,\"name\":\"宫保鸡丁\","
                + "\"code\":\"10001\",\"goodsSkuList\":[{\"id\":11,\"price\":2800}]}]}");
    }

    /**
     * Encodes in GBK, keeps at most len bytes and pads the rest with spaces; for example,
     * text("A1", 4) gives 'A', '1', ' ', ' ', and text("", 12) gives 12 spaces.
     */
    static byte[] text(String s, int len) {
        byte[] b = s.getBytes(GBK);
        byte[] out = new byte[len];
        Arrays.fill(out, (byte) ' ');
        System.arraycopy(b, 0, out, 0, Math.min(b.length, len));
        return out;
    }

    /**
     * Joins the arrays in argument order; with no arguments it returns an empty array.
     */
    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    /**
     * 串口另一头的基站与 21 号点菜宝：应答基站指令（查询、心跳），轮询广播时报上点菜宝登录，轮询到点菜宝时交出它的请求，
     * 收下发给点菜宝的应答
     */
    static class BaseStation {
        /**
         * The handheld's id, written into both id fields of each frame the station sends on its
         * behalf.
         */
        private static final byte HANDHELD = 21;
        /**
         * The fixed answer to every station command, whether it is a query or a heartbeat.
         */
        private static final byte[] INFO = concat("GOK".getBytes(GBK), new byte[]{1, (byte) 0xF0}, "ST303".getBytes(GBK));

        /**
         * Bytes waiting for the driver to read; answer fills it and in drains it, and both lock
         * the deque itself rather than the station.
         */
        private final Deque<Byte> toDevice = new ArrayDeque<>();
        /**
         * Collects partial writes from the driver until a write ends with byte 0xFD.
         */
        private final ByteArrayOutputStream frame = new ByteArrayOutputStream();
        /**
         * Encoded request frames waiting for a poll; each poll of handheld 21 takes one of them.
         */
        private final LinkedBlockingQueue<byte[]> requests = new LinkedBlockingQueue<>();
        /**
         * Frames with data that the server sent to the handheld; request takes them in arrival
         * order.
         */
        private final LinkedBlockingQueue<Message> replies = new LinkedBlockingQueue<>();
        /**
         * Makes sure the type-3 greeting goes out only on the first broadcast poll.
         */
        private volatile boolean joined;
        /**
         * Raised before each offer, so the first frame gets 1; being a byte, it wraps from 127 to
         * -128.
         */
        private byte serial;

        /**
         * Reads never block: read returns -1 when the deque is empty and available reports its
         * current size.
         */
        final InputStream in = new InputStream() {
            @Override
            public int available() {
                synchronized (toDevice) {
                    return toDevice.size();
                }
            }

            @Override
            public int read() {
                synchronized (toDevice) {
                    return toDevice.isEmpty() ? -1 : toDevice.poll() & 0xFF;
                }
            }
        };

        /**
         * Every write, including a single byte, reaches received as a copied array of exactly the
         * bytes written.
         */
        final OutputStream out = new OutputStream() {
            @Override
            public void write(int b) {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                received(Arrays.copyOfRange(b, off, off + len));
            }
        };

        /** 21 号点菜宝交给基站一帧请求，等基站轮询取走、本地服务应答后读回应答帧 */
        Message send(int type, byte[] data) throws InterruptedException {
            Message reply = request(type, data);
            assertNotNull("no reply over the station", reply);
            return reply;
        }

        /**
         * Replies are not matched to the request by serial; the first reply to arrive is returned,
         * so tests send one frame at a time and wait for its reply before the next.
         */
        Message request(int type, byte[] data) throws InterruptedException {
            offer(type, data, false);
            // Waits up to 30 seconds in 50 ms polls, idling the main looper between polls, and
            // gives null if no reply comes.
            long end = System.currentTimeMillis() + 30000;
            while (System.currentTimeMillis() < end) {
                // 设备服务的绑定回调在主线程上
                ShadowLooper.idleMainLooper();
                Message reply = replies.poll(50, java.util.concurrent.TimeUnit.MILLISECONDS);
                if (reply != null) {
                    return reply;
                }
            }
            return null;
        }

        /** 点菜宝备好一帧请求，等基站轮询时交出；corrupt 时校验字节出错 */
        void offer(int type, byte[] data, boolean corrupt) {
            Message msg = new Message(type);
            // 帧头按收方的视角排列：收方解出的来源（srcId/fromId）写在目的位上
            msg.setToId(HANDHELD);
            msg.setDstId(HANDHELD);
            msg.setSerNumberId(++serial);
            msg.setData(data);
            ByteArrayOutputStream wire = new ByteArrayOutputStream();
            // The encoder may split a message into several packets; they are joined into one byte
            // array that is handed out on a single poll.
            for (byte[] packet : MtCoder.encodeMessage(msg)) {
                wire.write(packet, 0, packet.length);
            }
            byte[] bytes = wire.toByteArray();
            if (corrupt) {
                // Flips the lowest bit of the byte just before the last one.
                bytes[bytes.length - 2] ^= 0x01;
            }
            // Only queued here; the frame goes out only when the driver polls handheld 21.
            requests.offer(bytes);
        }

        /**
         * Synchronized because the driver's writes and the test thread both use frame.
         */
        private synchronized void received(byte[] bytes) {
            // Because && binds tighter than ||, any non-empty write starting with 'G' or 'S' is
            // answered with INFO and never enters frame.
            if (bytes.length > 0 && bytes[0] == 'G' || bytes.length > 0 && bytes[0] == 'S') {
                answer(INFO);
                return;
            }
            frame.write(bytes, 0, bytes.length);
            // Empty writes, and writes not ending in 0xFD, only extend the buffered frame.
            if (bytes.length == 0 || bytes[bytes.length - 1] != (byte) 0xFD) {
                return;
            }
            byte[] all = frame.toByteArray();
            // Reset before parsing, so a frame that fails to parse is dropped and does not spill
            // into the next one.
            frame.reset();
            Message msg = MtCoder.parseFrame(all, 0, all.length, new IntRef());
            if (msg == null) {
                return;
            }
            // A frame of type 0 with no data is a poll; one addressed to 0xFB is the broadcast
            // poll and one addressed to 21 polls the handheld.
            if (msg.getDataLen() == 0 && msg.getType() == 0) {
                if (msg.getDstId() == (byte) 0xFB && !joined) {
                    // 点菜宝开机入网
                    joined = true;
                    Message hello = new Message(3);
                    hello.setToId(HANDHELD);
                    hello.setDstId(HANDHELD);
                    for (byte[] packet : MtCoder.encodeMessage(hello)) {
                        answer(packet);
                    }
                } else if (msg.getDstId() == HANDHELD) {
                    // Hands out at most one queued request per poll; an empty queue leaves the
                    // poll unanswered.
                    byte[] request = requests.poll();
                    if (request != null) {
                        answer(request);
                    }
                }
            } else if (msg.getDataLen() > 0) {
                // Any frame with data counts as a reply to the handheld.
                replies.offer(msg);
            }
        }

        /**
         * Appends under the deque's lock, so in.read never sees the deque while it is being
         * changed.
         */
        private void answer(byte[] bytes) {
            synchronized (toDevice) {
                for (byte b : bytes) {
                    toDevice.add(b);
                }
            }
        }
    }
}
