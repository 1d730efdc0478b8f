/*
 * Backs the About page. It fetches the waiter QR code URL asynchronously and hands it to the view,
 * sends the last eight days of logs, and starts an update check. The loading indicator shown
 * before the request is dismissed on both success and API error. Each subscription is registered
 * with the presenter so its lifetime is tracked.
 */
package com.sankuai.ng.business.usercenter.mobile.about;

import com.dianping.networklog.Logan;
import com.sankuai.ng.business.common.update.UpdateManager;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.business.usercenter.mobile.net.WaiterQrCodeApi;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.sjst.rms.ls.login.to.WaiterQRCodeUrl;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AboutPresenterImpl extends BasePresenter<AboutContract.AboutView> implements AboutContract.AboutPresenter {

    public static final String TAG = "AboutPresenter";

    @Override
    public void onStart() {
    }

    @Override
    public void loadQrCode() {
        getView().showLoading();
        ApiClient.create(WaiterQrCodeApi.class)
                .getWaiterQrCodeUrl()
                .compose(ApiTransformers.<WaiterQRCodeUrl>applySchedulers())
                .subscribe(new ApiObserver<WaiterQRCodeUrl>() {
                    @Override
                    public void onNext(@NonNull final WaiterQRCodeUrl result) {
                        AboutPresenterImpl.this.getView().dismissLoading();
                        // An empty or null URL leaves the QR code unset and ends the call after
                        // hiding the loading indicator.
                        if (StringUtils2.isEmpty(result.waiterQrCodeUrl)) {
                            return;
                        }
                        AboutPresenterImpl.this.getView().showQrCode(result.waiterQrCodeUrl);
                    }

                    @Override
                    public void onApiError(final ApiException e) {
                        AboutPresenterImpl.this.getView().dismissLoading();
                        Logger2.error(TAG, "requestQrCode -> " + e);
                    }

                    @Override
                    public void onSubscribe(@NonNull final Disposable d) {
                        // Registering the subscription lets the presenter dispose of it along with
                        // itself, so a late response does not reach a detached view.
                        AboutPresenterImpl.this.addDisposable(d);
                    }
                });


    }

    @Override
    public void uploadLog() {
        List<String> dates = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        dates.add(DateUtils.format(calendar.getTime()));
        // Builds eight dates: today plus the seven days before it. Run on the 3rd of a month, the
        // list is the 3rd back to the 26th of the previous month, because Calendar.add rolls
        // across month boundaries.
        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DATE, -1);
            dates.add(DateUtils.format(calendar.getTime()));
        }
        String[] array = dates.toArray(new String[0]);
        // The shop id gets a trailing dash, so shop 1234 is passed as "1234-".
        Logan.upload(array, ShopInfoManager.getInstance().getShopId() + "-", "saas_customer_report");
        // The toast is shown straight after the call returns, without checking any result from it.
        ToastUtils.show("日志上报成功");
    }

    @Override
    public void checkUpdate() {
        UpdateManager.getInstance().checkUpdate(true);
    }
}
