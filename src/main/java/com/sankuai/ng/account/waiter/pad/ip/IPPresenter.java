/*
 * 输入本地服务 IP 页的 Presenter：IP 须为四段 0-255 的数字；在后台试连该 IP 上本地服务的端口（3028），
 * 连得上就把它记为主收银并通知连接页（IpChangedEvent），连不上则提示连接失败
 */
package com.sankuai.ng.account.waiter.pad.ip;

import com.sankuai.ng.account.waiter.ip.IpChangedEvent;
import com.sankuai.ng.common.discover.DeviceDiscoverService;
import com.sankuai.ng.common.discover.DeviceInfo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.commonutils.NetworkUtils;
import com.sankuai.ng.rxbus.RxBus;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class IPPresenter extends BasePresenter<IPContract.IPViewApi> implements IPContract.IPPresenterApi<IPContract.IPViewApi> {

    private static final String TAG = "IPPresenter";
    /**
     * 本地服务 HTTP 端口
     */
    static final int LOCAL_SERVER_PORT = 3028;

    /**
     * Holds the one pending reachability check, so a new check or detachView can cancel it.
     */
    private Disposable verifyDisposable;

    @Override
    public void verifyIp(final String ip) {
        Logger2.info(TAG, "verifyIp -> " + ip);
        // A malformed IP is rejected on the calling thread, with no loading state and no network
        // call.
        if (!isValidIp(ip)) {
            getView().showErrorDialog("IP 地址格式不正确，请重新输入");
            return;
        }
        // Cancels an unfinished check for an earlier IP, so only the latest input's result reaches
        // the view.
        if (verifyDisposable != null && !verifyDisposable.isDisposed()) {
            verifyDisposable.dispose();
        }
        // Loading is shown only after validation passes; each path through the result consumer
        // dismisses it first.
        getView().showLoading();
        verifyDisposable = Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The port probe blocks, so it runs on the io scheduler; the result is handled on
                // the main thread because it touches the view.
                return NetworkUtils.isPortReachable(ip, LOCAL_SERVER_PORT);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean reachable) throws Exception {
                        getView().dismissLoading();
                        if (!reachable) {
                            Logger2.info(TAG, "IP 连接失败 -> " + ip);
                            getView().showConnectFailDialog();
                            return;
                        }
                        DeviceInfo master = DeviceDiscoverService.getInstance().getMasterDevice();
                        // The master device is updated before the event is posted, so a listener
                        // that reads the master device on IpChangedEvent already finds the new IP.
                        master.deviceIp = ip;
                        DeviceDiscoverService.getInstance().setMasterDevice(master);
                        RxBus.getInstance().post(new IpChangedEvent(ip));
                        getView().verifySuccess();
                    }
                });
    }

    /**
     * 四段以点分隔、每段 0-255 的十进制数
     */
    static boolean isValidIp(String ip) {
        if (ip == null) {
            return false;
        }
        // A limit of -1 keeps trailing empty strings: "1.2.3.4." splits into 5 parts and fails,
        // while the default split would drop the last empty part and accept it.
        String[] parts = ip.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            // Empty parts such as in "1..2.3" fail here, and the three-character cap keeps
            // parseInt far from overflow.
            if (part.isEmpty() || part.length() > 3) {
                return false;
            }
            // Only digits pass, so signs like "-1" and spaces are rejected before parsing.
            for (int i = 0; i < part.length(); i++) {
                if (!Character.isDigit(part.charAt(i))) {
                    return false;
                }
            }
            // Leading zeros are allowed, so "010" counts as 10, while "256" fails here.
            if (Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void detachView() {
        // Cancels a running check, so its callback never calls getView() after the view is gone.
        if (verifyDisposable != null && !verifyDisposable.isDisposed()) {
            verifyDisposable.dispose();
        }
        super.detachView();
    }
}
