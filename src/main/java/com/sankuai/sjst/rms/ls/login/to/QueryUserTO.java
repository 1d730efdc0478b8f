/*
 * Serializable carrier for a queried logged-in user: user id, store id and name, merchant number,
 * login and account names, account id and profile picture URL. Lombok @Data generates accessors,
 * equals, hashCode and toString.
 */
package com.sankuai.sjst.rms.ls.login.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.Serializable;

import lombok.Data;

@Data
@TypeDoc(description = "查询登录用户")
public class QueryUserTO  implements Serializable {

    @FieldDoc(description = "用户id")
    private Long id;

    @FieldDoc(description = "门店id")
    private Integer poiId;
    @FieldDoc(description = "门店名称")
    private String poiName;
    @FieldDoc(description = "商户编号")
    private String merchantNo;

    @FieldDoc(description = "账号登录名")
    private String login;

    @FieldDoc(description = "账号名")
    private String accountName;

    @FieldDoc(description = "账号id")
    private Integer accountId;

    @FieldDoc(description = "头像url")
    private String profilePicUrl;
}
