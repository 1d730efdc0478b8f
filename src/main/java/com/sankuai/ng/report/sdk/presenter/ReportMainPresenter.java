/*
 * Drives the report main screen. loadReports fetches a ReportTo through a ReportRepository built
 * with the caller's ah scheduler, then feeds loading state, errors and results to the view. The
 * two dialog methods build an RMS URL with RmsUrlBuilder and open it in an H5 dialog.
 */
package com.sankuai.ng.report.sdk.presenter;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.report.sdk.ReportContract;
import com.sankuai.ng.report.sdk.model.ReportModel;
import com.sankuai.ng.report.sdk.model.ReportRepository;
import com.sankuai.ng.report.sdk.to.ReportTo;
import com.sankuai.ng.retrofit2.HttpUrl;
import com.sankuai.ng.webbase.common.H5Navigator;
import com.sankuai.ng.webbase.common.H5PageConfig;
import com.sankuai.ng.webbase.common.utils.RmsUrlBuilder;

import io.reactivex.ah;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

/**
 * 描述: 报表主页面V/P类
 * 包名: com.sankuai.ng.report.sdk.presenter
 */
public class ReportMainPresenter extends BasePresenter<ReportContract.ReportView> implements ReportContract.ReportPresenterView {

    private ReportModel mReportModel;

    /**
     * ah is passed straight to ReportRepository; this presenter uses it nowhere else.
     */
    public ReportMainPresenter(ah observerThread) {
        mReportModel = new ReportRepository(observerThread);
    }

    /**
     * 获取报表列表
     */
    @Override
    public void loadReports() {
        mReportModel.loadReports(new ApiObserver<ReportTo>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Loading appears when the subscription starts. It is dismissed in onError and in
                // onNext before any error or result is shown.
                getView().showLoading();
            }

            @Override
            public void onApiError(ApiException ex) {
                getView().dismissLoading();
                getView().showToast(ex.getErrorMsg());
                // The error is reported twice: as a toast with the message, and to the view's
                // showError with both the code and the message.
                getView().showError(ex.getErrorCode(),ex.getErrorMsg());
            }

            @Override
            public void onNext(ReportTo reportTo) {
                showReports(reportTo);
            }

            private void showReports(ReportTo reportTo) {
                getView().dismissLoading();
                getView().showReports(reportTo);
            }
        });
    }

    /**
     * 显示对账引导
     */
    @Override
    public void showReconGuide(@Nullable ReportTo.Report report) {

        Logger2.info("BasePresenter", "showReconGuideDialog:" + report);

        // A null report is only logged and otherwise ignored; unlike the empty-fragment case
        // below, no toast is shown.
        if (report == null) {
            return;
        }

        // The fragment is required because it is fed to the URL builder; without it the method
        // toasts and stops.
        if (StringUtils2.isEmpty(report.fragment)) {
            Logger2.error("BasePresenter", "showReconGuideDialog:fragment is null");
            ToastUtils.show("Fragment为空");
            return;
        }

        // An empty path falls back to the default report page. For example, path "" with fragment
        // "/x" builds the URL from "/web/fe.rms-report/pos.html" and "/x".
        String url = !StringUtils2.isEmpty(report.path) ? report.path : "/web/fe.rms-report/pos.html";
        HttpUrl httpUrl = RmsUrlBuilder.newRmsUrlBuilder(true).k(url)
                .p(report.fragment)
                .c();

        String title = !StringUtils2.isEmpty(report.title) ? report.title : "对账引导";
        H5Navigator.showH5Dialog(H5PageConfig.builder()
                .title(title)
                .url(httpUrl)
                .build());
    }

    /**
     * 显示报表更新说明
     */
    @Override
    public void showUpdateNotes() {

        Logger2.debug("BasePresenter", "showUpdateNotesDialog");

        // Uses the same builder chain as showReconGuide, but with a fixed page and the fixed
        // "/reportUpdateExplain" fragment, so it needs no input.
        HttpUrl httpUrl = RmsUrlBuilder
                .newRmsUrlBuilder(true)
                .k("/web/fe.rms-report/pos.html")
                .p("/reportUpdateExplain")
                .c();

        H5Navigator.showH5Dialog(H5PageConfig.builder()
                .title("报表更新说明")
                .url(httpUrl)
                .build());
    }
}
