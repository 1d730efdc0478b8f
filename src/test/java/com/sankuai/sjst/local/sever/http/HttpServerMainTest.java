/*
 * Starts the server the way the command line would, through HttpServerMain.main, with an OS-chosen
 * port and the push listener removed. It then checks that the static bootstrap holds the server,
 * that the data directory was created, and that an unknown path gets 404 once the signature check
 * is skipped.
 */
package com.sankuai.sjst.local.sever.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sankuai.sjst.local.server.config.config.AppProperties;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * README 的启动命令：HttpServerMain.main 按启动参数起本地服务（跳过 exe 升级），在 127.0.0.1 上应答
 */
public class HttpServerMainTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // The server lives in a static field, so it is stopped and cleared here to keep it from
        // leaking into later tests.
        if (HttpServerBootStrap.httpServer != null) {
            HttpServerBootStrap.httpServer.stop();
            HttpServerBootStrap.httpServer = null;
        }
        // Restores the exit-on-error flag that the test turned off.
        HttpServerMain.setExitOnError(true);
    }

    @Test
    public void mainStartsServerOnLoopback() throws Exception {
        File dataDir = new File(tmp.getRoot(), "ls");
        System.setProperty("logToConsole", "true");
        HttpServerMain.setExitOnError(false);
        // Port 0 lets the OS pick a free port; the test reads it back through getPort.
        AppProperties.getInstance().getWeb().setPort(0);
        // 推送服务固定监听 3029 端口（端上连它），测试里不起它
        AppProperties.getInstance().getWeb().getListeners().removeIf(l -> l.getName().endsWith(".PushContextListener"));

        // "-test" is the flag that makes skipUpdate true, as HttpServerTest checks.
        HttpServerMain.main(new String[] {"-p", "2", "-env", "1", "-fp", dataDir.getAbsolutePath(), "-test"});

        HttpServer server = HttpServerBootStrap.httpServer;
        assertNotNull(server);
        assertTrue(dataDir.isDirectory());
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://127.0.0.1:" + server.getPort() + "/api/v1/no-such-path").openConnection();
        // Without this header the signature filter would answer instead of the dispatcher, and the
        // status would not be 404.
        connection.setRequestProperty("ls-skip-sign-check", "1");
        assertEquals(404, connection.getResponseCode());
    }
}
