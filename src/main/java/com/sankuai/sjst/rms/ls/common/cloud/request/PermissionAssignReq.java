/*
 * Pairs a target token with the permission codes to assign; builder, empty and all-field
 * constructors are all generated.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode()
@Data
@NoArgsConstructor
@Builder
@ToString
@AllArgsConstructor
public class PermissionAssignReq {


    private  String targetToken;
    private List<Integer> targetCodes;

}
