/*
 * Starts the HTTP server in test mode without the push listener, then calls the monitor endpoints
 * over real HTTP on 127.0.0.1. call() does the request and response handling for every check. It
 * reads the bound port back from the server, requires status 200, and returns the body as a JSON
 * object. The test then checks fields of each response: the alive code, the run-sql result text
 * for a fresh table and for a repeat, and the eventbus push result text for a known and an unknown
 * class.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beust.jcommander.JCommander;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.sever.http.HttpServer;
import com.sankuai.sjst.local.sever.http.StartCommand;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 监控接口经 HttpServer 的路由：存活探测应答；run-sql 在指定模块的库上执行，出错时返回数据库的错误信息；
 * 事件总线推送按类名还原事件发出，类名不存在时返回发送失败
 */
public class MonitorApiHttpTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;

    /**
     * Stops the server even when an assertion in the test failed.
     */
    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void monitorEndpointsAnswerThroughTheServer() throws Exception {
        StartCommand command = new StartCommand();
        new JCommander(command).parse("-fp", tmp.getRoot().getAbsolutePath(), "-env", "1", "-test");
        HostContext.set(command.toContext());
        // Port 0 here; call() reads the real port back through server.getPort().
        AppProperties.getInstance().getWeb().setPort(0);
        // 推送服务固定监听 3029 端口（端上连它），测试里不起它
        AppProperties.getInstance().getWeb().getListeners().removeIf(l -> l.getName().endsWith(".PushContextListener"));
        server = new HttpServer(HostContext.get());
        server.start(System.nanoTime());

        // The alive probe answers with code 0 in its JSON body.
        assertEquals(0, call("GET", "/api/monitor/alive", null).get("code").getAsInt());

        // module=Table selects the module whose database runs the statement; the SQL is
        // URL-encoded into the query string.
        String createTable = "/api/monitor/db/run-sql?module=Table&sql="
                + URLEncoder.encode("CREATE TABLE MONITOR_PROBE (ID INTEGER)", "UTF-8");
        assertEquals("success", call("GET", createTable, null).get("data").getAsString());
        // The same CREATE again fails because the table now exists. The database's error text
        // comes back in data in place of "success", and it is also used as the assertion message.
        String again = call("GET", createTable, null).get("data").getAsString();
        assertTrue(again, again.contains("already exists"));

        // The request carries a class name and the event as JSON; the server builds an event of
        // that class from the JSON and posts it.
        JsonObject pushed = call("POST", "/api/monitor/eventbus/push",
                "{\"eventClassName\":\"com.sankuai.sjst.rms.ls.config.event.ConfigChangedEvent\",\"event\":{\"module\":\"control\"}}");
        assertEquals("发送成功", pushed.get("data").getAsString());
        // An unknown class still gets HTTP 200, because call() asserts that; the failure shows
        // only in the data text.
        JsonObject unknown = call("POST", "/api/monitor/eventbus/push", "{\"eventClassName\":\"no.such.Event\",\"event\":{}}");
        assertEquals("发送失败，请检查eventClassName是否正确", unknown.get("data").getAsString());
    }

    /**
     * Sends one request with the same two extra headers used on every call. When body is non-null
     * it writes the body as UTF-8 JSON. It then requires status 200 and parses the whole response
     * as a single JSON object.
     */
    private JsonObject call(String method, String path, String body) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + path).openConnection();
        conn.setRequestMethod(method);
        conn.setRequestProperty("ls-skip-sign-check", "1");
        conn.setRequestProperty("Expect-Content-Type", "application/json");
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Checked before reading, because HttpURLConnection.getInputStream throws on error
        // statuses instead of returning the error body.
        assertEquals(200, conn.getResponseCode());
        try (InputStream in = conn.getInputStream()) {
            return new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
