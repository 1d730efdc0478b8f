package com.sankuai.sjst.rms.kds.facade.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.kds.facade.enums.BizEnumCode;
import com.sankuai.sjst.rms.kds.facade.request.ChannelTenant;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * Desc:Kds门店poi业务开通信息  dto类
 */
@TypeDoc(
        a = "ShopPoiDTO",
        b = "Kds门店poi业务开通信息",
        c = TypeCategory.CLASS
)
@Getter
@Setter
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
@EqualsAndHashCode
public class ShopPoiDTO implements Serializable {

    @FieldDoc(
            a = "channelTenant",
            b = ChannelTenant.class,
            d = "渠道，茶饮版、智能版"
    )
    private ChannelTenant channelTenant;

    @FieldDoc(
            a = "shopId",
            b = String.class,
            d = "门店Id"
    )
    private String shopId;

    @FieldDoc(
            a = "shopName",
            b = String.class,
            d = "门店名称"
    )
    private String shopName;


    /**
     * Primitive boolean, so an instance from the no-arg constructor or a builder that never sets
     * it reads as false, not null. A missing value cannot be told apart from an invalid shop.
     */
    @FieldDoc(
            a = "valid",
            b = boolean.class,
            d = "是否有效"
    )
    private boolean valid;

    /**
     * Generated equals and hashCode compare this list as a whole, so entry order and duplicates
     * make two instances unequal.
     */
    @FieldDoc(
            a = "bizInfos",
            b = BizEnumCode.class,
            d = "门店开通的业务信息"
    )
    private List<String> bizInfos;
}
