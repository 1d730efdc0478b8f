/*
 * Drives IPActivity through Robolectric. confirm builds the activity, types an address, clicks
 * confirm and drains the main looper. The tests then read the toast, the latest dialog, the
 * finishing state and the master device kept by DeviceDiscoverService. setUp swaps the io
 * scheduler for trampoline so any io work runs inline during the click, and tearDown restores it.
 * The success test starts a real local server on IPPresenter.LOCAL_SERVER_PORT. The format test
 * starts no server, since only the format message is expected.
 */
package com.sankuai.ng.account.waiter.pad.ip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.beust.jcommander.JCommander;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.pad.pay.scan.PadCScanBDialogFragmentTest;
import com.sankuai.ng.common.discover.DeviceDiscoverService;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.sever.http.HttpServer;
import com.sankuai.sjst.local.sever.http.StartCommand;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * 手动输入本地服务 IP 的页面：输入正在运行的本项目本地服务所在的 IP 并点连接，记为主收银、提示连接成功并关闭页面；
 * 格式不对时弹出代码自己的提示，页面留着
 */
@RunWith(RobolectricTestRunner.class)
public class IPActivityTest {

    /**
     * A fresh folder for each test; only the success test uses it, as the local server's data
     * folder.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Work sent to Schedulers.io runs on the calling thread, so by the time idle() runs, only
        // main-looper posts remain.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Clears any remembered master, so the success check sees only the address written by this
        // run.
        DeviceDiscoverService.getInstance().clear();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void typedIpOfTheRunningLocalServerBecomesTheMasterAndTheScreenCloses() throws Exception {
        StartCommand command = new StartCommand();
        new JCommander(command).parse("-fp", new File(tmp.getRoot(), "ls").getAbsolutePath(), "-env", "1", "-test");
        HostContext.Context context = command.toContext();
        HostContext.set(context);
        // 端上（IPPresenter，以及 LocalNetProvider、ConnectPosManager）按本地服务的固定端口 3028 连接，没有可改它的设置；
        // 另一个测试（PadCScanBDialogFragmentTest）也把本地服务起在 3028，等它放开
        for (int i = 0; i < 300 && !PadCScanBDialogFragmentTest.canBind(IPPresenter.LOCAL_SERVER_PORT); i++) {
            Thread.sleep(250);
        }
        // The port is set to the fixed one the screen connects to, rather than a free one as in
        // the other tests.
        AppProperties.getInstance().getWeb().setPort(IPPresenter.LOCAL_SERVER_PORT);
        // 推送服务固定监听 3029 端口（端上连它），测试里不起它
        AppProperties.getInstance().getWeb().getListeners().removeIf(l -> l.getName().endsWith(".PushContextListener"));
        HttpServer server = new HttpServer(context);
        server.start(System.nanoTime());
        // The finally block stops the server even when an assertion fails, so the fixed port is
        // released for other tests.
        try {
            IPActivity activity = confirm("127.0.0.1");
            assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
            // The typed address is what DeviceDiscoverService now holds as the master device.
            assertEquals("127.0.0.1", DeviceDiscoverService.getInstance().getMasterDevice().deviceIp);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aMistypedIpShowsTheFormatMessageAndTheScreenStays() {
        // The last part, 300, is above 255, which is what makes this address badly formed.
        IPActivity activity = confirm("192.168.1.300");
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.widget_common_dialog_message);
        assertEquals("IP 地址格式不正确，请重新输入", message.getText().toString());
        assertFalse(activity.isFinishing());
    }

    private static IPActivity confirm(String ip) {
        // setup() runs create, start and resume, so the views exist before text is typed into
        // them.
        IPActivity activity = Robolectric.buildActivity(IPActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_ip_address)).setText(ip);
        activity.findViewById(R.id.btn_ip_confirm).performClick();
        // Drains what the click posted to the main looper, such as the toast, dialog or finish,
        // before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
