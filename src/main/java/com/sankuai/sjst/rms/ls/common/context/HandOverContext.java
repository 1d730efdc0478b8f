/*
 * Carries one store's handover query values: business system and type, order sources, device,
 * operator and a start and end time; Lombok generates accessors, a builder and constructors.
 */
package com.sankuai.sjst.rms.ls.common.context;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class HandOverContext {

    /**
     * 门店ID
     */
    private long poiId;

    /**
     * 方式来源类型
     */
    private int businessSystem;

    /**
     * 业务方式
     */
    private int businessType;

    /**
     * 接单渠道
     */
    private List<Integer> source;

    private String deviceId;

    /**
     * 操作者Id
     */
    private String operatorId;

    private long startTime;

    private long endTime;
}
