package com.sankuai.sjst.rms.kds.facade.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;

@TypeDoc(b = "token解析的账号信息")
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
@EqualsAndHashCode
public class TokenAccountDTO implements Serializable {

    /**
     * The all-args constructor takes four strings in declared order; moving a field silently swaps
     * values.
     */
    @FieldDoc(d = "该账号唯一验证码",f = {})
    private String token ;

    @FieldDoc(d = "用户ID",f = {})
    private String userId;

    /**
     * Boxed Integer, so it stays null when unset. Unboxing it without a null check throws.
     */
    @FieldDoc(d = "渠道,1 茶饮版 2 智能版 3 专业版 4青春版",f = {})
    private Integer channelCode;

    @FieldDoc(d = "租户Id",f = {})
    private String tenantId;

    @FieldDoc(a = "shopId" , d = "门店Id")
    private String shopId;
}
