/*
 * Feeds the secondary-screen settings view two kinds of data. Banner content is read synchronously
 * from the config service. The management QR-code URL is fetched as a stream from the upgrade
 * manager and delivered on the main thread. The class is abstract and leaves setQrCodeUrl to
 * subclasses.
 */
package com.sankuai.ng.business.setting.biz.pos.slavescreen;

import com.sankuai.ng.business.common.linkageupgrade.UpgradeManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.screen.ScreenConfig;
import com.sankuai.ng.config.sdk.screen.ScreenModel;
import com.sankuai.sjst.rms.ls.login.to.AppQRCodeUrl;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class SlaveScreenPresenterImpl extends BasePresenter<SlaveScreenContract.ScreenView>
        implements SlaveScreenContract.ScreenPresenter {
    private static final String TAG = SlaveScreenPresenterImpl.class.getName();

    @Override
    @Deprecated
    public void loadBanners() {
        // Each lookup below may yield null; the view is updated only when the service, the screen
        // config and the model all exist, and no error is shown otherwise.
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null) {
            ScreenConfig config = configService.getScreen();
            if (config != null) {
                ScreenModel model = config.getModel();
                if (model != null) {
                    getView().showBanners(model);
                    // The banner count and contents are logged after the view already has the
                    // model; a null list logs a fixed marker instead of throwing.
                    List banners = model.getBanners();
                    Logger2.info(banners == null
                            ? "banners == null"
                            : "banners size == "
                            + banners.size()
                            + "->"
                            + banners.toString());
                }

            }

        }
    }

    @Override
    public void loadBossQrCode() {
        UpgradeManager.getInstance().getAppQrCodeUrl()
                .observeOn(Schedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the presenter through addDisposable
                        // instead of leaving it unowned.
                        SlaveScreenPresenterImpl.this.addDisposable(d);
                    }

                    @Override
                    public void onNext(Object appQRCodeUrl) {
                        handleQrCodeUrl((AppQRCodeUrl) appQRCodeUrl);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable's message may be null and is forwarded to the view
                        // unchanged.
                        SlaveScreenPresenterImpl.this.getView().showError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    public void handleQrCodeUrl(AppQRCodeUrl url) {
                        // A missing response or an empty URL is only logged; showQrCode is still
                        // called, with an empty string when the response itself is null.
                        if (url == null || StringUtils2.isEmpty(url.manageQRCodeUrl)) {
                            Logger2.info(TAG, "bossHdQrCodeBitmap == null");
                        }
                        // 对于获取到经营版二维码的url为empty的情况则展示二维码里面所包含的内容是空字符串
                        SlaveScreenPresenterImpl.this.getView().showQrCode(url == null ? "" : url.manageQRCodeUrl);
                    }
                });
    }
}
