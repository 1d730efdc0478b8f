package com.sankuai.ng.business.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.init.BaseConfigInit;
import com.sankuai.erp.waiter.init.StatisticsInit;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.provider.BaseProvider;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sankuai.waimai.router.generated.service.AboutRouteLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/**
 * 关于页（/usercenter/about/pad）：版本行是启动任务从安装包读到的版本名加网络通道号（直连为 0）；
 * 本地服务没连上时二维码取不到，点“网络检测”提示连接异常
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    public static class FromActivity extends Activity {
    }

    @Test
    public void theRouteOpensTheAboutScreenWithTheVersion() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        // 启动任务：应用信息（版本）与统计（页面曝光上报）
        new BaseConfigInit().init();
        new StatisticsInit().init();
        // 本机上没有本地服务在听的端口
        final int port;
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

        assertEquals("1.0", AppInfo.versionName);
        assertEquals("V1.0（0）", ((TextView) about.findViewById(R.id.version_name)).getText().toString());
        about.findViewById(R.id.viewNetworkDiagnose).performClick();
        assertEquals("网络连接异常，请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
