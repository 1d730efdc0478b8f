package com.sankuai.sjst.rms.ls.common.cloud;

import static org.junit.Assert.assertEquals;

import com.beust.jcommander.JCommander;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.env.bean.EnvConfig;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.config.GatewayConfig;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.sever.http.StartCommand;
import com.sankuai.sjst.rms.ls.common.cloud.request.ConfigReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.ConfigResp;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.listener.NetworkListener;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 云端接口：CloudProvider 给出的 CloudApi 按网关配置（域名 + 业务前缀）发请求，先按 rmsAPI 的健康检查判断在线，
 * 请求带上主 POS 的登录身份；云端返回的信封解出数据。云端换成 127.0.0.1 上的一个 Jetty。
 */
public class CloudProviderTest {

    /**
     * Gives StartCommand a fresh directory through -fp on each run.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Server cloud;

    private GatewayConfig oldGateway;

    /**
     * Written on a Jetty request thread and read on the test thread, hence the concurrent map.
     * Being static, it keeps values between tests, and each request overwrites them.
     */
    static final Map<String, String> RECEIVED = new ConcurrentHashMap<>();

    public static class HealthServlet extends HttpServlet {
        @Override
        protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            resp.setContentType("application/json;charset=utf-8");
            resp.getWriter().write("{\"code\":0}");
        }
    }

    public static class ConfigQueryServlet extends HttpServlet {
        @Override
        protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            RECEIVED.put("path", req.getRequestURI());
            // String.valueOf turns a missing header into the text "null", since ConcurrentHashMap
            // rejects null values; an absent header then shows up as an assertion mismatch.
            RECEIVED.put("loginToken", String.valueOf(req.getHeader("loginToken")));
            RECEIVED.put("unionId", String.valueOf(req.getHeader("unionId")));
            RECEIVED.put("merchantNo", String.valueOf(req.getHeader("merchantNo")));
            RECEIVED.put("versionName", String.valueOf(req.getHeader("versionName")));
            resp.setContentType("application/json;charset=utf-8");
            // items is itself a JSON string inside the JSON, so once it is decoded the expected
            // value is the raw text {"control":{}}.
            resp.getWriter().write("{\"code\":0,\"data\":{\"items\":\"{\\\"control\\\":{}}\"}}");
        }
    }

    @After
    public void tearDown() throws Exception {
        // cloud is still null if the test failed before the server was created.
        if (cloud != null) {
            cloud.stop();
        }
        AppProperties.getInstance().setGateway(oldGateway);
        MasterPosContext.reset();
    }

    @Test
    public void cloudCallGoesToTheGatewayPathWithTheMasterPosIdentity() throws Exception {
        StartCommand command = new StartCommand();
        // The value given to -env selects the app environment, which later keys the gateway domain
        // map.
        new JCommander(command).parse("-fp", tmp.getRoot().getAbsolutePath(), "-env", "1", "-test");
        HostContext.set(command.toContext());

        cloud = new Server();
        ServerConnector connector = new ServerConnector(cloud);
        connector.setHost("127.0.0.1");
        // Port 0 asks the OS for a free port; getLocalPort gives the real number only after
        // start().
        connector.setPort(0);
        cloud.addConnector(connector);
        ServletContextHandler handler = new ServletContextHandler();
        // The health check is mapped without the "gw" prefix and the config query with it, because
        // the two requests are built from different base settings: the rmsAPI URL and the gateway
        // domain plus path.
        handler.addServlet(new ServletHolder(new HealthServlet()), "/api/v1/cashier/health-check");
        handler.addServlet(new ServletHolder(new ConfigQueryServlet()), "/gw/api/v1/cashier/configs/query");
        cloud.setHandler(handler);
        cloud.start();
        String host = "http://127.0.0.1:" + connector.getLocalPort();

        // 网络环境由启动监听器建好，rmsAPI（在线检测）与网关都指向这台机器
        new NetworkListener().contextInitialized(null);
        // EnvManager's list is filled by contextInitialized above, so this loop has to run after
        // it; it edits the rmsAPI entry's url in place.
        for (EnvConfig.Config item : EnvManager.getInstance().getConfig().configList) {
            if ("rmsAPI".equals(item.uniqueKey)) {
                item.url = host;
            }
        }
        // Saved before replacing it so tearDown can restore the shared AppProperties instance.
        oldGateway = AppProperties.getInstance().getGateway();
        GatewayConfig gateway = new GatewayConfig();
        // Keyed by the same environment that -env selected, so the lookup for the current
        // environment finds this host.
        gateway.setDomain(Collections.singletonMap(HostContext.getAppEnv().getEnv(), host));
        gateway.setPath("gw");
        AppProperties.getInstance().setGateway(gateway);

        // The token, unionId and merchantNo set here are expected back as the loginToken, unionId
        // and merchantNo headers; poiId is not checked.
        MasterPosContext.User user = new MasterPosContext.User();
        user.setToken("token-1");
        user.setUnionId("union-1");
        user.setMerchantNo("m-9");
        user.setPoiId(9);
        MasterPosContext.setUser(user);

        ConfigReq req = new ConfigReq();
        req.getModules().put("control", "0");
        // get() applies the envelope handling that ApiCallTest covers: code 0 gives the data.
        ConfigResp resp = CloudProvider.provideCloudApiService().getConfig(req).get();

        assertEquals("{\"control\":{}}", resp.getItems());
        assertEquals("/gw/api/v1/cashier/configs/query", RECEIVED.get("path"));
        assertEquals("token-1", RECEIVED.get("loginToken"));
        assertEquals("union-1", RECEIVED.get("unionId"));
        assertEquals("m-9", RECEIVED.get("merchantNo"));
        // versionName is compared with AppProperties rather than a literal, so the test does not
        // depend on the build's version.
        assertEquals(AppProperties.getInstance().getVersionName(), RECEIVED.get("versionName"));
    }
}
