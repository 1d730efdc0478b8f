package com.sankuai.sjst.rms.kds.facade.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 接入方关联的租户信息
 *
 */
@TypeDoc(description = "接入方关联的租户信息")
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class TenantInfoDTO implements Serializable {
    /**
     * 来源信息，1：同步时茶饮版收银，2：下一代收银，参见：ChannelCode
     */
    @FieldDoc(description = "来源信息，1：同步时茶饮版收银，2：下一代收银，参见：ChannelCode")
    private int channelCode;

    /**
     * 租户id
     */
    @FieldDoc(description = "租户id")
    private String tenantId;

    /**
     * 租户名称
     */
    @FieldDoc(description = "租户名称")
    private String name;
}
