/*
 * 网络初始化：NetWorkInit 登记本地服务（lsApi）与云端接口的配置和网络错误处理器；本地服务请求发往主收银的 3028 端口，
 * 没有主收银 IP 时发往本机；请求因网络不可用失败时，转成的 ApiException 带“网络不可用”提示，类型为网络错误
 */
package com.sankuai.erp.waiter.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sankuai.erp.waiter.init.network.WaiterNetworkProvider;
import com.sankuai.erp.waiter.init.network.interceptor.PathWhitelistInterceptor;
import com.sankuai.ng.business.common.mobile.NetworkException;
import com.sankuai.ng.common.discover.DeviceDiscoverService;
import com.sankuai.ng.common.discover.DeviceInfo;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.common.network.rx.ApiExceptionConverter;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.Request;
import com.sankuai.ng.retrofit2.raw.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class NetWorkInitTest {

    @Test
    public void localServerRequestsGoToTheMasterAndNetworkLossGetsTheNetworkMessage() {
        AppContext.init(RuntimeEnvironment.getApplication());
        new NetWorkInit().init();

        DeviceInfo master = DeviceDiscoverService.getInstance().getMasterDevice();
        // With no master IP, the provider falls back to the loopback host.
        master.deviceIp = null;
        DeviceDiscoverService.getInstance().setMasterDevice(master);
        // The host keeps port 3028 and ends with a slash.
        assertEquals("http://127.0.0.1:3028/", new WaiterNetworkProvider().getHost());
        master.deviceIp = "127.0.0.2";
        DeviceDiscoverService.getInstance().setMasterDevice(master);
        assertEquals("http://127.0.0.2:3028/", new WaiterNetworkProvider().getHost());

        // A bare NetworkException passes through the converter registered by init() to get the
        // message and type checked below.
        ApiException e = ApiExceptionConverter.toApiException(new NetworkException());
        assertEquals("当前网络不可用，请检查你的网络设置", e.getErrorMsg());
        assertEquals(ErrorType.NETWORK, e.getErrorType());
    }

    /**
     * 云端请求失败时：白名单里的接口（登录、健康检查、设备等）原样抛出，其它接口一律报“网络不可用”
     */
    @Test
    public void failedCloudRequestOutsideTheWhitelistBecomesNetworkUnavailable() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        // The interceptor needs only the application context, not NetWorkInit.
        PathWhitelistInterceptor interceptor = new PathWhitelistInterceptor();
        try {
            // The login path is whitelisted, so the chain's IOException is rethrown unchanged.
            interceptor.intercept(failingChain("http://127.0.0.1:8600/cashier/api/v1/cashier/login"));
            fail();
        } catch (IOException expected) {
            // 白名单接口：原异常
        }
        try {
            interceptor.intercept(failingChain("http://127.0.0.1:8600/cashier/api/v1/devices/bind/query"));
            fail();
        } catch (IOException expected) {
            // /**/api/v1/devices/** 也在白名单
        }
        try {
            // The orders path is not whitelisted, so the IOException is replaced by a
            // NetworkException.
            interceptor.intercept(failingChain("http://127.0.0.1:8600/cashier/api/v1/orders/list"));
            fail();
        } catch (NetworkException expected) {
            // 不在白名单
        }
    }

    /**
     * Builds a chain that returns a GET request for the given URL. Its proceed always throws an
     * IOException, which plays a refused connection.
     */
    private static Interceptor.Chain failingChain(final String url) {
        final Request request = new Request.Builder().url(url).method("GET").build();
        return new Interceptor.Chain() {
            @Override
            public Request request() {
                return request;
            }

            @Override
            public Response proceed(Request request) throws IOException {
                throw new IOException("connection refused");
            }
        };
    }
}
