/*
 * 替身（stand-in）：收银报表模块的页面ID，只有快捷入口用到的支付明细页。
 */
package com.sankuai.ng.report.sdk;

public enum ReportPageIdEnum {
    REPORT_WBJS_PAYMENT
}
