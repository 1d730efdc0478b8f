/*
 * 平板欢迎页：同步下来的平板配置开启欢迎页（默认模板、两张背景图）时，欢迎页头部显示桌号与人数，
 * 欢迎语为“欢迎光临”和门店名；已缓存到本地的背景图用本地文件，未缓存的先用默认背景并按控件尺寸下载
 * （图片在 127.0.0.1 的图片服务上），下载中途内存回收也照样存到本地。没有桌台时欢迎页退出并提示。
 */
package com.sankuai.ng.business.goods.mobile.pad;

import android.os.Looper;

import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.config.impl.pad.PadConfigManager;
import com.sankuai.ng.config.sdk.pad.PadModel;

import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.AbstractHandler;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomePresenterTest {

    /**
     * Each test gets fresh folders for the storage path and shop info, so a background cached in
     * one test can never count as cached in another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Server imageServer;

    /**
     * Counted down as soon as any request reaches the handler, before the 404 or the wait. This
     * lets a test block until the presenter has started a download.
     */
    private final CountDownLatch downloaded = new CountDownLatch(1);

    /**
     * Request URIs in arrival order. The first test expects the size suffix on the one background
     * that is not cached.
     */
    private final List<String> requested = new ArrayList<>();

    /**
     * Flat log of view calls: each entry is a tag string followed by the arguments of that call.
     */
    private final List<Object> shown = new ArrayList<>();

    /** 非空时图片服务在 release 放行后返回这张 1x1 的 PNG */
    private volatile byte[] image;

    /**
     * Holds back the handler's response until the test counts it down or 30 seconds pass.
     */
    private final CountDownLatch release = new CountDownLatch(1);

    /** presenter 只弱引用视图，测试持有它 */
    private final RecordingView view = new RecordingView();

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.storagePath = tmp.newFolder().getAbsolutePath();
        ShopInfoManager.init(tmp.newFolder().getAbsolutePath());
        ShopInfoManager.getInstance().setPoiName("望京店");
        imageServer = new Server();
        ServerConnector connector = new ServerConnector(imageServer);
        connector.setHost("127.0.0.1");
        // Port 0 lets the OS choose a free port, and the tests read it back through getLocalPort.
        connector.setPort(0);
        imageServer.addConnector(connector);
        imageServer.setHandler(new AbstractHandler() {
            @Override
            public void handle(String target, Request baseRequest, HttpServletRequest request,
                               HttpServletResponse response) throws IOException {
                requested.add(request.getRequestURI());
                // Marked as handled before branching, so both the 404 path and the image path
                // count as answered by this handler.
                baseRequest.setHandled(true);
                downloaded.countDown();
                if (image == null) {
                    response.setStatus(HttpServletResponse.SC_NOT_FOUND);
                    return;
                }
                try {
                    // The result of await is ignored, so after 30 seconds the image is written
                    // anyway.
                    release.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
                response.getOutputStream().write(image);
            }
        });
        imageServer.start();
    }

    @After
    public void tearDown() throws Exception {
        imageServer.stop();
    }

    /**
     * Creates a new presenter on each call, always attached to the shared view, so all output
     * lands in shown.
     */
    private WelcomePresenter attach() {
        WelcomePresenter presenter = new WelcomePresenter();
        presenter.attachView(view);
        return presenter;
    }

    @Test
    public void welcomePageShowsTheTableTheGreetingAndCachedOrDefaultBackgrounds() throws Exception {
        String base = "http://127.0.0.1:" + ((ServerConnector) imageServer.getConnectors()[0]).getLocalPort();
        // status 1 together with showWelcome true turns the page on. imageUrls is one
        // comma-separated string holding two URLs on the local server.
        PadConfigManager.getInstance().update(GsonUtils.fromJson("{\"welcomeConfig\":{\"status\":1,\"imageUrls\":\""
                + base + "/bg1.png," + base + "/bg2.png\",\"title\":\"t\",\"content\":\"c\",\"template\":\"default\","
                + "\"showWelcome\":true}}", PadModel.class));
        // 上次进欢迎页时第一张图已按 800x600 缓存
        File cacheDir = new File(AppInfo.storagePath, WelcomePresenter.TAG);
        // The cache file sits in a folder named by WelcomePresenter.TAG under the storage path.
        // Its name is the URL-encoded image URL plus the @800w_600h size suffix, and an empty file
        // at that name is enough to count as cached.
        File cached = new File(cacheDir, URLEncoder.encode(base + "/bg1.png@800w_600h", "UTF-8"));
        // mkdirs and createNewFile return true only when the folder and file did not exist yet,
        // which the fresh temp folder guarantees.
        assertTrue(cacheDir.mkdirs() && cached.createNewFile());
        TableTO table = new TableTO();
        table.setName("A1");
        table.setCustomCount(3);

        WelcomePresenter presenter = attach();
        presenter.onTableSet(table);
        // 800 and 600 are the view size. They become the @800w_600h suffix in both the cache file
        // name and the request path.
        presenter.loadBackgrounds(800, 600);

        // The header gets an empty first argument, the shop name and A1（3位）. The welcome text is
        // the fixed greeting and the shop name, not the configured title t and content c. bg1
        // resolves to its cached file, and bg2, which is not cached, resolves to DEFAULT_BG_PATH.
        assertEquals(Arrays.asList("header", "", "望京店", "A1（3位）", "welcome", "欢迎光临", "望京店",
                "images", Arrays.asList(cached.getAbsolutePath(), WelcomePresenter.DEFAULT_BG_PATH)), shown);
        // The bg2 download runs asynchronously, so the test waits on the latch before it reads
        // requested.
        assertTrue(downloaded.await(30, TimeUnit.SECONDS));
        assertEquals("/bg2.png@800w_600h", requested.get(0));
    }

    @Test
    public void aBackgroundDownloadedWhileMemoryIsCollectedIsCachedForTheNextVisit() throws Exception {
        // A non-null image makes the handler wait on release and then send these bytes instead of
        // a 404.
        image = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        String url = "http://127.0.0.1:" + ((ServerConnector) imageServer.getConnectors()[0]).getLocalPort() + "/bg3.png";
        PadConfigManager.getInstance().update(GsonUtils.fromJson("{\"welcomeConfig\":{\"status\":1,\"imageUrls\":\""
                + url + "\",\"template\":\"default\",\"showWelcome\":true}}", PadModel.class));

        // The presenter returned by attach is not stored, so nothing in this test keeps it
        // reachable while the collection loop runs.
        attach().loadBackgrounds(800, 600);
        assertTrue(downloaded.await(30, TimeUnit.SECONDS));
        // Runs five rounds of a GC request, a 200 ms sleep and draining the main looper. All of
        // this happens while the server is still holding the response, so collection can act
        // before the download finishes.
        for (int i = 0; i < 5; i++) {
            System.gc();
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only now does the handler write the image, so the download completes after every
        // collection round.
        release.countDown();

        File cached = new File(new File(AppInfo.storagePath, WelcomePresenter.TAG), URLEncoder.encode(url + "@800w_600h", "UTF-8"));
        // Polls up to 100 times, about ten seconds of sleep in total, and advances the main looper
        // by 300 ms each round so work posted to it can run.
        for (int i = 0; i < 100 && !cached.exists(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertTrue(cached.exists());
    }

    @Test
    public void withoutATableTheWelcomePageExits() {
        // A null table should make the presenter exit with the order-load-failed toast and send
        // nothing else to the view.
        attach().onTableSet(null);

        assertEquals(Arrays.asList("exit", "订单加载失败"), shown);
    }

    /**
     * Appends a tag and the arguments of each callback to shown. createPresenter returns null, and
     * isAlive always returns true, so the view is always treated as live.
     */
    private class RecordingView implements WelcomeContract.View2 {

        @Override
        public void showHeaderInfo(String poiName, String shopName, String tableInfo) {
            shown.addAll(Arrays.asList("header", poiName, shopName, tableInfo));
        }

        @Override
        public void showWelcomeText(String title, String desc) {
            shown.addAll(Arrays.asList("welcome", title, desc));
        }

        @Override
        public void showBackgroundImages(List<String> imgPaths) {
            shown.addAll(Arrays.asList("images", imgPaths));
        }

        @Override
        public void exit(String toast) {
            shown.addAll(Arrays.asList("exit", toast));
        }

        @Override
        public WelcomeContract.Presenter createPresenter() {
            return null;
        }

        @Override
        public boolean isAlive() {
            return true;
        }
    }
}
