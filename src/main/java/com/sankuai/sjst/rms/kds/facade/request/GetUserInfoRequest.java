/*
 * Serializable value object for a user-info lookup. Lombok generates accessors, equality,
 * toString, a builder, and no-arg and all-args constructors, so it can be built fluently or filled
 * through setters.
 */
package com.sankuai.sjst.rms.kds.facade.request;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@TypeDoc(description = "用户信息请求")
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class GetUserInfoRequest implements Serializable {

    @FieldDoc(description = "收银类型", example = {})
    private Integer channelCode;

    @FieldDoc(description = "登陆token", example = {})
    private String token;

    @FieldDoc(description = "商户号，智能版专用", example = {})
    private String shopNo;

}
