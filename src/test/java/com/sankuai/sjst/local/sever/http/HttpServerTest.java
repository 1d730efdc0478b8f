package com.sankuai.sjst.local.sever.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beust.jcommander.JCommander;
import com.sankuai.sjst.local.server.config.PlatformType;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.config.context.constants.Env;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 本地服务启动：启动参数转运行上下文，HttpServer 在 127.0.0.1 上监听并建好数据目录
 */
public class HttpServerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set only by the second test; tearDown stops it when it was set.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void startCommandBuildsContextFromArgs() {
        StartCommand command = new StartCommand();
        // Per the assertions, "-p 2" maps to ANDROID and "-env 2" maps to Env.TEST.
        new JCommander(command).parse("-p", "2", "-env", "2", "-fp", "/data/ls", "-vn", "1.2.0", "-test");
        HostContext.Context context = command.toContext();
        assertEquals(PlatformType.ANDROID, context.getPlatformType());
        assertEquals(Env.TEST, context.getAppEnv().getEnv());
        assertEquals("/data/ls", context.getFilePath());
        assertEquals("1.2.0", context.getVersionName());
        assertTrue(command.skipUpdate());
    }

    @Test
    public void serverStartsOnLoopbackWithDataFolderAndChecksSignOutsideOnline() throws Exception {
        File dataDir = new File(tmp.getRoot(), "ls-data");
        StartCommand command = new StartCommand();
        // No "-p" here; the environment is 1, the same as in the HttpServerMain tests.
        new JCommander(command).parse("-fp", dataDir.getAbsolutePath(), "-env", "1", "-test");
        HostContext.Context context = command.toContext();
        // Installed in HostContext before the server is built.
        HostContext.set(context);
        // Port 0 lets the OS pick a free port; the test reads it back through getPort.
        AppProperties.getInstance().getWeb().setPort(0);
        // 推送服务固定监听 3029 端口（端上连它），测试里不起它
        AppProperties.getInstance().getWeb().getListeners().removeIf(l -> l.getName().endsWith(".PushContextListener"));

        server = new HttpServer(context);
        server.start(System.nanoTime());

        assertTrue(dataDir.isDirectory());
        URL url = new URL("http://127.0.0.1:" + server.getPort() + "/api/v1/no-such-path");
        // 未带签名：签名过滤器拒绝，异常过滤器把它转成签名 token 错误码
        HttpURLConnection unsigned = (HttpURLConnection) url.openConnection();
        // A rejection still has HTTP status 200; the error lives in the JSON code and in the
        // Response-Code header.
        assertEquals(200, unsigned.getResponseCode());
        String body = new String(readAll(unsigned.getInputStream()), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("\"code\":" + ExceptionCode.SIGNATURE_TOKEN_ERROR.getCode()));
        // 预置的 0 被错误码取代，只有一个 Response-Code 头
        assertEquals(Collections.singletonList(String.valueOf(ExceptionCode.SIGNATURE_TOKEN_ERROR.getCode())),
                unsigned.getHeaderFields().get("Response-Code"));
        // 非线上环境带 ls-skip-sign-check：跳过签名，进入分发，未知路径 404
        HttpURLConnection skipped = (HttpURLConnection) url.openConnection();
        skipped.setRequestProperty("ls-skip-sign-check", "1");
        assertEquals(404, skipped.getResponseCode());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        // read returns 0 only for an empty buffer, so with this 1024-byte buffer the loop ends at
        // -1, the end of the stream.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
