/*
 * Request body for shop authentication that pairs the shared shop request data with a login token
 * and a merchant number. Lombok generates accessors, equals, hashCode, toString, both constructors
 * and a builder, and Serializable lets instances be serialized.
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
 * 门店鉴权请求
 */
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
@TypeDoc(
        description = "门店鉴权请求"
)
public class ShopAuthRequest implements Serializable{

    /**
     * ShopCommonRequest is Serializable as well, so serializing this request includes it.
     */
    @FieldDoc(
            description = "门店请求基础实体" ,
            example = {}
    )
    private ShopCommonRequest shopCommonRequest;

    @FieldDoc(
            description = "登陆token" ,
            example = {}
    )
    private String token;

    /**
     * 【智能版专用】
     * 商户号
     */
    @FieldDoc(
            description = "商户号，【智能版专用】" ,
            example = {}
    )
    private String shopNo;

}
