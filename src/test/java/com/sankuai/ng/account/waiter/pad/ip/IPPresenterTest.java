/*
 * Checks IPPresenter.verifyIp against an address with no local server behind it. verify attaches a
 * bare TestIpView to a new presenter and runs verifyIp with io work made synchronous. It then
 * drains the main looper and requires that some result callback has fired. The expected result is
 * the connect-failure callback, no success, and no master device ip in DeviceDiscoverService.
 */
package com.sankuai.ng.account.waiter.pad.ip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sankuai.ng.common.discover.DeviceDiscoverService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * 输入本地服务 IP：该 IP 上没有本地服务时提示连接失败、主收银不变（连得上与格式不对两种情况见 IPActivityTest）
 */
@RunWith(RobolectricTestRunner.class)
public class IPPresenterTest {

    @Test
    public void anIpWithoutARunningLocalServerShowsTheConnectFailure() {
        // Starts from no remembered master, so a null ip afterwards means verifyIp stored nothing.
        DeviceDiscoverService.getInstance().clear();
        TestIpView down = verify("127.0.0.1");
        assertTrue(down.connectFailed);
        assertFalse(down.success);
        assertNull(DeviceDiscoverService.getInstance().getMasterDevice().deviceIp);
    }

    private TestIpView verify(String ip) {
        TestIpView view = new TestIpView();
        IPPresenter presenter = new IPPresenter();
        presenter.attachView(view);
        // The scheduler swap covers only this call, and the finally block resets it even if
        // verifyIp throws, so trampoline never reaches other tests.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            presenter.verifyIp(ip);
        } finally {
            RxJavaPlugins.reset();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Each of the three result callbacks sets done, so a false value means none fired at all.
        assertTrue("verify did not finish", view.done);
        return view;
    }

    /** 直接实现原始的 View 接口：BasePresenter 按页面类自己声明的接口做代理 */
    static class TestIpView implements IPContract.IPViewApi {
        /**
         * volatile, so a write from a callback on another thread is seen by the check in verify.
         */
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
            // The test builds the presenter itself, so no factory is needed here.
            return null;
        }

        @Override
        public boolean isAlive() {
            // Always alive, so the presenter never drops a result because the view has gone.
            return true;
        }
    }
}
