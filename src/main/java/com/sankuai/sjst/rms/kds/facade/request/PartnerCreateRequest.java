/*
 * Serializable request to create a partner, with Lombok accessors, a builder and constructors. It
 * bundles a name, a scope type, the linked tenant list and the operator.
 */
package com.sankuai.sjst.rms.kds.facade.request;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.kds.facade.dto.TenantInfoDTO;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@TypeDoc(description = "新建接入方信息请求")
public class PartnerCreateRequest implements Serializable {

    @FieldDoc(description = "接入方名称")
    private String name;

    /**
     * Primitive int, so a builder call that never sets scopeType yields 0 rather than null.
     */
    @FieldDoc(description = "接入方租户范围，参见 ScoreTypeCode")
    private int scopeType;

    @FieldDoc(description = "接入方关联的租户信息")
    private List<TenantInfoDTO> tenantInfoDTOList;

    @FieldDoc(description = "操作人")
    private String operator;
}
