/*
 * Carries one shop's channel, identity, validity flag and enabled-business list as a serializable
 * value. Lombok generates getters, setters, a builder, no-argument and all-argument constructors,
 * and toString, equals and hashCode over all five fields, so two instances with equal field values
 * compare equal.
 */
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
        name = "ShopPoiDTO",
        description = "Kds门店poi业务开通信息",
        category = TypeCategory.CLASS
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
            name = "channelTenant",
            type = ChannelTenant.class,
            description = "渠道，茶饮版、智能版"
    )
    private ChannelTenant channelTenant;

    @FieldDoc(
            name = "shopId",
            type = String.class,
            description = "门店Id"
    )
    private String shopId;

    @FieldDoc(
            name = "shopName",
            type = String.class,
            description = "门店名称"
    )
    private String shopName;


    /**
     * The field is a primitive, so a no-argument instance or a builder that never sets it yields
     * false; Lombok names its getter isValid().
     */
    @FieldDoc(
            name = "valid",
            type = boolean.class,
            description = "是否有效"
    )
    private boolean valid;

    /**
     * Business entries are held as plain strings, while the catalog annotation names BizEnumCode
     * as their documented type.
     */
    @FieldDoc(
            name = "bizInfos",
            type = BizEnumCode.class,
            description = "门店开通的业务信息"
    )
    private List<String> bizInfos;
}
