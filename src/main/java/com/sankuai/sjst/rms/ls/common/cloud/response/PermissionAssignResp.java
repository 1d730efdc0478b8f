/*
 * Carries the Boolean outcome of a permission assignment, built through Lombok's builder.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class PermissionAssignResp {

    private Boolean result;
}
