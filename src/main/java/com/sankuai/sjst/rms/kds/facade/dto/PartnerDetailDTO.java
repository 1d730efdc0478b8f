/*
 * Pairs a partner's base record with the tenants linked to it, as a serializable Lombok value
 * object whose @Data equality covers both fields.
 */
package com.sankuai.sjst.rms.kds.facade.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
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
@TypeDoc(description = "接入方列表")
public class PartnerDetailDTO implements Serializable {
    @FieldDoc(description = "接入方基本信息")
    private PartnerDTO partnerDTO;

    /**
     * Stays null unless set.
     */
    @FieldDoc(description = "接入方关联的租户信息")
    private List<TenantInfoDTO> tenantInfoDTOList;

}
