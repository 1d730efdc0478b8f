/*
 * Sends report print requests to the server. Each of the four entry points rejects empty content,
 * pushes it through an RxJava chain that calls a ReportPrintApi endpoint, and toasts either a
 * printing notice or the error message on the main thread. printOverview, printItem and print
 * first wrap the string as the template of a new PrintTO, and print also forwards a source;
 * printCommon sends the raw string. Every subscription is handed to addDisposable, and no state is
 * kept between calls, so requests may overlap.
 */
package com.sankuai.ng.report.sdk.presenter;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiResponse;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.report.sdk.ReportContract2;
import com.sankuai.ng.report.sdk.net.ReportPrintApi;
import com.sankuai.sjst.rms.ls.print.api.to.PrintTO;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

/**
 * Implements the presenter side of ReportContract2 and is bound to ReportContract2.View through
 * BasePresenter.
 */
public class ReportPrintPresenter extends BasePresenter<ReportContract2.View> implements ReportContract2.Presenter {
    /**
     * Tag shared by every log line in this class; entries are told apart by the bracketed method
     * label.
     */
    private static final String LOG_TAG = "ReportPresenter";
    /**
     * Shown from onNext in all four paths; on failure the server's message is shown instead.
     */
    private static final String PRINTING_MESSAGE = "打印中";

    @Override
    public void printOverview(String content) {
        // Empty content ends here. checkDataEmpty has already logged and toasted, so no request is
        // made.
        if (checkDataEmpty(content)) {
            return;
        }

        // just emits the content once, so each call makes exactly one request. The subscription
        // and the map and flatMap steps are all placed on Schedulers.io().
        Observable.just(content)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return buildPrintTO((String)o);
                    }

                    // A named helper inside the anonymous Function, so that apply only casts and
                    // delegates.
                    public PrintTO buildPrintTO(@NonNull String content) {
                        PrintTO printTO = new PrintTO();
                        printTO.template = content;
                        return printTO;
                    }
                })
                .flatMap(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return requestPrintOverview((PrintTO) o);
                    }

                    public Observable<ApiResponse<Object>> requestPrintOverview(@NonNull PrintTO printTO) {
                        return ApiClient.create(ReportPrintApi.class).printOverview(printTO);
                    }
                })
                .compose(ApiTransformers.defaultTransformer())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Registers the subscription with addDisposable from BasePresenter; all
                        // four paths do this.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull Object result) {
                        Logger2.info(LOG_TAG, "[printOverview] finished");
                        ToastUtils.show(PRINTING_MESSAGE);
                    }

                    @Override
                    public void onApiError(ApiException ex) {
                        Logger2.error(LOG_TAG, "[printOverview] error", ex);
                        // The server's error message is shown as it is; the full exception goes
                        // only to the log.
                        ToastUtils.show(ex.getErrorMsg());
                    }
                });
    }

    /**
     * Identical to printOverview except for the printItem endpoint and its log label.
     */
    @Override
    public void printItem(String content) {
        if (checkDataEmpty(content)) {
            return;
        }

        Observable.just(content)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return buildPrintTO((String)o);
                    }

                    public PrintTO buildPrintTO(@NonNull String content) {
                        PrintTO printTO = new PrintTO();
                        printTO.template = content;
                        return printTO;
                    }
                })
                .flatMap(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return requestPrintItem((PrintTO) o);
                    }

                    public Observable<ApiResponse<Object>> requestPrintItem(@NonNull PrintTO printTO) {
                        return ApiClient.create(ReportPrintApi.class).printItem(printTO);
                    }
                })
                .compose(ApiTransformers.defaultTransformer())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull Object result) {
                        Logger2.info(LOG_TAG, "[printItem] finished");
                        ToastUtils.show(PRINTING_MESSAGE);
                    }

                    @Override
                    public void onApiError(ApiException ex) {
                        Logger2.error(LOG_TAG, "[printItem] error", ex);
                        ToastUtils.show(ex.getErrorMsg());
                    }
                });

    }

    /**
     * source is used twice: as the second argument of ReportPrintApi.print and inside the log
     * messages. Because the anonymous classes capture it, it must stay effectively final.
     */
    @Override
    public void print(String content, String source) {
        if (checkDataEmpty(content)) {
            return;
        }

        // Same chain as printOverview; only the flatMap step differs, by passing source along.
        Observable.just(content)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return buildPrintTO((String)o);
                    }

                    public PrintTO buildPrintTO(@NonNull String content) {
                        PrintTO printTO = new PrintTO();
                        printTO.template = content;
                        return printTO;
                    }
                })
                .flatMap(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return requestPrint((PrintTO) o);
                    }

                    public Observable<ApiResponse<Object>> requestPrint(@NonNull PrintTO printTO) {
                        // source reaches the API unchanged; unlike content, it gets no empty
                        // check.
                        return ApiClient.create(ReportPrintApi.class).print(printTO, source);
                    }
                })
                .compose(ApiTransformers.defaultTransformer())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull Object result) {
                        // With a null source this log line reads "[print] null finished", since
                        // string concatenation renders null as text.
                        Logger2.info(LOG_TAG, "[print] " + source + " finished");
                        ToastUtils.show(PRINTING_MESSAGE);
                    }

                    @Override
                    public void onApiError(ApiException ex) {
                        Logger2.error(LOG_TAG, "[print] " + source + " error", ex);
                        ToastUtils.show(ex.getErrorMsg());
                    }
                });

    }

    /**
     * Unlike the other paths there is no map step: the raw string goes straight to printCommon as
     * the template argument.
     */
    @Override
    public void printCommon(String content) {
        if (checkDataEmpty(content)) {
            return;
        }

        // Thread placement and result handling match the other three paths.
        Observable.just(content)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function() {
                    @Override
                    public Object apply(@NonNull Object o) throws Exception {
                        return requestPrintCommon((String) o);
                    }

                    public Observable<ApiResponse<Object>> requestPrintCommon(@NonNull String template) {
                        return ApiClient.create(ReportPrintApi.class).printCommon(template);
                    }
                })
                .compose(ApiTransformers.defaultTransformer())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull Object result) {
                        Logger2.info(LOG_TAG, "[printCommon] finished");
                        ToastUtils.show(PRINTING_MESSAGE);
                    }

                    @Override
                    public void onApiError(ApiException ex) {
                        Logger2.error(LOG_TAG, "[printCommon] error", ex);
                        ToastUtils.show(ex.getErrorMsg());
                    }
                });

    }

    /**
     * Returns true when the caller must abort. The error log and the user toast both happen here,
     * so callers only return. Emptiness is decided by StringUtils2.isEmpty.
     */
    private boolean checkDataEmpty(String data) {
        if (StringUtils2.isEmpty(data)) {
            Logger2.error(LOG_TAG, "[checkDataNull] data is null");
            ToastUtils.show("打印失败，无打印数据");
            return true;
        }

        return false;
    }

    /**
     * Only delegates to BasePresenter.detach; no extra cleanup is added here.
     */
    @Override
    public void detach() {
        super.detach();
    }
}
