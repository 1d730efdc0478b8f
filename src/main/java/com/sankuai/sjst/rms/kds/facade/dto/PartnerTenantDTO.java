/*
 * Carries one access partner's record: its two ids, cashier version code and name, tenant, status
 * and display name. Lombok generates accessors, equals, hashCode, toString, a builder and both
 * constructors, so the class holds only fields and their catalog descriptions.
 */
package com.sankuai.sjst.rms.kds.facade.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@TypeDoc(
        description = "接入方列表"
)
public class PartnerTenantDTO implements Serializable {

    @FieldDoc(
            description = "接入方主键id"
    )
    private Long partnerId;

    @FieldDoc(
            description = "接入方唯一标识id"
    )
    private String appId;

    @FieldDoc(
            description = "收银版本，参见 ChannelCode"
    )
    private Integer src;

    @FieldDoc(
            description = "收银版本名称"
    )
    private String srcName;

    @FieldDoc(
            description = "租户id"
    )
    private String tenantId;

    @FieldDoc(
            description = "租户名称"
    )
    private String tenantName;

    /**
     * As a primitive int, status reads 0 when never set, which is neither documented value (1
     * usable, 2 frozen).
     */
    @FieldDoc(
            description = "接入方状态，1：可用，2：冻结"
    )
    private int status;
    @FieldDoc(
            description = "接入方名称"
    )
    private String appName;
}
