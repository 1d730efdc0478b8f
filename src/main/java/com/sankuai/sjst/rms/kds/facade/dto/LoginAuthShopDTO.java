/*
 * Describes one shop offered for selection at login, by id, name and number, as a serializable
 * Lombok value object with builder and constructors.
 */
package com.sankuai.sjst.rms.kds.facade.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@TypeDoc(description = "登录时获取门店列表")
//授权门店（登录时使用）
public class LoginAuthShopDTO implements Serializable {

    /**
     * All three fields are Strings and stay null unless set.
     */
    @FieldDoc(description = "门店id")
    private String shopId;

    @FieldDoc(description = "门店名称")
    private String name;

    @FieldDoc(description = "门店编号")
    private String shopNo;
}
