/*
 * Presenter that loads and saves the scale-label configuration through IEScaleLabelConfigService,
 * found by ServiceLocator. Both paths show a loading state, subscribe to the service's observable,
 * and receive results on the main scheduler, where they dismiss loading and update the view. Each
 * subscription is handed to addDisposable. A missing service or view is only logged, and nothing
 * is shown.
 */
package com.sankuai.ng.business.setting.biz.device.scalelabel;

import com.sankuai.ng.business.setting.biz.device.scalelabel.utils.ScaleLabelConfigUtils;
import com.sankuai.ng.business.setting.common.interfaces.scalelabel.EScaleLabelConfig;
import com.sankuai.ng.business.setting.common.interfaces.scalelabel.IEScaleLabelConfigService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.SchedulerUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @description 电子秤标签的presenter
 */
public class ScaleLabelSettingPresenter extends BasePresenter<ScaleLabelContract.ScaleLabelView>
        implements ScaleLabelContract.ScaleLabelPresenter {

    private static final String TAG = "SettingEScaleLabelPresenter";

    @Override
    public void saveConfig(EScaleLabelConfig config) {
        // Captured once, so the asynchronous callbacks below update the view that was present when
        // the save began.
        final ScaleLabelContract.ScaleLabelView view = getView();

        // Validation runs on the config as given, before normalize, so an invalid config is
        // rejected unchanged.
        if (!ScaleLabelConfigUtils.isValid(config)) {
            view.showSaveResult(false);
        } else {
            // Normalizes in place, so the caller's object is modified before it is sent to the
            // service.
            ScaleLabelConfigUtils.normalize(config);
            IEScaleLabelConfigService service = ServiceLocator.getService(IEScaleLabelConfigService.class);
            if (service != null && view != null) {
                view.showLoading();
                service.saveConfig(config)
                        .observeOn(SchedulerUtils.mainScheduler())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(Boolean configResult) {
                                // The service's Boolean is passed straight through, so a false
                                // result and an error both show a failed save.
                                view.dismissLoading();
                                view.showSaveResult(configResult);
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.dismissLoading();
                                view.showSaveResult(false);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                Logger2.error(TAG, "saveEScaleLabelConfig error. service:" + service + "|view:" + view);
            }
        }
    }

    /**
     * Normalizes the config in place before validating. Unlike saveConfig, it judges the
     * normalized values, and it changes the config even when the result is false.
     */
    private boolean applyAndValidate(EScaleLabelConfig config) {
        boolean validateResult = true;
        ScaleLabelConfigUtils.normalize(config);
        if (!ScaleLabelConfigUtils.isValid(config)) {
            validateResult = false;
        }

        return validateResult;
    }

    @Override
    public void loadConfig() {
        final ScaleLabelContract.ScaleLabelView view = getView();
        IEScaleLabelConfigService service = ServiceLocator.getService(IEScaleLabelConfigService.class);
        if (service != null && view != null) {
            view.showLoading();
            service.getConfig().observeOn(SchedulerUtils.mainScheduler())
                    .subscribe(new Observer<EScaleLabelConfig>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(EScaleLabelConfig config) {
                            view.dismissLoading();
                            // EMPTY is a sentinel compared by identity. It is turned into null, so
                            // an empty config and a load error reach the view as the same null
                            // case.
                            if (config == IEScaleLabelConfigService.EMPTY) {
                                view.showConfig(null);

                            } else {
                                view.showConfig(config);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.dismissLoading();
                            view.showConfig(null);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            Logger2.error(TAG, "saveEScaleLabelConfig error. service:" + service + "|view:" + view);
        }
    }

    @Override
    public void release() {

    }
}
