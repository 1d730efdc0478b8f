package com.sankuai.sjst.rms.kds.facade.request;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@TypeDoc(b = "用户信息请求")
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class GetUserInfoRequest implements Serializable {

    @FieldDoc(d = "收银类型", f = {})
    private Integer channelCode;

    @FieldDoc(d = "登陆token", f = {})
    private String token;

    /**
     * Its field doc marks the merchant number for the smart edition only.
     */
    @FieldDoc(d = "商户号，智能版专用", f = {})
    private String shopNo;

}
