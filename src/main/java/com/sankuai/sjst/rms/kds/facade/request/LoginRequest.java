/*
 * Serializable login payload with Lombok accessors, a builder and constructors. Every field is a
 * boxed or reference type, so any value a caller omits stays null and consumers must handle that.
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
@TypeDoc(description = "登陆请求")
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class LoginRequest implements Serializable {

    @FieldDoc(description = "收银类型", example = {})
    private Integer channelCode;

    @FieldDoc(description = "用户名", example = {})
    private String userName;

    @FieldDoc(description = "密码", example = {})
    private String password;

    @FieldDoc(description = "门店id", example = {})
    private String storeshopId;

    @FieldDoc(description = "公司id", example = {})
    private String companyId;

    /**
     * Pairs with verifyCodeOuid below, which identifies the captcha image this code answers.
     */
    @FieldDoc(description = "图形验证码", example = {})
    private String verifyCode;

    @FieldDoc(description = "图形验证码ouid", example = {})
    private String verifyCodeOuid;

    @FieldDoc(description = "电子菜单token", example = {})
    private String qrToken;

}
