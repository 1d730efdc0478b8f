package com.sankuai.ng.account.waiter.pad.ip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.beust.jcommander.JCommander;
import com.sankuai.ng.account.waiter.ip.IpChangedEvent;
import com.sankuai.ng.common.discover.DeviceDiscoverService;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.sever.http.HttpServer;
import com.sankuai.sjst.local.sever.http.StartCommand;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 输入本地服务 IP：格式不对直接提示；该 IP 上本项目的本地服务在 3028 端口可连时记为主收银并通知连接页，
 * 服务停了则提示连接失败、主收银不变
 */
@RunWith(RobolectricTestRunner.class)
public class IPPresenterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void typedIpIsCheckedAgainstTheLocalServerBeforeItBecomesTheMaster() throws Exception {
        DeviceDiscoverService.getInstance().clear();
        TestIpView badFormat = verify("192.168.1.300");
        assertEquals("IP 地址格式不正确，请重新输入", badFormat.error);

        StartCommand command = new StartCommand();
        new JCommander(command).parse("-fp", new File(tmp.getRoot(), "ls").getAbsolutePath(), "-env", "1", "-test");
        HostContext.Context context = command.toContext();
        HostContext.set(context);
        AppProperties.getInstance().getWeb().setPort(IPPresenter.LOCAL_SERVER_PORT);
        // 推送服务固定监听 3029 端口（端上连它），测试里不起它
        AppProperties.getInstance().getWeb().getListeners().removeIf(l -> l.getName().endsWith(".PushContextListener"));
        HttpServer server = new HttpServer(context);
        server.start(System.nanoTime());
        List<String> changed = new ArrayList<>();
        Disposable subscription = RxBus.getInstance().toObservable(IpChangedEvent.class)
                .subscribe(event -> changed.add(event.getIp()));
        try {
            TestIpView ok = verify("127.0.0.1");
            assertTrue(ok.success);
            assertEquals("127.0.0.1", DeviceDiscoverService.getInstance().getMasterDevice().deviceIp);
            assertEquals(1, changed.size());
        } finally {
            server.stop();
            subscription.dispose();
        }

        DeviceDiscoverService.getInstance().clear();
        TestIpView down = verify("127.0.0.1");
        assertTrue(down.connectFailed);
        assertFalse(down.success);
        assertNull(DeviceDiscoverService.getInstance().getMasterDevice().deviceIp);
    }

    private TestIpView verify(String ip) throws Exception {
        TestIpView view = new TestIpView();
        IPPresenter presenter = new IPPresenter();
        presenter.attachView(view);
        presenter.verifyIp(ip);
        for (int i = 0; i < 1200 && !view.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("verify did not finish", view.done);
        return view;
    }

    /** 直接实现原始的 View 接口：BasePresenter 按页面类自己声明的接口做代理 */
    static class TestIpView implements IPContract.IPViewApi {
        volatile boolean done;
        boolean success;
        boolean connectFailed;
        String error;

        @Override
        public void verifySuccess() {
            success = true;
            done = true;
        }

        @Override
        public void showConnectFailDialog() {
            connectFailed = true;
            done = true;
        }

        @Override
        public void showErrorDialog(String message) {
            error = message;
            done = true;
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void dismissLoading() {
        }

        @Override
        public IPContract.IPPresenterApi createPresenter() {
            return null;
        }

        @Override
        public boolean isAlive() {
            return true;
        }
    }
}
