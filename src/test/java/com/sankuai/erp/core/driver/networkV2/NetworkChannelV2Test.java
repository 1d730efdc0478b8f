/*
 * Tests NetworkChannelV2 against a local ServerSocket that answers as the printer, and checks its
 * address handling without connecting. Each channel is built from a puid of the form ip:port, from
 * which the tests expect the port to be read.
 */
package com.sankuai.erp.core.driver.networkV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.parser.instruction.EscPosInstruction;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * V2 网口通道：状态查询读到打印机的应答；同一 IP 换端口时改用新端口；端口 65536 无效。
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkChannelV2Test {

    /**
     * Two-second connect and monitor read timeouts keep a failed status query from stalling the
     * test for long.
     */
    private static final ConnectionParameter PARAMS = ConnectionParameter.newBuilder()
            .connectTimeout(2000).monitorReadTimeout(2000).build();

    private static NetworkChannelV2 channel(String puid) {
        return new NetworkChannelV2(puid, PARAMS, null, new EscPosInstruction());
    }

    @Test
    public void statusQueryReadsThePrinterReply() throws Exception {
        // Port 0 lets the system choose a free port, which then goes into the puid.
        try (ServerSocket printer = new ServerSocket(0)) {
            Thread answer = new Thread(() -> {
                try (Socket socket = printer.accept()) {
                    InputStream in = socket.getInputStream();
                    // The printer side first reads up to 3 bytes of the status query before it
                    // answers.
                    in.read(new byte[3]);
                    // 在线、纸正常
                    socket.getOutputStream().write(0x12);
                    socket.getOutputStream().flush();
                    // This later read holds the socket open until the channel closes it or sends
                    // more.
                    in.read(new byte[64]);
                } catch (Exception ignored) {
                }
            });
            answer.start();

            assertEquals(DriverStatus.OK, channel("127.0.0.1:" + printer.getLocalPort()).queryStatusQuick());
            // The 5-second limit keeps a stuck answer thread from blocking the test.
            answer.join(5000);
        }
    }

    @Test
    public void newPortOnTheSameIpIsApplied() {
        NetworkChannelV2 channel = channel("192.168.1.20:9100");

        // Same IP with a different port: the channel's port field must switch to 9101.
        channel.onAddressChange3("192.168.1.20", 9101);

        assertEquals(9101, channel.port);
    }

    @Test
    public void port65536IsInvalid() {
        // 65536 is one above the largest TCP port, 65535, so the parameters must be rejected.
        assertFalse(channel("192.168.1.20:65536").isParamValid3());
    }
}
