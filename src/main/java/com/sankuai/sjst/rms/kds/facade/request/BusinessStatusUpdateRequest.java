/*
 * Request carrying a business status update for a list of shops, together with the calling channel
 * and tenant and the operator; accessors come from per-field Lombok annotations rather than @Data.
 */
package com.sankuai.sjst.rms.kds.facade.request;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.kds.facade.dto.ShopInfoDTO;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Builder
@TypeDoc(description = "业务状态更新请求")
public class BusinessStatusUpdateRequest implements Serializable {
    @FieldDoc(description = "请求来源，包含收银来源和租户信息")
    @Getter
    @Setter
    private ChannelTenant channelTenant;

    /**
     * Nothing here checks for a null or empty list or validates channelTenant;
     * ChannelTenant.isValid is the check available for the latter.
     */
    @FieldDoc(description = "门店信息")
    @Getter
    @Setter
    private List<ShopInfoDTO> shopInfoDTOList ;

    @FieldDoc(description = "操作人")
    @Getter
    @Setter
    private String operator;
}
