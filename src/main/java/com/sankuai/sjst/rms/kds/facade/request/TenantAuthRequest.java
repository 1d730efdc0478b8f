/*
 * Bundles a ChannelTenant context with a login token for a headquarters authorization call; Lombok
 * supplies accessors, equals, a builder and constructors, and the class is Serializable for
 * transport.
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
 * 总部鉴权请求
 */
@Data
@TypeDoc(description = "总部鉴权请求")
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class TenantAuthRequest implements Serializable {

    @FieldDoc(description = "租户请求基础实体", example = {})
    private ChannelTenant channelTenant;

    @FieldDoc(description = "登陆token", example = {})
    private String token;

}
