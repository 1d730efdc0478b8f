package com.sankuai.sjst.rms.kds.facade.request;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@TypeDoc(b = "登陆请求")
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class LoginRequest implements Serializable {

    /**
     * Boxed, so an omitted channel stays null rather than 0.
     */
    @FieldDoc(d = "收银类型", f = {})
    private Integer channelCode;

    @FieldDoc(d = "用户名", f = {})
    private String userName;

    @FieldDoc(d = "密码", f = {})
    private String password;

    @FieldDoc(d = "门店id", f = {})
    private String storeshopId;

    @FieldDoc(d = "公司id", f = {})
    private String companyId;

    @FieldDoc(d = "图形验证码", f = {})
    private String verifyCode;

    /**
     * Its field doc names this the ouid of the graphic captcha that verifyCode answers.
     */
    @FieldDoc(d = "图形验证码ouid", f = {})
    private String verifyCodeOuid;

    @FieldDoc(d = "电子菜单token", f = {})
    private String qrToken;

}
