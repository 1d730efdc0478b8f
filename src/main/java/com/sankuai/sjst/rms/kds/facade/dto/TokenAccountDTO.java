/*
 * Holds the account details read from a token: the token, user, channel, tenant and shop. Lombok
 * supplies accessors, a builder, both constructors and value equality.
 */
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

@TypeDoc(description = "token解析的账号信息")
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
@EqualsAndHashCode
public class TokenAccountDTO implements Serializable {

    @FieldDoc(description = "该账号唯一验证码",example = {})
    private String token ;

    @FieldDoc(description = "用户ID",example = {})
    private String userId;

    /**
     * Boxed Integer, so it can stay null when no channel is set, unlike the primitive int
     * channelCode in TenantInfoDTO.
     */
    @FieldDoc(description = "渠道,1 茶饮版 2 智能版 3 专业版 4青春版",example = {})
    private Integer channelCode;

    @FieldDoc(description = "租户Id",example = {})
    private String tenantId;

    @FieldDoc(name = "shopId" , description = "门店Id")
    private String shopId;
}
