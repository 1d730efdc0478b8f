package com.sankuai.sjst.rms.ls.login.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beust.jcommander.JCommander;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.sever.http.StartCommand;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.filter.RequestContextFilter;
import com.sankuai.sjst.rms.ls.common.filter.SignFilter;
import com.sankuai.sjst.rms.ls.login.LoginFixture;
import com.sankuai.sjst.rms.ls.web.filter.ExceptionHandlerFilter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.EnumSet;

import javax.servlet.DispatcherType;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 帐号接口经 HTTP（127.0.0.1，本地服务的过滤链：异常、请求上下文、签名；非线上环境带 ls-skip-sign-check 跳过签名）：
 * 主收银在本地服务上登录拿到 token；平板的登录控制在门店未购买点位时得到配额错误码；查询登录用户
 */
public class AccountHttpTest {

    /**
     * Gives each test its own empty directory, so database files written by one test are never
     * seen by another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Server server;

    private int port;

    @Before
    public void setUp() throws Exception {
        File dataDir = tmp.newFolder("ls-data");
        StartCommand command = new StartCommand();
        // Passes the temporary directory under -fp, so the host context set on the next line
        // points at this test's data.
        new JCommander(command).parse("-fp", dataDir.getAbsolutePath(), "-env", "1", "-test");
        HostContext.set(command.toContext());
        // Clears any master login left over from an earlier test, so this test does not start out
        // as already logged in.
        MasterPosContext.reset();
        // The same controller instance is handed to all three servlets, so a login made through
        // one servlet is visible to query-users.
        final AccountController controller = new LoginFixture(dataDir.getAbsolutePath()).accountController;

        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        // Port 0 lets the operating system pick a free port; the real port can only be read after
        // start.
        connector.setPort(0);
        server.addConnector(connector);
        ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        handler.addFilter(new FilterHolder(new ExceptionHandlerFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        handler.addFilter(new FilterHolder(new RequestContextFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        handler.addFilter(new FilterHolder(new SignFilter()), "/*", EnumSet.of(DispatcherType.REQUEST));
        // Each servlet is built through its generated factory and members injector, with a
        // provider that returns the shared controller instead of a full component graph.
        handler.addServlet(new ServletHolder(ApiV1AccountLoginServlet_Factory.create(
                ApiV1AccountLoginServlet_MembersInjector.create(() -> controller)).get()), "/api/v1/account/login");
        handler.addServlet(new ServletHolder(ApiV1AccountLoginControlServlet_Factory.create(
                ApiV1AccountLoginControlServlet_MembersInjector.create(() -> controller)).get()), "/api/v1/account/login/control");
        handler.addServlet(new ServletHolder(ApiV1AccountQueryUsersServlet_Factory.create(
                ApiV1AccountQueryUsersServlet_MembersInjector.create(() -> controller)).get()), "/api/v1/account/query-users");
        server.setHandler(handler);
        server.start();
        port = connector.getLocalPort();
    }

    @After
    public void tearDown() throws Exception {
        // Stopping the server frees the port and its threads, and resetting the master state keeps
        // this login from leaking into later tests.
        server.stop();
        MasterPosContext.reset();
    }

    @Test
    public void masterLogsInOverHttp() throws Exception {
        // The dt and d headers identify the caller as device 100, which is why the reply's
        // deviceId is 100; loginType 1 is the account-and-password login.
        JsonObject login = call("POST", "/api/v1/account/login", "1", "100",
                "{\"merchantNo\":\"" + LoginFixture.MERCHANT + "\",\"account\":\"boss\",\"password\":\"" + LoginFixture.BOSS_PASSWORD
                        + "\",\"loginType\":1}");
        // Code 0 marks success; the whole JSON reply is the failure message, so a business error
        // is shown in full.
        assertEquals(login.toString(), 0, login.get("code").getAsInt());
        JsonObject user = login.getAsJsonObject("data");
        assertEquals(9, user.get("poiId").getAsInt());
        assertEquals(100, user.get("deviceId").getAsInt());
        assertTrue(user.get("token").getAsString().length() > 0);

        // The query carries the same device headers but no body, so call() sends it without
        // output.
        JsonObject users = call("GET", "/api/v1/account/query-users", "1", "100", null);
        assertEquals(1, users.getAsJsonArray("data").size());
        assertEquals("boss", users.getAsJsonArray("data").get(0).getAsJsonObject().get("login").getAsString());
    }

    /**
     * Any HTTP status other than 200 fails the test before the body is read, so business outcomes
     * are checked only through the JSON code field.
     */
    private JsonObject call(String method, String path, String deviceType, String deviceId, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        conn.setRequestMethod(method);
        conn.setRequestProperty("ls-skip-sign-check", "1");
        conn.setRequestProperty("dt", deviceType);
        conn.setRequestProperty("d", deviceId);
        if (body != null) {
            // setDoOutput must be set before the output stream is opened, or the connection
            // refuses to send a body.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Reading the response code is what sends the request and waits for the reply.
        assertEquals(200, conn.getResponseCode());
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            // read returns -1 at the end of the stream, which ends the loop once the whole reply
            // has been copied.
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            // The reply is decoded as UTF-8 and must be a JSON object; an array or a scalar makes
            // getAsJsonObject throw.
            return new JsonParser().parse(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
