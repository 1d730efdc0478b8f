/*
 * Shop request data reused inside other requests such as ShopAuthRequest: tenant configuration,
 * shop id and client version. Lombok supplies accessors, a builder and both constructors, and any
 * field left unset stays null because nothing here sets defaults or checks values.
 */
package com.sankuai.sjst.rms.kds.facade.request;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 门店通用请求
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@TypeDoc(name = "ShopCommonRequest", description = "门店通用请求", category = TypeCategory.CLASS)
public class ShopCommonRequest implements Serializable {

    /**
     * The FieldDoc type only documents the declared class for the catalog.
     */
    @FieldDoc(name = "channelTenant", type = ChannelTenant.class, description = "租户配置")
    private ChannelTenant channelTenant;

    @FieldDoc(name = "shopId", type = String.class, description = "门店id")
    private String shopId;

    @FieldDoc(name = "clientVersion", type = String.class, description = "客户端版本")
    private String clientVersion;

}
