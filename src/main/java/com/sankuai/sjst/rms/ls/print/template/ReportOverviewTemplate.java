/*
 * Marker template for the business overview report receipt. It has no fields of its own, only a
 * fixed serialization version.
 */
package com.sankuai.sjst.rms.ls.print.template;

import com.meituan.servicecatalog.api.annotations.TypeDoc;

import lombok.Data;

/**
 * 报表-营业概览票据模板，由报表打印接口（/api/print/report/overview）交给打印
 */
@Data
@TypeDoc(description = "报表-营业概览")
public class ReportOverviewTemplate implements Template {
    private static final long serialVersionUID = 1L;
}
