/*
 * Identifies who sent a request by a ChannelCode value, tenant id and tenant name; isValid and
 * isEqual are the only logic, and both ignore tenantName.
 */
package com.sankuai.sjst.rms.kds.facade.request;

import com.dianping.orderdish.code.Code;
import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.kds.facade.enums.ChannelCode;

import java.io.Serializable;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.apache.commons.lang.StringUtils;

/**
 * @Description: 收银机和租户信息
 */
@EqualsAndHashCode
@ToString
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@TypeDoc(
        name = "ChannelTenant",
        description = "请求结构体",
        category = TypeCategory.CLASS
)
public class ChannelTenant implements Serializable {

    private static final long serialVersionUID = 2639944920859311408L;

    @FieldDoc(name = "channelCode", type = ChannelCode.class, description = "请求来源 见ChannelCode")
    private Integer channelCode;

    @FieldDoc(name = "tenantId", type = String.class, description = "租户Id")
    private String tenantId;

    @FieldDoc(name = "tenantName", type = String.class, description = "租户名称")
    private String tenantName;

    /**
     * The null check comes first so Code.validate never gets a null; a tenant id of only
     * whitespace fails isNotBlank.
     */
    public boolean isValid() {
        return channelCode != null && Code.validate(ChannelCode.class, channelCode) && StringUtils.isNotBlank(tenantId);
    }

    /**
     * Objects.equals counts two nulls as equal, so isEqual(null, null) is true on an empty
     * instance, unlike the Lombok equals, which also compares tenantName.
     */
    public boolean isEqual(Integer channelCode, String tenantId) {
        return Objects.equals(channelCode, this.channelCode) && Objects.equals(tenantId, this.tenantId);
    }
}
