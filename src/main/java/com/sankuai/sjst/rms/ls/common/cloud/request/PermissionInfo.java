/*
 * Describes one permission by code, business and bizOperator; with only @Builder, instances come
 * from builder().
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode()
@Data
@Builder
@ToString
public class PermissionInfo {
    private Integer code;

    private String business;

    private Integer bizOperator;

}
