/*
 * Holds the state of one authorization exchange: appKey and authReq are final and fixed through
 * the builder, while authLevel and authResp remain changeable through generated setters.
 */
package com.sankuai.sjst.erp.skeleton.core.auth.dpm;

import com.sankuai.sjst.erp.skeleton.core.auth.data.thrift.AuthReq;
import com.sankuai.sjst.erp.skeleton.core.auth.data.thrift.AuthResp;

import lombok.Builder;
import lombok.Data;
import lombok.Setter;
import lombok.ToString;

@Data
@Builder
@ToString
public class DpmAuthContext {

    private final String appKey;

    // Authorization level; "1" unless set otherwise (the builder applies this default)
    @Builder.Default
    private String authLevel = "1";

    private final AuthReq authReq;

    @Setter
    private AuthResp authResp;

}
