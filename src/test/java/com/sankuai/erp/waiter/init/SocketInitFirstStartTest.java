/*
 * 首次启动：还不知道主收银 IP（没手动输入、也没发现）时，启动任务照常登记本地服务的长连接客户端，
 * 它先连本机，输入 IP 之后的连接用新 IP
 */
package com.sankuai.erp.waiter.init;

import static org.junit.Assert.assertEquals;

import com.sankuai.ng.business.common.mobile.ws.LocalServerPushManager;
import com.sankuai.ng.common.discover.DeviceDiscoverService;
import com.sankuai.ng.common.discover.DeviceInfo;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.websocket.WebSocketClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.HttpUrl;

/**
 * The test starts with no master IP, registers the push client, and then changes only the IP on
 * the same client to see whether its URL follows.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketInitFirstStartTest {

    @Test
    public void pushClientIsRegisteredBeforeAnyMasterIpIsKnown() {
        AppContext.init(RuntimeEnvironment.getApplication());
        DeviceInfo master = DeviceDiscoverService.getInstance().getMasterDevice();
        // Clearing deviceIp on the shared master device reproduces a first start. setMasterDevice
        // writes the device back into the DeviceDiscoverService singleton, where SocketInit reads
        // it.
        master.deviceIp = null;
        DeviceDiscoverService.getInstance().setMasterDevice(master);

        new SocketInit().init();
        WebSocketClient client = LocalServerPushManager.getClient();
        // With no master IP known, the client's URL host is 127.0.0.1.
        assertEquals("127.0.0.1", HttpUrl.parse(client.getConfig().getUrl()).host());

        // After init, only the device IP changes and the same client object is asked again. Its
        // URL must therefore be worked out at each getUrl call rather than fixed when init ran.
        master.deviceIp = "127.0.0.2";
        DeviceDiscoverService.getInstance().setMasterDevice(master);
        assertEquals("127.0.0.2", HttpUrl.parse(client.getConfig().getUrl()).host());
    }
}
