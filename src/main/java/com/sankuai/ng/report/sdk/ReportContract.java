/*
 * Pairs the report main screen's display side, which shows a loaded ReportTo or an error code and
 * message, with the side that loads reports and opens the reconciliation guide and the update
 * notes.
 */
package com.sankuai.ng.report.sdk;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.View2;
import com.sankuai.ng.report.sdk.to.ReportTo;

import io.reactivex.annotations.Nullable;

/**
 * 描述: 报表主页面V/P接口
 * 包名: com.sankuai.ng.report.sdk
 */
public interface ReportContract {

    interface ReportView extends View2<ReportPresenterView> {

        void showError(int errCode,String errMsg);

        void showReports(ReportTo reports);
    }

    interface ReportPresenterView extends MvpPresenter<ReportView> {

        void loadReports();

        void showReconGuide(@Nullable ReportTo.Report report);

        void showUpdateNotes();

    }
}
