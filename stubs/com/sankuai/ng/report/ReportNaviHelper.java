/*
 * 替身（stand-in）：收银的报表模块不在本项目中，跳转报表子页面不做任何事。
 */
package com.sankuai.ng.report;

import android.os.Bundle;

import com.sankuai.ng.report.sdk.ReportPageIdEnum;

public final class ReportNaviHelper {

    private static final ReportNaviHelper INSTANCE = new ReportNaviHelper();

    private ReportNaviHelper() {
    }

    public static ReportNaviHelper getInstance() {
        return INSTANCE;
    }

    public void naviSubReport(ReportPageIdEnum pageId, Bundle bundle) {
    }
}
