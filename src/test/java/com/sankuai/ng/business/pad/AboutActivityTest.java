/*
 * Drives the pad About screen, opened through the router, against a local RmsCloudServer. In one
 * test it also uses an lsApi port that nothing listens on. openAbout runs the deferred startup
 * tasks before routing, then builds AboutActivity from the intent recorded on FromActivity.
 * checkUpdate clicks the check-update button and polls until a dialog other than the loading one
 * appears. CLOUD is shared by all tests: each test sets its release, and the unreachable-cloud
 * test stops it and restarts it on the same port so the registered host stays valid.
 */
package com.sankuai.ng.business.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.AppInitializer;
import com.sankuai.erp.waiter.init.BaseConfigInit;
import com.sankuai.erp.waiter.init.StatisticsInit;
import com.sankuai.ng.account.cloud.RmsCloudServer;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.widget.mobile.dialog.LoadingDialog;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.generated.service.AboutRouteLoader;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/**
 * 关于页（/usercenter/about/pad）：版本行是启动任务从安装包读到的版本名加网络通道号（直连为 0）；
 * 本地服务没连上时二维码取不到，点“网络检测”提示连接异常。
 * 点“检查更新”向云端（127.0.0.1 上的替身）查最新版本：有新版本弹出更新提示，点更新交给下载对话框；
 * 没有新版本提示已是最新版本；云端连不上时提示检测失败，可重试
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * A concrete Activity subclass that route requests are started from.
     */
    public static class FromActivity extends Activity {
    }

    private static final RmsCloudServer CLOUD = new RmsCloudServer();
    /**
     * The base URL returned by start(0), port included. It is reused for the release download URL
     * and for the restart port.
     */
    private static String cloudHost;

    /** 应用启动时也登记 rmsAPI（同一 key 只认第一次），所以在应用创建前登记云端替身 */
    @BeforeClass
    public static void startCloud() throws Exception {
        // Port 0 lets the server pick a free port.
        cloudHost = CLOUD.start(0);
        ApiClient.register("rmsAPI", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return cloudHost;
            }
        }));
    }

    @AfterClass
    public static void stopCloud() throws Exception {
        CLOUD.stop();
    }

    /** 闪屏检查过后的 secondary 启动任务（其中检查更新任务建好更新管理器），再从路由打开关于页 */
    private static AboutActivity openAbout() {
        new AppInitializer(RuntimeEnvironment.getApplication()).startDeferred();
        Activity from = Robolectric.buildActivity(FromActivity.class).setup().get();
        AboutRouteLoader.a();
        Router.init(new DefaultRootUriHandler(from.getApplicationContext()));
        new DefaultUriRequest(from, "/usercenter/about/pad").start();
        // The activity is built from the intent Robolectric recorded, since the route request only
        // records it.
        return Robolectric.buildActivity(AboutActivity.class, Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** 点“检查更新”，等到结果弹框出来（加载框之后的那个） */
    private static Dialog checkUpdate(AboutActivity about) throws InterruptedException {
        about.findViewById(R.id.viewCheckUpdate).performClick();
        ShadowLooper.idleMainLooper();
        // The update check does real HTTP off the main thread, so each 50 ms sleep is followed by
        // draining the main looper. The loop gives up after 200 tries (about 10 s) and then
        // returns whatever dialog is latest, which may be the loading dialog or null.
        for (int i = 0; i < 200 && (ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog() instanceof LoadingDialog); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.widget_common_dialog_message)).getText().toString();
    }

    @Test
    public void aNewerReleaseOnTheCloudIsOfferedAndUpdateHandsItToTheDownloadDialog() throws Exception {
        RmsCloudServer.Release release = new RmsCloudServer.Release();
        // The prompt asserted below shows the check treats versionCode 9000 as newer than the
        // installed app.
        release.versionCode = 9000;
        release.versionName = "5.2";
        release.appUrl = cloudHost + "/waiter-5.2.apk";
        release.changeLog = "修复点菜页的显示问题";
        CLOUD.setRelease(release);
        AboutActivity about = openAbout();

        AlertDialog prompt = (AlertDialog) checkUpdate(about);
        String appName = about.getString(R.string.nc_waiter_name);
        assertEquals("修复点菜页的显示问题", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // The title is the app name immediately followed by the version name and "更新".
        assertEquals(appName + "5.2更新", ((TextView) prompt.findViewById(R.id.alertTitle)).getText().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button adds the download dialog fragment under the tag "update".
        assertNotNull(about.getSupportFragmentManager().findFragmentByTag("update"));
    }

    @Test
    public void noNewerReleaseSaysTheVersionIsTheLatest() throws Exception {
        // With no release set, the check reports that the current version is the latest.
        CLOUD.setRelease(null);
        Dialog notice = checkUpdate(openAbout());
        assertEquals("您当前软件为最新版本，无需更新", message(notice));
    }

    @Test
    public void anUnreachableCloudSaysTheCheckFailedAndOffersARetry() throws Exception {
        CLOUD.stop();
        try {
            Dialog failed = checkUpdate(openAbout());
            assertEquals("软件版本检测请求处理失败", message(failed));
            assertEquals("重试", ((TextView) failed.findViewById(R.id.widget_common_dialog_confirm)).getText().toString());
            // The failure dialog stays open, with the confirm button offering a retry.
            assertTrue(failed.isShowing());
        } finally {
            CLOUD.start(Integer.parseInt(cloudHost.substring(cloudHost.lastIndexOf(':') + 1)));
        }
    }

    @Test
    public void theRouteOpensTheAboutScreenWithTheVersion() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        // 启动任务：应用信息（版本）与统计（页面曝光上报）
        new BaseConfigInit().init();
        new StatisticsInit().init();
        // 本机上没有本地服务在听的端口
        final int port;
        // Binding port 0 and then closing the socket gives a free port that nothing listens on, so
        // lsApi requests to it fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ApiClient.register("lsApi", new ApiConfig(new BaseProvider() {
            @Override
            public String getHost() {
                return "http://127.0.0.1:" + port;
            }
        }));

        Activity from = Robolectric.buildActivity(FromActivity.class).setup().get();
        AboutRouteLoader.a();
        Router.init(new DefaultRootUriHandler(from.getApplicationContext()));
        new DefaultUriRequest(from, "/usercenter/about/pad").start();
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();

        // The version name comes from the install package. The version line adds the channel
        // number 0 in full-width parentheses.
        assertEquals("1.0", AppInfo.versionName);
        assertEquals("V1.0（0）", ((TextView) about.findViewById(R.id.version_name)).getText().toString());
        about.findViewById(R.id.viewNetworkDiagnose).performClick();
        // With the local server unreachable, network diagnosis reports the connection error as a
        // toast.
        assertEquals("网络连接异常，请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
