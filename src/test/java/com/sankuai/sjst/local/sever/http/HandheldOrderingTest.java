package com.sankuai.sjst.local.sever.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.j256.ormlite.support.ConnectionSource;
import com.sankuai.erp.wx.bean.IntRef;
import com.sankuai.erp.wx.bean.Message;
import com.sankuai.erp.wx.driver.MessageDispatcher;
import com.sankuai.erp.wx.listener.MessageConsumer;
import com.sankuai.erp.wx.listener.MessageReceiver;
import com.sankuai.erp.wx.util.MtCoder;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.utils.BeanUtils;
import com.sankuai.sjst.module.AccountModule;
import com.sankuai.sjst.rms.ls.common.msg.constants.ConfigModuleEnum;
import com.sankuai.sjst.rms.ls.dcb.manager.DianCaiBaoManager;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountDO;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 点菜宝点菜：本地服务照 README 起来后，测试端作为 21 号点菜宝按设备帧格式经基站的消息分发（收发两路字节）
 * 以工号密码登录，再在 A1 点一份宫保鸡丁（菜号为商品编码 10001），应答为成功且订单在本地服务上
 */
public class HandheldOrderingTest {
    private static final Charset GBK = Charset.forName("GBK");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final LinkedBlockingQueue<byte[]> toPeer = new LinkedBlockingQueue<>();
    private MessageDispatcher station;
    private byte serial;

    @After
    public void tearDown() {
        if (station != null) {
            station.stop();
        }
        LocalServerMain.stop();
    }

    @Test
    public void handheldLogsInAndOrdersADish() throws Exception {
        File dir = tmp.newFolder("ls");
        seedHandheldAccountAndDish(dir);
        LocalServerMain server = LocalServerMain.start(dir);
        final DianCaiBaoManager processor = processorOfTheServer();
        // 基站一侧：收到的帧交给点菜宝业务处理器，应答组帧后写回点菜宝
        station = new MessageDispatcher();
        station.setReceiver(new MessageReceiver() {
            @Override
            public void onMessage(Message msg) {
                processor.onMessage(msg);
            }
        });
        station.setSender(new MessageConsumer() {
            @Override
            public void onMessage(Message msg) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                for (byte[] packet : MtCoder.encodeMessage(msg)) {
                    out.write(packet, 0, packet.length);
                }
                toPeer.offer(out.toByteArray());
            }
        });
        station.start();

        Message notLoggedIn = send(16, order());
        assertEquals(1, notLoggedIn.getData()[0]);

        Message login = send(13, concat(text("00012", 5), text("888888", 8)));
        assertEquals(1, login.getData()[0]);
        assertEquals("李四", new String(login.getData(), 1, login.getData().length - 1, GBK));

        Message ordered = send(16, order());
        // 点菜（0x10）的状态位 0 表示成功
        assertEquals(0, ordered.getData()[0]);

        JsonObject a1 = server.get("/api/v1/order-tables/table-ids?tableIdList=101").getAsJsonObject("data")
                .getAsJsonArray("TableComboTOs").get(0).getAsJsonObject();
        Order order = server.detail(a1.get("orderId").getAsString());
        assertEquals(2, order.getBase().getCustomerCount());
        assertEquals(1, order.getGoods().size());
        assertEquals("宫保鸡丁", order.getGoods().get(0).getName());
        assertEquals(2800L, order.getGoods().get(0).getPrice());
        assertEquals("微辣", order.getGoods().get(0).getComment());
    }

    /** A1，2 人，一份 10001，做法微辣 */
    private static byte[] order() {
        byte[] head = concat(text("A1", 4), new byte[]{0, 0, 2}, text("", 12));
        byte[] dish = concat(text("10001", 5), text("1", 4), new byte[]{0}, text("0", 2), text("1", 4), text("2", 4),
                new byte[]{4}, text("微辣", 4));
        return concat(head, dish);
    }

    /** 21 号点菜宝发出一帧，从基站读回应答帧 */
    private Message send(int type, byte[] data) throws InterruptedException {
        Message request = new Message(type);
        request.setSrcId((byte) 21);
        request.setDstId((byte) 1);
        request.setSerNumberId(++serial);
        request.setData(data);
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        for (byte[] packet : MtCoder.encodeMessage(request)) {
            wire.write(packet, 0, packet.length);
        }
        byte[] bytes = wire.toByteArray();
        Message received = MtCoder.parseFrame(bytes, 0, bytes.length, new IntRef());
        assertNotNull(received);
        received.setRcvdMessage(true);
        received.setLastMessageRelativeTime(System.nanoTime() / 1000000L);
        station.dispatch(received);
        byte[] reply = toPeer.poll(10, TimeUnit.SECONDS);
        assertNotNull("no reply from the station", reply);
        Message parsed = MtCoder.parseFrame(reply, 0, reply.length, new IntRef());
        assertNotNull(parsed);
        return parsed;
    }

    /** 点菜宝用的 8 号员工李四（工号 00012），商品库里的宫保鸡丁（编码 10001，28 元） */
    private static void seedHandheldAccountAndDish(File dir) throws Exception {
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
        accounts.close();
        LocalServerMain.saveConfig(dir, ConfigModuleEnum.GOODS, "{\"posGoodsSpuList\":[{\"id\":110,\"name\":\"宫保鸡丁\","
                + "\"code\":\"10001\",\"goodsSkuList\":[{\"id\":11,\"price\":2800}]}]}");
    }

    /** 服务启动时点菜宝启动监听器拿到的业务处理器（依赖注入图里的单例） */
    private static DianCaiBaoManager processorOfTheServer() throws Exception {
        Object listener = BeanUtils.getBean("com.sankuai.sjst.rms.ls.dcb.listener.DianCaiBaoContextListener");
        return (DianCaiBaoManager) field(field(listener, "dianCaiBaoStartService"), "dianCaiBaoManager");
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static byte[] text(String s, int len) {
        byte[] b = s.getBytes(GBK);
        byte[] out = new byte[len];
        Arrays.fill(out, (byte) ' ');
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
}
