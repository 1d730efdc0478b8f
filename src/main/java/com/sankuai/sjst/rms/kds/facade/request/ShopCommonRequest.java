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
@TypeDoc(a = "ShopCommonRequest", b = "门店通用请求", c = TypeCategory.CLASS)
public class ShopCommonRequest implements Serializable {

    /**
     * Tenant configuration; Java serialization of this request also requires ChannelTenant to be
     * Serializable.
     */
    @FieldDoc(a = "channelTenant", b = ChannelTenant.class, d = "租户配置")
    private ChannelTenant channelTenant;

    /**
     * Shop id is a String; when built without it, the builder leaves it null.
     */
    @FieldDoc(a = "shopId", b = String.class, d = "门店id")
    private String shopId;

    @FieldDoc(a = "clientVersion", b = String.class, d = "客户端版本")
    private String clientVersion;

}
