/*
 * 本地服务推送连接：SocketInit 登记本地服务的长连接客户端，它连主收银（手动输入或发现的 IP）的 3029 端口；
 * 先登记的客户端留下，选了远程通道时本地连接断开
 */
package com.sankuai.erp.waiter.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.business.common.mobile.NetType;
import com.sankuai.ng.business.common.mobile.NetworkChannelManager;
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
 * The master IP is set before SocketInit runs. The test then checks the client URL, the
 * keep-first-registration rule, and how isLocalOnly reacts to the net type held by
 * NetworkChannelManager.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketInitTest {

    @Test
    public void localServerPushClientTargetsTheMasterIpAndFollowsTheChannelChoice() {
        AppContext.init(RuntimeEnvironment.getApplication());
        DeviceInfo master = DeviceDiscoverService.getInstance().getMasterDevice();
        master.deviceIp = "127.0.0.1";
        // The IP has to be in the DeviceDiscoverService singleton before init, because the
        // client's URL is built from it.
        DeviceDiscoverService.getInstance().setMasterDevice(master);

        new SocketInit().init();
        WebSocketClient client = LocalServerPushManager.getClient();
        // HttpUrl.parse returns null for a string it cannot parse, so a malformed URL fails here
        // with a NullPointerException on host() rather than an assertion.
        HttpUrl url = HttpUrl.parse(client.getConfig().getUrl());
        assertEquals("127.0.0.1", url.host());
        assertEquals(3029, url.port());

        // 再登记一次，留下的还是第一个
        new SocketInit().init();
        // assertSame compares references, so a new client with an identical config would still
        // fail this check.
        assertSame(client, LocalServerPushManager.getClient());

        // 默认走本地直连；选了远程通道（XM）时本地推送不算“仅本地”
        assertTrue(LocalServerPushManager.isLocalOnly());
        // Switching the shared NetworkChannelManager to XM is enough to flip isLocalOnly; nothing
        // is re-registered.
        NetworkChannelManager.getInstance().setNetType(NetType.XM);
        assertFalse(LocalServerPushManager.isLocalOnly());
        // Restoring OKHTTP keeps the singleton's net type from leaking into later tests that run
        // in the same process.
        NetworkChannelManager.getInstance().setNetType(NetType.OKHTTP);
    }
}
