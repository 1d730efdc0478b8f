/*
 * Identifies a tenant by name, id and cashier channel for a business-status query, as a
 * Serializable Lombok bean with a builder and constructors.
 */
package com.sankuai.sjst.rms.kds.facade.request;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * @Description 租户业务状态请求
 */
@Data
@TypeDoc(description = "租户业务状态请求")
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class TenantBusinessStatusRequest implements Serializable {

    @FieldDoc(description = "租户名称")
    private String tenantName;

    @FieldDoc(description = "租户id")
    private String tenantId;

    /**
     * Primitive int, so a request built without it carries 0 rather than null.
     */
    @FieldDoc(description = "收银版本，参见 ChannelCode")
    private int channelCode;

}
