/*
 * Runs UpdateService against a local HttpServer with three paths: one sends a full 50 KiB payload,
 * one sends a kilobyte of a chunked body and then fails, and one answers 404. The callback on the
 * UpdateManager singleton appends each event to a string, so each test checks the exact sequence
 * with one comparison. Most tests call onHandleIntent directly on the test thread. The cancel test
 * instead sends two commands through onStartCommand and polls for the finish event. The
 * notification manager shadow shows whether a completion notification was posted, and
 * UpdateInfo.channel is set to waiter.apk before each test.
 */
package com.sankuai.erp.platform.component.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;

/**
 * 升级下载：UpdateService 从 127.0.0.1 上的 HTTP 服务下载安装包到缓存目录，
 * 回调下载结果并发出“下载完成”的通知；服务端出错时只回调错误、不发通知
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    private HttpServer server;
    private byte[] apk;
    private final StringBuilder events = new StringBuilder();
    private String finishedPath;

    @Before
    public void setUp() throws Exception {
        // FileProvider 把首个用例的应用目录缓存在静态表里，而每个用例的目录都是新的
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        apk = new byte[50 * 1024];
        // Begins with PK, the ZIP signature that an APK carries; the rest is a counting pattern
        // that wraps every 256 bytes, so a byte-for-byte comparison catches shifted or missing
        // data.
        apk[0] = 'P';
        apk[1] = 'K';
        for (int i = 2; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/waiter.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(apk);
            }
        });
        server.createContext("/dropped.apk", exchange -> {
            // 连接在下载中途断开
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(apk, 0, 1024);
            exchange.getResponseBody().flush();
            // Throwing from the handler makes the server abandon the exchange, so the stream is
            // cut in the middle of the body.
            throw new IOException("connection dropped");
        });
        server.createContext("/missing.apk", exchange -> {
            // -1 means the response has no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        UpdateInfo.channel = "waiter.apk";
        // Events are appended in call order; onProgress is left out so the string does not depend
        // on chunk sizes.
        UpdateManager.getInstance().setCallback(new UpdateManager.UpdateCallback() {
            @Override
            public void onTotalSize(long totalSize) {
                events.append("total:").append(totalSize).append(';');
            }

            @Override
            public void onProgress(long downSize, long totalSize) {
            }

            @Override
            public void onDownloadFinished(String path) {
                finishedPath = path;
                events.append("finished;");
            }

            @Override
            public void onDownloadError(String reason) {
                events.append("error:").append(reason).append(';');
            }

            @Override
            public void onDownloadCancelled() {
                events.append("cancelled;");
            }
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Clears the singleton's callback so it does not keep a reference to this test instance.
        UpdateManager.getInstance().setCallback(null);
    }

    private void download(String path) {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateService.class)
                .setAction(UpdateService.ACTION_START)
                .putExtra(UpdateService.URL_KEY, url)
                .putExtra(UpdateService.BACKGROUND_KEY, false);
        // The service is built through Robolectric so it has a context, and the intent is then
        // handled on the test thread, so every result is visible as soon as download returns.
        UpdateService service = Robolectric.buildService(UpdateService.class, intent).create().get();
        service.onHandleIntent(intent);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void downloadsApkAndPostsFinishedNotification() throws Exception {
        download("/waiter.apk");

        assertEquals("total:" + apk.length + ";finished;", events.toString());
        File file = new File(finishedPath);
        assertEquals("waiter.apk", file.getName());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));

        Notification notification = Shadows.shadowOf(notificationManager()).getNotification(0);
        assertNotNull(notification);
        assertEquals("下载完成，点击安装",
                String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        // Auto-cancel, so tapping the notification also dismisses it.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        Intent install = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The content intent views the downloaded file with the APK MIME type, which starts
        // installation.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void downloadStartedAfterACancelledOneFinishes() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/waiter.apk";
        Context context = RuntimeEnvironment.getApplication();
        // Built without an intent; here the results arrive asynchronously, which is why the loop
        // below polls.
        UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
        // 用户取消了上一次下载，随后又开始下载：两条命令都交给同一个服务
        service.onStartCommand(new Intent(context, UpdateService.class).setAction(UpdateService.ACTION_CANCEL), 0, 1);
        service.onStartCommand(new Intent(context, UpdateService.class).setAction(UpdateService.ACTION_START)
                .putExtra(UpdateService.URL_KEY, url), 0, 2);
        // Polls up to 100 times at 50 ms, about 5 seconds in all, and stops as soon as the finish
        // event is recorded.
        for (int i = 0; i < 100 && !events.toString().contains("finished;"); i++) {
            Thread.sleep(50);
        }

        // The earlier cancel must produce no cancelled or error event and must not stop the later
        // download.
        assertEquals("total:" + apk.length + ";finished;", events.toString());
        assertArrayEquals(apk, Files.readAllBytes(new File(finishedPath).toPath()));
    }

    @Test
    public void droppedConnectionReportsErrorNotCancel() {
        download("/dropped.apk");

        // The size is unknown (-1), then an error follows rather than a cancel event, and no
        // completion notification is posted.
        assertEquals("total:-1;error:下载失败;", events.toString());
        assertNull(Shadows.shadowOf(notificationManager()).getNotification(0));
    }

    @Test
    public void serverErrorReportsErrorWithoutNotification() {
        download("/missing.apk");

        // A 404 gives an error before any size is reported, and no partial file is left in the
        // cache directory.
        assertEquals("error:网络异常;", events.toString());
        assertNull(Shadows.shadowOf(notificationManager()).getNotification(0));
        assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.apk").exists());
    }
}
