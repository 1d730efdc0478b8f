/*
 * Runs the log upload service end to end against an in-process HTTP server on the loopback
 * interface. setUp starts the server on a free port and stores its URL in
 * TestUploadService.baseUrl, which the service's uploader uses as its Retrofit base URL. Each test
 * sets the reply in answer, writes a log file under external storage and calls startUpload, which
 * drives onHandleIntent directly. The server handler records the request query and raw body for
 * the assertions, and a Logger printer copies every logged message into LOG so tests can check the
 * outcome messages.
 */
package com.sankuai.erp.platform.component.upload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.sankuai.erp.platform.component.log.Logger;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.GZIPInputStream;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 日志回捞：上传服务收到 intent 后把外部存储里的日志文件 gzip 压缩，以 multipart 表单传到
 * 127.0.0.1 上的上传接口；服务端回 data=true 时按选项删除源文件，失败时保留
 */
@RunWith(RobolectricTestRunner.class)
public class LogFileUploadTest {

    /**
     * Resolved against the external storage directory in writeLog and passed unchanged to
     * uploadPath, so the uploader reads the same file the test writes.
     */
    private static final String LOG_PATH = "meituan/erp/logs/app.log";

    private HttpServer server;
    /**
     * JSON body the upload handler replies with; each test sets it before startUpload, and the
     * handler calls getBytes on it, so it must not be null when a request arrives.
     */
    private String answer;
    /**
     * Query string and raw bytes of the last request, written by the server handler and read by
     * the assertions after startUpload returns.
     */
    private String requestQuery;
    private byte[] requestBody;

    /** 测试用的上传服务：把 logs 下的日志文件上传到 waiter 目录，成功后删除 */
    public static class TestUploadService extends BaseUploadLogFileService {
        /**
         * Static because Robolectric constructs the service itself, so the per-test server URL
         * cannot be passed in; setUp assigns it before any test starts an upload.
         */
        static String baseUrl;

        @Override
        protected boolean shouldUpload() {
            // Returns true unconditionally, so this check never skips the upload.
            return true;
        }

        @Override
        protected void uploadLogFiles(long startDate, long endDate) {
            // The anonymous FileUploader overrides only createUploadApi, pointing Retrofit with a
            // Gson converter at the local server so the replies in answer are parsed as JSON; the
            // name pad-1 shows up as the multipart filename pad-1.zip checked in the first test.
            new FileUploader() {
                @Override
                protected UploadApi createUploadApi() {
                    return new Retrofit.Builder().baseUrl(baseUrl)
                            .addConverterFactory(GsonConverterFactory.create())
                            .build().create(UploadApi.class);
                }
            }.uploadPath(LOG_PATH, "pad-1", new UploadOptions.UploadOptionsBuilder()
                    .setUploadDir("waiter").setStartTime(startDate).setEndTime(endDate)
                    .setDeleteAfterUpload(true).setVerbose(true).build());
        }

        /**
         * Exposes the protected onHandleIntent so a test can run the intent on the calling thread
         * rather than a service worker thread.
         */
        void handle(Intent intent) {
            onHandleIntent(intent);
        }
    }

    /**
     * Static and never cleared, so it keeps messages across all tests in this JVM; being non-empty
     * also marks that the printer is already registered.
     */
    private static final StringBuilder LOG = new StringBuilder();

    @Before
    public void setUp() throws Exception {
        // Registering only while LOG is empty adds the printer once; the marker line keeps LOG
        // non-empty, so later setUp calls skip registration and messages are not recorded twice.
        if (LOG.length() == 0) {
            // 应用启动时会给 Logger 加打印器（LoganReporter.initLoggers），这里加一个记录日志的
            Logger.addPrinter((level, tag, message, throwable) -> LOG.append(message).append('\n'));
            LOG.append("printer added\n");
        }
        // Port 0 lets the OS choose a free port; the real one is read back from getAddress when
        // building baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", exchange -> {
            requestQuery = exchange.getRequestURI().getQuery();
            // The whole request body is buffered before replying so uploadedContent can later find
            // the gzip data inside it.
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) != -1) {
                    body.write(buf, 0, n);
                }
            }
            requestBody = body.toByteArray();
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length given to sendResponseHeaders must match the bytes written next, so the
            // UTF-8 byte count is used rather than the string length.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        TestUploadService.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        // Stopping with no delay releases the port before the next test starts its own server.
        server.stop(0);
    }

    private File writeLog(String content) throws Exception {
        // Parent directories are created first because the nested folders may not exist yet;
        // Files.write overwrites any file an earlier test left.
        File log = new File(Environment.getExternalStorageDirectory(), LOG_PATH);
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return log;
    }

    private void startUpload() {
        // The time extras span from 0 to one minute past now, so a file written moments earlier
        // falls inside the window.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestUploadService.class)
                .setAction(BaseUploadLogFileService.UPLOAD_ACTION)
                .putExtra(UploadServiceLauncher.EXTRA_START_TIME, 0L)
                .putExtra(UploadServiceLauncher.EXTRA_END_TIME, System.currentTimeMillis() + 60_000L);
        // create() runs the service's onCreate before handle delivers the intent.
        Robolectric.buildService(TestUploadService.class, intent).create().get().handle(intent);
    }

    /** 取出 multipart 请求体里 gzip 数据（从 gzip 魔数到结尾分隔线）并解压 */
    private String uploadedContent() throws Exception {
        int start = 0;
        // Scans for the two-byte gzip header; if none is present the index runs past the array and
        // the test fails with an exception.
        while (!(requestBody[start] == (byte) 0x1f && requestBody[start + 1] == (byte) 0x8b)) {
            start++;
        }
        // ISO-8859-1 maps each byte to exactly one char, so string indices equal byte offsets; the
        // last CRLF followed by two dashes starts the closing boundary that ends the file part.
        // For example, gzip data at offset 180 and the boundary at 420 give 240 bytes to
        // decompress.
        String text = new String(requestBody, StandardCharsets.ISO_8859_1);
        int end = text.lastIndexOf("\r\n--");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(requestBody, start, end - start))) {
            byte[] buf = new byte[1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void uploadsGzippedLogAndDeletesItOnSuccess() throws Exception {
        answer = "{\"code\":200,\"data\":true}";
        File log = writeLog("2026-12-17 10:00:00 下单成功\n");

        startUpload();

        // The directory set with setUploadDir travels in the query string, not in the form body.
        assertEquals("dir=waiter", requestQuery);
        String head = new String(requestBody, StandardCharsets.ISO_8859_1);
        assertTrue(head, head.contains("name=\"file\"; filename=\"pad-1.zip\""));
        assertEquals("2026-12-17 10:00:00 下单成功\n", uploadedContent());
        // After a data=true reply the source log must be gone, and nothing may remain at the log
        // path with .zip appended.
        assertFalse(log.exists());
        assertFalse(new File(log.getPath() + ".zip").exists());
        assertTrue(LOG.toString(), LOG.toString().contains("文件上传成功"));
    }

    @Test
    public void failedUploadKeepsTheLog() throws Exception {
        // A reply carrying only an error object stands for a failed upload: the log must keep its
        // exact bytes while the .zip path is still left empty.
        answer = "{\"error\":{\"code\":500,\"message\":\"busy\"}}";
        File log = writeLog("kept\n");

        startUpload();

        assertArrayEquals("kept\n".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(log.toPath()));
        assertFalse(new File(log.getPath() + ".zip").exists());
        assertTrue(LOG.toString(), LOG.toString().contains("auto upload error"));
    }
}
