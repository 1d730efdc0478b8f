/*
 * Carries rota data as a plain Lombok value object. Summary and base information each appear both
 * as a list and as a single item.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Unset builder fields stay null. The all-args constructor takes the fields in declaration order.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RotaSyncTo {

    /**
     * 班次摘要列表
     */
    private List<RotaSummaryTo> rotaSummaryInfoList;

    /**
     * 班次基础信息列表
     */
    private List<RotaBaseTo> rotaBaseInfoList;

    /**
     * 班次基础信息
     */
    private RotaBaseTo rotaBaseInfo;

    /**
     * 班次摘要信息
     */
    private RotaSummaryTo rotaSummaryInfo;
}
