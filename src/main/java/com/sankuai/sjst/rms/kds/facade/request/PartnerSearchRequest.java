package com.sankuai.sjst.rms.kds.facade.request;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.kds.facade.enums.ChannelCode;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 接入方搜索请求
 */
@Data
@TypeDoc(
        description = "接入方搜索请求"
)
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class PartnerSearchRequest implements Serializable {
    /**
     * @see ChannelCode
     * 收银版本
     */
    @FieldDoc(
            type = ChannelCode.class,
            description = "收银版本"
    )
    private int channelCode;

    /**
     * 租户name
     */
    @FieldDoc(
            description = "租户name"
    )
    private String tenantName;

    /**
     * 第三方合作方AppId
     */
    @FieldDoc(
            description = "接入方AppId"
    )
    private String appId;

    /**
     * 租户Id
     */
    @FieldDoc(
            description = "租户Id"
    )
    private String tenantId;
}
