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

/**
 * 合作方信息更新Request
 */
@Data
@TypeDoc(
        description = "更新接入方信息"
)
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class PartnerUpdateRequest implements Serializable {
    /**
     * 接入方主键id
     */
    @FieldDoc(
            description = "接入方主键id"
    )
    private long partnerId;

    /**
     * 接入方接入租户范围，参见 ScoreTypeCode
     */
    @FieldDoc(
            description = "接入方接入租户范围，参见 ScoreTypeCode"
    )
    private int scopeType;

    /**
     * 接入方关联的租户信息
     */
    @FieldDoc(
            description = "接入方关联的租户信息"
    )
    private List<TenantInfoDTO> tenantInfoDTOList;

    /**
     * 接入方的可用状态，1：可用，2：冻结
     */
    @FieldDoc(
            description = "接入方的可用状态，1：可用，2：冻结"
    )
    private int status;

    /**
     * 接入方回调地址
     */
    @FieldDoc(
            description = "接入方回调地址"
    )
    private String notifyUrl;

    /**
     * 操作人
     */
    @FieldDoc(
            description = "操作人"
    )
    private String operator;
}
