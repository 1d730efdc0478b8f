package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @FileName: ReportBlockOrderParam
 * @Description: 卡券订单堵单上报参数
 */
@ToString
@EqualsAndHashCode
@Keep
@Builder
@AllArgsConstructor
public class ReportBlockOrderParam {

    /**
     * 堵单场景--必传参数
     */
    public int kcSceneType;

    /**
     * 上报类型--必传参数
     */
    public int kcReportType;

    /**
     * 堵单时间
     */
    public int kcReportTime;

    /**
     * 扩展字段
     */
    public int kcExtendFct;
}
